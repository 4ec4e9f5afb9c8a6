/*
 * Usage presenter: start gives the view the list from getUsage(true), and each selected page shows
 * the entry at its index in getUsage(false).
 */
package com.eltenex.subaddons.ui.fragments.usage;

import java.util.ArrayList;

import javax.inject.Inject;

/** Shows the catalogue's how-to-use pages, and the description of the page that is selected. */
public class UsageModel extends UsageContract.UsagePresenter {
  @Inject
  UsageModel() {
  }

  @Override protected void start() {
    view.showDescriptions(dataManager.getUsage(true));
  }

  @Override public void onPageSelected(int position) {
    ArrayList<String> descriptions = dataManager.getUsage(false);
    // A position past the end of the list shows nothing, so the view keeps its last description.
    if (position < descriptions.size()) view.showDescription(descriptions.get(position));
  }
}
