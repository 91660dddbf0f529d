/*
 * Tests drive the main menu through helpers inherited from AppTest: open it, tap an entry or a
 * side-menu row, and compare the text that startedBy reports for the screen it launched. Language
 * changes go through an AlertDialog, either the one shown on first launch or the one from side row
 * 0. Confirming that dialog finishes the menu, and the test carries on with the menu that replaces
 * it. The values in Constants.sp, "lang" and "lastread", set the menu texts and the page numbers,
 * so a value a test commits shows up on the screens it opens next.
 */
package com.jalsaza.quraan15line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

import org.junit.Test;

public class MenuScreenTest extends AppTest {

	/**
	 * With a negative which, no row is clicked and the dialog's checked row stays as it was. The
	 * positive button must finish the current menu, and the menu started in its place is returned.
	 */
	private MenuScreen chooseLanguage(MenuScreen menu, int which) {
		AlertDialog lang = (AlertDialog) dialog();
		if (which >= 0)
			lang.getListView().performItemClick(null, which, which);
		button(AlertDialog.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
		return next(menu);
	}

	@Test
	public void firstLaunchAsksTheLanguageAndUrduReopensTheMenuInUrdu() {
		MenuScreen menu = menu();
		assertEquals("RESUME", menu.menutext[0].getText().toString());
		assertEquals("FAQ/ABOUT US", menu.menutext[5].getText().toString());
		assertEquals("Change Language", sideMenuText(menu, 0));
		AlertDialog lang = (AlertDialog) dialog();
		assertTrue(lang.isShowing());

		// Row 1 stores lang 1, and the reopened menu uses urdu_array, for example index 7 for the
		// title and indexes 1 and 6 for the first and sixth entries.
		MenuScreen urdu = chooseLanguage(menu, 1);
		assertEquals(1, Constants.sp.getInt("lang", 0));
		assertEquals(Constants.urdu_array[7], text(urdu, R.id.title));
		assertEquals(Constants.urdu_array[1], urdu.menutext[0].getText().toString());
		assertEquals(Constants.urdu_array[6], urdu.menutext[5].getText().toString());
		assertEquals(Constants.urdu_array[27], sideMenuText(urdu, 6));
		// dialog() still returns the first dialog, so the reopened menu showed no new language
		// prompt.
		assertSame("no language dialog after the first launch", lang, dialog());
	}

	@Test
	public void changeLanguageKeepsTheCheckedLanguageUntilAnotherIsTapped() {
		urdu();
		MenuScreen menu = menu();
		sideMenu(menu, 0);
		// Passing -1 confirms without tapping, so the Urdu set by urdu() must stay checked and
		// stored.
		menu = chooseLanguage(menu, -1);
		assertEquals(Constants.URDU, Constants.sp.getInt("lang", 0));
		sideMenu(menu, 0);
		menu = chooseLanguage(menu, 0);
		assertEquals(Constants.ENGLISH, Constants.sp.getInt("lang", 1));
		assertEquals("RESUME", menu.menutext[0].getText().toString());
	}

	@Test
	public void entriesOpenTheirScreens() {
		MenuScreen menu = menu();
		// Before any lastread is committed, the reader opens with page=-1. Once 12 is committed it
		// opens with page=11, one less than the stored value.
		tap(menu.findViewById(R.id.rel1));
		assertEquals("CurlActivity page=-1", startedBy(menu));
		Constants.editor.putInt("lastread", 12).commit();
		tap(menu.findViewById(R.id.rel1));
		assertEquals("CurlActivity page=11", startedBy(menu));
		tap(menu.findViewById(R.id.rel2));
		assertEquals("SubMenu reqid=0", startedBy(menu));
		tap(menu.findViewById(R.id.rel3));
		assertEquals("SubMenu reqid=1", startedBy(menu));
		tap(menu.findViewById(R.id.rel5));
		assertEquals("BookMarks page=11", startedBy(menu));
		tap(menu.findViewById(R.id.rel6));
		assertEquals("Help", startedBy(menu));
	}

	@Test
	public void sideMenuRowsDoWhatTheyName() {
		MenuScreen menu = menu();
		// Expected launches for side rows 1 to 5, in row order. Row 6 is checked apart from these
		// because it finishes the menu instead of starting a screen.
		String[] rows = { "ChangeReadMode", "market://search?q=SAMPLEDEV", "http://www.sampledev.example",
				Intent.ACTION_SEND + " " + Constants.share_data, "market://details?id=com.jalsaza.quraan15liner" };
		for (int i = 0; i < rows.length; i++) {
			sideMenu(menu, i + 1);
			assertEquals(rows[i], startedBy(menu));
		}
		assertFalse(menu.isFinishing());
		sideMenu(menu, 6);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void storeRowsFallBackToTheWebWhenNoAppTakesTheMarketAddress() {
		String[] web = { "http://play.google.com/store/apps/developer?id=SAMPLEDEV",
				"https://play.google.com/store/apps/details?id=com.jalsaza.quraan15liner" };
		// The fake browser resolves only these two web addresses. Nothing resolves the market
		// addresses or the developer website.
		for (String url : web) {
			ResolveInfo browser = new ResolveInfo();
			browser.activityInfo = new ActivityInfo();
			browser.activityInfo.packageName = "browser";
			browser.activityInfo.name = "Browser";
			shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
		}
		MenuScreen menu = menu();
		// With activity checking on, starting an intent that no activity resolves fails. The two
		// store rows then fall back to their web address, while the website row starts nothing at
		// all.
		shadowOf(menu.getApplication()).checkActivities(true);
		sideMenu(menu, 2);
		assertEquals(web[0], startedBy(menu));
		sideMenu(menu, 5);
		assertEquals(web[1], startedBy(menu));
		sideMenu(menu, 3);
		assertNull("no app takes the website: nothing opens", startedBy(menu));
	}
}
