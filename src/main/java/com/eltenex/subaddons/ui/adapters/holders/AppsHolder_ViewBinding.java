package com.eltenex.subaddons.ui.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b;

import com.modpe.magic.R;

/**
 * Wires AppsHolder's ivIcon and tvName fields and routes icon clicks to onAppClick.
 */
public class AppsHolder_ViewBinding implements Unbinder {
  private AppsHolder target;

  private View viewImageApp;

  public AppsHolder_ViewBinding(final AppsHolder target, View source) {
    this.target = target;

    View view;
    // The same image view is both the ivIcon field and the click target.
    view = b.a(source, R.id.imageViewApp, "field 'ivIcon' and method 'onAppClick'");
    target.ivIcon = b.b(view, R.id.imageViewApp, "field 'ivIcon'", ImageView.class);
    viewImageApp = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        target.onAppClick(clickedView);
      }
    });
    target.tvName = b.a(source, R.id.textViewName, "field 'tvName'", TextView.class);
  }

}
