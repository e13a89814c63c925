/*
 * Keeps decoded chat thumbnails in one process-wide LRU map keyed by file path, created on first
 * getInstance. Entries are sized in kilobytes against the budget, and the least recently used ones
 * are evicted first.
 */
package com.ralvatra.view.chatrow;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 聊天图片的内存缓存（按图片文件路径），最多占用八分之一的可用内存。
 */
public class EaseImageCache {

    private static EaseImageCache instance;

    private final LruCache<String, Bitmap> cache;

    private EaseImageCache() {
        // Budget in KB: with a maxMemory of 256MB this is 262144 / 8 = 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Must use the same unit as maxKb, so bytes are divided by 1024.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized EaseImageCache getInstance() {
        if (instance == null) {
            instance = new EaseImageCache();
        }
        return instance;
    }

    /** The bitmap cached for this path, or null. */
    public Bitmap get(String path) {
        return path == null ? null : cache.get(path);
    }

    public void put(String path, Bitmap bitmap) {
        if (path != null && bitmap != null) {
            cache.put(path, bitmap);
        }
    }
}
