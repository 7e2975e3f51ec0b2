/*
 * Header above the customer list, combining a horizontal group tab row, a menu row of actions and
 * a strip listing active filters. The constructor builds nothing; init stores the roles and
 * callback, then creates the adapters, binds them, fills the menu and loads groups, so no other
 * public method may run before init. Pool screens hide both rows, managers never see groups, and
 * groups hide while any filter is applied. Clicks go to MenuCallback, except the Pool menu entry,
 * which opens the pool list itself.
 */
package com.brinorel.app.crm.view.memberlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.common.model.enums.Role;
import com.brinorel.app.crm.activity.ActivityCrmMemberList;
import com.brinorel.app.crm.activity.ActivityCrmPotentialList;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilter;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberTopMenu;
import com.brinorel.app.databinding.ViewCrmMemberFilterAndMenuBinding;

import java.util.ArrayList;

/**
 * Desc           客户筛选时头部菜单
 */
public class ViewCrmMemberFilterAndMenu extends BaseBindingLinearLayout<ViewCrmMemberFilterAndMenuBinding> {
    private Role mSourceRole;
    private MemberRole mTargetRole;
    private boolean mIsPool;
    private int mSaleId;

    public ViewCrmMemberFilterAndMenu(Context context) {
        this(context, null);
    }

    public ViewCrmMemberFilterAndMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmMemberFilterAndMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    private AdapterCrmMemberTopGroups mAdapterGroup;
    private AdapterCrmMemberTopMenu mAdapterMenu;

    public void init(Role sourceRole, MemberRole targetRole, boolean isPool, int saleId, MenuCallback callback) {
        this.mCallback = callback;
        this.mSourceRole = sourceRole;
        this.mTargetRole = targetRole;
        this.mIsPool = isPool;
        this.mSaleId = saleId;

        // initVariable must precede initView, because initView attaches the adapters it creates.
        initVariable();
        initView();
        initListener();
        initMenuData();

        updateFilter();
    }

    public void updateFilter() {
        ItemCrmMemberFilter filter = mCallback.getFilter();
        // Uses getFilters(true, false), the same call the bottom multi-choose bar uses for its
        // group row.
        mAdapterGroup.setData(filter.getFilters(true, false));
    }

    private void initListener() {
        b.layFilterSelected.setCallBack(() -> {
            mCallback.onClearFilterClick();
        });
    }

    private void initVariable() {
        mAdapterGroup = new AdapterCrmMemberTopGroups(mContext, mTargetRole, (item, currentIndex) -> {
            // A value of -1 means no group and is stored as null; the callback runs after the
            // field is updated, so getCurrentGroup already returns the new choice.
            mCurrentGroup = item.value == -1 ? null : item;
            mCallback.onGroupClick();

            b.rvGroups.smoothScrollToPosition(currentIndex);
        });

        mAdapterMenu = new AdapterCrmMemberTopMenu(mContext, new AdapterCrmMemberTopMenu.OnMenuClickListener() {
            @Override
            public void onMultiChooseClick(ItemCrmMemberTopMenu.Type type) {
                mCallback.onMultiChoose(type);
            }

            @Override
            public void onDirectClick(ItemCrmMemberTopMenu.Type type) {
                // Only Pool is handled; potential targets open the potential pool list, all others
                // the member pool list.
                if (type == ItemCrmMemberTopMenu.Type.Pool) {
                    if (mTargetRole == MemberRole.Potential) {
                        ActivityCrmPotentialList.startPool(mContext, mContext.getString(R.string.txt_crm_potential_title_poor));
                    } else {
                        ActivityCrmMemberList.startPool(mContext, mContext.getString(R.string.txt_crm_member_title_poor));
                    }
                }
            }
        });
    }

    private void initView() {
        b.rvGroups.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        b.rvMenu.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        b.rvGroups.setAdapter(mAdapterGroup);
        b.rvMenu.setAdapter(mAdapterMenu);

        if (mIsPool) {
            b.rvMenu.setVisibility(GONE);
        } else {
            b.rvMenu.setVisibility(VISIBLE);
        }

        if (mIsPool || mSourceRole == Role.Manager) {
            b.rvGroups.setVisibility(GONE);
        } else {
            b.rvGroups.setVisibility(VISIBLE);
        }
    }

    private void initMenuData() {
        // Pool screens and lists opened with a nonzero saleId get no menu; otherwise the row is
        // filled only when makeMenus returns entries.
        if (mIsPool || mSaleId != 0) {
            return;
        }

        ArrayList<ItemCrmMemberTopMenu> list = ItemCrmMemberTopMenu.makeMenus(mContext, mSourceRole, mTargetRole);

        if (list.isEmpty()) {
            return;
        }

        b.rvMenu.setVisibility(VISIBLE);
        mAdapterMenu.setData(list);
    }

    public ItemCrmMemberFilterOne getCurrentGroup() {
        return mCurrentGroup;
    }

    public void onFilterChanged(ArrayList<ItemCrmMemberFilterOne> selected) {
        // An empty selection hides the strip and, where groups are allowed, shows the group row
        // from its first tab with the adapter reset; any selection hides the group row.
        if (selected.isEmpty()) {
            b.layFilterSelected.setVisibility(GONE);
        } else {
            b.layFilterSelected.showFilterOnes(selected);
        }

        if (!mIsPool && mSourceRole != Role.Manager) {
            if (selected.isEmpty()) {
                b.rvGroups.setVisibility(VISIBLE);
                b.rvGroups.scrollToPosition(0);
                mAdapterGroup.reset();
            } else {
                b.rvGroups.setVisibility(GONE);
            }
        }
    }

    public void setTotal(int total) {
        // The total reaches only the strip or group row that is visible, and is dropped when
        // neither is.
        if (b.layFilterSelected.getVisibility() == VISIBLE) {
            b.layFilterSelected.showTotal(String.valueOf(total));
        }
        if (b.rvGroups.getVisibility() == VISIBLE) {
            mAdapterGroup.setTotal(total);
        }
    }

    private ItemCrmMemberFilterOne mCurrentGroup;

    private MenuCallback mCallback;

    public interface MenuCallback {
        void onClearFilterClick();

        void onGroupClick();

        void onMultiChoose(ItemCrmMemberTopMenu.Type multiType);

        ItemCrmMemberFilter getFilter();
    }

    public void cancelMultiChoose() {
        mAdapterMenu.cancelMultiChoose();
    }
}
