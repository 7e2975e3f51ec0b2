/*
 * Shows a paged list of potential members in one of three modes chosen by intent extras: the
 * user's own list, the list of one salesperson given by id, or the shared pool. initData fixes the
 * role, the filter and the request URL from those extras. initView builds the title, the empty
 * page, the top filter bar, the middle filter and menu bar, and the bottom multi-choose bar, and
 * wires their callbacks to the adapter and to startRefresh. loadData posts each page with the
 * parameters getParams collects from the top bar and the current group. Claiming a pool item posts
 * the refresh event that onNeedRefreshEvent handles by leaving multi-choose and reloading.
 */
package com.brinorel.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseLoadActivity;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.model.BaseItem;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.ViewPageStatus;
import cn.vallario.hw.base.view.ViewTitleRightBtn;
import cn.vallario.hw.base.view.dialog.DialogConfirm;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.common.model.enums.Role;
import com.brinorel.app.crm.adapter.AdapterCrmPotentialList;
import com.brinorel.app.crm.model.event.EventCrmMemberListNeedRefresh;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilter;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberTopMenu;
import com.brinorel.app.crm.model.memberlist.ItemCrmPotential;
import com.brinorel.app.crm.view.memberlist.ViewCrmMemberBottomMultiChoose;
import com.brinorel.app.crm.view.memberlist.ViewCrmMemberFilterAndMenu;
import com.brinorel.app.crm.view.memberlist.ViewCrmMemberTop;
import com.brinorel.app.databinding.ActivityCrmMemberListBinding;
import com.brinorel.app.databinding.ItemCrmPotentialBinding;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

// 列表 - 潜在会员
public class ActivityCrmPotentialList extends BaseLoadActivity<ItemCrmPotential, ItemCrmPotentialBinding, ActivityCrmMemberListBinding> {
    /**
     * Extra keys written by the private start method and read back in initData.
     */
    private static final String INTENT_IS_POOL = "intent_is_pool";
    private static final String INTENT_TITLE = "intent_title";
    private static final String INTENT_SALE_ID = "intent_sale_id";
    private static final String INTENT_SALE_NAME = "intent_sale_name";

    /**
     * Starts as the global current role but is forced to Sale when a sale id is passed. It picks
     * the URL, whether claiming is allowed and which empty hint is shown.
     */
    private Role mSourceRole;//来源角色
    private boolean mIsPool;//是否是公共池
    private String mTitle;
    private int mSaleId;// 销售id
    private String mSaleName;// 销售名

    /**
     * Read from the cache first, then replaced when the filter request succeeds. The three
     * callbacks return this field rather than a copy, so they see the replacement.
     */
    private ItemCrmMemberFilter mFilter;
    /**
     * Chosen once in initData from the role and the pool flag; loadData posts every page to it.
     */
    private String mUrl;

    /**
     * Created in initView and hidden there; changeMultiChoose hides it again on exit.
     */
    private ViewCrmMemberBottomMultiChoose<ItemCrmPotential> layMultiChoose;

    /**
     * Assigned in getAdapter; the callbacks set in initView and onListener use it directly.
     */
    private AdapterCrmPotentialList mAdapter;

