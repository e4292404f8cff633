/*
 * Computes the force between two charges q1 and q2 at distance r as q1 times q2 over r squared,
 * scaled by 1 over 4 times CmnClass.PI times CmnClass.E0_PRMTVT. The screen's layout and image are
 * both chosen from the formula_id intent extra. onCreate sets the layout, binds the views through
 * findIds and registers this activity for four image buttons. onClick checks and parses the
 * fields, then calls calcFormula80, which leaves a message and a result in msg and endResult for
 * onClick to display. The options menu offers settings, help, feedback and a return to
 * MainActivity.
 */
package com.calvilio.physicsformulas;

import android.app.Activity;
import android.app.Dialog;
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Formula80 extends Activity implements OnClickListener {
	
	private  final static int RESULT_CLOSE_ALL = 0; 
	
	InputMethodManager imm;
	/**
	 * q1, q2 and r are parsed from etQ1, etQ2 and etR; F holds the unrounded force from the last
	 * calculation that passed validation.
	 */
	double F, q1, q2, r;
	EditText etQ1, etQ2, etR;
	TextView tvResultMsg, tvEndResult1, tvEndResult2;
	
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	
	/**
	 * Set by calcFormula80 or by onClick's error branches and rendered by onClick; both are
	 * cleared before each calculation.
	 */
	String msg, endResult = null;
	int formula_id;
	String formulaSubject;
	Typeface tf;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");
        imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE); 
        
        // ------------------------------------------------------ std : begin
        formula_id = Integer.parseInt(getIntent().getStringExtra("formula_id"));
        formulaSubject = getIntent().getStringExtra("formula_subject");

        // formula_id must be a decimal string in the launching intent or the parse above throws;
        // it chooses both this layout and the image.
        setContentView(CmnClass.caseResourceId(formula_id,	"layout"));    		
        setTitle(formulaSubject);

        // Must follow setContentView, because findViewById looks only in the layout already set.
        findIds();

        ivFormula.setImageResource(CmnClass.caseResourceId(formula_id,	"imageview"));

        ivGetResult.setOnClickListener(this);	
        ivReset.setOnClickListener(this);
        ivExit.setOnClickListener(this);
        ivEquationInfo.setOnClickListener(this);
        // ------------------------------------------------------ std : end

        
    }
    
    
    // --- findIds Method : begin --------------------------------------------------------------------------------------
	private void findIds() {
        // ------------------------------------------------------- findIds : begin
		
		TextView tvQ1 = (TextView)findViewById(R.id.tvQ1);
		TextView tvQ2 = (TextView)findViewById(R.id.tvQ2);
		TextView tvR = (TextView)findViewById(R.id.tvR);
		
		tvQ1.setTypeface(tf, Typeface.ITALIC);
		tvQ2.setTypeface(tf, Typeface.ITALIC);
		tvR.setTypeface(tf, Typeface.ITALIC);
					
    	ivFormula = (ImageView)findViewById(R.id.ivFormula);
    	
    	etQ1 = (EditText)findViewById(R.id.etQ1);
    	etQ2 = (EditText)findViewById(R.id.etQ2);
    	etR = (EditText)findViewById(R.id.etR);
    	
    	// Signs and a decimal point are allowed so charges can be negative or fractional; that
    	// also lets "-" or "." through, which the parse rejects.
    	etQ1.setKeyListener(DigitsKeyListener.getInstance(true, true));
    	etQ2.setKeyListener(DigitsKeyListener.getInstance(true, true));    	
    	etR.setKeyListener(DigitsKeyListener.getInstance(true, true));

    	tvResultMsg = (TextView)findViewById(R.id.tvResultMsg);
    	tvEndResult1 = (TextView)findViewById(R.id.tvEndResult1);
    	tvEndResult2 = (TextView)findViewById(R.id.tvEndResult2);
    	
    	ivGetResult = (ImageView)findViewById(R.id.ivGetResult);
    	ivReset = (ImageView)findViewById(R.id.ivReset);
    	ivEquationInfo = (ImageView)findViewById(R.id.ivEquationInfo);
    	ivExit = (ImageView)findViewById(R.id.ivExit);

        // ------------------------------------------------------- findIds : end    	
	}
    // ---  ------------------------------------------ findIds Method : end
    
    
    
    
 	// ------------------------------------------ onClick method : begin--------------------------------------------------------
 	public void onClick(View v) { 

 		switch (v.getId()) {
 		
 			case R.id.ivGetResult :
 				
 				// Cleared first so a stale force is never left beside a new message.
 				msg = "";
 				endResult = "";
 				
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				
				String strQ1 = etQ1.getText().toString();
				String strQ2 = etQ2.getText().toString();
				String strR = etR.getText().toString();
				
 				// All three fields are required. The prompt uses sub and small tags for the
 				// subscripts, which is why both the toast and msg go through Html.fromHtml.
 				if (strQ1.equals("") || strQ2.equals("") || strR.equals("")) {
 					
 					String strToast = "Please Input Value of q<sub><small>1</small></sub>, q<sub><small>2</small></sub>, r.<br>";
					Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();
					msg = "Please Input Value of q<sub><small>1</small></sub>, q<sub><small>2</small></sub>, r.";
					endResult = "";	

 				} else {
 					
 					try {
 						q1  = Double.parseDouble(strQ1);
 						q2  = Double.parseDouble(strQ2);
 						// If q1 or q2 fails to parse, the later fields keep their previous values
 						// and the calculation is skipped.
 						r = Double.parseDouble(strR);
 					
 						// Because calcFormula80 runs inside this try, a NumberFormatException from
 						// its own Double.parseDouble also ends up in the catch below.
 						calcFormula80();
 					} catch (NumberFormatException e) {
 						msg = "Please Input a Number, not only a sign or a point.";
 					}
 					
 				}

			
 				// HTML rendering turns the subscript tags in msg into formatted text; endResult is
 				// set as plain text and stays empty on every error path.
 				tvResultMsg.setText(Html.fromHtml(msg));
				tvResultMsg.append(" ");
				tvEndResult1.setText(endResult);
				
 				break;
 		
 			case R.id.ivReset :
 				etQ1.setText("");
 				etQ2.setText("");
 				etR.setText("");
 					
 				tvResultMsg.setText("");
 				tvEndResult1.setText("");
 				tvEndResult2.setText("");
 				
    			// After clearing, focus returns to the first charge field and the soft keyboard is
    			// requested for it.
    			etQ1.requestFocus();
    			imm.showSoftInput(etQ1, 0);
 				
 				break;
 				
 			case R.id.ivEquationInfo :
				Intent i_equation_info = new Intent(this, EquationInfo.class);
				// Passed on as a string, matching how onCreate reads it, so EquationInfo gets the
				// same id.
				i_equation_info.putExtra("formula_id", ""+formula_id);
				i_equation_info.putExtra("formula_subject", formulaSubject);

				startActivity(i_equation_info);
 				
 				break;
 				
 				
 			case R.id.ivExit :
 			    Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
 			    //clear all Activities that was before MainActivity:
 			    i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);      
 			    //pass boolean extra to MainActivity for exiting:
 			    i_main.putExtra("EXIT", true);
 			    
 			    startActivity(i_main);

 				break; 				
 		}

 	
 	} // onClick method
 	// ----------------------------------------------- onClick method : end
 	 	
 	
 	//--- calcFormula80 method : Begin ----------------------------------------------
 	private void calcFormula80() {
 		
	 	// Only r is checked, since its square is the divisor; rejecting r <= 0 keeps r*r above
	 	// zero. Charges may have any sign or be zero, so the sign of F follows q1 times q2, and q1
	 	// = 0 gives F = 0.
	 	if (r <= 0.0) 
	 		msg = "r equal or less than 0 not allowed.";
	 	else {
	     	// On success the message line shows the formula subject, and endResult carries the
	     	// formatted force.
	     	msg = formulaSubject;

	     	// F = k*(q1*q2/r^2)

	     	F = 1 / (4 * CmnClass.PI * CmnClass.E0_PRMTVT) * (q1*q2/(r*r));
	     	
	     	// formats to 3 digits after period
	     	DecimalFormat df = new DecimalFormat("###.###", new DecimalFormatSymbols(Locale.US));
	     	
	     	// The formatter keeps at most three decimals, rounding half-even, and Locale.US makes
	     	// '.' the separator whatever the device locale, so Double.parseDouble can read the
	     	// text back. BigDecimal.valueOf then prints it: F = 12.34567 becomes "12.346", so the
	     	// result reads "F = 12.346 [N]".
	     	endResult = "F = "+ BigDecimal.valueOf(Double.parseDouble(df.format(F)))+" [N]";
			
	 	}		
	
 	}
 	//---
 	

    
    
    // ------------------------------------------------------ onCreateOptionsMenu method : begin ----------------------------------------
    public boolean onCreateOptionsMenu (Menu menu) {
			
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true; 	
    	
    } //onCreateOptionsMenu()
    // ------------------------------------------------------ onCreateOptionsMenu method : end   ----------------------------------------
    
    
    // ------------------------------------------- onOptionsItemSelected function : begin -----------------------------------------------
    public boolean onOptionsItemSelected(MenuItem item){
    	
    	// Every path, including an unlisted item, reaches return true, so the menu event always
    	// counts as handled.
    	switch (item.getItemId()){
    	
    		case R.id.pref:
    			Intent i = new Intent(this, Pref.class);
    			startActivity(i);
    			break;
    			
    		case R.id.mnu_feedback:
    	
    			// A new dialog is made on each selection; the final locals let the two button
    			// listeners reach it and the text field.
    			final Dialog dlgFeedback = new Dialog(this);
    			
    			LayoutInflater li = getLayoutInflater();
    			View vFeedback = li.inflate(R.layout.feedback, null);
    			
    			final EditText etFeedback = (EditText)vFeedback.findViewById(R.id.etFeedback); 

    			
    			dlgFeedback.setTitle("Feedback & Suggestions");
    			dlgFeedback.setContentView(vFeedback);
    			dlgFeedback.show();	
    			
    			vFeedback.findViewById(R.id.btOkFeedback).setOnClickListener(new OnClickListener() {
    				
    			public void onClick(View v) {
    	    			dlgFeedback.dismiss();
    				}
    			});	
    			
    			// Send shows a long toast with a fixed text followed by the typed feedback;
    			// nothing else happens with the text.
    			vFeedback.findViewById(R.id.btSendFeedback).setOnClickListener(new OnClickListener() {
    				
    			public void onClick(View v) {
    		    	Toast.makeText(getBaseContext(), "This Part of App is Under Construction ... " + etFeedback.getText().toString(), Toast.LENGTH_LONG).show();
    			
    			}
    			});	    	
    			
    			break;    			
    			
    		case R.id.mnu_help:
    			Intent help = new Intent(this, Help.class);
    			startActivity(help);
    			break; 
    			
    			
    		// Last case, so leaving out break just falls through to the return below.
    		case R.id.mnu_exit:
			    Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
			    //clear all Activities that was before MainActivity:
			    i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);      
			    //pass boolean extra to MainActivity for exiting:
			    i_main.putExtra("EXIT", true);
			    
			    startActivity(i_main);
   			
    	
    	} // switch
    	
    	return true;
    	
    	
    } // onOptionsItemSelected method
    // ------------------------------------------------ onOptionsItemSelected function : end ------------------------------------------------

}// Formula80 class
