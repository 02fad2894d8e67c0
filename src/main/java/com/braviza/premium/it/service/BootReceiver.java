package com.braviza.premium.it.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the Receiver service on the phone's boot broadcast, the one action the manifest registers
 * it for, so the stored value is written again.
 */
public class BootReceiver extends BroadcastReceiver {

	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, Receiver.class));
	}

}
