/*
 * Reads four numbers q, B, R and m, computes T = q²·B²·R²/(2m) rounded to three decimals, and
 * shows it under the formula image. onCreate reads the formula_id and formula_subject extras and
 * loads the layout and image chosen for that id. findIds then binds the views that onClick and
 * calcFormula84 use later. On get-result, onClick parses the inputs into the shared fields q, B,
 * R2 and m and calls calcFormula84, which sets msg and endResult; onClick then writes both to the
 * screen.
 */
package com.calvilio.physicsformulas;

import android.app.Activity;
import android.app.Dialog;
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

public class Formula84 extends Activity implements View.OnClickListener 
{
	/**
	 * Parsed from the string extra in onCreate; it picks the layout and image and is passed on to
	 * EquationInfo as a string again.
	 */
	int formula_id;
	Typeface tf;
	String msg;
	InputMethodManager imm;
	ImageView ivFormula;
	EditText etQ, etB, etR, etM;
	TextView tvResultMsg, tvEndResult1, tvEndResult2;
	ImageView ivGetResult, ivReset, ivEquationInfo, ivExit;
	String formulaSubject;
	/**
	 * onClick resets msg and endResult to "" on every get-result click, so a failed check or parse
	 * shows no result from an earlier click.
	 */
	String endResult = null;
	/**
	 * Written by the get-result branch and read by calcFormula84; R2 holds R itself, and the
	 * squaring happens in calcFormula84.
	 */
	double q, B, R2, m, T;
	private static final int RESULT_CLOSE_ALL = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Must be created before findIds, which applies it to the four labels.
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf" );
		// Input Method Manager for Keyboard.
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		
		// The extra must be a decimal integer string; a missing or non-numeric value makes
		// parseInt throw, so FormulaLst sends it as "" + id.
		formula_id = Integer.parseInt(getIntent().getStringExtra("formula_id"));
		formulaSubject = getIntent().getStringExtra("formula_subject");
		// Must come before findIds, because findViewById only searches the layout that is already
		// set.
		setContentView(CmnClass.caseResourceId(formula_id, "layout"));
		
		setTitle(formulaSubject);
		findIds();
		ivFormula.setImageResource( CmnClass.caseResourceId(formula_id, "imageview"));
		
