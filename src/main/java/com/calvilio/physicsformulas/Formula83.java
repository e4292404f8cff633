/*
 * Screen that computes f = 1 / (2 · CmnClass.PI · √(L · C)) from two text fields and shows it
 * rounded to three decimal places. onCreate uses the formula_id extra with CmnClass.caseResourceId
 * to load the layout and formula image, then findIds binds the views. onClick drives the rest: Get
 * Result checks the two fields, parses them into L and C and calls calcFormula83, whose msg and
 * endResult onClick then displays.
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

public class Formula83 extends Activity implements View.OnClickListener{

	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	
	EditText etL, etC;
	
	/**
	 * Parsed inputs set by onClick immediately before calcFormula83 reads them.
	 */
	double L,C;
	
	double f;
	
	TextView tvResultMsg,tvEndResult1,tvEndResult2;
	
	String msg;
	
	/**
	 * Filled by calcFormula83 and emptied by onClick on each Get Result tap, so only a valid
	 * calculation leaves text in it.
	 */
	String endResult = null;
	
	int formula_id;

	String formulaSubject; // This will be sent to EquationInfo and title of screens.
	
	InputMethodManager imm; // It will used to forcefully show hide soft keyboard
	
	private static final int RESULT_CLOSE_ALL = 0;
	
	Typeface tf; 
	
	
	/**
	 * The typeface is created before findIds uses it, and setContentView runs before findIds so
	 * findViewById can locate the views.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Integer.parseInt fails with NumberFormatException if the extra is missing or not a
		// decimal integer.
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
	    TextView tvL = (TextView) findViewById(R.id.tvL);
	    TextView tvC = (TextView) findViewById(R.id.tvC);
	    
	    
	    tvL.setTypeface(tf,Typeface.ITALIC);
	    tvC.setTypeface(tf,Typeface.ITALIC);
	    
	    
	    
	    //Find ImageView Ids     
	    ivFormula = (ImageView) findViewById(R.id.ivFormula); 

	    //Find Edittext Ids and set accepted character for Keyboard
	    etL = (EditText) findViewById(R.id.etL);
	    etC = (EditText) findViewById(R.id.etC);

	    // A sign and a decimal point are allowed besides digits, so fractional and negative values
	    // can be typed.
	    etL.setKeyListener(DigitsKeyListener.getInstance(true, true));
	    etC.setKeyListener(DigitsKeyListener.getInstance(true, true));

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
			String strL = etL.getText().toString();
			String strC = etC.getText().toString();

			// Only empty text is caught; a lone sign or point reaches parseDouble and is handled
			// by the catch below.
			if(strL.equals("") || strC.equals(""))
			{
				// Html.fromHtml turns the l_times resource into styled text, and concatenation
				// keeps only its plain characters, so the toast and msg carry no tags from it.
				String strToast = "Please Input Value of "+Html.fromHtml(getString(R.string.l_times))+", C.";
				Toast.makeText(this,Html.fromHtml(strToast+"<br>"), Toast.LENGTH_LONG).show();
				msg = strToast;
				endResult="";
			}
			else
			{
				try {
					L=Double.parseDouble(strL);
					C=Double.parseDouble(strC);
				
				
					calcFormula83();//Do Calculation Function
				} catch (NumberFormatException e) {
					// endResult was emptied above, so the previous frequency disappears while this
					// message shows.
					msg = "Please Input a Number, not only a sign or a point.";
				}
			}
			// msg is parsed as HTML, so any markup in it is shown formatted rather than literally.
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");	
			tvEndResult1.setText(endResult);
			break;

		case R.id.ivReset:
			etL.setText("");
			etC.setText("");
			tvResultMsg.setText("");	
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			// Focus goes to the first field so the keyboard shown next attaches to it.
			etL.requestFocus();
			imm.showSoftInput(etL, 0);                         // "0" to show and hide normally
			break;
		
		case R.id.ivEquationInfo:
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			i_equation_info.putExtra("formula_id",""+formula_id);
			i_equation_info.putExtra("formula_subject",formulaSubject);
			startActivity(i_equation_info);
			break;
		
		case R.id.ivExit:
			// FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity by removing the
			// activities above it; the EXIT extra goes along.
			Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		}
		
	}

		
		private void calcFormula83(){
			// Both must be positive, which keeps L · C above zero so the square root is real and
			// non-zero.
			if(L <= 0 || C <= 0){
				msg = getString(R.string.l_times)+" and C "+"equal or less than 0 not allowed.";
				return;
			}else{
				msg = formulaSubject;
			}
			// Example: L = 4, C = 1 gives √4 = 2, so f = 1 / (4 · CmnClass.PI).
			f = 1 / (2*CmnClass.PI*Math.sqrt(L*C));
			// Keeps three decimals; a large L · C can give an f below 0.0005, which shows as 0.0.
			f = Math.round(f * 1000.0) / 1000.0;
			endResult = "f = "+f;
		}
	//Code for Menu Starts here
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu, menu);
			return true;
		}

		/**
		 * Returns true for any item, even one no case matches.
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
	     	    final Dialog dlgFeedback = new Dialog(Formula83.this);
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
