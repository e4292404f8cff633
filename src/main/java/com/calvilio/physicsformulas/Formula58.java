/*
 * Computes the gravitational force between two masses at a given distance and shows the unrounded
 * value in newtons. onCreate takes the formula id and subject from the launching intent, loads the
 * matching layout and formula image by id, and sends clicks on the four image buttons to onClick.
 * For a result, onClick checks the three fields, parses them into the m1, m2 and r fields and
 * calls calcFormula58. calcFormula58 sets msg and endResult for onClick to show. Reset clears
 * inputs and outputs, and the options menu leads to settings, help, feedback or the exit path
 * through MainActivity.
 */
package com.calvilio.physicsformulas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.DigitsKeyListener;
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

public class Formula58 extends Activity implements OnClickListener{

	/**
	 * Both strings are emptied at the start of each calculation; msg is shown as HTML and
	 * endResult as plain text.
	 */
	String msg=null, formulaSubject;
	String endResult=null;
	/**
	 * onClick fills m1, m2 and r before calcFormula58 reads them, and F keeps only the latest
	 * result.
	 */
	double m1, m2, r, F;
	
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	TextView tvResultMsg, tvEndResult1,tvEndResult2;
	EditText etM1, etM2, etR;
	int formula_id;
	InputMethodManager imm;
	Typeface tf;
	
	private static final int RESULT_CLOSE_ALL = 0;
	
	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		// formula_id must arrive as a decimal string extra; parseInt throws on a missing or
		// non-numeric value, so the activity cannot start.
		formula_id  = Integer.parseInt(getIntent().getStringExtra("formula_id"));

		formulaSubject = getIntent().getStringExtra("formula_subject");
		// Must come before findIds, which searches this layout and would otherwise get null views.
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
		TextView tvM1 = (TextView) findViewById(R.id.tvM1);
		TextView tvM2 = (TextView) findViewById(R.id.tvM2);
		TextView tvR = (TextView) findViewById(R.id.tvR);
		
		tvM1.setTypeface(tf,Typeface.ITALIC);
		tvM2.setTypeface(tf,Typeface.ITALIC);
		tvR.setTypeface(tf,Typeface.ITALIC);
		ivFormula = (ImageView) findViewById(R.id.ivFormula);
		
		etM1 = (EditText) findViewById(R.id.etM1);
		etM2 = (EditText) findViewById(R.id.etM2);
		etR = (EditText) findViewById(R.id.etR);
		// Signed decimals are accepted by all three fields, so input such as "-" or "." reaches
		// the parser and is caught there.
		etM1.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etM2.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etR.setKeyListener(DigitsKeyListener.getInstance(true, true));
		
