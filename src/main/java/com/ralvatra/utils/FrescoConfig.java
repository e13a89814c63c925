/*
 * Builds the Fresco image pipeline configuration. One memory-cache parameter set, sized at a
 * quarter of the maximum heap, feeds both the decoded and the encoded memory caches. There are two
 * disk caches: one for small images under the app cache directory and one on external storage. The
 * library trim registries are the no-op ones, so memory release is wired by hand. A
 * MemoryTrimmable clears the pipeline's memory caches for the three low-memory trim types, and a
 * ComponentCallbacks2 on the application context maps system trim levels onto those types.
 */
package com.ralvatra.utils;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class FrescoConfig {
    /**
     * Heap ceiling in bytes; for example, a 256 MB ceiling gives a 64 MB memory cache limit below.
     */
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    // 最大内存
    private static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;
    // 磁盘缓存路径
    private static final String IMAGE_PIPELINE_CACHE_DIR = "/pem/cache/image";
    /**
     * Both directory names are used as base directory names under different base paths: the app
     * cache dir for small images and external storage for the main cache.
     */
    private static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "/pem/cache/thumb_image";

    // 磁盘缓存最大值
    private static final int MAX_DISK_CACHE_SIZE = 100 * ByteConstants.MB;
    /**
     * The main disk cache shrinks from 100 MB to 60 MB on low disk space and to 20 MB on very low
     * disk space.
     */
    private static final int MAX_DISK_CACHE_LOW_SIZE = 60 * ByteConstants.MB;
    private static final int MAX_DISK_CACHE_VERYLOW_SIZE = 20 * ByteConstants.MB;
    // 小图磁盘缓存最大值
    private static final int MAX_SMALL_DISK_LOW_CACHE_SIZE = 60 * ByteConstants.MB;
    /**
     * The small-image cache reuses MAX_DISK_CACHE_SIZE (100 MB) as its normal limit and these two
     * as its low and very low limits.
     */
    private static final int MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 20 * ByteConstants.MB;

    /**
     * Each call registers another trimmable and another component callback on the application
     * context.
     */
    public static ImagePipelineConfig getDefaultImagePipelineConfig(Context context) {

        // Arguments in MemoryCacheParams order: max cache bytes, max entries, max eviction-queue
        // bytes, max eviction-queue entries and max single-entry bytes. Only the two byte totals
        // are bounded; the rest are Integer.MAX_VALUE.
        final MemoryCacheParams  bitmapCacheParams = new MemoryCacheParams(MAX_MEMORY_CACHE_SIZE, Integer.MAX_VALUE,
                MAX_MEMORY_CACHE_SIZE, Integer.MAX_VALUE, Integer.MAX_VALUE);

        // Hands out the same params object on every call, so both memory caches get the same
        // limits.
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };

        // 小图的磁盘缓存
         DiskCacheConfig smallDiskCacheConfig = DiskCacheConfig
                .newBuilder(context)
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_SMALL_DISK_LOW_CACHE_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_SMALL_DISK_VERYLOW_CACHE_SIZE)
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance()).build();

        // 默认图片的磁盘缓存
         DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig.newBuilder(context).setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile())
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance()).build();

        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha. Downsampling, plus
        // resize and rotate for network images, lets decoding produce smaller bitmaps.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setBitmapsConfig(Bitmap.Config.RGB_565) // 565更省内存
                .setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)  // 内存缓存配置（一级缓存，已解码的图片）
                .setEncodedMemoryCacheParamsSupplier(mSupplierMemoryCacheParams) // 内存缓存配置（一级缓存，未解码的图片）
                .setSmallImageDiskCacheConfig(smallDiskCacheConfig)   // 小图片磁盘缓存配置（二级缓存）
                .setMainDiskCacheConfig(mainDiskCacheConfig)  //默认图片磁盘缓存配置（二级缓存）
                .setMemoryTrimmableRegistry(NoOpMemoryTrimmableRegistry.getInstance())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build();
        // Matches on the suggested trim ratio rather than enum identity. Any of the three
        // low-memory types clears all memory caches; other types do nothing.
        final MemoryTrimmable memoryTrimmable = new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
                final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio
                        ) {
                    ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
                }
            }
        };
        // The no-op registry keeps nothing, so trimming is triggered only through the component
        // callbacks below.
        NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable(memoryTrimmable);
        context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // Levels at or above TRIM_MEMORY_BACKGROUND count as background low memory.
                // RUNNING_LOW and RUNNING_CRITICAL, which sit below UI_HIDDEN, count as
                // foreground. RUNNING_MODERATE and UI_HIDDEN clear nothing.
                if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                    memoryTrimmable.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
                } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
                        && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    memoryTrimmable.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
                }
            }

            @Override
            public void onLowMemory() {
                // A system low-memory callback is handled like a foreground low-memory trim, so
                // the memory caches are cleared.
                memoryTrimmable.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }
        });

        return config;
    }


}
