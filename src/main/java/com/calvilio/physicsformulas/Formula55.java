/*
 * Computes average acceleration, a = (v2 - v1) / (t2 - t1), from four typed values. onCreate picks
 * the layout and the formula image from formula_id through CmnClass, and then findIds binds the
 * views, so it has to follow setContentView. When the result button is pressed, onClick parses the
 * fields into the shared double fields, calcFormula55 checks the times and sets msg and endResult,
 * and onClick then displays both. The other buttons and menu items clear the inputs, open
 * EquationInfo, Pref or Help, show a feedback dialog, or go back to MainActivity with an EXIT
 * extra.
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

public class Formula55 extends Activity implements OnClickListener {

	ImageView ivFormula;
	EditText etV1, etV2, etT1, etT2;

	TextView tvResultMsg, tvEndResult1, tvEndResult2;

	String endResult = null;
	String msg;

	Typeface tf;

	InputMethodManager imm;
	ImageView ivGetResult, ivReset, ivExit ,ivEquationInfo;

	int formula_id;
	String formulaSubject;

	private static final int RESULT_CLOSE_ALL = 0;

	double v1, v2, t1, t2;
	double a;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		// The id arrives as a String extra. It selects the layout and the image, and it is passed
		// on to EquationInfo.
		formula_id = Integer.parseInt(getIntent().getStringExtra("formula_id"));
		formulaSubject = getIntent().getStringExtra("formula_subject");

		//setting the layout with the current formula
		setContentView(CmnClass.caseResourceId(formula_id, "layout"));
		setTitle(formulaSubject);

		findIds();
		//setting formula image view
		ivFormula.setImageResource(CmnClass.caseResourceId(formula_id, "imageview"));

		ivGetResult.setOnClickListener(this);
		ivReset.setOnClickListener(this);
		ivExit.setOnClickListener(this);
		ivEquationInfo.setOnClickListener(this);				
	}

	private void findIds() {
		ivFormula = (ImageView) findViewById(R.id.ivFormula);

		TextView tvV1 = (TextView) findViewById(R.id.tvV1);
		TextView tvV2 = (TextView) findViewById(R.id.tvV2);
		TextView tvT1 = (TextView) findViewById(R.id.tvT1);
		TextView tvT2 = (TextView) findViewById(R.id.tvT2);

		etV1 = (EditText) findViewById(R.id.etV1);
		etV2 = (EditText) findViewById(R.id.etV2);
		etT1 = (EditText) findViewById(R.id.etT1);
		etT2 = (EditText) findViewById(R.id.etT2);

		//restricing the EditTexts to signed decimal type
		etV1.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etV2.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etT1.setKeyListener(DigitsKeyListener.getInstance(true, true));
		etT2.setKeyListener(DigitsKeyListener.getInstance(true, true));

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
			// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
			// task; the EXIT extra is passed along to it.
			Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		case R.id.ivGetResult:
			// Both strings are reset on each press, so a failed check never leaves the previous
			// result on screen.
			msg = "";		
			endResult = "";

			// The keyboard of the focused view is hidden so the result is not covered.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

			// fetching data from EditTexts
			String strV1 = etV1.getText().toString();  
			String strV2 = etV2.getText().toString();
			String strT1 = etT1.getText().toString();
			String strT2 = etT2.getText().toString();


			// check whether all the EditTexts are not empty
			if(!strV1.equals("") && !strV2.equals("") && !strT1.equals("") && !strT2.equals("") ) {
				// all the fields are set

				// converting fetched data to primitive type
				try {
					v1 = Double.parseDouble(strV1);
					v2 = Double.parseDouble(strV2);
					t1 = Double.parseDouble(strT1);
					t2 = Double.parseDouble(strT2);

					// calling function calcFormula55
					calcFormula55();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}

			} else {
				// can not find result due to empty data
				String strToast = "Please Input Value of v<sub><small>1</small></sub>, " +
						"v<sub><small>2</small></sub>, t<sub><small>1</small></sub>, t<sub><small>2</small></sub>" +
						".<br>";

				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();

				msg = "Please Input Value of v<sub><small>1</small></sub>, " +
						"v<sub><small>2</small></sub>, t<sub><small>1</small></sub>, t<sub><small>2</small></sub>" +
						".";

				endResult = "";
			}

			// msg is parsed as HTML so the subscript markup renders; endResult is plain text.
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			tvEndResult1.setText(endResult);
			break;
		case R.id.ivReset:
			etV1.setText("");
			etV2.setText("");
			etT1.setText("");
			etT2.setText("");

			tvResultMsg.setText("");		
			tvEndResult1.setText("");
			tvEndResult2.setText("");

			// After a reset, focus goes back to the first field and the keyboard is requested for
			// it.
			etV1.requestFocus();

			//forcefully showing the keyboard
			imm.showSoftInput(etV1, 0);

			break;
		case R.id.ivEquationInfo:
			// calling new activity Equation Info Activity
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			// The id is sent as a String because EquationInfo reads it with getStringExtra and
			// parses it.
			i_equation_info.putExtra("formula_id", ""+formula_id);
			i_equation_info.putExtra("formula_subject", formulaSubject);
			startActivity(i_equation_info);
			break;
		default:
			break;
		}
	} //end of onClick method

	//  calculate Formula
	private void calcFormula55() 
	{
		// a=(v2-v1)/(t2-t1)

		if(t1 < 0){
			msg = "t<sub><small>1</small></sub> less than 0 not allowed.";
		} else {

			if(t2 <= t1){
				msg = "t<sub><small>2</small></sub> equal or less than t<sub>1</sub> not allowed.";
			} else {

				msg = "Acceleration";

				a = (v2 - v1) / (t2 - t1);		
				// Rounds to three decimals. For example, 1/3 gives 0.3333…, times 1000 is 333.33,
				// Math.round gives 333, and dividing by 1000.0 gives 0.333.
				a = Math.round(a * 1000.0) / 1000.0;		

				endResult = "a = " + a;		

			}		
		}
	}

	// menu methods	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getMenuInflater();
		// Every formula screen inflates the same menu resource.
		inflater.inflate(R.menu.menu, menu);

		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch(item.getItemId())
		{

		case R.id.pref:
			// calling Pref activity
			Intent i = new Intent(this, Pref.class);
			startActivity(i);
			break;
		case R.id.mnu_feedback:
			// The OK button dismisses the dialog; Send only shows a toast echoing the entered
			// text.
			final Dialog dlgFeedback = new Dialog(this);

			LayoutInflater inFeedback = getLayoutInflater();
			View vFeedback = inFeedback.inflate(R.layout.feedback, null);

			final EditText etFeedback = (EditText) vFeedback.findViewById(R.id.etFeedback);

			dlgFeedback.setTitle("Feedback & Suggestions");

			dlgFeedback.setContentView(vFeedback);
			dlgFeedback.show();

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
			// Same path as the exit button in onClick.
			Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		}
		// Returns true for every item, including ids that no case matches.
		return true;
	}
	//menu methods end
}
