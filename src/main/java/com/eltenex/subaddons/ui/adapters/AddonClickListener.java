/*
 * Adapters call onAddonClick and onAddonLongClick. Subclasses override only the item hooks they
 * need; the rest do nothing.
 */
package com.eltenex.subaddons.ui.adapters;

import android.os.Handler;
import android.os.Looper;

/** Gets the adapters' taps and long presses on a row as onItemClick and onItemLongClick. */
public abstract class AddonClickListener {
  public void onAddonClick(int position) {
    onItemClick(position);
  }

  public void onAddonLongClick(int position) {
    onItemLongClick(position);
  }

  public void onItemClick(int position) {
  }

  protected void onItemLongClick(int position) {
  }

  /** Stops the adapter's rows taking taps until the screen that this tap opened covers them. */
  protected void onItemOpened(final AddonAdapter adapter) {
    adapter.setClickEnabled(false);
    // Re-enabled after a fixed 1000 ms on the main looper, whatever became of the opened screen.
    new Handler(Looper.getMainLooper()).postDelayed(() -> adapter.setClickEnabled(true), 1000);
  }
}
