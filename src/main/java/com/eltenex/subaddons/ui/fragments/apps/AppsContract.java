/*
 * Contract for the more-apps grid: the presenter pushes the whole list to the view once.
 */
package com.eltenex.subaddons.ui.fragments.apps;

import com.eltenex.subaddons.base.BasePresenter;
import com.eltenex.subaddons.data.model.AppInfo;

import java.util.ArrayList;

public interface AppsContract {
  interface AppsView {
    void showApps(ArrayList<AppInfo> apps);
  }

  abstract class AppsPresenter extends BasePresenter<AppsView> {
  }
}
