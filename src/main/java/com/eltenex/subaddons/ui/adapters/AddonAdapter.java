/*
 * RecyclerView adapter that shows Addon items as image tiles with a pixel-font label, passing taps
 * and long presses to a listener by adapter position. The list given to the constructor is kept by
 * reference, and removeAt, addItem and removeById change it in place before notifying the adapter
 * of the matching insert or removal. setClickEnabled can silence both kinds of press without
 * detaching the listeners.
 */
package com.eltenex.subaddons.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltenex.subaddons.data.model.Addon;
import com.eltenex.subaddons.utils.GameUtils;
import com.modpe.magic.R;

import java.util.ArrayList;

public class AddonAdapter extends RecyclerView.Adapter {
	private ArrayList<Addon> addons;
	private Context context;
	private AddonClickListener listener;
	private Typeface typeface;
	private Pair<Integer, Integer> imageSize;
	private boolean clickEnabled = true;

	public AddonAdapter (ArrayList<Addon> addons, Context context, AddonClickListener listener) {
		this.context = context;
		this.listener = listener;
		this.addons = addons;
		// Loaded once per adapter and reused by every holder, rather than read from assets on each
		// bind.
		typeface = Typeface.createFromAsset(context.getAssets(), "font/small_pixel.ttf");
		// Computed once; bindAddon passes it to Glide's override so every tile image is decoded at
		// this width and height.
		imageSize = GameUtils.getImageSize(context);
	}

	class AddonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
		FrameLayout frame;
		ImageView icon;
		TextView nameView;

		AddonViewHolder (View v) {
			super(v);
			frame = v.findViewById(R.id.frameLayoutAddon);
			icon = v.findViewById(R.id.imageViewItem);
			nameView = v.findViewById(R.id.textViewItem);
			nameView.setTypeface(typeface);
			frame.setOnClickListener(this);
			frame.setOnLongClickListener(this);
		}

		@Override public void onClick(View view) {
			if (clickEnabled) listener.onAddonClick(getAdapterPosition());
		}

		@Override public boolean onLongClick(View view) {
			if (clickEnabled) listener.onAddonLongClick(getAdapterPosition());
			// Returning false leaves the long press unconsumed, so the framework may also deliver
			// a click when the finger lifts.
			return false;
		}

	}

	public void removeAt(int position) {
		addons.remove(position);
		// The item must leave the list before notifying, so that getItemCount already reflects the
		// removal when RecyclerView asks.
		notifyItemRemoved(position);
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return createHolder(viewGroup, i);
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		bindAddon((AddonViewHolder) holder, i);
	}

	public AddonViewHolder createHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_addons, viewGroup, false);
		return new AddonViewHolder(view);
	}

	public void bindAddon(AddonViewHolder addonViewHolder, int i) {
		Addon item = addons.get(i);
		Glide.with(context).load(item.getImageUrl())
				.override(imageSize.first, imageSize.second)
				.centerCrop()
				.into(addonViewHolder.icon);
		addonViewHolder.nameView.setText(item.getName());
		// The label shows only for TYPE_DOWNLOAD items; INVISIBLE rather than GONE keeps its
		// space, so all tiles keep the same height.
		if (item.getType() == Addon.AddonItemType.TYPE_DOWNLOAD)
			addonViewHolder.nameView.setVisibility(View.VISIBLE);
		else addonViewHolder.nameView.setVisibility(View.INVISIBLE);
	}

	@Override public int getItemCount() {
		return addons.size();
	}

	public void setClickEnabled(boolean enabled) {
		this.clickEnabled = enabled;
	}

	public void addItem(Addon addon) {
		addons.add(addon);
		// After the add, the new item sits at the last index; for example, a list that grows from
		// 4 to 5 items notifies at position 4.
		notifyItemInserted(addons.size() - 1);
	}

	public void removeById(int id) {
		// Compares ids by index and removes a matching item, notifying at the index it had; the
		// loop goes on scanning after a match.
		for (int i = 0 ; i < addons.size() ; i++) {
			if (addons.get(i).getId() == id) {
				addons.remove(i);
				notifyItemRemoved(i);
			}
		}
	}
}
