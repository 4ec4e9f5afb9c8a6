/*
 * Robolectric tests of the main screen after the splash. They cover the addon list from the
 * catalogue, the splash when no server runs, opening a tapped row only once, the two-column apps
 * grid, the usage pager and its shades, the drawer and back, the update offer, and the web
 * fallback for the store page.
 */
package com.eltenex.subaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltenex.subaddons.ui.activities.main.MainActivity;
import com.eltenex.subaddons.ui.activities.splash.SplashActivity;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailFragment;
import com.eltenex.subaddons.ui.fragments.addons.AddonFragment;
import com.eltenex.subaddons.ui.fragments.apps.AppsFragment;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment;
import com.eltenex.subaddons.ui.fragments.usage.UsageFragment;
import com.modpe.magic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainScreenTest extends AppTestBase {
  String text(View item, int id) {
    return ((TextView) item.findViewById(id)).getText().toString();
  }

  @Test public void splashOpensTheAddonListOfTheCatalogue() throws Exception {
    startApp();
    assertEquals("Addons", main.getActionBar().getTitle());
    // The served catalogue gives three rows; the third row hides its title and shows only its
    // image.
    assertEquals(3, rows());
    assertEquals("Dragons", text(item(0, 0), R.id.textViewItem));
    assertEquals(View.INVISIBLE, item(2, 0).findViewById(R.id.textViewItem).getVisibility());
  }

  @Test public void splashOpensMainAlsoWhenTheServerIsDown() throws Exception {
    // Stops the server, which may still run from an earlier test because the shared instance is
    // static.
    serve(false);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertEquals(MainActivity.class.getName(), waitFor(() -> shadowOf(splash).getNextStartedActivity()).getComponent().getClassName());
  }

  @Test public void aDownloadItemOpensItsDetailOnceEvenWhenTappedTwice() throws Exception {
    startApp();
    View row = item(0, 0);
    // Two taps with no idle between them: the debouncing listener drops the second tap, because
    // only a posted task enables it again.
    row.performClick();
    row.performClick();
    assertTrue(shown() instanceof AddonDetailFragment);
    assertEquals("Dragons", main.getActionBar().getTitle());
    // A single back-stack entry shows the detail was pushed only once.
    assertEquals(1, shown().getParentFragment().getChildFragmentManager().getBackStackEntryCount());
  }

  @Test public void moreAppsShowsTwoColumnsAndATapOpensTheStorePage() throws Exception {
    startApp();
    click(item(2, 0));
    assertTrue(shown() instanceof AppsFragment);
    // The apps show in a two-column grid, so item(0, 1) is the second app of the first row.
    assertEquals("Maps", text(item(0, 1), R.id.textViewName));
    click(item(0, 1).findViewById(R.id.imageViewApp));
    assertEquals("market://details?id=com.example.maps", shadowOf(main).getNextStartedActivity().getDataString());
  }

  @Test public void howToUsePagesWithTheArrowsAndShowsEachDescription() throws Exception {
    startApp();
    // On the addon list, imageViewBack opens the usage screen.
    click(view(R.id.imageViewBack));
    assertTrue(shown() instanceof UsageFragment);
    TextView description = view(R.id.textViewDescription);
    assertEquals("1. Download the pack you want.", description.getText().toString());
    ImageView left = view(R.id.imageViewLeft), right = view(R.id.imageViewRight);
    assertEquals(R.mipmap.bt_left, shadowOf(left.getDrawable()).getCreatedFromResId());
    // Left on the first page does nothing, since the pager ignores an item out of range.
    click(left);
    assertEquals("1. Download the pack you want.", description.getText().toString());
    click(right);
    assertEquals("2. Install it into the game.", description.getText().toString());
    assertEquals(R.mipmap.ic_left_, shadowOf(left.getDrawable()).getCreatedFromResId());
    click(right);
    // Two more taps on the right arrow end on page three: the second tap is out of range and
    // ignored.
    click(right);
    assertEquals("3. Turn the pack on in the world's settings.", description.getText().toString());
    assertEquals(R.mipmap.bt_right, shadowOf(right.getDrawable()).getCreatedFromResId());

    // A hundred lines, made by replacing 100 NUL characters, make the text taller than the scroll
    // view.
    description.setText(new String(new char[100]).replace("\0", "line\n"));
    idle();
    View scroll = view(R.id.scrollViewDescription), header = view(R.id.frameLayoutHeader), footer = view(R.id.frameLayoutFooter);
    // Scrolling away and back makes onScrollChanged fire at the top; scrollTo the current offset
    // would report nothing.
    scroll.scrollTo(0, 40);
    scroll.scrollTo(0, 0);
    assertEquals(View.INVISIBLE, header.getVisibility());
    assertEquals(View.VISIBLE, footer.getVisibility());
    // Clamped to the bottom, where there is content above and none below.
    scroll.scrollTo(0, 100000);
    assertEquals(View.VISIBLE, header.getVisibility());
    assertEquals(View.INVISIBLE, footer.getVisibility());
  }

  @Test public void theDrawerSwitchesListsAndBackClosesItThenGoesBackThenLeaves() throws Exception {
    startApp();
    main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    assertTrue(main.isDrawerOpen());
    main.onBackPressed();
    assertFalse(main.isDrawerOpen());
    main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    // Picking a list in the drawer also closes the drawer.
    click(main.findViewById(R.id.cardViewFavorites));
    assertTrue(shown() instanceof FavoritesFragment);
    assertFalse(main.isDrawerOpen());
    click(view(R.id.imageViewBack));
    main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    assertTrue(shown() instanceof FavoritesFragment);
    main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    click(main.findViewById(R.id.cardViewAddons));
    assertTrue(shown() instanceof AddonFragment);
    // Back from the addon list with the drawer shut finishes the activity.
    assertFalse(main.isFinishing());
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }

  @Test public void anUpdateIsOfferedOnlyWhenTheCatalogueNamesANewerVersion() throws Exception {
    startApp();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // The catalogue offers version 2, newer than the installed app.
    assertEquals("Version 2 brings more addons.", shadowOf(dialog).getMessage());
    // Waits until the dialog's progressBarGif is gone before tapping the dialog's button.
    waitFor(() -> dialog.findViewById(R.id.progressBarGif).getVisibility() == View.GONE ? true : null);
    click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    assertFalse(dialog.isShowing());
    assertEquals("market://details?id=com.modpe.magic", shadowOf(main).getNextStartedActivity().getDataString());

    ShadowAlertDialog.reset();
    PackageInfo info = main.getPackageManager().getPackageInfo(main.getPackageName(), 0);
    // Installing this app as version 2 means the catalogue's version is no longer newer, so no
    // dialog opens.
    info.versionCode = 2;
    shadowOf(main.getPackageManager()).installPackage(info);
    // startApp reuses the running server and builds a fresh splash and main activity.
    startApp();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test public void theStorePageOpensOnTheWebWhenThereIsNoStoreApp() throws Exception {
    startApp();
    // Makes startActivity throw ActivityNotFoundException when no activity matches, so the market
    // intent fails.
    shadowOf(main.getApplication()).checkActivities(true);
    ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
    IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
    web.addDataScheme("https");
    web.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
    // Only an https viewer is registered, so the web fallback can start.
    shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
    // Calls the update listener method directly, which opens the store page for this app.
    main.onGetNow();
    assertEquals("https://play.google.com/store/apps/details?id=com.modpe.magic", shadowOf(main).getNextStartedActivity().getDataString());
  }
}
