/*
 * Computes a speed as the square root of 3 times CmnClass.R_GAS times T over M, on a screen whose
 * layout and formula image are both chosen from the formula_id intent extra. onCreate sets the
 * layout, runs findIds to bind the views, then makes this activity the click handler for four
 * image buttons. onClick reads the two fields and checks them, calls calcFormula78, and then shows
 * the msg and endResult fields that calculation leaves behind. The options menu opens settings,
 * help or a feedback dialog, or returns to MainActivity.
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

public class Formula78 extends Activity implements OnClickListener {
	
	private  final static int RESULT_CLOSE_ALL = 0; 
	
	InputMethodManager imm;
	/**
	 * Inputs parsed from etT and etM, and the speed they give; they stay on the activity and are
	 * overwritten on each calculation.
	 */
	double v, T, M;
	EditText etT, etM;
	TextView tvResultMsg, tvEndResult1, tvEndResult2;
	
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	
	/**
	 * State shared by calcFormula78 and onClick: the calculation writes both strings and onClick
	 * renders them, so onClick blanks both before every attempt.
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

        // formula_id, read above from a string extra, must hold a decimal integer or
        // Integer.parseInt throws; the same id picks this layout and the image set below.
        setContentView(CmnClass.caseResourceId(formula_id,	"layout"));    		
        setTitle(formulaSubject);

        // Must come after setContentView, because findViewById searches only the layout already
        // set and would find none of these views before it.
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
		
		TextView tvT = (TextView)findViewById(R.id.tvT);
		TextView tvM = (TextView)findViewById(R.id.tvM);
					
		tvT.setTypeface(tf, Typeface.ITALIC);
		tvM.setTypeface(tf, Typeface.ITALIC);
		
    	ivFormula = (ImageView)findViewById(R.id.ivFormula);
    	
    	etT = (EditText)findViewById(R.id.etT);
    	etM = (EditText)findViewById(R.id.etM);

    	// Digits plus a leading sign and a decimal point are accepted, so entries such as "-" or
    	// "." get past the keyboard but not Double.parseDouble; that is why onClick catches
    	// NumberFormatException.
    	etT.setKeyListener(DigitsKeyListener.getInstance(true, true));
    	etM.setKeyListener(DigitsKeyListener.getInstance(true, true));
    	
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
 				
 				// Cleared on every press so an earlier result never lingers after an empty or
 				// unparsable entry.
 				msg = "";
 				endResult = "";
 				
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				
				String strT = etT.getText().toString();
				String strM = etM.getText().toString();
				
 				// Either field empty stops before parsing: a toast and the message line both ask
 				// for input, and the result line is left blank.
 				if (strT.equals("") || strM.equals("")) {
 					
 					String strToast = "Please Input Value of T, M.<br>";
					Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();
					msg = "Please Input Value of T, M.";
					endResult = "";	

 				} else {
 					
 					try {
 						T  = Double.parseDouble(strT);
 						M  = Double.parseDouble(strM);
 					
 						// Reached only when both values parse; if M fails, T has already been
 						// overwritten from this press but no calculation runs.
 						calcFormula78();
 					} catch (NumberFormatException e) {
 						// Covers entries like "-" or "." that the key listener lets through;
 						// endResult stays empty, so only this message shows.
 						msg = "Please Input a Number, not only a sign or a point.";
 					}
 					
 				}

			
 				// msg is parsed as HTML, so the formula subject shown on success may carry markup;
 				// the space is appended after the rendered text.
 				tvResultMsg.setText(Html.fromHtml(msg));
				tvResultMsg.append(" ");
				tvEndResult1.setText(endResult);
				
 				break;
 		
 			case R.id.ivReset :
 				etT.setText("");
 				etM.setText("");
 					
 				tvResultMsg.setText("");
 				tvEndResult1.setText("");
 				tvEndResult2.setText("");
 				
    			// Focus goes back to the T field and the soft keyboard is requested for it, so the
    			// user can type again at once.
    			etT.requestFocus();
    			imm.showSoftInput(etT, 0);
 				
 				break;
 				
 			case R.id.ivEquationInfo :
				Intent i_equation_info = new Intent(this, EquationInfo.class);
				// Sent as a string, the same form onCreate parses, so EquationInfo receives the id
				// exactly as this screen did.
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
 	 	
 	
 	//--- calcFormula78 method : Begin ----------------------------------------------
 	private void calcFormula78() {
 		
	 	// Zero or negative M or T is rejected before the square root: M = 0 would divide by zero,
	 	// and a negative ratio would give NaN.
	 	if ((M <= 0.0) || (T <= 0.0)) 
	 		msg = "M, T equal or less than 0 not allowed.";
	 	else {
	     	msg = formulaSubject;

	     	v = Math.sqrt(3 * CmnClass.R_GAS * T / M);
	     	// Rounds to three decimals: 1234.56789 times 1000 is 1234567.89, which rounds to
	     	// 1234568 and divides back to 1234.568.
	     	v = Math.round(v*1000.0)/1000.0;
	     
			endResult = "v = "+v+" [m/S]";
			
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
    	
    	// Every branch, an unknown item included, ends at return true, so the menu event is always
    	// reported as handled.
    	switch (item.getItemId()){
    	
    		case R.id.pref:
    			Intent i = new Intent(this, Pref.class);
    			startActivity(i);
    			break;
    			
    		case R.id.mnu_feedback:
    	
    			// A new dialog is built around a freshly inflated feedback layout each time this
    			// item is chosen; its buttons are wired after show through the final references.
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
    			
    			// The send button shows a long toast with a fixed text followed by whatever was
    			// typed; nothing else is done with the text.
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
    			
    			
    		// Last case of the switch, so without a break it falls straight through to the return.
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

}// Formula78 class
