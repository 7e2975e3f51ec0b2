/*
 * Opens the picture-selector library's image gallery and hands the chosen pictures back as file
 * paths. The two shortcut methods fix the White look and a minimum of one, then pass everything to
 * select. select builds the gallery request, takes a style object from getUiMode and registers a
 * result callback. That callback turns each LocalMedia into its real path and posts the list to
 * the listener on the UI thread through RxSchedulerUtils; a cancel posts an empty list instead.
 * getUiMode builds a fresh PictureSelectorStyle on each call and fills its title bar, bottom bar
 * and main list styles with colours resolved from the caller's Context.
 */
package cn.vallario.hw.base.util.pictureselector;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.util.RxSchedulerUtils;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;

public class PictureSelectorUtils {

    /**
     * Look of the gallery screens. getUiMode maps White, Num and Wechat to their own title bar,
     * bottom bar and list styles, while Default keeps the library's own look.
     */
    public enum UiStyle {
        Default,//默认风格
        White,//白色风格
        Num,//底部有数量风格
        Wechat//微信风格
    }

    /**
     * Single-pick shortcut: single selection mode, White style, a maximum of one and no
     * preselected items, so the gallery opens with nothing checked.
     */
    public static void selectPicture(Context context, boolean canTakePic, OnPicSelectListener listener) {
        select(context, UiStyle.White, true, false, 1, 1, 1, canTakePic, null, listener);
    }

    /**
     * Multi-pick shortcut in White style. A null selectedData is replaced with a new empty list,
     * so setSelectedData never receives null; a non-null list is handed over as given.
     */
    public static void selectPictures(Context context, int maxSelectNum, boolean canTakePic, ArrayList<LocalMedia> selectedData, OnPicSelectListener listener) {
        select(context, UiStyle.White, false, false, 1, 1, maxSelectNum, canTakePic, (selectedData == null ? new ArrayList<>() : selectedData), listener);
    }

