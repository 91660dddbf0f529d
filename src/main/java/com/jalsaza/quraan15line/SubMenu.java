/*
 * Builds the juz or surah index from the start-page tables in Constants and opens CurlActivity at
 * the start page of the tapped row. The "reqid" extra picks the table (0 for juz, any other value
 * for surahs), and the stored language picks labels, names, fonts and row layout.
 */
package com.jalsaza.quraan15line;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import animation.ActivityAnimator;

import com.jalsaza.activity.CurlActivity;
import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

import java.util.ArrayList;

/**
 * The index: "reqid" 0 lists the 30 juz (paras), 1 the 114 surahs, each with its start page. A tap
 * opens the reader there.
 */
public class SubMenu extends Activity {
	int reqid = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_sub_menu);

		reqid = getIntent().getIntExtra("reqid", 0);
		boolean urdu = Constants.LANGUAGE_ID == Constants.URDU;
		// Both tables hold 1-based start pages, one per row, so a row's position is also its index
		// into this array in the click handler.
		final int[] startPages = reqid == 0 ? Constants.JUZ_START_PAGES : Constants.SURAH_START_PAGES;
		String pageLabel = urdu ? Constants.urdu_array[9] : "Page";
		ArrayList<String> rows = new ArrayList<String>();
		for (int i = 0; i < startPages.length; i++) {
			String name;
			if (reqid == 0)
				name = (urdu ? Constants.urdu_array[8] : "Juz") + " " + (i + 1);
			else
				name = (i + 1) + ". " + (urdu ? Constants.SURAH_NAMES_ARABIC[i] : Constants.SURAH_NAMES[i]);
			// For reqid 1 and i = 1 this gives "2. Al-Baqarah  (Page 2)"; in Urdu the Arabic name
			// and the Urdu page label take their place.
			rows.add(name + "  (" + pageLabel + " " + startPages[i] + ")");
		}

		TextView title = (TextView) findViewById(R.id.title);
		if (urdu) {
			title.setText(Constants.urdu_array[reqid == 0 ? 2 : 3]);
			Constants.setFont_Urdu(title, this);
		} else {
			title.setText(reqid == 0 ? "JUZ/PARA INDEX" : "SURAH INDEX");
			Constants.setFontTitle(title, this);
		}

		ListView list = (ListView) findViewById(R.id.list);
		// Both row layouts need a text1 view, since the adapter writes each row string into it.
		list.setAdapter(new ArrayAdapter<String>(this, urdu ? R.layout.item_text_urdu : R.layout.item_text,
				R.id.text1, rows));
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setClass(SubMenu.this, CurlActivity.class);
				// The reader counts pages from zero, so the start page is lowered by one: juz 2
				// starts on page 22, sends 21, and the reader shows "Page 22".
				in.putExtra("page", startPages[position] - 1);
				startActivityForResult(in, 1000);
				ActivityAnimator anim = new ActivityAnimator();
				try {
					// The animation is called by reflection, so if the method is absent or throws,
					// the exception is dropped and the reader still opens without the transition.
					anim.getClass().getMethod("appearTopLeftAnimation", Activity.class).invoke(anim, SubMenu.this);
				} catch (Exception e) {
				}
			}
		});
	}
}
