/*
 * Moves Glide's disk cache into the app's image cache directory and caps it at 40 MB.
 * registerComponents adds nothing, so Glide keeps its default components.
 */
package com.galmetra.android.defaults.app.core.configs;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.GlideModule;
import com.galmetra.android.defaults.app.utils.AppPathUtil;

import java.io.File;

public class CustomGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        final File cacheDir = AppPathUtil.getImageDiskCacheDir(context);
        // Glide calls this factory when it builds its disk cache, not during applyOptions.
        // Creating the directory here makes sure it exists at that moment. The limit 41943040 is
        // 40 × 1024 × 1024 bytes.
        builder.setDiskCache(() -> {
            cacheDir.mkdirs();
            // 40MB 图片磁盘缓存
            return DiskLruCacheWrapper.get(cacheDir, 41943040L);
        });
    }


    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
