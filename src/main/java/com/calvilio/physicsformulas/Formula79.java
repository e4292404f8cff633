/*
 * Computes Q as the product m times c times T from three input fields, on a screen whose layout
 * and image are both chosen from the formula_id intent extra. onCreate sets the layout, binds the
 * views through findIds and registers this activity for four image buttons. onClick checks that
 * the fields are filled and parse, then hands off to calcFormula79. That method leaves msg and
 * endResult for onClick to display. The options menu offers settings, help, a feedback dialog and
 * a return to MainActivity.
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

public class Formula79 extends Activity implements OnClickListener {
	
	private  final static int RESULT_CLOSE_ALL = 0; 
	
	InputMethodManager imm;
	/**
	 * Parsed from etM, etT and etC in that order; Q keeps the product from the last calculation
	 * that passed validation.
	 */
	double m, T, c;
	double Q;
	
	EditText etM, etT, etC;
	
	TextView tvResultMsg, tvEndResult1, tvEndResult2;
	
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	
	/**
	 * Written by calcFormula79 and by onClick's error paths, then rendered by onClick; both are
	 * reset at the start of each calculation.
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

        // formula_id must arrive as a decimal string or the parse above throws; it selects both
        // this layout and the formula image.
        setContentView(CmnClass.caseResourceId(formula_id,	"layout"));    		
        setTitle(formulaSubject);

        // Has to run after setContentView, since the lookups search only the layout that is
        // already set.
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
		
		TextView tvM = (TextView)findViewById(R.id.tvM);
		TextView tvT = (TextView)findViewById(R.id.tvT);
		TextView tvC = (TextView)findViewById(R.id.tvC);
		
		tvM.setTypeface(tf, Typeface.ITALIC);
		tvT.setTypeface(tf, Typeface.ITALIC);
		tvC.setTypeface(tf, Typeface.ITALIC);
					
    	ivFormula = (ImageView)findViewById(R.id.ivFormula);
    	
    	etM = (EditText)findViewById(R.id.etM);
    	etT = (EditText)findViewById(R.id.etT);
    	etC = (EditText)findViewById(R.id.etC);
    	
    	// Each field takes digits, a sign and a decimal point, so lone "-" or "." can be typed;
    	// those fail Double.parseDouble and land in onClick's catch.
    	etM.setKeyListener(DigitsKeyListener.getInstance(true, true));
    	etT.setKeyListener(DigitsKeyListener.getInstance(true, true));    	
    	etC.setKeyListener(DigitsKeyListener.getInstance(true, true));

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
 				
 				// Cleared here so a previous Q is never shown beside a new error message.
 				msg = "";
 				endResult = "";
 				
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				
				String strM = etM.getText().toString();
				String strT = etT.getText().toString();
				String strC = etC.getText().toString();
				
 				// All three fields are required; the prompt names them m, t and C, matching the
 				// field order m, T, c.
 				if (strM.equals("") || strT.equals("") || strC.equals("")) {
 					
 					String strToast = "Please Input Value of m, t, C.<br>";
					Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();
					msg = "Please Input Value of m, t, C.";
					endResult = "";	

 				} else {
 					
 					try {
 						m  = Double.parseDouble(strM);
 						T  = Double.parseDouble(strT);
 						// If an earlier parse throws, the later fields keep their values from the
 						// previous press, but calcFormula79 is skipped.
 						c = Double.parseDouble(strC);
 					
 						calcFormula79();
 					} catch (NumberFormatException e) {
 						msg = "Please Input a Number, not only a sign or a point.";
 					}
 					
 				}

			
 				// The message is parsed as HTML before display, and the result line shows
 				// endResult as plain text, empty on every error path.
 				tvResultMsg.setText(Html.fromHtml(msg));
				tvResultMsg.append(" ");
				tvEndResult1.setText(endResult);
				
 				break;
 		
 			case R.id.ivReset :
 				etM.setText("");
 				etT.setText("");
 				etC.setText("");
 					
 				tvResultMsg.setText("");
 				tvEndResult1.setText("");
 				tvEndResult2.setText("");
 				
    			// Reset puts focus back on the mass field, the first input, and asks for the soft
    			// keyboard.
    			etM.requestFocus();
    			imm.showSoftInput(etM, 0);
 				
 				break;
 				
 			case R.id.ivEquationInfo :
				Intent i_equation_info = new Intent(this, EquationInfo.class);
				// Forwarded as a string so EquationInfo can parse it the same way onCreate does.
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
 	 	
 	
 	//--- calcFormula79 method : Begin ----------------------------------------------
 	private void calcFormula79() {
 		
	 	// Only negative m is rejected: m = 0 passes and gives Q = 0, and T or c may be zero or
	 	// negative, so Q itself can be negative.
	 	if (m < 0.0) 
	 		
	 	
	 		msg = "m less than 0 not allowed.";
	 	else {
	     	msg = formulaSubject;

	     	// Example: m = 2, c = 4.186 and T = 10 give 8.372 times 10, about 83.72.
	     	Q = m*c*T;
	     	
	     	// Rounds to three decimals: 0.9999 times 1000 is 999.9, which rounds to 1000 and gives
	     	// Q = 1.0. Math.round returns a long, so values past about 9.2e15 after scaling are
	     	// clamped.
	     	Q = Math.round(Q*1000.0)/1000.0;
	     
			// The text carries only the rounded value, with no unit, for example "Q = 83.72".
			endResult = "Q = "+Q;
			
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
    	
    	// Each item, even one not listed, reaches return true, so the selection is always reported
    	// as handled.
    	switch (item.getItemId()){
    	
    		case R.id.pref:
    			Intent i = new Intent(this, Pref.class);
    			startActivity(i);
    			break;
    			
    		case R.id.mnu_feedback:
    	
    			// Built afresh on each selection; the button listeners below reach the dialog and
    			// text field through these final locals.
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
    			
    			// Send only shows a long toast joining a fixed text with the typed feedback; the
    			// text is not used further.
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
    			
    			
    		// Final case, so the missing break simply falls through to the return.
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

}// Formula79 class
