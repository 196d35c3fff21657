/*
 * Exercises NotificationService's sync tasks against a local HTTP server, with the service's
 * endpoint URL fields pointed at that server. Each test writes tab-separated tables into the
 * served folder and runs a task, either directly with run() or through onStartCommand. It then
 * checks the rows DBAdapter holds, the notifications posted and the requests sent. The last test
 * sends connectivity broadcasts and checks that the service and its hourly alarm follow the active
 * network.
 */
package com.telsarel.updateNotifiction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.telsarel.news.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import newsserver.NewsServer;

import org.apache.http.NameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

	private static final String HEADER = "Id\tUpdateName\tUpdateDesc\tUpdateDate\tUpdateContentLink\tThumbURL\tDownloadLink\tUpdateCount\n";

	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private final Application app = RuntimeEnvironment.getApplication();
	private final DBAdapter db = new DBAdapter(app);
	private HttpServer server;
	private NotificationService service;

	@Before
	public void startServerAndService() throws Exception {
		server = NewsServer.start(0, data.getRoot());
		// Port 0 gives a free port. This local String named app hides the Application field for
		// the rest of the method.
		String app = "http://127.0.0.1:" + server.getAddress().getPort() + "/news_update/app/";
		service = Robolectric.buildService(NotificationService.class).create().get();
		service.url_GetAllData = app + "getUpdates.php";
		service.url_NewNews = app + "getNewNews.php";
		service.url_UpdatedNews = app + "getNew_Updated_News.php";
		service.url_GetShareLik = app + "getshareLink.php";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private void serve(String file, String text) throws Exception {
		// Files.write replaces any earlier file of the same name, so a test can change what the
		// server returns between runs.
		Files.write(new File(data.getRoot(), file).toPath(), text.getBytes("UTF-8"));
	}

	private static String item(String id, String name, String count) {
		// Every field is derived from id and name, and count is the last column. The date pastes
		// the id into the day, so id 3 gives 2014-01-03.
		return id + "\t" + name + "\tAbout " + name + "\t2014-01-0" + id + "\thttp://img.example/" + id
				+ ".png\thttp://thumb.example/" + id + ".png\thttp://doc.example/" + id + ".pdf\t" + count + "\n";
	}

	private Notification notification(int id) {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
	}

	@Test
	public void firstSyncStoresEveryItemAndTheShareLinks() throws Exception {
		serve("news.tsv", HEADER + item("1", "Launch", "1") + item("2", "Booking", "1"));
		// The last share-link row holds a blank-padded 0. After the sync, the stored link must be
		// row 2's, not that row's.
		serve("sharelinks.tsv", "id\tshareLink\n1\thttp://share.example/a\n2\thttp://share.example/b\n3\t 0 \n");

		// The stored results appear only after onStartCommand has returned, so the test polls for
		// up to 10 s until both rows and the expected link are in place.
		service.onStartCommand(null, 0, 1);
		for (long end = System.currentTimeMillis() + 10000; (db.getAllRecords().size() < 2
				|| !"http://share.example/b".equals(db.getShareLink())) && System.currentTimeMillis() < end;)
			Thread.sleep(20);

		List<HashMap<String, String>> news = db.getAllRecords();
		assertEquals(2, news.size());
		HashMap<String, String> first = news.get(0);
		assertEquals("Launch", first.get("UpdateName"));
		assertEquals("About Launch", first.get("UpdateDesc"));
		assertEquals("2014-01-01", first.get("UpdateDate"));
		assertEquals("http://img.example/1.png", first.get("UpdateContentLink"));
		assertEquals("http://thumb.example/1.png", first.get("ThumbURL"));
		assertEquals("http://doc.example/1.pdf", first.get("DownloadLink"));
		assertEquals("http://share.example/b", db.getShareLink());
	}

	@Test
	public void newItemIsStoredAndNotified() throws Exception {
		serve("news.tsv", HEADER + item("1", "Launch", "1") + item("2", "Booking", "1"));
		// AllNews seeds items 1 and 2 before the table gains item 3.
		service.new AllNews().run();
		serve("news.tsv", HEADER + item("1", "Launch", "1") + item("2", "Booking", "1") + item("3", "Possession", "1"));

		// NewNews must append only the unseen item 3 and post it under id 1988. The notification's
		// ticker is the item's name, and tapping it opens MainActivity.
		service.new NewNews().run();

		assertEquals(3, db.getAllRecords().size());
		assertEquals("Possession", db.getAllRecords().get(2).get("UpdateName"));
		Notification note = notification(1988);
		assertEquals("Possession", note.tickerText.toString());
		assertEquals(MainActivity.class.getName(), shadowOf(note.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void changedItemOverwritesItsRowAndIsNotified() throws Exception {
		serve("news.tsv", HEADER + item("1", "Launch", "1") + item("2", "Booking", "1"));
		service.new AllNews().run();
		serve("news.tsv", HEADER + item("1", "Launch", "1") + item("2", "Booking open", "2"));
		List<String> requests = new ArrayList<String>();
		// The parser is replaced by one that records each request's params and then makes the real
		// request, so the test can see what UpdatedNews sends.
		service.parser = new JSONParser() {
			@Override
			public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
				requests.add(params.toString());
				return super.makeHttpRequest(url, method, params);
			}
		};

		service.new UpdatedNews().run();

		// UpdatedNews sends one request per stored row, with that row's ID and stored COUNT. Both
		// counts are still 1, as AllNews stored them.
		assertEquals("[[ID=1, COUNT=1], [ID=2, COUNT=1]]", requests.toString());

		List<HashMap<String, String>> news = db.getAllRecords();
		assertEquals(2, news.size());
		assertEquals("Launch", news.get(0).get("UpdateName"));
		assertEquals("Booking open", news.get(1).get("UpdateName"));
		// Row 2's count rises to the server's 2 and is announced under id 1987. Nothing is posted
		// under id 1988.
		assertEquals("2", db.getAllId_Count().get(1).get("COUNT"));
		assertEquals("Booking open", notification(1987).tickerText.toString());
		assertNull(notification(1988));
	}

	@Test
	public void failedSyncLeavesTheDatabase() throws Exception {
		// No table files exist yet, so these runs must leave both tables empty.
		service.new AllNews().run();
		service.new ShareLink().run();
		assertTrue(db.isDatabaseEmpty());
		assertTrue(db.isSharLinkEmpty());

		serve("news.tsv", HEADER + item("1", "Launch", "1"));
		service.new AllNews().run();
		serve("news.tsv", HEADER + item("1", "Launch", "2") + item("2", "Booking", "1"));
		// Stopping the server makes the next requests fail while item 2 and the new count wait
		// unseen.
		server.stop(0);
		service.new NewNews().run();
		service.new UpdatedNews().run();

		// The failed requests leave the single row from the earlier AllNews run with its count
		// still 1.
		assertEquals(1, db.getAllRecords().size());
		assertEquals("1", db.getAllId_Count().get(0).get("COUNT"));
	}

	@Test
	public void connectivityBroadcastStartsOrStopsTheHourlySync() {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		// A connected Wi-Fi NetworkInfo must start the service and schedule an hourly RTC_WAKEUP
		// alarm.
		change.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(change);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(3600000, alarm.getIntervalMs());

		// Wi-Fi drops while mobile data, the active network, stays connected.
		change.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		app.sendBroadcast(change);
		shadowOf(Looper.getMainLooper()).idle();
		// The active network is still connected, so the Wi-Fi drop must neither stop the service
		// nor cancel the alarm.
		assertNull(shadowOf(app).getNextStoppedService());
		assertEquals(3600000, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());

		// With no active network, the same broadcast must stop the service and cancel the alarm.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		app.sendBroadcast(change);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}
}
