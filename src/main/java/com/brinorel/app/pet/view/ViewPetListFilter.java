/*
 * A filter bar for a pet list, made of a search box, a sort spinner, a grouped filter dialog and a
 * strip that shows the chosen filters. At construction, filter groups are loaded from a per-site
 * cache and then refreshed from the server. The server response also supplies the sort options.
 * User actions update mSelectedSort or mFilterGroups and then call FilterCallback.onFilterChanged.
 * The host is expected to build its request with toParams and report the result count through
 * setTotal. setCallBack must be called before the user can interact, because every listener calls
 * mCallback directly.
 */
package com.brinorel.app.pet.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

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
import com.brinorel.app.common.model.ItemSort;
import com.brinorel.app.common.view.dialog.filter.DialogGroupsFilter;
import com.brinorel.app.common.view.dialog.filter.DialogSpinner;
import com.brinorel.app.common.view.dialog.filter.ItemDialogFilterGroup;
import com.brinorel.app.common.view.dialog.filter.ItemDialogFilterOne;
import com.brinorel.app.databinding.ViewPetListFilterBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;

public class ViewPetListFilter extends BaseBindingLinearLayout<ViewPetListFilterBinding> {

    // kv
    public static final String KV_PET_FILTER = "kv_pet_filter_po()K";

    // 标签选择回调
    public interface FilterCallback {
        void onFilterChanged();
    }

    // 监听器
    private FilterCallback mCallback;

    // 标签数据
    private ArrayList<ItemSort> mSorts = new ArrayList<>();
    /**
     * Index into mSorts of the chosen sort; it starts at 0 and is set from the spinner position.
     */
    private int mSelectedSort;

    /**
     * Groups whose items carry isSelected flags; the dialog edits this list, and toParams and
     * refreshSelected read it.
     */
    private ArrayList<ItemDialogFilterGroup> mFilterGroups = new ArrayList<>();


    public ViewPetListFilter(Context context) {
        this(context, null);
    }

    public ViewPetListFilter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPetListFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initListener();

