/*
 * Runs as a started service that keeps the local news store in step with the server and posts a
 * status-bar notification for news it learns of. onStartCommand picks the work: with no stored
 * news it starts one thread that downloads the full list, otherwise it starts two threads at once,
 * one fetching records the store lacks and one re-fetching stored records by id and count. A
 * separate thread fills the share-link table while that table is empty. All threads share the one
 * DBAdapter and JSONParser made in onCreate, and a null reply from the parser counts as no data.
 */
package com.telsarel.updateNotifiction;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import com.telsarel.MayurGeminus.R;
import com.telsarel.news.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationService extends Service {
	
	JSONParser parser;
	
	String url_GetAllData = "http://www.news-updates.example/news_update/app/getUpdates.php";
    String url_NewNews = "http://www.news-updates.example/news_update/app/getNewNews.php";
    String url_UpdatedNews = "http://www.news-updates.example/news_update/app/getNew_Updated_News.php";
    String url_GetShareLik = "http://www.news-updates.example/news_update/app/getshareLink.php";
	DBAdapter db;
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service runs only through startService.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		parser = new JSONParser();
		// onCreate runs before the first onStartCommand, so parser and db are set before any
		// worker thread starts.
		db = new DBAdapter(getApplicationContext());
	}
	
	
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The emptiness checks run on the calling thread and only the network work goes to new
		// threads; with no network nothing is fetched until the next start.
		if(db.isDatabaseEmpty()){
			if(isNetworkAvailable())
				new AllNews().start();
		} else {
			if(isNetworkAvailable()){
				new NewNews().start();
				new UpdatedNews().start();
				
			}
		}
		
		if(db.isSharLinkEmpty()&&isNetworkAvailable()){
			new ShareLink().start();
		}
		// START_STICKY asks the system to recreate the service after it is killed, which runs this
		// method again.
		return START_STICKY;
	}
	
	public boolean isNetworkAvailable() {
		 ConnectivityManager connectivityManager 
		       = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		 NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		 // True only when an active network exists and reports connected; a network that is still
		 // connecting counts as unavailable.
		 return activeNetworkInfo != null && activeNetworkInfo.isConnected();
		}
	
	//Class to get all news when database is empty. 
	class AllNews extends Thread{
		
		Calendar c;

		@Override
		public void run() {
			super.run();
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Posts with no parameters; the reply needs success 1 and an Update array, and each
			// entry needs all eight keys, since getString throws on a missing one and the catch
			// below then drops the rest of the array.
			JSONObject obj = parser.makeHttpRequest(url_GetAllData, "POST", params);
			
			try{
				if((obj!=null)&&(obj.getInt("success") == 1) ){
					
					JSONArray arr = obj.getJSONArray("Update");
					for(int i= 0; i <arr.length(); i++){
						JSONObject data = arr.getJSONObject(i);
						
						String id = data.getString("Id");
						String name = data.getString("UpdateName");
						String dsc = data.getString("UpdateDesc");
						String date = data.getString("UpdateDate");
						String contentLink = data.getString("UpdateContentLink");
						String thumbUrl = data.getString("ThumbURL");
						String downLink = data.getString("DownloadLink");
						String updateCount = data.getString("UpdateCount");
						
						UpdateData d = new UpdateData();
						d.setServerRowId(id);
						d.setUpdateName(name);
						d.setUpdateDescription(dsc);
						d.setUpdateDate(date);
						d.setThumbURL(thumbUrl);
						d.setContentLink(contentLink);
						d.setUpdateCount(updateCount);
						d.setDownloadURL(downLink);
						
						Log.d("Ser", "server data : "+id);
						
						// insertnews skips ids already stored and posts no notification, so the
						// first full load stays silent.
						db.insertnews(id, d);
					}
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
		
	}
	
	//Download All Share link
	class ShareLink extends Thread{
		
		Calendar c;

		@Override
		public void run() {
			super.run();
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The reply array sits under Sharelink, with id and shareLink keys in each entry.
			JSONObject obj = parser.makeHttpRequest(url_GetShareLik, "POST", params);
			
			try{
				if((obj!=null)&&(obj.getInt("success") == 1) ){
					
					JSONArray arr = obj.getJSONArray("Sharelink");
					for(int i= 0; i <arr.length(); i++){
						JSONObject data = arr.getJSONObject(i);
						
						String id = data.getString("id");
						String shareLink = data.getString("shareLink");
						
						UpdateData d = new UpdateData();
						d.setSharLink_serverRowId(id);
						d.setShareLink(shareLink);
						
						Log.d("Ser", "server data : "+id);
						
						// A link equal to "0" once surrounding spaces are trimmed is not stored.
						if(!shareLink.trim().equals("0"))
							db.insertshare(id, d);
					}
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
		
	}
	
	//Fetches news not yet stored locally and notifies about each one
	class NewNews extends Thread{
		
		//Making notification
		
		  private static final int NOTIFY_ME_ID=1988; 
	 	  private  NotificationManager mgr=null; 
	 	  
	 	  public NewNews() { 
	 	    // Fetched in the constructor, which runs on the thread that calls onStartCommand,
	 	    // before this thread starts.
	 	    mgr=(NotificationManager)NotificationService.this.getSystemService(NOTIFICATION_SERVICE); 
	 	    
	 	  }
	 	  /**
	 	   * Every notification from this thread uses NOTIFY_ME_ID, so a later one replaces an
	 	   * earlier one still shown; tapping it opens MainActivity and FLAG_AUTO_CANCEL then
	 	   * removes it.
	 	   */
	 	  private void postNotification(UpdateData d) { 
	 	  
	 	    @SuppressWarnings("deprecation")
			Notification note=new Notification(R.drawable.icon72, 
	 	                                       d.getUpdateName(), 
	 	                                       System.currentTimeMillis()); 
	 	    Intent i=new Intent(getApplicationContext(), MainActivity.class); 
	 	 
	 	    PendingIntent pi=PendingIntent.getActivity(getApplicationContext(), 0, i, 
	 	                                               0); 
	 	 
	 	    note.setLatestEventInfo(getApplicationContext(), d.getUpdateName(), 
	 	    						d.getUpdateDescription(), 
	 	                            pi);    
	 	 
	 	    note.flags|=Notification.FLAG_AUTO_CANCEL; 
	 	 
	 	    mgr.notify(NOTIFY_ME_ID, note); 
	 	  }

		@Override
		public void run() {
			super.run();
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Sends all stored server ids as one comma-separated NIDS value, such as "4,7,9", in a
			// GET request.
			params.add(new BasicNameValuePair("NIDS", db.getAllIdString().toString()));
			JSONObject obj = parser.makeHttpRequest(url_NewNews, "GET", params);
			
			try{
				
				if((obj!=null)&&(obj.getInt("success") == 1) ){
					
					JSONArray arr = obj.getJSONArray("Update");
					for(int i= 0; i <arr.length(); i++){
						JSONObject data = arr.getJSONObject(i);
						
						String id = data.getString("Id");
						String name = data.getString("UpdateName");
						Log.d("ketam", ""+name);
						String dsc = data.getString("UpdateDesc");
						String date = data.getString("UpdateDate");
						String contentLink = data.getString("UpdateContentLink");
						String thumbUrl = data.getString("ThumbURL");
						String downLink = data.getString("DownloadLink");
						String updateCount = data.getString("UpdateCount");
						
						UpdateData d = new UpdateData();
						d.setServerRowId(id);
						d.setUpdateName(name);
						d.setUpdateDescription(dsc);
						d.setUpdateDate(date);					
						d.setThumbURL(thumbUrl);
						d.setContentLink(contentLink);
						d.setUpdateCount(updateCount);
						d.setDownloadURL(downLink);
						
						Log.d("Ser", "server data : "+id);
						
						// The id is checked again before inserting, so a returned record that is
						// already stored is neither added nor announced.
						if(db.isServerRecordNotExist(id)){
							db.openDb();
								db.insertData(d);
							db.closeDb();
							
							postNotification(d);
							
						}
					}
				}
			} catch(JSONException e){
				e.printStackTrace();
			}
		}
		
	}
	
	//Updated News
	class UpdatedNews extends Thread{
		
		//Making notification
		
		  private static final int NOTIFY_ME_ID=1987; 
	 	  private  NotificationManager mgr=null; 
	 	  
	 	  public UpdatedNews() { 
	 	    // This thread's notifications use their own id, 1987, so update notices replace each
	 	    // other but not those from NewNews.
	 	    mgr=(NotificationManager)NotificationService.this.getSystemService(NOTIFICATION_SERVICE); 
	 	    
	 	  }
	 	  private void postNotification(UpdateData d) { 
	 	  
	 	    @SuppressWarnings("deprecation")
			Notification note=new Notification(R.drawable.icon72, 
	 	                                       d.getUpdateName(), 
	 	                                       System.currentTimeMillis()); 
	 	    Intent i=new Intent(getApplicationContext(), MainActivity.class); 
	 	 
	 	    PendingIntent pi=PendingIntent.getActivity(getApplicationContext(), 0, i, 
	 	                                               0); 
	 	 
	 	    note.setLatestEventInfo(getApplicationContext(), d.getUpdateName(), 
	 	    						d.getUpdateDescription(), 
	 	                            pi);    
	 	 
	 	    note.flags|=Notification.FLAG_AUTO_CANCEL; 
	 	 
	 	    mgr.notify(NOTIFY_ME_ID, note); 
	 	  }

		@Override
		public void run() {
			super.run();
			
			// Takes a snapshot of ids and counts first and then makes one request per stored row,
			// so the number of requests grows with the table.
			List<HashMap<String, String>> listOfDatas = db.getAllId_Count();
			for(HashMap<String, String> map: listOfDatas){
				Log.d("UpdateNews", "ID "+map.get("ServerID")+" "+map.get("COUNT"));
				
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("ID", map.get("ServerID")));
				params.add(new BasicNameValuePair("COUNT", map.get("COUNT")));
				
				JSONObject obj = parser.makeHttpRequest(url_UpdatedNews, "GET", params);
				
				// The try sits inside the loop, so a bad reply for one row skips only that row's
				// remaining entries and the next row is still requested.
				if(obj!=null)
				try{
					
					if(obj.getInt("success") == 1){
						
						JSONArray arr = obj.getJSONArray("Update");
						for(int i= 0; i <arr.length(); i++){
							JSONObject data = arr.getJSONObject(i);
							
							String id = data.getString("Id");
							String name = data.getString("UpdateName");
							String dsc = data.getString("UpdateDesc");
							String date = data.getString("UpdateDate");
							String contentLink = data.getString("UpdateContentLink");
							String thumbUrl = data.getString("ThumbURL");
							String downLink = data.getString("DownloadLink");
							String updateCount = data.getString("UpdateCount");
							
							UpdateData d = new UpdateData();
							d.setServerRowId(id);
							d.setUpdateName(name);
							d.setUpdateDescription(dsc);
							d.setUpdateDate(date);					
							d.setThumbURL(thumbUrl);
							d.setContentLink(contentLink);
							d.setUpdateCount(updateCount);
							d.setDownloadURL(downLink);
							
							Log.d("Ser", "Updating Data data : "+name);
							
							// updateData matches on the entry's Id, which need not equal the id
							// sent; an entry with no local match changes nothing but still posts a
							// notification.
							db.openDb();
							db.updateData(d);
							db.closeDb();
							postNotification(d);
						}
					}
				} catch(JSONException e){
					e.printStackTrace();
				}
			}
		}
		
		
	}

}
