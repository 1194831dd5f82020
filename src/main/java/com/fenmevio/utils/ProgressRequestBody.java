/*
 * Wraps another RequestBody and reports upload progress while OkHttp writes it. writeTo routes the
 * inner body's bytes through a counting sink. After each chunk, that sink calls the listener on
 * the writing thread with the bytes written so far and the total length.
 */
package com.fenmevio.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装请求体, 写出时报告上传进度
 */
public class ProgressRequestBody extends RequestBody {
    public interface ProgressListener {
        void onProgress(long hasWrittenLen, long totalLen);
    }

    private final RequestBody body;
    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total comes from the wrapped body and is -1 when that body cannot tell its length.
        final long total = contentLength();
        // A new counter is made on every writeTo call, so a retried request counts again from
        // zero.
        Sink counting = new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                listener.onProgress(written, total);
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        body.writeTo(buffered);
        // Flushing pushes the last buffered bytes through the counting sink; without it the final
        // report, where written equals total, would not be sent.
        buffered.flush();
    }
}
