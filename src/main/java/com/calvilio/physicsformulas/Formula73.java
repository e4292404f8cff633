package com.calvilio.physicsformulas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Formula73 extends Activity implements OnClickListener {

	private static final int RESULT_CLOSE_ALL = 0;
	Typeface tf;
	
	/**
	 * Result of the last accepted calculation; read only when endResult is built.
	 */
	double E;
	/**
	 * Reassigned from etI and etW on each result press, immediately before calcFormula73 reads
	 * them.
	 */
	double I, w;
	EditText etI, etW;
	
	String msg;
	String endResult = null;
	TextView tvResultMsg;
	TextView tvEndResult1;
	TextView tvEndResult2;
	ImageView ivFormula;
	ImageView ivGetResult;
	ImageView ivReset;
	ImageView ivExit;
	ImageView ivEquationInfo;
	
	InputMethodManager imm;
	
	int formula_id;
	String formulaSubject;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		tf = Typeface.createFromAsset(getAssets(), "robotoregular.ttf");

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// parseInt throws if the formula_id extra is absent or not a decimal integer, so the
		// caller must always send it as a numeric string.
		formula_id = Integer.parseInt(getIntent().getStringExtra("formula_id"));
		formulaSubject = getIntent().getStringExtra("formula_subject");
		
		// Must come before findIds, whose findViewById calls only see views of the inflated
		// layout.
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
		TextView tvI = (TextView) findViewById(R.id.tvI);
		TextView tvW = (TextView) findViewById(R.id.tvW);
		
		// variable labels are shown in italic
		tvI.setTypeface(tf, Typeface.ITALIC);
		tvW.setTypeface(tf, Typeface.ITALIC);

		ivFormula = (ImageView) findViewById(R.id.ivFormula);
		
		etI = (EditText) findViewById(R.id.etI);
		etW = (EditText) findViewById(R.id.etW);
		// A minus sign and a decimal point are accepted, so "-" or "." alone can be entered;
		// Double.parseDouble rejects those and onClick reports them through its catch.
		etI.setKeyListener(DigitsKeyListener.getInstance(true, true));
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

		switch(v.getId()){
		
		case R.id.ivExit:
			// Clears the activities above an existing MainActivity and hands it the EXIT extra to
			// act on.
			Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true);
			startActivity(i_main);
			break;
		
		case R.id.ivGetResult:
			
			String strI, strW;
			
			msg = "";
			endResult = "";
			
			// Hides the soft keyboard of the focused view before the result is computed and
			// displayed.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			
			// allowing to calculate only when all values are entered.
			strI = etI.getText().toString();
			strW = etW.getText().toString();
			
			// Both fields must be non-empty; otherwise a toast and a prompt are shown and no parse
			// is tried.
			if(!strI.equals("") && !strW.equals(""))
			{
				try {
					I = Double.parseDouble(strI);
					w = Double.parseDouble(strW);
					calcFormula73();
				} catch (NumberFormatException e) {
					msg = "Please Input a Number, not only a sign or a point.";
				}
			}
			else
			{
				// The w label is read from the w_omg string resource, so the toast and message
				// show whatever text that resource holds.
				String strToast = "Please Input Value of I, " + getString(R.string.w_omg) + "." + "<br>";
				Toast.makeText(this, Html.fromHtml(strToast), Toast.LENGTH_LONG).show();
				msg = "Please Input Value of I, " + getString(R.string.w_omg) + ".";
				endResult = "";
			}
			
			tvResultMsg.setText(Html.fromHtml(msg));
			tvResultMsg.append(" ");
			
			// Unlike msg, endResult is set as plain text, since it carries no markup, only E = and
			// the number.
			tvEndResult1.setText(endResult);
			
			break;
			
		case R.id.ivReset:
			
			// Besides the inputs, all three output lines are emptied, including tvEndResult2,
			// which only reset touches here.
			etI.setText("");
			etW.setText("");			
			tvResultMsg.setText("");
			tvEndResult1.setText("");
			tvEndResult2.setText("");
			
			etI.requestFocus();
			//to open the pad to input first value automatically when reset is pressed
			imm.showSoftInput(etI, 0);
			
			break;

		case R.id.ivEquationInfo:
			Intent i_equation_info = new Intent(this, EquationInfo.class);
			i_equation_info.putExtra("formula_id", 
					new StringBuilder("") . append(formula_id).toString() );
			i_equation_info.putExtra("formula_subject", formulaSubject );
			startActivity(i_equation_info);
			
			break;
			
		}
	}

	private void calcFormula73() {
		
		// Zero and negative values are refused with a message naming both inputs, and endResult is
		// left empty.
		if(I<=0 || w<=0){
			msg = "I and " + getString(R.string.w_omg) + " equal or less than 0 not allowed.";
			}
		else{
			msg = formulaSubject;
			// Example: I = 0.5, w = 1.234 gives 0.5 × 1.522756 / 2 = 0.380689; times 1000 that is
			// 380.689, which rounds to 381, so E = 0.381.
			E = I * (w * w) / 2;
			// next 2 lines used for round-off, currently for result upto 3 places after decimal.
			E = Math.round(E * 1000);
			E = (E / 1000);
			endResult = "E = " + E;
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

		switch(item.getItemId()){
		
			case R.id.pref:

				Intent i = new Intent(this, Pref.class);
				startActivity(i);
				
				break;
	
			case R.id.mnu_feedback:
	
				// The feedback view is inflated with no parent and set as the dialog's content;
				// its buttons are wired after show, and the listeners capture the final locals.
				final Dialog dlgFeedback = new Dialog(this);

				LayoutInflater factory = getLayoutInflater();
				View vFeedback = factory.inflate(R.layout.feedback, null);
				final EditText etFeedback = (EditText) vFeedback.findViewById(R.id.etFeedback);
				dlgFeedback.setTitle("Feedback & Suggestions");
				dlgFeedback.setContentView(vFeedback);
				dlgFeedback.show();				
				
				View btOkFeedback = vFeedback.findViewById(R.id.btOkFeedback);
				View btSendFeedback = vFeedback.findViewById(R.id.btSendFeedback);
				
				btOkFeedback.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dlgFeedback.dismiss();
					}
				});
				
				btSendFeedback.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// The toast echoes the typed text and leaves the dialog open.
						Toast.makeText(getBaseContext(), "This Part of App is Under Construction ... " 
								+ etFeedback.getText().toString(), Toast.LENGTH_LONG).show();
					}
				});

				break;
				
			case R.id.mnu_help:
				
				Intent help = new Intent(this, Help.class);
				startActivity(help);
				break;
				
			case R.id.mnu_exit:
				Intent i_main = new Intent(getApplicationContext(), MainActivity.class);
				i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i_main.putExtra("EXIT", true);
				startActivity(i_main);
				
				break;
			}
		
		// Every branch, and any unmatched id, ends in true, marking the selection as consumed.
		return true;
	}
		
}
