/*
 * Listens for system connectivity-change broadcasts and rebroadcasts each one app-wide as a
 * CONNECTION_EVENT intent with an IS_CONNECTED flag. register must run before any event arrives.
 * unregister must get this same instance, because the receiver itself is what gets registered.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import logging.Logger;

public class ConnectivityReceiver extends BroadcastReceiver {

	private static final String TAG = "ConnectivityReceiver";

	public void register(Context context) {
		context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public void unregister(Context context) {
		context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.tag(TAG).debug("Network connectivity change");
		if (intent.getAction() == null) return;
        if (intent.getExtras() != null) {
	        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
			Intent receiverIntent = new Intent("CONNECTION_EVENT");
			// If no network is connected or connecting and the no-connectivity extra is false, the
			// event is still sent, but with no IS_CONNECTED extra.
			if (netInfo != null && netInfo.isConnectedOrConnecting()) {
				receiverIntent.putExtra("IS_CONNECTED", true);
				Logger.tag(TAG).info("Network " + netInfo.getTypeName() + " connected");
			} else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
				receiverIntent.putExtra("IS_CONNECTED", false);
				Logger.tag(TAG).info("There's no network connectivity");
			}
			context.getApplicationContext().sendBroadcast(receiverIntent);
        }

	}
}
