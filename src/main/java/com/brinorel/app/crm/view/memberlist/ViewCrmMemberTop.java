/*
 * Drives the member list header: a search field, a sort toggle and a filter toggle, coordinated
 * through a four-state Status machine. Keyword edits, sort choices and filter choices all end in
 * MemberListTopCallBack.onFilterChange with the current trimmed keyword. The sort and filter data
 * live in the ItemCrmMemberFilter returned by getFilter, which this view reads and overwrites.
 * initData must run before any user input, because the listeners dereference mCallback.
 * refreshParams turns the keyword and that shared filter into request parameters.
 */
package com.brinorel.app.crm.view.memberlist;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;
import cn.vallario.hw.base.widget.keyboard.KeyboardUtil;

import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilter;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterGroup;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import com.brinorel.app.crm.view.dialog.DialogCrmMemberListFilter;
import com.brinorel.app.crm.view.dialog.DialogCrmMemberListSort;
import com.brinorel.app.databinding.ViewCrmMemberTopBinding;

import java.util.HashMap;

public class ViewCrmMemberTop extends BaseBindingLinearLayout<ViewCrmMemberTopBinding> {
    public ViewCrmMemberTop(Context context) {
        this(context, null);
    }

    public ViewCrmMemberTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Set only by initData; it also owns the filter state that the sort and filter dialogs edit.
     */
    private MemberListTopCallBack mCallback;

