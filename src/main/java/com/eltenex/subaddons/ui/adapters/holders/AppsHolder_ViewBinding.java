/*
 * ButterKnife view binding for AppsHolder that looks up the icon and the name views in the
 * inflated row and assigns them to the holder's fields. It routes icon clicks to the holder's
 * onAppClick and keeps a reference to the icon view.
 */
package com.eltenex.subaddons.ui.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modpe.magic.R;

public class AppsHolder_ViewBinding implements Unbinder {
  private AppsHolder target;

  private View viewImageApp;

  public AppsHolder_ViewBinding(final AppsHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing, and the description text is used in that error message.
    view = Utils.findRequiredView(source, R.id.imageViewApp, "field 'ivIcon' and method 'onAppClick'");
    target.ivIcon = Utils.castView(view, R.id.imageViewApp, "field 'ivIcon'", ImageView.class);
    viewImageApp = view;
    // The debouncing listener drops a click that follows too closely on an earlier one, so fast
    // taps invoke onAppClick just once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAppClick(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'tvName'", TextView.class);
  }

}
