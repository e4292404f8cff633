/*
 * Computes F = −m·CmnClass.g·sin(phase) from the entered m and phase, rounds it to three decimals
 * and appends a [N] unit label. onCreate picks the layout and formula image from the formula_id
 * extra via CmnClass.caseResourceId, and findIds then binds the views. One onClick serves the
 * exit, result, reset and info buttons. On Get Result, onClick clears msg and endResult, parses
 * the inputs and calls calcFormula65, which may set both strings; onClick then displays them. The
 * options menu offers preferences, feedback, help and exit.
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

public class Formula65 extends Activity implements OnClickListener {
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	EditText etM, etPhase;
	TextView tvResultMsg, tvEndResult1, tvEndResult2;

	/**
	 * m and phase are parsed inputs. F keeps the last rounded result until the next successful
	 * calculation overwrites it.
	 */
	double m, phase, F;
	String endResult = null;
	String formulaSubject, msg;
	InputMethodManager imm;
	private static final int RESULT_CLOSE_ALL = 0;
	int formula_id;
	Typeface tf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// findIds applies this typeface to the labels, so it must be created before findIds is
		// called.
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// parseInt throws if the formula_id extra is missing or not a number, so the sender has to
		// supply it as text.
		formula_id = Integer.parseInt(getIntent().getStringExtra("formula_id"));
		formulaSubject = getIntent().getStringExtra("formula_subject");

		setContentView(CmnClass.caseResourceId(formula_id, "layout"));
		setTitle(formulaSubject);

		findIds();

		ivFormula.setImageResource(CmnClass.caseResourceId(formula_id,"imageview"));

		ivGetResult.setOnClickListener(this);
		ivReset.setOnClickListener(this);
		ivExit.setOnClickListener(this);
		ivEquationInfo.setOnClickListener(this);

	}

	private void findIds() {
		TextView tvM = (TextView) findViewById(R.id.tvM); // For Difference of
															// Font Type
		TextView tvPhase = (TextView) findViewById(R.id.tvPhase);

		tvM.setTypeface(tf, Typeface.ITALIC);
		tvPhase.setTypeface(tf, Typeface.ITALIC);

		ivFormula = (ImageView) findViewById(R.id.ivFormula);

		etM = (EditText) findViewById(R.id.etM);
		etPhase = (EditText) findViewById(R.id.etPhase);

		// With sign and decimal enabled, an input of only "-" or "." can be typed but fails
		// Double.parseDouble.
		etM.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etPhase.setKeyListener(DigitsKeyListener.getInstance(true, true));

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

		String strToast, strM, strPhase;

		switch (v.getId()) {
		case R.id.ivExit:
			Intent i_main = new Intent(getApplicationContext(),
					MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		case R.id.ivGetResult:
			msg = "";
			endResult = "";
			// msg and endResult start empty on every click, so a failed parse leaves endResult
			// blank.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

			// Read the Input Values and Convert it to double.
			strM = etM.getText().toString();
			strPhase = etPhase.getText().toString();

			// Both fields must hold text. Otherwise the prompt goes to a toast and to tvResultMsg,
			// and nothing is computed.
			if (!strM.equals("") && !strPhase.equals("")) {

				try {
					m = Double.parseDouble(strM);
					phase = Double.parseDouble(strPhase);

					calcFormula65();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			} else {
				// The toast text is HTML with a trailing break tag, which is why it goes through
				// Html.fromHtml.
				strToast = "Please Input Value of m, "
						+ getString(R.string.phase_vld) + ".<br>";

				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG)
						.show();

				msg = "Please Input Value of m, "
						+ getString(R.string.phase_vld) + ".";

				endResult = "";
			}

			// On success msg is formulaSubject, so the subject is shown through Html.fromHtml like
			// the error texts.
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			tvEndResult1.setText(endResult);

			break;
		case R.id.ivReset:
			etM.setText("");
			etPhase.setText("");

			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");

			etM.requestFocus();
			imm.showSoftInput(etM, 0);
			break;
		case R.id.ivEquationInfo:
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			i_equation_info.putExtra("formula_id", "" + formula_id);
			i_equation_info.putExtra("formula_subject", formulaSubject);
			
			startActivity(i_equation_info);
			break;
		default:

			break;
		}

	}

	private void calcFormula65() {

		// Only m is validated. phase may be any value, including negatives.
		if (m <= 0) {
			msg = "m equal or less than 0 not allowed.";

		} else {
			msg = formulaSubject;
			// Formula for F = -m g sin(theta).
			F = -m * CmnClass.g * Math.sin(phase);
			// Math.round rounds halves toward positive infinity, so negative forces at an exact
			// half round up toward zero after scaling by 1000.
			F = Math.round(F * 1000.0) / 1000.0;

			endResult = "F = " + F + " [N]";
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

		// Returns true for all items, matched or not.
		return true;
	}

}
