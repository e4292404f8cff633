/*
 * Shows one formula screen: the inputs r, w and t are read, validated and used to compute x =
 * r·sin(w·t), which is rounded to three decimals. onCreate loads the layout and formula image
 * chosen by formula_id through CmnClass.caseResourceId, then findIds binds the views. A single
 * onClick handles the exit, result, reset and info buttons. Get Result writes msg and endResult,
 * and calcFormula63 may overwrite them; only after that does onClick show them. The options menu
 * opens the preferences, feedback, help and exit actions.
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
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Formula63 extends Activity implements OnClickListener {
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	EditText etR, etW, etT;
	TextView tvResultMsg, tvEndResult1, tvEndResult2;

	/**
	 * Hold the last parsed inputs and the rounded result. Each Get Result click parses all three
	 * inputs again before calcFormula63 reads them.
	 */
	double r, w, t, x;
	String endResult = null;
	String formulaSubject, msg;
	InputMethodManager imm;
	private static final int RESULT_CLOSE_ALL = 0;
	int formula_id;
	Typeface tf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The typeface is created before findIds runs, because findIds applies it to the variable
		// labels.
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The id arrives as a string extra. If it is missing or not numeric, Integer.parseInt
		// throws, so callers must send it as text.
		formula_id = Integer.parseInt(getIntent().getStringExtra("formula_id"));
		formulaSubject = getIntent().getStringExtra("formula_subject");

		setContentView(CmnClass.caseResourceId(formula_id, "layout"));
		setTitle(formulaSubject);

		findIds();

		ivFormula.setImageResource(CmnClass.caseResourceId(formula_id,
				"imageview"));

		ivGetResult.setOnClickListener(this);
		ivReset.setOnClickListener(this);
		ivExit.setOnClickListener(this);
		ivEquationInfo.setOnClickListener(this);

	}

	private void findIds() {
		TextView tvR = (TextView) findViewById(R.id.tvR);
		TextView tvW = (TextView) findViewById(R.id.tvW);
		TextView tvT = (TextView) findViewById(R.id.tvT);
		
		tvR.setTypeface(tf, Typeface.ITALIC);
		tvW.setTypeface(tf, Typeface.ITALIC);
		tvT.setTypeface(tf, Typeface.ITALIC);
		
		ivFormula = (ImageView) findViewById(R.id.ivFormula);

		etR = (EditText) findViewById(R.id.etR);
		etW = (EditText) findViewById(R.id.etW);
		etT = (EditText) findViewById(R.id.etT);

		// Both a sign and a decimal point are allowed. An entry of just "-" or "." therefore gets
		// past the keyboard but fails Double.parseDouble, and onClick catches that.
		etR.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etW.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etT.setKeyListener(DigitsKeyListener.getInstance(true, true));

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

		String strToast, strR, strW, strT;

		switch (v.getId()) {
		case R.id.ivExit:
			Intent i_main = new Intent(getApplicationContext(),
					MainActivity.class);
			// CLEAR_TOP brings an existing MainActivity forward and removes the activities above
			// it. Acting on the EXIT extra is left to MainActivity.
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		case R.id.ivGetResult:

			// Clearing both fields first means an empty endResult is shown whenever validation or
			// parsing fails.
			msg = "";
			endResult = "";
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

			// Read the Input Values and Convert it to double.
			strR = etR.getText().toString();
			strW = etW.getText().toString();
			strT = etT.getText().toString();

			// All three fields must be non-empty. If any is empty, nothing is parsed and the
			// prompt appears both as a toast and in tvResultMsg.
			if (!strR.equals("") && !strW.equals("") && !strT.equals("")) {

				try {
					r = Double.parseDouble(strR);
					w = Double.parseDouble(strW);
					t = Double.parseDouble(strT);

					calcFormula63();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			} else {
				strToast = "Please Input Value of r, "
						+ getString(R.string.w_omg) + ", t.<br>";

				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG)
				.show();

				msg = "Please Input Value of r, "
						+ getString(R.string.w_omega) + ", t.";

				endResult = "";
			}

			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			tvEndResult1.setText(endResult);

			break;
		case R.id.ivReset:
			etR.setText("");
			etW.setText("");
			etT.setText("");

			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");

			etR.requestFocus();
			imm.showSoftInput(etR, 0);
			break;
		case R.id.ivEquationInfo:
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			// formula_id is passed back as a string, the same form this activity reads it in.
			i_equation_info.putExtra("formula_id", "" + formula_id);
			i_equation_info.putExtra("formula_subject", formulaSubject);

			startActivity(i_equation_info);
			break;
		default:

			break;
		}

	}

	private void calcFormula63() {

		// Only r is checked; w and t may be zero or negative. When r is rejected, endResult keeps
		// the empty value set in onClick.
		if (r <= 0) {
			msg = "r equal or less than 0 not allowed.";

		} else {

			msg = formulaSubject;

			//Formula is x = r sin(wt)
			x = r * Math.sin(w * t);
			
			// The value is scaled, rounded to a long and divided by 1000.0 to get a double back:
			// 958.851 rounds to 959, so x = 0.959.
			x = Math.round(x * 1000.0) / 1000.0; //Rounding of Result(X) to 3-Decimal Values.

			endResult = "x = " + x;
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
		// Handle item selection
		switch (item.getItemId()) {
		
		case R.id.pref:
			Intent i = new Intent(this, Pref.class);
			startActivity(i);

			break;
		case R.id.mnu_feedback:
			
			final Dialog dlgFeedback = new Dialog(this);
			View vFeedback = getLayoutInflater().inflate(R.layout.feedback, null);
			final EditText etFeedback = (EditText) vFeedback.findViewById(R.id.etFeedback);
			
			dlgFeedback.setTitle("Feedback & Suggestions");
			dlgFeedback.setContentView(vFeedback);
			dlgFeedback.show();
			
			vFeedback.findViewById(R.id.btOkFeedback).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dlgFeedback.dismiss();
				}
			});
			
			vFeedback.findViewById(R.id.btSendFeedback).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Toast.makeText(getBaseContext(), 
							"This Part of App is Under Construction ... " + etFeedback.getText().toString(), 
							Toast.LENGTH_LONG)
							.show();
					
				}
			});
			
			break;
		case R.id.mnu_help:
			Intent help = new Intent(this, Help.class);
			startActivity(help);

			break;
		case R.id.mnu_exit:
			// exit from app.

			Intent i_main = new Intent(getApplicationContext(), MainActivity.class);

			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);

			break;
		default:
			break;
		}

		// True is returned for every item, unmatched ones included, so the selection always counts
		// as handled.
		return true;
	}

}
