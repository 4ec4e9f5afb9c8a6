/*
 * Contract for the favourites list. Removal goes through the presenter, which reports whether the
 * stored set actually changed.
 */
package com.eltenex.subaddons.ui.fragments.favorites;

import com.eltenex.subaddons.base.BasePresenter;
import com.eltenex.subaddons.data.model.Addon;

import java.util.ArrayList;

public interface FavoritesContract {
  interface FavoritesView {
    void showFavorites(ArrayList<Addon> addons);
  }

  abstract class FavoritesPresenter extends BasePresenter<FavoritesView> {
    /** Returns true when the addon was a favourite and is removed. */
    public abstract boolean removeFavorite(int id);
  }
}
