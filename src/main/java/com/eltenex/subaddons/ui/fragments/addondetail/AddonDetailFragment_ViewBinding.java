/*
 * Connects the addon detail layout to AddonDetailFragment. The constructor first runs the base
 * binding with the same target and source. It then looks up each view by resource id in the
 * inflated source view and stores it in the fragment's package-visible fields. Each clickable view
 * also gets a listener that forwards to the fragment's onClick, and is kept in a private field of
 * this class as well.
 */
package com.eltenex.subaddons.ui.fragments.addondetail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenex.subaddons.base.BaseFragment_ViewBinding;
import com.eltenex.subaddons.ui.widgets.DetectableScrollView;
import com.modpe.magic.R;

public class AddonDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields this constructor fills; it is stored so the binding keeps a
   * reference to it.
   */
  private AddonDetailFragment target;

  /**
   * Holds the same view as target.btnBehavior; the next four fields likewise hold the other views
   * given click listeners, and the settings image among them has no matching fragment field.
   */
  private View viewInstallBehavior;

  private View viewInstallResource;

  private View viewLeft;

  private View viewRight;

  private View viewSettings;

  public AddonDetailFragment_ViewBinding(final AddonDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Lookup fails if the id is missing from the layout or the view has another type; the quoted
    // text describes the binding for that error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'tvDescription'", TextView.class);
    // Both install buttons, both arrow images and the settings image all call onClick, so
    // that handler has to tell the source apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.buttonInstallBehavior, "field 'btnBehavior' and method 'onClick'");
    // The lookup and the cast are separate steps because the same View is needed both as a typed
    // fragment field and as the click source.
    target.btnBehavior = Utils.castView(view, R.id.buttonInstallBehavior, "field 'btnBehavior'", Button.class);
    viewInstallBehavior = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a fast double
    // tap on install reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonInstallResource, "field 'btnResource' and method 'onClick'");
    target.btnResource = Utils.castView(view, R.id.buttonInstallResource, "field 'btnResource'", Button.class);
    viewInstallResource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.imageViewGif, "field 'ivGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageViewLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.imageViewLeft, "field 'ivLeft'", ImageView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.imageViewRight, "field 'ivRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as the app's DetectableScrollView type, so the layout must declare that class at this
    // id or the typed lookup fails.
    target.svDescription = Utils.findRequiredViewAsType(source, R.id.scrollViewDescription, "field 'svDescription'", DetectableScrollView.class);
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.frameLayoutHeader, "field 'flHeader'", FrameLayout.class);
    target.flFooter = Utils.findRequiredViewAsType(source, R.id.frameLayoutFooter, "field 'flFooter'", FrameLayout.class);
    // Looked up only to attach the listener, so the description names just the method and no field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.imageViewSettings, "method 'onClick'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
