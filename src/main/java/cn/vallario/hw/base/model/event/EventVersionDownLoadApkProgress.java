/*
 * Carries a download percentage and its APK URL; the download service posts one per progress
 * change and one with 100 on completion.
 */
package cn.vallario.hw.base.model.event;

/**
 * 下载进度
 */
public class EventVersionDownLoadApkProgress {
    /**
     * apk的下载进度
     */
    public int progress;

    /**
     * 下载的地址
     */
    public String apkUrl;

    public EventVersionDownLoadApkProgress(int progress, String apkUrl) {
        this.progress = progress;
        this.apkUrl = apkUrl;
    }
}
