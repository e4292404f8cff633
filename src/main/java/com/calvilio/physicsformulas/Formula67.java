/*
 * Reads one number l from a text field, checks it, and shows T = 2 * CmnClass.PI * sqrt(l /
 * CmnClass.g) rounded to three decimals. onCreate takes formula_id and formula_subject from the
 * launching Intent, picks the layout and formula image through CmnClass.caseResourceId, and calls
 * findIds to bind the views. onClick handles exit, get-result, reset and equation-info. Get-result
 * parses into the field l and calls calcFormula67, which sets the shared msg and endResult
 * strings; onClick then displays them. The options menu offers preferences, feedback, help and
 * exit.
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
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Formula67 extends Activity implements OnClickListener {

	private static final int RESULT_CLOSE_ALL = Menu.NONE;

	// Declaration of Instances & Variables
	String msg, endResult = null;
	TextView tvResultMsg, tvEndResult1, tvEndResult2;
	/**
	 * l holds the last parsed input and T the last computed period; both persist between clicks
	 * and are overwritten before use.
	 */
	double l, T;
	EditText etL;
	InputMethodManager imm;
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	int formula_id;
	String formulaSubject;
	Typeface tf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Font Style Assignment
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");

		// Input Manager Instance
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// Values Transfer from Previous Activity
		formula_id = Integer
				.parseInt(getIntent().getStringExtra("formula_id"));
		// formula_id must arrive as a decimal string extra, or Integer.parseInt throws during
		// creation.
		formulaSubject = getIntent().getStringExtra("formula_subject");

		// Setting Layout of the Formula
		setContentView(CmnClass.caseResourceId(formula_id, "layout"));
		// The layout must be set before findIds and tf loaded before that, since findIds searches
		// this layout and applies tf to the label.
		setTitle(formulaSubject);

		// Finding Views by their IDs
		findIds();

		// Setting Image
		ivFormula.setImageResource(CmnClass
				.caseResourceId(formula_id, "imageview"));

		// Listeners Initialization
		ivGetResult.setOnClickListener(this);
		ivReset.setOnClickListener(this);
		ivExit.setOnClickListener(this);
		ivEquationInfo.setOnClickListener(this);

	}

	private void findIds() {
		// Initialization Labels & Their Type Face
		final TextView tvL = (TextView) findViewById(R.id.tvL);
		// This is the only label, so it is the only view given the italic face.
		tvL.setTypeface(tf, Typeface.ITALIC);

		// IVs Initialization
		ivFormula = (ImageView) findViewById(R.id.ivFormula);
		// A signed, decimal key listener lets "-" or "." alone be typed; parseDouble rejects
		// these, and the catch in onClick reports it.
		etL = (EditText) findViewById(R.id.etL);
		// Assigning Key Listeners To Input Edit Texts
		etL.setKeyListener(DigitsKeyListener.getInstance(true, true));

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
		switch (v.getId()) {
		case R.id.ivExit:

			Intent i_main = new Intent(getApplicationContext(),
					MainActivity.class);
			// CLEAR_TOP closes the activities above an existing MainActivity in this task, this
			// one included; EXIT is passed for MainActivity to act on.
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;

		case R.id.ivGetResult:
			// Clearing both strings first means an empty, unparsable or rejected input leaves
			// tvEndResult1 empty.
			msg = "";
			endResult = "";
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			String strL = etL.getText().toString();
			// An empty field stops the calculation: the toast and msg ask for the l_vld value.
			if (strL.equals("")) {
				String strToast = "Please Input Value of "
						+ getString(R.string.l_vld) + ".<br>";
				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG)
						.show();
				msg = "Please Input Value of " + getString(R.string.l_vld)
						+ ".";
				endResult = "";
			} else {
				// If parsing fails, calcFormula67 is skipped and msg holds the number-format
				// message.
				try {
					this.l = Double.parseDouble(strL);
					calcFormula67();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			}
			// Html.fromHtml renders any markup in msg, whether it comes from the l_vld resource or
			// formulaSubject.
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			tvEndResult1.setText(endResult);
			break;

		// Reset clears the input and all outputs, then focuses etL and requests the soft keyboard.
		case R.id.ivReset:
			etL.setText("");
			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			etL.requestFocus();
			imm.showSoftInput(etL, 0);
			break;

		case R.id.ivEquationInfo:
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			// Passed as a string, as onCreate expects when reading it.
			i_equation_info.putExtra("formula_id", "" + formula_id);
			i_equation_info.putExtra("formula_subject", formulaSubject);
			startActivity(i_equation_info);
			break;

		}
	}

	/**
	 * Reads this.l, so onClick must parse it first. Rejection writes only msg; success writes T,
	 * msg and endResult.
	 */
	private void calcFormula67() {
		// Zero and negative lengths are rejected before the square root is taken.
		if (l <= 0) {
			msg = getString(R.string.l_vld) + " " + "equal or less than 0 not allowed.";
		} else {
			msg = formulaSubject;
			T = 2 * CmnClass.PI * Math.sqrt(l / CmnClass.g);
			// Rounds to three decimals: 6.28318 becomes 6283.18, rounds to 6283 and ends as 6.283.
			T = Math.round(T * 1000.0) / 1000.0;
			endResult = "T = " + T + " [S]";
		}
	}

	/**
	 * Returning true shows the menu inflated from R.menu.menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;

	}

	/**
	 * Returns true for every item, matched or not.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.pref:
			Intent i = new Intent(this, Pref.class);
			startActivity(i);
			break;

		case R.id.mnu_feedback:

			// OK dismisses the dialog; Send only shows a toast echoing the typed text and keeps
			// the dialog open.
			final Dialog dlgFeedback = new Dialog(this);
			View vFeedback = getLayoutInflater().inflate(R.layout.feedback,
					null);
			final EditText etFeedback = (EditText) vFeedback
					.findViewById(R.id.etFeedback);

			dlgFeedback.setTitle("Feedback & Suggestions");
			dlgFeedback.setContentView(vFeedback);
			dlgFeedback.show();

			vFeedback.findViewById(R.id.btOkFeedback).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							dlgFeedback.dismiss();
						}
					});

			vFeedback.findViewById(R.id.btSendFeedback).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							Toast.makeText(
									getBaseContext(),
									"This Part of App is Under Construction ... "
											+ etFeedback.getText().toString(),
									Toast.LENGTH_LONG).show();
						}
					});
			break;

		case R.id.mnu_help:
			Intent help = new Intent(this, Help.class);
			startActivity(help);
			break;

		// Same route as the ivExit button.
		case R.id.mnu_exit:
			Intent i_main = new Intent(getApplicationContext(),
					MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		}
		return true;
	}
}
