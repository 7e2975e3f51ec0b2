/*
 * Binds member follow-up records into a vertical timeline of cards, each showing staff and time,
 * an optional to-do task block, record text and an image grid. resizeView sets fixed sizes that
 * use no item data. onBindItem re-applies the per-item values, including margins, padding, paint
 * flags, colors and visibility, so a recycled view does not keep the previous record's look. Taps
 * on a task's check icon are forwarded through OnTaskCheckListener. updateRecord copies an edited
 * record into the matching list entry in place and then refreshes the list.
 */
package com.brinorel.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.R;
import com.brinorel.app.crm.activity.AdapterCrmMemberRecordPics;
import com.brinorel.app.crm.model.ItemCrmMemberRecord;
import com.brinorel.app.databinding.ItemCrmMemberRecordBinding;

import java.util.List;

public class AdapterCrmMemberRecordList extends BaseBindingAdapter<ItemCrmMemberRecord,ItemCrmMemberRecordBinding> {
    /**
     * Receives taps on a task's check icon; it may stay null, in which case taps do nothing.
     */
    private OnTaskCheckListener mTaskClickListener;

    public AdapterCrmMemberRecordList(Context context) {
        super(context);
    }

    /**
     * Sizing that uses no item: the timeline dot and line segments on the left, the rounded card
     * on the right, and the text sizes; the root margin and bottom padding are set again in
     * onBindItem per item.
     */
    @Override
    protected void resizeView(ItemCrmMemberRecordBinding binding) {
        resizeMargin(binding.layItem,12, 0, 12,0);

        resizeView(binding.layLineCenter,7,7);
        resizeMargin(binding.layLineCenter, 0,5,0,5);

        resizeWidth(binding.layLineBottom,2);
        resizeMargin(binding.layLineBottom, 2.5f,0,2.5f,0);

        resizeView(binding.layLineBottom2,2,10);
        resizeMargin(binding.layLineBottom2, 2.5f,0,2.5f,0);

        resizeMargin(binding.layRight, 10,0,0,0);
        binding.layRight.setCornerRadius(realPx(3));

        resizeHeight(binding.layTop,31);
        resizeMargin(binding.layTop, 0.5f,0.5f,0.5f,0.5f);
        resizeText(binding.tvStaff,12);
        resizeText(binding.tvTime,12);

        resizeMargin(binding.layTask,0,10, 0,0);

        resizeView(binding.ivTask, 40, 36);
        resizePadding(binding.ivTask, 9, 6, 7, 6);

        resizeText(binding.tvTaskTime, 11);

        binding.tvTaskTag.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        resizeHeight(binding.tvTaskTag, 16);
        resizeText(binding.tvTaskTag, 11);
        resizePadding(binding.tvTaskTag, 5, 0, 5, 0);
        resizeMargin(binding.tvTaskTag, 6, 0, 0, 0);

        resizeText(binding.tvTaskUpdateTime, 11);
        resizeMargin(binding.tvTaskUpdateTime, 0,7,0,0);

        resizePadding(binding.layBottom, 9, 10, 9, 14);

        resizeText(binding.tvRecord,12);

        resizeMargin(binding.rvImages, 0, 3, -6, 0);
    }

