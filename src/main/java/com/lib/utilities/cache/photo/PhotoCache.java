/*
 * Serves decoded bitmaps for a path at a target size, first from an in-memory LRU cache, then from
 * a disk cache, and otherwise by decoding the image through ImageUtil. Each lookup hashes path,
 * height and width into one key shared by both tiers. A bitmap found on disk or freshly decoded is
 * put into memory and also queued for writing to disk on a two-thread pool. The static block sizes
 * both caches before building them: one eighth of the VM heap for memory, and at most 64 MB of
 * external storage for disk.
 */
package com.lib.utilities.cache.photo;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.lib.utilities.ImageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 该类是一个图片缓存类，其中包含内存缓存和本地文件缓存
 */
public class PhotoCache {

    /**
     * 记录内存缓存中的对象
     */
    private static final LruCache<String, Bitmap> mMemoryCache;

    /**
     * 记录sd卡上的文件缓存
     */
    private static final BitMapDiskLruCache mDiskLruCache;

    /**
     * 内存缓存空间大小 4m = 4*1024*1024;
     */
    private static int MEM_MAX_SIZE = 4 * 1024 * 1024;

    /**
     * 缓存可用大小
     */
    private static int DISK_MAX_SIZE = 64 * 1024 * 1024;

    private static final int BUFFER_SIZE = 32 * 1024;

    private static final int PENDDINGTIME = 5000;

    private PhotoCache() {
    }


    //保存文件缓存
    protected static ExecutorService executorService;

    public static LruCache<String, Bitmap> getmMemoryCache() {
        return mMemoryCache;
    }

    /**
     * Empties memory first and then the disk cache; each step locks on its own cache object.
     */
    public static void clearPhotoCache() {
        clearMemoryCache();
        clearDiskCache();
    }

    public static void clearMemoryCache() {
        clearMemoryCacheNotNull();
    }

    public static void clearMemoryCacheNotNull() {
        if (mMemoryCache != null) {
            // The lock serializes this with other code synchronizing on the cache, but the get and
            // put calls in this class do not take it.
            synchronized (mMemoryCache) {
                mMemoryCache.evictAll();
            }
        }

    }

    /**
     * 清理磁盘缓存
     */
    private static void clearDiskCache() {
        if (mDiskLruCache != null) {
            synchronized (mDiskLruCache) {
                mDiskLruCache.clearCache();
            }
        }
    }

    /**
     * 先从内存缓存获取bitmap，没有再从文件获取
     *
     * @param path   图片路径
     * @param height 指定图片压缩的高度
     * @param width  指定图片压缩的宽度
     * @return Object[] 返回Object[],Object[0]存放bitmap;Object[1]存放boolean,获取失败时值为false
     */
    public static Object[] getBitmapForCache(String path, int height, int width) {
        // Uses the same key as the disk tier, so a memory miss falls through to the disk entry for
        // the same path and size.
        String tmpKey = hashKeyForDisk(path, height, width);
        Bitmap mBitmap = mMemoryCache.get(tmpKey);
        boolean found = true;

        if (mBitmap == null) {
            // 缓存中没有数据
            try {
                // Throws FileNotFoundException only when the disk cache exists and decoding yields
                // null; with no disk cache, a failed decode returns null instead and found becomes
                // false.
                mBitmap = getBitmapForDiskCache(path, height, width);
                found = mBitmap != null;
            } catch (FileNotFoundException e) {
                // 从文件中获取文件失败
                return new Object[]{mBitmap, Boolean.valueOf(false)};
            }
            // 从文件中获取后加入内存缓存
            mMemoryCache.put(tmpKey, mBitmap);
        }
        // Element 0 is the Bitmap, null when nothing was loaded, and element 1 a Boolean; a memory
        // hit always reports true.
        return new Object[]{mBitmap, Boolean.valueOf(found)};
    }

    /**
     * 从内存/file中取出bitmap,从file中取出bitmap失败时mBitmap=null;
     *
     * @param path
     * @param height
     * @param width
     * @return
     */
    public static Bitmap getBitmapForCacheByBm(String path, int height, int width) {
        // Same lookup order as getBitmapForCache, but returns the bitmap alone, so null stands for
        // every kind of miss.
        String tmpKey = hashKeyForDisk(path, height, width);
        Bitmap mBitmap = mMemoryCache.get(tmpKey);
        if (mBitmap == null) {
            try {
                mBitmap = getBitmapForDiskCache(path, height, width);
            } catch (FileNotFoundException e) {
                // 从文件中获取文件失败
                return mBitmap;
            }
            // 从文件中获取后加入内存缓存
            mMemoryCache.put(tmpKey, mBitmap);
        }
        return mBitmap;
    }

    /**
     * 从内存里面取出bitmap 不存，不会从文件里面获取
     *
     * @param path
     * @param height
     * @param width
     * @return
     */
    public static Bitmap getBitmapForMemoryCache(String path, int height, int width) {
        // Hashes the arguments exactly as the loading methods do, so it finds what they stored,
        // but never reads from disk.
        String tmpKey = hashKeyForDisk(path, height, width);
        return getBitmapForMemoryCache(tmpKey);
    }

    /**
     * The key is stored as given, not hashed, so path-based lookups only see this entry if the
     * caller passes the hashed form; a null key or bitmap is ignored.
     */
    public static void putBitmapForMemoryCache(String tmpKey, Bitmap bitmap) {
        if (tmpKey == null || bitmap == null) {
            return;
        }
        mMemoryCache.put(tmpKey, bitmap);
    }

