/*
 * Shows a list of image sources as zoomable PhotoView pages inside an Activity. Each page is
 * inflated fresh in instantiateItem through getView, which fills a Holder, starts loading the
 * image and makes any tap finish the Activity. loadImage chooses between a local URI marked by a
 * "uri:" prefix and a load through ImageUtils. In each case it hides the progress view once the
 * image is set, the source is empty, or the load succeeds or fails. Pages are plain Views, so
 * isViewFromObject compares identity and destroyItem removes that same view.
 */
package cn.vallario.hw.base.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.widget.circularprogressview.CircularProgressView;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class AdapterPagerImageViewer extends PagerAdapter {
    private final List<String> mUrls;
    private final Activity mActivity;

    public AdapterPagerImageViewer(Activity activity, List<String> urls) {
        mActivity = activity;
        // The list is copied, so later changes to the caller's list don't change the page count
        // the pager has already been given.
        mUrls = new ArrayList<>(urls);
    }

    public View getView(int position) {
        Holder holder = new Holder();

        View view = View.inflate(mActivity, R.layout.item_image_viewer, null);
        holder.layItem = view.findViewById(R.id.lay_item);
        holder.iv = view.findViewById(R.id.iv_image_viewer);
        holder.progress = view.findViewById(R.id.cpv_img_load);
        // The Holder is stored as the view's tag so the page's children can be reached from the
        // page view alone.
        view.setTag(holder);

        loadImage(mUrls.get(position), holder);
        // A tap on the page background, outside the photo or on the photo itself finishes the
        // hosting Activity.
        holder.layItem.setOnClickListener(v -> {
            mActivity.finish();
        });

        // 点击图片关闭页面
        holder.iv.setOnOutsidePhotoTapListener(view1 -> {
            mActivity.finish();
        });
        holder.iv.setOnPhotoTapListener((view1, x, y) -> {
            mActivity.finish();
        });

        return view;
    }

    public void loadImage(String url, @NonNull Holder holder) {
        if (url.startsWith("uri:")) { //uri
            holder.iv.setImageURI(Uri.parse(url.substring("uri:".length())));
            holder.progress.setVisibility(View.INVISIBLE);
        } else { // url
            if (TextUtils.isEmpty(url)) {
                holder.progress.setVisibility(View.INVISIBLE);
                return;
            }

            // The progress view stays visible until one of these two callbacks fires.
            ImageUtils.loadImage(mActivity, url, holder.iv, 0, false, new ImageUtils.OnLoadImageListener() {
                @Override
                public void onSuccess(ImageView iv, String url) {
                    holder.progress.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onError(ImageView iv, String url, int error) {
                    holder.progress.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    static class Holder {
        View layItem;
        PhotoView iv;
        CircularProgressView progress;
    }
}
