package com.calvilio.physicsformulas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests do as a user: start a screen the way the app starts it, type, tap and read.
 */
final class Screens {

	private Screens() {
	}

	/** Starts the Home screen from the launch intent, which also makes the database. */
	static MainActivity home() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.calvilio.physicsformulas");
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** Starts the activity that the manifest resolves for an intent that the app sent. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Intent sent) {
		ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(sent, 0);
		try {
			Class<T> type = (Class<T>) Class.forName(target.activityInfo.name);
			return Robolectric.buildActivity(type, sent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Follows the next activity that this one started. */
	static <T extends Activity> T next(Activity from) {
		return follow(shadowOf(from).getNextStartedActivity());
	}

	/** Opens a topic's list from Home, taps the row of a formula and opens its calculator. */
	static <T extends Activity> T calculator(int formulaId) {
		MainActivity home = home();
		int topic = formulaId <= 69 ? R.id.motion_forces : formulaId <= 73 ? R.id.energy
				: formulaId <= 79 ? R.id.gas_heat : R.id.ele_magnet;
		home.findViewById(topic).performClick();
		FormulaLst list = next(home);
		for (int row = 0; row < list.alHFormulas.size(); row++) {
			if (list.alHFormulas.get(row).get(FormulaLst.KEY_ID).equals("" + formulaId)) {
				list.lvFormulas.performItemClick(null, row, row);
				return next(list);
			}
		}
		throw new AssertionError("no row for formula " + formulaId);
	}

	/** The input fields of a screen, in the order that its layout shows them. */
	static List<EditText> fields(Activity screen) {
		List<EditText> found = new ArrayList<EditText>();
		collect(screen.getWindow().getDecorView(), found);
		return found;
	}

	private static void collect(View view, List<EditText> found) {
		if (view instanceof EditText) {
			found.add((EditText) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}

	/** Types text into a field key by key, as the keyboard would. */
	static void type(Activity screen, EditText field, String text) {
		shadowOf(screen).setCurrentFocus(field);
		KeyCharacterMap keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
		for (KeyEvent key : keys.getEvents(text.toCharArray())) {
			field.dispatchKeyEvent(key);
		}
	}

	/** Types one value into each field, taps Result and reads the result line. */
	static String result(Activity screen, String... values) {
		List<EditText> inputs = fields(screen);
		for (int i = 0; i < values.length; i++) {
			type(screen, inputs.get(i), values[i]);
		}
		screen.findViewById(R.id.ivGetResult).performClick();
		return text(screen, R.id.tvEndResult1);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString().trim();
	}
}
