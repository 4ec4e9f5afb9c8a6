/*
 * Contract for the addon list: the presenter pushes the whole list to the view once.
 */
package com.eltenex.subaddons.ui.fragments.addons;

import com.eltenex.subaddons.base.BasePresenter;
import com.eltenex.subaddons.data.model.Addon;

import java.util.ArrayList;

public interface AddonsContract {
  interface AddonsView {
    void showAddons(ArrayList<Addon> addons);
  }

  abstract class AddonsPresenter extends BasePresenter<AddonsView> {
  }
}
