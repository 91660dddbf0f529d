/*
 * Launches the first screen, the wadu prompt, as the launcher would. It checks that the prompt is
 * created only once and shows its question and its Yes button in Urdu and English on two lines.
 * Yes finishes the prompt and starts MenuScreen, while No finishes it without starting anything.
 */
package com.jalsaza.quraan15line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;

import com.jalsaza.quraan15liner.R;
import com.jalsaza.utils.Constants;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class WaduConfirmationTest extends AppTest {

	@Test
	public void promptShowsBothLanguagesAndYesOpensTheMenu() {
		// A one-element array lets the lambda below increase the count, since a captured local
		// must be effectively final.
		final int[] created = {0};
		((Application) context()).registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] {ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
					// The proxy handles every lifecycle callback but counts only
					// onActivityCreated. Returning null is fine because these callbacks return
					// nothing.
					if (method.getName().equals("onActivityCreated"))
						created[0]++;
					return null;
				}));
		WaduConfirmation prompt = launcher();
		assertEquals("the prompt is created once", 1, created[0]);
		// Each label is the Urdu line, a newline, then the English text.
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
		// No started intent is left to read, so No opened no other screen.
		assertNull(shadowOf(prompt).getNextStartedActivity());
	}
}
