package com.jalsaza.quraan15line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

import org.junit.Test;

public class WaduConfirmationTest extends AppTest {

	@Test
	public void promptShowsBothLanguagesAndYesOpensTheMenu() {
		WaduConfirmation prompt = launcher();
		assertEquals(Constants.urdu_array[32] + "\nDo you have wadhu ?", text(prompt, R.id.pgnotext));
		assertEquals(Constants.urdu_array[33] + "\nYes", text(prompt, R.id.apply));
		tap(prompt.findViewById(R.id.apply));
		assertTrue(prompt.isFinishing());
		assertEquals(MenuScreen.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noClosesThePrompt() {
		WaduConfirmation prompt = launcher();
		tap(prompt.findViewById(R.id.cancel));
		assertTrue(prompt.isFinishing());
		assertNull(shadowOf(prompt).getNextStartedActivity());
	}
}
