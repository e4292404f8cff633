/*
 * Screen that takes n, T and P from three text fields and shows V = n·CmnClass.R_GAS·T/P, rounded
 * to four significant digits. onCreate reads formula_id and formula_subject from the launching
 * Intent, loads the layout and formula image that CmnClass.caseResourceId picks for that id, then
 * calls findIds to bind the views. findIds must run before the listeners are attached, because it
 * fills the view fields they use. Every button goes through onClick. The result button parses the
 * fields into the shared fields n, T and P, lets calcFormula75 set msg and endResult, and then
 * shows both; reset clears inputs and outputs.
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

import java.math.BigDecimal;
import java.math.MathContext;

public class Formula75 extends Activity implements View.OnClickListener {
	/**
	 * msg and endResult pass results from calcFormula75 to onClick: onClick clears both, then
	 * calcFormula75 or an error branch sets them, and onClick renders them as HTML.
	 */
	String msg;
	String endResult=null;
	/**
	 * Parsed inputs and the computed volume are kept as fields, so calcFormula75 reads them
	 * without parameters.
	 */
	double n, T, P, V;
	String formulaSubject;
	int formula_id;
	Typeface tf;
	InputMethodManager imm;

	EditText etN, etT, etP;
	TextView tvResultMsg, tvEndResult1, tvEndResult2;
	ImageView ivGetResult, ivReset, ivEquationInfo, ivExit, ivFormula;
	private final static int RESULT_CLOSE_ALL = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf"); 
		imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
		// The id arrives as a string extra and is parsed to an int, because it selects the layout
		// and the formula image.
		formula_id = Integer.parseInt(getIntent().getStringExtra("formula_id"));
		formulaSubject = getIntent().getStringExtra("formula_subject");
		// setContentView has to come before findIds, since findViewById only finds views in the
		// layout set here.
		setContentView(CmnClass.caseResourceId(formula_id,"layout"));
		setTitle(formulaSubject);
		findIds();		
		ivFormula.setImageResource(CmnClass.caseResourceId(formula_id, "imageview"));
		ivGetResult.setOnClickListener(this);
		ivReset.setOnClickListener(this);
		ivExit.setOnClickListener(this);
		ivEquationInfo.setOnClickListener(this);
	}
	private void findIds() {
		TextView tvN, tvT, tvP;
		tvN = (TextView)findViewById(R.id.tvN);
		tvT = (TextView)findViewById(R.id.tvT);
		tvP = (TextView)findViewById(R.id.tvP);
		tvN.setTypeface(tf, Typeface.ITALIC);
		tvT.setTypeface(tf, Typeface.ITALIC);
		tvP.setTypeface(tf, Typeface.ITALIC);
		ivFormula = (ImageView)findViewById(R.id.ivFormula);
		etN = (EditText)findViewById(R.id.etN);
		etT = (EditText)findViewById(R.id.etT);
		etP = (EditText)findViewById(R.id.etP);
		// getInstance(true, true) accepts a sign and a decimal point as well as digits, so entries
		// like "-" or "." can still reach Double.parseDouble and fail there.
		etN.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etT.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etP.setKeyListener(DigitsKeyListener.getInstance(true, true));
		tvResultMsg = (TextView)findViewById(R.id.tvResultMsg);
		tvEndResult1 = (TextView)findViewById(R.id.tvEndResult1);
		tvEndResult2 = (TextView)findViewById(R.id.tvEndResult2);
		ivGetResult = (ImageView)findViewById(R.id.ivGetResult);
		ivReset = (ImageView)findViewById(R.id.ivReset);
		ivEquationInfo = (ImageView)findViewById(R.id.ivEquationInfo);
		ivExit = (ImageView)findViewById(R.id.ivExit);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivExit:
			Intent i_main;
			i_main = new Intent(getApplicationContext(), MainActivity.class);
			// Clear the activities above MainActivity, so that they are destroyed
			i_main.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		case R.id.ivGetResult:
			// Both strings are cleared on each press, so text from an earlier result never
			// survives a later failed one.
			msg = ""; endResult = "";
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);		
			String strN;
			String strT;
			String strP;
			strN = etN.getText().toString();
			strT = etT.getText().toString();
			strP = etP.getText().toString();
			// If any field is empty, the toast and the result message both report it and no
			// calculation runs.
			if (strN.equals("") || strT.equals("") || strP.equals("")) {
				String strToast = "Please Input Value of n, T, P.<br>";
				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();
				msg = "Please Input Value of n, T, P.";
				endResult = "";
			} else {
				// A lone sign or point passes the key listener but makes parseDouble throw; the
				// catch leaves endResult empty, so only the message is shown.
				try {
					n = Double.parseDouble(strN);
					T = Double.parseDouble(strT);
					P = Double.parseDouble(strP);
					calcFormula75();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			}
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			// endResult carries <sup> markup for the cubic-metre unit, so it is passed through
			// Html.fromHtml.
			tvEndResult1.setText(Html.fromHtml(endResult));
			break;
		case R.id.ivReset:
			etN.setText("");
			etT.setText("");
			etP.setText("");
			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			// After clearing, focus and the soft keyboard return to the n field.
			etN.requestFocus();
			imm.showSoftInput(etN, 0);
			break;
		case R.id.ivEquationInfo:
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			// The id is sent back as a string, the same form in which this activity receives it.
			i_equation_info.putExtra("formula_id", ""+formula_id);
			i_equation_info.putExtra("formula_subject", formulaSubject);
			startActivity(i_equation_info);
			break;
		}
	}
	private void calcFormula75() {
		// Zero or negative inputs are refused before dividing; P = 0 would otherwise divide by
		// zero.
		if (n<=0 || T<=0 || P<=0) {
			msg = "n, T, P equal or less than 0 not allowed.";
		} else {
			msg = formulaSubject;
			V = (n * CmnClass.R_GAS * T) / P;
			// Round the result to 4 significant digits, so that small volumes keep theirs
			V = new BigDecimal(V).round(new MathContext(4)).doubleValue();			
			// Example: V = 0.0246789 becomes 0.02468, where rounding to three decimals would give
			// 0.025. Double's string form prints values below 0.001 in E notation, such as
			// 1.234E-4.
			endResult = "V = " + V + " [m<sup><small>3</small></sup>]";
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent i;
		switch (item.getItemId()) {
		case R.id.pref:
			i = new Intent(this, Pref.class);
			startActivity(i);
			break;
		case R.id.mnu_feedback:
			// A new dialog is built on each selection; its locals are final so the button
			// listeners can use them.
			final Dialog dlgFeedback = new Dialog(this);
			final View vFeedback = getLayoutInflater().inflate(R.layout.feedback,null);
			final EditText etFeedback = (EditText)vFeedback.findViewById(R.id.etFeedback);
			dlgFeedback.setTitle("Feedback & Suggestions");
			dlgFeedback.setContentView(vFeedback);
			dlgFeedback.show();
			vFeedback.findViewById(R.id.btOkFeedback).setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dlgFeedback.dismiss();
						}
				});		
			vFeedback.findViewById(R.id.btSendFeedback).setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Toast.makeText(getBaseContext(),"This Part of App is Under Construction ... " +
									etFeedback.getText().toString(), Toast.LENGTH_LONG).show();
						}
				});		
			break;
		case R.id.mnu_help:
			Intent help = new Intent(this, Help.class);
			startActivity(help);
			break;		
		// Same exit path as the ivExit button in onClick.
		case R.id.mnu_exit:
			Intent i_main;
			i_main = new Intent(getApplicationContext(), MainActivity.class);
			// Clear the activities above MainActivity, so that they are destroyed
			i_main.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		}
		// True is returned for every item, including ids that no case matches.
		return true;
	}
	
}
