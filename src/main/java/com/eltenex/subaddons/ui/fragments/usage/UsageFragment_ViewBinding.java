/*
 * Connects the fragment's view fields to the views in its inflated layout by ID and sends taps on
 * the two arrow image views to the fragment's onClick. Each lookup is required, so a missing ID or
 * a view of the wrong type fails while this constructor runs, before the fragment uses any field.
 * The base binding is set up first through super.
 */
package com.eltenex.subaddons.ui.fragments.usage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenex.subaddons.base.BaseFragment_ViewBinding;
import com.eltenex.subaddons.ui.widgets.DetectableScrollView;
import com.modpe.magic.R;

public class UsageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private UsageFragment target;

    private View leftView;
    private View rightView;

    public UsageFragment_ViewBinding(UsageFragment target, View view) {
        super(target, view);
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvDescription = Utils.findRequiredViewAsType(view, R.id.textViewDescription, "field 'tvDescription'", TextView.class);

        // One lookup serves both the field and the click handler, and the description string names
        // both so a failure can point to either.
        View l = Utils.findRequiredView(view, R.id.imageViewLeft, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(l, R.id.imageViewLeft, "field 'ivLeft'", ImageView.class);
        leftView = l;
        // The debouncing listener collapses rapid repeat taps, so a quick double tap does not move
        // the pager two pages before the first tap is handled.
        l.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both arrows call the same onClick, which tells them apart by view ID.
                target.onClick(v);
            }
        });

        View r = Utils.findRequiredView(view, R.id.imageViewRight, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(r, R.id.imageViewRight, "field 'ivRight'", ImageView.class);
        rightView = r;
        r.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.svDescription = Utils.findRequiredViewAsType(view, R.id.scrollViewDescription,
            "field 'svDescription'", DetectableScrollView.class);

        target.flHeader = Utils.findRequiredViewAsType(view, R.id.frameLayoutHeader, "field 'flHeader'", FrameLayout.class);
        target.flFooter = Utils.findRequiredViewAsType(view, R.id.frameLayoutFooter, "field 'flFooter'", FrameLayout.class);
    }
}
