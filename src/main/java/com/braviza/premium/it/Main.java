/*
 * Lets the user pick an SD card read-ahead size in kilobytes with a slider and writes it into a
 * read_ahead_kb file through a root shell. onCreate restores the boot checkbox from shared
 * preferences and fills the candidate paths. If a su process starts, it calls appMain, which loads
 * any saved boot value, wires the checkbox and slider listeners and picks the first existing path.
 * The shared process, val and path fields link these steps: the slider sets val, the Start button
 * echoes val into path through su's standard input, and readFile shows what the file now holds. A
 * private boot file keeps the last value while the boot option is on.
 */
package com.braviza.premium.it;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braviza.premium.it.preferences.SdSpeedIncreasePreferenceActivity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Main extends Activity {

	// to overwrite res
	public static final String cacheFile = new String("read_ahead_kb");
	/**
	 * Filled in onCreate with four candidate locations; appMain uses the first one that exists.
	 */
	public static final String[] paths = new String[4];
	/**
	 * Stays empty if none of paths exists; writeFile and delFromBoot both use it.
	 */
	public static String path = new String();

	// to creating a file when is created/modify the boot option
	public static final String bootFile = new String("sdcardreadvalue");

	private SeekBar slider;
	private TextView value;
	private TextView data;
	private TextView kb;
	private CheckBox checkStart;
	private Button start;
	/**
	 * Read-ahead size in KB, first parsed from the value TextView, then read from the boot file
	 * when the boot option is on, and later set by the slider;
	 * writeFile and setOnBoot write this number.
	 */
	private int val;

	// to root device and to execute /system commands
	private Process process;

	// to linkedup the chekcbox
	private SharedPreferences prefs;
	/**
	 * Preference key for the checkbox state, read in onCreate and written by
	 * saveCheckPreferencesData and saveThisPreference.
	 */
	private static final String RESET_VALUE = "resetvalue";
	private boolean optioncheck;

	// to get the boot file
	public String boot;
	private File file;
	private File fileBoot;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// to linkedup the chekcbox
		prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		optioncheck = prefs.getBoolean(RESET_VALUE, false);
		checkStart = (CheckBox) findViewById(R.id.checkStart);
		checkStart.setChecked(optioncheck);

		// get the build application version
		try {
			PackageInfo pkgInfo = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0);

			String version = pkgInfo.versionName;
			TextView subtitle = (TextView) findViewById(R.id.subtitle);
			subtitle.setText(subtitle.getText().toString() + " - v" + version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// set the value & progress
		value = (TextView) findViewById(R.id.value);
		// The value TextView must start with plain integer text, or parseInt throws here.
		val = Integer.parseInt((String) value.getText());
		slider = (SeekBar) findViewById(R.id.slider);

		// candidate locations of the cache file, tried in this order
		paths[0] = "/sys/devices/virtual/bdi/179:8/" + cacheFile;
		paths[1] = "/sys/devices/virtual/bdi/179:0/" + cacheFile;
		paths[2] = "/sys/devices/platform/s3c-sdhci.0/mmc_host/mmc0/mmc0:0001/block/mmcblk0/queue/"
				+ cacheFile;
		paths[3] = "/sys/devices/virtual/bdi/default/" + cacheFile;

		// call the root procedure

		if (checkRoot()) {

			// start application
			appMain();

		}

	}

	// check if user (android) is rooted
	public boolean checkRoot() {

		try {
			// Starting su is the root test, and the process is kept so later commands can be
			// written to its standard input; only an IOException from exec counts as not rooted.
			process = Runtime.getRuntime().exec("su");
			return true;
		} catch (IOException e) {

			// SO ROOTED NOT FOUND
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(this.getText(R.string.error_root))
					.setCancelable(false)
					.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

			AlertDialog alert = builder.create();
			alert.show();
			return false;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing su's standard input lets the shell run the commands already sent, then exit.
		if (process != null)
			try {
				process.getOutputStream().close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	// main
	public void appMain() {

		// check ifthe 'set on boot' is set
		checkOption(); // restores the boot value when the option is on

		// set event to the check start
		setOption();

		// enabling the slider
		setSlider();

		// get the start button
		start = (Button) findViewById(R.id.start);
		// Stops at the first existing candidate, shows its current content and records it in path.
		boolean found = false;
		for (int i = 0; i < paths.length && !found; i++) {
			File candidate = new File(paths[i]);

			if (candidate.exists()) {
				readFile(paths[i]);
				path = paths[i];
				found = true;
			}
		}

		start.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// write the selected value to the cache file
				writeFile(path);
				// Follows the checkbox as it is now, so an unchecked box leaves the boot file
				// removed.
				if (checkStart.isChecked())
					setOnBoot();

				// The checkbox state is persisted only when Start is pressed, not when it is
				// toggled.
				saveCheckPreferencesData(prefs, R.id.checkStart);
			}

		});
	}

	// check if the user had set the checkbox and set automatly the sd in the
	// boot
	public boolean checkOption() {

		// get the boot file
		fileBoot = this.getBaseContext().getFileStreamPath(bootFile);
		// Absolute path of the boot file in app-private storage, later used by delFromBoot's rm
		// command.
		boot = fileBoot.getAbsolutePath();

		// if the option is setted on
		if (optioncheck == true) {

			// Example: a stored 2048 puts the slider at 2 and shows 2048; a missing file gives 0,
			// so the slider goes to 0.
			int x = this.getReadedFileContent(boot);

			readFile(boot);
			// Integer division drops remainders, so a stored 1500 gives progress 1.
			slider.setProgress(x / 1024);
			value.setText(x + "");
			val = x;
			return true;

		} else
			return false;

	}

	// event checkbox
	public void setOption() {

		checkStart
				.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						if (isChecked) // if checkbox true
						{

							setOnBoot();

						} else // checkbox false
						{
							delFromBoot();
						}

					}
				});

	}

	// set on boot procedure
	public void setOnBoot() {

		try {
			OutputStreamWriter out = new OutputStreamWriter(openFileOutput(
					bootFile, MODE_PRIVATE));
			// Writes val as decimal text, replacing any earlier content.
			out.write("" + val);
			out.close();
		} catch (IOException e) {
			Toast toast = Toast.makeText(getApplicationContext(), this
					.getText(R.string.fix), Toast.LENGTH_SHORT);
			toast.show();
			e.printStackTrace();
		}

	}

	// in case of unset
	public void delFromBoot() {
		try {
			DataOutputStream os = new DataOutputStream(process
					.getOutputStream());
			// The file is removed through the root shell; only writing to the shell can fail here,
			// and rm's own result is not read back.
			os.writeBytes("rm -rf " + boot + "\n");
			os.flush();
			readFile(path);

		} catch (IOException e) {
			Toast toast = Toast.makeText(getApplicationContext(),
					this.getText(R.string.fixDel),
					Toast.LENGTH_SHORT);
			toast.show();
			e.printStackTrace();
		}
	}

	// write the file read_ahead_kb with the current value of sd
	public boolean writeFile(String path) {
		try {

			DataOutputStream os = new DataOutputStream(process
					.getOutputStream());
			// Example: val 2048 with the first candidate path sends "echo 2048 >
			// /sys/devices/virtual/bdi/179:8/read_ahead_kb".
			os.writeBytes("echo " + val + " > " + path + "\n");
			os.flush();
			readFile(path);
			return true;
		} catch (IOException e) {

			Toast toast = Toast.makeText(getApplicationContext(),
					this.getText(R.string.errorWrite),
					Toast.LENGTH_SHORT);
			toast.show();
			e.printStackTrace();
			// False only when writing to the shell fails; the echo's own outcome is not checked.
			return false;
		}
	}

	// read the actual value of read_ahead_kb
	public boolean readFile(String passed) {

		data = (TextView) findViewById(R.id.data);
		kb = (TextView) findViewById(R.id.kb);

		InputStream instream;
		try {
			file = new File(passed);
			instream = new FileInputStream(file);

			InputStreamReader inputreader = new InputStreamReader(instream);
			BufferedReader buffreader = new BufferedReader(inputreader);

			String line = null;
			// Each line replaces the data text, so only the last line of the file stays shown.
			while ((line = buffreader.readLine()) != null) {
				data.setText(line);

			}
			kb.setText("kb");
			instream.close();
			return true;
		} catch (FileNotFoundException e) {

			// On any failure the labels keep their previous text and false is returned.
			e.printStackTrace();
			return false;

		} catch (IOException ioe) {

			ioe.printStackTrace();
			return false;
		}
	}

	public int getReadedFileContent(String passed) {

		InputStream instream;

		try {
			file = new File(passed);
			instream = new FileInputStream(file);

			InputStreamReader inputreader = new InputStreamReader(instream);
			BufferedReader buffreader = new BufferedReader(inputreader);

			String line = buffreader.readLine();

			// Only the first line is parsed; a null or non-numeric line makes parseInt throw
			// NumberFormatException, which neither catch handles.
			int x = Integer.parseInt(line);

			instream.close();
			return x;

		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException f) {
			Toast.makeText(getApplicationContext(),
					this.getText(R.string.errorClose),
					Toast.LENGTH_SHORT).show();
			f.printStackTrace();

		}

		// Reached when the file is missing or reading fails, so callers get 0.
		return 0;

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		menu.add(0, 0, 0, this.getText(R.string.about)).setIcon(
				R.drawable.about);
		menu.add(0, 1, 1, this.getText(R.string.help)).setIcon(
				R.drawable.help);

		menu.add(0, 2, 2, this.getText(R.string.options)).setIcon(
				R.drawable.option);
		menu.add(0, 3, 3, this.getText(R.string.quit)).setIcon(
				R.drawable.quit);

		return true;

	}

	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Ids match the order the items were added in onCreateOptionsMenu.
		switch (id) {
		case 0:
			openSite();
			break;
		case 1:
			startHelp();
			break;
		case 2:
			startOptions();
			break;
		case 3:
			finish();
			break;

		}
		return true;
	}

	public void openSite() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://www.developer-site.example/"));
		this.startActivity(intent);

	}

	public void setSlider() {
		slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Example: progress 4 gives val 4096; the slider's maximum comes from the layout.
				val = progress * 1024;
				value.setText(String.valueOf(val));

			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	// Start help
	private void startHelp() {
		Intent i = new Intent(this.getBaseContext(), Help.class);

		startActivity(i);
	}

	// Start options
	private void startOptions() {

		//PreferenceActivity
		Intent i = new Intent(this.getBaseContext(), SdSpeedIncreasePreferenceActivity.class);

		startActivity(i);
	}

	// GET BOOT FILE
	public static String getBootFile() {
		// Returns only the file name, not the full path that checkOption builds.
		return bootFile;
	}

	public void saveCheckPreferencesData(SharedPreferences prefs,
			int fieldIdDef) {

		SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
		CheckBox box = (CheckBox) findViewById(fieldIdDef);
		prefsPrivateEditor.putBoolean(RESET_VALUE, box.isChecked());
		// commit writes synchronously, so the value is stored before this method returns.
		prefsPrivateEditor.commit();

	}

	public void saveThisPreference(View v){
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

    	SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
		// Same write as saveCheckPreferencesData, but the checkbox is looked up inside v, so v
		// must contain R.id.checkStart.
		CheckBox box = (CheckBox) v.findViewById(R.id.checkStart);
		prefsPrivateEditor.putBoolean(RESET_VALUE, box.isChecked());
		prefsPrivateEditor.commit();

    }

}
