/*
 * Lists the payment installments of one order as a timeline, with each card showing its sequence
 * number, deducted amount, planned and actual pay dates, and a status label in its own color.
 * resizeView sets fixed sizes for the timeline segments and the card. onBindItem fills in the
 * per-item text and, based on position, decides which connector lines show.
 */
package com.brinorel.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.StringUtils;

import com.brinorel.app.R;
import com.brinorel.app.crm.model.ItemCrmOrderRecord;
import com.brinorel.app.databinding.ItemCrmOrderRecordBinding;

import java.text.DecimalFormat;

public class AdapterCrmOrderRecordList extends BaseBindingAdapter<ItemCrmOrderRecord, ItemCrmOrderRecordBinding> {
    public AdapterCrmOrderRecordList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmOrderRecordBinding binding) {
        resizeMargin(binding.layItem, 12, 0, 12, 0);

        resizeView(binding.layLineTop, 2, 15);
        resizeMargin(binding.layLineTop, 2.5f, 0, 2.5f, 0);

        resizeView(binding.layLineCenter, 7, 7);
        resizeMargin(binding.layLineCenter, 0, 5, 0, 5);

        resizeWidth(binding.layLineBottom, 2);
        resizeMargin(binding.layLineBottom, 2.5f, 0, 2.5f, 0);

        resizeView(binding.layLineBottom2, 2, 20);
        resizeMargin(binding.layLineBottom2, 2.5f, 0, 2.5f, 0);

        resizeMargin(binding.layRight, 10, 0, 0, 0);
        binding.layRight.setCornerRadius(realPx(3));

        resizeHeight(binding.layTop, 31);
        resizeMargin(binding.layTop, 0.5f, 0.5f, 0.5f, 0.5f);
        resizeText(binding.tvTimes, 12);
        resizeText(binding.tvMoney, 12);

        resizeHeight(binding.layBottom, 55);
        resizePadding(binding.layBottom, 9, 4, 9, 4);
        resizeText(binding.tvPlanTimeKey, 12);
        resizeText(binding.tvPlanTime, 12);
        resizeText(binding.tvRealTimeKey, 12);
        resizeText(binding.tvRealTime, 12);
        resizeText(binding.tvStatus, 12);
    }

    @Override
    protected void onBindItem(ItemCrmOrderRecordBinding binding, ItemCrmOrderRecord item, int position) {
        // The line above the dot is hidden on the first row and the two below it on the last, so
        // the timeline starts and ends at a dot; a single item hides all three.
        binding.layLineTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.layLineBottom.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        binding.layLineBottom2.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        binding.tvTimes.setText(mContext.getString(R.string.txt_crm_order_record_times, item.sort));

        // The amount always shows exactly two decimals, so 100 becomes 100.00.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        binding.tvMoney.setText(mContext.getString(R.string.txt_crm_order_record_money, decimalFormat.format(item.deductionAmount)));

        // Both dates are given "-" as the fallback for an empty value.
        binding.tvPlanTime.setText(StringUtils.replaceEmpty(item.planPayDate, "-"));
        binding.tvRealTime.setText(StringUtils.replaceEmpty(item.paymentTsLocal, "-"));
        binding.tvStatus.setText(item.statusName);
        // The color string comes from each record, so it must be in a form Color.parseColor
        // accepts, such as "#RRGGBB".
        binding.tvStatus.setTextColor(Color.parseColor(item.statusColor));
    }
}
