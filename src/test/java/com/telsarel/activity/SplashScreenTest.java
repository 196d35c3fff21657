/*
 * Launches the app the way the launcher does and checks the splash screen: its title text, its
 * fullscreen window, the background sync it starts, and the timed hand-off to EiraHome. A second
 * test removes the active network first and expects no service start and no alarm.
 */
package com.telsarel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.telsarel.MayurGeminus.EiraHome;
import com.telsarel.updateNotifiction.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts the app as the launcher does: the activity that the manifest names MAIN / LAUNCHER. */
	private Activity launch() throws Exception {
		// The launch intent is resolved through the package manager, so the test covers whatever
		// activity the manifest marks for launch rather than a class named here.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> splash = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(splash, launcher).setup().get();
	}

	@Test
	public void launcherShowsSplashStartsHourlySyncAndOpensHomeAfterThreeSeconds() throws Exception {
		long start = System.currentTimeMillis();
		Activity splash = launch();

		// The content view's first child is expected to be a TextView holding the title.
		TextView content = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Mayur Geminus", content.getText().toString());
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// An interval of 3600000 ms is one hour, and RTC_WAKEUP lets the alarm wake the device.
		assertEquals(3600000, alarm.getIntervalMs());
		assertEquals(NotificationService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		Intent next = null;
		// The hand-off is measured against the wall clock, so the test uses real sleeps. The 15 s
		// cap stops a stuck splash from blocking the run; in that case next stays null and the
		// checks below fail.
		while (next == null && System.currentTimeMillis() - start < 15000) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		// At least 3000 ms must have passed since just before launch, so a hand-off that comes too
		// early fails.
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertTrue(splash.isFinishing());
		assertEquals(EiraHome.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void offlineLaunchSchedulesNothing() throws Exception {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		launch();

		assertNull(shadowOf(app).getNextStartedService());
		assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
	}
}
