/*
 * Static helpers for the live and playback screens: RSA and AES for the playback key exchange,
 * date text, per-room storage paths and file copying, window and animation helpers, and nickname
 * and chat-content shaping. The room path helpers root their files, through appDir, in the app's
 * external files folder, or in the internal one when external storage is absent, with a fixed
 * subfolder per kind. The only shared mutable state is the two click timestamps, guarded by the
 * class lock. postLog2OSS chains two asynchronous OkHttp calls: the config call yields the upload
 * base URL, and its callback sends the process's logcat by PUT.
 */
package com.pelvavex.live.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.jyall.base.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.live.api.ZGLAPIConstants;
import com.pelvavex.live.api.network.ZGLResponseBean;
import com.pelvavex.live.bean.ZGLConfigBean;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLSpeedRateBean;
import com.pelvavex.live.bean.ZGLUserBean;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 直播工具：加解密、日期、文件路径与读写、界面、文字处理。
 * <p>
 * Key exchange of the playback: {@link #encrypt} encrypts with the room server's RSA public key
 * (X.509, Base64, PEM armour allowed) using RSA/ECB/PKCS1Padding in blocks of (key bytes - 11),
 * the blocks joined and Base64-encoded; {@link #unencrypt} decrypts Base64 text with
 * AES/ECB/PKCS5Padding under a 16-character key (the random key sent in the exchange, or the key
 * of the day "yyyy.~MM,.dd,().").
 */
public class ZGLUtils {
    private static final String TAG = ZGLUtils.class.getSimpleName();
    private static final long FAST_CLICK_MS = 500;
    private static final long FORWARD_CLICK_MS = 1000;
    /**
     * Last click times in elapsedRealtime ms, kept apart so seek clicks and other clicks never
     * block each other; both are 0 until the first click.
     */
    private static long sLastClickTime;
    private static long sLastForwardClickTime;

    public interface OnSaveBitmapCallback {
        void onSuccess(String path);

        void onFailure();
    }

    // ---------------------------------------------------------------- crypto

    /**
     * RSA-encrypts plain with the public key, in blocks; null on any failure.
     */
    public static String encrypt(String plain, String publicKey) {
        // A null plain text or an empty key returns null before any crypto. An empty plain text
        // gives an empty string, since the block loop never runs.
        if (plain == null || TextUtils.isEmpty(publicKey)) return null;
        try {
            // Strips the PEM BEGIN/END lines and all whitespace, so only the Base64 body of the
            // X.509 key remains.
            String body = publicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            byte[] keyBytes = Base64.decode(body, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding takes 11 bytes per block, so a 2048-bit key holds 256 - 11 = 245
            // plain bytes per block. A 500-byte input goes as 245, 245 and 10 bytes, giving three
            // 256-byte cipher blocks, 768 bytes before Base64.
            int block = ((RSAPublicKey) key).getModulus().bitLength() / 8 - 11;
            byte[] data = plain.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                // doFinal resets the cipher to its initialized state, so the same instance
                // encrypts each block.
                out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, "encrypt " + e);
            return null;
        }
    }

    /**
     * AES-decrypts Base64 text with a 16-character key; null on any failure.
     */
    public static String unencrypt(String cipherText, String key) {
        // The key is checked as UTF-8 bytes, so 16 ASCII characters pass but 16 characters that
        // include any non-ASCII one do not. A 16-byte key selects AES-128.
        if (TextUtils.isEmpty(cipherText) || key == null || key.getBytes(StandardCharsets.UTF_8).length != 16) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // Base64.DEFAULT accepts line breaks in the input. A wrong key or damaged text fails
            // on padding, and the method returns null.
            byte[] plain = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, "unencrypt " + e);
            return null;
        }
    }

    /** Lower-case hex SHA-1 of the UTF-8 text; "" for null. */
    public static String sha1(String text) {
        if (text == null) return "";
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the digest as positive, and %040x pads to 40 hex
            // digits so leading zero bytes are kept.
            return String.format("%040x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- dates

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String curDate() {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, hence the +1; Locale.US keeps the digits ASCII whatever the
        // device language.
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    public static String curYear() {
        return String.format(Locale.US, "%04d", Calendar.getInstance().get(Calendar.YEAR));
    }

    /** Two digits, "01" to "12". */
    public static String curMonth() {
        return String.format(Locale.US, "%02d", Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /** Two digits, "01" to "31". */
    public static String curDay() {
        return String.format(Locale.US, "%02d", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /** "mm:ss", or "HH:mm:ss" from one hour on; negative counts as 0. */
    public static String formatFromMills(long millis) {
        // Example: 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s, giving "01:02:05"; 65000 ms
        // gives "01:05". Hours are not wrapped at 24.
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** The digits of a date-time text as one number, "2021-12-31 23:59:59" giving 20211231235959. */
    public static long getTimeLong(String time) {
        // Keeps only the digits, so a text with none throws NumberFormatException, as does a value
        // beyond the long range. Only texts with the same field order compare correctly as
        // numbers.
        return Long.parseLong(time.replaceAll("\\D", ""));
    }

    // ---------------------------------------------------------------- files

    private static File appDir(Context context, String name) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead; a failed mkdirs gives null.
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File dir = new File(base, name);
        if (!dir.exists() && !dir.mkdirs()) return null;
        return dir;
    }

    /** Where online playback keeps its room files. */
    public static File getPlaybackOnlineDirFile(Context context) {
        return appDir(context, "zgl_playback_online");
    }

    /** Where downloaded playbacks are kept. */
    public static File getPlaybackDownloadDirFile(Context context) {
        return appDir(context, "zgl_playback_download");
    }

    /** A resource file of one playback room, its folder created. */
    public static File playbackResFile(Context context, String code, String name) {
        // String.valueOf turns a null code into a folder named "null" rather than failing.
        File dir = new File(getPlaybackOnlineDirFile(context), String.valueOf(code));
        dir.mkdirs();
        return new File(dir, name);
    }

    /** File name for a URL: its last path segment without query, or a digest when it has none. */
    private static String urlFileName(String url) {
        // Example: a path ending "/a/page.png?v=2" gives "page.png". A URL ending in "/" has an
        // empty last segment and gets its SHA-1 as the name instead.
        String path = url == null ? "" : url;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? sha1(url) : name;
    }

    private static File urlFile(File dir, String url, boolean create) {
        // With create false the method only builds the path, for looking a file up without making
        // folders.
        if (create) dir.mkdirs();
        return new File(dir, urlFileName(url));
    }

    private static File wbDir(Context context, String code, String kind) {
        return new File(new File(appDir(context, "zgl_whiteboard"), String.valueOf(code)), kind);
    }

    /** A whiteboard page file of the room (live and playback kept apart). */
    public static File wbGetFileUrlFile(Context context, String code, ZGLEnumVideoType type, String url) {
        return wbGetFileUrlFile(context, code, type, url, true);
    }

    public static File wbGetFileUrlFile(Context context, String code, ZGLEnumVideoType type, String url, boolean create) {
        // Only PLAYBACK and SC_PLAYBACK go to wb_playback; every other type, null included, goes
        // to wb_live.
        String kind = (type == ZGLEnumVideoType.PLAYBACK || type == ZGLEnumVideoType.SC_PLAYBACK) ? "wb_playback" : "wb_live";
        return urlFile(wbDir(context, code, kind), url, create);
    }

    /** A whiteboard background image of the room. */
    public static File wbGetBgUrlFile(Context context, String code, String url) {
        return wbGetBgUrlFile(context, code, url, true);
    }

    public static File wbGetBgUrlFile(Context context, String code, String url, boolean create) {
        return urlFile(wbDir(context, code, "bg"), url, create);
    }

    /** The whiteboard font, shared by all rooms. */
    public static File wbGetFontUrlFile(Context context, String url) {
        // Not under a room code, so every room finds the same font file for the same URL.
        return urlFile(new File(appDir(context, "zgl_whiteboard"), "font"), url, true);
    }

    /** The .wbx / .wbr files of a playback. */
    public static File wbPlaybackGetWbxWbrUrlFile(Context context, String code, String url) {
        return urlFile(wbDir(context, code, "wbx"), url, true);
    }

    /** Makes the folder of the file path; false when it cannot exist. */
    public static boolean checkDownloadFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;
        File parent = new File(filePath).getParentFile();
        // A bare name with no parent folder counts as valid.
        return parent == null || parent.exists() || parent.mkdirs();
    }

    /**
     * Returns false for a null argument or an I/O error; the parent folder is made first.
     */
    public static boolean writeResponseBodyToDisk(File file, ResponseBody body) {
        if (file == null || body == null) return false;
        File parent = file.getParentFile();
        // A failed mkdirs is not checked here; the FileOutputStream then throws
        // FileNotFoundException, an IOException, and the method returns false.
        if (parent != null && !parent.exists()) parent.mkdirs();
        // try-with-resources closes both streams, also on failure.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            ZGLLogUtils.eas(TAG, "writeResponseBodyToDisk " + e);
            // A partly written file is removed so it is not taken for a finished download.
            file.delete();
            return false;
        }
    }

    public static boolean copyFile(File src, File dest) {
        if (src == null || dest == null || !src.isFile()) return false;
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        // An existing dest is overwritten.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            ZGLLogUtils.eas(TAG, "copyFile " + e);
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        out.flush();
    }

    /** Bytes of the file, or of everything under the folder. */
    public static long getFolderSize(File file) {
        // A missing or null file gives 0. A file gives its own length, and a folder gives the sum
        // over its whole tree by recursion.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable folder, which then counts as 0.
        if (children != null) for (File child : children) size += getFolderSize(child);
        return size;
    }

    /** "512B", "1.5KB", "2.25MB", "1GB". */
    public static String getFormattedSize(long size) {
        // The "0.##" pattern drops trailing zeros: 1024 gives "1KB", 1536 gives "1.5KB" and
        // 2359296 gives "2.25MB". It uses the default locale's decimal separator.
        DecimalFormat df = new DecimalFormat("0.##");
        if (size < 1024) return size + "B";
        if (size < 1024L * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return df.format(size / 1024.0 / 1024) + "MB";
        return df.format(size / 1024.0 / 1024 / 1024) + "GB";
    }

    /** Saves a JPEG in the app's pictures folder and tells the media scanner. */
    public static void saveBitmap(Context context, Bitmap bitmap, OnSaveBitmapCallback callback) {
        // getExternalFilesDir(PICTURES) is private to the app and returns null when storage is
        // unavailable, hence the internal fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The millisecond timestamp keeps file names apart between saves.
        File file = new File(dir, "zgl_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // A false return from compress is turned into an exception, so it reaches onFailure
            // like a write error.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) throw new IOException("compress");
        } catch (Exception e) {
            if (callback != null) callback.onFailure();
            return;
        }
        // Only a successful write reaches the scanner broadcast and onSuccess; both callbacks run
        // on the calling thread.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        if (callback != null) callback.onSuccess(file.getAbsolutePath());
    }

    // ---------------------------------------------------------------- screen

    private static final int IMMERSE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /** Full screen: status and navigation bars hidden until swiped in. */
    public static void immerse(Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        // HIDE_NAVIGATION is added only here. IMMERSIVE_STICKY lets a swipe show the bars for a
        // moment without leaving this mode.
        activity.getWindow().getDecorView().setSystemUiVisibility(IMMERSE_FLAGS | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /** Full screen that leaves the navigation bar for the keyboard. */
    public static void immerseWithKeyboard(View decorView) {
        // Without HIDE_NAVIGATION the navigation bar stays visible, while the layout flags still
        // draw content behind it.
        if (decorView != null) decorView.setSystemUiVisibility(IMMERSE_FLAGS);
    }

    /** The activity behind a (wrapped) context, or null. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            // Activity is itself a ContextWrapper, so it is tested before unwrapping. An
            // application context unwraps to a base that is not a wrapper, which ends the loop
            // with null.
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Opens the system page of this app's permissions. */
    public static void jump2AppPermissionPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Brings the app's task back to the front. */
    public static void moveToFront(Context context) {
        if (context == null) return;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return;
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        // getAppTasks lists only this app's tasks; the first one is brought forward.
        if (tasks != null && !tasks.isEmpty()) tasks.get(0).moveToFront();
    }

    @SuppressWarnings("deprecation")
    public static void vibrate(Context context) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // A 50 ms pulse. Without the VIBRATE permission the call throws SecurityException,
            // which is logged.
            if (vibrator != null && vibrator.hasVibrator()) vibrator.vibrate(50);
        } catch (SecurityException e) {
            ZGLLogUtils.e(TAG, "vibrate " + e);
        }
    }

    /** A one-second "tada": the view grows, shakes and settles; the caller starts it. */
    public static ObjectAnimator tada(View view) {
        // Keyframe fractions are of 1000 ms. The view shrinks to 0.9 by 100 ms, then holds 1.1
        // from 300 ms to 900 ms while the rotation swings between -3 and 3 degrees. It returns to
        // scale 1 and rotation 0 at the end.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f), Keyframe.ofFloat(.7f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f), Keyframe.ofFloat(.7f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(.1f, -3f), Keyframe.ofFloat(.3f, 3f), Keyframe.ofFloat(.5f, -3f),
                Keyframe.ofFloat(.7f, 3f), Keyframe.ofFloat(.9f, -3f), Keyframe.ofFloat(1f, 0f));
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate).setDuration(1000);
    }

    /** True for a click within 500 ms of the last one. */
    public static synchronized boolean isFastDoubleClick() {
        // elapsedRealtime does not jump when the clock is changed. The time is saved on every
        // call, blocked ones too, so steady rapid clicking stays blocked. The first call compares
        // with 0 and passes.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastClickTime < FAST_CLICK_MS;
        sLastClickTime = now;
        return fast;
    }

    /** True for a seek (forward / rewind) click within 1 s of the last one. */
    public static synchronized boolean isForwardDoubleClick() {
        // Uses its own timer: a seek click 700 ms after the last seek is blocked, while an
        // ordinary click at that moment is judged only by the other timer.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastForwardClickTime < FORWARD_CLICK_MS;
        sLastForwardClickTime = now;
        return fast;
    }

    // ---------------------------------------------------------------- text

    /** A nickname that is a mobile number shows as "138****5678"; null gives "". */
    public static String processNickname(String nickname) {
        if (nickname == null) return "";
        String name = nickname.trim();
        // The whole trimmed text must be 11 digits starting with 1. For "13812345678" the code
        // keeps indexes 0 to 2 and 7 to 10, giving "138****5678".
        if (name.matches("1\\d{10}")) return name.substring(0, 3) + "****" + name.substring(7);
        return name;
    }

    /** The first character (for an avatar), "" when empty. */
    public static String getFirstName(String nickname) {
        String name = processNickname(nickname);
        // offsetByCodePoints keeps a surrogate pair, such as an emoji, whole instead of cutting it
        // in half.
        return name.isEmpty() ? "" : name.substring(0, name.offsetByCodePoints(0, 1));
    }

    /** At most five characters, longer names cut with "...". */
    public static String getTotalNameWithEllipse(String nickname) {
        String name = processNickname(nickname);
        // Counted in code points: a six-character name becomes its first five characters plus
        // "...".
        if (name.codePointCount(0, name.length()) <= 5) return name;
        return name.substring(0, name.offsetByCodePoints(0, 5)) + "...";
    }

    /** An amount in fen as yuan, at most two decimals: 1990 gives "19.9". */
    public static String getPriceFormat(int fen) {
        // Example: 1990 fen is 19.9. 1900 gives "19" and 5 gives "0.05", with the locale's decimal
        // separator.
        return new DecimalFormat("0.##").format(fen / 100.0);
    }

    /** True when uuid is the logged-in live user's. */
    public static boolean isSelf(Context context, String uuid) {
        // May load the stored user through getUserInfo when none is in memory.
        ZGLUserBean user = ZGLUserInfoHelper.getInstance().getUserInfo(context);
        return user != null && uuid != null && uuid.equals(user.uuid);
    }

    /** Playback speeds; index 1 is the normal speed. */
    public static List<ZGLSpeedRateBean> getSpeedRateList() {
        // Builds a new list on each call, so callers may change it freely.
        List<ZGLSpeedRateBean> list = new ArrayList<>();
        list.add(new ZGLSpeedRateBean(0.75f, "0.75X"));
        list.add(new ZGLSpeedRateBean(1.0f, "1.0X"));
        list.add(new ZGLSpeedRateBean(1.25f, "1.25X"));
        list.add(new ZGLSpeedRateBean(1.5f, "1.5X"));
        list.add(new ZGLSpeedRateBean(2.0f, "2.0X"));
        return list;
    }

    /**
     * Splits chat content into display groups in order: each image alone, and each run of other
     * pieces (text, face, @) together. Null or empty content gives null.
     */
    public static List<List<ZGLMqttContentDataBean>> convertChatBean2MultiContentDataList(List<ZGLMqttContentDataBean> list) {
        // An item joins the current run while isAlike holds against the run's last item; otherwise
        // it starts a new run. Null items are skipped without breaking a run. Example: text, face,
        // image, text gives [text, face], [image], [text] when only like pieces match. A list of
        // only nulls gives an empty list, not null.
        if (list == null || list.isEmpty()) return null;
        List<List<ZGLMqttContentDataBean>> groups = new ArrayList<>();
        List<ZGLMqttContentDataBean> run = null;
        for (ZGLMqttContentDataBean item : list) {
            if (item == null) continue;
            if (run != null && !run.isEmpty() && item.isAlike(run.get(run.size() - 1))) {
                run.add(item);
            } else {
                run = new ArrayList<>();
                run.add(item);
                groups.add(run);
            }
        }
        return groups;
    }

    // ---------------------------------------------------------------- logs

    /**
     * Uploads this process's log to the room's OSS bucket (GET get_config gives the bucket) by an
     * HTTP PUT under log/android/; tells the result by a toast.
     */
    public static void postLog2OSS(final Context context) {
        // The application context keeps the callbacks, which run after this method returns, from
        // holding the caller's context.
        final Context app = context.getApplicationContext();
        final OkHttpClient client = new OkHttpClient();
        Request.Builder config = new Request.Builder().url(ZGLAPIConstants.HOST + "api/v1/get_config");
        String token = ZGLUserInfoHelper.getInstance().getToken();
        // Adds the bearer token when one is in memory; a user that is only in storage is not
        // loaded here.
        if (!TextUtils.isEmpty(token)) config.header("Authorization", "Bearer " + token);
        client.newCall(config.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CommonUtils.showToast(app, "日志上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any failure to read or parse leaves base empty, which ends in the failure toast;
                // the response is closed in every case.
                String base = "";
                try {
                    ResponseBody body = response.body();
                    ZGLResponseBean<ZGLConfigBean> bean = body == null ? null : new Gson().fromJson(body.string(),
                            new TypeToken<ZGLResponseBean<ZGLConfigBean>>() {
                            }.getType());
                    if (bean != null && bean.data != null) base = bean.data.getAliUrl();
                } catch (Exception e) {
                    ZGLLogUtils.eas(TAG, "postLog2OSS " + e);
                } finally {
                    response.close();
                }
                if (TextUtils.isEmpty(base)) {
                    CommonUtils.showToast(app, "日志上传失败");
                    return;
                }
                // The object key is log/android/, then the yyyyMMdd date, a slash, the device
                // model with non-word characters turned to "_", the current milliseconds and
                // ".log".
                String name = "log/android/" + curYear() + curMonth() + curDay() + "/"
                        + Build.MODEL.replaceAll("\\W", "_") + "_" + System.currentTimeMillis() + ".log";
                // The base and the key are joined as plain text, so the base must supply any
                // separating "/".
                Request put = new Request.Builder().url(base + name)
                        .put(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), readOwnLog())).build();
                // Reuses the same client, and so its connection pool, for the upload.
                client.newCall(put).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        CommonUtils.showToast(app, "日志上传失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Any status outside 2xx counts as a failure. The response is closed here
                        // because its body is never read.
                        CommonUtils.showToast(app, response.isSuccessful() ? "日志上传成功" : "日志上传失败");
                        response.close();
                    }
                });
            }
        });
    }

    private static String readOwnLog() {
        StringBuilder sb = new StringBuilder();
        try {
            // logcat -d dumps the buffer and exits, --pid keeps only this process's lines, and -v
            // time prefixes each line with its time.
            java.lang.Process p = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time", "--pid=" + Process.myPid()});
            try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = br.readLine()) != null) sb.append(line).append('\n');
            }
        } catch (Exception e) {
            // On failure the text names the error, so the upload still carries something.
            sb.append("log unavailable: ").append(e);
        }
        return sb.toString();
    }
}
