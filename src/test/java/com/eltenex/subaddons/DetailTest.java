/*
 * Robolectric tests of the addon detail screen, each opened from the addon list. Row 0 is the
 * Dragons addon with both packs; row 1 has only a behaviour pack, which is handed to the game as
 * an mcaddon. The tests cover the notice dialog, favourites, the storage permission, failed
 * downloads and installing packs.
 */
package com.eltenex.subaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltenex.subaddons.data.DataManager;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailFragment;
import com.eltenex.subaddons.ui.fragments.addons.AddonFragment;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment;
import com.modpe.magic.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class DetailTest extends AppTestBase {
  static final String GAME = "com.mojang.minecraftpe";
  static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

  /** Opens the addon at row of the addon list, with the storage permission granted or not. */
  AddonDetailFragment open(int row, boolean permitted) throws Exception {
    startApp();
    if (permitted) shadowOf(main.getApplication()).grantPermissions(STORAGE);
    click(item(row, 0));
    return (AddonDetailFragment) shown();
  }

  void installGame() {
    // Registers a launcher activity for the game's package, so getLaunchIntentForPackage finds one
    // and the app treats the game as installed.
    ComponentName game = new ComponentName(GAME, GAME + ".Main");
    shadowOf(main.getPackageManager()).addActivityIfNotPresent(game);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(main.getPackageManager()).addIntentFilterForActivity(game, launcher);
  }

  Button button(boolean behavior) {
    return view(behavior ? R.id.buttonInstallBehavior : R.id.buttonInstallResource);
  }

  Button download(boolean behavior) throws Exception {
    Button button = button(behavior);
    click(button);
    // waitFor takes null to mean not yet, so a false check maps to null. The label starts with
    // Install once the download has completed.
    waitFor(() -> button.getText().toString().startsWith("Install") ? true : null);
    return button;
  }

  static File downloaded(String name) {
    return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
  }

  AlertDialog dialog() throws Exception {
    // Waits for any alert dialog; after ShadowAlertDialog.reset() that means one newly shown.
    return waitFor(ShadowAlertDialog::getLatestAlertDialog);
  }

  @Test public void theDetailShowsItsPacksAndNoticeWhoseConfirmOpensTheGamesStorePage() throws Exception {
    open(0, true);
    assertEquals("Dragons", main.getActionBar().getTitle());
    assertEquals("Download behaviour pack", button(true).getText().toString());
    assertEquals("Download resource pack", button(false).getText().toString());
    assertEquals("Tame and ride dragons.", ((TextView) view(R.id.textViewDescription)).getText().toString());
    assertEquals(R.mipmap.ic_unfavorite, shadowOf(((ImageView) view(R.id.imageViewSettings)).getDrawable()).getCreatedFromResId());
    // The notice dialog shows by itself when the detail opens.
    AlertDialog notice = dialog();
    assertEquals("This addon needs the newest game.", shadowOf(notice).getMessage());
    // Child 2 of the notice's custom view is the confirming control, which is expected to dismiss
    // the dialog and open the game's market page.
    click(((ViewGroup) shadowOf(notice).getView()).getChildAt(2));
    assertFalse(notice.isShowing());
    assertEquals("market://details?id=" + GAME, shadowOf(main).getNextStartedActivity().getDataString());
  }

  @Test public void backFromTheDetailClosesTheDrawerFirst() throws Exception {
    open(1, true);
    main.findViewById(R.id.drawer).setVisibility(View.VISIBLE);
    main.onBackPressed();
    // The first back only closes the drawer, and the second leaves the detail for the list.
    assertTrue(shown() instanceof AddonDetailFragment);
    main.onBackPressed();
    assertTrue(shown() instanceof AddonFragment);
  }

  @Test public void theFavouriteTogglesAndTheFavouritesListFollows() throws Exception {
    open(0, true);
    click(view(R.id.imageViewSettings));
    assertEquals(R.mipmap.ic_favorite, shadowOf(((ImageView) view(R.id.imageViewSettings)).getDrawable()).getCreatedFromResId());
    // A fresh DataManager reads the stored favourite, so the state outlives the screen; 1 is the
    // id the test checks for Dragons.
    assertTrue(new DataManager(main).isFavorite(1));
    click(main.findViewById(R.id.cardViewFavorites));
    assertEquals(1, rows());
    FavoritesFragment favorites = (FavoritesFragment) shown();
    click(item(0, 0));
    click(view(R.id.imageViewSettings));
    // The favourites fragment kept from earlier loses its row at once, while the detail is still
    // on top.
    assertEquals(0, ((ViewGroup) ((ViewGroup) favorites.getView().findViewById(R.id.recyclerView)).getChildAt(0)).getChildCount());
    click(view(R.id.imageViewSettings));
    main.onBackPressed();
    assertEquals(1, rows());
    // Moves the main looper's clock on a second, so delayed tasks run before the long press.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    item(0, 0).performLongClick();
    // The first option of the long-press dialog removes the favourite.
    shadowOf(dialog()).clickOnItem(0);
    idle();
    assertEquals(0, rows());
    assertFalse(new DataManager(main).isFavorite(1));
  }

  @Test public void downloadAsksForStorageFirstAndCarriesOnOnceGranted() throws Exception {
    AddonDetailFragment detail = open(0, false);
    click(button(true));
    ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
    // Robolectric records the permission request as an activity started for a result, with the
    // permission names in this extra.
    assertEquals(STORAGE, request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
    shadowOf(main.getApplication()).grantPermissions(STORAGE);
    // The result is delivered by hand with the request's own code, as the system would deliver it
    // once the user allows it.
    detail.onRequestPermissionsResult(request.requestCode, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
    waitFor(() -> button(true).getText().toString().equals("Install behaviour pack") ? true : null);
    assertTrue(downloaded("dragons_behavior.zip").isFile());
  }

  @Test public void downloadSaysWhenThereIsNoConnectionOrItFails() throws Exception {
    open(0, true);
    ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
    NetworkInfo online = connectivity.getActiveNetworkInfo();
    // A null active network makes the app report no connection at once, before any download
    // starts.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    click(button(true));
    assertEquals("No connection. Check the internet and try again.", ShadowToast.getTextOfLatestToast());
    shadowOf(connectivity).setActiveNetworkInfo(online);
    // With the network back and the server stopped, the next download passes the connection check
    // and then fails on the request.
    serve(false);
    click(button(false));
    waitFor(() -> "The download failed.".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    assertEquals("Download resource pack", button(false).getText().toString());
  }

  @Test public void aPackIsUnpackedIntoTheGameWhenTheGameAndTheFileAreThere() throws Exception {
    open(0, true);
    download(false);
    click(button(false));
    // With the file present but no game installed, installing shows a dialog whose positive button
    // opens the game's market page.
    assertEquals("The game is not installed on this phone.", shadowOf(dialog()).getMessage());
    click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    assertEquals("market://details?id=" + GAME, shadowOf(main).getNextStartedActivity().getDataString());

    installGame();
    // Clears the last dialog, so dialog() waits for the next one instead of returning the old one.
    ShadowAlertDialog.reset();
    View gif = view(R.id.imageViewGif);
    // performClick does not idle, so the GIF is checked while the install still waits in the
    // queue; dialog() then idles the install to its end.
    button(false).performClick();
    assertEquals(View.VISIBLE, gif.getVisibility());
    assertEquals("The pack is installed.", shadowOf(dialog()).getMessage());
    assertEquals(View.GONE, gif.getVisibility());
    // Resource packs are unpacked on external storage under games/com.mojang/resource_packs, in a
    // folder named after the pack.
    assertTrue(new File(Environment.getExternalStorageDirectory(), "games/com.mojang/resource_packs/Dragons RP/manifest.json").isFile());
    click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    assertEquals(GAME, shadowOf(main).getNextStartedActivity().getComponent().getPackageName());

    Button behavior = download(true);
    // The file is deleted after the label has changed, which shows that each tap checks for the
    // file again.
    assertTrue(downloaded("dragons_behavior.zip").delete());
    click(behavior);
    assertTrue(ShadowToast.showedToast("Download the pack first."));
  }

  @Test public void anMcaddonIsHandedToTheGame() throws Exception {
    open(1, true);
    // This addon has no resource pack, so that button is hidden.
    assertEquals(View.GONE, button(false).getVisibility());
    download(true);
    installGame();
    click(button(true));
    Intent intent = shadowOf(main).getNextStartedActivity();
    // The pack is not unpacked: the game gets an intent of type application/mcaddon for the
    // downloaded file.
    assertEquals("application/mcaddon", intent.getType());
    assertTrue(intent.getData().getPath().endsWith("castle.mcaddon"));
  }
}
