/*
 * RecyclerView adapter that lists AppInfo entries, each shown with an icon loaded by Glide and its
 * name. AppsHolder is built with the parent's context and the shared listener, so click handling
 * stays in the holder and the adapter only fills in the icon and the text.
 */
package com.eltenex.subaddons.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.eltenex.subaddons.data.model.AppInfo;
import com.eltenex.subaddons.ui.adapters.holders.AppsHolder;
import com.modpe.magic.R;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter {
	private ArrayList<AppInfo> apps;
	private AddonClickListener listener;

	public AppsAdapter(ArrayList<AppInfo> apps, AddonClickListener listener) {
		this.apps = apps;
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindApp((AppsHolder) holder, position);
	}

	@Override
	public int getItemCount() {
		return apps.size();
	}

	public AppsHolder createHolder(ViewGroup parent, int viewType) {
		// Inflated with attachToRoot false because RecyclerView attaches the row itself; the
		// holder receives the context that bindApp later uses for Glide.
		return new AppsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false),
				parent.getContext(), listener);
	}

	public void bindApp(AppsHolder holder, int position) {
		// The icon loads asynchronously into the holder's ImageView, while the name is set right
		// away.
		Glide.with(holder.getContext())
				.load(apps.get( position ).getIconUrl())
				.into(holder.getIconView());
		holder.getNameView().setText(apps.get( position ).getName());
	}
}
