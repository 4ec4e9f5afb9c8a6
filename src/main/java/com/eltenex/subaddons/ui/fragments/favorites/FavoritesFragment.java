/*
 * Lists favorited addons and lets the user open or remove them. showFavorites is the contract's
 * view callback and builds an AddonAdapter over the list. A tap opens the addon's detail screen. A
 * long press shows an actions dialog, and any choice in it asks the presenter to remove the
 * favorite. addItem and removeItem change the adapter in place, so showFavorites must have run
 * first.
 */
package com.eltenex.subaddons.ui.fragments.favorites;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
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
import com.eltenex.subaddons.ui.fragments.usage.UsageFragment;
import com.modpe.magic.R;

import java.util.ArrayList;

/**
 * a {@link com.eltenex.subaddons.base.BaseFragment} subclass.
 * Use the {@link FavoritesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FavoritesFragment extends BaseFragment<FavoritesContract.FavoritesPresenter, FavoritesPresenterImpl> implements FavoritesContract.FavoritesView {

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    @BindView
    RecyclerView rvItems;

    /**
     * Null until showFavorites assigns it; addItem, removeItem and the dialog handler all
     * dereference it.
     */
    AddonAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    @Override
    protected void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected String getTitle() {
        return getLocalizedString(R.string.favorites);
    }

    @Override
    public boolean isBackVisible() {
        return false;
    }

    @OnClick
    void onClick(View view) {
        // Only imageViewBack is handled, and it opens UsageFragment rather than returning to a
        // previous screen.
        switch (view.getId()) {
            case R.id.imageViewBack:
                showFragment(UsageFragment.newInstance());
                break;
        }
    }

    @Override
    public void showFavorites(final ArrayList<Addon> addons) {
        adapter = new AddonAdapter(addons, getBaseContext(), new AddonClickListener() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                // Uses the adapter field, which showFavorites assigned before any row could be
                // clicked.
                onItemOpened(adapter);
                // Every favorite opens the detail screen; there is no type check here, unlike the
                // main addon list.
                showFragment(AddonDetailFragment.newInstance(addons.get(position), addons.get(position).getPath()));
            }

            @Override
            protected void onItemLongClick(final int position) {
                super.onItemLongClick(position);
                new AlertDialog.Builder(getBaseContext())
                        .setTitle(getLocalizedString(R.string.actions))
                        .setItems(R.array.actions, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The row is dropped only when removeFavorite returns true, so a
                                // failed removal leaves the list as it was.
                                if (presenter.removeFavorite(addons.get(position).getId())) {
                                    adapter.removeAt(position);
                                }
                            }
                        })
                        .setNegativeButton(getLocalizedString(R.string.cancel), null)
                        .create().show();
                // Vibrates for 20 ms right after show() returns, without waiting for the user's
                // choice.
                Vibrator v = (Vibrator) getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(20);
            }
        });
        rvItems.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rvItems.setAdapter(adapter);
    }

    /**
     * Appends through the adapter; calling this before showFavorites hits the null adapter field.
     */
    public void addItem(Addon addon) {
        adapter.addItem(addon);
    }

    /**
     * Removes by addon id rather than by list position, unlike removeAt in the long-press path.
     */
    public void removeItem(int id) {
        adapter.removeById(id);
    }
}
