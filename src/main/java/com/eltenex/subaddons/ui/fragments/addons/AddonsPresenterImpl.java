package com.eltenex.subaddons.ui.fragments.addons;

import com.eltenex.subaddons.data.DataManager;

import javax.inject.Inject;

/** Shows the catalogue's addon list. */
public class AddonsPresenterImpl extends AddonsContract.AddonsPresenter {
  private final DataManager dataManager;

  @Inject
  AddonsPresenterImpl(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  @Override protected void start() {
    view.showAddons(dataManager.getAddons());
  }
}
