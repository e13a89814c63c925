/*
 * Turns bitmaps and web or file content into byte arrays for WeChat sharing. Bitmaps are encoded
 * as PNG, or as JPEG that is shrunk in quality steps. Content is read from an http(s) address or
 * from a local path.
 */
package com.ralvatra.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信分享用的图片数据
 */
public class WxUtil {

    //位图转成 png 字节
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after encoding; the bitmap cannot be drawn or encoded again afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    //位图转成不超过 maxKb 的 jpg 字节（微信缩略图限制 32K）
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxKb, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Quality drops by 10 on each pass and stops at 10, so the result can still be larger than
        // maxKb*1024 bytes. With maxKb 32 the limit is 32768 bytes, and at most nine more
        // encodings run (90 down to 10).
        while (output.size() > maxKb * 1024 && quality > 10) {
            // reset empties the buffer so each pass measures only its own encoding.
            output.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    //读取网络地址或本地文件的内容
    public static byte[] getHtmlByteArray(String url) {
        InputStream in = null;
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                in = conn.getInputStream();
            } else {
                in = new FileInputStream(new File(url));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            PemLog.pLog("WxUtil", "getHtmlByteArray: " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
