/*
 * Shows the main list of addons. showAddons is the view callback of the addons contract. It builds
 * an AddonAdapter over the given list and attaches it with a vertical layout manager to the
 * RecyclerView bound from fragment_addon. Tapping a row opens the more-apps screen or the addon's
 * detail screen, depending on the item's type. The imageViewBack control opens the usage screen.
 */
package com.eltenex.subaddons.ui.fragments.addons;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenex.subaddons.base.BaseFragment;
import com.eltenex.subaddons.data.model.Addon;
import com.eltenex.subaddons.di.component.FragmentComponent;
import com.eltenex.subaddons.ui.adapters.AddonAdapter;
import com.eltenex.subaddons.ui.adapters.AddonClickListener;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailFragment;
import com.eltenex.subaddons.ui.fragments.apps.AppsFragment;
import com.eltenex.subaddons.ui.fragments.usage.UsageFragment;
import com.modpe.magic.R;

import java.util.ArrayList;

/**
 * a {@link com.eltenex.subaddons.base.BaseFragment} subclass.
 * Use the {@link AddonFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AddonFragment extends BaseFragment<AddonsContract.AddonsPresenter, AddonsPresenterImpl> implements AddonsContract.AddonsView {

    /**
     * Replaced on every showAddons call; the row click listener reads it when calling
     * onItemOpened.
     */
    AddonAdapter adapter;

    public static AddonFragment newInstance() {
        return new AddonFragment();
    }

    /**
     * Filled from R.id.recyclerView by AddonFragment_ViewBinding.
     */
    @BindView
    RecyclerView rvItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addon;
    }

    @Override
    protected void injectDependencies(FragmentComponent component) {
        component.inject(this) ;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getTitle() {
        return getLocalizedString(R.string.app_name);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isBackVisible() {
        // Reports that this list screen wants no back control.
        return false;
    }

    @OnClick
    void onClick(View view) {
        // Only imageViewBack is handled, and it opens UsageFragment; any other id does nothing.
        switch (view.getId()) {
            case R.id.imageViewBack:
                showFragment(UsageFragment.newInstance());
                break;
        }
    }

    @Override
    public void showAddons(ArrayList<Addon> addons) {
        // The listener captures addons, so position indexes into the same list the adapter was
        // built from.
        adapter = new AddonAdapter(addons, getBaseContext(), new AddonClickListener() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                // Reads the adapter field when the click happens; by then it has been assigned,
                // because clicks only arrive after this constructor returns.
                onItemOpened(adapter);
                // An item of any type other than TYPE_MORE_APPS or TYPE_DOWNLOAD opens nothing,
                // though onItemOpened has already run.
                if (addons.get(position).getType() == Addon.AddonItemType.TYPE_MORE_APPS)
                    showFragment(AppsFragment.newInstance());
                else if (addons.get(position).getType() == Addon.AddonItemType.TYPE_DOWNLOAD)
                    showFragment(AddonDetailFragment.newInstance(addons.get(position), addons.get(position).getPath()));
            }
        });
        // A new layout manager is set on each call, replacing the one from any earlier call.
        rvItems.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rvItems.setAdapter(adapter);
    }
}
