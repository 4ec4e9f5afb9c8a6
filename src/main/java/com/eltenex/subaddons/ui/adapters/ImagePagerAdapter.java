/*
 * ViewPager adapter that shows one page per image path or URL, inflating item_pager for each page
 * and loading its image with Glide. The inflated root view serves as the page key that
 * instantiateItem returns and that isViewFromObject and destroyItem receive back.
 */
package com.eltenex.subaddons.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.modpe.magic.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
	private ArrayList<String> imagePaths;
	private Context context;
	private LayoutInflater inflater;

	public ImagePagerAdapter (ArrayList<String> imagePaths, Context context) {
		this.imagePaths = imagePaths;
		this.context = context;
		// The context must be an Activity, because otherwise this cast throws ClassCastException.
		inflater =  ((Activity)context).getLayoutInflater();
	}

	@Override public int getCount() {
		// A null list gives an empty pager instead of throwing.
		return imagePaths != null ? imagePaths.size() : 0;
	}

	@Override public boolean isViewFromObject(View view, Object o) {
		// Matches because instantiateItem returns the page root itself; the cast assumes
		// item_pager's root is a LinearLayout.
		return view == ((LinearLayout)o);
	}

	@Override public Object instantiateItem(ViewGroup container, int position) {
		View v = inflater.inflate(R.layout.item_pager, container, false);
		ImageView iv = v.findViewById(R.id.imageViewPager);
		Glide.with(context).load(imagePaths.get(position))
				.into(iv);
		// The page must be added to the container before it is returned, because ViewPager does
		// not attach it.
		container.addView(v);
		return v;
	}

	@Override public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((LinearLayout) object);
	}
}
