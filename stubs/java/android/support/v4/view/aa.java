/* Stand-in for the support library's PagerAdapter under its short name. */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class aa {
  /** The number of pages. */
  public abstract int a();

  /** Whether view is the page that instantiating returned as object. */
  public abstract boolean a(View view, Object object);

  /** Adds the page for position to container and returns its key. */
  public abstract Object a(ViewGroup container, int position);

  /** Removes the page for position from container. */
  public abstract void a(ViewGroup container, int position, Object object);
}
