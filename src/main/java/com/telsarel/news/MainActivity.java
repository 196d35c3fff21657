/*
 * Lists stored news records from the local DBAdapter and lets the user open one in
 * ShowNewsActivity, alongside the same four navigation buttons as the other screens. Each record
 * is a map keyed by the KEY_ constants; tapping a row fetches its thumbnail through ImageLoader
 * and passes it, with the row's title, description, link and content URL, as intent extras. When
 * the store is empty the screen shows a toast and moves to EiraHome.
 */
package com.telsarel.news;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telsarel.MayurGeminus.ARExperience;
import com.telsarel.MayurGeminus.EiraHome;
import com.telsarel.MayurGeminus.Enquiry;
import com.telsarel.MayurGeminus.MapLoaction;
import com.telsarel.updateNotifiction.DBAdapter;
import com.telsarel.updateNotifiction.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import ru.truba.touchgallery.R;

public class MainActivity extends Activity implements OnClickListener {

	LazyAdapter adapter;

	DBAdapter db;
	private ProgressDialog pDialog;
	Button home,ar,enquiry,map;

	// JSON parser class
	JSONParser jParser = new JSONParser();

	/**
	 * Keys for each map returned by getAllRecords; the click handler reads description, link,
	 * content URL and thumbnail URL by these names.
	 */
	static final String KEY_DESCRIPTION = "UpdateDesc";
	static final String KEY_DATE = "UpdateDate";
	static final String KEY_TITLE = "UpdateName";
	static final String KEY_ID = "Id";
	static final String KEY_LINK = "DownloadLink";
	static final String KEY_MAINTHUMBURL= "UpdateContentLink";
	static final String KEY_THUMB_URL = "ThumbURL";


	Bitmap b,b1;

	String description;
	ImageLoader loader;

	JSONArray jarray = null;

	ArrayList<HashMap<String, String>> newsList;
	ListView list;


	// url to make request
	static final String URL = "http://news.example/news_update/client/getUpdates.php";

	private static final String TAG_PRODUCTS = "Update";
	private static final String TAG_SUCCESS = "success";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		list=(ListView)findViewById(com.telsarel.MayurGeminus.R.id.list);

		// penaltyLog only logs disk and network access made on the main thread; it does not stop
		// the app, so such work still runs.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
		.detectDiskReads().detectDiskWrites().detectNetwork()
		.penaltyLog().build());

		db = new DBAdapter(getApplicationContext());
		newsList = new ArrayList<HashMap<String, String>>();
		// The empty list made above is replaced by the one the database returns.
		newsList = db.getAllRecords();
		// finish() does not end onCreate; the adapter and buttons below are still set up on the
		// empty list before the activity closes.
		if(newsList.size() <= 0)
		{
			Toast.makeText(MainActivity.this, "No News Yet..", Toast.LENGTH_SHORT).show();
			Intent i= new Intent(MainActivity.this,EiraHome.class);
			startActivity(i);
			finish();

		}
		loader=new ImageLoader(getApplicationContext());
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// getting values from selected ListItem
				HashMap<String, String> map = newsList.get(position);
				String url = map.get(KEY_THUMB_URL);
				Log.d("url","url"+url);
				// b is the tapped row's thumbnail bitmap; it travels to ShowNewsActivity as the
				// "imf" extra.
				b=loader.getBitmap(url);

				// The title is read from the row's TextView rather than the map, so it matches
				// what the adapter displayed.
				String title=((TextView)view.findViewById(com.telsarel.MayurGeminus.R.id.title)).getText().toString();
				Intent in=new Intent(getApplicationContext(),ShowNewsActivity.class);
				in.putExtra("title", title);
				// These extra names must match the keys ShowNewsActivity reads: title,
				// description, imf, lnk and cont.
				in.putExtra("description", map.get(KEY_DESCRIPTION));
				in.putExtra("imf", b);
				in.putExtra("lnk", map.get(KEY_LINK));
				in.putExtra("cont", map.get(KEY_MAINTHUMBURL));

				startActivityForResult(in, 100);
			}
		});
		// The adapter holds the same newsList the click handler indexes, so a clicked position
		// maps straight to its record.
		adapter=new LazyAdapter(this,newsList);
		list.setAdapter(adapter);
		
		home=(Button)findViewById(com.telsarel.MayurGeminus.R.id.home_page);
		ar=(Button)findViewById(com.telsarel.MayurGeminus.R.id.ar);
		enquiry=(Button)findViewById(com.telsarel.MayurGeminus.R.id.enquiry);
		map=(Button)findViewById(com.telsarel.MayurGeminus.R.id.location);
		
		home.setOnClickListener(this);
		ar.setOnClickListener(this);
		enquiry.setOnClickListener(this);
		map.setOnClickListener(this);
	}
	/**
	 * Each button opens its target with an explicit intent and finishes this activity.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case com.telsarel.MayurGeminus.R.id.home_page:
			Intent home = new Intent(getApplicationContext(), EiraHome.class);
			startActivity(home);
			finish();
			break;

		case com.telsarel.MayurGeminus.R.id.ar:
			Intent ar = new Intent(getApplicationContext(), ARExperience.class);
			startActivity(ar);
			finish();
			break;

		case com.telsarel.MayurGeminus.R.id.enquiry:
			Intent enq = new Intent(getApplicationContext(), Enquiry.class);
			startActivity(enq);
			finish();
			break;

		case com.telsarel.MayurGeminus.R.id.location:
			Intent map = new Intent(getApplicationContext(), MapLoaction.class);
			startActivity(map);
			finish();
			break;
		}
		
	}
	//////////////////////////////BACK PRESS////////////////////////////////////////////////////////
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent i=new Intent(this,EiraHome.class);
		startActivity(i);
		finish();
	}
}
