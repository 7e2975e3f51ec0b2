/*
 * A horizontal RecyclerView strip of text tabs that tracks one selected index and can follow a
 * ViewPager. A tab tap selects that index and moves the pager, and a pager page change selects the
 * matching index. Both paths go through setIndex, which notifies OnTabsChangedListener, rebinds
 * every item and scrolls to the selection. onBindItem styles each item from mCurrentIndex and
 * mIsFillScreenWidth.
 */
package com.brinorel.app.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.databinding.ItemThemeTabBinding;

import java.util.Arrays;

public class ViewThemeTabs extends RecyclerView {
    private final AdapterThemeTabs mAdapter;
    /**
     * Starts at 0, so the first tab shows as selected until another is chosen. setTabs does not
     * reset it.
     */
    private int mCurrentIndex;
    /**
     * Read only when items bind, so it must be set before setTabs to affect the first layout.
     */
    private boolean mIsFillScreenWidth;
    private OnTabsChangedListener mListener;
    private ViewPager vp;

    public ViewThemeTabs(Context context) {
        this(context, null);
    }

    public ViewThemeTabs(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewThemeTabs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new AdapterThemeTabs(context);
        setAdapter(mAdapter);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<String>() {
            @Override
            public void onClick(String data, int position) {
                // Tapping the tab that is already selected does nothing.
                if (position != mCurrentIndex) {
                    setIndex(position);
                    if (null != vp) vp.setCurrentItem(position);
                }
            }

            @Override
            public void onLongClick(String data, int position) { }
        });
    }

    public void setListener(OnTabsChangedListener l) {
        mListener = l;
    }

    public void setIsFillScreenWidth(boolean isFillScreenWidth) {
        mIsFillScreenWidth = isFillScreenWidth;
    }

    public void setViewPager(ViewPager vp) {
        this.vp = vp;
        if (null != vp) {
            // Each call adds another listener to the pager. Passing null only clears the pager
            // that tab taps move.
            vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    setIndex(position);
                }
            });
        }
    }

    public void setTabs(String... tabs) {
        mAdapter.setData(Arrays.asList(tabs));
    }

    private void setIndex(int index) {
        // Indexes at or past the item count are ignored, for example 3 when there are only three
        // tabs.
        if (index < mAdapter.getItemCount()) {
            mCurrentIndex = index;
            if (mListener != null) mListener.onTabChanged(index);
            // A full rebind is needed because both the old and the new selected items must
            // restyle.
            mAdapter.notifyDataSetChanged();
            smoothScrollToPosition(mCurrentIndex);
        }
    }

    public interface OnTabsChangedListener {
        void onTabChanged(int index);
    }

    class AdapterThemeTabs extends BaseBindingAdapter<String, ItemThemeTabBinding> {
        public AdapterThemeTabs(Context context) {
            super(context);
        }

        @Override
        protected void resizeView(@NonNull ItemThemeTabBinding binding) {
            resizeHeight(binding.tv, 31f);
            resizeView(binding.ivIndicator, 25f, 10f);
            resizeMargin(binding.ivIndicator, 0f, 3f, 0f, 10f);
        }

        @Override
        protected void onBindItem(@NonNull ItemThemeTabBinding binding, String data, int position) {
            binding.tv.setText(data);
            if (position == mCurrentIndex) {
                resizeText(binding.tv, 15f);
                binding.tv.setTextColor(Color.parseColor("#111C42"));
                binding.ivIndicator.setVisibility(VISIBLE);
            } else {
                resizeText(binding.tv, 13f);
                binding.tv.setTextColor(Color.parseColor("#9399AE"));
                binding.ivIndicator.setVisibility(INVISIBLE);
            }

            if (mIsFillScreenWidth) {
                // Splits the width value evenly across the tabs, so 4 tabs get 90 each. onBindItem
                // runs only when there is at least one item, so the count is never zero here.
                resizeWidth(binding.getRoot(), 360f / mAdapter.getItemCount());
                resizePadding(binding.getRoot(), 3f, 0f, 3f, 0f);
            } else {
                // Set on every bind so the item sizes to its text, whatever width the recycled
                // view had before.
                binding.getRoot().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The selected item gets narrower side padding (11) than the others (14).
                if (position == mCurrentIndex) {
                    resizePadding(binding.getRoot(), 11f, 0f, 11f, 0f);
                } else {
                    resizePadding(binding.getRoot(), 14f, 0f, 14f, 0f);
                }
            }
        }
    }
}
