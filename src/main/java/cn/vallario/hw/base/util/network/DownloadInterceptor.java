/*
 * OkHttp interceptor that swaps each response body for DownloadResponseBody, which wraps the
 * original source in a ForwardingSource that counts bytes as the consumer reads them. Progress
 * reaches RxHttpUtils.DownloadListener only through those reads, so nothing is reported until
 * someone consumes the body. The wrapper passes content type and length straight through from the
 * original body.
 */
package cn.vallario.hw.base.util.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Description: 下载进度拦截器（作为 network interceptor 使用）：把响应体换成边读边回调进度的响应体。
 * 进度在读取数据的线程（下载所在的 IO 线程）回调
 */
public class DownloadInterceptor implements Interceptor {
    private final RxHttpUtils.DownloadListener mListener;

    public DownloadInterceptor(RxHttpUtils.DownloadListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // The request goes on unchanged; only the response is wrapped.
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // A response with no body has nothing to count, so it is returned as is.
        if (body == null) {
            return response;
        }
        // newBuilder keeps the status code and headers and swaps only the body.
        return response.newBuilder()
                .body(new DownloadResponseBody(body, mListener))
                .build();
    }

    /**
     * 读取时统计已读字节数，百分比变化时回调 onProgress(百分比, 总长度)。
     * 服务器没有给出长度（-1）时无法计算百分比，不回调
     */
    private static class DownloadResponseBody extends ResponseBody {
        private final ResponseBody mBody;
        private final RxHttpUtils.DownloadListener mListener;
        /**
         * Cached so that repeated source() calls share one buffered stream and one byte counter.
         */
        private BufferedSource mSource;

        DownloadResponseBody(ResponseBody body, RxHttpUtils.DownloadListener listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @NonNull
        @Override
        public BufferedSource source() {
            if (mSource == null) {
                // The buffer reads through the counting source, so progress follows what the
                // buffer fetches, which can be ahead of what the caller has consumed.
                mSource = Okio.buffer(progressSource(mBody.source()));
            }
            return mSource;
        }

        private Source progressSource(Source source) {
            return new ForwardingSource(source) {
                private long mTotalRead = 0;
                // Starting at -1 means the first computed percent, even 0, is reported.
                private int mLastPercent = -1;

                @Override
                public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // -1 marks the end of the stream and is not added to the total.
                    if (bytesRead != -1) {
                        mTotalRead += bytesRead;
                    }
                    long length = contentLength();
                    if (mListener != null && length > 0) {
                        // Example: 512 KB read of 2 MB reports 25; the same percent is reported once.
                        int percent = (int) (mTotalRead * 100 / length);
                        if (percent != mLastPercent) {
                            mLastPercent = percent;
                            // Runs on the reading thread; a listener that touches views must
                            // switch to the main thread itself.
                            mListener.onProgress(percent, length);
                        }
                    }
                    return bytesRead;
                }
            };
        }
    }
}