    /**
     * @param context
     * @param isPool   是否是公共池
     * @param title    标题
     * @param saleId   当前销售id, 为0时取默认title
     * @param saleName 当前销售名, 为空时取默认title
     */
    private static void start(Context context, boolean isPool, String title, int saleId, String saleName) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen. A saleId of 0 and a
        // null name mean no specific salesperson to initData and initView.
        Intent intent = new Intent(context, ActivityCrmPotentialList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_IS_POOL, isPool);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_SALE_ID, saleId);
        intent.putExtra(INTENT_SALE_NAME, saleName);
        context.startActivity(intent);
    }

    /**
     * 启动我的销售潜在会员列表
     */
    public static void start(Context context, String title) {
        // Own list: no pool flag and no sale id, so initData keeps the current global role.
        start(context, false, title, 0, null);
    }

    /**
     * 启动某销售下潜在会员列表
     */
    public static void start(Context context, int saleId, String saleName) {
        // A non-zero saleId makes initData switch the role to Sale and read the name. The title is
        // null, so initView builds it from the name.
        start(context, false, null, saleId, saleName);
    }

    /**
     * 启动公共池
     */
    public static void startPool(Context context, String title) {
        // Pool list: the pool flag selects the common-list URL for salespeople and hides the add
        // button.
        start(context, true, title, 0, null);
    }

    @Override
    public LoadMoreRecyclerView getBaseRecyclerView() {
        return b.rvBase;
    }

    @Override
    public BaseBindingAdapter<ItemCrmPotential, ItemCrmPotentialBinding> getAdapter() {
        // Kept in mAdapter as well as returned, because the list callbacks and the multi-choose
        // logic call it directly.
        mAdapter = new AdapterCrmPotentialList(mActivity);
        return mAdapter;
    }

    @Override
    protected void initData() {
        mSourceRole = GlobalModels.getCurrentRole();
        mIsPool = getIntent().getBooleanExtra(INTENT_IS_POOL, false);
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
        // 0 is the absent value, used throughout to mean no specific salesperson.
        mSaleId = getIntent().getIntExtra(INTENT_SALE_ID, 0);
        //指定查某个销售的用户
        if (mSaleId != 0) {
            // One salesperson's list is treated as a Sale view whatever the current role. With the
            // pool flag false it goes to the own-list URL, and getParams adds salesId.
            mSourceRole = Role.Sale;
            mSaleName = getIntent().getStringExtra(INTENT_SALE_NAME);
        }

        //从缓存拿到筛选项
        mFilter = ItemCrmMemberFilter.getFilterCache(MemberRole.Potential, mIsPool);

        //销售
        if (mSourceRole == Role.Sale) {
            //公共池列表
            if (mIsPool) {
                mUrl = "app/potential/potential/get-common-list";
            }
            //正常列表
            else {
                mUrl = "app/potential/potential/get-own-list";
            }
        }
        //经理
        else if (mSourceRole == Role.Manager) {
            // Managers use this one URL whether or not the pool flag is set.
            mUrl = "app/potential/potential/get-all-list";
        }
    }

    @Override
    protected void initView() {
        super.initView();
        layMultiChoose = new ViewCrmMemberBottomMultiChoose<>(mActivity);
        b.layMultiChooseFrame.addView(layMultiChoose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layMultiChoose.setVisibility(View.GONE);

        //新增潜在会员 公共池不显示
        if (!mIsPool && mSaleId == 0) {
            ViewTitleRightBtn btn = new ViewTitleRightBtn(mActivity);
            btn.setText(getString(R.string.txt_crm_potential_title_add));
            btn.setImage(R.mipmap.ic_title_right_btn_add);
            b.layTitle.getBtnContainer(false).addView(btn);
            btn.setOnClickListener(view -> ActivityCrmAddPotential.start(mActivity));
        }

        //修改空页面
        ViewPageStatus pageStatusView = b.rvBase.getPageStatusView();
        pageStatusView.setEmptyImageRes(R.mipmap.ic_crm_member_empty);
        pageStatusView.setImageSize(91, 61);
        pageStatusView.getTextView().setTextColor(Color.parseColor("#A3ABC4"));
        // With a null animator, item changes such as checking a row redraw without animation.
        b.rvBase.getRv().setItemAnimator(null);
        resizeText(pageStatusView.getTextView(), 12);

        //空页面提示
        String emptyHint = getString(R.string.txt_crm_potential_empty);
        // Only salespeople viewing the pool get the alternative empty hint; everyone else gets the
        // general one.
        if (mIsPool && mSourceRole == Role.Sale) {
            emptyHint = getString(R.string.txt_crm_potential_empty_sale);
        }
        pageStatusView.setEmptyText(emptyHint);

        // Title priority is the explicit title extra, then the sale-specific title when both id
        // and name were passed, then the plain or pool default. For example, startPool with a null
        // title ends on the pool default.
        if (!TextUtils.isEmpty(mTitle)) {
            b.layTitle.setTitle(mTitle);
        } else {
            if (!mIsPool) {
                if (mSaleId != 0 && !TextUtils.isEmpty(mSaleName)) {
                    b.layTitle.setTitle(getString(R.string.txt_crm_potential_title_sale, mSaleName));
                } else {
                    b.layTitle.setTitle(R.string.txt_crm_potential_title);
                }
            } else {
                b.layTitle.setTitle(R.string.txt_crm_potential_title_poor);
            }
        }

        //顶部模块
        b.layTop.initData(MemberRole.Potential, mIsPool, new ViewCrmMemberTop.MemberListTopCallBack() {
            @Override
            public void onFilterChange(String type) {
                // Choices are cleared so none carry over to the reloaded list. The middle bar gets
                // the new filter list before the refresh starts.
                mAdapter.clearChosen();
                b.layFiltersAndMenu.onFilterChanged(mFilter.getFilters(false, true));
                startRefresh();
            }

            @Override
            public ItemCrmMemberFilter getFilter() {
                return mFilter;
            }
        });

        //中间部分
        b.layFiltersAndMenu.init(mSourceRole, MemberRole.Potential, mIsPool, mSaleId, new ViewCrmMemberFilterAndMenu.MenuCallback() {
            @Override
            public void onClearFilterClick() {
                // Clearing is done on the top bar; this callback does not reload by itself.
                b.layTop.clearFilters();
            }

            @Override
            public void onGroupClick() {
                mAdapter.clearChosen();
                startRefresh();
            }

            @Override
            public void onMultiChoose(ItemCrmMemberTopMenu.Type chooseTag) {
                //取消多选
                b.layFiltersAndMenu.cancelMultiChoose();
                mAdapter.clearChosen();
                changeMultiChoose(chooseTag);
            }

            @Override
            public ItemCrmMemberFilter getFilter() {
                return mFilter;
            }
        });

        //底部多选项
        layMultiChoose.init(mSourceRole, MemberRole.Potential, new ViewCrmMemberBottomMultiChoose.MultiChooseCallback<ItemCrmPotential>() {
            @Override
            public void onMultiCancel() {
                //取消多选
                b.layFiltersAndMenu.cancelMultiChoose();
                changeMultiChoose(null);
            }

            @Override
            public void onChosenAll(boolean isChosenAll) {
                // Select all and deselect all map straight onto the adapter.
                if (isChosenAll) {
                    mAdapter.chooseAll();
                } else {
                    mAdapter.clearChosen();
                }
            }

            @Override
            public HashMap<Integer, ItemCrmPotential> getChoseMembers() {
                return mAdapter.getChosenMembers();
            }

            @Override
            public ItemCrmMemberFilter getFilter() {
                return mFilter;
            }
        });

        mAdapter.setIsPool(mIsPool);
    }

    @Override
    protected void onListener() {
        mAdapter.setListener(new AdapterCrmPotentialList.OnItemBtnListener() {
            @Override
            public void onCallClick(int position, ItemCrmPotential item) {
                systemCall(mActivity, item.phone);
            }

            @Override
            public void onCheckChange(int totalChosenNum) {
                // The chosen count is passed twice, with the item count between.
                // mAdapter.getItemCount covers only the pages loaded so far.
                layMultiChoose.setTotal(totalChosenNum, mAdapter.getItemCount(), totalChosenNum);
            }

            @Override
            public void onItemClick(int position, ItemCrmPotential item) {
                ActivityCrmPotentialDetail.start(mActivity, item.id);
            }

            @Override
            public void onBindClick(int position, ItemCrmPotential item) {
                // Asks for confirmation before claiming a pool item; confirming starts the claim
                // request.
                DialogConfirm dialog = new DialogConfirm(mActivity, getString(R.string.txt_crm_potential_item_bind_title), getString(R.string.txt_crm_potential_item_bind_content, item.realname), new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        bindPoolItemToServer(item);
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Fetches the filter options; the list itself loads through loadData.
        getFilterDataFromServer();
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        // Every refresh also scrolls the app bar back to its top.
        b.layAppBar.moveToTop();
    }

    @Override
    public void loadData(int pageIndex) {
        // This subscription is kept in mDisposable; the filter and claim requests below are not.
        mDisposable = RxHttpUtils.post(mUrl, getParams(pageIndex),
                new RxHttpUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(ItemResponseBase result, String msg) throws JSONException {
                        // The total is read from the data object and the items from dataArray. A
                        // missing "total" makes getInt throw JSONException out of onSuccess before
                        // loadSuccess runs.
                        int total = result.data.getInt("total");
                        b.layFiltersAndMenu.setTotal(total);
                        List<ItemCrmPotential> list = BaseItem.parseList(result.dataArray, ItemCrmPotential.class);
                        loadSuccess(list);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loadFail(msg);
                    }
                });
    }

    /**
     * 潜在会员列表 底部筛选数据
     */
    private void getFilterDataFromServer() {
        HashMap<String, Object> httpParams = BaseApp.getHttpParams();
        if (mIsPool) {
            // type 1 marks the pool, and salesId scopes the options to one salesperson, as it does
            // for each page request.
            httpParams.put("type", 1);
        }
        if (mSaleId != 0) {
            httpParams.put("salesId", mSaleId);
        }
        RxHttpUtils.post("app/potential/potential/get-potential-screen", httpParams,
                new RxHttpUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(ItemResponseBase result, String msg) throws JSONException {
                        // Replaces mFilter, so the callbacks that return it see the server options
                        // from now on. An error leaves the cached filter in place.
                        mFilter = ItemCrmMemberFilter.parseFilter(result.data, MemberRole.Potential, mIsPool);
                        //刷新顶部筛选模块
                        b.layFiltersAndMenu.updateFilter();
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }

    //认领公共池 绑定会员
    private void bindPoolItemToServer(ItemCrmPotential item) {
        HashMap<String, Object> httpParams = BaseApp.getHttpParams();
        String url = null;
        // Only salespeople can claim. For any other role the url stays null and the method returns
        // before showing the wait dialog.
        if (mSourceRole == Role.Sale) {
            url = "app/potential/potential/binding";
            httpParams.put("potentialId", item.id);
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Shown only after the URL check, and both onSuccess and onError dismiss it.
        showWaitDialog();

        RxHttpUtils.post(url, httpParams, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase result, String msg) {
                dismissWaitDialog();
                //认领成功
                ToastUtils.show(msg, R.string.toast_crm_member_bind_success);
                // The claimed item is removed locally, then the refresh event is posted;
                // onNeedRefreshEvent here leaves multi-choose and reloads.
                mAdapter.removeMemberById(item.id);
                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh());
            }

            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    /**
     * A non-null tag enters multi-choose: Group caps choices at 20, the allocation types pass 0,
     * which the comment above that branch treats as no limit, and the content gets a 100dp bottom
     * margin for the bar. A null tag exits: the adapter stops choosing, the bar hides and the
     * margin returns to 0.
     */
    private void changeMultiChoose(ItemCrmMemberTopMenu.Type chooseTag) {
        //如果选择多选某项功能
        if (chooseTag != null) {
            //分组最多选20个
            if (chooseTag == ItemCrmMemberTopMenu.Type.Group) {
                mAdapter.setMultiChoose(true, 20);
            }
            //分配不限制数量
            else if (chooseTag == ItemCrmMemberTopMenu.Type.AllocatePotential || chooseTag == ItemCrmMemberTopMenu.Type.AllocateMember) {
                mAdapter.setMultiChoose(true, 0);
            }
            layMultiChoose.setMultiType(chooseTag);
            ((ViewGroup.MarginLayoutParams) b.layContent.getLayoutParams()).bottomMargin = ScreenUtils.dp2px(100);
        } else {
            //取消多选
            mAdapter.setMultiChoose(false, 0);
            layMultiChoose.setVisibility(View.GONE);
            b.layFiltersAndMenu.cancelMultiChoose();
            ((ViewGroup.MarginLayoutParams) b.layContent.getLayoutParams()).bottomMargin = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefreshEvent(EventCrmMemberListNeedRefresh event) {
        // Leaves multi-choose before reloading, so the choice mode does not outlive the list it
        // was made on.
        changeMultiChoose(null);
        startRefresh();
    }

    @Override
    public void onBackPressed() {
        // Fast repeated presses are ignored. Otherwise the bottom bar, then the top bar, may
        // consume the press, and the screen closes only when neither does.
        if (BaseApp.isFastClick()) {
            return;
        }
        if (layMultiChoose.onBackPressed()) {
            return;
        }
        if (b.layTop.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    private HashMap<String, Object> getParams(int pageIndex) {
        HashMap<String, Object> httpParams = BaseApp.getHttpParams();
        httpParams.put("pageIndex", pageIndex);
        httpParams.put("pageSize", mPageSize);
        if (mSaleId != 0) {
            httpParams.put("salesId", mSaleId);
        }
        // The top bar writes its filter params into the map. markLevelIds falls back to the middle
        // bar's current group only if the top bar did not set it; with no group the key is left
        // out.
        b.layTop.refreshParams(httpParams);
        //这里没有默认值  注意!!!!!!!!!!!!!!!
        if (!httpParams.containsKey("markLevelIds")) {
            if (b.layFiltersAndMenu.getCurrentGroup() != null) {
                httpParams.put("markLevelIds", b.layFiltersAndMenu.getCurrentGroup().value);
            }
        }
        return httpParams;
    }

    // 打开系统拨号界面
    private void systemCall(Context context, String phoneNumber) {
        // Opens the dialer with the number filled in rather than placing the call; a null phone
        // becomes "tel:null". A failure, such as having no dialer app, is caught and shown as a
        // toast.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("System not support");
        }
    }
}
