/*
 * Renders notifications grouped by day. Each row shows an icon, a title, the time of day and the
 * content, and a date header appears above the first row of each day. Grouping compares each item
 * only with the one before it, so the list must already be ordered with same-day items next to
 * each other, or a day's header will repeat.
 */
package com.brinorel.app.common.adapter;

import android.content.Context;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.DateUtils;
import cn.vallario.hw.base.util.ImageUtils;

import com.brinorel.app.R;
import com.brinorel.app.common.model.ItemNotify;
import com.brinorel.app.databinding.ItemNotifyBinding;

public class AdapterNotifyList extends BaseBindingAdapter<ItemNotify, ItemNotifyBinding> {

    public AdapterNotifyList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemNotifyBinding itemBinding) {
        resizeHeight(itemBinding.tvDate, 26);
        resizeText(itemBinding.tvDate, 12);
        itemBinding.layContent.getShapeDrawableBuilder()
                .setShadowSize(realPx(4))
                .setShadowOffsetY(realPx(1))
                .intoBackground();
        resizeMargin(itemBinding.layContent, 6, 0, 6, 2);
        resizePadding(itemBinding.layContent, 10, 14, 10, 14);
        resizeText(itemBinding.tvTitle, 13);
        resizeText(itemBinding.tvTime, 11);
        resizeText(itemBinding.tvContent, 12);
    }

    @Override
    protected void onBindItem(ItemNotifyBinding itemBinding, ItemNotify item, int position) {
        // Show the date header only for the first item of each day
        if (position == 0 || !item.getDate().equals(getItems().get(position - 1).getDate())) {
            // Rows are reused and an earlier bind may have hidden the header, so it has to be made
            // visible again here.
            itemBinding.tvDate.setVisibility(View.VISIBLE);
            itemBinding.tvDate.setText(mContext.getString(R.string.txt_notify_date, item.getDate()));
            // The very first header gets no top margin; later headers get 14 to set one day apart
            // from the previous day.
            resizeMargin(itemBinding.tvDate, 10, position == 0 ? 0 : 14, 10, 8);
        } else {
            itemBinding.tvDate.setVisibility(View.GONE);
        }

        ImageUtils.loadImage(mContext, item.icon, itemBinding.iv, R.mipmap.default_img);
        itemBinding.tvTitle.setText(item.title);
        // Only hours and minutes are shown, because the date is carried by the day header.
        itemBinding.tvTime.setText(DateUtils.formatDate(item.insertTime, "HH:mm"));
        itemBinding.tvContent.setText(item.content);
    }
}
