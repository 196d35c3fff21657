package com.telsarel.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.telsarel.MayurGeminus.EiraHome;
import com.telsarel.MayurGeminus.R;
import com.telsarel.updateNotifiction.NotificationService;

import java.util.Calendar;

public class SplashScreen extends Activity {

    private Thread mSplashThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
requestWindowFeature(Window.FEATURE_NO_TITLE); 
/** Set FullScreen */
getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        setContentView(R.layout.splash_home); 
        
        
        // The current time is the first trigger, so the alarm fires straight away. After that it
        // repeats every hour.
        Calendar cal = Calendar.getInstance();
    	
    	Intent fService = new Intent(getApplicationContext(), NotificationService.class);

    	// Request code 0 with the same intent matches any existing PendingIntent. Setting a
    	// repeating alarm with it replaces the earlier alarm instead of adding another.
    	PendingIntent pintent = PendingIntent.getService(getApplicationContext(), 0, fService, 0);

    	// Setup periodic alarm every hour from this point onwards
    	AlarmManager alarm = (AlarmManager)getSystemService(Context.ALARM_SERVICE);

    	// The service and the hourly alarm are scheduled only if a connection exists at launch.
    	// Otherwise nothing is scheduled on this run.
    	if (isNetworkAvailable()) {
    	Log.d("Status","starting service");			
    	// start the service
    	startService(fService);			
    	// setup the alarm every hour
    	alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),AlarmManager.INTERVAL_HOUR, pintent);
    	}
    	
        /** start a new thread to process job */
        mSplashThread =  new Thread(){
            @Override
            public void run(){
                try {
                    // wait() needs this thread's own monitor. An interrupt ends the 3000 ms wait
                    // early, is ignored, and still moves on to the next screen.
                    synchronized(this){
                        //Wait given period of time
                        wait(3000);
                    }
                }
                catch(InterruptedException ex){                    
                }
                
                // The splash finishes before the home screen starts, so back from home does not
                // return to it.
                finish();
                
                // Run next activity
                Intent intent = new Intent();
                intent.setClass(SplashScreen.this, EiraHome.class);
                startActivity(intent);
                
            }
        };
        
        mSplashThread.start();
        
    }
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    
}
