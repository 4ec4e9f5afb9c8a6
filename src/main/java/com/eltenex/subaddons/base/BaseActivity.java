/*
 * Fixes the start-up order that every screen activity shares, so a subclass supplies only a layout
 * id, its view setup and one injection call.
 */
package com.eltenex.subaddons.base;

import android.app.Activity;
import android.os.Bundle;

import com.eltenex.subaddons.di.component.ActivityComponent;
import com.eltenex.subaddons.di.component.DaggerActivityComponent;

import javax.inject.Inject;

/**
 * Shows the layout from getLayoutId, injects the presenter and hands it this activity as its view.
 */
public abstract class BaseActivity<P extends BasePresenter, PI extends P> extends Activity {
  @Inject
  protected PI presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    injectDependencies(DaggerActivityComponent.factory().create(this));
    setupViews();
    // Kept last because attachView runs the presenter's start at once, and start may use the views
    // prepared just above.
    presenter.attachView(this);
  }

  protected abstract int getLayoutId();

  protected abstract void setupViews();

  protected abstract void injectDependencies(ActivityComponent component);
}
