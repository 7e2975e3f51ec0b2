/*
 * Binds a list of image strings to thumbnails and opens ActivityImageViewer on the tapped item.
 * The thumbnail size depends on mIsTodo, which setData(boolean, list) sets before handing the list
 * to the base adapter.
 */
package com.brinorel.app.crm.activity;

import android.app.Activity;
import android.content.Context;

import cn.vallario.hw.base.activity.ActivityImageViewer;
import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ImageUtils;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ItemCrmMemberRecordPicBinding;

import java.util.ArrayList;

public class AdapterCrmMemberRecordPics extends BaseBindingAdapter<String, ItemCrmMemberRecordPicBinding> {

    private boolean mIsTodo;
    public AdapterCrmMemberRecordPics(Context context) {
        super(context);

        setClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String item, int position) {
                // The adapter's context is cast to Activity, so it must be created with an
                // Activity, or a tap throws ClassCastException.
                ActivityImageViewer.start((Activity) mContext, item);
            }

            @Override
            public void onLongClick(String item, int position) {

            }
        });
    }

    @Override
    protected void resizeView(ItemCrmMemberRecordPicBinding bind) {
        // Corner radius and margins are fixed for every item; only the size varies, and it is set
        // in onBindItem.
        bind.iv.setCornerRadius(realPx(2));
        resizeMargin(bind.iv, 0, 6, 6, 0);
    }

    @Override
    protected void onBindItem(ItemCrmMemberRecordPicBinding binding, String item, int position) {
        if (mIsTodo) {
            resizeView(binding.iv, 84.66f, 84.66f);
        } else {
            resizeView(binding.iv, 95, 95);
        }
        // R.mipmap.default_img is passed as the fallback image for the load.
        ImageUtils.loadImage(mContext, item, binding.iv, R.mipmap.default_img);
    }

    public void setData(boolean isTodo, ArrayList<String> pics) {
        // The flag is set before setData(pics) so that the binds it triggers already see the new
        // mode.
        mIsTodo = isTodo;
        setData(pics);
    }

}
