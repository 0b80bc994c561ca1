/*
 * Saves media to storage. downloadVideo streams a URL into a new MP4 under the public DCIM
 * directory and reports the path through a PromiseCallback. The bitmap helpers write JPEGs either
 * to an app-private share folder or to the public Pictures collection through MediaStore.
 * bmpToByteArray shrinks a bitmap's JPEG encoding under a size budget by lowering quality and, if
 * that is not enough, scaling it down.
 */
package com.zj.sister.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.zj.sister.widget.listener.PromiseCallback;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileUtils {
    /**
     * Created on the first downloadVideo call and reused for every later download.
     */
    private static OkHttpClient client;

    public static void downloadVideo(Context context, String url, final PromiseCallback listener) {
        if (client == null) {
            client = new OkHttpClient();
        }
        Request request = new Request.Builder().url(url).build();
        // enqueue runs asynchronously, and OkHttp invokes both callbacks on a background thread,
        // so the listener is not called on the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    // Network failures and unsuccessful responses both report code 901, and the
                    // listener may be null.
                    listener.reject(901, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    if (listener != null) {
                        listener.reject(901, "Unexpected code " + response);
                    }
                    return;
                }
                ResponseBody body = response.body();
                // The whole body is written to disk on this callback thread before resolve
                // receives the absolute file path.
                String uri = saveVideoToAlbum(context, body.byteStream());
                if (listener != null) {
                    listener.resolve(uri, "");
                }
            }
        });
    }

    private static String saveVideoToAlbum(Context context, InputStream inputStream) throws IOException {
        File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "YourFolderName");
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        // A millisecond timestamp in the name keeps successive downloads from overwriting each
        // other.
        String fileName = "video" + System.currentTimeMillis() + ".mp4";
        File videoFile = new File(downloadDir, fileName);
        byte[] buffer = new byte[4096];
        int read;
        FileOutputStream outputStream = new FileOutputStream(videoFile);
        try {
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        } finally {
            outputStream.close();
        }
        // Scanning makes the new file show up in gallery apps; the scan runs asynchronously and no
        // completion listener is passed.
        MediaScannerConnection.scanFile(context, new String[]{videoFile.getAbsolutePath()}, null, null);
        return videoFile.getAbsolutePath();
    }

    public static File bitmapSaveFile(Context context, Bitmap bitmap) throws Exception {
        OutputStream bos = null;
        try {
            File dir = new File(context.getExternalFilesDir(null), "shareData");
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    // Thrown when the directory can't be created; like any other failure here, the
                    // catch below wraps it again.
                    throw new RuntimeException("权限不足");
                }
            }
            // Every regular file already in shareData is deleted first, so the folder holds only
            // the newest image; subdirectories are left alone.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    }
                }
            }
            String fileName = "img_" + System.currentTimeMillis() + ".jpg";
            File file = new File(dir, fileName);
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            return file;
        } catch (Exception e) {
            // Checked exceptions come out as RuntimeException, and the stream is still closed in
            // finally.
            throw new RuntimeException(e);
        } finally {
            if (bos != null) bos.close();
        }
    }

    public static String saveBitmapToAlbum(Context context, Bitmap bitmap, String fileName) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
        String absolutePath = file.getAbsolutePath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // From Android 10 the entry goes into Pictures by relative path and is marked pending, so
        // other apps don't see it while it is half written. Older versions set the DATA column to
        // the absolute path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        } else {
            values.put(MediaStore.Images.Media.DATA, absolutePath);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        OutputStream outputStream = resolver.openOutputStream(uri);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } finally {
            if (outputStream != null) outputStream.close();
        }
        // Clearing IS_PENDING after the write publishes the image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
        }
        Uri scanUri = Uri.fromFile(new File(absolutePath));
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scanUri));
        // The returned path is built from the Pictures directory and fileName, not read back from
        // the inserted row.
        return absolutePath;
    }

    /**
     * allotKb is checked with integer division, so e.g. allotKb 100 accepts any size up to 103423
     * bytes (under 101 KB).
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, int allotKb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        while (output.toByteArray().length / 1024 > allotKb) {
            output.reset();
            if (quality <= 10) {
                // Once quality has reached 4 and the result is still too big, a bitmap at most 280
                // wide returns the quality-4 bytes even if they are over budget. A wider one is
                // scaled to width 280 with its aspect ratio kept and restarted from quality 100,
                // e.g. 1080x1920 becomes 280x497.
                if (bitmap.getWidth() <= 280) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
                    break;
                }
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 280, bitmap.getHeight() * 280 / bitmap.getWidth(), true);
                return bmpToByteArray(scaledBitmap, allotKb);
            }
            // Quality steps down 100, 92, 84 … 12, 4; if 4 is still too big, the next pass takes
            // the branch above.
            quality -= 8;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        return output.toByteArray();
    }
}
