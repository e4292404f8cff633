/*
 * Computes pressure P = n·R·T/V from three typed values n, T and V, with R taken from
 * CmnClass.R_GAS. P is shown rounded to three decimals with the unit N/m². onCreate selects layout
 * and formula image from formula_id via CmnClass.caseResourceId, and findIds binds the three
 * inputs and the output views. The result button parses all three fields and calls calcFormula74,
 * which leaves msg and endResult for onClick to render as HTML. Reset, equation info, exit and the
 * options menu follow the same pattern as the other formula activities shown.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Formula74 extends Activity implements OnClickListener {

	private static final int RESULT_CLOSE_ALL = 0;
	Typeface tf;
	
	/**
	 * Last computed pressure, written only by calcFormula74.
	 */
	double P;
	/**
	 * Inputs reassigned from etN, etT and etV on each result press; a parse failure can leave some
	 * of them updated and others not, but calcFormula74 is then skipped.
	 */
	double n, T, V;
	EditText etN, etT, etV;
	
	String msg;
	String endResult = null;
	TextView tvResultMsg;
	TextView tvEndResult1;
	TextView tvEndResult2;
	ImageView ivFormula;
	ImageView ivGetResult;
	ImageView ivReset;
	ImageView ivExit;
	ImageView ivEquationInfo;
	
	InputMethodManager imm;
	
	int formula_id;
	String formulaSubject;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// Throws NumberFormatException if the launching intent lacks formula_id or carries a
		// non-integer string.
		formula_id = Integer.parseInt(getIntent().getStringExtra("formula_id"));
		formulaSubject = getIntent().getStringExtra("formula_subject");
		
		// Set before findIds so that every findViewById lookup there resolves against this layout.
		setContentView(CmnClass.caseResourceId(formula_id, "layout"));

		setTitle(formulaSubject);
		
		findIds();
		
		ivFormula.setImageResource(CmnClass.caseResourceId(formula_id, "imageview"));
		ivGetResult.setOnClickListener(this);
		ivReset.setOnClickListener(this);
		ivExit.setOnClickListener(this);
		ivEquationInfo.setOnClickListener(this);

	}

	private void findIds() {
		TextView tvN = (TextView) findViewById(R.id.tvN);
		TextView tvT = (TextView) findViewById(R.id.tvT);
		TextView tvV = (TextView) findViewById(R.id.tvV);
		
		// variable labels are shown in italic
		tvN.setTypeface(tf, Typeface.ITALIC);
		tvT.setTypeface(tf, Typeface.ITALIC);
		tvV.setTypeface(tf, Typeface.ITALIC);

		ivFormula = (ImageView) findViewById(R.id.ivFormula);
		
		etN = (EditText) findViewById(R.id.etN);
		etT = (EditText) findViewById(R.id.etT);
		etV = (EditText) findViewById(R.id.etV);
		// Each field accepts a sign and a decimal point, so bare "-" or "." entries are possible
		// and end in the catch in onClick.
		etN.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etT.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etV.setKeyListener(DigitsKeyListener.getInstance(true, true));
		
		tvResultMsg = (TextView) findViewById(R.id.tvResultMsg);
		tvEndResult1 = (TextView) findViewById(R.id.tvEndResult1);
		tvEndResult2 = (TextView) findViewById(R.id.tvEndResult2);
		
		ivGetResult = (ImageView) findViewById(R.id.ivGetResult);
		ivReset = (ImageView) findViewById(R.id.ivReset);
		ivEquationInfo = (ImageView) findViewById(R.id.ivEquationInfo);
		ivExit = (ImageView) findViewById(R.id.ivExit);
	}

	@Override
	public void onClick(View v) {

		switch(v.getId()){
		
		case R.id.ivExit:
			// CLEAR_TOP returns to an existing MainActivity and finishes what lies above it; the
			// EXIT extra is for MainActivity to read.
			Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		
		case R.id.ivGetResult:
			
			String strN, strT, strV;
			
			msg = "";
			endResult = "";
			
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			
			// allowing to calculate only when all values are entered.
			strN = etN.getText().toString();
			strT = etT.getText().toString();
			strV = etV.getText().toString();
			
			// All three fields must be filled before any parse; an empty one shows a toast and a
			// prompt and leaves endResult empty.
			if(!strN.equals("") && !strT.equals("") && !strV.equals(""))
			{
				try {
					n = Double.parseDouble(strN);
					T = Double.parseDouble(strT);
					V = Double.parseDouble(strV);
					calcFormula74();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			}
			else
			{
				String strToast = "Please Input Value of n, T, V." + "<br>";
				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();
				msg = "Please Input Value of n, T, V.";
				endResult = "";
			}
			
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			
			// Rendered through Html.fromHtml because the unit in endResult carries superscript
			// markup.
			tvEndResult1.setText(Html.fromHtml(endResult));
			
			break;
			
		case R.id.ivReset:
			
			// Clears all inputs and all three output lines.
			etN.setText("");
			etT.setText("");
			etV.setText("");
			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			
			etN.requestFocus();
			//to open the pad to input first value automatically when reset is pressed
			imm.showSoftInput(etN, 0);
			
			break;

		case R.id.ivEquationInfo:
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			// Passes the id back as a string, matching how onCreate here receives it.
			i_equation_info.putExtra("formula_id", 
					new StringBuilder("") . append(formula_id).toString() );
			i_equation_info.putExtra("formula_subject", formulaSubject );
			startActivity(i_equation_info);
			
			break;
			
		}
	}

	/**
	 * This sets msg and endResult for onClick to show. Rounding: Math.round gives a long, and storing
	 * it in the double P keeps the division by 1000 from dropping decimals. Example: 111355.04464
	 * becomes 111355045, then 111355.045.
	 */
	private void calcFormula74() {
		
		// Requiring V > 0 also keeps the division below from dividing by zero; all three checks
		// reject negatives, which the key listener lets through.
		if(n<=0 || V<=0 || T<=0){
			msg = "n, T, V equal or less than 0 not allowed.";
			}
		else{
			msg = formulaSubject;
			// ideal gas law, gas constant R = 8.31451
			P = ( n * CmnClass.R_GAS * T )/V;
			// next 2 lines used for round-off, currently for result upto 3 places after decimal.
			P = Math.round(P * 1000);
			P = (P / 1000);
			// The unit is appended after the rounded number, so the displayed value keeps at most
			// three decimals.
			endResult = "P = " + P + " [N/m<sup><small>2</small></sup>]";
		}

	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch(item.getItemId()){
		
			case R.id.pref:

				Intent i = new Intent(this, Pref.class);
				startActivity(i);
				
				break;
	
			case R.id.mnu_feedback:
	
				// The dialog content is inflated with no parent; listeners are attached after show
				// and capture the final dialog and text field.
				final Dialog dlgFeedback = new Dialog(this);

				LayoutInflater factory = getLayoutInflater();
				View vFeedback = factory.inflate(R.layout.feedback, null);
				final EditText etFeedback = (EditText) vFeedback.findViewById(R.id.etFeedback);
				dlgFeedback.setTitle("Feedback & Suggestions");
				dlgFeedback.setContentView(vFeedback);
				dlgFeedback.show();				
				
				View btOkFeedback = vFeedback.findViewById(R.id.btOkFeedback);
				View btSendFeedback = vFeedback.findViewById(R.id.btSendFeedback);
				
				btOkFeedback.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dlgFeedback.dismiss();
					}
				});
				
				btSendFeedback.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Echoes the typed text in a long toast without dismissing the dialog.
						Toast.makeText(getBaseContext(), "This Part of App is Under Construction ... " 
								+ etFeedback.getText().toString(), Toast.LENGTH_LONG).show();
					}
				});

				break;
				
			case R.id.mnu_help:
				
				Intent help = new Intent(this, Help.class);
				startActivity(help);
				break;
				
			case R.id.mnu_exit:
				Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
				i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i_main.putExtra("EXIT", true);
				startActivity(i_main);
				
				break;
			}
		
		// Returns true for all items, matched or not.
		return true;
	}
		
}
