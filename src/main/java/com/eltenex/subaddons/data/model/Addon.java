/*
 * Turns one object of the catalogue's addons array into an immutable, serializable value, read
 * once in the constructor. Every relative path becomes a full URL by prefixing baseUrl. The
 * optional packs and notice stay null when their keys are absent.
 */
package com.eltenex.subaddons.data.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the catalogue's addon list. Paths in the catalogue are relative to baseUrl.
 */
public class Addon implements Serializable {
  /**
   * Taken from the entry's "type" string, which must match a constant's name exactly.
   */
  public enum AddonItemType { TYPE_DOWNLOAD, TYPE_MORE_APPS }

  private final int id;
  private final String name;
  private final String path;
  private final AddonItemType type;
  private final String imageUrl;
  private final ArrayList<String> images = new ArrayList<>();
  private final String description;
  private final String behaviorUrl;
  private final String resourceUrl;
  private final InfoDialogModel info;

  public Addon(JSONObject json, String baseUrl) {
    id = json.optInt("id");
    name = json.optString("name");
    path = json.optString("path");
    // A missing or unknown value, for example "download" instead of "TYPE_DOWNLOAD", makes valueOf
    // throw IllegalArgumentException, which propagates out of DataManager.getAddons.
    type = AddonItemType.valueOf(json.optString("type"));
    imageUrl = baseUrl + json.optString("image");
    JSONArray imagePaths = json.optJSONArray("images");
    // A missing images array leaves the list empty. For example, ["a.png","b.png"] gives
    // baseUrl+"a.png" and baseUrl+"b.png".
    for (int i = 0; imagePaths != null && i < imagePaths.length(); i++) images.add(baseUrl + imagePaths.optString(i));
    description = json.optString("description");
    // has, not the value, decides null: any present key yields a URL, and callers treat that as a
    // pack.
    behaviorUrl = json.has("behavior") ? baseUrl + json.optString("behavior") : null;
    resourceUrl = json.has("resource") ? baseUrl + json.optString("resource") : null;
    info = json.has("notice") ? new InfoDialogModel(json.optJSONObject("notice")) : null;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  /** The addon's folder name, shown as the title of its detail screen. */
  public String getPath() {
    return path;
  }

  public AddonItemType getType() {
    return type;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public ArrayList<String> getImages() {
    return images;
  }

  public String getDescription() {
    return description;
  }

  /** The behaviour pack's file, or null when the addon has none. */
  public String getBehaviorUrl() {
    return behaviorUrl;
  }

  /** The resource pack's file, or null when the addon has none. */
  public String getResourceUrl() {
    return resourceUrl;
  }

  /** The notice shown when the detail opens, or null. */
  public InfoDialogModel getInfo() {
    return info;
  }
}
