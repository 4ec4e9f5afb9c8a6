/*
 * Shows other apps in a two-column grid. showApps is the view callback of the apps contract. It
 * sets the grid layout and an AppsAdapter whose tap handler opens the tapped app's store page. A
 * market: link is tried first, and the web store page is the fallback.
 */
package com.eltenex.subaddons.ui.fragments.apps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eltenex.subaddons.base.BaseFragment;
import com.eltenex.subaddons.data.model.AppInfo;
import com.eltenex.subaddons.di.component.FragmentComponent;
import com.eltenex.subaddons.ui.adapters.AddonClickListener;
import com.eltenex.subaddons.ui.adapters.AppsAdapter;
import com.modpe.magic.R;

import java.util.ArrayList;

/**
 * a {@link com.eltenex.subaddons.base.BaseFragment} subclass.
 * Use the {@link AppsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AppsFragment extends BaseFragment<AppsContract.AppsPresenter, AppsPresenterImpl> implements AppsContract.AppsView {
    public static AppsFragment newInstance() {
        return new AppsFragment();
    }

    @BindView
    RecyclerView rvItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apps;
    }

    @Override
    protected void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getTitle() {
        return getLocalizedString(R.string.more_apps);
    }

    @Override
    public boolean isBackVisible() {
        // Unlike the addon and favorites lists, this screen asks for a back control.
        return true;
    }
    
    @Override
    public void showApps(final ArrayList<AppInfo> apps) {
        // With a span count of 2, positions 0 and 1 fill the first row, 2 and 3 the second, and so
        // on.
        rvItems.setLayoutManager(new GridLayoutManager(getBaseContext(), 2));
        rvItems.setAdapter(new AppsAdapter(apps, new AddonClickListener() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                // The fallback below runs only if showIntent lets an ActivityNotFoundException
                // from the market: intent reach this catch.
                try {
                    showIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + apps.get(position).getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // Uses the same package name on the web page; an exception thrown here is not
                    // caught.
                    showIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + apps.get(position).getPackageName())));
                }
            }
        }));
    }
}
