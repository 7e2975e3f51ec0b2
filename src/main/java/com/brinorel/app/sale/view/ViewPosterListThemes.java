/*
 * Loads the list of poster themes and reports the key of each tapped theme to a listener.
 * Construction starts a load at once. startLoad resets the choice to key 0, shows loading text and
 * posts the request; success shows the list with an "all" entry first, while failure shows an
 * error text that can be tapped to retry. mStatus ties these steps together so that the retry tap
 * only acts after a failure.
 */
package com.brinorel.app.sale.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ViewPosterListThemesBinding;
import com.brinorel.app.sale.adapter.AdapterPosterThemes;
import com.brinorel.app.sale.model.ItemPosterTheme;

import java.util.ArrayList;

public class ViewPosterListThemes extends BaseBindingLinearLayout<ViewPosterListThemesBinding> {

    private final AdapterPosterThemes mAdapter;
    /**
     * Only Error lets the status text start a new request, so taps during Loading or after success
     * do nothing.
     */
    private Status mStatus;
    private OnThemeChangeListener mListener;

    public ViewPosterListThemes(Context context) {
        this(context, null);
    }

    public ViewPosterListThemes(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPosterListThemes(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mAdapter = new AdapterPosterThemes(mContext);
        b.rvThemes.setAdapter(mAdapter);
        b.tvStatus.setOnClickListener(view -> {
            if (mStatus == Status.Error) {
                startLoad();
            }
        });

        // The highlight is updated before the listener hears the key; setListener must have been
        // called before the first tap, as the listener is invoked without a check.
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemPosterTheme>() {
            @Override
            public void onClick(ItemPosterTheme item, int position) {
                mAdapter.setChosenKey(item.key);
                mListener.onThemeChanged(item.key);
            }

            @Override
            public void onLongClick(ItemPosterTheme item, int position) {
            }
        });

        startLoad();
    }

    @Override
    protected void resizeView() {
        resizeWidth(b.getRoot(), 80);
        resizeText(b.tvStatus, 12);
    }

    public void setListener(OnThemeChangeListener listener) {
        mListener = listener;
    }

    public void startLoad() {
        // Every load, including a retry, starts with "all" highlighted.
        mAdapter.setChosenKey(0);
        mStatus = Status.Loading;
        b.rvThemes.setVisibility(GONE);
        b.tvStatus.setVisibility(VISIBLE);
        b.tvStatus.setText(R.string.txt_poster_list_theme_loading);
        RxHttpUtils.post("app/page/club/poster/get-purpose", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                mStatus = Status.Normal;
                b.rvThemes.setVisibility(VISIBLE);
                b.tvStatus.setVisibility(GONE);
                ArrayList<ItemPosterTheme> items = BaseItem.parseList(responseBase.dataArray, ItemPosterTheme.class);
                // "all" entry with key 0 goes first
                ItemPosterTheme themeAll = new ItemPosterTheme();
                // The key is left at its default 0, which matches the adapter's initial choice and
                // makes the activity send no theme filter.
                themeAll.value = mContext.getString(R.string.all);
                items.add(0, themeAll);
                mAdapter.setData(items);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                showError();
            }
        });
    }

    private void showError() {
        // Setting Error here is what enables the retry tap on the status text.
        mStatus = Status.Error;
        b.rvThemes.setVisibility(GONE);
        b.tvStatus.setVisibility(VISIBLE);
        b.tvStatus.setText(R.string.txt_poster_list_theme_load_fail);
    }

    @Override
    protected boolean isHeightMatchParent() {
        return true;
    }

    public interface OnThemeChangeListener {
        void onThemeChanged(int key);
    }

    private enum Status {
        Loading, Normal, Error
    }
}