        // 先从缓存拿一次数据，然后再从服务器请求一次数据
        getFilterDataFromCache();
        // The cached groups make the filter button usable at once. A successful response then
        // replaces them, keeping any selections made in the meantime that still exist.
        getFilterDataFromServer();
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.layFilterTop, 45);
        resizePadding(b.layFilterTop, 7, 8, 0, 8);

        resizeHeight(b.laySearch, 31);

        resizeText(b.tvSortBtn, 14);
        resizePadding(b.laySortBtn, 18, 0, 9, 0);

        resizeView(b.ivSortBtnArrow, 8, 6);
        resizeMargin(b.ivSortBtnArrow, 4, 0, 0, 0);

        resizePadding(b.layFilterBtn, 9, 0, 9, 0);
        resizeText(b.tvFilterBtn, 14);

        resizeView(b.ivFilterBtnArrow, 8, 6);
        resizeMargin(b.ivFilterBtnArrow, 4, 0, 0, 0);
    }

    private void initListener() {
        // A search only notifies the host; the text itself is read later by toParams.
        b.laySearch.setListener(v -> mCallback.onFilterChanged());

        b.laySortBtn.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }

            showSortDialog();
        });

        b.layFilterBtn.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }

            showFilterDialog();
        });

        b.layFilterSelected.setCallBack(() -> {
            // Clearing the strip deselects every item in every group, so the next toParams call
            // sends no filter keys.
            for (ItemDialogFilterGroup group : mFilterGroups) {
                for (ItemDialogFilterOne filterOne : group.items) {
                    filterOne.isSelected = false;
                }
            }

            mCallback.onFilterChanged();
        });
    }

    /***************** 获取数据 ********************/

    // 获取标签数据
    private void getFilterDataFromCache() {
        String kJson = KVUtils.getString(KV_PET_FILTER + GlobalModels.getCurrentSite().id, "");
        // An empty string means nothing is cached for this site; mFilterGroups then stays empty,
        // and the filter button fetches instead of opening.
        if (!TextUtils.isEmpty(kJson)) {
            mFilterGroups = new ArrayList<>(JSON.parseArray(kJson, ItemDialogFilterGroup.class));
        }
    }

    private void getFilterDataFromServer() {
        RxHttpUtils.post("app/pet/app/get-pet-screen", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                ArrayList<ItemDialogFilterGroup> groups = ItemDialogFilterGroup.parseList(BaseItem.getJSONArray(response.data, "screen"));
                // The groups are cached before keepSelections runs, so the cache holds the
                // server's selection flags rather than the user's picks.
                KVUtils.putString(KV_PET_FILTER + GlobalModels.getCurrentSite().id, JSON.toJSONString(groups));
                boolean hadSelection = keepSelections(groups);
                mFilterGroups = groups;
                if (hadSelection) {
                    // The chip strip is rebuilt only when something was selected before the
                    // refresh.
                    refreshSelected();
                }

                // Sort options come only from the server and are not cached, so until a request
                // succeeds mSorts is empty and toParams sends no sort.
                mSorts = BaseItem.parseList(BaseItem.getJSONArray(response.data, "sort"), ItemSort.class);
            }

            // Failures are ignored, and the cached or earlier groups and sorts stay in use.
            @Override
            public void onError(int code, String e) {
            }
        });
    }

    // Marks items in the fresh groups that were selected in the current groups; returns whether any were selected
    private boolean keepSelections(ArrayList<ItemDialogFilterGroup> fresh) {
        // Each selection is keyed by the pair (group key, item value); lists from Arrays.asList
        // compare element by element, so a fresh item in group "age" with value "2" matches a
        // stored ["age", "2"] made from different objects.
        HashSet<List<String>> selected = new HashSet<>();
        for (ItemDialogFilterGroup group : mFilterGroups) {
            for (ItemDialogFilterOne one : group.items) {
                if (one.isSelected) selected.add(Arrays.asList(group.key, one.value));
            }
        }
        for (ItemDialogFilterGroup group : fresh) {
            for (ItemDialogFilterOne one : group.items) {
                if (selected.contains(Arrays.asList(group.key, one.value))) one.isSelected = true;
            }
        }
        return !selected.isEmpty();
    }

    /***************** 点击事件 ********************/

    // 点击了排序按钮，显示排序对话框
    private void showSortDialog() {
        final int[] loc = new int[2];
        b.laySortBtn.getLocationInWindow(loc);

        // The top edge is the button's window y plus its height minus the status bar height, so
        // the spinner opens just below the button; for example, 300 + 90 − 60 gives 330.
        new DialogSpinner(mContext)
                .setData(ItemSort.getSortStrings(mSorts), mSelectedSort)
                .setPosition(loc[1] + b.laySortBtn.getMeasuredHeight() - ScreenUtils.getStatusBarHeight(mContext), realPx(25), 129)
                .setListener(position -> {
                    // The index is stored before notifying, so a toParams call made from the
                    // callback already sees the new sort.
                    mSelectedSort = position;
                    mCallback.onFilterChanged();
                })
                .setDismissListener(di -> switchIsSorting(false))
                .show();

        // The button is styled as open once the dialog shows; the dismiss listener resets it.
        switchIsSorting(true);
    }

    // 点击了标签筛选按钮，显示标签筛选对话框
    private void showFilterDialog() {
        // With no groups loaded, no dialog appears and a request is sent instead; the user must
        // tap again after it succeeds.
        if (mFilterGroups.isEmpty()) {
            getFilterDataFromServer();
            return;
        }

        final int[] loc = new int[2];
        b.layFilterTop.getLocationInWindow(loc);

        new DialogGroupsFilter(mContext)
                .setData(mFilterGroups)
                .setPosition(loc[1] + b.layFilterTop.getMeasuredHeight() - ScreenUtils.getStatusBarHeight(mContext))
                .setListener(data -> {
                    // The edited groups from the dialog replace the current list; the host is
                    // notified first, then the chip strip is rebuilt.
                    mFilterGroups = data;

                    mCallback.onFilterChanged();
                    refreshSelected();
                })
                .setDismissListener(di -> switchIsChoosing(false))
                .show();

        switchIsChoosing(true);
    }

    // 排序时切换选中样式
    private void switchIsSorting(boolean b) {
        // The parameter b shadows the binding field, hence this.b; true flips the arrow 180
        // degrees and tints it with the theme color, and false restores both.
        this.b.tvSortBtn.setSelected(b);
        this.b.ivSortBtnArrow.setRotation(b ? 180 : 0);
        this.b.ivSortBtnArrow.setImageTintList(b ? ColorStateList.valueOf(mContext.getColor(R.color.theme_color_deep)) : null);
    }

    // 筛选时切换选中样式
    private void switchIsChoosing(boolean b) {
        this.b.tvFilterBtn.setSelected(b);
        this.b.ivFilterBtnArrow.setRotation(b ? 180 : 0);
        this.b.ivFilterBtnArrow.setImageTintList(b ? ColorStateList.valueOf(mContext.getColor(R.color.theme_color_deep)) : null);
    }

    // 刷新选中的数据
    private void refreshSelected() {
        // Collects the titles of selected items in group order for the chip strip.
        ArrayList<String> data = new ArrayList<>();
        for (ItemDialogFilterGroup group : mFilterGroups) {
            for (ItemDialogFilterOne one : group.items) {
                if (one.isSelected)
                    data.add(one.title);
            }
        }

        b.layFilterSelected.showFilters(data);
    }

    /***************** 对外接口 ********************/

    // 显示数量
    public void setTotal(int total) {
        // The count is written only while the selected-filters strip is visible; otherwise the
        // call does nothing.
        if (b.layFilterSelected.getVisibility() != View.VISIBLE) {
            return;
        }

        b.layFilterSelected.showTotal(mContext.getString(R.string.txt_pet_list_total, total));
    }

    // 监听器
    public void setCallBack(FilterCallback mListener) {
        this.mCallback = mListener;
    }

    // 转成请求参数
    public void toParams(HashMap<String, Object> body) {
        // Fills the caller's map in place; keyword is added only when the trimmed search text is
        // non-empty.
        final String search = b.laySearch.getTrimText();
        if (!TextUtils.isEmpty(search)) {
            body.put("keyword", search);
        }

        // 1.排序
        if (!mSorts.isEmpty()) {
            // Sends the value of the sort at the stored index.
            ItemSort sort = mSorts.get(mSelectedSort);
            body.put("sort", sort.value);
        }

        // 2.筛选
        for (ItemDialogFilterGroup group : mFilterGroups) {
            for (ItemDialogFilterOne one : group.items) {
                if (one.isSelected) {
                    // Because of the break, only the first selected item of each group is sent; if
                    // items "1" and "3" are both selected in group "age", the body gets age=1.
                    body.put(group.key, one.value);
                    break;
                }
            }
        }
    }

}
