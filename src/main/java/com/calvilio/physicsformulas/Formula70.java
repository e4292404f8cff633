/*
 * Computes U_p = m·g·h from two typed values, with g taken from CmnClass. The layout and formula
 * image come from the formula_id extra. onCreate wires the image buttons to onClick. The result
 * button parses both fields and calls calcFormula70, which writes msg and an HTML-formatted
 * endResult for onClick to show. The reset, exit, info and menu paths match the other formula
 * screens.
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

public class Formula70 extends Activity implements OnClickListener {
	/**
	 * Holds the parsed mass and height and the result; onClick sets m and h just before
	 * calcFormula70 uses them.
	 */
	double m,h,U_p;
	ImageView ivFormula,ivGetResult,ivReset,ivEquationInfo,ivExit;
	EditText etM,etH;
	InputMethodManager imm;
	int formula_id;
	String formulaSubject;
	Typeface tf;
	TextView tvResultMsg,tvEndResult1,tvEndResult2;
	/**
	 * Shared between calcFormula70 and onClick; onClick clears both at the start of each
	 * calculation.
	 */
	String msg;
	String endResult=null;
	private static final int RESULT_CLOSE_ALL=0;
	
	/**
	 * Setup must run in this order: create the typeface, inflate the layout, then bind views in
	 * findIds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tf=Typeface.createFromAsset(getAssets(),"robotoregular.ttf");	
		imm=(InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
		
        // Integer.parseInt throws if the formula_id extra is absent or not a decimal string.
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
		TextView tvH=(TextView) findViewById(R.id.tvH);
		
		tvM.setTypeface(tf,Typeface.ITALIC); 
		tvH.setTypeface(tf,Typeface.ITALIC);	
		
		ivFormula=(ImageView) findViewById(R.id.ivFormula);
		
		etM=(EditText) findViewById(R.id.etM);
		etH=(EditText) findViewById(R.id.etH);
		
		// Each field accepts a signed decimal, but a bare sign or point still fails to parse and
		// reaches the catch below.
		etM.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etH.setKeyListener(DigitsKeyListener.getInstance(true, true));
		
		tvResultMsg=(TextView) findViewById(R.id.tvResultMsg);
		tvEndResult1=(TextView) findViewById(R.id.tvEndResult1);
		tvEndResult2=(TextView) findViewById(R.id.tvEndResult2);
		
		
		ivGetResult=(ImageView) findViewById(R.id.ivGetResult);
		ivReset=(ImageView) findViewById(R.id.ivReset);
		ivEquationInfo=(ImageView) findViewById(R.id.ivEquationInfo);
		ivExit=(ImageView) findViewById(R.id.ivExit);
	}

	@Override
	public void onClick(View v) {
		Intent i_main; 
		switch (v.getId()) {
		
		
		case R.id.ivExit:
			 // Returns to an existing MainActivity, clearing the activities above it, with EXIT
			 // set to true.
			 i_main=new Intent(getApplicationContext(),MainActivity.class);
			 i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 i_main.putExtra("EXIT",true);
			 startActivity(i_main);
			break;
		
		
		case R.id.ivGetResult:
			msg="";
			endResult="";			
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
			String strM,strH;
			strM=etM.getText().toString();
			strH=etH.getText().toString();

			// An empty field shows a toast and the same prompt in tvResultMsg and skips the
			// calculation.
			if (strM.equals("")==false && strH.equals("")==false) {
				try {
					m=Double.parseDouble(strM);
					h=Double.parseDouble(strH);
					calcFormula70();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			} else{
				String strToast;
				strToast="Please Input Value of m, h."+"<br>";
				Toast.makeText(this, Html.fromHtml(strToast),Toast.LENGTH_LONG).show();
				msg="Please Input Value of m, h.";
				endResult="";
			}
			
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			// fromHtml is needed because endResult carries sub and small tags for the subscript.
			tvEndResult1.setText(Html.fromHtml(endResult));
			tvEndResult1.append(" ");
			break;


		// Clears both inputs and all result views, then puts focus and the keyboard on the mass
		// field.
		case R.id.ivReset:
			etM.setText("");
			etH.setText("");
			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			etM.requestFocus();
			imm.showSoftInput(etM,0);
			break;
			
			
		case R.id.ivEquationInfo:
			Intent i_equation_info=new Intent(this,EquationInfo.class);
			// Sent as a string, the same form onCreate reads formula_id in.
			i_equation_info.putExtra("formula_id",""+formula_id);
			i_equation_info.putExtra("formula_subject",formulaSubject);
			startActivity(i_equation_info);
	    	break;
		
		}
		
	}
	
	
	/**
	 * Non-positive m or h sets only an error message. Otherwise U_p = m·CmnClass.g·h is rounded to
	 * three decimals and labelled with a [J] unit. For example, m=2 and h=3 give 6·g before
	 * rounding.
	 */
	private void calcFormula70(){
		if (m<=0 || h<=0) {
			msg="m, h equal or less than 0 not allowed.";
		}
		else{
			msg=formulaSubject;
			U_p=m*CmnClass.g*h;
			
			// Math.round on U_p·1000, then dividing by 1000, keeps three decimal places: 12.34567
			// gives 12345.67, which rounds to 12346 and ends as 12.346.
			U_p=Math.round(U_p *1000);
			U_p/=1000;
			
			String endResultPart="U<sub><small>p</small></sub>";
			endResult=endResultPart+": "+U_p+" [J]";
		}		
	} 

	
	/**
	 * Inflates the shared menu; returning true makes it shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater=getMenuInflater();
		inflater.inflate(R.menu.menu,menu);
		return true;
	}	


	/**
	 * Every selection returns true, whether or not the switch handles the id.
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
				
				// The feedback dialog's OK button dismisses it, and the send button shows a toast
				// with the typed text.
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
