/*
 * Looks up the picture fragment's list and refresh views by id from the inflated layout, and nulls
 * them again on unbind.
 */
package com.pritania.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pritania.R;

public class PicFragment_ViewBinding implements Unbinder {
  private PicFragment target;

  public PicFragment_ViewBinding(PicFragment target, View source) {
    this.target = target;

    // The binding fails at once if either view is missing or has another type, naming the field in
    // the error.
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'rvPic'", RecyclerView.class);
    target.srlPic = Utils.findRequiredViewAsType(source, R.id.srlPic, "field 'srlPic'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PicFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPic = null;
    target.srlPic = null;
  }
}
