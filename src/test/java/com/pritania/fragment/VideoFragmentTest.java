/*
 * Checks that each video row sets up a JzvdStd player with the server's address, title, count and
 * thumbnail, and that switching to the pictures tab releases the player that was playing.
 */
package com.pritania.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.pritania.AppRun;
import com.pritania.R;
import com.pritania.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
    @Test
    public void rowsSetUpThePlayersAndLeavingReleasesThem() {
        JSONObject video = AppRun.server().data.getJSONArray("video/findVideo").getJSONObject(0);
        MainActivity main = AppRun.startApp();
        main.findViewById(R.id.btnVideo).performClick();
        AppRun.idleUntil(AppRun::answered);
        RecyclerView list = main.findViewById(R.id.rvVideo);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        JzvdStd player = row.findViewById(R.id.myVideo);
        assertEquals(video.getString("videourl"), player.jzDataSource.getCurrentUrl());
        assertEquals(video.getString("title"), player.titleTextView.getText().toString());
        assertEquals("播放次数：" + video.getIntValue("count"),
                ((TextView) row.findViewById(R.id.tvVideoCount)).getText().toString());
        // The thumbnail loads asynchronously from imgurl.
        AppRun.idleUntil(() -> player.thumbImageView.getDrawable() != null);

        // Marks the player as the one playing, so leaving the tab has to clear it.
        Jzvd.CURRENT_JZVD = player;
        main.findViewById(R.id.btnPic).performClick();
        AppRun.idleUntil(() -> main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment) instanceof PicFragment);
        // Null shows that the video fragment released the player when it was replaced.
        assertNull(Jzvd.CURRENT_JZVD);
    }
}
