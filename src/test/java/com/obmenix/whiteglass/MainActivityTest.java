/*
 * Checks that the package's launch intent targets MainActivity, that the layout shows the main and
 * back-key texts in that order, and that a back press finishes the activity. The activity is built
 * from the same intent the package manager returns.
 */
package com.obmenix.whiteglass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
    @Test
    public void launcherIconOpensTheMainScreenAndBackClosesIt() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(LauncherSide.PACKAGE);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout's root is the content frame's first child, and its first two children must be
        // the text views, so reordering the layout breaks these casts.
        ViewGroup main = (ViewGroup) content.getChildAt(0);
        assertEquals(activity.getString(R.string.main_text), ((TextView) main.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.backkey_text), ((TextView) main.getChildAt(1)).getText().toString());

        assertFalse(activity.isFinishing());
        // Both down and up are sent because back handling acts on the key release.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
