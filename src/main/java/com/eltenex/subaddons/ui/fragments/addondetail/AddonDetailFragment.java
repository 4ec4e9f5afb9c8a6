/*
 * Detail screen for one addon passed in through the fragment arguments, made of an image pager
 * with arrow buttons, a description whose scrolling toggles a header and a footer, and buttons for
 * behavior and resource. loadAddon hands the stored addon to the presenter, which calls back into
 * showImages, showDescription, the update*Button methods and the progress and dialog methods. Each
 * button's current label decides whether a click asks the presenter to install or to download.
 * Favorite changes are relayed to a parent FavoritesFragment, and info confirmations go to
 * MainActivity.
 */
package com.eltenex.subaddons.ui.fragments.addondetail;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.eltenex.subaddons.di.component.FragmentComponent;
import com.eltenex.subaddons.data.model.Addon;
import com.eltenex.subaddons.data.model.InfoDialogModel;
import com.eltenex.subaddons.base.BaseFragment;
import com.eltenex.subaddons.utils.GameUtils;
import com.eltenex.subaddons.utils.OptionsDialogView;
import com.eltenex.subaddons.ui.enums.InstallResult;
import com.eltenex.subaddons.ui.activities.main.MainActivity;
import com.eltenex.subaddons.ui.adapters.ImagePagerAdapter;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment;
import com.eltenex.subaddons.ui.widgets.DetectableScrollView;
import com.modpe.magic.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;

public class AddonDetailFragment extends BaseFragment<AddonDetailContract.Presenter, AddonDetailPresenter> implements AddonDetailContract.View {
  @BindView
  FrameLayout flHeader;
  @BindView
  FrameLayout flFooter;
  @BindView
  Button btnBehavior;
  @BindView
  Button btnResource;
  @BindView
  ViewPager pager;
  @BindView
  DetectableScrollView svDescription;
  @BindView
  TextView tvDescription;
  @BindView
  ImageView ivLeft;
  @BindView
  ImageView ivRight;
  @BindView
  ImageView ivGif;
  private ProgressDialog progressDialog;
  private ImagePagerAdapter imagePagerAdapter;
  /**
   * Kept in a field so the option listener created inside showInfoDialog can dismiss the dialog
   * that contains it.
   */
  AlertDialog dialog;
  /**
   * Padding in pixels that updateArrows puts on an arrow when the pager is at that end.
   */
  int paddingPx;

  public static AddonDetailFragment newInstance(Addon addon, String title) {
    AddonDetailFragment addonDetailFragment = new AddonDetailFragment();
    Bundle args = new Bundle();
    args.putString("title", title);
    // putSerializable requires Addon to be Serializable, and loadAddon reads the addon back under
    // the same "addon" key.
    args.putSerializable("addon", addon);
    addonDetailFragment.setArguments(args);
    return addonDetailFragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_addon_detail;
  }

  @Override
  protected void injectDependencies(FragmentComponent component) {
    component.inject(this);
  }

  @Override
  protected void initViews() {
    // getDimension returns pixels as a float, which the cast truncates.
    paddingPx = (int) getResources().getDimension(R.dimen.padding_3dp);
    Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/small_pixel.ttf");
    btnBehavior.setTypeface(typeface);
    btnResource.setTypeface(typeface);
    Typeface descTypeface = Typeface.createFromAsset(getActivity().getAssets(), "font/pixel_font.ttf");
    tvDescription.setTypeface(descTypeface);
    // Built once and reused by showProgress and hideProgress; it cannot be cancelled, so the user
    // cannot dismiss it while work is still running.
    progressDialog = new ProgressDialog(getActivity());
    progressDialog.setCancelable(false);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // Refreshes the arrow images each time the selected page changes.
        updateArrows(i);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    // Posting defers attaching the listener to a later turn of the UI thread's queue instead of
    // doing it inside initViews.
    svDescription.post(new Runnable() {
      @Override
      public void run() {
        svDescription.setScrollListener(new DetectableScrollView.ScrollListener() {
          @Override
          public void onHeaderVisibilityChanged(boolean visible) {
            // INVISIBLE keeps the header's space, so the content does not shift as it toggles.
            flHeader.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
          }

          @Override
          public void onFooterVisibilityChanged(boolean visible) {
            flFooter.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
          }
        });
      }
    });
  }

  @Override
  protected String getTitle() {
    return getArguments().getString("title");
  }

  @Override
  public boolean isBackVisible() {
    return true;
  }

