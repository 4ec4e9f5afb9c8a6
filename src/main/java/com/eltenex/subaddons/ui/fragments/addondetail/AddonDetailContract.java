/*
 * Splits the addon detail screen between a passive view and a presenter that decides everything.
 * The view draws buttons, progress, dialogs and results, and relays permission answers and the
 * drawer state back to the presenter.
 */
package com.eltenex.subaddons.ui.fragments.addondetail;

import com.eltenex.subaddons.base.BasePresenter;
import com.eltenex.subaddons.data.model.Addon;
import com.eltenex.subaddons.data.model.InfoDialogModel;
import com.eltenex.subaddons.ui.enums.InstallResult;

import java.util.ArrayList;

public interface AddonDetailContract {
  interface View {
    void loadAddon();

    /**
     * visible says the addon has this pack at all. canInstall says its file is already downloaded,
     * so the button installs instead of downloading.
     */
    void updateBehaviorButton(boolean visible, boolean canInstall);

    void updateResourceButton(boolean visible, boolean canInstall);

    void showImages(ArrayList<String> images);

    void showDescription(String description);

    void setFavorite(boolean favorite);

    void showGif(String url);

    /** May be called from any thread. */
    void hideGif();

    void showNoInternet();

    void showProgress(boolean downloading);

    void setProgress(int value);

    void hideProgress();

    void showInstallResult(InstallResult result);

    boolean hasPermissions(String... permissions);

    /** The framework's Fragment.requestPermissions; the answer comes back to onPermissionsResult. */
    void requestPermissions(String[] permissions, int requestCode);

    void showDownloadFailed();

    void openFile(String path);

    void showNoDownloadedFile();

    void onBackRequested();

    void onFavoriteRemoved(int id);

    void onFavoriteAdded(Addon addon);

    boolean isDrawerOpen();

    void showInfoDialog(InfoDialogModel info);
  }

  abstract class Presenter extends BasePresenter<View> {
    public abstract void loadAddon(Addon addon);

    /** Toggles the addon's favourite state. */
    public abstract void openSettings();

    /**
     * install true installs the already downloaded pack; false downloads it. behavior picks the
     * behaviour or the resource pack.
     */
    public abstract void installOrDownload(boolean behavior, boolean install);

    public abstract void onPermissionsResult(int requestCode, int[] grantResults);
  }
}
