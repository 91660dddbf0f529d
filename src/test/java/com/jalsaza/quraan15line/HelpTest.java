/*
 * Checks the help screen opened by rel6: the WebView shows the FAQ under the grid tab and About Us
 * under the listv tab, line1 and line2 mark the active tab, and Urdu loads right-aligned Urdu
 * pages.
 */
package com.jalsaza.quraan15line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.jalsaza.quraan15liner.R;

import org.junit.Test;

public class HelpTest extends AppTest {

	private String page(Help help) {
		// The screen's HTML is read from the last call to loadDataWithBaseURL on the WebView.
		return shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
	}

	private Help open() {
		MenuScreen menu = menu();
		tap(menu.findViewById(R.id.rel6));
		return next(menu);
	}

	@Test
	public void tabsShowTheFaqAndAboutUsPages() {
		Help help = open();
		assertTrue(page(help).contains("How do I use the app?"));
		assertEquals(View.VISIBLE, help.findViewById(R.id.line1).getVisibility());
		assertEquals(View.INVISIBLE, help.findViewById(R.id.line2).getVisibility());
		tap(help.findViewById(R.id.listv));
		assertTrue(page(help).contains("About Us"));
		assertEquals(View.VISIBLE, help.findViewById(R.id.line2).getVisibility());
		tap(help.findViewById(R.id.grid));
		assertTrue(page(help).contains("How do I use the app?"));
	}

	@Test
	public void urduShowsTheUrduPages() {
		urdu();
		Help help = open();
		assertTrue(page(help).contains("ایپ کیسے استعمال کریں؟"));
		assertTrue(page(help).contains("text-align: right"));
		tap(help.findViewById(R.id.listv));
		assertTrue(page(help).contains("ہمارے متعلق"));
	}
}
