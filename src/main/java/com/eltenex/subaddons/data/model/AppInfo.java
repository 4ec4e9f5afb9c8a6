/*
 * Reads one more-apps entry once: the name and package stay as given, and the icon path becomes a
 * full URL by prefixing baseUrl. Missing keys become empty strings.
 */
package com.eltenex.subaddons.data.model;

import org.json.JSONObject;

/** One entry of the catalogue's more-apps list. */
public class AppInfo {
  private final String name;
  private final String iconUrl;
  private final String packageName;

  public AppInfo(JSONObject json, String baseUrl) {
    name = json.optString("name");
    iconUrl = baseUrl + json.optString("icon");
    packageName = json.optString("package");
  }

  public String getName() {
    return name;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getPackageName() {
    return packageName;
  }
}
