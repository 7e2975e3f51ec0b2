/*
 * Shows one member's tasks in a two-page view pager. Each page is a FragmentTaskList for the same
 * role and id, and the pages differ only in a last argument of 0 or 1. start packs the role, id
 * and name into the intent, and initData reads them back before initView builds the title and the
 * pages.
 */
package com.brinorel.app.crm.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.vallario.hw.base.activity.BaseBindingActivity;
import cn.vallario.hw.base.adapter.AdapterFragmentPager;
import cn.vallario.hw.base.view.ViewTitleRightBtn;

import com.brinorel.app.R;
import com.brinorel.app.common.model.enums.MemberRole;
import com.brinorel.app.crm.fragment.FragmentTaskList;
import com.brinorel.app.databinding.ActivityTaskListBinding;

import java.util.ArrayList;
import java.util.List;

public class ActivityTaskList extends BaseBindingActivity<ActivityTaskListBinding> {

    private static final String INTENT_TARGET_ROLE = "intent_target_role";
    private static final String INTENT_TARGET_NAME = "intent_target_name";

    private MemberRole mTargetRole;
    private int mTargetId;
    private String mTargetName;

    public static void start(Context context, MemberRole role, int id, String name) {
        Intent starter = new Intent(context, ActivityTaskList.class);
        starter.putExtra(INTENT_TARGET_ROLE, role);
        // The id uses the literal key "intent_id", which initData reads with 0 as the default.
        starter.putExtra("intent_id", id);
        starter.putExtra(INTENT_TARGET_NAME, name);
        context.startActivity(starter);
    }


    @Override
    protected void initData() {
        // The role is passed as a Serializable extra and cast back here; it is null if the extra
        // is missing.
        mTargetRole = (MemberRole) getIntent().getSerializableExtra(INTENT_TARGET_ROLE);
        mTargetId = getIntent().getIntExtra("intent_id", 0);
        mTargetName = getIntent().getStringExtra(INTENT_TARGET_NAME);
    }

    @Override
    protected void initView() {
        // The title reads "name-" followed by the task-list title; a missing name appears as
        // "null".
        b.layTitle.setTitle(mTargetName + "-" + getString(R.string.txt_task_list_title));

        ViewTitleRightBtn btn = new ViewTitleRightBtn(mActivity);
        btn.setText(getString(R.string.txt_task_list_add));
        btn.setImage(R.mipmap.ic_title_right_btn_add);
        b.layTitle.getBtnContainer(false).addView(btn);
        btn.setOnClickListener(v -> {

        });

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentTaskList.newInstance(mTargetRole, mTargetId, 0));
        fragments.add(FragmentTaskList.newInstance(mTargetRole, mTargetId, 1));
        // The pager gets an empty title list alongside the two fragments.
        b.vp.setAdapter(new AdapterFragmentPager(getSupportFragmentManager(), fragments, new ArrayList<>()));
        b.vp.setCurrentItem(0);
    }

    @Override
    protected void onListener() {

    }

    @Override
    protected void bindData() {

    }
}
