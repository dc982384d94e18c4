package com.weldelio.common.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.weldelio.common.App;
import com.weldelio.common.R;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Images through Universal-Image-Loader: shows server images (URL plus the image key the server
 * gives with it) and local files ("file:///…") in ImageViews with the app's placeholder sets,
 * and turns a photo into the Base64 JPEG the upload requests carry.
 * <p>
 * The image key names the image's content: a cached copy is stored under the key, so an image
 * that comes back under another URL with the same key is not fetched again.
 */
public class UILController {
    private static final String TAG = "UILController";
    private static final int DISK_CACHE_NAME_MAX = 64;

    /** Image key by URL, for the disk cache's file names. */
    private static final Map<String, String> KEYS_BY_URL = new ConcurrentHashMap<>();

    private static DisplayImageOptions defaultOptions;

    /** Sets up ImageLoader (memory cache, disk cache in the app's cache folder); once is enough. */
    public static synchronized void init(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File cacheDir = StorageUtils.getCacheDirectory(app);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(app)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCacheSizePercentage(13)
                .diskCache(new UnlimitedDiskCache(cacheDir, null, new KeyedFileNameGenerator()))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(getDefaultOptions())
                .build();
        loader.init(config);
    }

    public static void displayImage(String url, ImageView imageView) {
        displayImage(url, imageView, null, getDefaultOptions());
    }

    public static void displayImage(String url, ImageView imageView, String cacheKey) {
        displayImage(url, imageView, cacheKey, getDefaultOptions());
    }

    /**
     * Shows the image at the URL in the view with the options' placeholders; a blank URL shows the
     * options' empty-URL image. The cache key, when given, becomes the name of the cached file.
     */
    public static void displayImage(String url, ImageView imageView, String cacheKey, DisplayImageOptions options) {
        if (imageView == null) {
            return;
        }
        ensureInit();
        String uri = StringUtils.isBlank(url) ? null : url.trim();
        if (uri != null && StringUtils.isNotBlank(cacheKey)) {
            KEYS_BY_URL.put(uri, cacheKey.trim());
        }
        ImageLoader.getInstance().displayImage(uri, imageView, options != null ? options : getDefaultOptions());
    }

    /**
     * Shows in the view the image that the key names, from the URL it was last shown from (its
     * cached copy when there is one); false when no image with that key has been shown yet.
     */
    public static boolean displayImageByKey(String key, ImageView imageView) {
        if (StringUtils.isBlank(key)) {
            return false;
        }
        for (Map.Entry<String, String> entry : KEYS_BY_URL.entrySet()) {
            if (entry.getValue().equals(key.trim())) {
                displayImage(entry.getKey(), imageView, key, getDefaultOptions());
                return true;
            }
        }
        return false;
    }

