/*
 * Checks that the launcher hands over to MainActivity and finishes, and that each tab shows its
 * fragment, with the shared server supplying the list data.
 */
package com.pritania.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pritania.AppRun;
import com.pritania.R;
import com.pritania.fragment.DownloadFragment;
import com.pritania.fragment.PicFragment;
import com.pritania.fragment.VideoFragment;
import com.pritania.view.MainButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherHandsOverToMainActivityAndFinishes() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // The launcher must have called finish after starting MainActivity.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void eachTabShowsItsFragmentAndChecksOnlyItsButton() {
        MainActivity main = AppRun.startApp();
        int[] ids = {R.id.btnPic, R.id.btnVideo, R.id.btnDownload};
        String[] labels = {"图文", "视频", "应用"};
        Class<?>[] fragments = {PicFragment.class, VideoFragment.class, DownloadFragment.class};
        // The order 1, 2, 0 starts away from the default pictures tab, so every click really
        // switches fragments, and the first tab is checked again after being left.
        for (int tab : new int[]{1, 2, 0}) {
            main.findViewById(ids[tab]).performClick();
            // Idling lets the fragment transaction commit before findFragmentById is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[tab],
                    main.getSupportFragmentManager().findFragmentById(R.id.fragment).getClass());
            for (int i = 0; i < ids.length; i++) {
                MainButton button = main.findViewById(ids[i]);
                assertEquals(labels[i], button.getText().toString());
                // Exactly one button is selected, the clicked one, while every label stays the
                // same.
                assertEquals(i == tab, button.isSelected());
            }
        }
    }
}
