/*
 * Follows a tap on the first picture row into PictureDetailActivity and checks its title, action
 * bar, HTML body and image, that opening it makes the server raise that picture's count by one,
 * and that Up finishes it.
 */
package com.pritania.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pritania.AppRun;
import com.pritania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureDetailActivityTest {
    @Test
    public void tappedRowShowsThePictureAndTheServerCountsTheView() {
        // picture is the server's own JSON object, so the server's count change can be read
        // straight from it.
        JSONObject picture = AppRun.server().data.getJSONArray("imageText/findImageText").getJSONObject(0);
        int count = picture.getIntValue("count");
        MainActivity main = AppRun.startApp();
        ((RecyclerView) main.findViewById(R.id.rvPic)).getChildAt(0).performClick();
        PictureDetailActivity detail = (PictureDetailActivity) AppRun.startNext(main);

        // count was read before start-up, so count + 1 means exactly one view was counted.
        AppRun.idleUntil(() -> picture.getIntValue("count") == count + 1);
        assertEquals(picture.getString("title"),
                ((TextView) detail.findViewById(R.id.tvPicDetailSubject)).getText().toString());
        ActionBar bar = detail.getSupportActionBar();
        assertEquals("攻略秘籍", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        String html = shadowOf((WebView) detail.findViewById(R.id.webviewPic)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.startsWith("<html>") && html.contains(picture.getString("text")));
        ImageView image = detail.findViewById(R.id.ivPicDetail);
        // The image loads asynchronously, so the test only waits for some drawable to appear.
        AppRun.idleUntil(() -> image.getDrawable() != null);
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }
}
