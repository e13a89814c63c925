/*
 * Prepares bitmaps for sharing and upload: it flattens transparency onto white, downsamples and
 * re-encodes a file as JPEG, and saves a share image under the SD card path. The last two write
 * through writeJpeg, which closes its stream even if compression throws.
 */
package com.ralvatra.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 把透明背景换成白色（微信缩略图等不支持透明，透明部分会变黑）
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        // A null input still yields a usable 1x1 white bitmap, so callers never get null back.
        if (bitmap == null) {
            Bitmap blank = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            blank.eraseColor(Color.WHITE);
            return blank;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return out;
    }

    /**
     * 压缩图片：长边超过 1280 时按比例缩小，再按 quality 存成 jpg，返回新文件的路径（失败时返回原路径）
     */
    public static String compressImage(String path, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the power-of-two sample until the longer side fits: a 5000 px side gives 5000,
        // 2500, then 1250 at sample 4. An unreadable file leaves the bounds at -1, so sample stays
        // 1 and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The output name depends only on the input file name, so compressing the same file again
        // overwrites the earlier result.
        File out = new File(System.getProperty("java.io.tmpdir"), "compress_" + new File(path).getName() + ".jpg");
        try {
            writeJpeg(bitmap, out, quality);
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
        return out.getPath();
    }

    //保存分享图片到 SD 卡
    public static File saveBitmapFile(Bitmap bitmap) {
        FileUtils.createDir(SDCardUtils.PATH + "/pem/share/");
        File file = new File(SDCardUtils.PATH + "/pem/share/", "share_" + System.currentTimeMillis() + ".jpg");
        try {
            writeJpeg(bitmap, file, 100);
        } catch (IOException e) {
            PemLog.pLog("BitmapUtils", "saveBitmapFile: " + e);
            // A failed write removes the partial file and returns null instead of a half-written
            // image.
            file.delete();
            return null;
        }
        return file;
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) throws IOException {
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }
}
