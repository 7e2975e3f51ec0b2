/*
 * Shows a paged list of CRM members, either the regular list or the pool list, with a top filter
 * bar, a group and menu bar, and a bottom multi-choose bar. The three views reach the shared
 * mFilter through callbacks that read the field at call time. Replacing it after the server filter
 * arrives therefore reaches all of them. Filter and group changes clear the selection and call
 * startRefresh, and loadData fetches pages with parameters that getParams reads from the current
 * views. Binding a pool member posts an EventBus event, which ends multi-choose and reloads the
 * list.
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
import cn.vallario.hw.base.view.dialog.DialogConfirm;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.brinorel.app.GlobalModels;
import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.common.model.enums.Role;
import com.brinorel.app.crm.adapter.AdapterCrmMemberList;
import com.brinorel.app.crm.model.event.EventCrmMemberListNeedRefresh;
import com.brinorel.app.crm.model.memberlist.ItemCrmMember;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberFilter;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberTopMenu;
import com.brinorel.app.crm.view.memberlist.ViewCrmMemberBottomMultiChoose;
import com.brinorel.app.crm.view.memberlist.ViewCrmMemberFilterAndMenu;
import com.brinorel.app.crm.view.memberlist.ViewCrmMemberTop;
import com.brinorel.app.databinding.ActivityCrmMemberListBinding;
import com.brinorel.app.databinding.ItemCrmMemberBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ActivityCrmMemberList extends BaseLoadActivity<ItemCrmMember, ItemCrmMemberBinding, ActivityCrmMemberListBinding> {

    /**
     * Intent extra keys shared by the private start and initData; a missing pool flag reads as
     * false.
     */
    private static final String INTENT_IS_POOL = "intent_is_pool";
    private static final String INTENT_TITLE = "intent_title";

    /**
     * Role of the logged-in user, read once in initData; it picks the list URL, the empty text and
     * whether a bind request is built.
     */
    private Role mSourceRole;
    /**
     * Endpoint used by loadData, chosen from mSourceRole and mIsPool; for roles other than Sale
     * and Manager it stays null.
     */
    private String mUrl;
    /**
     * Assigned only in getAdapter, so every use below relies on that call having happened first.
     */
    private AdapterCrmMemberList mAdapter;
    /**
     * Starts as the cached filter and is replaced when the server filter arrives, which is why
     * every callback returns the field instead of a captured copy.
     */
    private ItemCrmMemberFilter mFilter;
    private ViewCrmMemberBottomMultiChoose<ItemCrmMember> layMultiChoose;
    private boolean mIsPool;
    private String mTitle;

    /**
     * Opens the regular list; startPool opens the pool list with the same title handling.
     */
    public static void start(Context context, String title) {
        start(context, false, title);
    }
    public static void startPool(Context context, String title) {
        start(context, true, title);
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a Context that is not an Activity.
     */
    private static void start(Context context, boolean isPool, String title) {
        Intent intent = new Intent(context, ActivityCrmMemberList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_IS_POOL, isPool);
        intent.putExtra(INTENT_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public LoadMoreRecyclerView getBaseRecyclerView() {
        return b.rvBase;
    }

    @Override
    public BaseBindingAdapter<ItemCrmMember, ItemCrmMemberBinding> getAdapter() {
        mAdapter = new AdapterCrmMemberList(mActivity);
        return mAdapter;
    }

    @Override
    protected void initData() {
        // The role must be read before the URL choice below, which depends on it.
        mSourceRole = GlobalModels.getCurrentRole();
        mIsPool = getIntent().getBooleanExtra(INTENT_IS_POOL, false);
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
        // The cached filter for this list kind gives the views something to show until
        // getFilterDataFromServer replaces it.
        mFilter = ItemCrmMemberFilter.getFilterCache(MemberRole.Member, mIsPool);
        if (mSourceRole == Role.Sale) {
            if (!mIsPool) {
                mUrl = "app/potential/customer/get-list";
            } else {
                mUrl = "todo";
            }
        } else if (mSourceRole == Role.Manager) {
            mUrl = "app/potential/customer/get-all-list";
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The multi-choose bar is created in code, added to its frame at full width and kept
        // hidden until changeMultiChoose uses it.
        layMultiChoose = new ViewCrmMemberBottomMultiChoose<>(mActivity);
        b.layMultiChooseFrame.addView(layMultiChoose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layMultiChoose.setVisibility(View.GONE);
        ViewPageStatus pageStatusView = b.rvBase.getPageStatusView();
        pageStatusView.setEmptyImageRes(R.mipmap.ic_crm_member_empty);
        pageStatusView.setImageSize(91, 61);
        pageStatusView.getTextView().setTextColor(Color.parseColor("#A3ABC4"));
        // With no item animator, checkbox changes and removals redraw at once instead of
        // animating.
        b.rvBase.getRv().setItemAnimator(null);
        resizeText(pageStatusView.getTextView(), 12f);
        // Only the pool list of a sales user gets its own empty text; every other case uses the
        // member text.
        String emptyText = getString(R.string.txt_crm_member_empty_member);
        if (mIsPool && mSourceRole == Role.Sale) {
            emptyText = getString(R.string.txt_crm_member_empty_member_sale);
        }
        pageStatusView.setEmptyText(emptyText);

        // A title from the intent wins; without one the title follows the pool flag.
        if (!TextUtils.isEmpty(mTitle)) {
            b.layTitle.setTitle(mTitle);
        } else if (!mIsPool) {
            b.layTitle.setTitle(R.string.txt_crm_member_title);
        } else {
            b.layTitle.setTitle(R.string.txt_crm_member_title_poor);
        }

        // A top filter change drops the current selection, refreshes the menu bar's filter chips
        // from mFilter, then reloads.
        b.layTop.initData(MemberRole.Member, mIsPool, new ViewCrmMemberTop.MemberListTopCallBack() {
            @Override
            public void onFilterChange(String name) {
                mAdapter.clearChosen();
                b.layFiltersAndMenu.onFilterChanged(mFilter.getFilters(false, true));
                startRefresh();
            }
            @Override
            public ItemCrmMemberFilter getFilter() {
                return mFilter;
            }
        });

        // A group click reloads so getParams can send the new group as markLevelIds; clearing
        // filters is handed to the top bar.
        b.layFiltersAndMenu.init(mSourceRole, MemberRole.Member, mIsPool, 0, new ViewCrmMemberFilterAndMenu.MenuCallback() {
            @Override
            public void onGroupClick() {
                mAdapter.clearChosen();
                startRefresh();
            }
            @Override
            public void onClearFilterClick() {
                b.layTop.clearFilters();
            }
            @Override
            public void onMultiChoose(ItemCrmMemberTopMenu.Type type) {
                b.layFiltersAndMenu.cancelMultiChoose();
                mAdapter.clearChosen();
                changeMultiChoose(type);
            }
            @Override
            public ItemCrmMemberFilter getFilter() {
                return mFilter;
            }
        });

        // The bottom bar drives selection through the adapter: choose all, clear, and read the
        // chosen members keyed by Integer.
        layMultiChoose.init(mSourceRole, MemberRole.Member, new ViewCrmMemberBottomMultiChoose.MultiChooseCallback<ItemCrmMember>() {
            @Override
            public void onMultiCancel() {
                b.layFiltersAndMenu.cancelMultiChoose();
                changeMultiChoose(null);
            }
            @Override
            public void onChosenAll(boolean isChosenAll) {
                if (isChosenAll) {
                    mAdapter.chooseAll();
                } else {
                    mAdapter.clearChosen();
                }
            }
            @Override
            public HashMap<Integer, ItemCrmMember> getChoseMembers() {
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
        mAdapter.setListener(new AdapterCrmMemberList.OnItemBtnListener() {
            @Override
            public void onCallClick(int position, ItemCrmMember item) {
                systemCall(mActivity, item.phone);
            }
            @Override
            public void onCheckChange(int choseCount) {
                // Each selection change updates the bottom bar with the chosen count against the
                // loaded item count, for example 3 of 10.
                layMultiChoose.setTotal(choseCount, mAdapter.getItemCount(), choseCount);
            }
            @Override
            public void onItemClick(int position, ItemCrmMember item) {
                ActivityCrmMemberDetail.start(mActivity, item.id);
            }
            @Override
            public void onBindClick(int position, ItemCrmMember item) {
                // Binding asks for confirmation first, naming the member by realname; only confirm
                // sends the request, and cancel does nothing.
                DialogConfirm dialog = new DialogConfirm(mActivity, getString(R.string.txt_crm_member_item_bind_title),
                        getString(R.string.txt_crm_member_item_bind_content, item.realname), new DialogConfirm.OnDialogButtonClickListener() {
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
        // The server filter is requested once, when data is first bound; later refreshes reuse
        // mFilter.
        getFilterDataFromServer();
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        // After the base refresh the app bar is moved back to the top so the start of the list is
        // visible.
        b.layAppBar.moveToTop();
    }

    @Override
    public void loadData(int page) {
        // The page size is set before getParams reads it, so page 2 is requested as pageIndex 2
        // with pageSize 10.
        mPageSize = 10;
        mDisposable = RxHttpUtils.post(mUrl, getParams(page), new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // The total comes from response.data, not from the list length, so the menu bar
                // shows the server count for the whole filter while only one page is loaded.
                int total = response.data.getInt("total");
                b.layFiltersAndMenu.setTotal(total);
                loadSuccess(BaseItem.parseList(response.dataArray, ItemCrmMember.class));
            }
            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    private void getFilterDataFromServer() {
        String url = "app/potential/customer/get-customer-screen";
        HashMap<String, Object> params = BaseApp.getHttpParams();
        // The pool list asks for its screen options with type 1; the regular list sends no type.
        if (mIsPool) {
            params.put("type", 1);
        }
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // On success mFilter is replaced and the menu bar is told to redraw; on error the
                // cached filter from initData stays in use.
                mFilter = ItemCrmMemberFilter.parseFilter(response.data, MemberRole.Member, mIsPool);
                b.layFiltersAndMenu.updateFilter();
            }
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private HashMap<String, Object> getParams(int page) {
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("pageIndex", page);
        params.put("pageSize", mPageSize);
        // The top bar writes its filter values first; the group value fills markLevelIds only when
        // the top bar did not set it, so a top filter wins over the selected group.
        b.layTop.refreshParams(params);
        if (!params.containsKey("markLevelIds") && b.layFiltersAndMenu.getCurrentGroup() != null) {
            params.put("markLevelIds", b.layFiltersAndMenu.getCurrentGroup().value);
        }
        return params;
    }

    private void bindPoolItemToServer(ItemCrmMember member) {
        HashMap<String, Object> params = BaseApp.getHttpParams();
        // url stays null unless the role is Sale, and the empty check returns before the wait
        // dialog is shown, so other roles send nothing.
        String url = null;
        if (mSourceRole == Role.Sale) {
            params.put("vipUserId", member.id);
            url = "todo";
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        showWaitDialog();
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_crm_member_bind_success);
                // The member is removed locally at once, and the posted event makes
                // onNeedRefreshEvent end multi-choose and reload the list.
                mAdapter.removeMemberById(member.id);
                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh());
            }
            @Override
            public void onError(int code, String msg) {
                // The wait dialog is dismissed on both paths before the toast.
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    private void changeMultiChoose(ItemCrmMemberTopMenu.Type type) {
        // Both Group and AllocateMember turn on multi-choose, passing 20 and 0 as the adapter's
        // second argument; any other type only updates the bottom bar and margin.
        if (type != null) {
            if (type == ItemCrmMemberTopMenu.Type.Group) {
                mAdapter.setMultiChoose(true, 20);
            } else if (type == ItemCrmMemberTopMenu.Type.AllocateMember) {
                mAdapter.setMultiChoose(true, 0);
            }
            layMultiChoose.setMultiType(type);
            // While a mode is active the content gets a 100dp bottom margin, and it goes back to 0
            // when the mode ends.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) b.layContent.getLayoutParams();
            lp.bottomMargin = ScreenUtils.dp2px(100);

        } else {
            // A null type ends multi-choose: the adapter leaves that mode, the bar is hidden and
            // the menu state is reset. The bar's cancel and the refresh event both reach here.
            mAdapter.setMultiChoose(false, 0);
            layMultiChoose.setVisibility(View.GONE);
            b.layFiltersAndMenu.cancelMultiChoose();

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) b.layContent.getLayoutParams();
            lp.bottomMargin = 0;
        }
    }

    /**
     * Runs on the main thread because it touches views; multi-choose ends before the reload so no
     * stale selection survives it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefreshEvent(EventCrmMemberListNeedRefresh event) {
        changeMultiChoose(null);
        startRefresh();
    }

    @Override
    public void onBackPressed() {
        // Presses that come too fast after the last one are ignored.
        if (BaseApp.isFastClick()) {
            return;
        }
        // The multi-choose bar, then the top bar, may consume Back; the screen closes only when
        // both return false, and the top bar is not asked if the bar consumed it.
        if (!layMultiChoose.onBackPressed() && !b.layTop.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void systemCall(Context context, String phone) {
        try {
            Intent intent = new Intent();
            // ACTION_DIAL only opens the dialer with the number filled in, and the user places the
            // call.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:"+ phone));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("System not support");
        }
    }

}
