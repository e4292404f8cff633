/*
 * Screen that computes F = i · B · l · sin(phase), with the phase in degrees, from four text
 * fields. onCreate reads the formula_id and formula_subject extras, uses CmnClass.caseResourceId
 * to choose the layout and formula image, and findIds binds the views. Every tap goes through
 * onClick: Get Result rejects blank fields, parses the four numbers into fields and calls
 * calcFormula81, which leaves its outcome in msg and endResult for onClick to display.
 */
package com.calvilio.physicsformulas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.DigitsKeyListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Formula81 extends Activity implements View.OnClickListener{

	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	
	EditText etI, etB, etL, etPhase;
	
	/**
	 * Written by onClick just before calcFormula81 reads them, so they hold the values from the
	 * most recent parse.
	 */
	double i,B,l,phase;
	
	double F;
	
	TextView tvResultMsg,tvEndResult1,tvEndResult2;
	
	/**
	 * msg and endResult carry the outcome from the blank-field branch or calcFormula81 back to
	 * onClick, which empties both at the start of every Get Result tap.
	 */
	String msg;
	
	String endResult = null;
	
	int formula_id;

	String formulaSubject; // This will be sent to EquationInfo and title of screens.
	
	InputMethodManager imm; // It will used to forcefully show hide soft keyboard
	
	private static final int RESULT_CLOSE_ALL = 0;
	
	Typeface tf; 
	
	
	/**
	 * Order matters: tf must exist before findIds styles the labels, and setContentView must run
	 * before findIds, or findViewById finds no views and the listener setup fails with a
	 * NullPointerException.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The formula_id extra must be a decimal integer string; Integer.parseInt throws
		// NumberFormatException if it is missing or malformed.
		formula_id=Integer.parseInt(getIntent().getStringExtra("formula_id"));
		formulaSubject=getIntent().getStringExtra("formula_subject");
		setContentView(CmnClass.caseResourceId(formula_id, "layout"));
        this.setTitle(formulaSubject);
        findIds();
        
        //Set image to ImageView ivFormula
        ivFormula.setImageResource(CmnClass.caseResourceId(formula_id,"imageview"));
        
        //Setting ClickListners on Get Result, Reset, Exit and Equation Info ImageView
        ivGetResult.setOnClickListener(this);
        ivReset.setOnClickListener(this);
        ivExit.setOnClickListener(this);
        ivEquationInfo.setOnClickListener(this);
	}
	
	private void findIds() {
	    //Find TextView Ids and set font 
	    TextView tvI = (TextView) findViewById(R.id.tvI);
	    TextView tvB = (TextView) findViewById(R.id.tvB);
	    TextView tvL = (TextView) findViewById(R.id.tvL);
	    TextView tvPhase = (TextView) findViewById(R.id.tvPhase);
	    
	    
	    tvI.setTypeface(tf,Typeface.ITALIC);
	    tvB.setTypeface(tf,Typeface.ITALIC);
	    tvL.setTypeface(tf,Typeface.ITALIC);
	    tvPhase.setTypeface(tf,Typeface.ITALIC);
	    
	    //Find ImageView Ids     
	    ivFormula = (ImageView) findViewById(R.id.ivFormula); 

	    //Find Edittext Ids and set accepted character for Keyboard
	    etI = (EditText) findViewById(R.id.etI);
	    etB = (EditText) findViewById(R.id.etB);
	    etL = (EditText) findViewById(R.id.etL);
	    etPhase = (EditText) findViewById(R.id.etPhase);

	    // The arguments true, true allow a leading sign and a decimal point besides digits, so
	    // negative and fractional values can be typed.
	    etI.setKeyListener(DigitsKeyListener.getInstance(true, true));
	    etB.setKeyListener(DigitsKeyListener.getInstance(true, true));
	    etL.setKeyListener(DigitsKeyListener.getInstance(true, true));
	    etPhase.setKeyListener(DigitsKeyListener.getInstance(true, true));

	    //Find TextView Result Ids 
	    tvResultMsg = (TextView) findViewById(R.id.tvResultMsg);
	    tvEndResult1 = (TextView) findViewById(R.id.tvEndResult1);
	    tvEndResult2 = (TextView) findViewById(R.id.tvEndResult2);

	    //Find ImageView Ids of Buttons    
	    ivGetResult = (ImageView)findViewById(R.id.ivGetResult);
	    ivReset = (ImageView)findViewById(R.id.ivReset);
	    ivEquationInfo = (ImageView)findViewById(R.id.ivEquationInfo);
	    ivExit = (ImageView)findViewById(R.id.ivExit);

	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.ivGetResult:
			// Cleared first so that a failed parse or a rejected value never leaves an earlier
			// result on screen.
			msg="";
			endResult="";
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);   // hide keyboard
			
			//Check For Mandatory Fields
			String strI = etI.getText().toString();
			String strB = etB.getText().toString();
			String strL = etL.getText().toString();
			String strPhase = etPhase.getText().toString();

			// Only blank fields are caught here; a lone '-', '.' or '-.' is not blank and falls
			// through to the parse below.
			if(strI.equals("") || strB.equals("") || strL.equals("") || strPhase.equals(""))
			{
				String strToast = "Please Input Value of i, B, "+getString(R.string.l_vld)+", "+getString(R.string.phase_vld)+".";
				Toast.makeText(this,Html.fromHtml(strToast+"<br>"), Toast.LENGTH_LONG).show();
				msg = strToast;
				endResult="";
			}
			else
			{
				try {
					i=Double.parseDouble(strI);
					B=Double.parseDouble(strB);
					l=Double.parseDouble(strL);
					phase=Double.parseDouble(strPhase);
				
					calcFormula81();//Do Calculation Function
				} catch (NumberFormatException e) {
					// Covers text the key listener accepts but parseDouble rejects, such as '-' or
					// '.'; endResult stays empty.
					msg = "Please Input a Number, not only a sign or a point.";
				}
			}
			// msg goes through Html.fromHtml, so any markup in it is shown formatted rather than
			// as literal tags.
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");	
			tvEndResult1.setText(endResult);
			break;

		case R.id.ivReset:
			etI.setText("");
			etB.setText("");
			etL.setText("");
			etPhase.setText("");
			tvResultMsg.setText("");	
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			// The field gets focus first so the soft keyboard opens attached to it.
			etI.requestFocus();
			imm.showSoftInput(etI, 0);                         // "0" to show and hide normally
			break;
		
		case R.id.ivEquationInfo:
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			i_equation_info.putExtra("formula_id",""+formula_id);
			i_equation_info.putExtra("formula_subject",formulaSubject);
			startActivity(i_equation_info);
			break;
		
		case R.id.ivExit:
			Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
			// task, and the EXIT extra travels with the intent.
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		}
		
	}

		private void calcFormula81() {
		// Only l is range-checked; zero or negative i or B still pass and give a zero or negative
		// F. On rejection endResult stays empty and only msg is shown.
		if (l <= 0) {
			msg = getString(R.string.l_vld) + " " + "equal or less than 0 not allowed.";
			return;
		}
		// Phase is given in degrees and must lie in [0, 90)
		if (!(0 <= Math.abs(phase)) || (Math.abs(phase) >= 90)) {
			// Math.abs lets negative angles through: -30 passes and gives a negative sine, while
			// 90, -90 and beyond are rejected.
			msg = getString(R.string.phase_vld) + " must be between 0 to 90.";

			return;
		} else {
			msg = formulaSubject;
		}
		// Example: i = 2, B = 0.5, l = 3, phase = 30 gives sin(30°) = 0.5 and F = 2 · 0.5 · 3 ·
		// 0.5 = 1.5; toRadians is needed because Math.sin takes radians.
		F = i * B * l * Math.sin(Math.toRadians(phase));
		// Keeps three decimals: 1.23456 becomes round(1234.56) = 1235, then 1.235; a positive F
		// below 0.0005 shows as 0.0.
		F = Math.round(F * 1000.0) / 1000.0;
		endResult = "F = " + F;
	}
	
	
	//Code for Menu Starts here
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	/**
	 * Returns true for every item, including ones no case matches, so the selection is always
	 * reported as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 // Handle menu item selection
       switch (item.getItemId()) {
       case R.id.pref:
    	   Intent i = new Intent(this, Pref.class);
           startActivity(i);
           break;
       case R.id.mnu_feedback:
    	    final Dialog dlgFeedback = new Dialog(Formula81.this);
    	    View vFeedback = getLayoutInflater().inflate(R.layout.feedback, null);
    	    final EditText etFeedback = (EditText) vFeedback.findViewById(R.id.etFeedback);
    	    dlgFeedback.setTitle("Feedback & Suggestions");
    	    dlgFeedback.setContentView(vFeedback);
    	    dlgFeedback.show();
    	    
    	    //when OK button is clicked
    	    vFeedback.findViewById(R.id.btOkFeedback).setOnClickListener(new android.view.View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				dlgFeedback.dismiss();				
    			}
    		});        	    
    		 //when send button is clicked
    	    vFeedback.findViewById(R.id.btSendFeedback).setOnClickListener(new android.view.View.OnClickListener() {
    	            public void onClick(View v) {
    	                Toast.makeText(getBaseContext(),"This Part of App is Under Construction ... "+etFeedback.getText().toString(), Toast.LENGTH_LONG).show();
    	            
    	            }
    	        });
           break;
       case R.id.mnu_help:
    	   Intent help = new Intent(this, Help.class);
           startActivity(help);
           break;
       case R.id.mnu_exit:
			Intent i_main_exit=new Intent(getApplicationContext(), MainActivity.class);
			i_main_exit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main_exit.putExtra("EXIT", true);
			startActivity(i_main_exit);
			break;
       }
	   return true;
	}
//Code for Menu Ends here

}