		tvResultMsg = (TextView) findViewById(R.id.tvResultMsg);
		tvEndResult1 = (TextView) findViewById(R.id.tvEndResult1);
		tvEndResult2 = (TextView) findViewById(R.id.tvEndResult2);
		ivGetResult = (ImageView) findViewById(R.id.ivGetResult);
		ivReset = (ImageView) findViewById(R.id.ivReset);
		ivEquationInfo = (ImageView) findViewById(R.id.ivEquationInfo);
		ivExit = (ImageView) findViewById(R.id.ivExit);
	}
	@SuppressLint("ShowToast")
	@Override
	public void onClick(View v) 
	{  
		switch (v.getId()) 
		{   
			case R.id.ivExit: 
				// Return to the main activity, asking it to close the app
			    Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
		        // Clears the activities above MainActivity in the task and hands it the EXIT
		        // extra.
		        i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    i_main.putExtra("EXIT", true);
			    startActivity(i_main);
			    
			break; 
			
			case R.id.ivGetResult: 
								
				msg = ""; endResult = "";				
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

				String strM1, strM2, strR;
				strM1 = etM1.getText().toString();  
				strM2 = etM2.getText().toString();  
				strR = etR.getText().toString();
				
				// Any empty field stops the calculation; no parsing runs, so the double fields
				// keep the values from the last run.
				if (strM1.equals("") || strM2.equals("") || strR.equals("")) {
					String strToast = "Please Input Value of m<sub><small>1</small></sub>, m<sub><small>2</small></sub>, r.<br>";
                    Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();
					msg = "Please Input Value of m<sub><small>1</small></sub>, m<sub><small>2</small></sub>, r.";
					endResult="";		
				} else {
					 // Parsing stops at the first bad field, and calcFormula58 runs only when all
					 // three parse, so a bad r still leaves endResult empty.
					 try {
					 	m1 = Double.parseDouble(strM1);
					 	m2 = Double.parseDouble(strM2);
					 	r = Double.parseDouble(strR);
						calcFormula58();
					 } catch (NumberFormatException e) {
					 	msg = "Please Input a Number, not only a sign or a point.";
					 }
				}

				// Html.fromHtml renders the subscript tags in the warnings and treats the formula
				// subject as HTML on success.
				tvResultMsg.setText(Html.fromHtml(msg));
				tvResultMsg.append(" ");
				
				tvEndResult1.setText(endResult);
				
			break; 
					
			case R.id.ivReset:  
				etM1.setText("");
				etM2.setText("");
				etR.setText("");
				tvResultMsg.setText("");
				tvEndResult1.setText("");
				tvEndResult2.setText("");
				etM1.requestFocus();
				// Focus and keyboard go back to the first field so new values can be typed at
				// once.
				imm.showSoftInput(etM1, 0);
			break; 
	
			case R.id.ivEquationInfo:
				Intent i_equation_info = new Intent(this, EquationInfo.class);
			    // Sent as a string, matching how onCreate reads formula_id.
			    i_equation_info.putExtra("formula_id", "" + formula_id);
			    i_equation_info.putExtra("formula_subject", formulaSubject);
			    startActivity(i_equation_info);
				
			break;
			default: 
	
			break; 
		}
	}

	// Newton's law of universal gravitation
	private void calcFormula58()
	{
		// All three inputs must be strictly positive; r = 0 would divide by zero, and a negative
		// mass would give a negative force.
		if(m1<=0 || m2<=0  || r<=0) {
			
			msg = "m<sub><small>1</small></sub>, m<sub><small>2</small></sub>, r equal or less than 0 not allowed.";
		} else {
			msg = formulaSubject;
			// The value is not rounded, so the text uses Java's full double form, which switches
			// to E notation below 0.001; with m1 = m2 = 1 and r = 2 the result is G / 4.
			F=CmnClass.G * (m1*m2)/(r*r);
			endResult="F = " +F + " [N]";
			}	
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater=getMenuInflater();
		menuInflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId())
		{
		case R.id.pref:
			Intent i=new Intent(this,Pref.class);
			startActivity(i);
			break;
		case R.id.mnu_feedback:
			  // One listener, chosen by view id, serves both buttons; it is attached after show
			  // and still takes effect.
			  final Dialog dlgFeedback = new Dialog(this);
			  View vFeedback = getLayoutInflater().inflate(R.layout.feedback, null);
			  final EditText etFeedback = (EditText) vFeedback.findViewById(R.id.etFeedback);
			  dlgFeedback.setTitle("Feedback & Suggestions");
			  dlgFeedback.setContentView(vFeedback);
			  dlgFeedback.show();
			  OnClickListener clickListener;
			  clickListener = new OnClickListener() {
			    @Override
			    public void onClick(View v) {
			      switch (v.getId()) {
			      case R.id.btOkFeedback:
			    	  dlgFeedback.dismiss();
			        break;
			      case R.id.btSendFeedback:
			    	// Send only shows the typed text in a toast; the dialog stays open until OK
			    	// dismisses it.
			    	Toast.makeText(getBaseContext(), "This Part of App is Under Construction ... " + etFeedback.getText().toString(), Toast.LENGTH_LONG).show();
			        break;
			      default:
			        break;
			      }
			    }
			    
			  };
			  vFeedback.findViewById(R.id.btOkFeedback).setOnClickListener(clickListener);
			  vFeedback.findViewById(R.id.btSendFeedback).setOnClickListener(clickListener);
			
			break;
		case R.id.mnu_help:
			Intent help=new Intent(this, Help.class);
			startActivity(help);
			break;
		case R.id.mnu_exit:
			 Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
		     i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 i_main.putExtra("EXIT", true);
			 startActivity(i_main);
			break;
		
		}		
		// Returns true for every item, so unknown ones count as handled too.
		return true;
	
	}

}
