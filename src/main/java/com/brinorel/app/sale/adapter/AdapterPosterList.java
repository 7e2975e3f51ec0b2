/*
 * Binds poster items into grid cells and opens the poster's page in the web screen on tap. An item
 * with id 0 is the customize card: it shows a dashed frame and the customize layout instead of a
 * cover, and it opens the link set by setDiyUrl, which stays null until that method is called.
 */
package com.brinorel.app.sale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.util.ImageUtils;

import com.brinorel.app.R;
import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.databinding.ItemPosterBinding;
import com.brinorel.app.sale.model.ItemPoster;

public class AdapterPosterList extends BaseBindingAdapter<ItemPoster, ItemPosterBinding> {

    private String mDiyUrl;

    public AdapterPosterList(Context context) {
        super(context);

        setClickListener(new OnItemClickListener<ItemPoster>() {
            @Override
            public void onClick(ItemPoster item, int position) {
                // Id 0 marks the placeholder, and with no link yet a tap on it does nothing, while
                // any other id opens its own url.
                if (item.id == 0 && !TextUtils.isEmpty(mDiyUrl)) {
                    ActivityWeb.start(mContext, mDiyUrl, null);
                } else if (item.id != 0) {
                    ActivityWeb.start(mContext, item.url, null);
                }
            }

            @Override
            public void onLongClick(ItemPoster item, int position) {
            }
        });
    }

    @Override
    protected void resizeView(ItemPosterBinding b) {
        resizePadding(b.getRoot(), 5, 10, 5, 12);
        resizeView(b.layTop, 115, 180);
        b.layTop.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        b.ivBg.setCornerRadius(realPx(4));
        resizeView(b.ivDiy, 67, 67);
        resizeMargin(b.ivDiy, 0, 14, 0, 10);
        resizeText(b.tvDiy, 12);
        resizeText(b.btnDiy, 12);
        resizeMargin(b.btnDiy, 0, 0, 0, 12);
        resizeView(b.btnDiy, 99, 26);
        resizeText(b.tvTitle, 12);
        resizeMargin(b.tvTitle, 0, 6, 0, 0);
    }

    @Override
    protected void onBindItem(ItemPosterBinding b, ItemPoster item, int position) {
        // Both branches set the border, both visibilities and the title, because a recycled cell
        // may still carry the other kind's state; without the zero stroke in the else branch, a
        // poster cell reused from the customize card would keep the dashed frame.
        if (item.id == 0) {
            b.layTop.getShapeDrawableBuilder().setStrokeDashGap(realPx(3))
                    .setStrokeDashSize(realPx(3))
                    .setStrokeSize(realPx(0.5f))
                    .intoBackground();
            b.ivBg.setVisibility(View.GONE);
            b.layDiy.setVisibility(View.VISIBLE);
            b.tvTitle.setText("");
        } else {
            b.layTop.getShapeDrawableBuilder().setStrokeSize(realPx(0)).intoBackground();
            b.ivBg.setVisibility(View.VISIBLE);
            b.layDiy.setVisibility(View.GONE);

            ImageUtils.loadImage(mContext, item.cover, b.ivBg, R.mipmap.default_img);

            b.tvTitle.setText(item.title);
        }
    }

    public void setDiyUrl(String url) {
        mDiyUrl = url;
    }
}
