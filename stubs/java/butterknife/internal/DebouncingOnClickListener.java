/*
 * Stand-in for ButterKnife's DebouncingOnClickListener: a click is handled only when no other
 * click was handled since the main thread last went idle, so a double tap acts once.
 */
package butterknife.internal;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
  private static boolean enabled = true;

  @Override public final void onClick(View v) {
    if (enabled) {
      enabled = false;
      v.post(() -> enabled = true);
      doClick(v);
    }
  }

  public abstract void doClick(View v);
}
