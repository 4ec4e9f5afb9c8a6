/* Stand-in for the support library's PagerAdapter. */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Has only these four abstract methods, unlike the library's fuller PagerAdapter.
 */
public abstract class PagerAdapter {
  /** The number of pages. */
  public abstract int getCount();

  /** Whether view is the page that instantiating returned as object. */
  public abstract boolean isViewFromObject(View view, Object object);

  /** Adds the page for position to container and returns its key. */
  public abstract Object instantiateItem(ViewGroup container, int position);

  /** Removes the page for position from container. */
  public abstract void destroyItem(ViewGroup container, int position, Object object);
}
