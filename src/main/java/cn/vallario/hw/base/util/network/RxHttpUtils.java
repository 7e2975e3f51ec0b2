/*
 * Sends the app's API requests through Retrofit and OkHttp and hands parsed replies to listeners.
 * A lazily created single instance holds a Retrofit built from BaseApp's base URL. Its client
 * resolves through IPV6DNS, rewrites User-Agent and uses a 15-second read timeout, and
 * switchBaseUrl rebuilds it. The GET, form POST and multipart upload helpers read each body as a
 * string on an IO thread and parse it with ItemResponseBase.parse. They call onSuccess when cn is
 * 0, onError with cn otherwise, and onError(0, null) for any failure in the chain. Downloads and
 * uploadSingleFile build separate clients.
 */
package cn.vallario.hw.base.util.network;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.model.ItemResponseBase;
import cn.vallario.hw.base.util.VersionUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class RxHttpUtils {
    /**
     * Created on the first getInstance call and afterwards rebuilt in place by switchBaseUrl,
     * never replaced.
     */
    private static RxHttpUtils sInstance;

    /**
     * Replaced by reset; each request method creates its ApiService from whichever Retrofit is
     * current at call time, so requests already subscribed keep the old one.
     */
    private Retrofit mRetrofit;

    private RxHttpUtils() {
        reset();
    }

    /**
     * The constructor calls reset, so the first request pays for building the client and Retrofit.
     */
    private static RxHttpUtils getInstance() {
        if (sInstance == null) sInstance = new RxHttpUtils();
        return sInstance;
    }

    /**
     * Before any request there is nothing to rebuild, because the first getInstance reads the
     * current base URL anyway; otherwise reset swaps in a new Retrofit for later calls.
     */
    public static void switchBaseUrl() {
        if (sInstance != null) sInstance.reset();
    }

    //---------------------------------Post请求---------------------------------

    public static Disposable postNonstandardApi(String path, HashMap<String, Object> params, OnResponseListener listener) {
        // Identical to the three-argument post: success lines are logged and callbacks run on the
        // main thread.
        return getInstance().postData(path, params, listener, true, true);
    }

    public static Disposable post(String path, HashMap<String, Object> params, boolean printLog, OnResponseListener listener) {
        // printLog only controls the success-path Logger.d line; the error consumer logs with
        // Logger.e regardless.
        return getInstance().postData(path, params, listener, printLog, true);
    }

    public static Disposable post(String path, HashMap<String, Object> params, OnResponseListener listener) {
        return getInstance().postData(path, params, listener, true, true);
    }

    public static Disposable postOnIOThread(String path, HashMap<String, Object> params, OnResponseListener listener) {
        // Same as post, but listener callbacks run on an IO thread, so they must not touch views
        // directly.
        return getInstance().postData(path, params, listener, true, false);
    }

    public static Disposable getOnIOThread(String path, HashMap<String, Object> params, boolean onMainThread, OnResponseListener listener) {
        // Passes false for the delivery thread, so callbacks run on an IO thread.
        return getInstance().getData(path, params, listener, false);
    }

    public static Disposable get(String path, HashMap<String, Object> params, boolean onMainThread, OnResponseListener listener) {
        // onMainThread picks the callback thread: the Android main thread when true, an IO thread
        // when false.
        return getInstance().getData(path, params, listener, onMainThread);
    }

    //---------------------------------Params---------------------------------

    public static HashMap<String, Object> getBaseParams() {
        // Builds a new map on each call, so callers such as TaskUploadFiles can add their own
        // keys. It carries the OS SDK level, device brand and model, and the app's version code
        // and name from VersionUtils.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sys_p", "a");
        map.put("sys_v", Build.VERSION.SDK_INT);
        map.put("sys_b", Build.BRAND);
        map.put("sys_m", Build.MODEL);
        map.put("cli_v", VersionUtils.getVersionCode(BaseApp.getInstance()));
        map.put("cli_v_name", VersionUtils.getVersionName(BaseApp.getInstance()));
        return map;
    }

    //---------------------------------Private---------------------------------

    private void reset() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // IPV6DNS orders resolved addresses IPv4-first for every request made through this client.
        httpClientBuilder.dns(new IPV6DNS());
        OkHttpClient httpClient = httpClientBuilder.addInterceptor(chain -> {
            Request request = chain.request();
            // removeHeader before addHeader leaves exactly one User-Agent: the WebView default
            // string followed by " exampleapp/" and the numeric version code. Because this runs as
            // an application interceptor, OkHttp does not add its own default User-Agent
            // afterwards.
            request = request.newBuilder().removeHeader("User-Agent")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(BaseApp.getInstance()) + " exampleapp/" + VersionUtils.getVersionCode(BaseApp.getInstance()))
                    .build();
            return chain.proceed(request);
        }).readTimeout(15, TimeUnit.SECONDS)
                .build();
        // Retrofit requires a base URL even though every ApiService call passes @Url; relative
        // paths resolve against it, and absolute URLs replace it.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BaseApp.getInstance().baseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(httpClient)
                .build();
    }

    @SuppressLint("CheckResult")
    private Disposable postData(String path, HashMap<String, Object> params, OnResponseListener listener, boolean printLog, boolean onMainThread) {
        // A null map is swapped for BaseApp.getHttpParams(); a caller's map is sent exactly as
        // given.
        if (params == null) {
            params = BaseApp.getHttpParams();
        }
        // Effectively final copy so the lambdas below can capture whichever map was chosen.
        HashMap<String, Object> finalParams = params;
        // The call executes and ResponseBody.string() reads and closes the body on the IO
        // scheduler from subscribeOn; only then does observeOn move the string to the delivery
        // thread.
        return mRetrofit.create(ApiService.class).post(path, finalParams)
                .map(ResponseBody::string)
                .compose(t -> t
                        .subscribeOn(Schedulers.io())
                        .observeOn(onMainThread ? AndroidSchedulers.mainThread() : Schedulers.io())
                )
                .subscribe(response -> {
                            if (printLog) {
                                Logger.d("url:" + path + "\nparams:" + finalParams + "\ndata:" + response);
                            }
                            // Without a listener the reply is only logged: it is not parsed and
                            // ResponseHandler is not called.
                            if (listener == null) return;
                            // If parse or a listener callback throws (onSuccess may throw
                            // JSONException), RxJava disposes the stream and passes the throwable
                            // to the error consumer, so the listener then also gets onError(0,
                            // null).
                            ItemResponseBase data = ItemResponseBase.parse(response);
                            // cn 0 means success; any other value is passed through, e.g. cn 3
                            // gives onError(3, data.message).
                            if (data.cn == 0) {
                                listener.onSuccess(data, data.message);
                            } else {
                                listener.onError(data.cn, data.message);
                            }
                            // Reached after either listener branch, so it sees both success and
                            // server-error replies.
                            ResponseHandler.handleResponse(data);
                        },
                        e -> {
                            Logger.e("url:" + path + "\nparams:" + finalParams + "\nerror:" + e.getMessage());
                            // Network errors, non-2xx statuses (Retrofit raises them as errors for
                            // a ResponseBody result) and exceptions thrown while handling a reply
                            // all arrive here as code 0 with a null message.
                            if (listener != null) listener.onError(0, null);
                        }
                );
    }

    @SuppressLint("CheckResult")
    private Disposable getData(String path, HashMap<String, Object> params, OnResponseListener listener, boolean onMainThread) {
        // Unlike postData there is no printLog switch and no ResponseHandler call; a null map is
        // replaced inline, and the log lines show params as the caller passed it.
        return mRetrofit.create(ApiService.class).get(path, params == null ? BaseApp.getHttpParams() : params)
                .map(ResponseBody::string)
                .compose(t -> t
                        .subscribeOn(Schedulers.io())
                        .observeOn(onMainThread ? AndroidSchedulers.mainThread() : Schedulers.io())
                )
                .subscribe(response -> {
                            Logger.d("url:" + path + "\nparams:" + params + "\ndata:" + response);
                            if (listener == null) return;
                            ItemResponseBase data = ItemResponseBase.parse(response);
                            if (data.cn == 0) {
                                listener.onSuccess(data, data.message);
                            } else {
                                listener.onError(data.cn, data.message);
                            }
                        },
                        e -> {
                            Logger.d("url:" + path + "\nerror:" + e.getMessage());
                            e.printStackTrace();
                            if (listener != null) listener.onError(0, null);
                        }
                );
    }

    /**
     * Callbacks run on the thread chosen by the request method; onError's code is the server cn,
     * or 0 for failures in the request chain.
     */
    public interface OnResponseListener {
        /**
         * Declares JSONException so implementations can read fields from data without catching; a
         * thrown one ends in onError(0, null).
         */
        void onSuccess(ItemResponseBase data, String message) throws JSONException;

        void onError(int errorCode, String message);
    }

    //---------------------------------下载---------------------------------

    public static Disposable downloadFile(String url, File folder, String fileName, DownloadListener downloadListener) {
        // Uses its own client without IPV6DNS, the User-Agent interceptor or the 15-second read
        // timeout, and passes the listener to a DownloadInterceptor installed as a network
        // interceptor.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new DownloadInterceptor(downloadListener))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseApp.getInstance().baseUrl())
                .client(httpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        // FileOutputStream replaces any existing file with this name and throws if folder does not
        // exist; that error reaches onFail.
        File file = new File(folder, fileName);
        // @Streaming keeps the body unbuffered, so doOnNext copies it straight to disk. Every
        // callback here, including onDone after completion and onFail on any error, runs on an IO
        // thread.
        return retrofit.create(ApiService.class).downloadFile(url)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .doOnNext(responseBody -> {
                    InputStream is = null;
                    // The copy moves up to 1 MiB per read; len is the count actually read, so the
                    // last partial chunk is written exactly.
                    byte[] buf = new byte[1024 * 1024];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        is = responseBody.byteStream();
                        fos = new FileOutputStream(file);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                    } finally {
                        // Both streams are closed whether or not the copy succeeded; an
                        // IOException from the copy still propagates to onFail.
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    }
                })
                .subscribe(s -> {
                }, throwable -> downloadListener.onFail(throwable), () -> downloadListener.onDone(file));
    }

    /**
     * Each method returns the raw body for the caller to parse: get sends params as a query
     * string, post as form-urlencoded fields, uploadFile as a multipart form, and downloadFile
     * streams the body.
     */
    public interface ApiService {
        @GET
        Observable<ResponseBody> get(@Url String path, @QueryMap() HashMap<String, Object> params);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> post(@Url String path, @FieldMap() HashMap<String, Object> params);

        @Multipart
        @POST
        Observable<ResponseBody> uploadFile(@Url String path, @Part MultipartBody.Part file, @PartMap HashMap<String, RequestBody> params);

        @GET
        @Streaming
        Observable<ResponseBody> downloadFile(@Url String path);
    }

    /**
     * onDone receives the written file only after the copy finished and the streams were closed.
     */
    public interface DownloadListener {
        void onProgress(int percent, long contentLength);

        void onFail(Throwable throwable);

        void onDone(File file);
    }

    //---------------------------------上传---------------------------------

    public interface OnFileUploadCallback {
        /**
         * Both callbacks arrive on the main thread through the Handler in uploadSingleFile.
         */
        void onFailure(IOException e);

        /**
         * body is the raw response text, whatever the HTTP status.
         */
        void onResponse(String body);
    }

    /**
     * Bypasses Retrofit and the shared client. A new plain OkHttpClient sends a multipart form
     * whose part named file carries the raw bytes as octet-stream, followed by params as text
     * fields.
     */
    public static void uploadSingleFile(String filePath, Map<String, Object> params, String url, OnFileUploadCallback callBack) {
        File file = new File(filePath);
        MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
        RequestBody requestBody = RequestBody.create(file, MEDIA_TYPE_OCTET_STREAM);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"file\"; filename=\"" + file.getName() + "\""), requestBody);
        // Each value is passed through String.valueOf, so a null value is sent as the text "null".
        if (params != null) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, String.valueOf(params.get(key)));
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();

        // OkHttp runs Callback on its own background thread; posting through this Handler moves
        // every user callback to the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    Logger.d("url:" + url + "\nparams:" + params + "\nerror:" + e.getMessage());
                    callBack.onFailure(e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read here on the OkHttp thread and only the resulting string
                    // goes to the main thread. The status code is not checked, so any reply body
                    // reaches onResponse.
                    String result = response.body().string();
                    mainHandler.post(() -> {
                        Logger.d("url:" + url + "\nparams:" + params + "\ndata:" + result);
                        callBack.onResponse(result);
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure while reading the body is reported through onFailure, the same
                    // path as a network failure.
                    mainHandler.post(() -> callBack.onFailure(e));
                }
            }
        });
    }

    /**
     * Upload through the shared Retrofit client; replies are parsed into ItemResponseBase and
     * delivered on the main thread with the same cn rules as post.
     */
    public static Disposable uploadFile(String url, String filePath, HashMap<String, Object> params, OnResponseListener listener) {
        return getInstance().upload(url, filePath, params, listener);
    }

    @SuppressLint("CheckResult")
    private Disposable upload(String path, String filePath, HashMap<String, Object> params, OnResponseListener listener) {
        File file = new File(filePath);
        MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
        RequestBody requestBody = RequestBody.create(file, MEDIA_TYPE_OCTET_STREAM);
        // Sends the file as form part "file", with the file's own name as filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        if (params == null) {
            params = BaseApp.getHttpParams();
        }
        HashMap<String, Object> finalParams = params;
        // parseUploadParams turns each parameter into its own text/plain part beside the file.
        return mRetrofit.create(ApiService.class).uploadFile(path, part, parseUploadParams(params))
                .map(ResponseBody::string)
                .compose(t -> t
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                )
                .subscribe(response -> {
                            Logger.d("url:" + path + "\nparams:" + finalParams + "\ndata:" + response);
                            if (listener == null) return;
                            ItemResponseBase data = ItemResponseBase.parse(response);
                            if (data.cn == 0) {
                                listener.onSuccess(data, data.message);
                            } else {
                                listener.onError(data.cn, data.message);
                            }
                            // As in postData, this runs only when a listener exists and the reply
                            // was parsed.
                            ResponseHandler.handleResponse(data);
                        },
                        e -> {
                            Logger.d("url:" + path + "\nparams:" + finalParams + "\nerror:" + e.getMessage());
                            if (listener != null) listener.onError(0, null);
                        }
                );
    }

    /**
     * params must be non-null, since keySet is called on it. Each value becomes
     * String.valueOf(value), e.g. 42 becomes a text/plain part "42".
     */
    public static HashMap<String, RequestBody> parseUploadParams(HashMap<String, Object> params) {
        HashMap<String, RequestBody> map = new HashMap<>();
        for (String key : params.keySet()) {
            map.put(key, RequestBody.create(MediaType.parse("text/plain"), String.valueOf(params.get(key))));
        }
        return map;
    }
}
