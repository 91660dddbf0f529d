/*
 * Opens the juz index (entry rel2) or the surah index (entry rel3) from the main menu. Each row's
 * text is read from the list adapter. Tapping a row opens a screen whose pageNo text shows the
 * target page, in either English or Urdu.
 */
package com.jalsaza.quraan15line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

import org.junit.Test;

public class SubMenuTest extends AppTest {

	private SubMenu open(int entry) {
		MenuScreen menu = menu();
		tap(menu.findViewById(entry));
		return next(menu);
	}

	/**
	 * Reads the adapter item's toString at zero-based position i, which is the text the tests
	 * compare.
	 */
	private String row(SubMenu index, int i) {
		return ((ListView) index.findViewById(R.id.list)).getAdapter().getItem(i).toString();
	}

	private String tapRow(SubMenu index, int i) {
		((ListView) index.findViewById(R.id.list)).performItemClick(null, i, i);
		return text(next(index), R.id.pageNo);
	}

	@Test
	public void juzIndex() {
		SubMenu index = open(R.id.rel2);
		assertEquals("JUZ/PARA INDEX", text(index, R.id.title));
		assertEquals(30, ((ListView) index.findViewById(R.id.list)).getCount());
		assertEquals("Juz 2  (Page 22)", row(index, 1));
		// Row 1, Juz 2, names page 22, and the screen it opens shows "Page 22".
		assertEquals("Page 22", tapRow(index, 1));
	}

	@Test
	public void surahIndex() {
		SubMenu index = open(R.id.rel3);
		assertEquals("SURAH INDEX", text(index, R.id.title));
		assertEquals(114, ((ListView) index.findViewById(R.id.list)).getCount());
		assertTrue(row(index, 17).startsWith("18. Al-Kahf"));
		// Row 17, surah 18, leads to page 293. The last row, 113, leads to page 604.
		assertEquals("Page 293", tapRow(index, 17));
		assertTrue(row(index, 113).startsWith("114. An-Nas"));
		assertEquals("Page 604", tapRow(index, 113));
	}

	@Test
	public void urduIndexes() {
		// urdu() runs before the menu opens, so the titles and surah names come out in Urdu. Juz
		// rows start with urdu_array[8] followed by the number.
		urdu();
		SubMenu index = open(R.id.rel3);
		assertEquals(Constants.urdu_array[3], text(index, R.id.title));
		assertTrue(row(index, 17).startsWith("18. الكهف"));
		index = open(R.id.rel2);
		assertEquals(Constants.urdu_array[2], text(index, R.id.title));
		assertTrue(row(index, 1).startsWith(Constants.urdu_array[8] + " 2"));
	}
}
