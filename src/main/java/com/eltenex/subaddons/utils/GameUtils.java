/*
 * Static helpers for the game and the store: a row image size taken from the screen width, a check
 * for an installed package, and starting the store page or the game.
 */
package com.eltenex.subaddons.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Pair;

public final class GameUtils {
  private GameUtils() {
  }

  /** Width and height of a list row's image: the screen's width, half as high. */
  public static Pair<Integer, Integer> getImageSize(Context context) {
    int width = context.getResources().getDisplayMetrics().widthPixels;
    // Integer halving: a 1080-pixel-wide screen gives 1080 by 540, and an odd 1081 also gives 540.
    return new Pair<>(width, width / 2);
  }

  public static boolean isGameInstalled(String packageName, Context context) {
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /** Opens the app's page in the store app, or on the web when there is no store app. */
  public static void openPlayStore(Context context, String packageName) {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException e) {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }

  public static void openGame(Context context, String packageName) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
    // Without a launch intent (no such package, or no launcher activity) nothing opens.
    if (intent != null) context.startActivity(intent);
  }
}