    /** Pictures in general: grey while loading and when missing or failed. */
    public static synchronized DisplayImageOptions getDefaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = builder(R.drawable.ic_image_loading, R.drawable.ic_image_fail).build();
        }
        return defaultOptions;
    }

    /** Avatars (personal centre, lists): the default avatar until loaded and on failure. */
    public static DisplayImageOptions getAvatarUILOptions() {
        return builder(R.drawable.avatar_default, R.drawable.avatar_default).build();
    }

    /** Small avatars of list rows: the v3 default avatar until loaded and on failure. */
    public static DisplayImageOptions getAvatarUILOptions3() {
        return builder(R.drawable.v3_default_avatar, R.drawable.v3_default_avatar).build();
    }

    /** The shipper's avatar on the order details. */
    public static DisplayImageOptions getAvatarOrderDetailUILOptions() {
        return builder(R.drawable.default_avatar_orderdetail, R.drawable.default_avatar_orderdetail).build();
    }

    /** Truck photos and licences of the truck forms: a truck outline until loaded and on failure. */
    public static DisplayImageOptions geTruckIconUILOption() {
        return builder(R.drawable.ic_truck_default, R.drawable.ic_truck_default).build();
    }

    /** The truck photo of the truck lists; kept out of the memory cache, as they are large. */
    public static DisplayImageOptions getTruckDetailIconUILOption() {
        return builder(R.drawable.ic_truck_default, R.drawable.ic_truck_default).cacheInMemory(false).build();
    }

    /** Pictures that may be missing (remarks, activity badges): shown empty until there, failed as such. */
    public static DisplayImageOptions getImageFailOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_image_fail)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /** Activity banners: fade in over the loading picture. */
    public static DisplayImageOptions getRegularActivitiesUILOption() {
        return builder(R.drawable.ic_image_loading, R.drawable.ic_image_loading)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /** Adverts in the lists: as the activity banners. */
    public static DisplayImageOptions getAvdUILOptions() {
        return getRegularActivitiesUILOption();
    }

    /**
     * The photo at the path (or "file://" URI) as Base64 of a JPEG that fits reqWidth x reqHeight
     * (either way round, the photo turned upright as its EXIF says) and, where lowering the quality
     * down to 10 allows, is no larger than maxSizeKB kilobytes; "" when the file cannot be read.
     */
    public static String bitmapToBase64String(String path, int reqWidth, int reqHeight, int maxSizeKB) {
        if (StringUtils.isBlank(path)) {
            return "";
        }
        String file = path.startsWith("file://") ? path.substring("file://".length()) : path;
        if (!new File(file).isFile()) {
            Logger.e(TAG, "no such file: " + path);
            return "";
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            Logger.e(TAG, "not an image: " + path);
            return "";
        }
        int longSide = Math.max(reqWidth, reqHeight);
        int shortSide = Math.min(reqWidth, reqHeight);
        int srcLong = Math.max(bounds.outWidth, bounds.outHeight);
        int srcShort = Math.min(bounds.outWidth, bounds.outHeight);

        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize(srcLong, srcShort, longSide, shortSide);
        Bitmap bitmap = BitmapFactory.decodeFile(file, decode);
        if (bitmap == null) {
            Logger.e(TAG, "cannot decode " + path);
            return "";
        }
        float scale = Math.min(1f, Math.min(longSide / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()),
                shortSide / (float) Math.min(bitmap.getWidth(), bitmap.getHeight())));
        int rotation = rotationOf(file);
        if (scale < 1f || rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(rotation);
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (turned != bitmap) {
                bitmap.recycle();
                bitmap = turned;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSizeKB * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The largest power of two that keeps the decoded image at least as large as required. */
    private static int sampleSize(int srcLong, int srcShort, int reqLong, int reqShort) {
        int sample = 1;
        while (srcLong / (sample * 2) >= reqLong && srcShort / (sample * 2) >= reqShort) {
            sample *= 2;
        }
        return sample;
    }

    /** Degrees to turn the photo to stand upright, from its EXIF orientation (0 without one). */
    private static int rotationOf(String file) {
        try {
            int orientation = new ExifInterface(file).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static DisplayImageOptions.Builder builder(int loadingResId, int failResId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingResId)
                .showImageForEmptyUri(failResId)
                .showImageOnFail(failResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    private static void ensureInit() {
        if (!ImageLoader.getInstance().isInited() && App.getInstance() != null) {
            init(App.getInstance());
        }
    }

    /** Names a cached image after its image key when one was given for its URL, else after the URL's MD5. */
    private static class KeyedFileNameGenerator implements FileNameGenerator {
        private final Md5FileNameGenerator md5 = new Md5FileNameGenerator();

        @Override
        public String generate(String imageUri) {
            String key = imageUri == null ? null : KEYS_BY_URL.get(imageUri);
            if (key != null && key.length() <= DISK_CACHE_NAME_MAX && key.matches("[A-Za-z0-9_.-]+")) {
                return "k_" + key;
            }
            return key != null ? "k_" + md5.generate(key) : md5.generate(imageUri);
        }
    }
}
