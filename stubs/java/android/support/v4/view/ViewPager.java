/*
 * Stand-in for the support library's ViewPager: shows the adapter's page for the current
 * item, one at a time, and tells its listeners when another page is selected. Paging is by setCurrentItem (no swiping).
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's ViewPager, only one page exists at a time, an item out of range is ignored
 * rather than clamped, and the scroll callbacks never fire.
 */
public class ViewPager extends FrameLayout {
  private final List<OnPageChangeListener> listeners = new ArrayList<>();
  private PagerAdapter adapter;
  private int current;
  private Object page;

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdapter(PagerAdapter adapter) {
    if (this.adapter != null && page != null) this.adapter.destroyItem(this, current, page);
    this.adapter = adapter;
    current = 0;
    page = adapter.getCount() > 0 ? adapter.instantiateItem(this, 0) : null;
  }

  public int getCurrentItem() {
    return current;
  }

  public void setCurrentItem(int item) {
    if (adapter == null || item == current || item < 0 || item >= adapter.getCount()) return;
    adapter.destroyItem(this, current, page);
    current = item;
    page = adapter.instantiateItem(this, item);
    for (OnPageChangeListener listener : listeners) listener.onPageSelected(item);
  }

  public void addOnPageChangeListener(OnPageChangeListener listener) {
    listeners.add(listener);
  }

  public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
  }
}
