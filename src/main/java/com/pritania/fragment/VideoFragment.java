/*
 * Displays a pull-to-refresh list of videos fetched from the findVideo endpoint, and stops every
 * video player when the fragment pauses. init sets up an empty list and the adapter, performs the
 * first request, then attaches the refresh listener. Every fetch goes through loadDataByUrl, where
 * isRefreshing picks the progress dialog for the first load and the refresh header for a pull.
 * Unlike the other lists, no item click listener is set on this adapter.
 */
package com.pritania.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.bean.VideoBean;
import com.pritania.common.Res;
import com.pritania.logic.VideoAdapter;
import com.pritania.model.Video;
import com.pritania.util.GenericsCallback;
import com.pritania.util.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoFragment extends BaseFragment {
    RecyclerView rvVideo;
    SmartRefreshLayout srlVideo;
    /**
     * Replaced wholesale by each successful response and handed back to the adapter.
     */
    private List<Video> videoList;
    private VideoAdapter adapter;
    /**
     * Marks a load started by pulling, and both callbacks reset it.
     */
    private boolean isRefreshing;

    @Override
    protected int getLayout() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initLayout() {
        init();
    }

    private void init() {
        videoList = new ArrayList<>();
        initListView();
        onLoad();
    }

    private void initListView() {
        srlVideo.setPrimaryColors(getResources().getColor(R.color.colorPrimary));
        // Auto load-more is switched off, leaving pull-down as the only trigger for a reload.
        srlVideo.setEnableAutoLoadMore(false);

        rvVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoAdapter(getActivity());
        adapter.setItemList(videoList);
        rvVideo.setAdapter(adapter);
    }

    private void onLoad() {
        // Because this runs before the listener is set, the opening fetch always shows the dialog.
        loadDataByUrl();
        srlVideo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                loadDataByUrl();
            }
        });
    }

    private void loadDataByUrl() {
        if (!isRefreshing)
            showProgressDialog();
        OkHttpUtils.get()
                .url(Res.http.findVideo)
                .build()
                .execute(new GenericsCallback<VideoBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The flag is checked before it is cleared, so the dialog is closed only
                        // when this load showed it.
                        if (!isRefreshing)
                            dismissProgressDialog();
                        isRefreshing = false;
                        srlVideo.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(VideoBean response, int id) {
                        if (!isRefreshing)
                            dismissProgressDialog();
                        isRefreshing = false;
                        srlVideo.finishRefresh(true);
                        // A successful refresh discards the old list entirely rather than merging
                        // with it.
                        videoList = response.getData();
                        adapter.setItemList(videoList);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player, so playback does not continue once the fragment leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }


}
