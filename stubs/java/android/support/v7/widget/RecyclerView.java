/*
 * Stand-in for the support library's RecyclerView under the short names that the app calls: a
 * scrolling list that creates and binds one row per item (or a grid of rows) and rebuilds them
 * whenever its adapter reports an insert or removal. Rows are not recycled.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
  private final LinearLayout rows;
  private LinearLayoutManager layoutManager;
  private a_2 adapter;

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    rows = new LinearLayout(context);
    rows.setOrientation(LinearLayout.VERTICAL);
    addView(rows);
  }

  public void setLayoutManager(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    populate();
  }

  public void setAdapter(a_2 adapter) {
    this.adapter = adapter;
    adapter.recyclerView = this;
    populate();
  }

  private void populate() {
    rows.removeAllViews();
    if (adapter == null || layoutManager == null) return;
    LinearLayout row = null;
    for (int i = 0; i < adapter.a(); i++) {
      if (i % layoutManager.spans == 0) {
        row = new LinearLayout(getContext());
        rows.addView(row);
      }
      w holder = adapter.a(row, 0);
      holder.position = i;
      adapter.a(holder, i);
      row.addView(holder.itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
    if (row != null) row.setWeightSum(layoutManager.spans);
  }

  /** The adapter: item count, holder creation and binding, change notices. */
  public abstract static class a_2 {
    private RecyclerView recyclerView;

    public abstract int a();

    public abstract w a(ViewGroup parent, int viewType);

    public abstract void a(w holder, int position);

    /** An item was inserted at position. */
    public final void c(int position) {
      if (recyclerView != null) recyclerView.populate();
    }

    /** An item was removed from position. */
    public final void d(int position) {
      if (recyclerView != null) recyclerView.populate();
    }
  }

  /** The view holder. */
  public abstract static class w {
    public final View itemView;
    private int position = -1;

    public w(View itemView) {
      this.itemView = itemView;
    }

    /** The holder's current position in the adapter. */
    public final int e() {
      return position;
    }
  }
}
