/*
 * Bottom action bar for a member or potential-customer list while it is in multi-select mode.
 * setMultiType chooses one of two layouts: a horizontal group row that moves the chosen entries
 * into a group, or an allocation panel that hands them to sales staff. init must supply the
 * callback before any click, setMultiType or setTotal, because all of them go through mCallback.
 * The callback owns the selection; this view only reads the chosen map from it, and after a
 * successful group change it posts a refresh event on EventBus instead of touching the list.
 */
package com.brinorel.app.crm.view.memberlist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseBindingActivity;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;
import cn.vallario.hw.base.view.dialog.DialogConfirm;

import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.common.model.enums.Role;
import com.brinorel.app.crm.model.event.EventCrmMemberListNeedRefresh;
import com.brinorel.app.crm.model.memberlist.ItemCrmMember;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilter;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberTopMenu;
import com.brinorel.app.crm.model.memberlist.ItemCrmPotential;
import com.brinorel.app.databinding.ViewCrmMemberBottomMultiChooseBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc           客户筛选顶部菜单多选时底部操作栏
 */
public class ViewCrmMemberBottomMultiChoose<T> extends BaseBindingLinearLayout<ViewCrmMemberBottomMultiChooseBinding> {
    /**
     * Cast from the constructing context, so the view must live inside a BaseBindingActivity or
     * construction throws ClassCastException; it shows and dismisses the wait dialog around the
     * group request.
     */
    private final BaseBindingActivity mActivity;
    private Role mSourceRole;
    private MemberRole mTargetRole;

    public ViewCrmMemberBottomMultiChoose(Context context) {
        this(context, null);
    }

