/*
 * Holds one grid cell's views. The binding class fills ivIcon and tvName, and onAppClick forwards
 * the tap with the holder's current adapter position.
 */
package com.eltenex.subaddons.ui.adapters.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltenex.subaddons.ui.adapters.AddonClickListener;

/** One app of the more-apps grid: a tap on its icon reaches the listener. */
public class AppsHolder extends RecyclerView.ViewHolder {
  ImageView ivIcon;
  TextView tvName;
  private final Context context;
  private final AddonClickListener listener;

  public AppsHolder(View itemView, Context context, AddonClickListener listener) {
    super(itemView);
    this.context = context;
    this.listener = listener;
    // Constructed only for its side effect of filling the view fields, which are null before this
    // line.
    new AppsHolder_ViewBinding(this, itemView);
  }

  void onAppClick(View view) {
    // getAdapterPosition is NO_POSITION (-1) while the adapter is being updated, and that value
    // reaches the listener as it is.
    listener.onAddonClick(getAdapterPosition());
  }

  public Context getContext() {
    return context;
  }

  public ImageView getIconView() {
    return ivIcon;
  }

  public TextView getNameView() {
    return tvName;
  }
}
