/*
 * Checks the go-to-page dialog the same way from three places (the main menu's rel4, Bookmarks
 * side menu row 3 and Help side menu row 4), plus its Urdu texts and Cancel.
 */
package com.jalsaza.quraan15line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GoToPageTest extends AppTest {

	/** Runs the open dialog of host through its rules, with 12 as the last read page. */
	private void checkDialog(Activity host) {
		Dialog d = dialog();
		EditText pageno = (EditText) d.findViewById(R.id.pageno);
		// Ticking chk fills in the stored last read page and locks the field; unticking clears and
		// unlocks it.
		tap(d.findViewById(R.id.chk));
		assertEquals("12", pageno.getText().toString());
		assertFalse(pageno.isEnabled());
		tap(d.findViewById(R.id.chk));
		assertEquals("", pageno.getText().toString());
		assertTrue(pageno.isEnabled());
		tap(d.findViewById(R.id.apply));
		assertEquals("Please enter page no", ShadowToast.getTextOfLatestToast());
		// 0 and 605 fall outside 1 to 604; resetting the toasts after each attempt lets the next
		// assertion see only its own toast, and the dialog must stay open throughout.
		for (String wrong : new String[] { "0", "605" }) {
			pageno.setText(wrong);
			tap(d.findViewById(R.id.apply));
			assertEquals("Invalid page no", ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
		}
		assertTrue(d.isShowing());
		pageno.setText("604");
		tap(d.findViewById(R.id.apply));
		assertFalse(d.isShowing());
		// The 1-based 604 closes the dialog and starts the reader at zero-based index 603.
		assertEquals("CurlActivity page=603", startedBy(host));
	}

	private MenuScreen menuAfterReadingPage12() {
		MenuScreen menu = menu();
		// checkDialog expects this 12 when chk is ticked.
		Constants.editor.putInt("lastread", 12).commit();
		return menu;
	}

	@Test
	public void fromTheMainMenu() {
		MenuScreen menu = menuAfterReadingPage12();
		tap(menu.findViewById(R.id.rel4));
		checkDialog(menu);
	}

	@Test
	public void fromTheBookmarksSideMenu() {
		MenuScreen menu = menuAfterReadingPage12();
		tap(menu.findViewById(R.id.rel5));
		BookMarks bookmarks = next(menu);
		sideMenu(bookmarks, 3);
		checkDialog(bookmarks);
	}

	@Test
	public void fromTheHelpSideMenu() {
		MenuScreen menu = menuAfterReadingPage12();
		tap(menu.findViewById(R.id.rel6));
		Help help = next(menu);
		sideMenu(help, 4);
		checkDialog(help);
	}

	@Test
	public void urduTextsAndCancel() {
		// Urdu is stored before launch, so the dialog uses urdu_array slot 4 for its title and
		// slots 31 and 29 for the empty and invalid toasts.
		urdu();
		MenuScreen menu = menu();
		tap(menu.findViewById(R.id.rel4));
		Dialog d = dialog();
		assertEquals(Constants.urdu_array[4], ((android.widget.TextView) d.findViewById(R.id.title)).getText().toString());
		tap(d.findViewById(R.id.apply));
		assertEquals(Constants.urdu_array[31], ShadowToast.getTextOfLatestToast());
		((EditText) d.findViewById(R.id.pageno)).setText("605");
		tap(d.findViewById(R.id.apply));
		assertEquals(Constants.urdu_array[29], ShadowToast.getTextOfLatestToast());
		tap(d.findViewById(R.id.cancel));
		assertFalse(d.isShowing());
	}
}
