/*
 * Computes a period from an angular frequency and shows it rounded to three decimals. onCreate
 * reads the formula id and subject from the launching intent, picks the layout and formula image
 * by that id, and directs the four image buttons to onClick. The result button makes onClick check
 * the single field, parse it into w and call calcFormula59. calcFormula59 sets msg and endResult,
 * which onClick then shows. The options menu offers settings, help, a feedback dialog, or an exit
 * that goes back through MainActivity.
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

public class Formula59 extends Activity implements OnClickListener{

	String msg=null, formulaSubject;
	String endResult=null;
	/**
	 * w is the parsed input and T the period; calcFormula59 reads and writes them through these
	 * fields rather than parameters.
	 */
	double w, T;
	
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	TextView tvResultMsg, tvEndResult1,tvEndResult2;
	EditText etW;
	int formula_id;
	InputMethodManager imm;
	Typeface tf;
	
	private static final int RESULT_CLOSE_ALL = 0;
	
	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		// A missing or non-numeric formula_id string makes parseInt throw while the activity is
		// created.
		formula_id  = Integer.parseInt(getIntent().getStringExtra("formula_id"));

		formulaSubject = getIntent().getStringExtra("formula_subject");
		// findIds looks views up in this layout, so it has to run afterwards.
		setContentView(CmnClass.caseResourceId(formula_id,"layout"));
		setTitle(formulaSubject);
		
		findIds();
		ivFormula.setImageResource(CmnClass.caseResourceId(formula_id,"imageview"));
		ivGetResult.setOnClickListener(this);    
	    ivReset.setOnClickListener(this); 
	    ivExit.setOnClickListener(this); 
	    ivEquationInfo.setOnClickListener(this);
		
	}
	@SuppressLint("DefaultLocale")
	private void findIds(){
		TextView tvW = (TextView) findViewById(R.id.tvW);
		tvW.setTypeface(tf,Typeface.ITALIC);
		ivFormula = (ImageView) findViewById(R.id.ivFormula);
		
		etW = (EditText) findViewById(R.id.etW);
		// The field accepts a sign and a decimal point; negative values reach calcFormula59.
		etW.setKeyListener(DigitsKeyListener.getInstance(true, true));
				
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
		        // Clears what sits above MainActivity in the task and passes it the EXIT extra.
		        i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    i_main.putExtra("EXIT", true);
			    startActivity(i_main);
			    
			break; 
			
			case R.id.ivGetResult: 
								
				msg = ""; endResult = "";				
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

				String strW;
				strW = etW.getText().toString();

				// The name of ω is read from the w_omg string resource and used in both the toast
				// and the message.
				if (strW.equals("")) {
					String strToast = "Please Input Value of " + getString(R.string.w_omg) + ".<br>";
                    Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();
					msg = "Please Input Value of " + getString(R.string.w_omg) + ".";
					endResult="";		
				} else {
					 // A lone sign or point passes the empty check but fails parseDouble and lands
					 // in the catch, leaving endResult empty.
					 try {
					 	w = Double.parseDouble(strW);
						calcFormula59();
					 } catch (NumberFormatException e) {
					 	msg = "Please Input a Number, not only a sign or a point.";
					 }
				}

				// Html.fromHtml renders the message; on success that message is the formula
				// subject.
				tvResultMsg.setText(Html.fromHtml(msg));
				tvResultMsg.append(" ");
				
				tvEndResult1.setText(endResult);
				
			break; 
					
			case R.id.ivReset:  
				etW.setText("");
				tvResultMsg.setText("");
				tvEndResult1.setText("");
				tvEndResult2.setText("");
				etW.requestFocus();
				// Focus and keyboard return to the only input so a new value can be typed.
				imm.showSoftInput(etW, 0);
			break; 
	
			case R.id.ivEquationInfo:
				Intent i_equation_info = new Intent(this, EquationInfo.class);
			    // Sent as a string, the form onCreate expects for formula_id.
			    i_equation_info.putExtra("formula_id", "" + formula_id);
			    i_equation_info.putExtra("formula_subject", formulaSubject);
			    startActivity(i_equation_info);
				
			break;
			default: 
	
			break; 
		}
	}

	// Period from angular frequency: T = 2*pi / w
	@SuppressLint("DefaultLocale")
	private void calcFormula59()
	{
		// Only zero is rejected, since it would be a division by zero; a negative w passes and
		// gives a negative period.
		if(w==0) {
			msg = getString(R.string.w_omg) + " " + "equal to 0 not allowed."; 
		} else {
			msg = formulaSubject;
			T=6.28318/w;
			// With w = 2: 6.28318 / 2 = 3.14159, times 1000 is 3141.59, Math.round gives 3142, and
			// dividing gives 3.142.
			T = Math.round(T*1000.0)/1000.0;			
			// The result text has no unit appended.
			endResult="T = " +T;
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
			  // The dialog uses its own layout; one listener switches on view id for both buttons,
			  // attached after show.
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
			    	// Send only echoes the typed text in a toast and keeps the dialog open; OK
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
		// Every menu item, including unmatched ones, is reported as consumed.
		return true;
	
	}

}
