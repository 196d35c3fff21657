package com.telsarel.updateNotifiction;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Calendar;

/**
 * Reacts to connectivity broadcasts. It runs NotificationService now and then hourly while
 * connected, and stops it when the connection drops.
 */
public class ServiceControllerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		//Starting NotificationService at interval of one hour
		
		Calendar cal = Calendar.getInstance();
		
		Intent fService = new Intent(context, NotificationService.class);
		// cancel only finds the alarm if this PendingIntent matches the one set earlier. Both are
		// built from the same intent and request code 0.
		PendingIntent pintent = PendingIntent.getService(context, 0, fService, 0);
		
		//Alarm manager
		AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		
		// The broadcast's own network may be one that dropped while another stays connected, so
		// the active network decides.
		NetworkInfo currentNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if(currentNetworkInfo != null && currentNetworkInfo.isConnected()){
			context.startService(fService);
			// The first run is due now, then one each hour, and RTC_WAKEUP wakes the device for it.
			alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_HOUR, pintent);
		}else{
			context.stopService(fService);
			alarm.cancel(pintent);
		}
		
	}

}
