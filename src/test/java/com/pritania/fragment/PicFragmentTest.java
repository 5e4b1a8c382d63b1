/*
 * Checks the picture list against the server data, that a pull to refresh shows changed server
 * data, and that a failed refresh ends as failed and keeps the old rows.
 */
package com.pritania.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pritania.AppRun;
import com.pritania.R;
import com.pritania.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PicFragmentTest {
    private static final String LIST = "imageText/findImageText";

    /** Pulls the refresh layout down, as a user would, and waits for its end. */
    public static void pullToRefresh(SmartRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // finishRefresh stops the refreshing on success and on failure alike.
        AppRun.idleUntil(() -> !layout.isRefreshing());
    }

    @Test
    public void rowsShowThePicturesAndPullToRefreshReloadsThem() throws Exception {
        JSONObject first = AppRun.server().data.getJSONArray(LIST).getJSONObject(0);
        MainActivity main = AppRun.startApp();
        RecyclerView list = main.findViewById(R.id.rvPic);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(first.getString("title"), text(list, R.id.tvPicSubject));
        assertEquals("播放次数：" + first.getIntValue("count"), text(list, R.id.tvPicBrief));

        // Raising the server's count by 100 makes a reload visible in the row text.
        first.put("count", first.getIntValue("count") + 100);
        SmartRefreshLayout refresh = main.findViewById(R.id.srlPic);
        pullToRefresh(refresh);
        assertTrue(refresh.isLastRefreshSucceeded());
        assertEquals("播放次数：" + first.getIntValue("count"), text(list, R.id.tvPicBrief));
    }

    @Test
    public void failedLoadEndsTheRefreshAsFailed() throws Exception {
        MainActivity main = AppRun.startApp();
        // Without the list's key the server fails the request; finally puts the key back because
        // later tests share the server.
        JSONArray pictures = (JSONArray) AppRun.server().data.remove(LIST);
        try {
            SmartRefreshLayout refresh = main.findViewById(R.id.srlPic);
            pullToRefresh(refresh);
            assertFalse(refresh.isLastRefreshSucceeded());
            // The two rows loaded at start stay after the failed reload.
            assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvPic)).getAdapter().getItemCount());
        } finally {
            AppRun.server().data.put(LIST, pictures);
        }
    }

    private static String text(RecyclerView list, int id) {
        // Reads only the first row on screen.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
