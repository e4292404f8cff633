/*
 * Screen that computes R = p · l / s from three text fields and shows it to three decimal places.
 * onCreate reads the formula_id and formula_subject extras, loads the matching layout and formula
 * image through CmnClass.caseResourceId, and findIds binds the views. onClick handles the four
 * image buttons: Get Result checks for blanks, parses p, l and s into fields, and calcFormula82
 * sets msg and endResult, which onClick then puts on screen.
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

public class Formula82 extends Activity implements View.OnClickListener{

	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	
	EditText etP, etL, etS;
	
	/**
	 * Filled by onClick from the text fields right before calcFormula82 uses them.
	 */
	double p,l,s;
	
	double R2;
	
	TextView tvResultMsg,tvEndResult1,tvEndResult2;
	
	String msg;
	
	/**
	 * Shared with calcFormula82; onClick resets it to an empty string on each Get Result tap, so
	 * it is only non-empty after a valid calculation.
	 */
	String endResult = null;
	
	int formula_id;

	String formulaSubject; // This will be sent to EquationInfo and title of screens.
	
	InputMethodManager imm; // It will used to forcefully show hide soft keyboard
	
	private static final int RESULT_CLOSE_ALL = 0;
	
	Typeface tf; 
	
	
	/**
	 * tf is loaded before findIds applies it, and setContentView must precede findIds so the views
	 * exist to be found.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Integer.parseInt throws NumberFormatException when the extra is absent or not a decimal
		// integer.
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
	    TextView tvP = (TextView) findViewById(R.id.tvP);
	    TextView tvL = (TextView) findViewById(R.id.tvL);
	    TextView tvS = (TextView) findViewById(R.id.tvS);
	    
	    
	    tvP.setTypeface(tf,Typeface.ITALIC);
	    tvL.setTypeface(tf,Typeface.ITALIC);
	    tvS.setTypeface(tf,Typeface.ITALIC);
	    
	    
	    //Find ImageView Ids     
	    ivFormula = (ImageView) findViewById(R.id.ivFormula); 

	    //Find Edittext Ids and set accepted character for Keyboard
	    etP = (EditText) findViewById(R.id.etP);
	    etL = (EditText) findViewById(R.id.etL);
	    etS = (EditText) findViewById(R.id.etS);

	    // Accept digits plus an optional sign and decimal point, so text like '-' alone can still
	    // be entered.
	    etP.setKeyListener(DigitsKeyListener.getInstance(true, true));
	    etL.setKeyListener(DigitsKeyListener.getInstance(true, true));
	    etS.setKeyListener(DigitsKeyListener.getInstance(true, true));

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
			msg="";
			endResult="";
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);   // hide keyboard
			
			//Check For Mandatory Fields
			String strP = etP.getText().toString();
			String strL = etL.getText().toString();
			String strS = etS.getText().toString();

			// Blank text is the only case stopped here; a field holding just a sign or point
			// passes and fails in parseDouble instead.
			if(strP.equals("") || strL.equals("") || strS.equals(""))
			{
				String strToast = "Please Input Value of "+getString(R.string.p_vld)+", "+getString(R.string.l_vld)+", S.";
				Toast.makeText(this,Html.fromHtml(strToast+"<br>"), Toast.LENGTH_LONG).show();
				msg = strToast;
				endResult="";
			}
			else
			{
				try {
					p=Double.parseDouble(strP);
					l=Double.parseDouble(strL);
					s=Double.parseDouble(strS);
				
					calcFormula82();//Do Calculation Function
				} catch (NumberFormatException e) {
					// endResult was emptied above, so this message replaces any earlier result.
					msg = "Please Input a Number, not only a sign or a point.";
				}
			}
			// Rendered as HTML, so markup inside msg appears formatted instead of as tags.
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");	
			tvEndResult1.setText(endResult);
			break;

		case R.id.ivReset:
			etP.setText("");
			etL.setText("");
			etS.setText("");
			tvResultMsg.setText("");	
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			// Focus moves to the first field before the keyboard is requested for it.
			etP.requestFocus();
			imm.showSoftInput(etP, 0);                         // "0" to show and hide normally
			break;
		
		case R.id.ivEquationInfo:
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			i_equation_info.putExtra("formula_id",""+formula_id);
			i_equation_info.putExtra("formula_subject",formulaSubject);
			startActivity(i_equation_info);
			break;
		
		case R.id.ivExit:
			// Returns to an existing MainActivity, clearing activities above it, and passes the
			// EXIT extra.
			Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		}
		
	}

	private void calcFormula82(){
		// All three inputs must be positive; because s is checked, the division below never
		// divides by zero.
		if(p<= 0 || s <= 0 || l <=0){
			msg = "S, "+getString(R.string.p_vld)+", "+getString(R.string.l_vld)+" equal or less than 0 not allowed.";
			return;
		}else{
			msg = formulaSubject;
		}
		// Example: p = 2, l = 10, s = 4 gives R = 2 · (10 / 4) = 5.0.
		R2 = p * (l/s);
		// Rounds to three decimals: p = 1, l = 1, s = 3 gives 0.33333…, then round(333.33) = 333,
		// so R = 0.333.
		R2 = Math.round(R2 * 1000.0) / 1000.0;
		endResult = "R = "+R2;	
	}
	//Code for Menu Starts here
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu, menu);
			return true;
		}

		/**
		 * Every selection returns true, whether or not a case matched.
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
	     	    final Dialog dlgFeedback = new Dialog(Formula82.this);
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
