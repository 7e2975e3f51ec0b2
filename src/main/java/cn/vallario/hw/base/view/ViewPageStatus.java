/*
 * A page status panel that shows one of three states, Empty, Loading or Error, through showEmpty,
 * showLoading and showError. Text, images and image sizes for the empty and error states are
 * stored by setVariable, filled from XML attributes at construction, and applied only when a show
 * method runs. A custom view from setEmptyView replaces the default layout in the empty state and
 * is hidden in the other two. A click on the view passes mStatus, which starts as Empty, to the
 * listener if one is set.
 */
package cn.vallario.hw.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.databinding.ViewPageStatusBinding;

/**
 * 页面加载状态页
 */

public class ViewPageStatus extends BaseBindingLinearLayout<ViewPageStatusBinding> {
    private Status mStatus = Status.Empty;
    private OnPageStatusViewClick mListener;

    private View layCustomEmptyPage;  //自定义空布局

    private String mEmptyText;  //空布局显示文本
    private int mEmptyImgRes;   //空布局图片
    private String mErrorText;  //错误页显示文本
    private int mErrorImgRes;   //错误页图片
    private float mImgWidth;    //图片宽度
    private float mImgHeight;   //图片高度
    private float mErrorImgWidth; //错误页图片宽度
    private float mErrorImgHeight;//错误页图片高度

    public ViewPageStatus(Context context) {
        this(context, null);
    }

    public ViewPageStatus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPageStatus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initVariable(attrs);

