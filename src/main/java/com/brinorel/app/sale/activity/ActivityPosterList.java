/*
 * Shows a two-column grid of posters that the user can filter by a trimmed search text and by a
 * theme key picked in the theme column. The search watcher and the theme listener each store their
 * value in a field and call startRefresh, and loadData reads both fields when it builds the
 * request for a page. On the first page the response also supplies the customize link. That link
 * is kept here for the header button and handed to the adapter, and a blank poster is put first so
 * the adapter draws it as the customize card.
 */
package com.brinorel.app.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseLoadActivity;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.databinding.ActivityPosterListBinding;
import com.brinorel.app.databinding.ItemPosterBinding;
import com.brinorel.app.sale.adapter.AdapterPosterList;
import com.brinorel.app.sale.model.ItemPoster;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ActivityPosterList extends BaseLoadActivity<ItemPoster, ItemPosterBinding, ActivityPosterListBinding> {

    /**
     * Trimmed search text; null until the first edit, and an empty value leaves keywords out of
     * the request.
     */
    private String mSearchKey;
    /**
     * Selected theme key; 0 is the "all" entry and sends no purpose filter.
     */
    private int mThemeKey;
    /**
     * Customize link from the first page's response; empty until that page has loaded.
     */
    private String mDiyUrl;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityPosterList.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        resizeHeight(b.layTop, 60);
        resizePadding(b.layTop, 17, 13, 17, 13);
        b.laySearch.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
        resizeText(b.etSearch, 13);
        resizePadding(b.etSearch, 8, 0, 0, 0);
        resizeMargin(b.btnDiy, 6, 0, 0, 0);
        b.btnDiy.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
        resizePadding(b.btnDiy, 9, 0, 9, 0);
        resizeView(b.ivDiy, 13, 16);
        resizeMargin(b.tvDiy, 3, 0, 0, 0);
        resizeText(b.tvDiy, 13);
        resizeHeight(b.layDivider, 0.5f);
        resizePadding(b.rvPosters, 13, 0, 10, 0);
        b.rvPosters.setLayoutManager(new GridLayoutManager(mActivity, 2));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onListener() {
        b.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Comparing the trimmed text skips a reload when only spaces change, e.g. going
                // from "cat" to "cat " keeps the key "cat" and sends no request.
                if (s.toString().trim().equals(mSearchKey))
                    return;

                mSearchKey = s.toString().trim();
                startRefresh();
            }
        });

        b.btnDiy.setOnClickListener(view -> {
            // Taps are dropped while no customize link has arrived yet.
            if (BaseApp.isFastClick() || TextUtils.isEmpty(mDiyUrl))
                return;

            ActivityWeb.start(mActivity, mDiyUrl, "");
        });

        b.layThemes.setListener(key -> {
            mThemeKey = key;
            startRefresh();
        });
    }


    @Override
    public BaseBindingAdapter<ItemPoster, ItemPosterBinding> getAdapter() {
        return new AdapterPosterList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getBaseRecyclerView() {
        return b.rvPosters;
    }

    @Override
    public void loadData(int page) {
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("pageIndex", page);
        params.put("pageSize", mPageSize);
        if (mThemeKey != 0) {
            params.put("purpose", mThemeKey);
        }
        if (!TextUtils.isEmpty(mSearchKey)) {
            params.put("keywords", mSearchKey);
        }
        mDisposable = RxHttpUtils.post("app/page/club/poster/get-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                ArrayList<ItemPoster> posters = BaseItem.parseList(responseBase.dataArray, ItemPoster.class);
                // Only page 0 gets the placeholder and refreshes the link, so later pages append
                // plain posters.
                if (page == 0) {
                    // first page starts with the "customize" placeholder item
                    posters.add(0, new ItemPoster());

                    // The same link goes to the button here and to the adapter's placeholder card,
                    // so both open the same page.
                    mDiyUrl = BaseItem.getString(responseBase.data, "customize");
                    ((AdapterPosterList) mAdapter).setDiyUrl(mDiyUrl);
                }
                loadSuccess(posters);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                loadFail(errorMsg);
            }
        });
    }
}
