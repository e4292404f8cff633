/*
 * Computes the period T = 2π·sqrt(m/k) from the entered m and k, approximating 2π as 6.28318 and
 * rounding to three decimals. onCreate uses formula_id to choose the layout and formula image,
 * then findIds binds the views. onClick dispatches the exit, result, reset and info buttons. On
 * Get Result, onClick resets msg and endResult, parses both fields and calls calcFormula64, which
 * may replace those two strings. onClick then shows them. The options menu gives preferences, a
 * feedback dialog, help and exit.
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

public class Formula64 extends Activity implements OnClickListener {
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	EditText etM, etK;
	TextView tvResultMsg, tvEndResult1, tvEndResult2;

	/**
	 * Shared between onClick, which fills m and k, and calcFormula64, which reads them and stores
	 * the period in T.
	 */
	double m, k, T;
	String endResult = null;
	String formulaSubject, msg;
	InputMethodManager imm;
	private static final int RESULT_CLOSE_ALL = 0;
	int formula_id;
	Typeface tf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// findIds reads tf, so this assignment must stay ahead of the findIds call.
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// A missing or non-numeric formula_id extra makes parseInt throw here, before any view
		// exists.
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
		TextView tvM = (TextView) findViewById(R.id.tvM);
		TextView tvK = (TextView) findViewById(R.id.tvK);
		
		tvM.setTypeface(tf, Typeface.ITALIC);
		tvK.setTypeface(tf, Typeface.ITALIC);
		
		ivFormula = (ImageView) findViewById(R.id.ivFormula);

		etM = (EditText) findViewById(R.id.etM);
		etK = (EditText) findViewById(R.id.etK);

		// Signs and decimal points are accepted, so fragments like "-" or "." pass the key filter
		// and fail only when parsed.
		etM.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etK.setKeyListener(DigitsKeyListener.getInstance(true, true));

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

		String strToast, strM, strK;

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
			// Hiding the keyboard needs a focused view's window token.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

			// Read the Input Values and Convert it to double.
			strM = etM.getText().toString();
			strK = etK.getText().toString();

			// Both fields must be non-empty before parsing. An empty field only produces the
			// prompt, and the stored m, k and T stay unchanged.
			if (!strM.equals("") && !strK.equals("")) {

				try {
					m = Double.parseDouble(strM);
					k = Double.parseDouble(strK);

					calcFormula64();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			} else {
				strToast = "Please Input Value of m, k.<br>";

				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG)
						.show();

				msg = "Please Input Value of m, k.";

				endResult = "";
			}

			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			tvEndResult1.setText(endResult);

			break;
		case R.id.ivReset:
			etM.setText("");
			etK.setText("");

			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");

			etM.requestFocus();
			// Focus returns to the first input with the keyboard shown, ready for new values.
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

	private void calcFormula64() {

		// m and k are both required to be positive. This also prevents division by zero and the
		// square root of a negative ratio.
		if (m <= 0 || k <= 0) {
			msg = "m and k equal or less than 0 not allowed.";

		} else {
			msg = formulaSubject;

			// Formula is T = 2 pi sqrt(m / k), with 2 pi approximated.
			T = 6.28318 * Math.sqrt(m / k);
			// 12.56636·1000 = 12566.36, which rounds to 12566, so T = 12.566.
			T = Math.round(T * 1000.0) / 1000.0; // Rounding of to 3-Decimal.

			endResult = "T = " + T;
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

		// Every selection, including unknown items, reports the event as handled.
		return true;
	}

}
