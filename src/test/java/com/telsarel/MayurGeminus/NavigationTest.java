/*
 * Drives the plain screens under Robolectric and checks where each button leads. Each check opens
 * a fresh activity, clicks one view, then reads the next started intent and whether the screen
 * finished. Because every navigation finishes its screen, each click in these tests uses a newly
 * opened activity.
 */
package com.telsarel.MayurGeminus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.telsarel.news.MainActivity;
import com.telsarel.updateNotifiction.DBAdapter;
import com.telsarel.updateNotifiction.UpdateData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	private static Activity open(Class<? extends Activity> screen) {
		// setup() runs the activity through create, start and resume, so its views and listeners
		// exist before any click.
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Clicks the view and checks that the screen started target and finished. */
	private static void assertGoes(Activity screen, int button, Class<?> target) {
		screen.findViewById(button).performClick();
		// Class names are compared because the started intent names its component as a string.
		assertEquals(target.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	/**
	 * With an empty database, MainActivity shows a toast, starts EiraHome and finishes while it is
	 * being created, as NewsScreensTest checks. Storing one row keeps MainActivity open, so the
	 * next started intent comes from the clicked button.
	 */
	private static void storeOneNewsItem() {
		UpdateData d = new UpdateData();
		d.setServerRowId("1");
		d.setUpdateName("Title");
		d.setDownloadURL("0");
		new DBAdapter(RuntimeEnvironment.getApplication()).insertnews("1", d);
	}

	@Test
	public void specificationsListTheirItemsInOrder() {
		ListAdapter items = ((ListView) open(Specsfication2.class).findViewById(R.id.list)).getAdapter();

		// Index 9 is the tenth row and index 25 is the last of the 26.
		assertEquals(26, items.getCount());
		assertEquals("24x24 vitrified flooring", ((SpecificationItem) items.getItem(0)).getSpecName());
		assertEquals("'L' shaped Granite kitchen platform with SS sink", ((SpecificationItem) items.getItem(9)).getSpecName());
		assertEquals("SS railings in terrace with glass panels", ((SpecificationItem) items.getItem(25)).getSpecName());
	}

	@Test
	public void specificationsAndAmenitiesReplaceEachOther() {
		assertGoes(open(Specsfication2.class), R.id.ame_b, Specification.class);
		assertGoes(open(Specsfication2.class), R.id.spec_b, Specsfication2.class);
		assertGoes(open(Specification.class), R.id.spec_b, Specsfication2.class);
		// The tab already shown restarts its own screen, so the target can be the same class as
		// the screen clicked.
		assertGoes(open(Specification.class), R.id.ame_b, Specification.class);
	}

	@Test
	public void bottomBarOnEveryScreenStartsItsTargetAndFinishes() {
		storeOneNewsItem();
		// MapLoaction reaches the bar through Enquiry's handling. MainActivity is included too, so
		// all six screens must route the four bar ids the same way.
		Class<?>[] screens = { EiraHome.class, Specsfication2.class, Specification.class, Enquiry.class,
				MapLoaction.class, MainActivity.class };
		for (Class<?> screen : screens) {
			Class<? extends Activity> s = screen.asSubclass(Activity.class);
			assertGoes(open(s), R.id.home_page, EiraHome.class);
			assertGoes(open(s), R.id.ar, ARExperience.class);
			assertGoes(open(s), R.id.enquiry, Enquiry.class);
			assertGoes(open(s), R.id.location, MapLoaction.class);
		}
	}

	@Test
	public void backLeadsHome() {
		storeOneNewsItem();
		// EiraHome is not in this list; only screens expected to lead home on back are checked.
		Class<?>[] screens = { Specsfication2.class, Specification.class, Enquiry.class, MapLoaction.class,
				MainActivity.class };
		for (Class<?> screen : screens) {
			Activity s = open(screen.asSubclass(Activity.class));
			s.onBackPressed();
			assertEquals(EiraHome.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
			assertTrue(s.isFinishing());
		}
	}

	@Test
	public void homeReachesNewsAndSpecifications() {
		assertGoes(open(EiraHome.class), R.id.news, MainActivity.class);
		assertGoes(open(EiraHome.class), R.id.specifications, Specsfication2.class);
	}
}
