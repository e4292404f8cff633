package com.calvilio.physicsformulas;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Shows the help text, the same layout as the help dialog on the Home screen.
 */
public class Help extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		setTitle("Help");
		findViewById(R.id.btOkHelp).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
