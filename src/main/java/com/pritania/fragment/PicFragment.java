/*
 * Lists image-and-text items in a pull-to-refresh RecyclerView, loaded from the imageText
 * endpoint. Tapping an item opens PictureDetailActivity with the whole Picture object. init builds
 * an empty list and the adapter, runs the first request, then installs the refresh listener.
 * loadDataByUrl serves both cases, and the isRefreshing flag chooses between the progress dialog
 * and the refresh header. rvPic and srlPic must already be bound when initLayout runs, because
 * initListView uses them immediately.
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
import com.pritania.activity.PictureDetailActivity;
import com.pritania.bean.PictureBean;
import com.pritania.common.Res;
import com.pritania.logic.PictureAdapter;
import com.pritania.model.Picture;
import com.pritania.util.GenericsCallback;
import com.pritania.util.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PicFragment extends BaseFragment implements PictureAdapter.OnClickPictureListener {
    RecyclerView rvPic;
    SmartRefreshLayout srlPic;
    /**
     * Swapped for the server's list on each success; onPictureItemClick reads from whatever list
     * is current.
     */
    private List<Picture> picList;
    private PictureAdapter adapter;
    /**
     * Set by a pull and cleared in either callback. It stays false during the initial load.
     */
    private boolean isRefreshing;

    @Override
    protected int getLayout() {
        return R.layout.fragment_pic;
    }

    @Override
    protected void initLayout() {
        init();
    }

    private void init() {
        picList = new ArrayList<>();
        initListView();
        onLoad();
    }

    private void initListView() {
        srlPic.setPrimaryColors(getResources().getColor(R.color.colorPrimary));
        // Load-more is disabled, so pulling down is the only way to request again.
        srlPic.setEnableAutoLoadMore(false);

        rvPic.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PictureAdapter(getActivity());
        adapter.setItemList(picList);
        adapter.setOnItemClickListener(this);
        rvPic.setAdapter(adapter);
    }

    private void onLoad() {
        // The request is issued before the listener is registered, so the first load always takes
        // the dialog path.
        loadDataByUrl();
        srlPic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                loadDataByUrl();
            }
        });
    }

    private void loadDataByUrl() {
        // A pulled refresh already animates its header, so the dialog is reserved for the non-pull
        // load.
        if (!isRefreshing)
            showProgressDialog();
        OkHttpUtils.get()
                .url(Res.http.imageText)
                .build()
                .execute(new GenericsCallback<PictureBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is dismissed only if this request opened it, which is why the
                        // flag is checked before being reset.
                        if (!isRefreshing)
                            dismissProgressDialog();
                        isRefreshing = false;
                        srlPic.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(PictureBean response, int id) {
                        if (!isRefreshing)
                            dismissProgressDialog();
                        isRefreshing = false;
                        srlPic.finishRefresh(true);
                        // Assigning a new list rather than copying into the old one keeps the
                        // click handler and the adapter on the same data.
                        picList = response.getData();
                        adapter.setItemList(picList);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onPictureItemClick(int view_id, int position) {
        // The whole Picture object, not just an id, is put into the intent under the picture
        // extra.
        Picture picture = picList.get(position);
        Intent intent = new Intent(getActivity(), PictureDetailActivity.class);
        intent.putExtra("picture", picture);
        startActivity(intent);
    }

}
