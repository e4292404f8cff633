package com.calvilio.physicsformulas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void launchesFromTheLaunchIntent() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.calvilio.physicsformulas");
		MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals("Physics", home.getTitle().toString());
		home.findViewById(R.id.energy).performClick();
		Intent list = shadowOf(home).getNextStartedActivity();
		assertEquals("7", list.getStringExtra("sub_sub_id"));
	}
}
