/*
 * Main screen. It injects its DataManager and wires the two drawer cards to swap the top-level
 * list in R.id.container. It routes back and home presses down the chain of nested screens. The
 * drawer is a plain view toggled between VISIBLE and GONE. Only on first creation does it show the
 * addon list and compare the loaded catalogue's update entry with the installed version code.
 */
package com.eltenex.subaddons.ui.activities.main;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.eltenex.subaddons.base.BaseFragment;
import com.eltenex.subaddons.data.DataManager;
import com.eltenex.subaddons.di.component.DaggerActivityComponent;
import com.eltenex.subaddons.ui.fragments.addons.AddonFragment;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment;
import com.eltenex.subaddons.ui.widgets.UpdateDialog;
import com.eltenex.subaddons.ui.widgets.UpdateListener;
import com.eltenex.subaddons.utils.GameUtils;
import com.modpe.magic.R;

import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Hosts the addon list (first) or the favourites list; the drawer, opened from the action bar,
 * switches between them. Offers the catalogue's newer version when there is one.
 */
public class MainActivity extends Activity implements UpdateListener {
  @Inject
  DataManager dataManager;
  private View drawer;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    DaggerActivityComponent.factory().create(this).inject(this);
    drawer = findViewById(R.id.drawer);
    findViewById(R.id.cardViewAddons).setOnClickListener(v -> showList(AddonFragment.newInstance()));
    findViewById(R.id.cardViewFavorites).setOnClickListener(v -> showList(FavoritesFragment.newInstance()));
    getActionBar().setDisplayHomeAsUpEnabled(true);
    // Skipped on restore: the fragment manager brings back the shown list itself, and the update
    // offer is not repeated.
    if (savedInstanceState == null) {
      showList(AddonFragment.newInstance());
      offerUpdate();
    }
  }

  private void showList(BaseFragment list) {
    drawer.setVisibility(View.GONE);
    // replace drops the old list together with any screens nested inside it.
    getFragmentManager().beginTransaction().replace(R.id.container, list).commit();
  }

  private BaseFragment shownList() {
    return (BaseFragment) getFragmentManager().findFragmentById(R.id.container);
  }

  public boolean isDrawerOpen() {
    return drawer.getVisibility() == View.VISIBLE;
  }

  @Override public void onBackPressed() {
    // Closes the drawer first. Otherwise the list closes its innermost screen, and only when none
    // is open does the default back finish the activity.
    if (isDrawerOpen()) drawer.setVisibility(View.GONE);
    else if (!shownList().onBackPressed()) super.onBackPressed();
  }

  /** The action bar's home button goes back where the shown screen has a back button, else opens or closes the drawer. */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() != android.R.id.home) return super.onOptionsItemSelected(item);
    // shown() is the innermost open screen, so its isBackVisible decides whether home means back
    // or drawer.
    if (shownList().shown().isBackVisible()) onBackPressed();
    else drawer.setVisibility(isDrawerOpen() ? View.GONE : View.VISIBLE);
    return true;
  }

  /** The addon's notice was confirmed: opens the game's store page. */
  public void onInfoConfirmed() {
    GameUtils.openPlayStore(this, getString(R.string.minecraft_id));
  }

  @Override public void onGetNow() {
    // Opens the store entry for this app's own package name, not the game's.
    GameUtils.openPlayStore(this, getPackageName());
  }

  private void offerUpdate() {
    JSONObject update = dataManager.getUpdate();
    try {
      // For example, update version 12 against an installed versionCode of 11 shows the dialog. 11
      // or lower, or no update entry, returns silently.
      if (update == null || update.optInt("version") <= getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) return;
    } catch (PackageManager.NameNotFoundException e) {
      return;
    }
    new UpdateDialog(this, this).configure(update.optString("title"), update.optString("message"),
        dataManager.getUrl(update.optString("animation"))).create().show();
  }
}
