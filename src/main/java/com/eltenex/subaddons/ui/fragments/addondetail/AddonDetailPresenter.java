/*
 * Presenter of the addon detail screen. loadAddon must run before the other methods, since they
 * read the addon it stores; start asks the view to call it. Downloads and installs run on their
 * own threads and post results back with runOnMain. Button states are recomputed from whether each
 * pack's file exists.
 */
package com.eltenex.subaddons.ui.fragments.addondetail;

import android.Manifest;
import android.content.pm.PackageManager;

import com.eltenex.subaddons.data.model.Addon;
import com.eltenex.subaddons.ui.enums.InstallResult;

import java.io.File;

import javax.inject.Inject;

/**
 * Shows one addon, toggles its favourite state, downloads its packs and installs them into the game.
 */
public class AddonDetailPresenter extends AddonDetailContract.Presenter {
  static final int REQUEST_STORAGE = 1;
  private Addon addon;
  /**
   * Remembers which pack was asked for while the storage permission request is pending, so
   * onPermissionsResult can resume that download.
   */
  private boolean pendingBehavior;

  @Inject
  AddonDetailPresenter() {
  }

  @Override protected void start() {
    view.loadAddon();
  }

  @Override public void loadAddon(Addon addon) {
    this.addon = addon;
    view.showImages(addon.getImages());
    view.showDescription(addon.getDescription());
    updateButtons();
    view.setFavorite(dataManager.isFavorite(addon.getId()));
    // The notice is held back while the drawer covers the screen.
    if (addon.getInfo() != null && !view.isDrawerOpen()) view.showInfoDialog(addon.getInfo());
  }

  private void updateButtons() {
    view.updateBehaviorButton(addon.getBehaviorUrl() != null, isDownloaded(addon.getBehaviorUrl()));
    view.updateResourceButton(addon.getResourceUrl() != null, isDownloaded(addon.getResourceUrl()));
  }

  private boolean isDownloaded(String url) {
    return url != null && dataManager.getPackFile(url).exists();
  }

  @Override public void openSettings() {
    // Reads the stored state, not a field, so the toggle stays right after another screen changed
    // the favourites.
    boolean favorite = !dataManager.isFavorite(addon.getId());
    dataManager.setFavorite(addon.getId(), favorite);
    if (favorite) view.onFavoriteAdded(addon);
    else view.onFavoriteRemoved(addon.getId());
    view.setFavorite(favorite);
  }

  @Override public void installOrDownload(boolean behavior, boolean install) {
    if (install) install(behavior ? addon.getBehaviorUrl() : addon.getResourceUrl(), behavior);
    else download(behavior);
  }

  private void download(boolean behavior) {
    pendingBehavior = behavior;
    if (!view.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      view.requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
      return;
    }
    if (!dataManager.isOnline()) {
      view.showNoInternet();
      return;
    }
    view.showProgress(true);
    final String url = behavior ? addon.getBehaviorUrl() : addon.getResourceUrl();
    new Thread(() -> {
      // Progress callbacks arrive on the download thread and are posted one by one to the main
      // thread.
      final boolean downloaded = dataManager.downloadPack(url, percent -> runOnMain(() -> view.setProgress(percent)));
      runOnMain(() -> {
        view.hideProgress();
        // Recomputing the buttons turns the download button into an install button, since the pack
        // file now exists.
        if (downloaded) updateButtons();
        else view.showDownloadFailed();
      });
    }).start();
  }

  @Override public void onPermissionsResult(int requestCode, int[] grantResults) {
    // A denied or cancelled request, where grantResults is empty, does nothing, and no retry
    // follows.
    if (requestCode == REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
      download(pendingBehavior);
  }

  private void install(String url, final boolean behavior) {
    if (!isDownloaded(url)) {
      view.showNoDownloadedFile();
      return;
    }
    final File pack = dataManager.getPackFile(url);
    // .mcaddon files go to the view's openFile instead of being unpacked here.
    if (pack.getName().endsWith(".mcaddon")) {
      view.openFile(pack.getPath());
      return;
    }
    view.showGif(dataManager.getInstallAnimation());
    new Thread(() -> {
      final boolean installed = dataManager.installPack(pack, behavior);
      view.hideGif();
      runOnMain(() -> {
        if (installed) view.showInstallResult(InstallResult.SUCCESS);
        else view.showDownloadFailed();
      });
    }).start();
  }

  @Override public boolean onBackPressed() {
    if (!view.isDrawerOpen()) view.onBackRequested();
    // Always true, so BaseFragment never pops this screen itself. The view decides through
    // onBackRequested, and nothing happens while the drawer is open.
    return true;
  }
}
