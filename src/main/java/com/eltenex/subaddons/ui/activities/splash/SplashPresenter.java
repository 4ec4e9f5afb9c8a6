package com.eltenex.subaddons.ui.activities.splash;

import com.eltenex.subaddons.data.DataManager;
import com.eltenex.subaddons.ui.activities.main.MainActivity;

import javax.inject.Inject;

/** Loads the catalogue, then opens the main screen, also when loading failed. */
public class SplashPresenter extends SplashContract.Presenter {
  private final DataManager dataManager;

  @Inject
  SplashPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  @Override protected void start() {
    new Thread(() -> {
      dataManager.loadCatalogue();
      runOnMain(() -> view.navigateTo(MainActivity.class));
    }).start();
  }
}
