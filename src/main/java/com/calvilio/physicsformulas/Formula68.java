/*
 * Reads m, r and w from three text fields, requires all of them to be positive, and shows F = m *
 * r * w * w rounded to three decimals. onCreate takes formula_id and formula_subject from the
 * launching Intent, chooses the layout and image through CmnClass.caseResourceId, then findIds
 * binds the views. onClick handles the four buttons. Get-result parses into the fields m, r and w
 * and calls calcFormula68, which sets the shared strings msg and endResult; onClick then puts
 * those on screen. The options menu gives preferences, feedback, help and exit.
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

public class Formula68 extends Activity implements OnClickListener {

	private static final int RESULT_CLOSE_ALL = Menu.NONE;

	// Declaration of Instances & Variables
	String msg, endResult = null;
	TextView tvResultMsg, tvEndResult1, tvEndResult2;
	/**
	 * m, r and w keep the last parsed inputs and F the last result; each get-result click
	 * overwrites them before they are read.
	 */
	double m, r, w, F;
	EditText etM, etR, etW;
	InputMethodManager imm;
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	/**
	 * Read from the launching Intent; it selects the layout and image resources and is forwarded
	 * to EquationInfo.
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
		// formula_id must be a decimal string extra, or Integer.parseInt throws and the activity
		// fails to start.
		formulaSubject = getIntent().getStringExtra("formula_subject");

		// Setting Layout of the Formula
		setContentView(CmnClass.caseResourceId(formula_id, "layout"));
		// The layout is set before findIds, and tf is loaded before both, because findIds finds
		// views in this layout and sets tf on the three labels.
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
		final TextView tvR = (TextView) findViewById(R.id.tvR);
		final TextView tvW = (TextView) findViewById(R.id.tvW);

		tvM.setTypeface(tf, Typeface.ITALIC);
		tvR.setTypeface(tf, Typeface.ITALIC);
		tvW.setTypeface(tf, Typeface.ITALIC);

		// IVs Initialization
		ivFormula = (ImageView) findViewById(R.id.ivFormula);
		etM = (EditText) findViewById(R.id.etM);
		etR = (EditText) findViewById(R.id.etR);
		etW = (EditText) findViewById(R.id.etW);

		// Assigning Key Listeners To Input Edit Texts
		etM.setKeyListener(DigitsKeyListener.getInstance(true, true));
		// Signed, decimal listeners let a lone "-" or "." be typed; parseDouble throws on it, and
		// the catch in onClick turns that into a message.
		etR.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etW.setKeyListener(DigitsKeyListener.getInstance(true, true));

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
			// CLEAR_TOP closes everything above an existing MainActivity in this task, including
			// this activity; the EXIT extra is left for MainActivity.
			Intent i_main = new Intent(getApplicationContext(),
					MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;

		case R.id.ivGetResult:
			// Clearing msg and endResult first keeps an earlier result from staying on screen when
			// this click fails.
			msg = "";
			endResult = "";
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			String strM = etM.getText().toString();
			String strR = etR.getText().toString();
			String strW = etW.getText().toString();
			// Any empty field stops the calculation; the toast and msg name m, r and the w_omg
			// resource.
			if (strM.equals("") || strR.equals("") || strW.equals("")) {
				String strToast = "Please Input Value of m, r, "
						+ getString(R.string.w_omg) + ".<br>";
				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG)
						.show();
				msg = "Please Input Value of m, r, " + getString(R.string.w_omg)
						+ ".";
				endResult = "";
			} else {
				// A parse error in any field skips calcFormula68; fields parsed before the failure
				// keep their new values.
				try {
					this.m = Double.parseDouble(strM);
					this.r = Double.parseDouble(strR);
					this.w = Double.parseDouble(strW);
					calcFormula68();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			}
			// Html.fromHtml renders markup from the w_omg resource or formulaSubject.
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			tvEndResult1.setText(endResult);
			break;

		// Reset blanks every input and output, then focuses etM and asks for the soft keyboard.
		case R.id.ivReset:
			etM.setText("");
			etR.setText("");
			etW.setText("");
			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			etM.requestFocus();
			imm.showSoftInput(etM, 0);
			break;

		case R.id.ivEquationInfo:
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			// Sent as a string, matching getStringExtra in onCreate.
			i_equation_info.putExtra("formula_id", "" + formula_id);
			i_equation_info.putExtra("formula_subject", formulaSubject);
			startActivity(i_equation_info);
			break;

		}
	}

	/**
	 * Uses this.m, this.r and this.w, so onClick assigns them first. If any is zero or negative,
	 * only msg is set.
	 */
	private void calcFormula68() {
		if (m <= 0 || r <= 0 || w <= 0) {
			msg = "m, r, " + getString(R.string.w_omg)
					+ " equal or less than 0 not allowed.";
		} else {
			msg = formulaSubject;
			// w is squared by multiplying it by itself. Example: m = 2, r = 0.5 and w = 3 give 2 *
			// 0.5 * 9 = 9.0.
			F = m * r * (w * w);
			// Rounds to three decimals: 9.0 stays 9.0, and 2.34567 becomes 2345.67, rounds to 2346
			// and ends as 2.346.
			F = Math.round(F * 1000.0) / 1000.0;
			// No unit is appended, so the example above shows as "F = 9.0".
			endResult = "F = " + F;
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
	 * Returns true for every item, including unmatched ids.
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

			// OK closes the dialog; Send only shows a toast with the typed text and leaves the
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
