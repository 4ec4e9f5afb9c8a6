/*
 * Stand-in for the support library's RecyclerView: a scrolling list that creates and
 * binds one row per item (or a grid of rows) and rebuilds them whenever its adapter reports an
 * insert or removal. Rows are not recycled.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Unlike the library's RecyclerView, this is a ScrollView that builds a view for every item up
 * front and never recycles views.
 */
public class RecyclerView extends ScrollView {
  private final LinearLayout rows;
  private LinearLayoutManager layoutManager;
  private Adapter adapter;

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

  public void setAdapter(Adapter adapter) {
    this.adapter = adapter;
    adapter.recyclerView = this;
    populate();
  }

  private void populate() {
    rows.removeAllViews();
    if (adapter == null || layoutManager == null) return;
    LinearLayout row = null;
    for (int i = 0; i < adapter.getItemCount(); i++) {
      if (i % layoutManager.spans == 0) {
        row = new LinearLayout(getContext());
        rows.addView(row);
      }
      // viewType is always 0 here, where the library passes getItemViewType.
      ViewHolder holder = adapter.onCreateViewHolder(row, 0);
      holder.position = i;
      adapter.onBindViewHolder(holder, i);
      row.addView(holder.itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
    if (row != null) row.setWeightSum(layoutManager.spans);
  }

  public abstract static class Adapter {
    private RecyclerView recyclerView;

    public abstract int getItemCount();

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    public final void notifyItemInserted(int position) {
      // Rebuilds every row, where the library updates only the item at the position.
      if (recyclerView != null) recyclerView.populate();
    }

    public final void notifyItemRemoved(int position) {
      if (recyclerView != null) recyclerView.populate();
    }
  }

  public abstract static class ViewHolder {
    public final View itemView;
    private int position = -1;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }

    public final int getAdapterPosition() {
      return position;
    }
  }
}
