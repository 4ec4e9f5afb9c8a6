package com.eltenex.subaddons.ui.fragments.usage;

import com.eltenex.subaddons.data.DataManager;

import java.util.ArrayList;

import javax.inject.Inject;

/** Shows the catalogue's how-to-use pages, and the description of the page that is selected. */
public class UsageModel extends UsageContract.UsagePresenter {
  private final DataManager dataManager;

  @Inject
  UsageModel(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  @Override protected void start() {
    view.showDescriptions(dataManager.getUsage(true));
  }

  @Override public void onPageSelected(int position) {
    ArrayList<String> descriptions = dataManager.getUsage(false);
    if (position < descriptions.size()) view.showDescription(descriptions.get(position));
  }
}
