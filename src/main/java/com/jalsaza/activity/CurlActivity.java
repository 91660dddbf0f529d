package com.jalsaza.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The page reader. It opens at the zero-based "page" extra (-1 opens the first page) and shows the
 * "bookmarkPage" date/time when a bookmark opened it. The page-curl renderer is not part of this
 * program: one placeholder image stands for every page, and the page number tells them apart.
 */
public class CurlActivity extends Activity {
	int page;
	TextView pageNoText, bookmarkDate;
	ImageView pageImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_curl);

		pageNoText = (TextView) findViewById(R.id.pageNo);
		bookmarkDate = (TextView) findViewById(R.id.bookmarkDate);
		pageImage = (ImageView) findViewById(R.id.pageImage);
		Button previous = (Button) findViewById(R.id.previous);
		Button next = (Button) findViewById(R.id.next);
		Button bookmark = (Button) findViewById(R.id.bookmark);
		Button zoomIn = (Button) findViewById(R.id.zoomIn);
		Button zoomOut = (Button) findViewById(R.id.zoomOut);

		page = Math.max(getIntent().getIntExtra("page", 0), 0);
		String bookmarkPage = getIntent().getStringExtra("bookmarkPage");
		if (bookmarkPage != null)
			bookmarkDate.setText(bookmarkPage);

		if (Constants.LANGUAGE_ID == Constants.URDU) {
			previous.setText(Constants.urdu_array[12]);
			next.setText(Constants.urdu_array[13]);
			bookmark.setText(Constants.urdu_array[16]);
			zoomIn.setText(Constants.urdu_array[18]);
			zoomOut.setText(Constants.urdu_array[19]);
			Constants.setFont_Urdu(pageNoText, this);
		}
		// Zoom belongs to gallery mode ("readType" 1); page mode has no zoom controls.
		if (Constants.sp.getInt("readType", 0) != 1) {
			zoomIn.setVisibility(View.GONE);
			zoomOut.setVisibility(View.GONE);
		}

		previous.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				turnTo(page - 1);
			}
		});
		next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				turnTo(page + 1);
			}
		});
		bookmark.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keyed by the 1-based page; the value is the title Bookmarks shows and sorts by.
				String now = new SimpleDateFormat(Constants.BOOKMARK_DATE_FORMAT, Locale.ENGLISH).format(new Date());
				Constants.editor_bookmark.putString("" + (page + 1), now);
				Constants.editor_bookmark.commit();
				String msg = Constants.LANGUAGE_ID == Constants.URDU ? Constants.urdu_array[17] : "Bookmark added";
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}
		});
		zoomIn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				zoom(1.25f);
			}
		});
		zoomOut.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				zoom(0.8f);
			}
		});
		showPage();
	}

	/** Turns to a zero-based page; past the first or the last page nothing happens. */
	void turnTo(int to) {
		if (to >= 0 && to < Constants.TOTAL_PAGES) {
			page = to;
			bookmarkDate.setText("");
			showPage();
		}
	}

	/** Shows the page number and stores it, 1-based, as "lastread". */
	void showPage() {
		String label = Constants.LANGUAGE_ID == Constants.URDU ? Constants.urdu_array[9] : "Page";
		pageNoText.setText(label + " " + (page + 1));
		Constants.editor.putInt("lastread", page + 1);
		Constants.editor.commit();
	}

	/** Scales the page between its own size and four times that. */
	void zoom(float factor) {
		float scale = Math.min(4f, Math.max(1f, pageImage.getScaleX() * factor));
		pageImage.setScaleX(scale);
		pageImage.setScaleY(scale);
	}
}
