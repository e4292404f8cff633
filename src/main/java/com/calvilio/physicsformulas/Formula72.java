/*
 * Computes U_p = k·x²/2 from the two typed values k and x and shows it under the formula picture,
 * rounded to three decimals. onCreate reads formula_id and formula_subject from the launching
 * intent and uses CmnClass.caseResourceId to pick the layout and the formula image. findIds then
 * binds the views, and onClick handles the four image buttons. The result button parses the fields
 * into k and x and calls calcFormula72, then renders the msg and endResult strings it leaves
 * behind as HTML. Reset clears inputs and outputs, and the options menu opens preferences, help or
 * a feedback dialog, or returns to MainActivity.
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

public class Formula72 extends Activity implements OnClickListener {

	private static final int RESULT_CLOSE_ALL = 0;
	Typeface tf;
	
	/**
	 * Holds the last computed result; only calcFormula72 writes it, just before building endResult
	 * from it.
	 */
	double U_p;
	/**
	 * Parsed inputs that keep their values between presses, so calcFormula72 must run only right
	 * after both are reassigned from the fields.
	 */
	double k, x;
	EditText etK, etX;
	
	/**
	 * msg is shown above the result and endResult on the result line; onClick empties both before
	 * each attempt so an earlier answer never lingers after a rejected input.
	 */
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

		// Integer.parseInt throws NumberFormatException when the extra is missing or not a decimal
		// integer, so the launching intent must supply the id in that form.
		formula_id = Integer.parseInt(getIntent().getStringExtra("formula_id"));
		formulaSubject = getIntent().getStringExtra("formula_subject");
		
		// The content view must be set before findIds, because findViewById only finds views in
		// the inflated layout; tf is created earlier because findIds applies it to the labels.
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
		TextView tvK = (TextView) findViewById(R.id.tvK);
		TextView tvX = (TextView) findViewById(R.id.tvX);
		
		// variable labels are shown in italic
		tvK.setTypeface(tf, Typeface.ITALIC);
		tvX.setTypeface(tf, Typeface.ITALIC);

		ivFormula = (ImageView) findViewById(R.id.ivFormula);
		
		etK = (EditText) findViewById(R.id.etK);
		etX = (EditText) findViewById(R.id.etX);
		// getInstance(true, true) permits a minus sign and a decimal point, so entries such as "-"
		// or "." can be typed; these fail Double.parseDouble and land in the catch in onClick,
		// while negative numbers reach calcFormula72 and are refused there.
		etK.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etX.setKeyListener(DigitsKeyListener.getInstance(true, true));
		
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
			// FLAG_ACTIVITY_CLEAR_TOP finishes the activities stacked above an existing
			// MainActivity, this one included; the EXIT extra is left for MainActivity to read.
			Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
			// You can use single flag or combination of flags.
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		
		case R.id.ivGetResult:
			
			String strK, strX;
			
			// Resetting both strings first lets each outcome below (missing field, unparsable
			// number, refused value, success) set only what it needs without stale text showing.
			msg = "";
			endResult = "";
			
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			
			// allowing to calculate only when all values are entered.
			strK = etK.getText().toString();
			strX = etX.getText().toString();
			
			// An empty field skips parsing entirely; if either parse throws, calcFormula72 is not
			// called and endResult stays empty.
			if(!strK.equals("") && !strX.equals(""))
			{
				try {
					k = Double.parseDouble(strK);
					x = Double.parseDouble(strX);
					calcFormula72();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			}
			else
			{
				String strToast = "Please Input Value of k, x." + "<br>";
				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();
				msg = "Please Input Value of k, x.";
				endResult = "";
			}
			
			// Both lines go through Html.fromHtml so the subscript markup in endResult is rendered
			// rather than shown as text.
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			
			tvEndResult1.setText(Html.fromHtml(endResult));
			tvEndResult1.append(" ");
			
			break;
			
		case R.id.ivReset:
			
			// Reset also clears tvEndResult2, which no other path in this class writes.
			etK.setText("");
			etX.setText("");			
			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			
			etK.requestFocus();
			//to open the pad to input first value automatically when reset is pressed
			imm.showSoftInput(etK, 0);
			
			break;

		case R.id.ivEquationInfo:
			// The id goes back out as a string, the same form in which onCreate here receives it,
			// together with the subject.
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			i_equation_info.putExtra("formula_id", 
					new StringBuilder("") . append(formula_id).toString() );
			i_equation_info.putExtra("formula_subject", formulaSubject );
			startActivity(i_equation_info);
			
			break;
			
		}
	}

	/**
	 * This sets msg and endResult for onClick to show. If k or x is at or below 0, endResult stays
	 * empty and the result line is cleared. Math.round returns a long, which goes back
	 * into the double field, so the division by 1000 keeps the decimals. Example: 1.23456
	 * becomes 1235, then 1.235.
	 */
	private void calcFormula72() {
		
		// Zero is refused as well as negatives; negatives can arrive because the key listener
		// accepts a minus sign.
		if(k<=0 || x<=0){
			msg = "k, x equal or less than 0 not allowed.";
			}
		else{
			msg = formulaSubject;
			// Example: k = 200, x = 0.1 gives 200 × 0.010000000000000002 / 2 = 1.0000000000000002,
			// which the rounding below turns into 1.0, so endResult shows U_p: 1.0 with p as a
			// subscript.
			U_p = k * (x * x) / 2;
			// next 2 lines used for round-off, currently for result upto 3 places after decimal.
			U_p = Math.round(U_p * 1000);
			U_p = (U_p / 1000);
			String endResultPart = "U<sub><small>p</small></sub>";
			endResult = endResultPart + ": " + U_p;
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
	
				// Both dialog buttons are looked up in the inflated view after show; their
				// listeners capture dlgFeedback and etFeedback, which is why those locals are
				// final.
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
						
						// Shows a long toast that echoes the typed text; the dialog is not
						// dismissed, so only the OK button closes it.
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
				// You can use single flag or combination of flags.
				i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i_main.putExtra("EXIT", true);
				startActivity(i_main);
				
				break;
			}
		
		// True is returned for every item, including ids that match no case, so each menu
		// selection counts as handled here.
		return true;
	}
		
}
