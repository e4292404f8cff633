/*
 * Computes distance travelled from initial velocity v0, time t and acceleration a, using s = v0*t
 * + a*t*t/2. onCreate loads the font, picks the layout and the formula image from formula_id
 * through CmnClass, and then calls findIds, which needs both the layout and the font in place.
 * When the result button is pressed, onClick parses the three fields into the shared double
 * fields, calcFormula56 validates t and sets msg and endResult, and onClick displays them. The
 * remaining buttons and menu items clear the inputs, open EquationInfo, Pref or Help, show a
 * feedback dialog, or return to MainActivity with an EXIT extra.
 */
package com.calvilio.physicsformulas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

// s = ut + ( a*(t^2) / 2 )
public class Formula56 extends Activity implements OnClickListener {

	EditText etV0, etT, etA;

	TextView tvResultMsg, tvEndResult1, tvEndResult2;

	String endResult = null;
	String msg;

	Typeface tf;

	InputMethodManager imm;
	ImageView ivGetResult, ivReset, ivExit, ivEquationInfo;
	ImageView ivFormula;

	int formula_id;
	String formulaSubject;

	private static final int RESULT_CLOSE_ALL = 0;

	double v0, a, t;
	double s;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// tf must be loaded before findIds runs, because findIds applies it to the labels.
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		formula_id = Integer.parseInt(getIntent().getStringExtra("formula_id"));
		formulaSubject = getIntent().getStringExtra("formula_subject");

		// The layout comes from the id, so every view id looked up in findIds must exist in that
		// layout.
		setContentView(CmnClass.caseResourceId(formula_id, "layout"));
		setTitle(formulaSubject);

		findIds();
		//Using CmnClass static method
		ivFormula.setImageResource(CmnClass.caseResourceId(formula_id, "imageview"));

		ivGetResult.setOnClickListener(this);
		ivReset.setOnClickListener(this);
		ivExit.setOnClickListener(this);
		ivEquationInfo.setOnClickListener(this);

	}

	private void findIds() {
		//setting the TextViews with font
		TextView tvV0, tvT, tvA;
		tvV0 = (TextView) findViewById(R.id.tvV0);
		tvT = (TextView) findViewById(R.id.tvT);
		tvA = (TextView) findViewById(R.id.tvA);

		// The three symbol labels are shown in italics using the font loaded in onCreate.
		tvV0.setTypeface(tf, Typeface.ITALIC);
		tvT.setTypeface(tf, Typeface.ITALIC);
		tvA.setTypeface(tf, Typeface.ITALIC);

		ivFormula = (ImageView) findViewById(R.id.ivFormula);

		etV0 = (EditText) findViewById(R.id.etV0);
		etT = (EditText) findViewById(R.id.etT);
		etA = (EditText) findViewById(R.id.etA);

		// Accepts a sign and a decimal point. Input such as "-" alone fails parseDouble, and
		// onClick catches that.
		etV0.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etT.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etA.setKeyListener(DigitsKeyListener.getInstance(true, true));

		tvResultMsg = (TextView) findViewById(R.id.tvResultMsg);
		tvEndResult1 = (TextView) findViewById(R.id.tvEndResult1);
		tvEndResult2 = (TextView) findViewById(R.id.tvEndResult2);

		ivGetResult = (ImageView) findViewById(R.id.ivGetResult);
		ivReset = (ImageView) findViewById(R.id.ivReset);
		ivEquationInfo = (ImageView) findViewById(R.id.ivEquationInfo);
		ivExit = (ImageView) findViewById(R.id.ivExit);
	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) {
		case R.id.ivExit:			
			// FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing MainActivity and
			// passes EXIT to it.
			Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		case R.id.ivGetResult:
			// Reset before each calculation so an error never shows alongside an older result.
			msg = "";			
			endResult = "";

			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

			String strV0 = etV0.getText().toString();  
			String strT = etT.getText().toString();
			String strA = etA.getText().toString();

			// All three fields must hold text; otherwise the toast and message list the missing
			// inputs and endResult stays empty.
			if(!strV0.equals("") && !strT.equals("") && !strA.equals("")) {
				try {
					v0 = Double.parseDouble(strV0);
					t = Double.parseDouble(strT);
					a = Double.parseDouble(strA);
					// Runs only after all three values have parsed; a NumberFormatException skips
					// it and sets the number message instead.
					calcFormula56();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			} else {
				String strToast = "Please Input Value of v<sub><small>0</small></sub>, " +
						"t, a.<br>";

				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();

				msg = "Please Input Value of v<sub><small>0</small></sub>, " +
						"t, a.";

				endResult = "";
			}

			// msg may contain subscript markup, so it is parsed as HTML; endResult is shown as
			// plain text.
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			tvEndResult1.setText(endResult);
			break;
		case R.id.ivReset:
			etV0.setText("");
			etT.setText("");
			etA.setText("");

			tvResultMsg.setText("");		
			tvEndResult1.setText("");
			tvEndResult2.setText("");

			// After clearing, focus returns to the first input and the keyboard is requested for
			// it.
			etV0.requestFocus();
			imm.showSoftInput(etV0, 0);

			break;
		case R.id.ivEquationInfo:
			// calling new activity Equation Info Activity
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			// The id is passed as a String because EquationInfo parses it from getStringExtra.
			i_equation_info.putExtra("formula_id", ""+formula_id);
			i_equation_info.putExtra("formula_subject", formulaSubject);
			startActivity(i_equation_info);
			break;
		default:
			break;
		}
	}

	//  calculate Formula
	private void calcFormula56() 
	{
		// s = ut + ( a*(t^2) / 2 )
		if(t < 0) {
			msg =  "t less than 0 not allowed.";
		} else {
			msg = "Distance in advance";

			s = v0 * t + (a * (t * t)) / 2;
			// Rounds to three decimals: 10.12345 becomes 10123.45, Math.round gives 10123, and the
			// result is 10.123.
			s = Math.round(s * 1000.0) / 1000.0;

			endResult = "S = " + s;		
		}
	}

	// menu methods	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);

		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Returns true after any item, whether or not a case matched.
		switch(item.getItemId())
		{

		case R.id.pref:
			Intent i = new Intent(this, Pref.class);
			startActivity(i);
			break;
		case R.id.mnu_feedback:
			final Dialog dlgFeedback = new Dialog(this);

			LayoutInflater inFeedback = getLayoutInflater();
			View vFeedback = inFeedback.inflate(R.layout.feedback, null);

			final EditText etFeedback = (EditText) vFeedback.findViewById(R.id.etFeedback);

			dlgFeedback.setTitle("Feedback & Suggestions");

			dlgFeedback.setContentView(vFeedback);
			dlgFeedback.show();

			// OK closes the dialog; Send below only shows a toast with the entered text.
			vFeedback.findViewById(R.id.btOkFeedback)
			.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dlgFeedback.dismiss();
				}
			});

			vFeedback.findViewById(R.id.btSendFeedback)
			.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Toast.makeText(getBaseContext()
							, "This Part of App is Under Construction ... " + etFeedback.getText().toString()
							, Toast.LENGTH_LONG).show();
				}
			});

			break;
		case R.id.mnu_help:
			Intent help = new Intent(this, Help.class);
			startActivity(help);
			break;
		case R.id.mnu_exit:
			// Same return to MainActivity as the exit button.
			Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		}
		return true;
	}
	//menu methods end
}
