/*
 * Stand-in for okhttputils (com.zhy.http.okhttp, 2.6.x API), written from this app's calls:
 * a built request that runs asynchronously with a Callback (results on the main thread) or
 * synchronously with execute(), with an optional per-call connect timeout.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final Callback NO_CALLBACK = new Callback() {
        @Override
        public Object parseNetworkResponse(Response response, int id) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };

    private final OkHttpRequestBuilder builder;
    private final int id;
    private long connTimeOut;

    public RequestCall(OkHttpRequestBuilder builder) {
        this.builder = builder;
        // The id is always 0 in this stub; okhttputils hands the callbacks the id set on the
        // builder.
        this.id = 0;
    }

    /** Connect timeout in milliseconds for this call only. */
    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    private Call buildCall(Request request) {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0) {
            client = client.newBuilder().connectTimeout(connTimeOut, TimeUnit.MILLISECONDS).build();
        }
        return client.newCall(request);
    }

    /** Runs the request on the calling thread. */
    public Response execute() throws IOException {
        Request request;
        try {
            request = builder.buildRequest();
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
        return buildCall(request).execute();
    }

    /**
     * Runs the request on okhttp's threads: onBefore on the main thread, parseNetworkResponse on
     * the worker thread, then onResponse or onError and finally onAfter on the main thread.
     * A response outside 200..299 is an error.
     */
    @SuppressWarnings("unchecked")
    public void execute(Callback callback) {
        final Callback cb = callback != null ? callback : NO_CALLBACK;
        final Handler main = OkHttpUtils.getInstance().getDelivery();
        final Request request;
        final Call call;
        try {
            request = builder.buildRequest();
            call = buildCall(request);
        } catch (final RuntimeException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(null, e, id);
                    cb.onAfter(id);
                }
            });
            return;
        }
        // okhttputils calls onBefore directly on the calling thread; this stub moves it to the
        // main thread when execute is called from another thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cb.onBefore(request, id);
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    cb.onBefore(request, id);
                }
            });
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(main, cb, c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        deliverError(main, cb, c, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(main, cb, c, new IOException("request failed, response code: " + response.code()));
                        return;
                    }
                    final Object result = cb.parseNetworkResponse(response, id);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResponse(result, id);
                            cb.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    deliverError(main, cb, c, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void deliverError(Handler main, final Callback cb, final Call call, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                cb.onError(call, e, id);
                cb.onAfter(id);
            }
        });
    }
}
