/*
 * Base for all presenters: subclasses share the injected data manager and the attached view. view
 * is null until attachView runs.
 */
package com.eltenex.subaddons.base;

import android.os.Handler;
import android.os.Looper;

import com.eltenex.subaddons.data.DataManager;

import javax.inject.Inject;

/**
 * Holds the view that a screen hands over and starts the screen's work once its views are set up.
 */
public abstract class BasePresenter<V> {
  @Inject
  protected DataManager dataManager;
  protected V view;

  public void attachView(V view) {
    this.view = view;
    start();
  }

  protected abstract void start();

  /** Back was pressed while this screen is shown. Returns true when it was handled here. */
  public boolean onBackPressed() {
    return false;
  }

  protected void runOnMain(Runnable task) {
    // Posts to the main looper so that background threads can reach the views.
    new Handler(Looper.getMainLooper()).post(task);
  }
}
