/*
 * Binds only AppsFragment's RecyclerView from R.id.recyclerView after the base binding; taps on
 * apps reach the fragment through the AppsAdapter listener instead.
 */
package com.eltenex.subaddons.ui.fragments.apps;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.eltenex.subaddons.base.BaseFragment_ViewBinding;
import com.modpe.magic.R;

public class AppsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AppsFragment target;

  public AppsFragment_ViewBinding(AppsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvItems'", RecyclerView.class);
  }
}
