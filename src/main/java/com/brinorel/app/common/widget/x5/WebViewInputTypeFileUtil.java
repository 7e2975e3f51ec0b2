/*
 * Bridges a web page's file input to Android pickers and capture apps, then hands the chosen URIs
 * back to the page. Both entry points store four things in fields: the page's callback, the
 * requested media type, the capture flag and the multi-select flag. They then ask for permissions,
 * and a grant builds and launches one intent. The host activity must forward its results to
 * onActivityResult, which answers whichever callback is pending and clears it. Capture intents
 * write to a cache file, and mUri keeps that file's URI between the launch and the result.
 */
package com.brinorel.app.common.widget.x5;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseActivity;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.util.PermissionUtils;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.brinorel.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WebViewInputTypeFileUtil {

    /**
     * Tags the launched intent, and onActivityResult ignores results that carry any other request
     * code.
     */
    private final static int REQUEST_CODE_FILE = 8042;

    /**
     * These are the MIME filters the helper understands, and each value also serves as the content
     * picker's type.
     */
    enum AcceptType {
        All("*/*"),
        Image("image/*"),
        Video("video/*"),
        Audio("audio/*");

        public final String mValue;

        AcceptType(String value) {
            mValue = value;
        }

        public static AcceptType findByValue(String value) {
            for (AcceptType e : AcceptType.values()) {
                if (e.mValue.equals(value)) {
                    return e;
                }
            }
            return All;
        }
    }

    private final BaseActivity mActivity;
    private AcceptType mAcceptType;
    /**
     * Set from the page's capture request; when true, openSystemPage launches a capture app
     * instead of a picker.
     */
    private boolean mHasCapture;
    private boolean mIsMulti;
    /**
     * Holds the destination of the most recent capture intent. onActivityResult reads it to decide
     * whether to return a captured file.
     */
    private Uri mUri;

    /**
     * Callback from the single-file openFileChooser path. Wherever both callbacks are tested, the
     * Uri[] one below is checked first.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    public WebViewInputTypeFileUtil(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Single-file entry point: any non-empty capture string turns capture on, and multi-select is
     * always off.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mUploadMessage = uploadMsg;
        mAcceptType = AcceptType.findByValue(acceptType);
        mHasCapture = !TextUtils.isEmpty(capture);
        mIsMulti = false;
        getPermission();
    }

    /**
     * Returns true to tell the WebView the chooser is handled. When the page gives no accept
     * types, it returns without storing the callback or asking for permissions, and only the first
     * accept type is used.
     */
    public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        String[] types = fileChooserParams.getAcceptTypes();
        if (types == null || types.length == 0) return true;

        mUploadCallbackAboveL = filePathCallback;
        mAcceptType = AcceptType.findByValue(fileChooserParams.getAcceptTypes()[0]);
        mHasCapture = fileChooserParams.isCaptureEnabled();
        mIsMulti = fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
        getPermission();
        return true;
    }

    private void getPermission() {
        String msg = null;
        String[] permissions;

        List<String> permissionList = new ArrayList<>();
        // Storage read permission is requested only below API 33. On newer versions an audio
        // input, for example, requests just RECORD_AUDIO.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // All asks for both camera and microphone, Image or Video asks for the camera, and Audio
        // asks for the microphone.
        if (mAcceptType == AcceptType.All) {
            permissionList.add(Manifest.permission.CAMERA);
            permissionList.add(Manifest.permission.RECORD_AUDIO);
            msg = mActivity.getString(R.string.txt_get_permission_dialog_content_storage_camera,
                    mActivity.getString(R.string.app_name));
        } else if (mAcceptType == AcceptType.Image || mAcceptType == AcceptType.Video) {
            permissionList.add(Manifest.permission.CAMERA);
            msg = mActivity.getString(R.string.txt_get_permission_dialog_content_storage_camera,
                    mActivity.getString(R.string.app_name));
        } else if (mAcceptType == AcceptType.Audio) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
            msg = mActivity.getString(R.string.txt_get_permission_dialog_content_audio,
                    mActivity.getString(R.string.app_name));
        }
        permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
        // On denial the pending callback is answered with null so the page's input is released. It
        // is then cleared so that a later result can't answer it a second time.
        PermissionUtils.showAskPermissionDialog(mActivity, msg, null, true, isGrant -> {
            if (isGrant) {
                openSystemPage();
            } else {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            }
        }, permissions);
    }

    private void openSystemPage() {
        Intent openIntent = null;
        // Without capture, a single select opens the content picker, and a multi select wraps that
        // picker in a system chooser whose extra entries are the matching capture apps. With
        // capture, both All and Image open the camera.
        if (!mHasCapture) {
            if (!mIsMulti) {
                openIntent = getFileChooserIntent();
            } else {
                openIntent = getMultiIntent();
                openIntent.putExtra(Intent.EXTRA_INTENT, getFileChooserIntent());
                if (mAcceptType == AcceptType.All) {
                    // Array elements are built left to right, so for All the video intent's URI
                    // overwrites the image one and mUri ends as the .mp4 file.
                    openIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{getImageIntent(), getVideoIntent(), getAudioIntent()});
                } else if (mAcceptType == AcceptType.Image) {
                    openIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{getImageIntent()});
                } else if (mAcceptType == AcceptType.Video) {
                    openIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{getVideoIntent()});
                } else if (mAcceptType == AcceptType.Audio) {
                    openIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{getAudioIntent()});
                }
            }
        } else {
            if (mAcceptType == AcceptType.Image || mAcceptType == AcceptType.All) {
                openIntent = getImageIntent();
            } else if (mAcceptType == AcceptType.Video) {
                openIntent = getVideoIntent();
            } else if (mAcceptType == AcceptType.Audio) {
                openIntent = getAudioIntent();
            }
        }
        mActivity.startActivityForResult(openIntent, REQUEST_CODE_FILE);
    }

    private Intent getFileChooserIntent() {
        Intent openIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
        openIntent.addCategory(Intent.CATEGORY_OPENABLE);
        openIntent.setType(mAcceptType.mValue);
        return openIntent;
    }

    private Intent getImageIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The assignment inside the call stores the output URI in mUri so that the result handler
        // can return it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.mUri = makeNewUri("jpg"));
        return intent;
    }

    private Intent getVideoIntent() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.mUri = makeNewUri("mp4"));
        return intent;
    }

    private Intent getAudioIntent() {
        // Sound recording gets no output URI, so it leaves mUri as it was.
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }

    private Intent getMultiIntent() {
        return new Intent(Intent.ACTION_CHOOSER);
    }

    /**
     * The host activity must call this from its own onActivityResult. Nothing happens unless a
     * callback is pending.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE) return;

        if (mUploadMessage == null && mUploadCallbackAboveL == null) return;

        // When a path resolves for mUri, that captured URI is returned in place of any data in the
        // result intent.
        String fileStr = ImageUtils.getPathFromUri(mActivity, mUri);

        if (mUploadCallbackAboveL != null) {
            if (fileStr != null) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{this.mUri});
                mUri = null;
            } else {
                Uri[] result = null;
                // Picker results are read only on RESULT_OK; a cancel or a missing intent gives
                // null.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // Multi-select returns its URIs as ClipData. When a data string is present as
                    // well, the single parsed URI replaces that list.
                    if (clipData != null) {
                        result = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            result[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        result = new Uri[]{Uri.parse(dataString)};
                    }
                }
                mUploadCallbackAboveL.onReceiveValue(result);
            }
            // Clearing the callback after every answer keeps a later result from invoking it
            // again.
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            if (fileStr != null) {
                mUploadMessage.onReceiveValue(this.mUri);
                mUri = null;
            } else {
                // The older callback takes only the single data URI, and it gets null on a cancel.
                Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
            }
            mUploadMessage = null;
        }
    }

    /**
     * Builds a FileProvider URI for a new file under the cache subdirectory WebView_tmp, named by
     * the current time in milliseconds, for example <millis>.mp4. It returns null if the directory
     * can't be created. The authority is the package name plus ".vallario.provider" and must match
     * a FileProvider declared for the app, otherwise getUriForFile throws.
     */
    private Uri makeNewUri(String extension) {
        File dir = new File(mActivity.getCacheDir(), "WebView_tmp");
        if (!dir.exists()) {
            if (!dir.mkdirs()) return null;
        }
        File newFile = new File(dir, System.currentTimeMillis() + "." + extension);
        return FileProvider.getUriForFile(mActivity, BaseApp.getInstance().getPackageName()
                + ".vallario.provider", newFile);
    }
}
