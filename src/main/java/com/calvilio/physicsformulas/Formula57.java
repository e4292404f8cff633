/*
 * Computes the distance covered from an initial velocity and an elapsed time, and shows it rounded
 * to three decimals. onCreate reads the formula id and subject from the launching intent, uses the
 * id to choose the layout and formula image, then routes the four image buttons to onClick. On the
 * result button, onClick reads both fields, checks them, stores the parsed numbers in fields and
 * calls calcFormula57. calcFormula57 writes the msg and endResult fields, which onClick then puts
 * on screen. The options menu opens settings, help or a feedback dialog, or returns to
 * MainActivity to exit.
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

public class Formula57 extends Activity implements OnClickListener{

	/**
	 * msg holds HTML for tvResultMsg and endResult the plain result text; the result button resets
	 * both first, so an earlier answer does not linger after invalid input.
	 */
	String msg=null, formulaSubject;
	String endResult=null;
	double v0, t, s;
	
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	TextView tvResultMsg, tvEndResult1,tvEndResult2;
	EditText etV0, etT;
	int formula_id;
	InputMethodManager imm;
	Typeface tf;
	
	private static final int RESULT_CLOSE_ALL = 0;
	
	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		// The launching intent must carry formula_id as a decimal string; a missing or non-numeric
		// extra makes parseInt throw and the activity fails to start.
		formula_id  = Integer.parseInt(getIntent().getStringExtra("formula_id"));

		formulaSubject = getIntent().getStringExtra("formula_subject");
		// The layout depends on the id, and findIds looks views up in it, so findIds must come
		// after this call or its lookups return null.
		setContentView(CmnClass.caseResourceId(formula_id,"layout"));
		setTitle(formulaSubject);
		
		// Runs after the typeface is loaded too, because it styles the two labels with tf.
		findIds();
		ivFormula.setImageResource(CmnClass.caseResourceId(formula_id,"imageview"));
		ivGetResult.setOnClickListener(this);    
	    ivReset.setOnClickListener(this); 
	    ivExit.setOnClickListener(this); 
	    ivEquationInfo.setOnClickListener(this);
		
	}
	private void findIds(){
		TextView tvV0 = (TextView) findViewById(R.id.tvV0);
		TextView tvT = (TextView) findViewById(R.id.tvT);
		
		tvV0.setTypeface(tf,Typeface.ITALIC);
		tvT.setTypeface(tf,Typeface.ITALIC);
		ivFormula = (ImageView) findViewById(R.id.ivFormula);
		
		etV0 = (EditText) findViewById(R.id.etV0);
		etT = (EditText) findViewById(R.id.etT);
		// Signs and decimal points are allowed, so a lone minus or point can be typed; onClick
		// catches the parse failure that follows.
		etV0.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etT.setKeyListener(DigitsKeyListener.getInstance(true, true));
		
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
		        // CLEAR_TOP clears the activities above MainActivity in the task and delivers the
		        // EXIT extra to it.
		        i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    i_main.putExtra("EXIT", true);
			    startActivity(i_main);
			    
			break; 
			
			case R.id.ivGetResult: 
								
				msg = ""; endResult = "";				
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

				String strV0, strT;
				strV0 = etV0.getText().toString();  		
				strT = etT.getText().toString();

				// Both fields must be filled; the HTML tags make the 0 in v0 a subscript once
				// Html.fromHtml renders them.
				if (strV0.equals("") || strT.equals("")) {
					String strToast = "Please Input Value of v<sub><small>0</small></sub>, t.<br>";
                    Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();
					msg = "Please Input Value of v<sub><small>0</small></sub>, t.";
					endResult="";		
				} else {	    			  
					// If v0 parses but t does not, v0 keeps the new value, calcFormula57 is
					// skipped and endResult stays empty, so only the number message shows.
					try {
						v0 = Double.parseDouble(strV0);
						t = Double.parseDouble(strT);
						calcFormula57();
					} catch (NumberFormatException e) {
						msg = "Please Input a Number, not only a sign or a point.";
					}
				}

				// On success msg is the formula subject, so the subject is rendered as HTML as
				// well.
				tvResultMsg.setText(Html.fromHtml(msg));
				tvResultMsg.append(" ");
				tvEndResult1.setText(endResult);
				
			break; 
					
			case R.id.ivReset:  
				etV0.setText("");
				etT.setText("");
				tvResultMsg.setText("");
				tvEndResult1.setText("");
				tvEndResult2.setText("");
				etV0.requestFocus();
				imm.showSoftInput(etV0, 0);
			break; 
	
			case R.id.ivEquationInfo:
				Intent i_equation_info = new Intent(this, EquationInfo.class);
			    // The id is passed on as a string, the same form onCreate reads it in.
			    i_equation_info.putExtra("formula_id", "" + formula_id);
			    i_equation_info.putExtra("formula_subject", formulaSubject);
			    startActivity(i_equation_info);
				
			break;
			default: 
	
			break; 
		}
	}

	// Distance fallen with initial velocity v0 after time t (g = 9.8 m/s^2)
	private void calcFormula57()
	{
		// Only negative time is rejected; a negative v0 is accepted and lowers the distance.
		if(t<0) {
			msg = "t less than 0 not allowed."; 
		} else {
			msg = formulaSubject;
			s=v0*t+(CmnClass.g*(t*t))/2;
			// Rounds to three decimals: 12.34567 times 1000 is 12345.67, Math.round gives 12346,
			// and dividing gives 12.346.
			s=Math.round(s*1000.0)/1000.0;			
			endResult="S = " +s + " [m]";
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
			  // Both dialog buttons share one listener that switches on the clicked view's id;
			  // they are wired after the dialog is shown.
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
			    	// Send only echoes the typed text in a toast and leaves the dialog open; OK
			    	// closes it.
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
		// Every item, including ones not listed, is reported as handled.
		return true;
	
	}

}
