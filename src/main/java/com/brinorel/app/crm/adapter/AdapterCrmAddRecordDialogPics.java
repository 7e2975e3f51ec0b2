/*
 * Shows a list of picture paths, each as a thumbnail with a delete button. Tapping a thumbnail
 * opens a full-screen viewer. Delete, addPic and clear all change the base adapter's item list and
 * then redraw the whole list.
 */
package com.brinorel.app.crm.adapter;

import android.app.Activity;
import android.content.Context;

import cn.vallario.hw.base.activity.ActivityImageViewer;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ImageUtils;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ItemCrmDetailAddRecordPicBinding;

public class AdapterCrmAddRecordDialogPics extends BaseBindingAdapter<String, ItemCrmDetailAddRecordPicBinding> {

    public AdapterCrmAddRecordDialogPics(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmDetailAddRecordPicBinding binding) {
        resizeView(binding.iv, 95, 95);
        resizeMargin(binding.iv, 0, 7.5f, 0, 0);
        resizeView(binding.ivDelete, 29, 22);
        resizeMargin(binding.ivDelete, -14.5f, 0, 0, 0);
        resizePadding(binding.ivDelete, 7, 0, 7, 7);
    }

    @Override
    protected void onBindItem(ItemCrmDetailAddRecordPicBinding binding, String item, int position) {
        ImageUtils.loadImage(mContext, item, binding.iv, R.mipmap.default_img);

        // The context is cast to Activity, so the adapter must be built with an Activity context
        // or this tap throws ClassCastException.
        binding.iv.setOnClickListener(v -> {
            ActivityImageViewer.start((Activity) mContext, item);
        });
        binding.ivDelete.setOnClickListener(v -> {
            // Removal is by value, not position, so with duplicate paths the first equal entry is
            // removed. The full refresh then rebinds every row with its new position.
            getItems().remove(item);
            notifyDataSetChanged();
        });
    }

    public void addPic(String path) {
        getItems().add(path);
        notifyDataSetChanged();
    }

    public void clear() {
        getItems().clear();
        notifyDataSetChanged();
    }
}