        // The listener is read at click time, so setClickListener can be called after
        // construction; with no listener, clicks are ignored.
        this.setOnClickListener(v -> {
            if (mListener != null) mListener.onStatusPageClick(mStatus);
        });
    }

    /**
     * 自适应
     */
    @Override
    protected void resizeView() {
        resizeText(b.tvPageStatus, 12);
    }

    private void initVariable(AttributeSet attrs) {
        // Missing attributes come back as 0 or null, and setVariable turns them into defaults. The
        // empty image is the exception: it stays 0, so setImage hides it. A missing error image
        // falls back to ic_page_status_load_fail.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ViewPageStatus);

        setVariable(ta.getString(R.styleable.ViewPageStatus_vps_emptyText),
                ta.getResourceId(R.styleable.ViewPageStatus_vps_emptyImage, 0),
                ta.getString(R.styleable.ViewPageStatus_vps_errorText),
                ta.getResourceId(R.styleable.ViewPageStatus_vps_errorImage, R.mipmap.ic_page_status_load_fail),
                ta.getFloat(R.styleable.ViewPageStatus_vps_imageWidth, 0),
                ta.getFloat(R.styleable.ViewPageStatus_vps_imageHeight, 0),
                ta.getFloat(R.styleable.ViewPageStatus_vps_errorImageWidth, 0),
                ta.getFloat(R.styleable.ViewPageStatus_vps_errorImageHeight, 0));

        ta.recycle();
    }

    //设置显示文本、图片
    public void setVariable(String emptyText, int emptyImage,
                            String errorText, int errorImage,
                            float imageWidth, float imageHeight,
                            float errorImageWidth, float errorImageHeight) {
        // A null text falls back to a string resource. A size of exactly 0 becomes 91 for the
        // empty image or 80 for the error image, so a zero size cannot be set through here.
        mEmptyText = emptyText == null ? getResources().getString(R.string.txt_empty_page) : emptyText;
        mEmptyImgRes = emptyImage;
        mErrorText = errorText == null ? getResources().getString(R.string.txt_empty_page_error) : errorText;
        mErrorImgRes = errorImage;
        mImgWidth = (imageWidth == 0 ? 91f : imageWidth);
        mImgHeight = (imageHeight == 0 ? 91f : imageHeight);
        mErrorImgWidth = (errorImageWidth == 0 ? 80f : errorImageWidth);
        mErrorImgHeight = (errorImageHeight == 0 ? 80f : errorImageHeight);
    }

    //是否显示 - 重写
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * 设置空布局文本
     *
     * @param emptyText 显示文字
     */
    public void setEmptyText(String emptyText) {
        // Only stored, and shown on the next showEmpty; a null here makes showEmpty fall back to
        // txt_empty_page.
        mEmptyText = emptyText;
    }

    /**
     * 设置空布局图片
     *
     * @param emptyImageId 图片id
     */
    public void setEmptyImageRes(int emptyImageId) {
        mEmptyImgRes = emptyImageId;
    }

    public void setClickListener(OnPageStatusViewClick listener) {
        mListener = listener;
    }

    public void setText(Spanned spanned) {
        // Unlike the String overload, this does not make the text view visible.
        b.tvPageStatus.setText(spanned);
    }

    public void setText(String text) {
        b.tvPageStatus.setVisibility(VISIBLE);
        b.tvPageStatus.setText(text);
    }

    public void setText(int stringRes) {
        setText(getContext().getString(stringRes));
    }

    public void setImage(int imageResId) {
        // Id 0 means no image, so the view is hidden rather than cleared.
        if (imageResId == 0) {
            b.ivPageStatus.setVisibility(GONE);
        } else {
            b.ivPageStatus.setVisibility(VISIBLE);
            b.ivPageStatus.setImageResource(imageResId);
        }
    }

    public void setTopPadding(int padding) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) b.layPageStatusTop.getLayoutParams();
        // Clearing the weight makes the top spacer take a fixed height of padding pixels instead
        // of a share of the free space.
        params.weight = 0;
        params.height = padding;
    }

    public void showEmpty() {
        if (layCustomEmptyPage != null) {
            b.layDefault.setVisibility(GONE);
            layCustomEmptyPage.setVisibility(VISIBLE);
        } else { //默认布局
            b.layDefault.setVisibility(VISIBLE);
            // Both views are made visible first; setImage then hides the image again when
            // mEmptyImgRes is 0.
            b.tvPageStatus.setVisibility(VISIBLE);
            b.ivPageStatus.setVisibility(VISIBLE);
            //图片
            setImage(mEmptyImgRes);
            //文本
            if (mEmptyText != null) {
                setText(mEmptyText);
            } else {
                setText(R.string.txt_empty_page);
            }

            resizeView(b.ivPageStatus, mImgWidth, mImgHeight);
        }

        setVisibility(VISIBLE);
        mStatus = Status.Empty;
    }

    /**
     * 设置空布局图片尺寸
     *
     * @param width  图片宽度
     * @param height 图片高度
     */
    public void setImageSize(int width, int height) {
        // These sizes are for the empty image only; showError resizes to the error sizes, and the
        // next showEmpty brings these back.
        mImgWidth = width;
        mImgHeight = height;
        resizeView(b.ivPageStatus, mImgWidth, mImgHeight);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        mStatus = Status.Loading;
        // Loading hides any custom empty view and shows the default layout.
        if (layCustomEmptyPage != null) {
            layCustomEmptyPage.setVisibility(GONE);
        }
        b.layDefault.setVisibility(VISIBLE);
        // The image is hidden, and its size is left from the previous state.
        setImage(0);
        setText(R.string.txt_empty_page_loading);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showError() {
        // Like loading, the error state always uses the default layout, even when a custom empty
        // view is set.
        if (layCustomEmptyPage != null) {
            layCustomEmptyPage.setVisibility(GONE);
        }
        b.layDefault.setVisibility(VISIBLE);
        setImage(mErrorImgRes);
        if (mErrorText != null) {
            setText(mErrorText);
        } else {
            setText(R.string.txt_empty_page_error);
        }

        resizeView(b.ivPageStatus, mErrorImgWidth, mErrorImgHeight);
        setVisibility(VISIBLE);
        mStatus = Status.Error;
    }

    public Status getStatus() {
        return mStatus;
    }

    public TextView getTextView() {
        return b.tvPageStatus;
    }

    @Override
    protected boolean isHeightMatchParent() {
        return true;
    }

    public View setEmptyView(int layoutId) {
        // Only the most recently inflated view is kept in layCustomEmptyPage and switched by the
        // show methods; it is added to the root at full width and height.
        layCustomEmptyPage = View.inflate(mContext, layoutId, null);
        b.getRoot().addView(layCustomEmptyPage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return layCustomEmptyPage;
    }

    public enum Status {
        Empty,
        Loading,
        Error
    }

    public interface OnPageStatusViewClick {
        void onStatusPageClick(Status status);
    }
}
