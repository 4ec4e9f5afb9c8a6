/*
 * The list is read once in start. removeFavorite updates only the stored ids, so the view must
 * drop the row itself.
 */
package com.eltenex.subaddons.ui.fragments.favorites;

import javax.inject.Inject;

/** Shows the favourite addons and removes them from the favourites. */
public class FavoritesPresenterImpl extends FavoritesContract.FavoritesPresenter {
  @Inject
  FavoritesPresenterImpl() {
  }

  @Override protected void start() {
    view.showFavorites(dataManager.getFavorites());
  }

  @Override public boolean removeFavorite(int id) {
    return dataManager.setFavorite(id, false);
  }
}
