package cn.vallario.hw.base.model.event;

/**
 * 下载失败
 */
public class EventVersionDownloadApkFail {
}
