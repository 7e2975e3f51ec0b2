/*
 * Lists money records as fixed-height bordered rows, each showing a name, the insertion time
 * formatted to the minute and an amount string taken as is from the model.
 */
package com.brinorel.app.crm.adapter;

import android.content.Context;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.DateUtils;

import com.brinorel.app.crm.model.ItemCrmMoneyRecord;
import com.brinorel.app.databinding.ItemCrmMemberMoneyRecordBinding;

public class AdapterCrmMemberMoneyRecordList extends BaseBindingAdapter<ItemCrmMoneyRecord, ItemCrmMemberMoneyRecordBinding> {

    public AdapterCrmMemberMoneyRecordList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmMemberMoneyRecordBinding binding) {
        resizeHeight(binding.getRoot(), 62);
        resizeMargin(binding.getRoot(), 14, 12, 14, 0);
        resizePadding(binding.getRoot(), 10, 0, 10, 0);
        binding.getRoot().getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .setStrokeSize(realPx(0.5))
                .intoBackground();

        resizeText(binding.tvTitle, 13);
        resizeText(binding.tvDate, 13);
        resizeMargin(binding.tvDate, 0, 6, 0, 0);
        resizeText(binding.tvMoney, 13);
    }

    @Override
    protected void onBindItem(ItemCrmMemberMoneyRecordBinding binding, ItemCrmMoneyRecord item, int position) {
        binding.tvTitle.setText(item.portName);
        // insertTime must be non-null. Its epoch milliseconds are formatted with a 24-hour
        // pattern, so an evening time shows as, for example, 21:05 after the date.
        binding.tvDate.setText(DateUtils.formatDate(item.insertTime.getTime(), "yyyy-MM-dd HH:mm"));
        binding.tvMoney.setText(item.showMoney);
    }
}
