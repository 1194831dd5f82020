/*
 * Sends form, JSON, multipart and download requests through one shared OkHttp client and delivers
 * every outcome on the Android main thread. Each public method builds a RequestBody and sends it
 * asynchronously through post or enqueue. enqueue reads a successful body on OkHttp's worker
 * thread through a BodyReader, then posts the Runnable it returns, or the failure Runnable, to the
 * main-looper Handler. Requests can carry a tag, so cancelTag can drop one screen's calls without
 * touching the others. The singleton owns the client, so all requests share its dispatcher,
 * connection pool and timeouts.
 */
package com.fenmevio.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求; 所有回调都在主线程执行
 */
public class OkHttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    private static OkHttpUtils instance;
    private final OkHttpClient client;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so two threads calling this at the same moment cannot build two clients; later
     * calls return the same instance.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * 表单提交, params 可以为 null
     */
    public void okHttpPost(String url, Map<String, String> params, RequestCallBack callBack) {
        okHttpPost(null, url, params, callBack);
    }

    /**
     * 表单提交, 请求记下 tag (发出请求的页面), cancelTag(tag) 只取消它的请求
     */
    public void okHttpPost(Object tag, String url, Map<String, String> params, RequestCallBack callBack) {
        post(tag, url, formBody(params), callBack);
    }

    public void okHttpPostJson(String url, String json, RequestCallBack callBack) {
        okHttpPostJson(null, url, json, callBack);
    }

    public void okHttpPostJson(Object tag, String url, String json, RequestCallBack callBack) {
        post(tag, url, RequestBody.create(JSON, json), callBack);
    }

    /**
     * 取消 tag 发出的还在排队或进行中的请求, 其他页面的请求不受影响
     */
    public void cancelTag(Object tag) {
        // Copies the queued calls and then adds the running ones, so the loop walks a snapshot
        // while the dispatcher keeps changing its own lists.
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            // Compares by identity, not equals, so only the exact object passed as tag matches.
            if (call.request().tag() == tag) {
                call.cancel();
            }
        }
    }

    /**
     * 表单字段加多个文件
     */
    public void okHttpPostAndFile(String url, Map<String, String> params, List<String> filePaths, RequestCallBack callBack) {
        okHttpPostAndFile(url, params, null, filePaths, callBack);
    }

    /**
     * 表单字段加一个单独的文件 (file) 和多个文件 (files)
     */
    public void okHttpPostAndFile(String url, Map<String, String> params, String singleFilePath, List<String> filePaths, RequestCallBack callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field instead of being skipped.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (singleFilePath != null) {
            // The single file goes under part name "file" and each listed file under "files"; a
            // null path or a null list just leaves that part out.
            addFile(builder, "file", new File(singleFilePath));
        }
        if (filePaths != null) {
            for (String path : filePaths) {
                addFile(builder, "files", new File(path));
            }
        }
        post(null, url, builder.build(), callBack);
    }

    /**
     * 上传文件并报告进度
     */
    public void upload(String url, List<File> files, ProgressRequestBody.ProgressListener listener, RequestCallBack callBack) throws IOException {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            // Every file is checked before anything is sent, so one missing file aborts the whole
            // upload with the IOException thrown to the caller and no callback.
            if (!file.exists()) {
                throw new IOException("文件不存在: " + file);
            }
            addFile(builder, "files", file);
        }
        // ProgressRequestBody reports from the thread that writes the body, so each report is
        // re-posted to the main thread before it reaches the caller's listener.
        final ProgressRequestBody.ProgressListener mainListener = (written, total) ->
                handler.post(() -> listener.onProgress(written, total));
        post(null, url, new ProgressRequestBody(builder.build(), mainListener), callBack);
    }

    /**
     * GET 请求, 把响应内容读完后以流的形式交给回调
     */
    public void okHttpGetInputStream(String url, final RequestStreamCallBack callBack) {
        enqueue(new Request.Builder().url(url).build(), new BodyReader() {
            @Override
            public Runnable read(ResponseBody body) throws IOException {
                // The whole body is read into memory here because the body is closed once read
                // returns; the stream handed to the callback wraps that byte array.
                final InputStream is = new ByteArrayInputStream(body.bytes());
                return () -> callBack.onSuccess(is);
            }
        }, callBack::onFail);
    }

    /**
     * 下载新版本安装包到 file, 报告百分比进度
     */
    public void okHttpUpdateAPP(String url, Map<String, String> params, final File file, final RequestDownloadCallBack callBack) {
        // The update download is a POST of params as a form, not a GET.
        enqueue(new Request.Builder().url(url).post(formBody(params)).build(), new BodyReader() {
            @Override
            public Runnable read(ResponseBody body) throws IOException {
                File dir = file.getParentFile();
                // Creates missing parent folders so FileOutputStream can open the target file.
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                // contentLength is -1 when the server sends no length, and then progress stays 0
                // until success.
                long total = body.contentLength();
                long sum = 0;
                byte[] buf = new byte[8192];
                try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                        sum += len;
                        // Percent of bytes written so far: with 2,000,000 total and 500,000
                        // written this gives 500,000*100/2,000,000 = 25. The product is a long, so
                        // it does not overflow for large files. One progress message is posted per
                        // chunk read, and each chunk is at most 8192 bytes.
                        final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        handler.post(() -> callBack.onDownloading(progress));
                    }
                }
                // Returned only after the try block has closed both streams, so the file is
                // complete when onDownloadSuccess fires.
                return callBack::onDownloadSuccess;
            }
        }, callBack::onDownloadFailed);
    }

    private void post(Object tag, String url, RequestBody body, final RequestCallBack callBack) {
        enqueue(new Request.Builder().url(url).tag(tag).post(body).build(), new BodyReader() {
            @Override
            public Runnable read(ResponseBody body) throws IOException {
                // The text is read on the worker thread; only the finished string crosses to the
                // main thread.
                final String result = body.string();
                return () -> callBack.onSuccess(result);
            }
        }, callBack::onFail);
    }

    /**
     * 读取成功响应的内容 (在网络线程), 返回在主线程执行的回调
     */
    private interface BodyReader {
        Runnable read(ResponseBody body) throws IOException;
    }

    /**
     * 发出请求; 响应成功时交给 reader, 失败时在主线程执行 onFail; 已取消的请求(页面销毁时 cancelTag)不再回调
     */
    private void enqueue(Request request, final BodyReader reader, final Runnable onFail) {
        // These Callback methods run on OkHttp's worker threads, not on the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A call cancelled by cancelTag also ends here with an IOException; skipping it
                // keeps callbacks away from a screen that is gone.
                if (!call.isCanceled()) {
                    handler.post(onFail);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body right after reader.read, so a reader must
                // consume everything it needs before returning.
                try (ResponseBody body = response.body()) {
                    // Non-2xx responses go to onFail without the body being read. For 2xx the
                    // reader runs first, and the Runnable it returns is posted.
                    handler.post(response.isSuccessful() ? reader.read(body) : onFail);
                } catch (IOException e) {
                    // A read error partway through, such as a dropped connection, goes through the
                    // same failure path, including its cancellation check.
                    onFailure(call, e);
                }
            }
        });
    }

    private static RequestBody formBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder.build();
    }

    private static void addFile(MultipartBody.Builder builder, String name, File file) {
        // Each part is sent as application/octet-stream under the file's own name, whatever the
        // file's real type.
        builder.addFormDataPart(name, file.getName(), RequestBody.create(STREAM, file));
    }
}
