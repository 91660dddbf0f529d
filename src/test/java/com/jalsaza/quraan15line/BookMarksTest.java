/*
 * Drives the bookmarks screen from the main menu: rows ordered newest first by their date titles,
 * the prompt shown on opening, opening the reader from a row and reloading on return, the empty
 * notice, and deleting ticked rows, which restarts the screen so its result still reaches the main
 * menu.
 */
package com.jalsaza.quraan15line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsaza.activity.CurlActivity;
import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class BookMarksTest extends AppTest {
	private MenuScreen menu;

	private BookMarks openWithThreeBookmarks() {
		menu = menu();
		// The titles make 40 the newest, then 7 (evening) before 12 (morning of the same day), so
		// the list should read 40 7 12 whatever order the keys were written in.
		Constants.editor_bookmark.putString("12", "01 Jan 2026 10:00:00 AM").putString("40", "02 Jan 2026 09:00:00 AM")
				.putString("7", "01 Jan 2026 11:00:00 PM").commit();
		tap(menu.findViewById(R.id.rel5));
		return next(menu);
	}

	private String pages(BookMarks b) {
		// Each child of contentMain is one bookmark row whose name_arabic view shows its page key.
		ViewGroup rows = (ViewGroup) b.findViewById(R.id.contentMain);
		String pages = "";
		for (int i = 0; i < rows.getChildCount(); i++)
			pages += ((TextView) rows.getChildAt(i).findViewById(R.id.name_arabic)).getText() + " ";
		return pages.trim();
	}

	private View row(BookMarks b, int i) {
		return ((ViewGroup) b.findViewById(R.id.contentMain)).getChildAt(i);
	}

	@Test
	public void rowsNewestFirstOpenTheReaderAndReloadOnReturn() {
		BookMarks bookmarks = openWithThreeBookmarks();
		assertEquals("40 7 12", pages(bookmarks));
		// Opening with bookmarks raises a "Delete Bookmark" dialog, and answering Yes is expected
		// to set "bookmark1" in the main preferences.
		assertEquals("Delete Bookmark", shadowOf((AlertDialog) dialog()).getTitle());
		button(AlertDialog.BUTTON_POSITIVE);
		assertTrue(Constants.sp.getBoolean("bookmark1", false));

		tap(row(bookmarks, 0));
		CurlActivity reader = next(bookmarks);
		// Page 40 arrives as index 39 because the reader counts from zero, and the row's title is
		// shown as the bookmark date.
		assertEquals(39, reader.getIntent().getIntExtra("page", 0));
		assertEquals("Page 40", text(reader, R.id.pageNo));
		assertEquals("02 Jan 2026 09:00:00 AM", text(reader, R.id.bookmarkDate));
		tap(reader.findViewById(R.id.next));
		// Turning to 41 and bookmarking it gives the newest title, so once the result is handed
		// back the reloaded list starts with 41.
		tap(reader.findViewById(R.id.bookmark));
		reader.onBackPressed();
		returnTo(bookmarks, reader);
		assertEquals("41 40 7 12", pages(bookmarks));
	}

	@Test
	public void noBookmarksShowsTheEmptyNoticeWhoseOkCloses() {
		MenuScreen menu = menu();
		tap(menu.findViewById(R.id.rel5));
		BookMarks bookmarks = next(menu);
		assertEquals("Bookmark Empty", shadowOf((AlertDialog) dialog()).getTitle());
		assertEquals(Constants.bookmark_empty, shadowOf((AlertDialog) dialog()).getMessage());
		button(AlertDialog.BUTTON_POSITIVE);
		assertTrue(bookmarks.isFinishing());
	}

	@Test
	public void tickedBookmarksAreDeletedAfterYes() {
		BookMarks bookmarks = openWithThreeBookmarks();
		// No dismisses the opening dialog without setting "bookmark1", which is why it is still
		// false after the reload.
		button(AlertDialog.BUTTON_NEGATIVE);
		View delete = bookmarks.findViewById(R.id.deleteText);
		assertEquals(View.INVISIBLE, delete.getVisibility());
		tap(bookmarks.findViewById(R.id.chkmain));
		assertEquals(View.VISIBLE, delete.getVisibility());
		tap(bookmarks.findViewById(R.id.chkmain));
		assertEquals(View.INVISIBLE, delete.getVisibility());

		// Rows 0 and 2 hold pages 40 and 12, leaving only 7.
		tap(row(bookmarks, 0).findViewById(R.id.chk));
		tap(row(bookmarks, 2).findViewById(R.id.chk));
		assertEquals(View.VISIBLE, delete.getVisibility());
		tap(delete);
		assertEquals("Remove Confirmation", shadowOf((AlertDialog) dialog()).getTitle());
		button(AlertDialog.BUTTON_POSITIVE);
		assertEquals("[7]", Constants.sp_bookmark.getAll().keySet().toString());
		assertTrue(bookmarks.isFinishing());
		IntentForResult reload = shadowOf(bookmarks).peekNextStartedActivityForResult();
		// A negative request code plus FLAG_ACTIVITY_FORWARD_RESULT means the new screen was
		// started without asking for a result, so its answer goes to whoever started the closed
		// one.
		assertTrue("the reloaded screen answers the main menu, not the closed screen",
				reload.requestCode < 0 && (reload.intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
		BookMarks reloaded = next(bookmarks);
		assertEquals("7", pages(reloaded));
		assertEquals("Delete Bookmark", shadowOf((AlertDialog) dialog()).getTitle());
		assertFalse(Constants.sp.getBoolean("bookmark1", false));
		// Side menu row 11 is Exit; its result, forwarded to the menu, should finish the menu too.
		sideMenu(reloaded, 11);
		returnTo(menu, reloaded);
		assertTrue("Exit closes the main menu too", menu.isFinishing());
	}

	@Test
	public void undatedBookmarksComeAfterTheDatedOnesNewestFirst() {
		// "NA" does not parse in the bookmark date format, so page 3 has no date and is expected
		// after every dated row.
		context().getSharedPreferences(Constants.bookMarkPrefName, 0).edit().putString("3", "NA").commit();
		assertEquals("40 7 12 3", pages(openWithThreeBookmarks()));
	}
}
