/* Stand-in for the support library's LinearLayoutManager: one item a row. */
package android.support.v7.widget;

import android.content.Context;

/**
 * Only holds a span count and lays nothing out, unlike the library's class.
 */
public class LinearLayoutManager {
  final int spans;

  public LinearLayoutManager(Context context) {
    this(context, 1);
  }

  LinearLayoutManager(Context context, int spans) {
    this.spans = spans;
  }
}
