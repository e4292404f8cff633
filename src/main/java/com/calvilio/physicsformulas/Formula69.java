/*
 * Computes F = m·v²/r for the formula screen chosen by the formula_id extra, which also selects
 * the layout and formula image. onCreate reads the extras, inflates the layout and routes the four
 * image buttons to onClick. The result button parses the three fields and calls calcFormula69,
 * which fills msg and endResult for onClick to display. The reset button clears the screen, and
 * the exit button and the menu start other activities.
 */
package com.calvilio.physicsformulas;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Formula69 extends Activity implements OnClickListener {
	/**
	 * Holds the last parsed inputs and the result; onClick assigns m, r and v before calcFormula69
	 * reads them.
	 */
	double m,r,v,F;
	ImageView ivFormula,ivGetResult,ivReset,ivEquationInfo,ivExit;
	EditText etM,etR,etV;
	InputMethodManager imm;
	int formula_id;
	String formulaSubject;
	Typeface tf;
	TextView tvResultMsg,tvEndResult1,tvEndResult2;
	/**
	 * calcFormula69 or an error branch of onClick fills these, and onClick displays them right
	 * away; both are reset to "" on every tap so no earlier result lingers.
	 */
	String msg;
	String endResult=null;
	private static final int RESULT_CLOSE_ALL=0;
	
	/**
	 * The typeface must exist before findIds applies it, and setContentView must run before
	 * findIds, because findViewById only finds views in the inflated layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tf=Typeface.createFromAsset(getAssets(),"robotoregular.ttf");	
		imm=(InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
		
        // formula_id arrives as a decimal string, the same form this class sends to EquationInfo;
        // Integer.parseInt throws if it is missing or not numeric.
        formula_id=Integer.parseInt(getIntent().getStringExtra("formula_id"));
        formulaSubject=getIntent().getStringExtra("formula_subject");
        
        setContentView(CmnClass.caseResourceId(formula_id,"layout"));
        setTitle(formulaSubject);
        
		findIds();
		ivFormula.setImageResource(CmnClass.caseResourceId(formula_id,"imageview")); 
		
		ivGetResult.setOnClickListener(this);
		ivReset.setOnClickListener(this);
		ivExit.setOnClickListener(this);
		ivEquationInfo.setOnClickListener(this);
	}

	private void findIds(){
		TextView tvM=(TextView) findViewById(R.id.tvM); 
		TextView tvR=(TextView) findViewById(R.id.tvR);
		TextView tvV=(TextView) findViewById(R.id.tvV);
		
		
		tvM.setTypeface(tf,Typeface.ITALIC); 
		tvR.setTypeface(tf,Typeface.ITALIC);
		tvV.setTypeface(tf,Typeface.ITALIC);
		
		ivFormula=(ImageView) findViewById(R.id.ivFormula);
		
		etM=(EditText) findViewById(R.id.etM);
		etR=(EditText) findViewById(R.id.etR);
		etV=(EditText) findViewById(R.id.etV);
		
		// getInstance(true, true) allows a sign and a decimal point, so a lone "-" or "." can
		// still reach Double.parseDouble and is caught below.
		etM.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etR.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etV.setKeyListener(DigitsKeyListener.getInstance(true, true));
		
		tvResultMsg=(TextView) findViewById(R.id.tvResultMsg);
		tvEndResult1=(TextView) findViewById(R.id.tvEndResult1);
		tvEndResult2=(TextView) findViewById(R.id.tvEndResult2);
		
		
		ivGetResult=(ImageView) findViewById(R.id.ivGetResult);
		ivReset=(ImageView) findViewById(R.id.ivReset);
		ivEquationInfo=(ImageView) findViewById(R.id.ivEquationInfo);
		ivExit=(ImageView) findViewById(R.id.ivExit);
	}

	@Override
	public void onClick(View view) {
		Intent i_main; 
		switch (view.getId()) {
		
		
		case R.id.ivExit:
			 // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity in the
			 // task, and the EXIT extra is set to true.
			 i_main=new Intent(getApplicationContext(),MainActivity.class);
			 i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 i_main.putExtra("EXIT",true);
			 startActivity(i_main);
			break;
		
		
		case R.id.ivGetResult:
			msg="";
			endResult="";			
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
			String strM,strR,strV;
			strM=etM.getText().toString();
			strR=etR.getText().toString();
			strV=etV.getText().toString();

			// No calculation runs unless all three fields hold text.
			if (strM.equals("")==false && strR.equals("")==false && strV.equals("")==false) {
				try {
					m=Double.parseDouble(strM);
					r=Double.parseDouble(strR);
					v=Double.parseDouble(strV);
					calcFormula69();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			} else{
				String strToast;
				strToast="Please Input Value of m, r, v."+"<br>";
				Toast.makeText(this, Html.fromHtml(strToast),Toast.LENGTH_LONG).show();
				msg="Please Input Value of m, r, v.";
				endResult="";
			}
			
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			tvEndResult1.setText(endResult);
			break;


		case R.id.ivReset:
			etM.setText("");
			etR.setText("");
			etV.setText("");
			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			// The first field gets focus and the keyboard is requested so the next value can be
			// typed at once.
			etM.requestFocus();
			imm.showSoftInput(etM,0);
			break;
			
			
		case R.id.ivEquationInfo:
			Intent i_equation_info=new Intent(this,EquationInfo.class);
			i_equation_info.putExtra("formula_id",""+formula_id);
			i_equation_info.putExtra("formula_subject",formulaSubject);
			startActivity(i_equation_info);
	    	break;
		
		}
		
	}
	
	
	/**
	 * Zero or negative inputs only set an error message. Otherwise msg becomes the subject and F
	 * becomes m·v²/r. For example, m=2, r=4, v=3 gives 2·9/4 = 4.5 and endResult "F = 4.5".
	 */
	private void calcFormula69(){
		if (m<=0 || r<=0 || v<=0) {
			msg="m, r, v equal or less than 0 not allowed.";
		}
		else{
			msg=formulaSubject;
			F=m*((v*v)/r);
			
			// This keeps three decimals: 1.23456 becomes 1234.56, rounds to 1235, and ends as
			// 1.235.
			F=Math.round(F *1000);
			F/=1000;
			
			endResult="F"+" = " + F 
						 
					  ;
		}		
	} 

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater=getMenuInflater();
		inflater.inflate(R.menu.menu,menu);
		return true;
	}	


	/**
	 * Returns true for every item, including ids the switch does not list.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent i,help;
		
		switch (item.getItemId()) {
			case R.id.pref:
				i=new Intent(this,Pref.class);
				startActivity(i);			
				break;
				
			case R.id.mnu_feedback: 
				
				// In the feedback dialog, OK dismisses it and the send button shows a toast that
				// echoes the typed text.
				final Dialog dlgFeedback=new Dialog(this);
				LayoutInflater inflator=getLayoutInflater();
				View vFeedback=inflator.inflate(R.layout.feedback, null);
				
				final EditText etFeedback=(EditText) vFeedback.findViewById(R.id.etFeedback);
			    
				dlgFeedback.setTitle("Feedback & Suggestions");
				dlgFeedback.setContentView(vFeedback);
				dlgFeedback.show();
				
				vFeedback.findViewById(R.id.btOkFeedback).setOnClickListener(new OnClickListener() {
					
					public void onClick(View v) {
						dlgFeedback.dismiss();
						
					}
				});
				
				vFeedback.findViewById(R.id.btSendFeedback).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Toast.makeText(getBaseContext(), "This Part of App is Under Construction ... "+etFeedback.getText().toString(), Toast.LENGTH_LONG).show();
				}
				});
				
				break;
	
			case R.id.mnu_help:
				help=new Intent(this,Help.class);
				startActivity(help);
				break;
			
			case R.id.mnu_exit:
				 i=new Intent(getApplicationContext(),MainActivity.class);
				 i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 i.putExtra("EXIT",true);
				 startActivity(i);
				 break;
		}
		return true;
	}
}
