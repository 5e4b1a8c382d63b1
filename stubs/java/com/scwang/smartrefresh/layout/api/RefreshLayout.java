/*
 * Stand-in for the SmartRefreshLayout library, which no registry serves (see SmartRefreshLayout).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setPrimaryColors(int... colors);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout finishRefresh(boolean success);
}
