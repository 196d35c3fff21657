/*
 * Stores news updates and share links fetched from the server in a local SQLite database with two
 * tables, and answers the lookups the notification service needs. Most public methods open the
 * database through the inner helper, run one query, close their cursor and then the database.
 * insertData, updateData, deleteRec, insertshareData and selectRec instead expect the caller to
 * have called openDb first and to call closeDb after. Rows are matched to server records by the
 * text serv_row_id column, not by the local _id, and readers take columns by position, so the
 * create statement's column order is part of their contract.
 */
package com.telsarel.updateNotifiction;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DBAdapter {
	
	final Context context;
	/**
	 * Set by openDb and used by every query; it stays null until openDb first runs, so calling a
	 * method that skips openDb before that throws a NullPointerException.
	 */
	SQLiteDatabase db;
	DBHelper dbHelp;
	final static String TAG = "DBAdapter : ";
	
	final static String DATABASENAME = "UPDATE";
	/**
	 * Raising this number makes the helper's onUpgrade drop and recreate both tables on the next
	 * open, which discards every stored row.
	 */
	final static int DATABASE_VERSION = 2;
	final static String TABLENAME_NEWS_UPDATE = "NEWS_UPDATE";
	public final static String TABLENAME_SHARELINK = "SHARE_LINK";

	final static String ROW_ID = "_id";
	/**
	 * These map keys, used by getAllRecords, equal the JSON field names the service reads, not the
	 * table's column names.
	 */
	final static String KEY_TITLE = "UpdateName";
    final static String KEY_DATE = "UpdateDate";
    final static String KEY_DESCRIPTION = "UpdateDesc";
    final static String KEY_ID="Id";
    final static String KEY_MAINTHUMBURL="UpdateContentLink";
    final static String KEY_THUMB_URL="ThumbURL";
    final static String KEY_LINK="DownloadLink";
    final static String KEY_DOWNLOAD_TEXT = "download_text";
    
    /**
     * Column names. The getString(n) indexes below depend on their order in DATABASE_CREATE_NEWS: 0
     * _id, 1 up_name, 2 up_date, 3 description, 4 up_type, 5 content_link, 6 thumb_link, 7
     * up_count, 8 download_link, 9 serv_row_id.
     */
    final static String KEY_DOWNLOAD_LINK="download_link";
    final static String KEY_CONTENT_LINK="content_link";
    final static String KEY_ROW_ID="serv_row_id";
    final static String KEY_THUMB_LINK="thumb_link";
    final static String KEY_UPDATE_NAME = "up_name";
    final static String KEY_UPDATE_DATE = "up_date";
    final static String KEY_UPDATE_DESCRIPTION = "description";
    final static String KEY_TYPE = "up_type";
    final static String KEY_UPDATE_COUNT = "up_count";
    final static String KEY_SHARE_LINK = "share_link";
    final static String KEY_ROW_ID_SHARE = "server_row_id";
    
    
    /**
     * Every column but _id is TEXT, so server ids and counts are stored and compared as strings.
     */
    final static String DATABASE_CREATE_NEWS = "create table "+TABLENAME_NEWS_UPDATE+
            		"("+ROW_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
                        		KEY_UPDATE_NAME +" TEXT,"+
                        		KEY_UPDATE_DATE +" TEXT,"+
                        		KEY_UPDATE_DESCRIPTION+" TEXT,"+
                        		KEY_TYPE+" TEXT,"+
                        		KEY_CONTENT_LINK+" TEXT,"+
                        		KEY_THUMB_LINK+" TEXT,"+
                        		KEY_UPDATE_COUNT+" TEXT,"+
                        		KEY_DOWNLOAD_LINK+" TEXT,"+
                        		KEY_ROW_ID+" TEXT);";
    
    final static String DATABASE_CREATE_SHARE = "create table "+TABLENAME_SHARELINK+
    		"("+ROW_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
                		KEY_SHARE_LINK +" TEXT,"+
                		KEY_ROW_ID_SHARE +" TEXT);";
    
	public DBAdapter(Context context){
		this.context = context;
		dbHelp = new DBHelper(this.context);
	}
	
	
	/**
	 * Runs raw SQL with no bound arguments on the already opened db; the shown callers pass only
	 * fixed table names, never server values.
	 */
	public Cursor selectRec(String selectQuery){
		return db.rawQuery(selectQuery, null);
	}
	
	/**
	 * Builds one map per news row, keyed by the JSON-style names above, in the order the cursor
	 * returns rows; an empty table gives an empty list.
	 */
	public ArrayList<HashMap<String, String>> getAllRecords(){
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		
		openDb();
			Cursor c = selectRec("select * from "+TABLENAME_NEWS_UPDATE);
		
		if(c.moveToFirst()){
			do{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(KEY_TITLE, c.getString(1));
				map.put(KEY_DESCRIPTION, c.getString(3));
				map.put(KEY_THUMB_URL, c.getString(6));
				map.put(KEY_MAINTHUMBURL, c.getString(5));
				map.put(KEY_DATE, c.getString(2));
				map.put(KEY_LINK, c.getString(8));
				data.add(map);
			}while(c.moveToNext());
		}
		c.close();
		closeDb();
		
		return data;
	}
	
	/**
	 * Returns true when no stored row has this serv_row_id; the id is bound as a ? argument rather
	 * than spliced into the SQL.
	 */
	public synchronized boolean isServerRecordNotExist(String serverRowId){
		boolean status = false;
		
		openDb();
		Cursor c1 = db.rawQuery("select "+KEY_ROW_ID+" from "+TABLENAME_NEWS_UPDATE+" where "+KEY_ROW_ID+"=?",
				new String[]{String.valueOf(serverRowId)});
		if(!c1.moveToFirst()){
			status = true;
		}
		c1.close();
		closeDb();
		return status;
	}
	
	/**
	 * Stays true until at least one news row exists; the service uses it to choose between the
	 * full download and the incremental ones.
	 */
	public synchronized boolean isDatabaseEmpty(){
		boolean status = true;
		
		openDb();
			Cursor c = selectRec("select * from "+TABLENAME_NEWS_UPDATE);
		if(c.moveToFirst()){
			status = false;
		}
		c.close();
		closeDb();
		return status;
	}
	
	/**
	 * Joins every stored serv_row_id with commas and no trailing comma, so rows with ids 4, 7 and
	 * 9 give "4,7,9"; an empty table gives an empty builder.
	 */
	public synchronized StringBuilder getAllIdString(){
		openDb();
		
		StringBuilder build = new StringBuilder();
		
		
		Cursor c = selectRec("select "+KEY_ROW_ID+" from "+TABLENAME_NEWS_UPDATE);
		if(c.moveToFirst()){
			build.append(c.getString(0));
			while(c.moveToNext()){
				build.append(","+c.getString(0));
			}
		}
		
		c.close();
		closeDb();
		
		Log.d("IDS", "Ids "+build.toString());
		return build;
	}
	
	/**
	 * Pairs each row's server id under "ServerID" with its count under "COUNT", the two values
	 * UpdatedNews sends for each row.
	 */
	public synchronized List<HashMap<String, String>> getAllId_Count(){
		List<HashMap<String, String>> listOfData = new ArrayList<HashMap<String,String>>();
		
		openDb();
			Cursor c = selectRec("select * from "+TABLENAME_NEWS_UPDATE);
		if(c.moveToFirst()){
			do{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("ServerID", c.getString(9));
				map.put("COUNT", c.getString(7));
				Log.d("Db", "data : "+c.getString(9)+" , "+c.getString(7));
				listOfData.add(map);
			}while(c.moveToNext());
		}
		c.close();
		closeDb();
		
		return listOfData;
	}
	
	/**
	 * getWritableDatabase creates the tables on first use and runs onUpgrade when DATABASE_VERSION
	 * has grown, so the first openDb may do that work.
	 */
	public DBAdapter openDb() throws SQLException{
		db = dbHelp.getWritableDatabase();
		return this;
	}
	
	public void closeDb(){
		try{
			db.close();
		} catch(SQLException sql){
			sql.printStackTrace();
		}
	}
	
	/**
	 * The null where clause deletes every news row; returns how many were removed and needs openDb
	 * first.
	 */
	public int deleteRec(){
		return db.delete(TABLENAME_NEWS_UPDATE, null, null);
	}
	
	
	/**
	 * Writes all eight data columns and returns the new _id, or -1 when the insert fails; it does
	 * not check for an existing serv_row_id, so callers check first with isServerRecordNotExist or
	 * go through insertnews.
	 */
	public long insertData(UpdateData d){
		ContentValues initialValue = new ContentValues();
		
		initialValue.put(KEY_UPDATE_NAME, d.getUpdateName());
		initialValue.put(KEY_UPDATE_DESCRIPTION, d.getUpdateDescription());
		initialValue.put(KEY_UPDATE_DATE, d.getUpdateDate());
		initialValue.put(KEY_CONTENT_LINK, d.getContentLink());
		initialValue.put(KEY_ROW_ID, d.getServerRowId());
		initialValue.put(KEY_THUMB_LINK, d.getThumbURL());
		initialValue.put(KEY_UPDATE_COUNT, d.getUpdateCount());
		initialValue.put(KEY_DOWNLOAD_LINK, d.getDownloadURL());
		
		return db.insert(TABLENAME_NEWS_UPDATE, null, initialValue);
	}
	
	/**
	 * Overwrites every column of the rows whose serv_row_id equals the object's server id and
	 * returns how many rows changed; 0 means no local row had that id, and nothing is inserted in
	 * that case.
	 */
	public long updateData(UpdateData d){
		ContentValues initialValue = new ContentValues();
		
		initialValue.put(KEY_UPDATE_NAME, d.getUpdateName());
		initialValue.put(KEY_UPDATE_DESCRIPTION, d.getUpdateDescription());
		initialValue.put(KEY_UPDATE_DATE, d.getUpdateDate());
		initialValue.put(KEY_CONTENT_LINK, d.getContentLink());
		initialValue.put(KEY_ROW_ID, d.getServerRowId());
		initialValue.put(KEY_THUMB_LINK, d.getThumbURL());
		initialValue.put(KEY_UPDATE_COUNT, d.getUpdateCount());
		initialValue.put(KEY_DOWNLOAD_LINK, d.getDownloadURL());
		
		return db.update(TABLENAME_NEWS_UPDATE, initialValue, KEY_ROW_ID+"=?",
				new String[]{String.valueOf(d.getServerRowId())});
	}
	
	
	/**
	 * Inserts d only when no row already has serv_row_id equal to id, so repeated full downloads
	 * add each server record once.
	 */
	public synchronized void insertnews(String id, UpdateData d){
		
		openDb();
			Cursor c1 = db.rawQuery("select "+KEY_ROW_ID+" from "+TABLENAME_NEWS_UPDATE+" where "+KEY_ROW_ID+"=?",
					new String[]{String.valueOf(id)});
			if(!c1.moveToFirst()){
				openDb();
				insertData(d);
				closeDb();
			}
			c1.close();
		closeDb();
	}
	
	/**
	 * True while the share table has no rows; the service then starts a share-link download.
	 */
	public synchronized boolean isSharLinkEmpty(){
		boolean status = true;
		openDb();
			Cursor c = selectRec("select * from "+TABLENAME_SHARELINK);
			if(c.moveToFirst()){
				status = false;
			}
			c.close();
		closeDb();
		
		return status;
	}
	
	/**
	 * Same check-then-insert as insertnews, keyed on server_row_id in the share table.
	 */
	public synchronized void insertshare(String id, UpdateData d){
		openDb();
			Cursor c1 = db.rawQuery("select "+KEY_ROW_ID_SHARE+" from "+TABLENAME_SHARELINK+" where "+KEY_ROW_ID_SHARE+"=?",
					new String[]{String.valueOf(id)});
			if(!c1.moveToFirst()){
				openDb();
					insertshareData(d);
				closeDb();
			}
			c1.close();
		closeDb();
	}
	
	/**
	 * Needs an open db; returns the new _id or -1 on failure.
	 */
	public long insertshareData(UpdateData d){
		
		ContentValues initialValue = new ContentValues();
		initialValue.put(KEY_ROW_ID_SHARE, d.getSharLink_serverRowId());
		initialValue.put(KEY_SHARE_LINK, d.getShareLink());
		
		return db.insert(TABLENAME_SHARELINK, null, initialValue);
	}
	
	/**
	 * Walks every share row and keeps column 1 of the last one read, so with several links the
	 * final row wins; an empty table returns null.
	 */
	public String getShareLink(){
		String data = null;
			openDb();
				Cursor c = selectRec("select * from "+TABLENAME_SHARELINK);
				if(c.moveToFirst()){
					do{
						data = c.getString(1);
					}while(c.moveToNext());
				}
			c.close();
			closeDb();
			
		return data;
	}
	
	/**
	 * Owns creation and upgrade of the database file named by DATABASENAME; openDb reaches the
	 * database only through it.
	 */
	private class DBHelper extends SQLiteOpenHelper{

		public DBHelper(Context context) {
			super(context, DATABASENAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try{
				db.execSQL(DATABASE_CREATE_NEWS);
				db.execSQL(DATABASE_CREATE_SHARE);
				
			}
			catch(SQLException sql){
				sql.printStackTrace();
			}
			Log.d(TAG, "Database Created successfully.");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			Log.d("Upgradding....", "Databse is upgrading from old version"+oldVersion+" to new version : "+newVersion);
			// Both tables are dropped before onCreate because its create statements have no IF NOT
			// EXISTS and would fail on existing tables.
			db.execSQL("DROP TABLE IF EXISTS "+TABLENAME_NEWS_UPDATE);
			db.execSQL("DROP TABLE IF EXISTS "+TABLENAME_SHARELINK);
			onCreate(db);
			
		}
		
	}
}