    public ViewCrmMemberTop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVariable();
        initView();
        initListener();
    }

    private void initView() {
        resizeHeight(b.layTop, 46);
        resizePadding(b.layTop, 7, 8, 5, 8);
        resizeMargin(b.ivSearch, 12, 0, 0, 0);
        float searchWidth = 16;
        float searchHeight = 16;
        resizeView(b.ivSearch, searchWidth, searchHeight);
        resizeText(b.etSearch, 14);
        resizePadding(b.etSearch, 10, 0, 10, 0);
        resizeText(b.tvSort, 14);
        resizePadding(b.laySort, 18, 0, 9, 0);
        float arrowWidth = 8;
        float arrowHeight = 6;
        resizeView(b.ivSortArrow, arrowWidth, arrowHeight);
        resizeMargin(b.ivSortArrow, 4, 0, 0, 0);

        resizePadding(b.layFilter, 9, 0, 9, 0);
        resizeText(b.tvFilter, 14);
        resizeView(b.ivFilterArrow, arrowWidth, arrowHeight);
        resizeMargin(b.ivFilterArrow, 4, 0, 0, 0);
    }

    /**
     * Last trimmed search text; it starts empty, so refreshParams adds no keyword until the user
     * types.
     */
    private String mKey = "";
    /**
     * Current header mode; setStatus is its only writer.
     */
    private Status mStatus = Status.Normal;

    private void initListener() {
        b.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The comparison uses the trimmed text, so adding or removing only surrounding
                // spaces, e.g. "ab" becoming "ab ", fires no callback.
                if (!mKey.equals(editable.toString().trim())) {
                    mKey = editable.toString().trim();
                    mCallback.onFilterChange(mKey);
                }
            }
        });

        // Each toggle enters its mode from any other state, including the other dialog's mode.
        // Tapping it while that mode is already active returns to Normal.
        b.laySort.setOnClickListener(view -> {
            if (mStatus != Status.Sort) {
                setStatus(Status.Sort);
            } else {
                setStatus(Status.Normal);
            }
        });
        b.layFilter.setOnClickListener(view -> {
            if (mStatus != Status.Filter) {
                setStatus(Status.Filter);
            } else {
                setStatus(Status.Normal);
            }
        });

        // The keyboard listener is attached after a 2,000 ms delay and casts mContext to Activity,
        // so this view needs an Activity context. A shown keyboard always enters Edit. A hidden
        // one returns to Normal only from Edit, so hiding the keyboard while a sort or filter
        // dialog is open leaves that mode alone.
        postDelayed(() -> KeyboardUtil.attach((Activity) mContext, visible -> {
            if (!visible) {
                if (mStatus == Status.Edit) {
                    setStatus(Status.Normal);
                }
            } else {
                setStatus(Status.Edit);
            }
        }), 2_000L);
    }

    /**
     * Picks the search hint by role: Potential gets its own hint and every other role gets the
     * member hint.
     */
    public void initData(MemberRole role, boolean isPool, MemberListTopCallBack callback) {
        b.etSearch.setHint(role == MemberRole.Potential ?
                R.string.hint_crm_potential_search : R.string.hint_crm_member_search);
        mCallback = callback;
    }

    /**
     * Sort and Filter also open a dialog whose dismiss listener calls setStatus(Normal), so
     * closing the dialog by any route resets the header.
     */
    private void setStatus(Status status) {
        mStatus = status;

        if (mStatus == Status.Normal) {
            clearEtFocus();

            b.tvSort.setTextColor(Color.parseColor("#333333"));
            b.ivSortArrow.setImageTintList(null);
            b.ivSortArrow.setRotation(0);

            b.ivFilterArrow.setRotation(0);

            // In Normal, the filter label keeps the theme color while the shared filter reports a
            // chosen filter, so the header still shows active filtering after its dialog closes.
            if (mCallback.getFilter().hasChosenFilter()) {
                b.tvFilter.setTextColor(mContext.getColor(R.color.theme_color));
                b.ivFilterArrow.setImageTintList(ColorStateList.valueOf(
                        mContext.getColor(R.color.theme_color)));
            } else {
                b.tvFilter.setTextColor(Color.parseColor("#333333"));
                b.ivFilterArrow.setImageTintList(null);
            }
        } else if (mStatus == Status.Edit) {
            // Edit only straightens both arrows and leaves the label colors as they were.
            b.ivSortArrow.setRotation(0);
            b.ivFilterArrow.setRotation(0);
        } else if (mStatus == Status.Sort) {
            clearEtFocus();

            b.tvSort.setTextColor(mContext.getColor(R.color.theme_color));
            b.ivSortArrow.setImageTintList(ColorStateList.valueOf(
                    mContext.getColor(R.color.theme_color)));
            b.ivSortArrow.setRotation(180);

            b.ivFilterArrow.setRotation(0);

            // The sort dialog is seeded with the shared filter's sorts. A confirmed choice
            // replaces that list on the filter and calls onFilterChange again with the unchanged
            // keyword.
            new DialogCrmMemberListSort(mContext)
                    .setData(mCallback.getFilter().sorts)
                    .setListener(crmSorts -> {
                        mCallback.getFilter().sorts = crmSorts;
                        mCallback.onFilterChange(mKey);
                    })
                    .setDismissListener(dialog -> setStatus(Status.Normal))
                    .show();
        } else if (mStatus == Status.Filter) {
            clearEtFocus();

            b.ivSortArrow.setRotation(0);

            b.tvFilter.setTextColor(mContext.getColor(R.color.theme_color));
            b.ivFilterArrow.setImageTintList(ColorStateList.valueOf(
                    mContext.getColor(R.color.theme_color)));
            b.ivFilterArrow.setRotation(180);

            // Same flow as the sort dialog, but it replaces the shared filter's filterGroups.
            new DialogCrmMemberListFilter(mContext)
                    .setData(mCallback.getFilter().filterGroups)
                    .setListener(filterGroups -> {
                        mCallback.getFilter().filterGroups = filterGroups;
                        mCallback.onFilterChange(mKey);
                    })
                    .setDismissListener(dialog -> setStatus(Status.Normal))
                    .show();
        }
    }

    /**
     * Closes the soft keyboard through the Activity and drops focus from the search field. The
     * field is then disabled and re-enabled, so it ends enabled.
     */
    private void clearEtFocus() {
        ScreenUtils.closeSoftInput((Activity) mContext);
        b.etSearch.clearFocus();
        b.etSearch.setEnabled(false);
        b.etSearch.setEnabled(true);
    }

    /**
     * Writes into the caller's map: "keyword" only when the trimmed key is non-empty, then
     * whatever the shared filter adds through toParams.
     */
    public void refreshParams(HashMap<String, Object> params) {
        if (!TextUtils.isEmpty(mKey)) {
            params.put("keyword", mKey);
        }
        mCallback.getFilter().toParams(params);
    }

    /**
     * Deselects every item in every filter group in place, notifies with the current keyword, then
     * returns to Normal, which recolors the filter label from hasChosenFilter.
     */
    public void clearFilters() {
        for (ItemCrmMemberFilterGroup filterGroup : mCallback.getFilter().filterGroups) {
            for (ItemCrmMemberFilterOne filterOne : filterGroup.items) {
                filterOne.isSelected = false;
            }
        }
        mCallback.onFilterChange(mKey);
        setStatus(Status.Normal);
    }

    /**
     * Returns true when the back press was consumed by leaving Edit, Sort or Filter. In Normal it
     * returns false so the caller can handle the press.
     */
    public boolean onBackPressed() {
        if (mStatus == Status.Edit || mStatus == Status.Sort || mStatus == Status.Filter) {
            setStatus(Status.Normal);
            return true;
        }
        return false;
    }

    private void initVariable() {
    }

    /**
     * getFilter must return the same filter object on every call, because the dialog results are
     * written into it and later read by refreshParams and setStatus.
     */
    public interface MemberListTopCallBack {
        void onFilterChange(String key);

        ItemCrmMemberFilter getFilter();
    }

    /**
     * Normal is idle, Edit is entered when the keyboard shows, and Sort and Filter are the modes
     * in which their dialog is open.
     */
    public enum Status {
        Normal,
        Edit,
        Sort,
        Filter
    }
}
