/*
 * Started service that listens to the system's per-minute time tick and, once an hour, raises the
 * shared LocationHelper.requestPending flag for other code to act on.
 */
package com.ralrotix.sn.cloud.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.ixdara.baselibrary.util.LocationHelper;

public class TimeService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // ACTION_TIME_TICK is delivered only to receivers registered at runtime, hence
        // registration here.
        registerReceiver(new TickReceiver(), new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is used only by starting it.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    class TickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The tick arrives once a minute; only the first one of each hour sets the flag
            if (System.currentTimeMillis() % (1000 * 60 * 60) < 1000 * 60) {
                // The remainder is the offset within the epoch hour: at 12:00:30 it is 30000 <
                // 60000, so the flag is set; at 12:01:00 it is 60000, so it is not.
                LocationHelper.requestPending = true;
            }
        }
    }
}
