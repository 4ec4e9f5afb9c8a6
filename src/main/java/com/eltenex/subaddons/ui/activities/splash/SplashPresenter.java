/*
 * Runs the blocking load on a new thread and posts the navigation back to the main thread, where
 * view calls must happen.
 */
package com.eltenex.subaddons.ui.activities.splash;

import com.eltenex.subaddons.ui.activities.main.MainActivity;

import javax.inject.Inject;

/** Loads the catalogue, then opens the main screen, also when loading failed. */
public class SplashPresenter extends SplashContract.Presenter {
  @Inject
  SplashPresenter() {
  }

  @Override protected void start() {
    new Thread(() -> {
      dataManager.loadCatalogue();
      runOnMain(() -> view.navigateTo(MainActivity.class));
    }).start();
  }
}
