/*
 * A search bar and a filter button for the insurance list. Filter groups are read first from a
 * per-site cache and then replaced by a server fetch, which rewrites the cache. The button opens a
 * dialog just below the top bar. Confirming a choice stores the returned groups, notifies the
 * callback and shows the selected titles. toParams turns the keyword, plus the first selected item
 * of each group, into request parameters. setCallBack must be called before any user input,
 * because every listener calls mCallback directly.
 */
package com.brinorel.app.pet.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.KVUtils;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.alibaba.fastjson.JSON;
import com.brinorel.app.App;
import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.view.dialog.filter.DialogGroupsFilter;
import com.brinorel.app.common.view.dialog.filter.ItemDialogFilterGroup;
import com.brinorel.app.common.view.dialog.filter.ItemDialogFilterOne;
import com.brinorel.app.databinding.ViewInsuranceListFilterBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ViewInsuranceListFilter extends BaseBindingLinearLayout<ViewInsuranceListFilterBinding> {
    /**
     * Prefix for the cache key. The current site's id is appended, so each site keeps its own
     * cached groups.
     */
    public static final String KV_INSURANCE_FILTER = "kv_insurance_filter_po()K";

    /**
     * Replaced as a whole by the cache load, by the server reply and by the dialog result. The
     * selection lives in each item's isSelected flag.
     */
    private ArrayList<ItemDialogFilterGroup> mFilterGroups = new ArrayList<>();
    private FilterCallback mCallback;

    public ViewInsuranceListFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initListener();
        // The cache is loaded first so the dialog has groups before the network answers. The
        // server result later replaces them.
        getFilterDataFromCache();
        getFilterDataFromServer();
    }

    public ViewInsuranceListFilter(Context context) {
        this(context, null);
    }

    public ViewInsuranceListFilter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.layFilterTop, 45);
        resizePadding(b.layFilterTop, 7, 8, 0, 8);
        resizeView(b.laySearch, 259, 31);

        resizePadding(b.layFilterBtn, 12, 0, 12, 0);
        resizeText(b.tvFilterBtn, 12);
        resizeView(b.ivFilterBtnArrow, 8, 6);
        resizeMargin(b.ivFilterBtnArrow, 3, 0, 0, 0);
    }

    private void initListener() {
        // Any search text change only triggers the callback; the text itself is read later through
        // toParams.
        b.laySearch.setListener(text -> mCallback.onFilterChanged());

        b.layFilterBtn.setOnClickListener(view -> {
            // Rapid repeated taps are dropped so only one dialog opens.
            if (!App.isFastClick()) {
                showFilterDialog();
            }
        });

        // Clears every selection flag in place, then notifies the callback, so a following
        // toParams adds no filter keys.
        b.layFilterSelected.setCallBack(() -> {
            for (ItemDialogFilterGroup filterGroup : mFilterGroups) {
                for (ItemDialogFilterOne filterOne : filterGroup.items) {
                    filterOne.isSelected = false;
                }
            }
            mCallback.onFilterChanged();
        });
    }

    private void getFilterDataFromCache() {
        String json = KVUtils.getString(KV_INSURANCE_FILTER + GlobalModels.getCurrentSite().id, "");
        if (!TextUtils.isEmpty(json)) {
            // Copied into an ArrayList because the field is declared with that type.
            mFilterGroups = new ArrayList<>(JSON.parseArray(json, ItemDialogFilterGroup.class));
        }
    }

    private void getFilterDataFromServer() {
        RxHttpUtils.post("app/insurance/insure/get-screen", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase itemData, String msg) throws JSONException {
                // The parsed list replaces the old one, so selection flags set on the old list are
                // not carried over. The new list is then serialized into the same site-keyed
                // cache.
                mFilterGroups = ItemDialogFilterGroup.parseList(BaseItem.getJSONArray(itemData.data, "screen"));
                KVUtils.putString(KV_INSURANCE_FILTER + GlobalModels.getCurrentSite().id, JSON.toJSONString(mFilterGroups));
            }

            // Failures are ignored, and the cached or empty list stays in place.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private void showFilterDialog() {
        // With no groups yet, this only starts a fetch and shows no dialog; the user must tap
        // again after the data arrives.
        if (mFilterGroups.isEmpty()) {
            getFilterDataFromServer();
            return;
        }
        int[] location = new int[2];
        b.layFilterTop.getLocationInWindow(location);
        // The dialog's y is the bar's window y, plus the 45-unit bar height, minus the status bar
        // height. For example, 100 + 90 − 50 = 140 places it right under the bar.
        new DialogGroupsFilter(mContext)
                .setData(mFilterGroups)
                .setPosition(location[1] + realPx(45) - ScreenUtils.getStatusBarHeight(mContext))
                .setListener(data -> {
                    // The dialog's groups become the current state before the callback fires, so
                    // toParams called from the callback sees the new selection.
                    mFilterGroups = data;
                    mCallback.onFilterChanged();

                    refreshSelected();
                }).setDismissListener(dialog -> switchIsChoosing(false))
                .show();
        // Switched on after show; the dismiss listener switches it back off.
        switchIsChoosing(true);
    }

    /**
     * true marks the button as open: selected text, arrow rotated 180 degrees and tinted. false
     * restores all three, and a null tint clears the tint.
     */
    private void switchIsChoosing(boolean isSelected) {
        b.tvFilterBtn.setSelected(isSelected);
        b.ivFilterBtnArrow.setRotation(isSelected ? 180 : 0);
        b.ivFilterBtnArrow.setImageTintList(isSelected ? ColorStateList.valueOf(mContext.getColor(R.color.theme_color_deep)) : null);
    }

    /**
     * Lists every selected title, possibly several per group, while toParams sends only the first
     * per group.
     */
    private void refreshSelected() {
        ArrayList<String> selects = new ArrayList<>();
        for (ItemDialogFilterGroup group : mFilterGroups) {
            for (ItemDialogFilterOne item : group.items) {
                if (item.isSelected) {
                    selects.add(item.title);
                }
            }
        }
        b.layFilterSelected.showFilters(selects);
    }

    public void setTotal(int total) {
        // The total is only written while the selected-filters row is visible.
        if (b.layFilterSelected.getVisibility() == VISIBLE) {
            b.layFilterSelected.showTotal(mContext.getString(R.string.txt_insurance_list_total, total));
        }
    }

    public void setCallBack(FilterCallback callBack) {
        mCallback = callBack;
    }

    /**
     * Only adds keys to the caller's map and never removes any, so a reused map keeps keys from
     * earlier calls.
     */
    public void toParams(HashMap<String, Object> params) {
        String keyword = b.laySearch.getTrimText();
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }

        for (ItemDialogFilterGroup group : mFilterGroups) {
            for (ItemDialogFilterOne item : group.items) {
                // The break sends at most one value per group key. If two items in a group are
                // selected, only the first one in list order is used.
                if (item.isSelected) {
                    params.put(group.key, item.value);
                    break;
                }
            }
        }
    }

    /**
     * Fired on search text change, on clearing the selection, and on dialog confirmation.
     */
    public interface FilterCallback {
        void onFilterChanged();
    }
}