    /**
     * Builds and launches an image-only gallery request, so the result arrives later through the
     * listener and is never returned. isSinglePic chooses single or multiple selection mode, and
     * maxSelectNum caps the total. The listener must be non-null, because both the result path and
     * the cancel path call it.
     */
    public static void select(Context context, UiStyle uiStyle, boolean isSinglePic, boolean isVideo,
                              int minSelectNum, int minVideoSelectNum,
                              int maxSelectNum, boolean canTakePic,
                              ArrayList<LocalMedia> selectedData, OnPicSelectListener listener) {
        // The chained calls only configure the request; forResult at the end opens the gallery and
        // registers the callback.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(getUiMode(context, uiStyle)) // 设置相册Activity风格样式
                .setSelectionMode(isSinglePic ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                .isDisplayCamera(canTakePic) // 是否显示拍摄按钮
                .isPreviewImage(true) // 是否可预览图片
                .isMaxSelectEnabledMask(true) //是否执行已选择图片数已到最大值时让其余图片执行蒙层效果
                .isDirectReturnSingle(false) //单选模式下，点击列表项不直接返回
                // 总最大数量
                .setMaxSelectNum(maxSelectNum)
                .setSelectedData(selectedData)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Collects one path per item in the order of result; an empty result gives
                        // an empty list.
                        ArrayList<String> strings = new ArrayList<>();
                        for (LocalMedia localMedia : result) {
                            strings.add(localMedia.getRealPath());
                        }
                        // The list is handed over on the UI thread, so the listener may touch
                        // views directly whatever thread the library calls back on.
                        RxSchedulerUtils.runOnUiThread(() -> listener.onSelected(strings));
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling also reports an empty list, so the listener handles a cancel
                        // and an empty selection the same way and needs no separate cancel path.
                        RxSchedulerUtils.runOnUiThread(() -> listener.onSelected(new ArrayList<>()));
                    }
                });
    }

    /**
     * Builds the style for one gallery launch. Null is treated as Default, and Default leaves all
     * three sub-styles unset, which keeps the library look. Colours are read through the Context
     * on every call, so they follow its current resources and theme.
     */
    private static PictureSelectorStyle getUiMode(Context context, UiStyle uiStyle) {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        switch (uiStyle == null ? UiStyle.Default : uiStyle) {
            case White:
                // White: a white title bar with black back icon and black title text, an orange
                // arrow beside the album title and a divider line under the bar.
                TitleBarStyle whiteTitleBarStyle = new TitleBarStyle();
                whiteTitleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_white));
                whiteTitleBarStyle.setTitleDrawableRightResource(R.mipmap.ic_orange_arrow_down);
                whiteTitleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
                whiteTitleBarStyle.setTitleTextColor(ContextCompat.getColor(context, R.color.ps_color_black));
                whiteTitleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
                whiteTitleBarStyle.setDisplayTitleBarLine(true);

                BottomNavBarStyle whiteBottomNavBarStyle = new BottomNavBarStyle();
                // The bottom bar colour is parsed from a literal hex string instead of a resource,
                // so resource qualifiers such as night mode do not change it.
                whiteBottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
                whiteBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
                whiteBottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
                whiteBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_fa632d));
                whiteBottomNavBarStyle.setCompleteCountTips(false);
                whiteBottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
                whiteBottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));

                // The done button uses the ps_done_front_num text, with grey normal text and
                // orange selected text on a white list.
                SelectMainStyle whiteSelectMainStyle = new SelectMainStyle();
                whiteSelectMainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_white));
                whiteSelectMainStyle.setDarkStatusBarBlack(true);
                whiteSelectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
                whiteSelectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_fa632d));
                whiteSelectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_white_preview_selector);
                whiteSelectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
                whiteSelectMainStyle.setSelectText(R.string.ps_done_front_num);
                whiteSelectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_white));

                selectorStyle.setTitleBarStyle(whiteTitleBarStyle);
                selectorStyle.setBottomBarStyle(whiteBottomNavBarStyle);
                selectorStyle.setSelectMainStyle(whiteSelectMainStyle);
                break;
            // Num: blue title and status bars, with numbered check marks in both the list and the
            // preview through setSelectNumberStyle and setPreviewSelectNumberStyle.
            case Num:
                TitleBarStyle numTitleBarStyle = new TitleBarStyle();
                numTitleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_blue));

                BottomNavBarStyle numBottomNavBarStyle = new BottomNavBarStyle();
                numBottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
                numBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_blue));
                numBottomNavBarStyle.setBottomNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_white));
                numBottomNavBarStyle.setBottomSelectNumResources(R.drawable.ps_demo_blue_num_selected);
                numBottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
                numBottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));

                SelectMainStyle numSelectMainStyle = new SelectMainStyle();
                numSelectMainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_blue));
                numSelectMainStyle.setSelectNumberStyle(true);
                numSelectMainStyle.setPreviewSelectNumberStyle(true);
                numSelectMainStyle.setSelectBackground(R.drawable.ps_demo_blue_num_selector);
                numSelectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_white));
                numSelectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_preview_blue_num_selector);
                numSelectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
                numSelectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_blue));
                numSelectMainStyle.setSelectText(R.string.ps_completed);

                selectorStyle.setTitleBarStyle(numTitleBarStyle);
                selectorStyle.setBottomBarStyle(numBottomNavBarStyle);
                selectorStyle.setSelectMainStyle(numSelectMainStyle);
                break;
            case Wechat:
                // Wechat: no cancel button and the album title aligned left; the list background
                // is set to black further down.
                TitleBarStyle wechatTitleBarStyle = new TitleBarStyle();
                wechatTitleBarStyle.setHideCancelButton(true);
                wechatTitleBarStyle.setAlbumTitleRelativeLeft(true);
                wechatTitleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
                wechatTitleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
                wechatTitleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);

                BottomNavBarStyle wechatBottomNavBarStyle = new BottomNavBarStyle();
                wechatBottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_half_grey));
                wechatBottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
                wechatBottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
                // Text sizes such as 16 here and 14 below are plain numbers passed to the library.
                // The gallery item size (52) and the margin (6) go through DensityUtil.dip2px,
                // which converts dp to pixels for the screen density.
                wechatBottomNavBarStyle.setBottomPreviewNormalTextSize(16);
                wechatBottomNavBarStyle.setCompleteCountTips(false);
                wechatBottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
                wechatBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));

                SelectMainStyle wechatSelectMainStyle = new SelectMainStyle();
                wechatSelectMainStyle.setSelectNumberStyle(true);// 是否显示圆点选中效果
                wechatSelectMainStyle.setPreviewSelectNumberStyle(false);
                // The preview screen shows a strip of the picked items, and its background and
                // item size are set below.
                wechatSelectMainStyle.setPreviewDisplaySelectGallery(true);
                wechatSelectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
                wechatSelectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
                wechatSelectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
                wechatSelectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
                wechatSelectMainStyle.setSelectNormalText(R.string.ps_send);
                wechatSelectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
                wechatSelectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52));
                wechatSelectMainStyle.setPreviewSelectText(R.string.ps_select);
                wechatSelectMainStyle.setPreviewSelectTextSize(14);
                wechatSelectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
                wechatSelectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6));
                // The done button has two looks: ps_select_complete_normal_bg with ps_send in the
                // normal state, and ps_select_complete_bg with ps_send_num in the selected state.
                wechatSelectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
                wechatSelectMainStyle.setSelectText(R.string.ps_send_num);
                wechatSelectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));
                wechatSelectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_black));
                wechatSelectMainStyle.setCompleteSelectRelativeTop(true);
                wechatSelectMainStyle.setPreviewSelectRelativeBottom(true);
                wechatSelectMainStyle.setAdapterItemIncludeEdge(false);

                selectorStyle.setTitleBarStyle(wechatTitleBarStyle);
                selectorStyle.setBottomBarStyle(wechatBottomNavBarStyle);
                selectorStyle.setSelectMainStyle(wechatSelectMainStyle);
                break;
            // Default: no sub-style is set, so the library's own look stays.
            default:
                break;
        }
        return selectorStyle;
    }

    /**
     * Receives the picked file paths. The list is empty on cancel, and both outcomes are posted
     * through RxSchedulerUtils.runOnUiThread.
     */
    public interface OnPicSelectListener {
        void onSelected(ArrayList<String> picList);
    }
}