    public ViewCrmMemberBottomMultiChoose(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmMemberBottomMultiChoose(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        initListener();

        mActivity = (BaseBindingActivity) mContext;
    }

    @Override
    protected void resizeView() {
        b.layMulti.setSpecialCorner(realPx(12), realPx(12), 0, 0);

        resizeText(b.tvAllocateTitle, 17);
        resizeMargin(b.tvAllocateTitle, 17, 0, 0, 0);

        resizeText(b.tvAllocateTotal, 10);
        resizeMargin(b.tvAllocateTotal, 13, 0, 0, 0);
        resizeText(b.tvAllocateCancel, 13);
        resizePadding(b.tvAllocateCancel, 12, 16, 12, 16);

        resizePadding(b.layAllocateBtns, 17, 8, 17, 23);
        resizeText(b.tvAllocateSale, 13);
        resizePadding(b.tvAllocateSale, 36, 11, 36, 11);
    }

    /**
     * Null until setMultiType runs; while null, setTotal changes nothing and the allocate button
     * treats the selection as members, not clues.
     */
    private ItemCrmMemberTopMenu.Type mCurrentType;
    private AdapterCrmMemberBottomMultiChooseGroups mAdapterGroups;
    private boolean mIsChosenAll;

    /**
     * Must run before any interaction, since the listeners and setTotal dereference mCallback;
     * mTargetRole later picks the endpoint and id parameter for the group change.
     */
    public void init(Role sourceRole, MemberRole targetRole, MultiChooseCallback<T> callback) {
        this.mSourceRole = sourceRole;
        this.mTargetRole = targetRole;
        this.mCallback = callback;
    }

    private void initView() {
        // Shows a zero count until setTotal supplies the real number.
        b.tvGroupTotal.setText(mContext.getString(R.string.txt_crm_member_bottom_group_total, 0));

        b.rvGroups.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Tapping a group highlights it and asks for confirmation; confirming sends the request,
        // cancelling clears the highlight by passing -1.
        b.rvGroups.setAdapter(mAdapterGroups = new AdapterCrmMemberBottomMultiChooseGroups(mContext, item -> {
            mAdapterGroups.highLightItem(item.value);

            new DialogConfirm(mContext, mContext.getString(R.string.txt_crm_member_group_title),
                    mContext.getString(R.string.txt_crm_member_group_content, item.title), new DialogConfirm.OnDialogButtonClickListener() {
                @Override
                public boolean onConfirm(DialogConfirm dialog) {
                    changeGroupToService(item);
                    mAdapterGroups.setEnable(true);
                    return false;
                }

                @Override
                public void onCancel(DialogConfirm dialog) {
                    mAdapterGroups.highLightItem(-1);
                }
            }).show();
        }));
    }

    private void initListener() {
        b.tvGroupCancel.setOnClickListener(v -> mCallback.onMultiCancel());
        b.tvAllocateCancel.setOnClickListener(v -> mCallback.onMultiCancel());

        // Allocation sends the keys of the chosen map, not the item ids the group change reads,
        // joined with commas: keys 12 and 40 give "12,40" in HashMap iteration order. The dialog
        // always targets the sales role.
        b.tvAllocateSale.setOnClickListener(v -> {
            boolean isClue = mCurrentType == ItemCrmMemberTopMenu.Type.AllocatePotential;

            HashMap<Integer, T> map = mCallback.getChoseMembers();

            ArrayList<String> list = new ArrayList<>();
            for (Integer key : map.keySet()) {
                list.add(String.valueOf(key));
            }

            new DialogCrmMemberAllocateChoose(mContext, isClue).show(Role.Sale, TextUtils.join(",", list));
        });
    }

    /**
     * Always makes the bar visible; a type other than Group or the two allocate types leaves both
     * layouts as they were.
     */
    public void setMultiType(ItemCrmMemberTopMenu.Type type) {
        setVisibility(View.VISIBLE);
        this.mCurrentType = type;

        if (mCurrentType == ItemCrmMemberTopMenu.Type.Group) {
            // Reloads the group row from the current filter each time group mode opens.
            mAdapterGroups.setData(mCallback.getFilter().getFilters(true, false));

            b.layGroup.setVisibility(View.VISIBLE);
            b.layAllocate.setVisibility(View.GONE);
        } else if (mCurrentType == ItemCrmMemberTopMenu.Type.AllocatePotential || mCurrentType == ItemCrmMemberTopMenu.Type.AllocateMember) {
            b.layGroup.setVisibility(View.GONE);
            b.layAllocate.setVisibility(View.VISIBLE);

            b.tvAllocateTitle.setText(mCurrentType == ItemCrmMemberTopMenu.Type.AllocatePotential ? R.string.txt_crm_potential_bottom_allocate : R.string.txt_crm_potential_bottom_allocate_member);
        }
    }

    /**
     * Ids come from values that are ItemCrmMember or ItemCrmPotential; any other value type is
     * skipped, so it adds nothing to the joined list.
     */
    private void changeGroupToService(ItemCrmMemberFilterOne item) {
        HashMap<Integer, T> map = mCallback.getChoseMembers();
        ArrayList<String> list = new ArrayList<>();
        for (T t : map.values()) {
            if (t instanceof ItemCrmMember) {
                list.add(String.valueOf(((ItemCrmMember)t).id));
            } else if (t instanceof ItemCrmPotential) {
                list.add(String.valueOf(((ItemCrmPotential)t).id));
            }
        }

        // Both onSuccess and onError dismiss this dialog, so each response path closes it.
        mActivity.showWaitDialog();

        HashMap<String, Object> params = BaseApp.getHttpParams();

        String api;
        // Potential targets use potentialIds; every other role sends vipUserIds.
        if (mTargetRole == MemberRole.Potential) {
            api = "app/potential/potential/switch-mark-level";
            params.put("potentialIds", TextUtils.join(",", list));
        } else {
            api = "todo";
            params.put("vipUserIds", TextUtils.join(",", list));
        }
        params.put("markLevelId", item.value);

        RxHttpUtils.post(api, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                mActivity.dismissWaitDialog();

                ToastUtils.show(msg);

                // Asks any subscribed list to reload so the moved entries show up.
                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh());
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * Only totalChosen drives the display; a total of 0 disables the group row or the allocate
     * button.
     */
    public void setTotal(int chosenCount, int loadedCount, int totalChosen) {
        if (mCurrentType == ItemCrmMemberTopMenu.Type.Group) {
            mAdapterGroups.setEnable(totalChosen > 0);
            b.tvGroupTotal.setText(mContext.getString(R.string.txt_crm_member_bottom_group_total, totalChosen));
        } else if (mCurrentType == ItemCrmMemberTopMenu.Type.AllocatePotential || mCurrentType == ItemCrmMemberTopMenu.Type.AllocateMember) {
            b.tvAllocateSale.setEnabled(totalChosen > 0);
            b.tvAllocateTotal.setText(mContext.getString(R.string.txt_crm_potential_bottom_allocate_total, totalChosen));
        }
    }

    private MultiChooseCallback<T> mCallback;

    public interface MultiChooseCallback<T> {
        void onChosenAll(boolean isChosenAll);

        void onMultiCancel();

        ItemCrmMemberFilter getFilter();

        HashMap<Integer, T> getChoseMembers();
    }

    // 消费掉后退事件
    public boolean onBackPressed() {
        // Returns true only while visible, after ending multi-select through the callback.
        if (getVisibility() == View.VISIBLE) {
            mCallback.onMultiCancel();
            return true;
        }

        return false;
    }
}
