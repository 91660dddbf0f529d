/*
 * Shows a small confirmation window whose title, message and both buttons each pair an Urdu string
 * from Constants.urdu_array with English text on a second line; confirming replaces it with
 * MenuScreen.
 */
package com.jalsaza.quraan15line;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

/**
 * Dialog-styled prompt that asks in Urdu and English before reading. Yes opens MenuScreen, and
 * No just closes the prompt.
 */
public class WaduConfirmation extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	   // The dialog theme is set before super.onCreate so the window is created with it.
	   setTheme(android.R.style.Theme_Dialog);
	   super.onCreate(savedInstanceState);
	   // The no-title feature has to be requested before setContentView, or the framework rejects
	   // it.
	   requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wadu_confirmation);
		
		TextView title = (TextView) findViewById(R.id.title);
		TextView pgnotext = (TextView) findViewById(R.id.pgnotext);
		Button submit = (Button) findViewById(R.id.apply);
		Button cancel = (Button) findViewById(R.id.cancel);
		// The main preference store is loaded into Constants here, before MenuScreen can be opened
		// from this prompt.
		Constants.sp = getSharedPreferences(Constants.prefName, Context.MODE_PRIVATE);
		Constants.editor = Constants.sp.edit();
		String msg = "Do you have wadhu ?";
		pgnotext.setText(Constants.urdu_array[32] + "\n" + msg);
		submit.setText(Constants.urdu_array[33] + "\nYes");
		cancel.setText(Constants.urdu_array[34]+"\nNo");
		title.setText(Constants.urdu_array[7]+"\nQuraan Karim");
		submit.setOnClickListener(new OnClickListener() {  
			
			@Override
			public void onClick(View v) {
				 Intent lastinten = new Intent(Intent.ACTION_VIEW);
	        	 lastinten.setClass(WaduConfirmation.this, MenuScreen.class);
	        	 startActivity(lastinten);
	        	 // Finishing here means Back from MenuScreen does not return to this prompt.
	        	 finish();
			}
		});
		
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				finish();

			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the wadu_confirmation menu resource; returning true lets the options menu be
		// shown.
		getMenuInflater().inflate(R.menu.wadu_confirmation, menu);
		return true;
	}

}
