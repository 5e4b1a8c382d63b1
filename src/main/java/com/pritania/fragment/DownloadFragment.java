/*
 * Shows a pull-to-refresh list of downloadable apps, fetched as JSON from the findApp endpoint.
 * Tapping an item opens DownloadActivity with that item's download URL. The layout hook runs init,
 * which creates an empty list, wires the adapter, starts the first fetch and then registers the
 * refresh listener. Both the first fetch and every pull go through loadDataByUrl. The isRefreshing
 * flag decides whether a blocking progress dialog is shown or whether the refresh header alone
 * signals activity.
 */
package com.pritania.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.activity.DownloadActivity;
import com.pritania.bean.DownloadBean;
import com.pritania.common.Res;
import com.pritania.logic.DownloadAdapter;
import com.pritania.model.Download;
import com.pritania.util.GenericsCallback;
import com.pritania.util.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DownloadFragment extends BaseFragment implements DownloadAdapter.OnClickDownloadListener {
    RecyclerView rvDownload;
    SmartRefreshLayout srlDownload;
    /**
     * Starts empty and is replaced by the server's list on each successful response. Click
     * positions index into whichever list was last handed to the adapter.
     */
    private List<Download> downloadList;
    private DownloadAdapter adapter;
    /**
     * True only from a pull gesture until the callback of the request it started. It is false for
     * the first load, which therefore shows the dialog.
     */
    private boolean isRefreshing;

    @Override
    protected int getLayout() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initLayout() {
        init();
    }

    private void init() {
        downloadList = new ArrayList<>();
        initListView();
        onLoad();
    }

    private void initListView() {
        srlDownload.setPrimaryColors(getResources().getColor(R.color.colorPrimary));
        // With auto load-more off, only a pull-down can trigger a new request after the first one.
        srlDownload.setEnableAutoLoadMore(false);

        rvDownload.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DownloadAdapter(getActivity());
        adapter.setItemList(downloadList);
        adapter.setOnItemClickListener(this);
        rvDownload.setAdapter(adapter);
    }

    private void onLoad() {
        // The first fetch starts before the listener exists, so it always runs with isRefreshing
        // false.
        loadDataByUrl();
        srlDownload.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                loadDataByUrl();
            }
        });

    }

    private void loadDataByUrl() {

        // A pull already shows the refresh header, so the dialog appears only for the first load.
        if (!isRefreshing)
            showProgressDialog();

        OkHttpUtils.get()
                .url(Res.http.findApp)
                .build()
                .execute(new GenericsCallback<DownloadBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The flag is read before it is reset, so the dialog is dismissed only
                        // when this request showed it. finishRefresh(false) ends the header in its
                        // failed state.
                        if (!isRefreshing)
                            dismissProgressDialog();
                        isRefreshing = false;
                        srlDownload.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(DownloadBean response, int id) {
                        if (!isRefreshing)
                            dismissProgressDialog();
                        isRefreshing = false;
                        srlDownload.finishRefresh(true);
                        // The reference is swapped rather than filled, keeping onDownloadItemClick
                        // pointed at the same list the adapter renders.
                        downloadList = response.getData();
                        adapter.setItemList(downloadList);
                        adapter.notifyDataSetChanged();
                    }
                });

    }


    @Override
    public void onDownloadItemClick(int view_id, int position) {
        // The position comes from the adapter and indexes the current downloadList. The URL
        // travels to DownloadActivity under the downloadUrl extra.
        String downloadurl = downloadList.get(position).getDownloadurl();
        Intent intent = new Intent(getActivity(), DownloadActivity.class);
        intent.putExtra("downloadUrl", downloadurl);
        startActivity(intent);
    }

}
