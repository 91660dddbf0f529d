/*
 * Exercises the reader through the main menu: the go-to-page entry, page turns held within 1 to
 * 604, Resume from the stored last read page, bookmarking with a date title, and zoom, shown only
 * in gallery mode.
 */
package com.jalsaza.quraan15line;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.jalsaza.activity.CurlActivity;
import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CurlActivityTest extends AppTest {

	private CurlActivity goTo(MenuScreen menu, String page) {
		// rel4 opens the go-to-page dialog, which takes a 1-based page number in its pageno field.
		tap(menu.findViewById(R.id.rel4));
		((EditText) dialog().findViewById(R.id.pageno)).setText(page);
		tap(dialog().findViewById(R.id.apply));
		return next(menu);
	}

	private String turn(CurlActivity reader, int button) {
		tap(reader.findViewById(button));
		// Each turn also stores the shown page as "lastread", so the label and the stored value
		// must agree.
		assertEquals(text(reader, R.id.pageNo), "Page " + Constants.sp.getInt("lastread", 0));
		return text(reader, R.id.pageNo);
	}

	@Test
	public void pagesTurnWithinTheBookAndResumeReopensTheLastRead() {
		MenuScreen menu = menu();
		CurlActivity reader = goTo(menu, "300");
		assertEquals("Page 300", text(reader, R.id.pageNo));
		assertEquals(300, Constants.sp.getInt("lastread", 0));
		assertEquals("Page 301", turn(reader, R.id.next));
		turn(reader, R.id.previous);
		// 300 goes to 301, back to 300, then 299, which is the page Resume (rel1) should reopen.
		assertEquals("Page 299", turn(reader, R.id.previous));
		reader.onBackPressed();

		tap(menu.findViewById(R.id.rel1));
		assertEquals("Page 299", text(next(menu), R.id.pageNo));
		// From 604 the next index would equal the page count, and from page 1 it would be -1, so
		// both taps leave the page unchanged.
		assertEquals("Page 604", turn(goTo(menu, "604"), R.id.next));
		assertEquals("Page 1", turn(goTo(menu, "1"), R.id.previous));
	}

	@Test
	public void nothingReadYetOpensTheFirstPage() {
		MenuScreen menu = menu();
		tap(menu.findViewById(R.id.rel1));
		assertEquals("Page 1", text(next(menu), R.id.pageNo));
	}

	@Test
	public void bookmarkedPagesListNewestFirst() throws Exception {
		MenuScreen menu = menu();
		tap(goTo(menu, "12").findViewById(R.id.bookmark));
		assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast());
		// Titles have one-second resolution; waiting a second makes the second bookmark strictly
		// newer, so the list order is fixed.
		Thread.sleep(1000);
		tap(goTo(menu, "40").findViewById(R.id.bookmark));
		String added = Constants.sp_bookmark.getString("40", null);
		// Parsing the stored title back and comparing whole seconds within 2 shows the title holds
		// the time of bookmarking.
		assertEquals(Constants.getDateFromString(added).getTime() / 1000, System.currentTimeMillis() / 1000, 2);

		tap(menu.findViewById(R.id.rel5));
		BookMarks bookmarks = next(menu);
		assertEquals("40", text(bookmarks, R.id.name_arabic));
		assertEquals(2, bookmarks.contact.size());
		tap(bookmarks.mainView[0]);
		CurlActivity reader = next(bookmarks);
		assertEquals("Page 40", text(reader, R.id.pageNo));
		assertEquals(added, text(reader, R.id.bookmarkDate));
	}

	@Test
	public void galleryModeZoomsAndPageModeHasNoZoom() {
		MenuScreen menu = menu();
		CurlActivity reader = goTo(menu, "5");
		assertEquals(View.GONE, reader.findViewById(R.id.zoomIn).getVisibility());
		assertEquals(View.GONE, reader.findViewById(R.id.zoomOut).getVisibility());

		sideMenu(menu, 1);
		ChangeReadMode mode = next(menu);
		tap(mode.findViewById(R.id.r2));
		tap(mode.findViewById(R.id.apply));
		reader = goTo(menu, "5");
		View page = reader.findViewById(R.id.pageImage);
		tap(reader.findViewById(R.id.zoomIn));
		assertEquals(1.25f, page.getScaleX(), 0.001f);
		tap(reader.findViewById(R.id.zoomOut));
		tap(reader.findViewById(R.id.zoomOut));
		// 1.25 times 0.8 returns to 1, and the second zoom-out would give 0.8 but is held at the
		// lower bound of 1.
		assertEquals("no smaller than the page", 1f, page.getScaleY(), 0.001f);
	}
}
