package com.calvilio.physicsformulas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.DigitsKeyListener;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Calculator screen for x = r · sin(phase). Its layout and formula image are both chosen by the
 * formula_id extra.
 */
public class Formula62 extends Activity implements View.OnClickListener {

	final private static int RESULT_CLOSE_ALL = 0;

	Typeface tf;

	int formula_id;
	String formulaSubject;
	
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	EditText etR, etPhase;
	TextView tvResultMsg;
	TextView tvEndResult1, tvEndResult2;
	InputMethodManager imm;

	double r, phase, x;
	String msg, endResult = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before findIds, which applies this font to the labels.
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");			// Calling function "createFromAsset" associated with the "Typeface.class" to setup/select a custom font //
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);		// Used to Show and Hide Keyboard //

		// The extra must hold a decimal integer string. If it is missing or not numeric, parseInt
		// throws and the activity does not start.
		formula_id = Integer.parseInt(getIntent().getStringExtra("formula_id"));
		formulaSubject = getIntent().getStringExtra("formula_subject");

		// The layout must be set before findIds, which looks up views in it.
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
		TextView tvR = (TextView) findViewById(R.id.tvR);
		TextView tvPhase = (TextView) findViewById(R.id.tvPhase);
		
		tvR.setTypeface(tf, Typeface.ITALIC);
		tvPhase.setTypeface(tf, Typeface.ITALIC);

		ivFormula = (ImageView) findViewById(R.id.ivFormula);

		etR = (EditText) findViewById(R.id.etR);
		etPhase = (EditText) findViewById(R.id.etPhase);
		etR.setKeyListener(DigitsKeyListener.getInstance(true, true));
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

		switch (v.getId()) {
		
		case R.id.ivExit:		
			// In order to finish all running activities and close the app		
			Intent i_main = new Intent(getApplicationContext(), MainActivity.class);	// Initialising the main intent to launch app with first activity
			// CLEAR_TOP finishes every activity above an existing MainActivity in the task, this
			// one included, and hands MainActivity the EXIT extra.
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;

		case R.id.ivGetResult:
			msg = "";        // (Must be here)in order to removes the last formula messages repeatly appeared on the screen for each click button  						
			endResult = ""; // (Must be here)in order to removes the last result of the equation appeared on the screen for each click button
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);	// hide keyboard		
			String strR = etR.getText().toString();
			String strPhase = etPhase.getText().toString();
				
			if (strR.equals("") || strPhase.equals("")){
				// The phase label comes from a string resource and is used in both the toast and
				// the on-screen message.
				String strToast = "Please Input Value of r, "+getString(R.string.phase_vld)+".<br>";
				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();
				msg = "Please Input Value of r, "+getString(R.string.phase_vld)+".";
				endResult = "";
			}
			else{
				// Both fields must parse as doubles. Text such as a lone "-" or "." makes
				// parseDouble throw.
				try {
					r = Double.parseDouble(strR);
					phase = Double.parseDouble(strPhase);
					calcFormula62();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			}

			// The subject goes through Html.fromHtml too, so any markup in it is rendered.
			tvResultMsg.setText(Html.fromHtml(msg));	// render HTML markup such as "14<sup>2</sup>"
			tvResultMsg.append(" ");	// space between result and tvResultMsg 
			tvEndResult1.setText(endResult);

			break;

		case R.id.ivReset:
			etR.setText("");
			etPhase.setText("");
			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			etR.requestFocus();			// set the focus at the begining of the form
			imm.showSoftInput(etR, 0);	// display the keyboard with first edit text
			break;

		case R.id.ivEquationInfo:			
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			// formula_id is passed on as a string, the same form onCreate parses.
			i_equation_info.putExtra("formula_id", ""+formula_id);
			i_equation_info.putExtra("formula_subject", formulaSubject);
			startActivity(i_equation_info);
			break;
		}
	}


	// Calculation
	private void calcFormula62() {

		// Only r is checked. Any phase, negative included, is accepted, so x can be negative.
		if(r<=0.0){
			msg = "r equal or less than 0 not allowed.";		
		}
		else{
			// Calculate: x = r * sin(⍬)
			msg = formulaSubject;
			// Math.sin reads phase in radians. For example, phase = 0.5 gives sin ≈ 0.479426, so
			// with r = 2, x ≈ 0.958851.
			x = r * Math.sin(phase);
			// The (double) cast must come before the division. Math.round returns a long, and long
			// / 1000 would drop the decimals. Example: 0.958851 becomes 959 after scaling and
			// rounding, then 0.959.
			x = (double) Math.round(x * 1000) / 1000;	// 1000 means: 3 digits after point (12.50412245 to 12.504)

			endResult =  "x = "+ x;
		}
	}


	// Meun-1.Menu button
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mnuInflater = getMenuInflater();
		mnuInflater.inflate(R.menu.menu, menu);
		return true;
	}



	// Meun-2.Menu button
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		// Sub Menu - 1. Preferences
		case R.id.pref:
			Intent i = new Intent(this, Pref.class);
			startActivity(i);
			break;
			// Sub Menu - 2. Feedback & Suggestions Dialog
		case R.id.mnu_feedback:
			// dlgFeedback and etFeedback are final so the anonymous listeners below can capture
			// them.
			final Dialog dlgFeedback = new Dialog(this);
			View vFeedback = getLayoutInflater().inflate(R.layout.feedback, null);
			final EditText etFeedback = (EditText) vFeedback.findViewById(R.id.etFeedback);

			dlgFeedback.setTitle("Feedback & Suggestions");
			dlgFeedback.setContentView(vFeedback);
			dlgFeedback.show();

			// Cancel Feedback dialog
			View cancelFeedback = vFeedback.findViewById(R.id.btOkFeedback);
			cancelFeedback.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					dlgFeedback.dismiss();				
				}				
			});

			// Send Feedback (this part is under construction)
			View sendFeedback = vFeedback.findViewById(R.id.btSendFeedback);
			sendFeedback.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {					
					Toast.makeText(getBaseContext(), "This Part of App is Under Construction ... " + etFeedback.getText().toString(), Toast.LENGTH_LONG).show();
				}				
			});
			break;
			// Sub Menu - 3. Help
		case R.id.mnu_help:
			Intent help = new Intent(this, Help.class);
			startActivity(help);
			break;
			// Sub Menu - 4. Exit
		case R.id.mnu_exit:
			// In order to finish all running activities and close the app
			Intent i_main = new Intent(getApplicationContext(), MainActivity.class);	// Initialising the main intent to launch app with first activity
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		}
		// Every item, matched or not, is reported as handled.
		return true;
	}


}
