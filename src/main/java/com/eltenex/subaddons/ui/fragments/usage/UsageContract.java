/*
 * Contract for the how-to pages: the view shows the pages, and the presenter reacts to paging
 * through onPageSelected.
 */
package com.eltenex.subaddons.ui.fragments.usage;

import com.eltenex.subaddons.base.BasePresenter;

import java.util.ArrayList;

public interface UsageContract {
  interface UsageView {
    void showDescriptions(ArrayList<String> imagePaths);

    void showDescription(String description);
  }

  abstract class UsagePresenter extends BasePresenter<UsageView> {
    public abstract void onPageSelected(int position);
  }
}
