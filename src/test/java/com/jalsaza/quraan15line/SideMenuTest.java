/*
 * These tests open Bookmarks or Help from the main menu with lastread at 12, tap side-menu rows by
 * index and compare what each started. On both screens, row 10 is Home and row 11 is Exit. The
 * menu field keeps the main menu, so Home and Exit can pass their result back to it through
 * returnTo.
 */
package com.jalsaza.quraan15line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

import org.junit.Test;

/** The Bookmarks and Help side menus; the main menu's is in MenuScreenTest, Go To Page# in GoToPageTest. */
public class SideMenuTest extends AppTest {
	/**
	 * Expected texts for the rows that both side menus share. RATE is built from
	 * Constants.RATE_ID.
	 */
	static final String OUR_APPS = "market://search?q=SAMPLEDEV", WEBSITE = "http://www.sampledev.example",
			SHARE = Intent.ACTION_SEND + " " + Constants.share_data, RATE = "market://details?id=" + Constants.RATE_ID;

	private MenuScreen menu;

	private <T extends Activity> T open(int entry) {
		menu = menu();
		// The value is committed after the menu is created but before the tap, and the expected
		// page=11 rows depend on it.
		Constants.editor.putInt("lastread", 12).commit();
		tap(menu.findViewById(entry));
		return next(menu);
	}

	/** Taps each row but the last two and checks what it started; null rows are skipped. */
	private void checkRows(Activity screen, String... rows) {
		for (int i = 0; i < rows.length; i++) {
			if (rows[i] != null) {
				// The row index is the position in rows, so a null entry leaves its index
				// unchecked and keeps the following rows aligned.
				sideMenu(screen, i);
				assertEquals("row " + i, rows[i], startedBy(screen));
			}
		}
		assertFalse(screen.isFinishing());
	}

	/** Home: the screen closes with result 2, and the main menu stays. */
	private void checkHome(Activity screen) {
		sideMenu(screen, 10);
		assertTrue(screen.isFinishing());
		// Home finishes the screen with result code 2. Returning that result must leave the main
		// menu open.
		assertEquals(2, shadowOf(screen).getResultCode());
		returnTo(menu, screen);
		assertFalse(menu.isFinishing());
	}

	@Test
	public void bookmarksRows() {
		BookMarks bookmarks = open(R.id.rel5);
		checkRows(bookmarks, "CurlActivity page=11", "SubMenu reqid=0", "SubMenu reqid=1", null, "ChangeReadMode",
				"Help", OUR_APPS, WEBSITE, SHARE, RATE);
		checkHome(bookmarks);
	}

	@Test
	public void helpRowsAndExitThroughBookmarks() {
		Help help = open(R.id.rel6);
		checkRows(help, "CurlActivity page=11", "BookMarks page=11", "SubMenu reqid=0", "SubMenu reqid=1", null,
				"ChangeReadMode", OUR_APPS, WEBSITE, SHARE, RATE);
		// Exit from Bookmarks gives result 1. Returning it makes Help finish, and Help's result
		// then makes the main menu finish as well.
		sideMenu(help, 1);
		BookMarks bookmarks = next(help);
		sideMenu(bookmarks, 11);
		assertEquals(1, shadowOf(bookmarks).getResultCode());
		returnTo(help, bookmarks);
		assertTrue(help.isFinishing());
		returnTo(menu, help);
		assertTrue("Exit closes the main menu too", menu.isFinishing());
	}

	@Test
	public void helpHome() {
		checkHome(open(R.id.rel6));
	}
}