		ivGetResult.setOnClickListener(this);
		ivReset.setOnClickListener(this);
		ivExit.setOnClickListener(this);
		ivEquationInfo.setOnClickListener(this);
		
	}
	

	private void findIds() 
	{
		TextView tvQ = (TextView) findViewById(R.id.tvQ); 
		TextView tvB = (TextView) findViewById(R.id.tvB);
		TextView tvR = (TextView) findViewById(R.id.tvR);
		TextView tvM = (TextView) findViewById(R.id.tvM);
		
		tvQ.setTypeface(tf, Typeface.ITALIC);
		tvB.setTypeface(tf, Typeface.ITALIC);
		tvR.setTypeface(tf, Typeface.ITALIC);
		tvM.setTypeface(tf, Typeface.ITALIC);
		
		this.ivFormula = (ImageView) this.findViewById(R.id.ivFormula); 
		etQ = (EditText) this.findViewById(R.id.etQ);
		etB = (EditText) this.findViewById(R.id.etB);
		etR = (EditText) this.findViewById(R.id.etR);
		etM = (EditText) this.findViewById(R.id.etM);
		
		// Allows digits, a sign and a decimal point, so input such as "-" or "." alone can still
		// reach parseDouble and fail there.
		etQ.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etB.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etR.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etM.setKeyListener(DigitsKeyListener.getInstance(true, true));
		
		tvResultMsg = (TextView) this.findViewById(R.id.tvResultMsg);		
		tvEndResult1 = (TextView) this.findViewById(R.id.tvEndResult1);
		tvEndResult2 = (TextView) this.findViewById(R.id.tvEndResult2);
		
		ivGetResult = (ImageView) this.findViewById(R.id.ivGetResult); 
		ivReset = (ImageView) this.findViewById(R.id.ivReset);
		ivEquationInfo = (ImageView) this.findViewById(R.id.ivEquationInfo);
		ivExit = (ImageView) this.findViewById(R.id.ivExit);
		
	}//Method Ends findIds()


	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.ivEquationInfo:
			{
				Intent i_equation_info = new Intent(this, EquationInfo.class);
				i_equation_info.putExtra("formula_id", "" + formula_id);
				i_equation_info.putExtra("formula_subject", formulaSubject);
				startActivity(i_equation_info);
				break;
			}
		
		case R.id.ivExit:
			{
				Intent i_main = new Intent( getApplicationContext(), MainActivity.class);
				// CLEAR_TOP returns to an existing MainActivity in the task and closes the
				// activities above it; the EXIT extra travels with the intent.
				i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i_main.putExtra("EXIT", true );
				startActivity(i_main);
				break;
			}
		
		case R.id.ivReset:
			{
				// Clears all four inputs and all three result views, including tvEndResult2, which
				// the get-result branch never writes.
				etQ.setText("");
				etB.setText("");
				etR.setText("");
				etM.setText("");
				
				tvResultMsg.setText("");
				tvEndResult1.setText("");
				tvEndResult2.setText("");
				
				etQ.requestFocus();
				imm.showSoftInput(etQ, 0);
				break;
			}
		// FOR GET RESULT TOP PART
		case R.id.ivGetResult:
			{
				msg = "";
				endResult = "";
				imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),0);
				
				String strQ = etQ.getText().toString();
				String strB = etB.getText().toString();
				String strR = etR.getText().toString();
				String strM = etM.getText().toString();
				 
				// Any single empty field stops the calculation; for example, with m left blank,
				// only the message and a toast appear.
				if( strQ.equals("") || strB.equals("") || strR.equals("") || strM.equals("") )  
				{
					String strToast = "Please Input Value of q, B, R, m.<br>";
					Toast.makeText(this, Html.fromHtml( strToast ), Toast.LENGTH_LONG).show();
					msg = "Please Input Value of q, B, R, m.";
					endResult = "";
				}
				else
				{
					try {
						// Parsed in order; if strB fails, q already holds its new value, but
						// calcFormula84 is skipped and endResult stays "".
						q = Double.parseDouble(strQ);
						B = Double.parseDouble(strB);
						R2 = Double.parseDouble(strR);
						m = Double.parseDouble(strM);
						calcFormula84();
					} catch (NumberFormatException e) {
						msg = "Please Input a Number, not only a sign or a point.";
					}
				}
				
				// msg goes through Html.fromHtml, so it is shown as HTML rather than as raw text.
				tvResultMsg.setText(Html.fromHtml(msg));
				tvResultMsg.append(" ");
				tvEndResult1.setText(endResult);
				break;
			}//end get result top part 
		}	
	}
	
	
	/**
	 * Uses the q, B, R2 and m fields set just before the call; on bad input it sets only msg,
	 * leaving endResult as the "" that onClick set.
	 */
	private void calcFormula84() 
	{
		// q is not range-checked: a negative q gives the same T as its positive value, and q = 0
		// gives T = 0.
		if( (m <= 0) || (B <= 0) || (R2 <= 0) )
		{
			msg = "m, B, R equal or less than 0 not allowed.";
		}
		else
		{
			msg = formulaSubject;
			// Evaluated left to right as ((q²·B²)/m)·R²·0.5. For example, q=2, B=3, R=2, m=4 gives
			// 36/4=9, then 9·4=36, then 18, shown as "T = 18.0".
			T = ( (q * q)*(B * B) )/ m * Math.pow(R2, 2) * 0.5;
			
			// Rounds to three decimals: 1.23456 becomes 1234.56, rounds to 1235, and divides back
			// to 1.235.
			T = Math.round( T * 1000.0 )/ 1000.0;

			endResult = "T = " + T;
		}//end else
		
	}//end calcFormula84()

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) 
		{
		case R.id.pref:
			Intent i = new Intent(this, Pref.class);
			startActivity(i);
			break;
		case R.id.mnu_feedback:
			// Create custom dialog object
			final Dialog dlgFeedback = new Dialog(this);
			// Include feedback.xml file
			View vFeedback = getLayoutInflater().inflate(R.layout.feedback, null);
			// Reference etFeedback from feedback.xml file
			final EditText etFeedback = (EditText) vFeedback.findViewById(R.id.etFeedback);
			// Set dialog title
			dlgFeedback.setTitle("Feedback & Suggestions");
			// Set dialogContent from inflated View object
			dlgFeedback.setContentView(vFeedback);
			// The listeners below are attached after show(), but they still take effect because
			// they sit on the same inflated view the dialog displays.
			dlgFeedback.show();
			
			// Ok button
			vFeedback.findViewById(R.id.btOkFeedback).setOnClickListener (new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					dlgFeedback.dismiss();
				}
			});
			
			vFeedback.findViewById(R.id.btSendFeedback).setOnClickListener (new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					Toast.makeText(getBaseContext(), "This Part of App is Under Construction ... " + etFeedback.getText().toString(), Toast.LENGTH_LONG).show();
				}
			});
			
			break;
		case R.id.mnu_help:
			Intent help = new Intent(this, Help.class);
			startActivity(help);
            break;
		case R.id.mnu_exit:
			Intent i_main = new Intent( getApplicationContext(), MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true );
			startActivity(i_main);
			break;
		}
		// Returns true for every item, handled or not.
		return true;
	}//end onOptionsItemSelected

	
}
