package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Images the app keeps in its private storage (the card creator's pictures), in named folders
 * under the files directory, and animated card images.
 */
public final class NotificationHelper {

    private static final String TAG = "NotificationHelper";

    private NotificationHelper() {
    }

    /** A picture read from the gallery: the bitmap and the file name it was saved under. */
    public static final class ImageResult {
        public final Bitmap bitmap;
        public final String fileName;

        public ImageResult(Bitmap bitmap, String fileName) {
            this.bitmap = bitmap;
            this.fileName = fileName;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getFileName() {
            return fileName;
        }

        public String getCustomImagePath() {
            return fileName;
        }
    }

    /** The folder, created when missing. */
    public static File getFolder(Context context, String folder) {
        File dir = new File(context.getFilesDir(), folder);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "Cannot create " + dir);
        }
        return dir;
    }

    private static File file(Context context, String folder, String name) {
        return new File(getFolder(context, folder), name);
    }

    /** The names of the files in the folder; empty when none. */
    public static List<String> listFiles(Context context, String folder) {
        String[] names = getFolder(context, folder).list();
        if (names == null) {
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<>(Arrays.asList(names));
        Collections.sort(list);
        return list;
    }

    public static void deleteFile(Context context, String folder, String name) {
        if (name == null) {
            return;
        }
        File target = file(context, folder, name);
        if (target.exists() && !target.delete()) {
            Log.w(TAG, "Cannot delete " + target);
        }
    }

    public static void deleteImage(Context context, String folder, String name) {
        deleteFile(context, folder, name);
    }

    /** Copies a file to another folder and name; a missing source copies nothing. */
    public static void copyFile(Context context, String fromFolder, String fromName, String toFolder, String toName) {
        if (fromName == null || toName == null) {
            return;
        }
        File source = file(context, fromFolder, fromName);
        if (!source.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(file(context, toFolder, toName))) {
            copy(in, out);
        } catch (IOException e) {
            Log.w(TAG, "Cannot copy " + source, e);
        }
    }

    public static void saveImage(Context context, String fromFolder, String fromName, String toFolder, String toName) {
        copyFile(context, fromFolder, fromName, toFolder, toName);
    }

    /** The saved image; null when there is none or it can't be read. */
    public static Bitmap loadBitmap(Context context, String folder, String name) {
        if (name == null) {
            return null;
        }
        File source = file(context, folder, name);
        return source.exists() ? BitmapFactory.decodeFile(source.getAbsolutePath()) : null;
    }

    public static Bitmap loadImage(Context context, String folder, String name) {
        return loadBitmap(context, folder, name);
    }

    /**
     * Reads a picture picked by the user, scaled down to fit the maximum size, and saves it as PNG
     * under the name in the folder.
     */
    public static ImageResult loadImageFromUri(Context context, Uri uri, String folder, String name, int maxWidth, int maxHeight)
            throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + uri);
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        try (OutputStream out = new FileOutputStream(file(context, folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new ImageResult(bitmap, name);
    }

    /** An animated image (GIF or WebP) from its address, playing in the view. */
    public static void loadAnimation(ImageView view, String url) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
