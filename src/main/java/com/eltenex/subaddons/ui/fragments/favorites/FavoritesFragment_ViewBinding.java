/*
 * Binds FavoritesFragment's RecyclerView and forwards debounced clicks on imageViewBack to its
 * onClick, after the base binding runs. The layout must contain both ids, or these required
 * lookups fail while the fragment's view is being bound.
 */
package com.eltenex.subaddons.ui.fragments.favorites;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenex.subaddons.base.BaseFragment_ViewBinding;
import com.modpe.magic.R;

public class FavoritesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FavoritesFragment target;

  /**
   * The back image carrying the listener; the fragment has no field for it, so this binding keeps
   * the reference.
   */
  private View viewBack;

  public FavoritesFragment_ViewBinding(final FavoritesFragment target, View source) {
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
