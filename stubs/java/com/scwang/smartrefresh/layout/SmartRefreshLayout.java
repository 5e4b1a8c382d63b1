/*
 * Stand-in for the SmartRefreshLayout library, which no registry serves: pull to refresh handed on
 * to the support library's SwipeRefreshLayout. It has no load-more, so auto load-more is always
 * off. Only the members that the app calls, and whether the last refresh succeeded.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private boolean lastRefreshSucceeded = true;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setPrimaryColors(int... colors) {
        setColorSchemeColors(colors);
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // The argument is ignored in this stub, unlike SmartRefreshLayout, where it turns auto
        // load-more on or off.
        return this;
    }

    public void setOnRefreshListener(
            final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(this));
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        lastRefreshSucceeded = success;
        setRefreshing(false);
        return this;
    }

    public boolean isLastRefreshSucceeded() {
        return lastRefreshSucceeded;
    }
}
