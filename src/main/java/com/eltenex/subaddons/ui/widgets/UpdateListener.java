/*
 * A callback with one method, called when the offered update is accepted.
 */
package com.eltenex.subaddons.ui.widgets;

/** Told when the user accepts the update that UpdateDialog offers. */
public interface UpdateListener {
  void onGetNow();
}
