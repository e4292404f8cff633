/*
 * Lists the formulas of one sub-subject and opens the one the user picks. onCreate reads the
 * sub_id, sub_sub_id and sub_subject extras and sets the icon from sub_id. setData then fills
 * alHFormulas with one string map per database row for sub_sub_id. MyAdapter renders that same
 * list in a ListView that is added at runtime. A row tap, or a tap on the row's tab image, starts
 * the formula screen through an intent whose action comes from CmnClass.caseIntentFilter, carrying
 * formula_id as a string. An interstitial ad is requested on create and shown as soon as
 * onReceiveAd reports it.
 */
package com.calvilio.physicsformulas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.doubleclick.DfpInterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class FormulaLst extends Activity implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener,View.OnClickListener, AdListener
{
	/**
	 * sub_id only chooses the header icon; sub_sub_id selects which rows setData loads.
	 */
	int sub_id;
	int sub_sub_id;
	String sub_subject;
	ImageView ivHome, ivBack, ivSubjectIcon;
	LinearLayout llDispFormulas;
	
	
    private AdView adView1;
    private DfpInterstitialAd interstitialAd;
    
	ListView lvFormulas;
	
	
	MyAdapter adapFormulas;
	/**
	 * Holds one map per row, keyed by the KEY_* names; the adapter is built on this same list, so
	 * setData must fill it before the adapter is created.
	 */
	ArrayList<HashMap<String,String>> alHFormulas;
	DBHelper db;
	
	String TAG = "FormulaLst";
	/**
	 * Each key is both the cursor column name read in displayRecords and the map key read by
	 * getView and the click handlers.
	 */
	static final String KEY_ID = "_id";
	static final String KEY_PID = "pid";
	static final String KEY_SUBJECT = "lst_subject";
	static final String KEY_SKU = "SKU";
	static final String KEY_SORT = "sort";
	private static final int RESULT_CLOSE_ALL = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.formula_lst);
		ivHome = (ImageView) this.findViewById(R.id.ivHome);
		ivBack = (ImageView) this.findViewById(R.id.ivBack);
		
		ivSubjectIcon = (ImageView) this.findViewById( R.id.ivSubjectIcon);
		
		this.adView1 = (AdView) this.findViewById(R.id.ad1);
		this.interstitialAd = new DfpInterstitialAd(this, "YOUR_AD_UNIT_ID");
		// Registering this activity as the listener is what routes the loaded ad to onReceiveAd,
		// which shows it.
		this.interstitialAd.setAdListener(this);
		
			    // Request a generic ad. If no ad is available, an error code will be
			    // received in onFailedToReceiveAd().
		this.interstitialAd.loadAd(new AdRequest());
		// Both extras must be decimal integer strings; parseInt throws if either is missing, so
		// the caller must send them as strings.
		sub_sub_id = Integer.parseInt(getIntent().getStringExtra("sub_sub_id"));
		sub_id = Integer.parseInt(getIntent().getStringExtra("sub_id"));
		sub_subject = getIntent().getStringExtra("sub_subject");
		setTitle( sub_subject );
		// Only sub_id values 1, 2, 3, 11 and 12 set an icon; any other value keeps the one the
		// layout declares.
		switch(sub_id)
		{
		case 1:
			ivSubjectIcon.setImageResource(R.drawable.math_icon_xml);
			break;
		case 2:
			ivSubjectIcon.setImageResource(R.drawable.physics_icon_xml);
			break;
		case 3:
			ivSubjectIcon.setImageResource(R.drawable.elec_icon_xml);
			break;
		case 11:
			ivSubjectIcon.setImageResource(R.drawable.mech_icon_xml);
			break;
		case 12:
			ivSubjectIcon.setImageResource(R.drawable.matrix_icon_xml);
			break;
		}
		llDispFormulas = (LinearLayout) this.findViewById(R.id.llDispFormulaLst);
		alHFormulas = new ArrayList<HashMap<String,String>>();
		db = new DBHelper(this.getBaseContext());
		// A failure here is only logged, and setData still runs afterwards.
		try 
		{
			db.openDatabase();
		} 
		catch (Exception e) {
			Log.d(TAG, "unable to open database " + e.toString());
			
		}
		
		// Runs before the ListView is added, so the not-exist message, if shown, sits above the
		// empty list in llDispFormulas.
		setData();
		lvFormulas = new ListView(this);
		adapFormulas = new MyAdapter(this);
		lvFormulas.setAdapter(adapFormulas);
		lvFormulas.setPadding(5, 0, 5, 0);
		llDispFormulas.addView(lvFormulas);
		
		lvFormulas.setOnItemClickListener(this);
		lvFormulas.setOnItemLongClickListener(this);
		ivHome.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		ivSubjectIcon.setOnClickListener(this);
		
	}//End FormulaLst onCreate() 
	
	@SuppressLint("NewApi")
	private void setData() 
	{
		// Cleared first, so calling setData again does not duplicate rows.
		alHFormulas.clear();
		Cursor c = db.getSelected( sub_sub_id );
		// moveToFirst returns false for an empty result, which is the only case that shows the
		// not-exist message.
		if( c.moveToFirst() )
		{
			do
			{
				displayRecords( c );
			}while( c.moveToNext() );
		}
		else
		{
			notExist();
		}
		// Safe to close here because every value has already been copied into alHFormulas, and
		// later code reads only the maps.
		c.close();
	}//Method Ends setData()

	/**
	 * Adds a red message view straight into llDispFormulas, outside the list and its adapter.
	 */
	private void notExist() 
	{
		TextView tvNotExist = new TextView(this.getBaseContext());
		tvNotExist.setText("Record not exist ...");
		tvNotExist.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tvNotExist.setTextColor(Color.RED);
		tvNotExist.setTextSize(25);
		
		llDispFormulas.addView(tvNotExist);
	}

	@SuppressLint({ "NewApi", "NewApi" })
	private void displayRecords( Cursor c) 
	{
		HashMap<String, String> map = new HashMap<String, String>();
		
		// Integer columns are turned into strings with "" +, so every map value is a String;
		// readers parse _id back with Integer.parseInt.
		map.put(KEY_ID, "" + c.getInt( c.getColumnIndex(KEY_ID)) );
		map.put(KEY_SUBJECT, c.getString( c.getColumnIndex(KEY_SUBJECT)) );
		map.put(KEY_PID, "" + c.getInt( c.getColumnIndex(KEY_PID)));
		map.put(KEY_SKU, c.getString(c.getColumnIndex(KEY_SKU)));
		map.put(KEY_SORT, c.getString(c.getColumnIndex(KEY_SORT)));
		
		alHFormulas.add(map);
		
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
		switch (item.getItemId()) 
		{
		case R.id.pref:
			Intent i = new Intent(this, Pref.class);
			startActivity(i);
			break;
		case R.id.mnu_feedback:
			// Create custom dialog object
			final Dialog dlgFeedback = new Dialog(this);
			// Include feedback.xml file
			View vFeedback = getLayoutInflater().inflate(R.layout.feedback, null);
			// Reference etFeedback from feedback.xml file
			final EditText etFeedback = (EditText) vFeedback.findViewById(R.id.etFeedback);
			// Set dialog title
			dlgFeedback.setTitle("Feedback & Suggestions");
			// Set dialogContent from inflated View object
			dlgFeedback.setContentView(vFeedback);
			dlgFeedback.show();
			
			// Ok button
			vFeedback.findViewById(R.id.btOkFeedback).setOnClickListener (new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					dlgFeedback.dismiss();
				}
			});
			
			vFeedback.findViewById(R.id.btSendFeedback).setOnClickListener (new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					Toast.makeText(getBaseContext(), "This Part of App is Under Construction ... " + etFeedback.getText().toString(), Toast.LENGTH_LONG).show();
				}
			});
			
			break;
		case R.id.mnu_help:
			Intent help = new Intent(this, Help.class);
			startActivity(help);
            break;
		case R.id.mnu_exit:
			Intent i_main = new Intent( getApplicationContext(), MainActivity.class);
			i_main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i_main.putExtra("EXIT", true );
			startActivity(i_main);
			break;
		}
		return true;
	}//end onOptionsItemSelected
	

	@Override//OnItemClickListener
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		
		// position indexes alHFormulas directly, because the ListView has no header views. Like the
		// row image click, it sends the formula_subject extra, which the formula screen shows.
		int formula_id = Integer.parseInt( alHFormulas.get(position).get(KEY_ID) );
		// caseIntentFilter maps the id to an action string, so the target screen is found by its
		// intent filter and not by its class.
		String FormulaClass = CmnClass.caseIntentFilter(formula_id);
		Intent i_formula_solution = new Intent( FormulaClass );
		// Sent as a string because the formula screens read it with getStringExtra and then
		// parseInt.
		i_formula_solution.putExtra("formula_id", "" + formula_id );
		i_formula_solution.putExtra("formula_subject", alHFormulas.get(position).get(KEY_SUBJECT));
		startActivity( i_formula_solution );
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) 
	{
		String subject = alHFormulas.get(position).get(KEY_SUBJECT);
		
		// Only subjects longer than 15 characters get the dialog: a 16-character subject shows it,
		// and a 15-character one does not.
		if ( ( subject.length() > 15 ) )
		{
			AlertDialog.Builder dlgBigSubject = new AlertDialog.Builder(this);
						
			dlgBigSubject.setMessage( subject );
			dlgBigSubject.setNeutralButton("OK", null );
					
			dlgBigSubject.show();
			// Consumed, so lifting the finger does not also open the formula.
			return true;
		}		
		return false;
	}

	
	
	/**
	 * Binds each map in alHFormulas to a custom_lv_inner row. Each row shows the subject and, when
	 * the subject fits on screen, a tab image that also opens the formula.
	 */
	private class MyAdapter extends ArrayAdapter
	{

		public MyAdapter(Context context) 
		{
			super(context, R.layout.custom_lv_inner, alHFormulas );
			
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View row = convertView;
			
			// convertView is a recycled row, and inflating only when it is null reuses rows while
			// scrolling; so text, image and listener must all be reset on every call.
			if( row == null )
			{
				LayoutInflater inflater = getLayoutInflater();
				row = inflater.inflate ( R.layout.custom_lv_inner, parent, false);				
			}
			
			TextView tvSubject = (TextView) row.findViewById(R.id.tvSubject);
			ImageView ivMyImage = (ImageView) row.findViewById(R.id.myImageView);
			
			final String subject = alHFormulas.get(position).get(KEY_SUBJECT);
			final int formula_id = Integer.parseInt( alHFormulas.get(position).get(KEY_ID) );
			String s = alHFormulas.get(position).get(KEY_SKU);
			
			Log.d("subject : ", subject);
			tvSubject.setText( subject );
			
			// measure with unspecified size to get the natural text width
			tvSubject.measure(0, 0);
			
			float widthTvSubject = tvSubject.getMeasuredWidth();
			float screenWidth = getWindowManager().getDefaultDisplay().getWidth();
			
			// Example: on a 480-pixel-wide display, a subject measuring 300 pixels gives -180, so
			// the tab is shown; one measuring 480 or more gives 0 or above, so the image is
			// cleared.
			if ( widthTvSubject - screenWidth < 0 )
			{
				ivMyImage.setImageResource(R.drawable.blue_tab_xml);
				
			}
			else
			{
				// A recycled row may still hold the tab image of a narrow subject.
				ivMyImage.setImageDrawable(null);
				Log.d("big_subject : ", subject);
			}
			
			
			String FormulaClass = CmnClass.caseIntentFilter(formula_id);
			// A new intent and listener are made on every bind, replacing those of a recycled row,
			// so the tab opens the formula now shown in that row.
			final Intent i_formula_solution = new Intent( FormulaClass );
			
			ivMyImage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					i_formula_solution.putExtra("formula_id", "" + formula_id );
					i_formula_solution.putExtra("formula_subject", subject);
					startActivity(i_formula_solution);
				}
			});
			
			return row;
		}
		
	}//End Class MyAdapter extends ArrayAdapter

	@Override
	public void onClick(View v) 
	{

		switch(v.getId())
		{
		case R.id.ivHome:
			
			// CLEAR_TOP without the EXIT extra returns to an existing MainActivity and closes this
			// screen and any screens above it.
			Intent i_home = new Intent(this, MainActivity.class);
			i_home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i_home);
			break;
		// The subject icon and the back image both just finish this screen, returning to the
		// previous one.
		case R.id.ivSubjectIcon:
			finish();
			break;
		case R.id.ivBack:
			finish();
			break;
		}
		
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	  // RESULT_CLOSE_ALL is 0, the same value as RESULT_CANCELED; such a result passes that code
	  // on to this screen's own caller and then closes it.
	  switch ( resultCode )
	  {
	    case RESULT_CLOSE_ALL:
	    	setResult(RESULT_CLOSE_ALL);
			finish();
	      break;
	  }//end switch

	  super.onActivityResult(requestCode, resultCode, data);
	}//end onActivityResult
	
	
	
	
	/*
	 * Google Ads listener callbacks.
	 */
	 @Override
	    public void onDismissScreen(Ad ad)
	  {
	    }

	    @Override
	   public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error)
	   {
	  }

	    @Override
	  public void onLeaveApplication(Ad ad)
	  {
	    }

	    @Override
	   public void onPresentScreen(Ad ad)
	 {
	    }

	   public void onReceiveAd(Ad ad)
	   {
	   // The check limits show() to the interstitial created in onCreate.
	   if (ad == interstitialAd)
	         {
	             interstitialAd.show();
	         }
	     }

	    @Override
	    protected void onDestroy() 
	    {
	        super.onDestroy();
	       // adView1 is null if the layout has no ad1 view; otherwise the banner is destroyed
	       // along with the screen.
	       if (adView1 != null)
	        {
	          adView1.destroy();
	        }
	    }
	
}//end Class FormulaLst