    public static Bitmap getBitmapForMemoryCache(String tmpKey) {
        Bitmap tmpbitmap = mMemoryCache.get(tmpKey);
        return tmpbitmap;
    }

    /**
     * 从缓存文件中获取图片的bitmap，缓存中没有则从图片路径加载
     *
     * @param path   图片路径
     * @param height 指定图片压缩的高度
     * @param width  指定图片压缩的宽度
     * @return 返回获取的bitmap
     */
    private static Bitmap getBitmapForDiskCache(String path, int height, int width) throws FileNotFoundException {
        String tmpKey = hashKeyForDisk(path, height, width);
        if (mDiskLruCache == null) {
            // With no disk tier the path is decoded directly; the second argument is the product
            // of the sizes, e.g. height 200 and width 100 give 20000.
            return ImageUtil.loadBitmapImage(path, width * height);
        }

        Bitmap bitmap = mDiskLruCache.get(tmpKey);
        // A recycled bitmap from disk counts as a miss and is decoded again.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = ImageUtil.loadBitmapImage(path, width * height);
            if (bitmap == null) {
                throw new FileNotFoundException();
            }
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            // Queued on a disk hit as well, so the disk cache's put runs again each time this path
            // loads.
            asynWriteCache(tmpKey, bitmap);
        }
        return bitmap;
    }


    /**
     * The call returns before the write finishes; it is reached only after the disk cache was
     * found non-null.
     */
    private static void asynWriteCache(final String tmpKey, final Bitmap bitmap) {
        executorService.submit(new Runnable() {

            @Override
            public void run() {
                mDiskLruCache.put(tmpKey, bitmap);
            }


        });
    }

    /**
     * 将 图片的路径、宽、高组成一个字符串后，进行MD5编码， 作为后续ImageCache中保存统一资源的Key值。
     *
     * @param path   图片的路径
     * @param height 图片的高
     * @param width  图片的宽
     * @return 返回经过MD5编码后的字符串
     */
    private static String hashKeyForDisk(String path, int height, int width) {
        // Example: path /a.jpg, height 100, width 200 join to /a.jpg100200, whose MD5 becomes 32
        // lowercase hex characters; without MD5 the key falls back to the decimal String.hashCode
        // of that joined text.
        String cacheKey;
        try {
            path = jointPathAndDimension(path, height, width);
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(path.toString().getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(path.toString().hashCode());
        }
        return cacheKey;
    }

    /**
     * 将 图片的路径、宽、高组成一个字符串
     *
     * @param path   图片的路径
     * @param height 图片的高
     * @param width  图片的宽
     * @return 返回一个组合pah、high、width后的字符串
     */
    private static String jointPathAndDimension(String path, int height, int width) {
        StringBuffer sb = new StringBuffer();
        // Height comes before width, with no separator between the three parts.
        return sb.append(path).append(height).append(width).toString();
    }


    /**
     * 将 字节转换成16进制的字符串
     *
     * @param bytes 字节数组
     * @return 返回一个16进制的字符串
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns a negative byte into 0–255, e.g. -1 becomes 255 and prints as ff;
            // one-digit values such as a get a leading 0, so each byte yields two characters.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * 得到SDCard上的空闲空间
     *
     * @return
     */
    private static int getSdcardFreeSize() {
        // Called from the static block after the field initializers have run, so DISK_MAX_SIZE is
        // still 64 MB here.
        long mFreeSize = 0;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());

            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            mFreeSize = availCount * blockSize;
        }

        // Free space under that limit is halved: 40 MB free gives 20 MB, while 100 MB free, zero
        // free or unmounted storage gives the full 64 MB.
        if (mFreeSize > 0 && mFreeSize < DISK_MAX_SIZE) {
            return (int) (mFreeSize / 2);
        }

        return DISK_MAX_SIZE;
    }

    static {
        // 获取缓存空间大小
        MEM_MAX_SIZE = (int) Runtime.getRuntime().maxMemory() / 8;
        // Both sizes are set before the caches are built, since their constructors take them; the
        // int cast binds before the division, so a 256 MB heap gives a 32 MB memory cache.
        DISK_MAX_SIZE = getSdcardFreeSize();
        // 内存缓存
        mMemoryCache = new LruCache<String, Bitmap>(MEM_MAX_SIZE) {

            @Override
            protected int sizeOf(String key, Bitmap value) {
                {
                    // From API 19 the full allocation is counted, which can exceed getByteCount
                    // when a bitmap's memory was reused.
                    if (Build.VERSION.SDK_INT >= 19) {
                        return value.getAllocationByteCount();
                    } else {
                        return value.getByteCount();

                    }
                }
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                // Only when the evicted flag is set is the old bitmap recycled; other removals
                // leave it alive.
                if (evicted) {
                    if (!oldValue.isRecycled()) {
                        oldValue.recycle();
                    }
                }
                super.entryRemoved(evicted, key, oldValue, newValue);
            }

        };
        // 本地缓存
        mDiskLruCache = BitMapDiskLruCache.openCache(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ixrarel" + File.separator + "cacheDir"), DISK_MAX_SIZE);
        // Two threads carry out every queued disk write; further submissions wait in the pool's
        // queue.
        executorService = Executors.newFixedThreadPool(2);

    }

}
