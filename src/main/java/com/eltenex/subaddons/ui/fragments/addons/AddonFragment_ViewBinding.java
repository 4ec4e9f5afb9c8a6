/*
 * Binds AddonFragment's RecyclerView from R.id.recyclerView after the base binding, and routes
 * debounced clicks on imageViewBack to the fragment's onClick.
 */
package com.eltenex.subaddons.ui.fragments.addons;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenex.subaddons.base.BaseFragment_ViewBinding;
import com.modpe.magic.R;

public class AddonFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AddonFragment target;

  /**
   * The back image carrying the listener; the fragment has no field for it, so only this binding
   * holds it.
   */
  private View viewBack;

  public AddonFragment_ViewBinding(final AddonFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
