/*
 * Shows the physics home screen, where four topic images each open FormulaLst with a fixed topic
 * id, the shared subject id and a title, while toolbar images and the options menu lead to
 * settings, help, feedback or exit. onCreate sets the layout, prepares and opens the database
 * through DBHelper, wires every clickable view to the single onClick switch, and starts loading an
 * interstitial ad. The interstitial is shown from onReceiveAd once it has loaded, and onDestroy
 * releases the banner and the database. A launch carrying the EXIT extra finishes before any view
 * is looked up or the database is touched.
 */
package com.calvilio.physicsformulas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdView;
import com.google.ads.doubleclick.DfpInterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as both the click listener for all its image buttons and the listener for interstitial ad
 * events, so one instance routes every event through onClick or the AdListener callbacks.
 */
public class MainActivity extends Activity implements OnClickListener,
		AdListener {
	/**
	 * The four topic tiles; each maps to a fixed sub_sub_id in onClick.
	 */
	ImageView motion_forces;
	ImageView energy;
	ImageView gas_heat;
	ImageView ele_magnet;
	private AdView adView1;
	private DfpInterstitialAd interstitialAd;

	ImageView ivHome;
	ImageView ivSettings;
	ImageView ivFeedback;
	ImageView ivHelp;
	ImageView ivExit;
	ListView lvSubject;
	ImageView ivSubjectIcon;
	LinearLayout llDispSubjects;
	ArrayList<HashMap<String, String>> alHSubjects;
	/**
	 * Subject id sent as a string extra to FormulaLst; it is set to 2 in onCreate, so every topic
	 * sends "2".
	 */
	int sub_id;
	String subject;
	/**
	 * Result code checked in onActivityResult and passed back with setResult; its value 0 is the
	 * same as Activity.RESULT_CANCELED, so any result of 0 matches it.
	 */
	private static final int RESULT_CLOSE_ALL = 0;
	String TAG = "MainActivity";
	DBHelper db;
	static final String KEY_SKU = "SKU";
	static final String KEY_SORT = "sort";
	static final String KEY_ID = "_id";
	static final String KEY_PID = "pid";
	static final String KEY_SUBJECT = "lst_subject";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// finish() does not return early, so onCreate returns itself when the EXIT extra is set.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
			return;
		}

		ivHome = (ImageView) findViewById(R.id.ivHome);
		ivSubjectIcon = (ImageView) findViewById(R.id.ivSubjectIcon);
		motion_forces = (ImageView) findViewById(R.id.motion_forces);
		energy = (ImageView) findViewById(R.id.energy);
		gas_heat = (ImageView) findViewById(R.id.gas_heat);
		ele_magnet = (ImageView) findViewById(R.id.ele_magnet);

		sub_id = 2;
		subject = "Physics";
		setTitle(subject);
		// db is assigned before either step, so it is non-null in onDestroy even when creating or
		// opening fails; both failures are only logged and onCreate carries on.
		db = new DBHelper(getBaseContext());

		try {
			db.createDatabase();
		} catch (IOException e) {
			Log.d(TAG, "unable to create database " + e.toString());
		}

		try {
			db.openDatabase();
		} catch (Exception e) {
			Log.d(TAG, "unable to open database " + e.toString());
		}

		ivHome.setOnClickListener(this);
		motion_forces.setOnClickListener(this);
		energy.setOnClickListener(this);
		gas_heat.setOnClickListener(this);
		ele_magnet.setOnClickListener(this);

		ivExit = (ImageView) findViewById(R.id.ivExit);
		ivSettings = (ImageView) findViewById(R.id.ivSettings);
		ivHelp = (ImageView) findViewById(R.id.ivHelp);
		ivFeedback = (ImageView) findViewById(R.id.ivFeedback);
		adView1 = (AdView) findViewById(R.id.ad1);
		// Loading starts here and the ad is shown later by onReceiveAd; the listener is set before
		// loadAd so the load result is delivered to this activity.
		interstitialAd = new DfpInterstitialAd(MainActivity.this,
				"ca-app-pub-0000000000000000/0000000000");
		interstitialAd.setAdListener(MainActivity.this);
		interstitialAd.loadAd(new AdRequest());

		ivExit.setOnClickListener(this);
		ivSettings.setOnClickListener(this);
		ivHelp.setOnClickListener(this);
		ivFeedback.setOnClickListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater infl = getMenuInflater();
		infl.inflate(R.menu.menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.pref:
			Intent i = new Intent(this, Pref.class);
			startActivity(i);
			break;

		case R.id.mnu_feedback:
			// Builds the same feedback dialog as the ivFeedback branch of onClick; etFeedback is
			// final so the send listener can read its text when pressed.
			final Dialog dlgFeedback = new Dialog(this);
			LayoutInflater infFeedback = getLayoutInflater();
			View vFeedback = infFeedback.inflate(R.layout.feedback, null);
			final EditText etFeedback = (EditText) vFeedback
					.findViewById(R.id.etFeedback);
			dlgFeedback.setTitle("Feedback & Suggestions");
			dlgFeedback.setContentView(vFeedback);
			dlgFeedback.show();
			vFeedback.findViewById(R.id.btOkFeedback).setOnClickListener(
					new OnClickListener() {
						public void onClick(View v) {
							dlgFeedback.dismiss();
						}
					});
			vFeedback.findViewById(R.id.btSendFeedback).setOnClickListener(
					new OnClickListener() {
						// Send only shows a toast with the typed text; the dialog stays open until
						// OK is pressed.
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

		case R.id.mnu_exit:
			finish();
			break;
		}
		return true;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivHome:
			// With FLAG_ACTIVITY_CLEAR_TOP, if a MainActivity is already in the task, every
			// activity above it is closed; under the standard launch mode that instance is also
			// finished and created anew, so onCreate runs again.
			Intent i_home = new Intent(this, MainActivity.class);
			i_home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i_home);

			break;
		case R.id.motion_forces:
			// Each topic branch differs only in sub_sub_id and title: 6 for Motion and Forces, 7
			// for Energy, 18 for Gas and Heat, 19 for Electricity and Magnetism; all ids travel as
			// strings, e.g. "" + sub_id gives "2".
			Intent i_formula_lst = new Intent(this, FormulaLst.class);
			i_formula_lst.putExtra("sub_sub_id", "6");
			i_formula_lst.putExtra("sub_id", "" + sub_id);
			i_formula_lst.putExtra("sub_subject", "Motion and Forces");
			startActivity(i_formula_lst);
			break;
		case R.id.energy:
			Intent energy = new Intent(this, FormulaLst.class);
			energy.putExtra("sub_sub_id", "7");
			energy.putExtra("sub_id", "" + sub_id);
			energy.putExtra("sub_subject", "Energy");
			startActivity(energy);
			break;
		case R.id.gas_heat:
			Intent gas_heat = new Intent(this, FormulaLst.class);
			gas_heat.putExtra("sub_sub_id", "18");
			gas_heat.putExtra("sub_id", "" + sub_id);
			gas_heat.putExtra("sub_subject", "Gas and Heat");
			startActivity(gas_heat);
			break;
		case R.id.ele_magnet:
			Intent ele_magnet = new Intent(this, FormulaLst.class);
			ele_magnet.putExtra("sub_sub_id", "19");
			ele_magnet.putExtra("sub_id", "" + sub_id);
			ele_magnet.putExtra("sub_subject", "Electricity and Magnetism");
			startActivity(ele_magnet);
			break;

		case R.id.ivExit:
			finish();
			break;
		case R.id.ivHelp:
			final Dialog dlghelp = new Dialog(this);
			LayoutInflater inf = getLayoutInflater();
			View vHelp = inf.inflate(R.layout.help, null);
			dlghelp.setTitle("Help");
			dlghelp.setContentView(vHelp);
			dlghelp.show();
			// The size is set after show() and is in pixels, so the dialog is 400 by 150 pixels
			// whatever the screen density.
			dlghelp.getWindow().setLayout(400, 150);
			vHelp.findViewById(R.id.btOkHelp).setOnClickListener(
					new OnClickListener() {
						public void onClick(View v) {
							dlghelp.dismiss();
						}
					});
			break;
		case R.id.ivSettings:
			Intent i_settings = new Intent(this, Pref.class);
			startActivity(i_settings);
			break;
		case R.id.ivFeedback:
			// Same feedback dialog as the options menu entry builds.
			final Dialog dlgFeedback = new Dialog(this);
			LayoutInflater infFeedback = getLayoutInflater();
			View vFeedback = infFeedback.inflate(R.layout.feedback, null);
			final EditText etFeedback = (EditText) vFeedback
					.findViewById(R.id.etFeedback);
			dlgFeedback.setTitle("Feedback & Suggestions");
			dlgFeedback.setContentView(vFeedback);
			dlgFeedback.show();
			vFeedback.findViewById(R.id.btOkFeedback).setOnClickListener(
					new OnClickListener() {
						public void onClick(View v) {
							dlgFeedback.dismiss();
						}
					});
			vFeedback.findViewById(R.id.btSendFeedback).setOnClickListener(
					new OnClickListener() {
						public void onClick(View v) {
							Toast.makeText(
									getBaseContext(),
									"This Part of App is Under Construction ... "
											+ etFeedback.getText().toString(),
									Toast.LENGTH_LONG).show();
						}
					});
			break;

		}
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {

		// When the returned code is 0, this activity reports 0 to its own caller and finishes, so
		// a chain of activities started for result can close one after another; other codes go
		// only to the superclass.
		switch (resultCode) {
		case RESULT_CLOSE_ALL:
			setResult(RESULT_CLOSE_ALL);

			finish();
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The other AdListener callbacks are left empty; only onReceiveAd acts.
	 */
	@Override
	public void onDismissScreen(Ad ad) {

	}

	@Override
	public void onFailedToReceiveAd(Ad ad, ErrorCode error) {

	}

	@Override
	public void onLeaveApplication(Ad ad) {

	}

	@Override
	public void onPresentScreen(Ad ad) {

	}

	/**
	 * The reference check keeps any other ad using this listener from calling show(); only the
	 * interstitial is given this listener in onCreate.
	 */
	@Override
	public void onReceiveAd(Ad ad) {
		// Show the interstitial as soon as it has loaded
		if (ad == interstitialAd) {
			interstitialAd.show();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// adView1 is null when onCreate finished early for the EXIT extra, since the lookup never
		// ran; destroy() releases the banner.
		if (adView1 != null) {
			adView1.destroy();
		}
		// db is null when onCreate returned early for the EXIT extra.
		if (db != null) {
			db.close();
		}
	}
}
