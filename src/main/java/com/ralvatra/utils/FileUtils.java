/*
 * File helpers: directory creation, recursive deletion, extension lookup, opening a file with a
 * matching app, and appending HTTP request logs to one file per day. BitmapUtils.saveBitmapFile
 * also calls createDir. writeHttpLogToSdcard drops the entry when the directory can't be made.
 */
package com.ralvatra.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.ralvatra.PemApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    private static final String HTTP_LOG_DIR = "/pem/log/";

    //目录不存在时创建，目录存在（或创建成功）返回 true
    public static boolean createDir(String path) {
        File dir = new File(path);
        // False when the path exists as a regular file, since it is not a directory and mkdirs
        // fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    //删除文件或整个目录
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles is null for a plain file, so only directories recurse. Children are deleted
        // first, because a non-empty directory can't be removed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    //不带点的大写后缀名，例如 a.pdf -> PDF，没有后缀时为空串
    public static String getFileSuffixNameNoEx(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // No dot, or a trailing dot, gives "", so both "a." and "a" yield an empty suffix.
        if (dot < 0 || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot + 1).toUpperCase(Locale.ROOT);
    }

    //用系统里能打开该类型的应用打开文件
    public static void openFile(Context context, File file) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileSuffixNameNoEx(file.getName()).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), mime == null ? "*/*" : mime);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toast(context, "没有可以打开该文件的应用");
        }
    }

    //网络请求日志追加写入应用私有目录（其他应用读不到）
    public static void writeHttpLogToSdcard(String log) {
        String logDir = PemApplication.getInstance().getFilesDir() + HTTP_LOG_DIR;
        if (!createDir(logDir)) {
            return;
        }
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        FileWriter writer = null;
        try {
            // Append mode adds to the day's file, so all entries from one date land in
            // http-yyyy-MM-dd.log.
            writer = new FileWriter(new File(logDir, "http-" + day + ".log"), true);
            writer.write(log);
            writer.write("\n");
        } catch (IOException e) {
            PemLog.pLog("FileUtils", "writeHttpLogToSdcard: " + e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