  @OnClick
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.imageViewSettings:
        presenter.openSettings();
        break;
      case R.id.imageViewLeft:
        // Moves only within bounds; for example, with 3 images the right arrow does nothing at
        // index 2, and the left arrow does nothing at index 0.
        if (pager.getCurrentItem() > 0)
          pager.setCurrentItem(pager.getCurrentItem() - 1);
        break;
      case R.id.imageViewRight:
        if (pager.getCurrentItem() < imagePagerAdapter.getCount() - 1)
          pager.setCurrentItem(pager.getCurrentItem() + 1);
        break;
      case R.id.buttonInstallBehavior:
        // The label set by updateBehaviorButton decides the action: the install label first checks
        // that the game is present and then passes true as the second argument, and any other
        // label passes false. The first argument is true for behavior and false for resource.
        if (btnBehavior.getText().equals(getString(R.string.install_behavior))) {
          if (GameUtils.isGameInstalled(getString(R.string.minecraft_id), getActivity())) {
            presenter.installOrDownload(true, true);
            showMessage(getString(R.string.installing));
          } else showInstallResult(InstallResult.GAME_NOT_FOUND);
        } else presenter.installOrDownload(true, false);
        break;
      case R.id.buttonInstallResource:
        if (btnResource.getText().equals(getString(R.string.install_resource))) {
          if (GameUtils.isGameInstalled(getString(R.string.minecraft_id), getActivity())) {
            presenter.installOrDownload(false, true);
            showMessage(getString(R.string.installing));
          } else showInstallResult(InstallResult.GAME_NOT_FOUND);
        } else presenter.installOrDownload(false, false);
        break;
    }
  }

  @Override
  public void loadAddon() {
    presenter.loadAddon((Addon) getArguments().getSerializable("addon"));
  }

  @Override
  public void updateBehaviorButton(boolean visible, boolean canInstall) {
    // Only hides the button; a true value never sets it to VISIBLE.
    if (!visible) btnBehavior.setVisibility(View.GONE);
    // canInstall picks both the background and the label, and onClick later reads that label to
    // choose the action.
    btnBehavior.setBackgroundResource(canInstall ? getInstallBackground() : getDownloadBackground());
    btnBehavior.setText(getString(canInstall ? R.string.install_behavior : R.string.download_behavior));
  }

  @Override
  public void updateResourceButton(boolean visible, boolean canInstall) {
    if (!visible) btnResource.setVisibility(View.GONE);
    btnResource.setBackgroundResource(canInstall ? getInstallBackground() : getDownloadBackground());
    btnResource.setText(getString(canInstall ? R.string.install_resource : R.string.download_resource));
  }

  private int getInstallBackground() {
    // The resource value can differ by configuration: 1 and 2 pick drawable variants, and any
    // other value falls back to the mipmap.
    switch (getResources().getInteger(R.integer.resource_value)) {
      case 1:
        return R.drawable.bt_install_tablet_7;
      case 2:
        return R.drawable.bt_install_button;
      default:
        return R.mipmap.bt_install;
    }
  }

  private int getDownloadBackground() {
    switch (getResources().getInteger(R.integer.resource_value)) {
      case 1:
        return R.drawable.bt_download_tablet_7;
      case 2:
        return R.drawable.bt_download_tablet;
      default:
        return R.mipmap.bt_download;
    }
  }

  @Override
  public void showImages(ArrayList<String> images) {
    // A fresh adapter is made on each call, and updateArrows skipped its work until now because
    // imagePagerAdapter was null, so the arrows are set here for the current page.
    imagePagerAdapter = new ImagePagerAdapter(images, getActivity());
    pager.setAdapter(imagePagerAdapter);
    updateArrows(pager.getCurrentItem());
  }

  @Override
  public void showDescription(String description) {
    tvDescription.setText(description);
  }

  @Override
  public void setFavorite(boolean favorite) {
    ivSettings.setImageResource(favorite ? R.mipmap.ic_favorite : R.mipmap.ic_unfavorite);
  }

  @Override
  public void showGif(String url) {
    // While the GIF shows, the activity's two cards stop taking clicks, and hideGif turns them
    // back on.
    ivGif.setVisibility(View.VISIBLE);
    GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(ivGif);
    Glide.with(this).load(url).into(target);
    getActivity().findViewById(R.id.cardViewAddons).setClickable(false);
    getActivity().findViewById(R.id.cardViewFavorites).setClickable(false);
  }

  @Override
  public void hideGif() {
    // Does nothing when getActivity() is null. The work is posted to the UI thread, so callers may be on
    // another thread.
    if (getActivity() != null)
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          ivGif.setVisibility(View.GONE);
          getActivity().findViewById(R.id.cardViewAddons).setClickable(true);
          getActivity().findViewById(R.id.cardViewFavorites).setClickable(true);
        }
      });
  }

  @Override
  public void showNoInternet() {
    showMessage(getString(R.string.check_internet));
  }

  @Override
  public void showProgress(boolean downloading) {
    // Downloading gives a determinate bar showing progress/max and a percentage; installing gives
    // an indeterminate bar, and the null formats hide the number and the percentage.
    progressDialog.setIndeterminate(!downloading);
    progressDialog.setMessage(getString(downloading ? R.string.downloading : R.string.installing));
    progressDialog.setProgressNumberFormat(downloading ? "%1d/%2d" : null);
    progressDialog.setProgressPercentFormat(downloading ? NumberFormat.getPercentInstance() : null);
    progressDialog.show();
  }

  @Override
  public void setProgress(int value) {
    // No maximum is set on the dialog, so the value is measured against the framework default.
    progressDialog.setProgress(value);
  }

  @Override
  public void hideProgress() {
    // Resets to 0 so the next showProgress starts empty, and hide keeps the same dialog for reuse
    // instead of dismissing it.
    progressDialog.setProgress(0);
    progressDialog.hide();
  }

  /**
   * A GAME_NOT_FOUND result offers to open the store; any other result reports success and offers
   * to open the game, and Close simply dismisses.
   */
  public void showInstallResult(final InstallResult result) {
    AlertDialog dialog = new AlertDialog.Builder(getActivity())
        .setMessage(getString(result == InstallResult.GAME_NOT_FOUND ? R.string.game_not_found : R.string.installed))
        .setTitle(getString(result == InstallResult.GAME_NOT_FOUND ? R.string.attention : R.string.success))
        .setNegativeButton(getString(R.string.close), null)
        .setPositiveButton(getString(result == InstallResult.GAME_NOT_FOUND ? R.string.play_store : R.string.open_game), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            if (result == InstallResult.GAME_NOT_FOUND) {
              GameUtils.openPlayStore(getActivity(), getString(R.string.minecraft_id));
            } else GameUtils.openGame(getActivity(), getString(R.string.minecraft_id));
          }
        })
        .create();
    dialog.show();
  }

  @Override
  @TargetApi(Build.VERSION_CODES.M)
  public boolean hasPermissions(String... permissions) {
    // Below Android M it returns true without checking, and an empty permissions array also
    // returns true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      for (String permission : permissions) {
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
          return false;
      }
    }
    return true;
  }

  @Override
  public void showDownloadFailed() {
    showMessage(getString(R.string.failed_download));
  }

  @Override
  public void openFile(String path) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(new File(path)), "application/mcaddon");
    // NEW_TASK lets the viewer activity start in its own task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  @Override
  public void showNoDownloadedFile() {
    showMessage(getString(R.string.no_downloaded_file));
  }

  @Override
  public void onBackRequested() {
    goBack();
  }

  @Override
  public void onFavoriteRemoved(int id) {
    // Relays the change only when this fragment is nested in a FavoritesFragment; with any other
    // parent, or with no parent, nothing happens.
    BaseFragment parent = (BaseFragment) getParentFragment();
    if (parent instanceof FavoritesFragment)
      ((FavoritesFragment)parent).removeItem(id);
  }

  @Override
  public void onFavoriteAdded(Addon addon) {
    BaseFragment parent = (BaseFragment) getParentFragment();
    if (parent instanceof FavoritesFragment)
      ((FavoritesFragment)parent).addItem(addon);
  }

  @Override
  public boolean isDrawerOpen() {
    // Throws ClassCastException unless getActivity() returns a MainActivity.
    return ((MainActivity)getActivity()).isDrawerOpen();
  }

  @Override
  public void showInfoDialog(InfoDialogModel info) {
    // The tags tell the two buttons apart, and only the confirm tag reaches
    // MainActivity.onInfoConfirmed, while both buttons dismiss the dialog.
    final String confirmTag = "0";
    final String cancelTag = "1";
    dialog = new AlertDialog.Builder(getActivity())
            .setTitle(info.getTitle())
            .setMessage(info.getMessage())
            .setView(new OptionsDialogView(getActivity())
                    .setItems(info.getItems())
                    .setListener(new OptionsDialogView.OnOptionSelectedListener() {
                      @Override
                      public void onOptionSelected(String tag) {
                        dialog.dismiss();
                        if (tag.equals(confirmTag)) {
                          ((MainActivity)getActivity()).onInfoConfirmed();
                        }
                      }
                    })
                    .addButton(info.getPositiveText(), confirmTag)
                    .addButton(getString(R.string.cancel), cancelTag)
                    .build())
            .create();
    dialog.show();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passes the request code and the grant results to the presenter after the default handling.
    presenter.onPermissionsResult(requestCode, grantResults);
  }

  /**
   * Does nothing until showImages sets the adapter, and an end arrow gets the padded bt_* image;
   * with a single image, position 0 is both first and last, so both arrows take that end style.
   */
  private void updateArrows(int position) {
    if (imagePagerAdapter != null) {
      if (position == 0) {
        ivLeft.setImageResource(R.mipmap.bt_left);
        ivLeft.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
      } else {
        ivLeft.setImageResource(R.mipmap.ic_left_);
        ivLeft.setPadding(0, 0, 0, 0);
      }
      if (position == imagePagerAdapter.getCount() - 1) {
        ivRight.setImageResource(R.mipmap.bt_right);
        ivRight.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
      } else {
        ivRight.setImageResource(R.mipmap.bt_right_);
        ivRight.setPadding(0, 0, 0, 0);
      }
    }
  }
}
