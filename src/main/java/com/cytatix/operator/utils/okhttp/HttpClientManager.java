package com.cytatix.operator.utils.okhttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * One shared OkHttp client for plain file downloads (apk, pdf, video). enqueueWithProgress reports
 * the bytes read so far while the caller's callback reads the body.
 */
public class HttpClientManager {

    /**
     * Told after each read of the body: the bytes read so far, the whole length (-1 if the server
     * does not say), and whether the body is used up.
     */
    public interface ProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }

    private static final HttpClientManager instance = new HttpClientManager();

    private final OkHttpClient client = new OkHttpClient();

    public static HttpClientManager getInstance() {
        return instance;
    }

    private HttpClientManager() {
    }

    public Call enqueue(String url, Callback callback) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(callback);
        return call;
    }

    /**
     * Runs the request on the calling thread; a failed request is thrown unchecked.
     */
    public Response executeSync(String url) {
        try {
            return client.newCall(new Request.Builder().url(url).build()).execute();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public Call enqueueWithProgress(String url, ProgressListener listener, Callback callback) {
        OkHttpClient progressClient = client.newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
                })
                .build();
        Call call = progressClient.newCall(new Request.Builder().url(url).build());
        call.enqueue(callback);
        return call;
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source source) {
            return new ForwardingSource(source) {
                private long total;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    total += read != -1 ? read : 0;
                    listener.update(total, body.contentLength(), read == -1);
                    return read;
                }
            };
        }
    }
}
