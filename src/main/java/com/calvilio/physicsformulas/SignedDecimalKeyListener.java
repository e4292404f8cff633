package com.calvilio.physicsformulas;

import android.text.method.DigitsKeyListener;

/**
 * The input filter of the calculator fields: digits, one leading minus sign and one decimal point.
 */
public class SignedDecimalKeyListener {

	public static DigitsKeyListener getInstance() {
		return DigitsKeyListener.getInstance(true, true);
	}
}
