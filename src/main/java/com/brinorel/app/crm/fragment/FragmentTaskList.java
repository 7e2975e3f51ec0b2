/*
 * Shows a paged list of tasks in a load-more list view. newInstance puts a target role, an id and
 * a position into the arguments, and initVariable restores them into fields. loadData posts
 * pageIndex and pageSize, parses the returned array with fastjson into ItemTask rows and hands
 * them to loadSuccess, or hands the error text to loadFail.
 */
package com.brinorel.app.crm.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.databinding.FragmentBaseLoadBinding;
import cn.vallario.hw.base.fragment.BaseLoadFragment;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.network.RxHttpUtils;
import cn.vallario.hw.base.view.loadrecyclerview.LoadMoreRecyclerView;

import com.alibaba.fastjson.JSON;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.crm.adapter.AdapterTaskList;
import com.brinorel.app.crm.model.ItemTask;
import com.brinorel.app.databinding.ItemTaskBinding;

import java.util.HashMap;
import java.util.List;

/**
 * 任务列表
 */
public class FragmentTaskList extends BaseLoadFragment<ItemTask, ItemTaskBinding, FragmentBaseLoadBinding> {

    /**
     * Argument key for the role; the id and position use literal keys instead.
     */
    private static final String ARGS_TARGET_ROLE = "args_target_role";
    private MemberRole mTargetRole;
    private int mId;
    private int mPosition;

    public static Fragment newInstance(MemberRole targetRole, int id, int position) {
        Fragment fg = new FragmentTaskList();
        Bundle args = new Bundle();
        // The role enum is stored through putSerializable and must be cast back from
        // getSerializable in initVariable; the two ints use putInt and getInt.
        args.putSerializable(ARGS_TARGET_ROLE, targetRole);
        args.putInt("ARGS_ID", id);
        args.putInt("ARGS_POSITION", position);
        fg.setArguments(args);
        return fg;
    }

    @Override
    protected void initVariable() {
        super.initVariable();
        // A missing role key yields null here, while missing int keys read as 0.
        mTargetRole = (MemberRole) getArguments().getSerializable(ARGS_TARGET_ROLE);
        mId = getArguments().getInt("ARGS_ID");
        mPosition = getArguments().getInt("ARGS_POSITION");
    }

    @Override
    protected void onListener() {
        // 不需要监听
    }

    @Override
    public BaseBindingAdapter<ItemTask, ItemTaskBinding> getAdapter() {
        return new AdapterTaskList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(int pageIndex) {
        // Only the paging values are added to the shared parameter map from BaseApp.
        HashMap<String, Object> params = BaseApp.getHttpParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", mPageSize);
        String url = "todo";
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {

            @Override
            public void onSuccess(ItemResponseBase response, String message) {
                // The array is turned back into a JSON string and parsed by fastjson, which maps
                // each object's keys onto ItemTask's public fields such as title and isDone.
                List<ItemTask> records = JSON.parseArray(response.dataArray.toString(), ItemTask.class);
                loadSuccess(records);
            }

            @Override
            public void onError(int code, String errInfo) {
                // Only the error text is passed on; the numeric code is not used.
                loadFail(errInfo);
            }
        });
    }
}
