/*
 * Logs each HTTP exchange that passes through an OkHttp chain: the request before it proceeds, the
 * response after it returns. Each entry is built as one string, printed via PemLog and written to
 * a file by FileUtils. Bodies are included only for text-like media types as judged by isText, and
 * response bodies only when showResponse is set. Because reading a response body consumes it, the
 * response is rebuilt with a fresh body holding the same text. Exceptions while logging are caught
 * and logged with the URL, so a logging failure does not fail the call.
 */
package com.ralvatra.network;

import android.text.TextUtils;

import com.ralvatra.utils.FileUtils;
import com.ralvatra.utils.PemLog;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * des:网络请求日志打印类
 */
public class LogInterceptor implements Interceptor {

    /**
     * Default tag, used when the constructor receives a null or empty tag.
     */
    public static final String TAG = "OkHttpUtils";

    private String tag;
    /**
     * When true, text response bodies are read into the log; when false, only URL, code, protocol
     * and message are logged.
     */
    private boolean showResponse;

    public LogInterceptor(String tag, boolean showResponse) {
        String loggerTag = TAG;
        if (!TextUtils.isEmpty(tag)) {
            loggerTag = tag;
        }
        this.showResponse = showResponse;
        this.tag = loggerTag;
    }

    /**
     * Response bodies are never logged by an interceptor built with this constructor.
     */
    public LogInterceptor(String tag) {
        this(tag, false);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is logged before proceeding, and the caller receives whatever logForResponse
        // returns, which may carry a replacement body.
        Request request = chain.request();
        logForRequest(request);
        Response response = chain.proceed(request);
        return logForResponse(response);
    }

    private Response logForResponse(Response response) {
        try {
            //===>response log
            StringBuffer stringBuffer = new StringBuffer();
            // A response built from newBuilder shares the same body object, so reading
            // clone.body() consumes the original's body as well; this is why the response is
            // rebuilt below.
            Response.Builder builder = response.newBuilder();
            Response clone = builder.build();
            String decode = clone.message();
            if (!TextUtils.isEmpty(decode)) {
            }
            stringBuffer.append("========response'log start=======");
            stringBuffer.append("url : " + clone.request().url() + "  -->code : " + clone.code() + "  -->protocol : " + clone.protocol() + "  -->message : " + decode);
            if (showResponse) {
                ResponseBody body = clone.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        stringBuffer.append("  -->responseBody's contentType : " + mediaType.toString());
                        if (isText(mediaType)) {
                            // string() reads the whole body and closes it, so the body can be read
                            // only this once.
                            String resp = body.string();
                            stringBuffer.append("  -->responseBody's content : " + resp);
                            // Example: a 200 application/json reply is read to a string, logged,
                            // then wrapped in a new ResponseBody with the same media type so the
                            // caller can still read it.
                            body = ResponseBody.create(mediaType, resp);
                            // Only this branch replaces the response; a non-text body, or one with
                            // no content type, is passed on unread.
                            response = response.newBuilder().body(body).build();
                        } else {
                            stringBuffer.append("  -->responseBody's content :  maybe [file part] , too large too print , ignored!");
                        }
                    } else {
                        stringBuffer.append("  -->responseBody's contentType is null  ");
                    }
                } else {
                    stringBuffer.append("  -->responseBody's body is null ");
                }
            }
            stringBuffer.append(" ========response'log end=======");
            //===>response log
            PemLog.pHttpLog(tag, stringBuffer.toString());
            FileUtils.writeHttpLogToSdcard(stringBuffer.toString());// 写入日志到应用私有目录
        } catch (Exception e) {
            // The error entry carries only the URL and the exception message.
            Response.Builder builder = response.newBuilder();
            Response clone = builder.build();
            PemLog.pHttpLog(tag, " url：" + clone.request().url() + " Exception：" + e.getMessage());
            FileUtils.writeHttpLogToSdcard(" url：" + clone.request().url() + " Exception：" + e.getMessage());// 写入日志到应用私有目录
        }
        return response;
    }

    private void logForRequest(Request request) {
        try {
            String url = request.url().toString();
            Headers headers = request.headers();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("========request'log start=======");
            stringBuffer.append(" url : " + url + "  -->method : " + request.method());
            // Headers are appended only when at least one is present.
            if (headers != null && headers.size() > 0) {
                stringBuffer.append("  -->headers : " + headers.toString());
            }
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    stringBuffer.append("  -->requestBody's contentType : " + mediaType.toString());
                    // Text bodies are copied out through bodyToString; other types, such as
                    // multipart, are only noted and never read.
                    if (isText(mediaType)) {
                        stringBuffer.append("  -->requestBody's content : " + bodyToString(request));
                    } else {
                        stringBuffer.append("  -->requestBody's content :  maybe [file part] , too large too print , ignored!");
                    }
                }
            }
            stringBuffer.append(" ========request'log end=======");
            PemLog.pHttpLog(tag, stringBuffer.toString());
            FileUtils.writeHttpLogToSdcard(stringBuffer.toString());// 写入日志到应用私有目录
        } catch (Exception e) {
            String url = request.url().toString();
            PemLog.pHttpLog(tag, " url：" + url + " Exception：" + e.getMessage());
            FileUtils.writeHttpLogToSdcard(" url：" + url + " Exception：" + e.getMessage());// 写入日志到应用私有目录
        }
    }

    /**
     * A type counts as text when its main type is text, or when its subtype is exactly json, xml,
     * html or webviewhtml. Example: application/json is text, image/png is not, and
     * application/vnd.api+json is not because its subtype is not exactly json.
     */
    private boolean isText(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json") ||
                    mediaType.subtype().equals("xml") ||
                    mediaType.subtype().equals("html") ||
                    mediaType.subtype().equals("webviewhtml")
                    )
                return true;
        }
        return false;
    }

    private String bodyToString(final Request request) {
        try {
            // Writing the body into an in-memory okio Buffer and reading it back as UTF-8 gives
            // its text without sending anything; an IOException yields a fixed placeholder line
            // instead.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "something error when show requestBody.";
        }
    }
}
