package com.braviza.premium.it.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.braviza.premium.it.Main;
import com.braviza.premium.it.R;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Service that runs one pass on each start: it copies the stored boot file into a read_ahead_kb
 * sysfs entry through a root shell, then stops.
 */
public class Receiver extends Service{
	
	private Process process;
	private String boot;
	private static String[] paths = new String[4]; 
	private String nameFile =  new String(Main.getBootFile());
	private static String cacheFile = new String("read_ahead_kb");
	private File fileBoot;
	
    public IBinder onBind(Intent intent) {
            return null;
    }
    
    public void onStart (Intent intent, int startId) { 
            super.onStart(intent, startId); 
            restoreBootValue();
    }
    
    private void copyBootFile(String s)
    {
        try {
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            // The root shell copies the file, because the app process cannot write these sysfs
            // paths itself.
            os.writeBytes("cat " + boot + " > " + s + "\n");
            // Ends the su shell once the copy is queued.
            os.writeBytes("exit\n");
            os.flush();
         } catch (Throwable e) {
        	 e.printStackTrace();
         }

    }
    
    private void restoreBootValue()
    {
    	try {
    		process = Runtime.getRuntime().exec("su");
    	} catch (IOException e) {
    		Toast.makeText(getApplicationContext(), getText(R.string.error_root), 
	                   Toast.LENGTH_SHORT).show();
    	}
    	
    	// Resolves to the app's private files directory, so the file name comes from
    	// Main.getBootFile().
    	fileBoot = getBaseContext().getFileStreamPath( nameFile );
		boot = fileBoot.getAbsolutePath();
    	
		// Candidates are tried in this order, so earlier block devices take priority over the
		// default entry.
		paths[0] = "/sys/devices/virtual/bdi/179:8/" + cacheFile;
		paths[1] = "/sys/devices/virtual/bdi/179:0/" + cacheFile;
		paths[2] = "/sys/devices/platform/s3c-sdhci.0/mmc_host/mmc0/mmc0:0001/block/mmcblk0/queue/" + cacheFile;
		paths[3] = "/sys/devices/virtual/bdi/default/" + cacheFile;
		
		boolean found = false;
		
		// Write the stored value only to the first path that exists
		for(int i = 0; i < paths.length && found == false; i++)
		{
			File f = new File(paths[i]);
			if(f.exists())
			{
				copyBootFile(paths[i]);	
				found = true;
				Log.i("com.braviza.it.service","Path found: " + paths[i] + " " + boot);
			}
		}
		
    	// Stops right after the single write, so nothing stays running between starts.
    	stopSelf(); 
    }
}
