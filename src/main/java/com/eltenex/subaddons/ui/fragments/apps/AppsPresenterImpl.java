/*
 * Reads the loaded catalogue synchronously in start; a catalogue that never loaded yields an empty
 * list.
 */
package com.eltenex.subaddons.ui.fragments.apps;

import javax.inject.Inject;

/** Shows the catalogue's more-apps list. */
public class AppsPresenterImpl extends AppsContract.AppsPresenter {
  @Inject
  AppsPresenterImpl() {
  }

  @Override protected void start() {
    view.showApps(dataManager.getApps());
  }
}
