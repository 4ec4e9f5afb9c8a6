/*
 * Single source of data for the presenters. loadCatalogue fills a static JSON object that the
 * getters later read. Favourites live as a string set in the "favorites" preferences. Packs travel
 * through download and copy into a file, then out of the zip into the game's folders. Until a
 * catalogue has loaded, the getters see an empty object: list getters return empty lists and
 * getUpdate returns null.
 */
package com.eltenex.subaddons.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import com.eltenex.subaddons.data.model.Addon;
import com.eltenex.subaddons.data.model.AppInfo;
import com.modpe.magic.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;

/**
 * The app's data: the catalogue read from the content server (R.string.base_url), the favourite
 * addon ids kept on the phone, and the pack files downloaded and unpacked into the game.
 */
public class DataManager {
  // Shared by the DataManager of every screen: the splash reads it once.
  private static JSONObject catalogue = new JSONObject();
  private final Context context;
  private final String baseUrl;
  private final SharedPreferences preferences;

  public interface ProgressListener {
    void onProgress(int percent);
  }

  @Inject
  public DataManager(Context context) {
    this.context = context;
    // Catalogue paths are joined to this prefix by plain concatenation, so it needs its trailing
    // separator for "catalogue.json" and every other path to form a valid URL.
    baseUrl = context.getString(R.string.base_url);
    preferences = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
  }

  /** Reads the catalogue from the server; on failure the last one read stays. Blocks: call off the main thread. */
  public boolean loadCatalogue() {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // The whole body is buffered in memory; the null listener turns off progress reports.
      download(baseUrl + "catalogue.json", out, null);
      catalogue = new JSONObject(out.toString("UTF-8"));
      return true;
    } catch (IOException | JSONException e) {
      return false;
    }
  }

  private JSONArray array(String name) {
    JSONArray array = catalogue.optJSONArray(name);
    // A missing or non-array key gives an empty array, so the list getters return empty lists
    // instead of failing.
    return array != null ? array : new JSONArray();
  }

  public ArrayList<Addon> getAddons() {
    ArrayList<Addon> addons = new ArrayList<>();
    // Each entry becomes an Addon whose relative paths are turned into full URLs with baseUrl.
    for (int i = 0; i < array("addons").length(); i++) addons.add(new Addon(array("addons").optJSONObject(i), baseUrl));
    return addons;
  }

  public ArrayList<AppInfo> getApps() {
    ArrayList<AppInfo> apps = new ArrayList<>();
    for (int i = 0; i < array("apps").length(); i++) apps.add(new AppInfo(array("apps").optJSONObject(i), baseUrl));
    return apps;
  }

  /** The how-to-use pages' image URLs, or with image false their descriptions. */
  public ArrayList<String> getUsage(boolean image) {
    ArrayList<String> pages = new ArrayList<>();
    for (int i = 0; i < array("usage").length(); i++) {
      JSONObject page = array("usage").optJSONObject(i);
      pages.add(image ? baseUrl + page.optString("image") : page.optString("description"));
    }
    return pages;
  }

  public String getInstallAnimation() {
    return getUrl(catalogue.optString("installAnimation"));
  }

  /** The newest version's "version" code, "title", "message" and "animation" path, or null. */
  public JSONObject getUpdate() {
    return catalogue.optJSONObject("update");
  }

  /** The URL of a path that the catalogue names. */
  public String getUrl(String path) {
    return baseUrl + path;
  }

  private Set<String> favoriteIds() {
    // Copies the set because the one getStringSet returns must not be changed in place.
    // setFavorite edits this copy and writes it back.
    return new HashSet<>(preferences.getStringSet("ids", Collections.<String>emptySet()));
  }

  public boolean isFavorite(int id) {
    return favoriteIds().contains(String.valueOf(id));
  }

  /** Adds or removes the addon from the favourites. Returns false when it already was or was not one. */
  public boolean setFavorite(int id, boolean favorite) {
    Set<String> ids = favoriteIds();
    // Set.add and Set.remove report whether the set changed. For example, adding id 7 twice gives
    // true, then false.
    boolean changed = favorite ? ids.add(String.valueOf(id)) : ids.remove(String.valueOf(id));
    // apply writes to disk in the background, but the in-memory preferences already hold the new
    // set, so an isFavorite call right after this reads it.
    preferences.edit().putStringSet("ids", ids).apply();
    return changed;
  }

  public ArrayList<Addon> getFavorites() {
    ArrayList<Addon> favorites = new ArrayList<>();
    // Each isFavorite call rereads and copies the preference set, once per addon.
    for (Addon addon : getAddons()) if (isFavorite(addon.getId())) favorites.add(addon);
    return favorites;
  }

  public boolean isOnline() {
    NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return network != null && network.isConnected();
  }

  /** Where the pack at url is kept once downloaded. */
  public File getPackFile(String url) {
    // The file name is the URL's last path segment. For example, ".../packs/castle.mcpack" lands
    // at Downloads/castle.mcpack, so two URLs ending in the same name share one file.
    return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Uri.parse(url).getLastPathSegment());
  }

  /** Downloads the pack at url to getPackFile(url). Blocks: call off the main thread. */
  public boolean downloadPack(String url, ProgressListener listener) {
    File file = getPackFile(url);
    try {
      // The result of mkdirs is ignored. If the folder cannot be made, opening the stream throws
      // and the catch returns false.
      file.getParentFile().mkdirs();
      download(url, new FileOutputStream(file), listener);
      return true;
    } catch (IOException e) {
      // Removes a partly written file, so the file's existence keeps meaning a finished download.
      file.delete();
      return false;
    }
  }

  /** Unpacks a pack archive into the game's folder for behaviour or resource packs. Blocks: call off the main thread. */
  public boolean installPack(File pack, boolean behavior) {
    // behavior picks the behavior_packs or the resource_packs folder under games on external
    // storage.
    File packs = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/" + (behavior ? "behavior_packs" : "resource_packs"));
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(pack))) {
      for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
        // Entry names keep their folder structure below the chosen packs folder.
        File file = new File(packs, entry.getName());
        if (entry.isDirectory()) file.mkdirs();
        else {
          file.getParentFile().mkdirs();
          // copy closes only the file stream, so the zip stream stays open for the next entry. A
          // total of 0 and a null listener turn off progress.
          copy(in, new FileOutputStream(file), 0, null);
        }
      }
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  private void download(String url, OutputStream out, ProgressListener listener) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try (InputStream in = connection.getInputStream()) {
      // getContentLength is -1 when the server sends no length, and copy then reports no progress.
      copy(in, out, connection.getContentLength(), listener);
    } finally {
      connection.disconnect();
    }
  }

  /** Copies in to out and closes out, telling listener the percent of total copied so far. */
  private void copy(InputStream in, OutputStream out, long total, ProgressListener listener) throws IOException {
    try (OutputStream target = out) {
      byte[] buffer = new byte[8192];
      long done = 0;
      // Stops when read returns -1 at the end of the stream.
      for (int n; (n = in.read(buffer)) > 0; ) {
        target.write(buffer, 0, n);
        done += n;
        // The product is computed in long before the cast. For example, 4096 of 16384 bytes gives
        // 25. In int, 100 * done would overflow past about 21 MB.
        if (listener != null && total > 0) listener.onProgress((int) (100 * done / total));
      }
    }
  }
}
