/*
 * Read once from a notice object and immutable afterwards. It is serializable so it can travel
 * with the Addon that holds it.
 */
package com.eltenex.subaddons.data.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A notice of the catalogue: title, message, a list of items and the confirm button's text. */
public class InfoDialogModel implements Serializable {
  private final String title;
  private final String message;
  private final ArrayList<String> items = new ArrayList<>();
  private final String positiveText;

  public InfoDialogModel(JSONObject json) {
    title = json.optString("title");
    message = json.optString("message");
    JSONArray list = json.optJSONArray("items");
    // A missing items array gives an empty list. optString turns entries that are not strings into
    // their string form.
    for (int i = 0; list != null && i < list.length(); i++) items.add(list.optString(i));
    // Missing keys here and above become empty strings, never null.
    positiveText = json.optString("positive");
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  public ArrayList<String> getItems() {
    return items;
  }

  public String getPositiveText() {
    return positiveText;
  }
}