    @Override
    protected void onBindItem(ItemCrmMemberRecordBinding binding, ItemCrmMemberRecord item, int position) {
        // Only the first row gets a 15 top margin, and the others are set back to 0, so a view
        // recycled from the first row does not keep the gap.
        resizeMargin(binding.getRoot(), 12, position == 0 ? 15 : 0, 12, 0);

        // The connector below the dot is hidden on the last row so the timeline stops there; with
        // 3 items only position 2 hides it, and INVISIBLE still keeps its space.
        binding.layLineBottom.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        binding.layLineBottom2.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        binding.tvStaff.setText(item.optionName);
        binding.tvTime.setText(item.insertDate);

        // Task rows get a left padding of 40 on the bottom block instead of the 9 set in
        // resizeView; it is set on every bind so a task row's padding does not carry over to a
        // plain row.
        resizePadding(binding.layBottom, item.isTodo == 1 ? 40 : 9,10,9,14);
        if (item.isTodo == 1) {
            binding.layTask.setVisibility(View.VISIBLE);
            binding.tvTaskTime.setText(mContext.getString(R.string.txt_crm_member_detail_record_task_time, item.taskTime));
            binding.tvTaskUpdateTime.setText(mContext.getString(R.string.txt_crm_member_detail_record_task_update_time, item.time));
            // An empty tag hides the badge with INVISIBLE, so the badge still takes up its space
            // in the row.
            if (TextUtils.isEmpty(item.taskTag)) {
                binding.tvTaskTag.setVisibility(View.INVISIBLE);
            } else {
                binding.tvTaskTag.setVisibility(View.VISIBLE);
                binding.tvTaskTag.setText(item.taskTag);
            }

            // A taskStatus of 2 switches the task time and the tag badge to the red palette, and
            // any other value uses the blue one; both branches set the colors, so reused views are
            // reset.
            if (item.taskStatus == 2) {
                binding.tvTaskTime.setTextColor(Color.parseColor("#FE3D3E"));
                binding.tvTaskTag
                        .getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#E41B1C"), Color.parseColor("#FF3D3E"))
                        .intoBackground();
            } else {
                binding.tvTaskTime.setTextColor(Color.parseColor("#323C5E"));
                binding.tvTaskTag
                        .getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#164CE5"), Color.parseColor("#4977FF"))
                        .intoBackground();
            }

            // The icon comes from two flags: status 1 shows the done icon and any other status the
            // unchecked one, while able picks enabled or disabled art, giving four combinations.
            if (item.status == 1) {
                binding.ivTask.setImageResource(item.able == 1 ? R.mipmap.ic_crm_member_detail_record_item_check_done : R.mipmap.ic_crm_member_detail_record_item_check_done_disable);
            } else {
                binding.ivTask.setImageResource(item.able == 1 ? R.mipmap.ic_crm_member_detail_record_item_check_enable : R.mipmap.ic_crm_member_detail_record_item_check_disable);
            }
            // The listener is called only when the row is able and a listener is set; the lambda
            // captures this bind's item, and each rebind replaces it.
            binding.ivTask.setOnClickListener(v -> {
                if (item.able == 1 && mTaskClickListener != null) {
                    mTaskClickListener.onTaskCheckClick(item);
                }
            });
        } else {
            // GONE removes the block's space entirely for records that are not to-dos.
            binding.layTask.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.content)) {
            binding.tvRecord.setVisibility(View.GONE);
        } else {
            binding.tvRecord.setVisibility(View.VISIBLE);
            binding.tvRecord.setText(item.content);

            // A finished to-do (isTodo 1 and status 1) draws its text struck through; the flags
            // are assigned whole rather than added, so the else branch also clears a strike left
            // on a recycled view.
            if (item.isTodo == 1 && item.status == 1) {
                binding.tvRecord.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                binding.tvRecord.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG);
            }
        }

        if (item.images.isEmpty()) {
            binding.rvImages.setVisibility(View.GONE);
        } else {
            binding.rvImages.setVisibility(View.VISIBLE);
            AdapterCrmMemberRecordPics adapter;
            // The nested image list keeps its adapter across binds: it is created once per view,
            // then reused and given the new images along with whether the record is a to-do.
            if (binding.rvImages.getAdapter() != null) {
                adapter = (AdapterCrmMemberRecordPics) binding.rvImages.getAdapter();
            } else {
                adapter = new AdapterCrmMemberRecordPics(mContext);
                binding.rvImages.setAdapter(adapter);
            }
            adapter.setData(item.isTodo == 1, item.images);
        }
    }

    /**
     * Finds the entry with the same id and overwrites its fields one by one, so the list keeps the
     * same object; the image list is cleared and refilled rather than replaced. Only the first
     * match is updated, and with no match nothing changes and nothing is refreshed.
     */
    public void updateRecord(ItemCrmMemberRecord record) {
        List<ItemCrmMemberRecord> items = getItems();
        for (ItemCrmMemberRecord item : items) {
            if (item.id == record.id) {
                item.content = record.content;
                item.images.clear();
                item.images.addAll(record.images);
                item.optionName = record.optionName;
                item.insertDate = record.insertDate;
                item.isTodo = record.isTodo;
                item.status = record.status;
                item.taskTime = record.taskTime;
                item.time = record.time;
                item.taskTag = record.taskTag;
                item.able = record.able;
                item.taskStatus=record.taskStatus;
                // The whole list is refreshed rather than only the changed row.
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void setTaskCheckListener(OnTaskCheckListener listener) {
        mTaskClickListener = listener;
    }

    /**
     * Implemented by the screen that handles checking off a task; the item it receives is the
     * list's own entry.
     */
    public interface OnTaskCheckListener {
        void onTaskCheckClick(ItemCrmMemberRecord item);
    }
}
