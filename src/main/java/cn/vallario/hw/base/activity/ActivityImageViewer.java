/*
 * Full-screen pager for a list of image strings, opened with a fade that finish reverses. start
 * copies the list into an ArrayList extra along with a starting index. initData reads them back,
 * falling back to an empty list and wrapping the index. bindData attaches AdapterPagerImageViewer
 * and an "n/total" counter, which the page listener keeps current and which is hidden for one
 * image or none.
 */
package cn.vallario.hw.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.vallario.hw.base.adapter.AdapterPagerImageViewer;
import cn.vallario.hw.base.databinding.ActivityImageViewerBinding;
import cn.vallario.hw.base.util.ScreenUtils;
import cn.vallario.hw.base.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityImageViewer extends BaseBindingActivity<ActivityImageViewerBinding> {
    public static final String PREFIX_URI = "uri:";
    public static final String INTENT_IMAGE_URLS = "images";
    public static final String INTENT_FIRST_INDEX = "showIndex";
    private List<String> mUrls;
    private int mFirstIndex;

    public static void start(Activity context, List<String> images, int showIndex) {
        Intent intent = new Intent(context, ActivityImageViewer.class);
        // Copying into an ArrayList makes the extra Serializable whatever list type the caller
        // passed.
        intent.putExtra(INTENT_IMAGE_URLS, new ArrayList<>(images));
        intent.putExtra(INTENT_FIRST_INDEX, showIndex);
        context.startActivity(intent);
        // Needs an Activity rather than a Context because overridePendingTransition is an Activity
        // method.
        context.overridePendingTransition(android.R.anim.fade_in, 0);
    }

    public static void start(Activity context, String image) {
        List<String> list = new ArrayList<>();
        list.add(image);
        start(context, list, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit animation is the fade out.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenUtils.setFullScreen(this);
        // 设置状态栏图标显示
        StatusBarUtils.setStatusBarIconColor(this, true);
    }


    @Override
    protected void initData() {
        // Returns null when the extra is missing, which the next check replaces with an empty
        // list.
        mUrls = (ArrayList<String>) getIntent().getSerializableExtra(INTENT_IMAGE_URLS);
        if (null == mUrls) {
            mUrls = new ArrayList<>();
        }
        // The modulo wraps an index that is too large, so index 5 with 3 images gives 2. An empty
        // list skips the division and uses 0.
        mFirstIndex = mUrls.size() != 0 ? getIntent().getIntExtra(INTENT_FIRST_INDEX, 0) % mUrls.size() : 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onListener() {
        b.vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first page shows "1/total".
                b.tvIndex.setText(String.format("%s/%s", position + 1, mUrls.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void bindData() {
        b.vpImages.setAdapter(new AdapterPagerImageViewer(this, mUrls));
        // The counter is also set directly here so it is correct even when no page-change callback
        // fires for the first item.
        b.vpImages.setCurrentItem(mFirstIndex);
        b.tvIndex.setText(String.format("%s/%s", mFirstIndex + 1, mUrls.size()));
        // An empty list would show "1/0", and a single image "1/1", so both cases hide the
        // counter.
        if (mUrls.size() <= 1) {
            b.tvIndex.setVisibility(View.GONE);
        }
    }
}
