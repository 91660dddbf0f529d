/*
 * Checks the reading-mode screen from side menu row 1, where r1 is page mode (readType 0) and r2
 * gallery mode (1): Apply stores the choice, returns 100 and finishes, applying gallery also shows
 * the zoom toast, and Cancel returns RESULT_CANCELED leaving the stored mode as it was.
 */
package com.jalsaza.quraan15line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;

import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChangeReadModeTest extends AppTest {

	@Test
	public void applyStoresTheModeAndCancelStoresNothing() {
		MenuScreen menu = menu();
		sideMenu(menu, 1);
		ChangeReadMode mode = next(menu);
		assertTrue(((RadioButton) mode.findViewById(R.id.r1)).isChecked());
		tap(mode.findViewById(R.id.r2));
		tap(mode.findViewById(R.id.apply));
		assertEquals(1, Constants.sp.getInt("readType", 0));
		assertEquals("Zoom IN/OUT option is enable in gallery mode", ShadowToast.getTextOfLatestToast());
		assertEquals(100, shadowOf(mode).getResultCode());
		assertTrue(mode.isFinishing());

		sideMenu(menu, 1);
		mode = next(menu);
		// The screen reopens with the stored mode ticked, here gallery from the first Apply.
		assertTrue(((RadioButton) mode.findViewById(R.id.r2)).isChecked());
		tap(mode.findViewById(R.id.r1));
		tap(mode.findViewById(R.id.cancel));
		assertEquals(1, Constants.sp.getInt("readType", 0));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(mode).getResultCode());

		sideMenu(menu, 1);
		mode = next(menu);
		tap(mode.findViewById(R.id.r1));
		tap(mode.findViewById(R.id.apply));
		// The default of 1 makes this prove that 0 was written, not just absent.
		assertEquals(0, Constants.sp.getInt("readType", 1));
		assertEquals(100, shadowOf(mode).getResultCode());
	}
}
