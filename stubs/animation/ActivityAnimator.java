/*
 * Stand-in for the outside animation helper that no registry serves: the screens call these two
 * methods by reflection, and each plays a screen transition from the framework's own animations.
 */
package animation;

import android.app.Activity;

public class ActivityAnimator {

	public void appearTopLeftAnimation(Activity a) {
		a.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
	}

	public void appearBottomRightAnimation(Activity a) {
		a.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
	}
}
