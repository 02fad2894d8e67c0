/*
 * Shows the help layout and leaves it on the Back key or on its single menu entry, both of which
 * call finish.
 */
package com.braviza.premium.it;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

public class Help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.help);
	}

	/**
	 * Back finishes the activity, Search is consumed by returning true, and any other key returns
	 * false so default key handling still runs.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			super.onResume();
			finish();
			break;
		case KeyEvent.KEYCODE_SEARCH:
			// consumed without any action
			break;
		default:
			return false;
		}
		return true;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0, 0, 0, getText(R.string.main));
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case 0:
			super.onResume();
			finish();
			break;

		}
		return true;
	}

}
