/*
 * Uploads a list of local files one after another to the upload host and collects their remote
 * URLs. startUpload resets state, then POSTs app/welcome/upyun-file with the target path to get a
 * policy and signature. On success, uploadFile(0) starts a chain in which each successful upload
 * stores its URL and calls uploadFile with the next index. The chain ends with onSuccess when the
 * index reaches the list size, stops at the first failure, or stops at the next check after
 * cancel. Progress lives in instance fields, so starting a new batch on the same instance
 * overwrites the running one's state.
 */
package cn.vallario.hw.base.util.network;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.R;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskUploadFiles {
    /**
     * Callbacks arrive on the main thread, since RxHttpUtils.post and uploadSingleFile deliver
     * there; onSingleSuccess gets the total count and the 0-based index of the file just uploaded.
     */
    public interface OnUploadFilesListener {
        void onGetUpyunSecretSuccess(String policy, String signature);

        void onGetUpyunSecretFail();

        void onSingleSuccess(int total, int current, String url);

        void onUploadFileError(String message);

        void onSuccess(List<String> remoteUrls);

        void onCancelSuccess();
    }

    private OnUploadFilesListener mOnUploadFilesListener;

    private List<String> mFilePaths;
    /**
     * Remote URLs in upload order; after a failure it keeps only those already uploaded.
     */
    private List<String> mFileUrls;
    private String mUpyunPath;

    /**
     * Returned by the secret request and sent with every file of the batch.
     */
    private String mUpyunPolicy;
    private String mUpyunSignature;
    /**
     * Set by cancel; cleared and turned into onCancelSuccess only at uploadFile's entry check or
     * in an upload's onResponse, and reset by startUpload.
     */
    private boolean mIsCanceling;

    public void startUpload(List<String> filePaths, String upyunPath, OnUploadFilesListener listener) {
        mFilePaths = filePaths;
        mUpyunPath = upyunPath;
        mOnUploadFilesListener = listener;
        // Discards a cancel left over from an earlier batch.
        mIsCanceling = false;
        mFileUrls = new ArrayList<>();
        getUpyunSecret();
    }

    /**
     * Wraps the single path in a list and runs the same flow.
     */
    public void startUpload(String file, String upyunPath, OnUploadFilesListener listener) {
        List<String> filePaths = new ArrayList<>();
        filePaths.add(file);
        startUpload(filePaths, upyunPath, listener);
    }

    /**
     * A missing policy or signature makes onSuccess throw JSONException, which RxHttpUtils turns
     * into onError, so the listener gets onGetUpyunSecretFail.
     */
    private void getUpyunSecret() {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("path", mUpyunPath);
        RxHttpUtils.post("app/welcome/upyun-file", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String message) throws JSONException {
                mUpyunPolicy = data.data.getString("policy");
                mUpyunSignature = data.data.getString("signature");
                if (mOnUploadFilesListener != null)
                    mOnUploadFilesListener.onGetUpyunSecretSuccess(mUpyunPolicy, mUpyunSignature);
                // Uploads begin only after the secret is stored, because each one sends it.
                uploadFile(0);
            }

            @Override
            public void onError(int errorCode, String message) {
                if (mOnUploadFilesListener != null) mOnUploadFilesListener.onGetUpyunSecretFail();
            }
        });
    }

    private void uploadFile(int currentIndex) {
        // Checked before each file, so a cancel during the secret request or between files stops
        // the chain before anything more is sent.
        if (mIsCanceling) {
            mIsCanceling = false;
            if (mOnUploadFilesListener != null) {
                mOnUploadFilesListener.onCancelSuccess();
            }
            return;
        }
        // An index equal to the size means every file succeeded. With 3 paths, calls 0, 1 and 2
        // upload and call 3 reports onSuccess with 3 URLs; an empty list reports onSuccess with
        // none as soon as the secret arrives.
        if (currentIndex == mFilePaths.size()) {
            if (mOnUploadFilesListener != null) mOnUploadFilesListener.onSuccess(mFileUrls);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("policy", mUpyunPolicy);
        params.put("signature", mUpyunSignature);
        // Sends the path FileUtils.getSmallFile returns for the original file; the destination is
        // the upload_host string resource.
        RxHttpUtils.uploadSingleFile(FileUtils.getSmallFile(mFilePaths.get(currentIndex)), params, BaseApp.getInstance().getString(R.string.upload_host), new RxHttpUtils.OnFileUploadCallback() {
            @Override
            public void onResponse(String body) {
                // A cancel issued while this file was in flight discards its result, even on
                // success, so its URL is not added.
                if (mIsCanceling) {
                    mIsCanceling = false;
                    if (mOnUploadFilesListener != null) {
                        mOnUploadFilesListener.onCancelSuccess();
                    }
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.getInt("code");
                    // 200 is the success code inside the JSON body. The stored URL is
                    // upload_file_host followed by the returned url value.
                    if (code == 200) {
                        String remoteUrl = BaseApp.getInstance().getString(R.string.upload_file_host) + jsonObject.getString("url");
                        if (mOnUploadFilesListener != null)
                            mOnUploadFilesListener.onSingleSuccess(mFilePaths.size(), currentIndex, remoteUrl);
                        mFileUrls.add(remoteUrl);
                        // The next file starts only from this callback, so files go strictly one
                        // at a time and in list order.
                        uploadFile(currentIndex + 1);
                    } else {
                        // Any other code stops the chain; the remaining files are not uploaded.
                        if (mOnUploadFilesListener != null)
                            mOnUploadFilesListener.onUploadFileError(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    if (mOnUploadFilesListener != null) {
                        mOnUploadFilesListener.onUploadFileError("Parse file fail");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(IOException e) {
                e.printStackTrace();
                // A network failure also stops the chain.
                if (mOnUploadFilesListener != null)
                    mOnUploadFilesListener.onUploadFileError(e.getMessage());
            }
        });
    }

    public void cancel() {
        // Takes effect only at the next check; a request already sent is not aborted, and if the
        // chain has already ended no callback follows.
        mIsCanceling = true;
    }
}
