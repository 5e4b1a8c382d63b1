/*
 * Switches to the apps tab, checks the second row against the server's second app, then taps that
 * row's button and checks that DownloadActivity loads the app's download address.
 */
package com.pritania.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pritania.AppRun;
import com.pritania.R;
import com.pritania.activity.DownloadActivity;
import com.pritania.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {
    @Test
    public void rowButtonOpensTheAppsDownloadPage() {
        // Index 1 rather than 0 checks that rows are bound by position, not only the first one.
        JSONObject app = AppRun.server().data.getJSONArray("appDwonload/findApp").getJSONObject(1);
        MainActivity main = AppRun.startApp();
        main.findViewById(R.id.btnDownload).performClick();
        AppRun.idleUntil(AppRun::answered);
        View row = ((RecyclerView) main.findViewById(R.id.rvDownload)).getChildAt(1);
        assertEquals(app.getString("name"),
                ((TextView) row.findViewById(R.id.tvDownloadSubject)).getText().toString());

        // The row's button has the same id, btnDownload, as the tab button, so it is looked up
        // through row and not main.
        row.findViewById(R.id.btnDownload).performClick();
        DownloadActivity page = (DownloadActivity) AppRun.startNext(main);
        assertEquals("应用下载", page.getSupportActionBar().getTitle());
        assertEquals(app.getString("downloadurl"),
                shadowOf((WebView) page.findViewById(R.id.webviewDownLoad)).getLastLoadedUrl());
    }
}
