/* Stand-in for the support library's GridLayoutManager: spans items a row. */
package android.support.v7.widget;

import android.content.Context;

/**
 * Takes no orientation and has no span-size lookup, unlike the library's class.
 */
public class GridLayoutManager extends LinearLayoutManager {
  public GridLayoutManager(Context context, int spans) {
    super(context, spans);
  }
}
