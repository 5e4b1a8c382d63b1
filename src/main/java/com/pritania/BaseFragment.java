/*
 * Gives each fragment a view inflated from getLayout() and bound by ButterKnife, which the
 * subclass then fills in initLayout(), plus a modal loading dialog for work in progress.
 */
package com.pritania;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates the layout that getLayout() names, binds its views with ButterKnife and then calls
 * initLayout().
 */
public abstract class BaseFragment extends Fragment {
    private ProgressDialog progressDialog;

    protected abstract int getLayout();

    protected abstract void initLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);
        initLayout();
        return view;
    }

    protected void showProgressDialog() {
        // A second call replaces the field with a new dialog, so dismissProgressDialog closes only
        // the latest.
        progressDialog = ProgressDialog.show(getActivity(), null, "加载中…");
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
