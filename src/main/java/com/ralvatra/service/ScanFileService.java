/*
 * Each start either joins a scan that is already running or begins one on a new thread. The thread
 * walks external storage, keeps non-empty, non-hidden files whose suffix is in DOC_SUFFIXES, sorts
 * them newest first and swaps them into the shared static list. scannedFiles also serves as the
 * lock for itself, scanning and lastStartId, so getFiles never sees a half-filled list.
 */
package com.ralvatra.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.ralvatra.events.ScanFileEvent;
import com.ralvatra.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 在后台扫描存储卡上的文档 (PDF、Word、Excel、PPT 等)，开始时发 ScanFileEvent(TypeScanning)，
 * 结束时发 ScanFileEvent(TypeScanned)。扫描结果用 getFiles(后缀) 读取，
 * 例如文件列表页下拉刷新时按自己的 BeanFileFilter.filters 读取。
 */
public class ScanFileService extends Service {

    /** 要找的文档后缀 (大写)，和选择文件页的分类一致 */
    private static final Set<String> DOC_SUFFIXES = new HashSet<>(Arrays.asList(
            "PDF", "DOC", "DOCX", "XLS", "XLSX", "PPT", "PPTX", "WPS", "PAGES", "KEY", "NUMBERS"));
    /**
     * scan is called with depths 0 through 8, so files up to nine levels below the storage root
     * are found and deeper folders are not entered.
     */
    private static final int MAX_DEPTH = 8;

    /**
     * Static, so results outlive the service instance and getFiles can read them without binding.
     */
    private static final List<File> scannedFiles = new ArrayList<>();
    private static boolean scanning = false;
    /**
     * The newest start id seen, which the scan thread passes to stopSelf when it finishes.
     */
    private int lastStartId;

    public static Intent newIntent(Context context) {
        return new Intent(context, ScanFileService.class);
    }

    /**
     * 上次扫描到的文件中，后缀 (不区分大小写) 在 suffixes 里的那些，按最后修改时间从新到旧。
     */
    public static List<File> getFiles(String[] suffixes) {
        // Caller suffixes are upper-cased, so "pdf" and "PDF" select the same files.
        Set<String> wanted = new HashSet<>();
        for (String s : suffixes) {
            wanted.add(s.toUpperCase());
        }
        List<File> result = new ArrayList<>();
        synchronized (scannedFiles) {
            for (File f : scannedFiles) {
                if (wanted.contains(FileUtils.getFileSuffixNameNoEx(f.getName()))) {
                    result.add(f);
                }
            }
        }
        return result;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        synchronized (scannedFiles) {
            lastStartId = startId;
            // A repeat start during a scan only re-posts TypeScanning. lastStartId has already
            // been updated, so the running scan stops the service with this newer id.
            if (scanning) {
                // 正在扫描时不重复开始，结束时会发 TypeScanned
                EventBus.getDefault().post(new ScanFileEvent(ScanFileEvent.TypeScanning));
                return START_NOT_STICKY;
            }
            // Set under the lock before the thread starts, so two quick starts cannot both begin a
            // scan.
            scanning = true;
        }
        EventBus.getDefault().post(new ScanFileEvent(ScanFileEvent.TypeScanning));
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<File> found = new ArrayList<>();
                // Collecting into a local list keeps the previous results readable through
                // getFiles while the walk runs.
                scan(Environment.getExternalStorageDirectory(), 0, found);
                Collections.sort(found, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        // Comparing b before a gives descending lastModified, and Long.compare
                        // avoids the overflow a subtraction could hit.
                        return Long.compare(b.lastModified(), a.lastModified());
                    }
                });
                int stopId;
                synchronized (scannedFiles) {
                    scannedFiles.clear();
                    scannedFiles.addAll(found);
                    scanning = false;
                    stopId = lastStartId;
                }
                EventBus.getDefault().post(new ScanFileEvent(ScanFileEvent.TypeScanned));
                // If a start arrives after the lock is released, its id is newer than stopId, so
                // this stopSelf leaves the service running for that start's own scan.
                stopSelf(stopId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private static void scan(File dir, int depth, List<File> found) {
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Names beginning with a dot are skipped, for folders and files alike.
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    scan(child, depth + 1, found);
                }
            } else if (child.length() > 0 && DOC_SUFFIXES.contains(FileUtils.getFileSuffixNameNoEx(child.getName()))) {
                found.add(child);
            }
        }
    }
}
