/*
 * Binds the download fragment's RecyclerView and refresh layout from the inflated view, and clears
 * both fields when unbind is called.
 */
package com.pritania.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or has the wrong view type, and names the
    // field in its message.
    target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rvDownload, "field 'rvDownload'", RecyclerView.class);
    target.srlDownload = Utils.findRequiredViewAsType(source, R.id.srlDownload, "field 'srlDownload'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DownloadFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDownload = null;
    target.srlDownload = null;
  }
}
