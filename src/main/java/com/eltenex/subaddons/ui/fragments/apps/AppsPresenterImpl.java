package com.eltenex.subaddons.ui.fragments.apps;

import com.eltenex.subaddons.data.DataManager;

import javax.inject.Inject;

/** Shows the catalogue's more-apps list. */
public class AppsPresenterImpl extends AppsContract.AppsPresenter {
  private final DataManager dataManager;

  @Inject
  AppsPresenterImpl(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  @Override protected void start() {
    view.showApps(dataManager.getApps());
  }
}
