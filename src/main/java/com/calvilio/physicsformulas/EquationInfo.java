/*
 * Shows the details of one formula. It reads that formula's database row through DBHelper and
 * fills an image, a list of variable rows and a constants text from the ei_img, ei_vars and
 * ei_conts columns. findIds must run after setContentView and before the cursor is read, because
 * the views it binds are filled during that read. When no row is found, notExist shows a red
 * message instead. Once the database is closed, the "lstEI" preference sets the delay, in
 * milliseconds, before a background thread closes the screen; a value of 0 leaves it open.
 */
package com.calvilio.physicsformulas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EquationInfo extends Activity {

	DBHelper db;
	
	TextView tvEIVars, tvEIVarsDesc, tvEIConsts;
	LinearLayout llVars,	llEI;
	Typeface tf;

	ImageView ivEIImg;
	Typeface tf_var_L;
	Typeface tf_const_g;

	int formula_id;

	String formulaSubject;
	String TAG = "EquationInfo";

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.equation_info);
		
		final ImageView ivSeparator = new ImageView(this);
		ivSeparator.setImageResource(R.drawable.separator);

		AssetManager asstMgr = getAssets();
		tf = Typeface.createFromAsset(asstMgr, "robotoregular.ttf");
		tf_const_g = Typeface.createFromAsset(asstMgr, "CALIBRI.TTF");

		// Callers put the id in as a String (""+formula_id), so it is parsed here; a missing or
		// non-numeric extra makes Integer.parseInt throw NumberFormatException.
		formula_id = Integer.parseInt(getIntent().getStringExtra("formula_id"));
		formulaSubject = getIntent().getStringExtra("formula_subject");
		setTitle(formulaSubject);

		findIds();

		db = new DBHelper(getBaseContext());

		// A failure to open is only logged; getRow below still runs on db.
		try {
			db.openDatabase();
		} catch (Exception e) {
			Log.d(TAG, "unable to open database " + e.toString());
		}

		Cursor c = db.getRow(formula_id);

		if(c.moveToFirst()) {

			// The column only decides whether an image is shown at all; the resource itself is
			// picked from formula_id through CmnClass, not from the column text.
			if(!c.isNull(c.getColumnIndex("ei_img")) 
					&& !c.getString(c.getColumnIndex("ei_img")).equals("")
					&& c.getString(c.getColumnIndex("ei_img")) != "") {
				Log.d(TAG,"ei_img: " +  c.getString(c.getColumnIndex("ei_img")));
				
				//Using CmnClass method caseResourceId
				ivEIImg.setImageResource(CmnClass.caseResourceId(formula_id, "ei_imageview"));
			}

			if(!c.isNull(c.getColumnIndex("ei_vars")) 
					&& !c.getString(c.getColumnIndex("ei_vars")).equals("")
					&& c.getString(c.getColumnIndex("ei_vars")) != "") {
				String strEIVars = c.getString(c.getColumnIndex("ei_vars"));

				// ei_vars holds comma-separated "symbol:description" pairs. For example,
				// "v:velocity,t:time" gives two rows. An item without a colon makes itemVar[1]
				// throw ArrayIndexOutOfBoundsException, and a description cannot itself contain a
				// comma.
				String[] items = strEIVars.split(",");

				LinearLayout[] llVar = new LinearLayout[items.length]; 
				TextView[] tvVars =	new TextView[items.length]; 
				TextView[] tvVarsDesc = new TextView[items.length];

				for(int j = 0; j < items.length; j++){
					Log.d("vars : ", items[j]);

					// Each pass builds a horizontal row with the symbol view and then the
					// description view, and appends it to llVars in the column's order.
					llVar[j] = new LinearLayout(this);
					tvVars[j] = new TextView(this);
					tvVarsDesc[j] = new TextView(this);

					LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					lParams.setMargins(0, 0, 0, 0);
					LinearLayout.LayoutParams lParamsTV = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					lParamsTV.setMargins(0, 0, 0, 0);

					llVar[j].setLayoutParams(lParams);
					llVar[j].setOrientation(LinearLayout.HORIZONTAL);
					llVar[j].setPadding(0, 0, 0, 5);
					llVar[j].setGravity(Gravity.TOP);

					tvVars[j].setLayoutParams(lParamsTV);
					tvVars[j].setTypeface(tf, Typeface.ITALIC);
					tvVars[j].setPadding(0, 0, 0, 0);
					tvVars[j].setGravity(Gravity.TOP);
					tvVars[j].setTextColor(Color.parseColor("#0060FF"));
					tvVars[j].setTextSize(24);

					tvVarsDesc[j].setLayoutParams(lParamsTV);
					tvVarsDesc[j].setPadding(0, 0, 0, 5);
					tvVarsDesc[j].setGravity(Gravity.TOP);
					tvVarsDesc[j].setTextColor(Color.BLACK);
					tvVarsDesc[j].setTextSize(20);

					String itemVar[] = items[j].split(":");
					Log.d("items vars : ", itemVar[0] + ": "+ itemVar[1]);

					// Both parts go through Html.fromHtml so that markup such as sub tags in the
					// stored text is rendered; the ": " separator is appended afterwards as plain
					// text.
					tvVars[j].setText(Html.fromHtml(itemVar[0]));
					tvVars[j].append(": ");
					tvVarsDesc[j].setText(Html.fromHtml(itemVar[1]));
					tvVarsDesc[j].append(" ");

					llVar[j].addView(tvVars[j]);
					llVar[j].addView(tvVarsDesc[j]);
					llVars.addView(llVar[j]);
				}
			}

			if(!c.isNull(c.getColumnIndex("ei_conts")) 
					&& !c.getString(c.getColumnIndex("ei_conts")).equals("")
					&& c.getString(c.getColumnIndex("ei_conts")) != "") {
				Log.d(TAG,"conts: " +  c.getString(c.getColumnIndex("ei_conts")));
				// The constants are drawn in the face loaded from CALIBRI.TTF. The separator is
				// added after any variable rows, so it always follows them.
				String strEIConsts =	c.getString(c.getColumnIndex("ei_conts"));
				tvEIConsts.setTextSize(24);
				tvEIConsts.setTypeface(tf_const_g);
				tvEIConsts.setText(Html.fromHtml(strEIConsts));

				llVars.addView(ivSeparator);
			}
		} else {
			notExist();
		} //end of if main
		// The cursor and the database are closed before the preference is read; nothing after this
		// uses db.
		c.close();
		db.close();

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// The preference is stored as a String and read as milliseconds: "5000" closes the screen
		// after 5 seconds, and "0" skips the timer.
		final int ei_duration_int = Integer.parseInt(prefs.getString("lstEI", "5000"));
		if(ei_duration_int != 0) { //check for auto close option
			// The sleep runs off the UI thread. finish() sits in finally, so the screen still
			// closes if the sleep is interrupted.
			new Thread(new Runnable() {
				public void run() {
					try {
						Thread.sleep(ei_duration_int);

					} catch (InterruptedException e) {
						e.printStackTrace();						
					} finally {
						finish();
					}
				}			
			}).start();
		}

	}// end of onCreate

	/**
	 * Builds the message view in code; llEI must already be bound by findIds.
	 */
	private void notExist() {
		TextView tvNotExist = new TextView(getBaseContext());
		tvNotExist.setText("Record not exist ...");
		tvNotExist.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tvNotExist.setTextColor(Color.RED);
		tvNotExist.setTextSize(25);
		llEI.addView(tvNotExist);
	}

	private void findIds() {
		llEI = (LinearLayout) findViewById(R.id.llEI);
		llVars = (LinearLayout) findViewById(R.id.llVars);
		ivEIImg = (ImageView) findViewById(R.id.ivEIImg);
		tvEIConsts = (TextView) findViewById(R.id.tvEIConsts);
	}

}
