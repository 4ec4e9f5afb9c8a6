/*
 * Reads the already loaded catalogue synchronously in start, so the list is empty if loading
 * failed.
 */
package com.eltenex.subaddons.ui.fragments.addons;

import javax.inject.Inject;

/** Shows the catalogue's addon list. */
public class AddonsPresenterImpl extends AddonsContract.AddonsPresenter {
  @Inject
  AddonsPresenterImpl() {
  }

  @Override protected void start() {
    view.showAddons(dataManager.getAddons());
  }
}
