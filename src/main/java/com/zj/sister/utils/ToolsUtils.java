/*
 * Collects static Android helpers for toasts, dates, app version lookup, unit conversion, file
 * sharing and saving, banner setup, Base64 encoding, grayscale images, the clipboard and intent
 * extras. The one piece of shared state is a cached Toast that every toast call reuses. The intent
 * readers look at a direct extra first and then fall back to a nested Bundle stored under the
 * extra key "data", so senders may use either layout. The file helpers do blocking I/O on the
 * calling thread.
 */
package com.zj.sister.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.base.BaseApp;
import com.zj.sister.holder.BannerHolderView;
import com.zj.sister.widget.DialogModal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 工具助手类
 */
public class ToolsUtils {
    /**
     * Single Toast shared by every toast call; it is created lazily and never reset, so it lives
     * as long as the process.
     */
    private static Toast mToast;
    public static int M_WORK = 1;
    public static int M_SCREEN_WIDTH;
    public static int M_SCREEN_HEIGHT;
    public static int M_VERSION;

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void toast(Context context, String text) {
        // The application context of the first call creates the Toast. Later calls only change its
        // text and duration.
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * Formats the current time with the caller's SimpleDateFormat pattern in the China locale; an
     * invalid pattern makes the constructor throw IllegalArgumentException. A new formatter on
     * each call avoids sharing SimpleDateFormat, which is not thread-safe.
     */
    public static String getNowStr(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat(str, Locale.CHINA);
        return sdf.format(new Date());
    }

    /**
     * Returns the integer versionCode of this package, or 1 if the lookup throws for any reason.
     */
    public static int getAppVersion(Context context) {
        int versionCode = 1;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Same lookup as getAppVersion but for versionName, falling back to a fixed placeholder text
     * when it fails.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "未知";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }


    /**
     * Parses date with format and reports whether that moment is strictly before now. Input that
     * StringUtil.isEmpty accepts counts as overdue, a moment equal to now does not, and text that
     * fails to parse is logged and reported as not overdue.
     */
    public static boolean isOverdue(String date, String format) {
        if (StringUtil.isEmpty(date)) return true;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        try {
            long nowTime = System.currentTimeMillis();
            long time2 = sdf.parse(date).getTime(); // 要比较的时间
            return time2 < nowTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */

    public static int dp2px(Context context, int dpValue) {
        // 获取当前手机的像素密度
        float scale = context.getResources().getDisplayMetrics().density;

        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28; adding 0.5 before
        // the truncating cast rounds halves up for positive values.
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转为 dp
     */

    public static int Px2Dp(Context context, float pxValue) {

        // 获取当前手机的像素密度
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 100 px at density 3 gives 33.33 + 0.5 = 33.83, truncated to 33.
        return (int) (pxValue / scale + 0.5f); // 四舍五入取整
    }


    /**
     * Builds a content URI for a file in the shareData folder under the app's external files
     * directory, so it can be handed to other apps without exposing a file path. getUriForFile
     * throws if the authority has no FileProvider or the path lies outside its configured paths.
     */
    public static String getFileUri(Context context, String fileName) {
        fileName = context.getExternalFilesDir(null) + "/shareData/" + fileName;
        File file = new File(fileName);
        String authority = "com.zj.sister.provider";
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        // Read access is granted explicitly to three fixed packages, since other apps cannot open
        // a FileProvider content URI without a grant.
        context.grantUriPermission("com.ss.android.ugc.aweme", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.grantUriPermission("com.ss.android.ugc.aweme.lite", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.grantUriPermission("com.ss.android.ugc.live", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    /**
     * Copies the stream into fileName and returns the absolute path written. The caller keeps
     * ownership of in, which is read to its end but not closed, and an existing file of that name
     * is overwritten.
     */
    public static String saveFileToAlbum(Context context, InputStream in, String fileName) throws Exception {
        File out;
        // Above Android 10 (API 29) the file goes to the app-specific shareData folder, the same
        // one getFileUri points at; on API 29 and below it goes to the shared public Movies
        // directory.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            out = new File(context.getExternalFilesDir(null) + "/shareData");
            if (!out.exists()) {
                // A false result from mkdirs means the folder could not be created, so the copy is
                // abandoned with a RuntimeException.
                if (!out.mkdirs()) {
                    throw new RuntimeException("权限不足");
                }
            }
        } else {
            out = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        }
        File desFile = new File(out + "/" + fileName);
        byte[] buffer = new byte[4096];
        FileOutputStream fos = new FileOutputStream(desFile);
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
            }
            fos.flush();
        } finally {
            fos.close();
        }
        return desFile.getAbsolutePath();
    }

    public static <M> void initBannerSetting(ConvenientBanner<M> banner, List<M> datas) {
        initBannerSetting(banner, datas, 0);
    }

    /**
     * A positive resource id is passed to the page holder as its default image; 0 or less uses the
     * holder's no-argument form.
     */
    public static <M> void initBannerSetting(ConvenientBanner<M> banner, List<M> datas, int defaultImgResId) {
        if(defaultImgResId>0) {
            banner.setPages(() -> new BannerHolderView(defaultImgResId), datas);
        }else{
            banner.setPages(() -> new BannerHolderView(), datas);
        }
        // Swiping, the page indicator and automatic turning every 5000 ms are enabled only with
        // two or more items; a single banner, an empty list or null stays static.
        banner.setManualPageable(datas!=null&&datas.size() > 1);
        if (datas != null && datas.size() > 1) {
            banner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
            banner.startTurning(5000);
        }
    }


    /**
     * Reads the file into a buffer sized from File.length and returns its Base64 text with line
     * breaks, per the DEFAULT flag. Any failure, such as a missing file, is logged and yields an
     * empty string.
     */
    public static String encodeBase64File(String path) {
        File file = new File(path);
        try (FileInputStream inputFile = new FileInputStream(file)) {
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);

            return Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * drawableResId must name a bitmap resource, since decodeResource returns null otherwise. PNG
     * is lossless, so the quality argument 100 has no effect on the encoded bytes.
     */
    public static String getImageAsBase64(Context context, int drawableResId) {
        // 将drawableResId转换为Bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableResId);

        // 创建输出流
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // 将Bitmap压缩为byte数组
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        // 获取byte数组
        byte[] byteArray = outputStream.toByteArray();

        // 将byte数组转换为Base64字符串
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }


    /**
     * Asks for confirmation before quitting, and does nothing more until the positive button is
     * pressed.
     */
    public static void exitkey(BaseActivity<?, ?> activity) {
        DialogModal.showModal(activity, "您确定要退出应用？")
                .setPositiveClickListener((v) -> {
                    // On confirm it deletes the files directly inside heyi_dir on external storage
                    // and then the folder; any exception is ignored, so finishing all activities
                    // through BaseApp still follows.
                    try {
                        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "heyi_dir");
                        if (file.exists()) {
                            for (File f : file.listFiles()) {
                                f.delete();
                            }
                            file.delete();
                        }
                    } catch (Exception e) {

                    }
                    BaseApp.finishAllActivity();
                }).show();
    }


    /**
     * Parses HTML into styled text in legacy mode; this two-argument form needs API 24 or later.
     */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }


    /**
     * Same check as PermissionUtil.checkPermissions.
     */
    public static boolean checkPermissions(Context activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Unlike PermissionUtil.requestPermissions, this always issues the request, even for a
     * permission already granted; the result reaches the activity's onRequestPermissionsResult
     * with code.
     */
    public static void requestPermissions(Activity activity, String permission, int code) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
    }


    /**
     * Reads from the Bundle stored under extra "data"; a missing bundle or key yields 0 here, or
     * an empty string in bundleString.
     */
    public static int bundleInt(Intent data, String key) {
        Bundle bundle = data.getBundleExtra("data");
        return bundle != null ? bundle.getInt(key, 0) : 0;
    }

    public static String bundleString(Intent data, String key) {
        Bundle bundle = data.getBundleExtra("data");
        return bundle != null ? bundle.getString(key, "") : "";
    }

    /**
     * Draws the source through a zero-saturation color matrix onto a new ARGB_8888 bitmap of the
     * same size, so each pixel becomes its gray value while alpha is kept. The source is left
     * untouched, and the caller owns both bitmaps.
     */
    public static Bitmap convertToGrayscale(Bitmap originalBitmap) {
        // 创建灰度位图，使用相同的尺寸和色彩深度
        Bitmap grayscaleBitmap = Bitmap.createBitmap(
                originalBitmap.getWidth(),
                originalBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        // 创建画布和画笔
        Canvas canvas = new Canvas(grayscaleBitmap);
        Paint paint = new Paint();

        // 设置颜色滤镜为黑白效果
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0); // 设置饱和度为0，实现灰度效果

        // 将颜色滤镜应用到画笔
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorFilter);

        // 绘制原始位图到灰度位图
        canvas.drawBitmap(originalBitmap, 0, 0, paint);

        return grayscaleBitmap;
    }

    /**
     * Replaces the system clipboard's primary clip with content as plain text under the fixed
     * label "label".
     */
    public static void copy(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", content);
        clipboard.setPrimaryClip(clipData);
    }


    /**
     * A direct extra wins whenever the key is present, even if it holds 0; the nested "data"
     * bundle is consulted only when it is absent. Example: direct id=0 and bundle id=5 gives 0.
     */
    public static int optInt(Intent intent, String key) {
        int optional = intent.getIntExtra(key, 0);
        if (intent.hasExtra(key)) return optional;
        Bundle bundle = intent.getBundleExtra("data");
        return bundle != null ? bundle.getInt(key, 0) : 0;
    }

    /**
     * Same precedence as optInt: a direct false that is present is returned without looking at the
     * bundle.
     */
    public static boolean optBoolean(Intent intent, String key) {
        boolean flag = intent.getBooleanExtra(key, false);
        if (intent.hasExtra(key)) return flag;
        Bundle bundle = intent.getBundleExtra("data");
        return bundle != null ? bundle.getBoolean(key, false) : false;
    }

    public static String optString(Intent intent, String key) {
        return optString(intent, key, "");
    }

    /**
     * Unlike optInt, precedence here goes by value: a null or empty direct string falls through to
     * the nested "data" bundle, where defValue applies if the key is absent or null.
     */
    public static String optString(Intent intent, String key, String defValue) {
        String str = intent.getStringExtra(key);
        if (!StringUtil.isEmpty(str)) return str;
        Bundle bundle = intent.getBundleExtra("data");
        return optString(bundle, key, defValue);
    }

    public static String optString(Bundle bundle, String key, String defValue) {
        return bundle == null ? "" : bundle.getString(key, defValue);
    }

    /**
     * Presence decides, as in optInt, so a direct extra set to null returns null without checking
     * the bundle.
     */
    public static Serializable optSerializable(Intent intent, String key) {
        Serializable value = intent.getSerializableExtra(key);
        if (intent.hasExtra(key)) return value;
        Bundle bundle = intent.getBundleExtra("data");
        return bundle == null ? null : bundle.getSerializable(key);
    }
}
