/*
 * Shows a swipeable set of images with left and right arrow buttons, a text description under them
 * and a toolbar titled from a string resource. Nothing is shown until showDescriptions installs
 * the adapter; until then adapter is null, so arrow updates and the right arrow do nothing. Each
 * page change, whether from a swipe or an arrow tap, goes through one page-change listener, which
 * refreshes the arrow images, reports the page to the presenter and installs the scroll listener
 * again. showDescription only replaces the text in tvDescription.
 */
package com.eltenex.subaddons.ui.fragments.usage;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenex.subaddons.base.BaseFragment;
import com.eltenex.subaddons.di.component.FragmentComponent;
import com.eltenex.subaddons.ui.adapters.ImagePagerAdapter;
import com.eltenex.subaddons.ui.widgets.DetectableScrollView;
import com.modpe.magic.R;

import java.util.ArrayList;

public class UsageFragment extends BaseFragment<UsageContract.UsagePresenter, UsageModel>
    implements UsageContract.UsageView {

    @BindView
    ViewPager viewPager;
    @BindView
    TextView tvDescription;
    @BindView
    ImageView ivLeft;
    @BindView
    ImageView ivRight;
    @BindView
    DetectableScrollView svDescription;
    @BindView
    FrameLayout flHeader;
    @BindView
    FrameLayout flFooter;

    private ImagePagerAdapter adapter;
    int paddingPx;

    public static UsageFragment newInstance() {
        return new UsageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usage;
    }

    @Override
    protected void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void initViews() {
        // getDimension returns the size already converted to pixels for the screen density as a
        // float, and the cast drops any fraction.
        paddingPx = (int) getResources().getDimension(R.dimen.padding_3dp);

        // The font is read from the app assets each time initViews runs and is applied only to the
        // description text.
        final Typeface pixel = Typeface.createFromAsset(getActivity().getAssets(), "font/pixel_font.ttf");
        tvDescription.setTypeface(pixel);

        // setCurrentItem from the arrow taps also triggers this listener, so both kinds of
        // navigation share one update path.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateArrows(position);
                presenter.onPageSelected(position);
                // The scroll listener is set again after each page change, posted to run after the
                // work already queued on the UI thread.
                setupScrollListener();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupScrollListener();
    }

    // Shows the header and footer shades depending on the description's scroll position
    private void setupScrollListener() {
        // Posting the setup lets the scroll view finish its pending work before it starts
        // reporting header and footer visibility.
        svDescription.post(new Runnable() {
            @Override
            public void run() {
                svDescription.setScrollListener(new DetectableScrollView.ScrollListener() {
                    @Override
                    public void onHeaderVisibilityChanged(boolean fromTop) {
                        flHeader.setVisibility(fromTop ? View.VISIBLE : View.INVISIBLE);
                    }

                    @Override
                    public void onFooterVisibilityChanged(boolean fromBottom) {
                        flFooter.setVisibility(fromBottom ? View.VISIBLE : View.INVISIBLE);
                    }
                });
            }
        });
    }

    @Override
    protected String getTitle() {
        return getString(R.string.how_to_use);
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void showDescriptions(ArrayList<String> imagePaths) {
        adapter = new ImagePagerAdapter(imagePaths, getActivity());
        viewPager.setAdapter(adapter);
        // The starting page is handled explicitly here, so it gets the same arrow state and
        // presenter call that a swipe to that page would give.
        updateArrows(viewPager.getCurrentItem());
        presenter.onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void showDescription(String description) {
        tvDescription.setText(description);
    }

    @OnClick
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewLeft:
                // Stops at the first page: on index 0 the left arrow does nothing.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.imageViewRight:
                // Stops at the last page: with 3 pages on index 2, the check 2 < 2 fails. With no
                // adapter, or with 0 pages (limit -1), it never moves.
                if (adapter != null && viewPager.getCurrentItem() < adapter.getCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
        }
    }

    // The first and last pages get the end-of-list arrow images with padding
    private void updateArrows(int position) {
        // With 0 pages, position 0 matches the left-end case but not count - 1 = -1, so the left
        // arrow gets the end image and the right arrow keeps its normal image.
        if (adapter != null) {
            if (position == 0) {
                ivLeft.setImageResource(R.mipmap.bt_left);
                ivLeft.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            } else {
                ivLeft.setImageResource(R.mipmap.ic_left_);
                ivLeft.setPadding(0, 0, 0, 0);
            }

            if (position == adapter.getCount() - 1) {
                ivRight.setImageResource(R.mipmap.bt_right);
                ivRight.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            } else {
                ivRight.setImageResource(R.mipmap.bt_right_);
                ivRight.setPadding(0, 0, 0, 0);
            }
        }
    }
}
