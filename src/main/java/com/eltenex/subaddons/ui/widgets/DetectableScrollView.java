/*
 * A ScrollView that reports, when a listener is attached and on every scroll, whether it can still
 * scroll up and whether it can still scroll down, so a screen can shade content that is hidden.
 */
package com.eltenex.subaddons.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener whether the header shade (content above) and the footer
 * shade (content below) should show, when the listener is set and on every scroll.
 */
public class DetectableScrollView extends ScrollView {
  private ScrollListener listener;

  public DetectableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setScrollListener(ScrollListener listener) {
    this.listener = listener;
    // Reports at once, so the shades match the current position before any scroll happens.
    notifyListener();
  }

  @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    notifyListener();
  }

  private void notifyListener() {
    if (listener == null) return;
    // True once scrolled away from the top, so at offset 0 the header shade is hidden.
    listener.onHeaderVisibilityChanged(canScrollVertically(-1));
    listener.onFooterVisibilityChanged(canScrollVertically(1));
  }

  public interface ScrollListener {
    void onHeaderVisibilityChanged(boolean visible);

    void onFooterVisibilityChanged(boolean visible);
  }
}
