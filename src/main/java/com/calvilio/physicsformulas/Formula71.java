/*
 * Computes U_k = m·v²/2 from typed mass and velocity on a screen whose layout and formula image
 * come from the formula_id extra. onCreate binds views and sends button taps to onClick. The
 * result button parses both fields and calls calcFormula71, which leaves msg and an HTML endResult
 * for onClick to display. Reset, exit, equation info and the options menu behave as on the other
 * formula screens.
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

public class Formula71 extends Activity implements OnClickListener {
	/**
	 * Holds the inputs and the result; onClick fills m and v before calcFormula71 reads them.
	 */
	double m,v,U_k;
	ImageView ivFormula,ivGetResult,ivReset,ivEquationInfo,ivExit;
	EditText etM,etV;
	InputMethodManager imm;
	int formula_id;
	String formulaSubject;
	Typeface tf;
	TextView tvResultMsg,tvEndResult1,tvEndResult2;
	/**
	 * Written by calcFormula71 or by onClick's error branches and displayed at the end of the same
	 * tap.
	 */
	String msg;
	String endResult=null;
	private static final int RESULT_CLOSE_ALL=0;
	
	/**
	 * findIds depends on tf and on the inflated layout, so it runs after both are set up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tf=Typeface.createFromAsset(getAssets(),"robotoregular.ttf");	
		imm=(InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
		
        // The extra must be a decimal string, or Integer.parseInt throws.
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
		TextView tvV=(TextView) findViewById(R.id.tvV);
		
		tvM.setTypeface(tf,Typeface.ITALIC); 
		tvV.setTypeface(tf,Typeface.ITALIC);
		
		ivFormula=(ImageView) findViewById(R.id.ivFormula);
		
		etM=(EditText) findViewById(R.id.etM);
		// The v input is looked up under the etH id.
		etV=(EditText) findViewById(R.id.etH);
		
		// Signed decimals are allowed; a lone sign or point gets past this filter but fails
		// Double.parseDouble and is caught in onClick.
		etM.setKeyListener(DigitsKeyListener.getInstance(true, true));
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
			 // CLEAR_TOP brings back an existing MainActivity and drops the activities above it;
			 // the intent also carries EXIT=true.
			 i_main=new Intent(getApplicationContext(),MainActivity.class);
			 i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 i_main.putExtra("EXIT",true);
			 startActivity(i_main);
			break;
		
		
		case R.id.ivGetResult:
			msg="";
			endResult="";			
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
			String strM,strV;
			strM=etM.getText().toString();
			strV=etV.getText().toString();

			// Both fields must hold text; otherwise a toast and a matching message ask for the
			// values.
			if (strM.equals("")==false && strV.equals("")==false) {
				try {
					m=Double.parseDouble(strM);
					v=Double.parseDouble(strV);
					calcFormula71();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			} else{
				String strToast;
				strToast="Please Input Value of m, v."+"<br>";
				Toast.makeText(this, Html.fromHtml(strToast),Toast.LENGTH_LONG).show();
				msg="Please Input Value of m, v.";
				endResult="";
			}
			
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			// Parsed as HTML because endResult contains subscript tags.
			tvEndResult1.setText(Html.fromHtml(endResult));
			tvEndResult1.append(" ");
			break;


		// Clears inputs and results, then refocuses the mass field and asks for the keyboard.
		case R.id.ivReset:
			etM.setText("");
			etV.setText("");
			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			etM.requestFocus();
			imm.showSoftInput(etM,0);
			break;
			
			
		case R.id.ivEquationInfo:
			Intent i_equation_info=new Intent(this,EquationInfo.class);
			// formula_id is sent as a string, matching how onCreate reads it.
			i_equation_info.putExtra("formula_id",""+formula_id);
			i_equation_info.putExtra("formula_subject",formulaSubject);
			startActivity(i_equation_info);
	    	break;
		
		}
		
	}
	
	
	/**
	 * Non-positive m or v sets only an error message. Otherwise U_k = m·v²/2 is rounded to three
	 * decimals. For example, m=2 and v=3 give 2·9/2 = 9 and endResult
	 * "U<sub><small>k</small></sub>: 9.0", since a double prints with ".0".
	 */
	private void calcFormula71(){
		if (m<=0 || v<=0) {
			msg="m, v equal or less than 0 not allowed.";
		}
		else{
			msg=formulaSubject;
			U_k=m*(v*v)/2;
			
			// Rounds to three decimals: 0.12345 becomes 123.45, rounds to 123, and ends as 0.123.
			U_k=Math.round(U_k *1000);
			U_k/=1000;
			
			String endResultPart="U<sub><small>k</small></sub>";
			endResult=endResultPart+": "+U_k	;
		}		
	} 

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater=getMenuInflater();
		inflater.inflate(R.menu.menu,menu);
		return true;
	}	


	/**
	 * Returns true for all items, handled or not.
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
				
				// OK closes the feedback dialog; send shows a toast that repeats the typed text.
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
