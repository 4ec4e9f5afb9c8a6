/*
 * Stand-in for the support library's ViewPager under the short names that the app calls: shows
 * the adapter's page for the current item, one at a time, and tells its listeners when another
 * page is selected. Paging is by setCurrentItem (no swiping).
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
  private final List<f> listeners = new ArrayList<>();
  private aa adapter;
  private int current;
  private Object page;

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdapter(aa adapter) {
    if (this.adapter != null && page != null) this.adapter.a(this, current, page);
    this.adapter = adapter;
    current = 0;
    page = adapter.a() > 0 ? adapter.a(this, 0) : null;
  }

  public int getCurrentItem() {
    return current;
  }

  public void setCurrentItem(int item) {
    if (adapter == null || item == current || item < 0 || item >= adapter.a()) return;
    adapter.a(this, current, page);
    current = item;
    page = adapter.a(this, item);
    for (f listener : listeners) listener.a(item);
  }

  public void a(f listener) {
    listeners.add(listener);
  }

  /** Page change listener: scrolled, selected, scroll state changed. */
  public interface f {
    void a(int position, float positionOffset, int positionOffsetPixels);

    void a(int position);

    void b(int state);
  }
}
