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
 * Calculator screen for T = 1 / f. Its layout and formula image are both chosen by the formula_id
 * extra.
 */
public class Formula61 extends Activity implements View.OnClickListener {

	final private static int RESULT_CLOSE_ALL = 0;

	Typeface tf;

	int formula_id;
	String formulaSubject;
	
	ImageView ivFormula, ivGetResult, ivReset, ivEquationInfo, ivExit;
	EditText etF;
	TextView tvResultMsg;
	TextView tvEndResult1, tvEndResult2;
	InputMethodManager imm;

	double f, T;
	String msg, endResult = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before findIds, which applies this font to the label.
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
		TextView tvF = (TextView) findViewById(R.id.tvF);
		
		tvF.setTypeface(tf, Typeface.ITALIC);

		ivFormula = (ImageView) findViewById(R.id.ivFormula);

		etF = (EditText) findViewById(R.id.etF);
		etF.setKeyListener(DigitsKeyListener.getInstance(true, true));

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
			String strF = etF.getText().toString();
				
			if (strF.equals("")){
				String strToast = "Please Input Value of f.<br>";
				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();
				msg = "Please Input Value of f.";
				endResult = "";
			}
			else{
				// The field must parse as a double. Text such as a lone "-" or "." makes
				// parseDouble throw.
				try {
					f = Double.parseDouble(strF);
					calcFormula61();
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
			etF.setText("");
			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			etF.requestFocus();			// set the focus at the begining of the form
			imm.showSoftInput(etF, 0);	// display the keyboard with first edit text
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
	private void calcFormula61() {

		// Only f greater than 0 reaches the division. Zero and negative frequencies are refused
		// here.
		if(f<=0.0){
			msg = "f equal or less than 0 not allowed.";		
		}
		else{
			// Calculate: T = 1 / f
			msg = formulaSubject;
			// The 1 is promoted to double because f is a double, so this is floating-point
			// division. For example, f = 8 gives 0.125.
			T = 1/f;
			// The (double) cast must come before the division. Math.round returns a long, and long
			// / 1000 would drop the decimals. Example: f = 3 gives 0.333333…, which becomes 333
			// after scaling and rounding, then 0.333.
			T = (double) Math.round(T * 1000) / 1000;	// 1000 means: 3 digits after point (12.50412245 to 12.504)

			endResult =  "T = "+ T;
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
