/*
 * Tests the news list and detail screens against a local HTTP server that serves files from a
 * temporary folder. Each test either stores rows through DBAdapter or builds the detail intent
 * directly. It then checks what the screens show and which intent a tap produces. Further cases
 * check how having no active network, or a link of "0", changes the detail screen.
 */
package com.telsarel.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telsarel.MayurGeminus.EiraHome;
import com.telsarel.MayurGeminus.R;
import com.telsarel.updateNotifiction.DBAdapter;
import com.telsarel.updateNotifiction.UpdateData;

import java.io.File;
import java.nio.file.Files;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private HttpServer server;
	private String site;

	@Before
	public void startServer() throws Exception {
		// The app's own icon is copied in as picture.png, so the server has a real image to
		// return.
		Files.copy(new File("src/main/res/drawable/icon72.png").toPath(), data.getRoot().toPath().resolve("picture.png"));
		// Port 0 lets the server take any free port, and the site URL is built from the port it
		// actually bound.
		server = NewsServer.start(0, data.getRoot());
		site = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stopServer() {
		// stop(0) shuts the server down without waiting for open exchanges.
		server.stop(0);
	}

	private static void store(String id, String name, String thumb, String link) {
		UpdateData d = new UpdateData();
		d.setServerRowId(id);
		d.setUpdateName(name);
		d.setUpdateDescription("About " + name);
		// The date pastes the id into the month field, so it works only for one-digit ids: id 2
		// gives 2014-02-01.
		d.setUpdateDate("2014-0" + id + "-01");
		d.setThumbURL(thumb);
		d.setContentLink("content " + id);
		d.setDownloadURL(link);
		d.setUpdateCount("1");
		new DBAdapter(RuntimeEnvironment.getApplication()).insertnews(id, d);
	}

	private ShowNewsActivity openDetail(String link) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), ShowNewsActivity.class);
		in.putExtra("title", "Site visit");
		in.putExtra("description", "Open on Sunday");
		in.putExtra("lnk", link);
		// The "cont" extra points at the served picture, so the detail screen has a reachable
		// image to load.
		in.putExtra("cont", site + "picture.png");
		return Robolectric.buildActivity(ShowNewsActivity.class, in).setup().get();
	}

	private static void goOffline() {
		// A null active network is the offline state these tests rely on.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	@Test
	public void listShowsStoredNewsAndATapOpensItsDetail() {
		store("1", "Site visit", site + "picture.png", "http://brochure.example/1.pdf");
		// Item 2's thumbnail names a file the server doesn't have, so fetching it fails.
		store("2", "Possession", site + "missing.png", "0");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.list);
		// populateItems lays out the list's rows so that getChildAt can return them.
		shadowOf(list).populateItems();

		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Site visit", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
		assertEquals("2014-02-01", ((TextView) list.getChildAt(1).findViewById(R.id.date)).getText().toString());

		// Tapping row 0 must start ShowNewsActivity with that row's stored fields carried as
		// extras.
		shadowOf(list).performItemClick(0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ShowNewsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("Site visit", detail.getStringExtra("title"));
		assertEquals("About Site visit", detail.getStringExtra("description"));
		assertEquals("http://brochure.example/1.pdf", detail.getStringExtra("lnk"));
		assertEquals("content 1", detail.getStringExtra("cont"));
		// The fetched thumbnail travels as the "imf" extra. For item 2, whose fetch failed, that
		// extra is null.
		assertNotNull((Bitmap) detail.getParcelableExtra("imf"));

		shadowOf(list).performItemClick(1);
		assertNull(shadowOf(main).getNextStartedActivity().getParcelableExtra("imf"));
	}

	@Test
	public void emptyListSaysSoAndGoesHome() {
		// No rows are stored, so the list screen opens with nothing to show.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals("No News Yet..", ShadowToast.getTextOfLatestToast());
		assertEquals(EiraHome.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void detailLoadsItsImageAndOpensItsLink() throws Exception {
		ShowNewsActivity show = openDetail("http://brochure.example/1.pdf");

		assertEquals("Site visit", ((TextView) show.findViewById(R.id.title_tv)).getText().toString());
		assertEquals("Open on Sunday", ((TextView) show.findViewById(R.id.desc_tv)).getText().toString());
		View bar = show.findViewById(R.id.progressBar1);
		// Polls for up to 10 s until the progress bar leaves VISIBLE. Each pass idles the main
		// looper so that results posted by the image load get run.
		for (long end = System.currentTimeMillis() + 10000; bar.getVisibility() == View.VISIBLE
				&& System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.INVISIBLE, bar.getVisibility());
		assertNotNull(((ImageView) show.findViewById(R.id.imgviewnew)).getDrawable());
		// The download button stays visible because the link is not "0".
		assertEquals(View.VISIBLE, show.findViewById(R.id.download).getVisibility());

		show.findViewById(R.id.download).performClick();
		Intent view = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://brochure.example/1.pdf", view.getDataString());
	}

	@Test
	public void detailOfflineLoadsNothingAndOpensNothing() {
		goOffline();
		ShowNewsActivity show = openDetail("http://brochure.example/1.pdf");
		assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
		assertNull(((ImageView) show.findViewById(R.id.imgviewnew)).getDrawable());

		// Clearing the toasts means the next check can only see a toast raised by the click.
		ShadowToast.reset();
		show.findViewById(R.id.download).performClick();
		assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
		// With no active network, the click must not start any viewer.
		assertNull(shadowOf(show).getNextStartedActivity());
	}

	@Test
	public void detailOfALinkZeroHidesTheDownload() {
		ShowNewsActivity show = openDetail("0");

		assertEquals(View.GONE, show.findViewById(R.id.download).getVisibility());
		assertEquals(View.GONE, show.findViewById(R.id.textView3).getVisibility());
	}
}
