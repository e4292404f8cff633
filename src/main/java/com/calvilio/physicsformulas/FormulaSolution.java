/*
 * Shows the layout and formula image chosen for the formula_id string extra, which must parse as
 * an int, then toasts that id.
 */
package com.calvilio.physicsformulas;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

public class FormulaSolution extends Activity 
{
	
	int formula_id;
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		formula_id = Integer.parseInt(getIntent().getStringExtra("formula_id"));
		// Must come before findViewById, which only finds ivFormula once this layout is set.
		setContentView( CmnClass.caseResourceId(formula_id, "layout"));
		ImageView ivFormula = (ImageView) this.findViewById(R.id.ivFormula);
		ivFormula.setImageResource( CmnClass.caseResourceId(formula_id, "imageview"));
		Toast.makeText(getBaseContext(), "formula_id: " + formula_id, Toast.LENGTH_LONG).show();
	}
}
