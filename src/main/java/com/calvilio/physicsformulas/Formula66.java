/*
 * Reads three numbers m, x and l from text fields, checks them, and shows F = -(m * CmnClass.g /
 * l) * x rounded to three decimals. onCreate takes formula_id and formula_subject from the
 * launching Intent, uses formula_id to choose the layout and formula image through
 * CmnClass.caseResourceId, then findIds binds the views. onClick handles the four image buttons.
 * Get-result parses into the fields m, x and l and calls calcFormula66, which writes the shared
 * strings msg and endResult; onClick then renders them. The options menu offers preferences, a
 * feedback dialog, help and exit.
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

public class Formula66 extends Activity implements OnClickListener {

	private static final int RESULT_CLOSE_ALL = Menu.NONE;

	// Declaration of Instances & Variables
	String msg, endResult = null;
	TextView tvResultMsg, tvEndResult1, tvEndResult2;
	/**
	 * m, x and l hold the inputs from the last successful parse and F the last computed value;
	 * they persist between clicks and are overwritten before each use.
	 */
	double m, x, l, F;
	EditText etM, etX, etL;
	InputMethodManager imm;
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	/**
	 * Comes from the launching Intent, selects the layout and image resources, and is passed on to
	 * EquationInfo.
	 */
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
		// The caller must supply formula_id as a decimal string; otherwise Integer.parseInt throws
		// and creation fails.
		formulaSubject = getIntent().getStringExtra("formula_subject");

		// Setting Layout of the Formula
		setContentView(CmnClass.caseResourceId(formula_id, "layout"));
		// The layout is set before findIds, and tf is loaded earlier still, because findIds looks
		// views up in this layout and applies tf to the labels.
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
		final TextView tvM = (TextView) findViewById(R.id.tvM);
		final TextView tvX = (TextView) findViewById(R.id.tvX);
		final TextView tvL = (TextView) findViewById(R.id.tvL);

		tvM.setTypeface(tf, Typeface.ITALIC);
		tvX.setTypeface(tf, Typeface.ITALIC);
		tvL.setTypeface(tf, Typeface.ITALIC);

		// IVs Initialization
		ivFormula = (ImageView) findViewById(R.id.ivFormula);
		etM = (EditText) findViewById(R.id.etM);
		etX = (EditText) findViewById(R.id.etX);
		etL = (EditText) findViewById(R.id.etL);

		// Assigning Key Listeners To Input Edit Texts
		etM.setKeyListener(DigitsKeyListener.getInstance(true, true));
		// getInstance(true, true) accepts a sign and a decimal point besides digits, so a field
		// can hold just "-" or "."; parseDouble rejects these, and onClick catches that case.
		etX.setKeyListener(DigitsKeyListener.getInstance(true, true));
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
		// CLEAR_TOP brings an existing MainActivity in this task forward and closes the activities
		// above it, this one included; the EXIT extra is left for MainActivity to handle.
		case R.id.ivExit:

			Intent i_main = new Intent(getApplicationContext(),
					MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;

		case R.id.ivGetResult:
			// Both strings are cleared first, so an empty field, a failed parse or a rejected
			// value leaves tvEndResult1 blank instead of showing an earlier result.
			msg = "";
			endResult = "";
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			String strM = etM.getText().toString();
			String strX = etX.getText().toString();
			String strL = etL.getText().toString();
			// If any field is empty, no calculation runs: a toast and msg both ask for all three
			// values, and endResult stays empty.
			if (strM.equals("") || strX.equals("") || strL.equals("")) {
				String strToast = "Please Input Value of m, x, "
						+ getString(R.string.l_vld) + ".<br>";
				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG)
						.show();
				msg = "Please Input Value of m, x, " + getString(R.string.l_vld)
						+ ".";
				endResult = "";
			} else {
				// A parse error in any field jumps to the catch before calcFormula66 runs, so some
				// fields may be updated, but no result is produced.
				try {
					this.m = Double.parseDouble(strM);
					this.x = Double.parseDouble(strX);
					this.l = Double.parseDouble(strL);
					calcFormula66();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			}
			// msg goes through Html.fromHtml, so markup from the l_vld resource or formulaSubject
			// is rendered instead of being shown as tags.
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			tvEndResult1.setText(endResult);
			break;

		// Reset empties every input and output, then focuses etM and asks for the soft keyboard so
		// typing can start at once.
		case R.id.ivReset:
			etM.setText("");
			etX.setText("");
			etL.setText("");
			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			etM.requestFocus();
			imm.showSoftInput(etM, 0);
			break;

		case R.id.ivEquationInfo:
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			// Sent as a string, matching how onCreate reads formula_id with getStringExtra.
			i_equation_info.putExtra("formula_id", "" + formula_id);
			i_equation_info.putExtra("formula_subject", formulaSubject);
			startActivity(i_equation_info);
			break;

		}
	}

	/**
	 * Reads this.m, this.x and this.l, so onClick must assign them before calling. On success it
	 * writes F, msg and endResult; on rejection it writes only msg.
	 */
	private void calcFormula66() {
		// Rejecting l <= 0 also keeps the division by l below from dividing by zero; x is not
		// checked and may be zero or negative.
		if (l <= 0 || m <= 0) {
			msg = "m and " + getString(R.string.l_vld)
					+ " equal or less than 0 not allowed.";
		} else {
			msg = formulaSubject;
			F = -1 * (m * CmnClass.g / l) * x;
			// Rounds to three decimals: 1.23456 becomes 1234.56, rounds to 1235 and divides back
			// to 1.235.
			F = Math.round(F * 1000.0) / 1000.0;
			endResult = "F = " + F + " [N]";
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
	 * Returns true for every item, including ids that no case matches.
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

			// OK dismisses the dialog; Send shows a toast with the typed text and leaves the
			// dialog open.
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

		// Same route as the ivExit button in onClick.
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
