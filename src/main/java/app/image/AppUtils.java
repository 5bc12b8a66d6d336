/*
 * Static helpers for file sync with a remote WebDAV-style server, image handling, a
 * membership-expiry check and small UI, vibration and event-bus utilities. The sync path starts at
 * loadMetaJson, which downloads meta.json through downloadFile and, when the server answers with a
 * 4xx, creates the remote folders through ensureRemoteDirectory. uploadFile and downloadFile build
 * their URLs from the shared static serverUrl, and ensureRemoteDirectory builds its URLs from
 * serverRoot, so those fields must be set before any network call. The image helpers share path
 * resolution through getLocalImagePath and share header-only decoding, and compressImageFile
 * relies on isGifFile to decide whether to copy a file or re-encode it.
 */
package app.image;

import android.view.Gravity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.MediaStore;
import android.system.Os;
import android.system.OsConstants;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.u42f0_2;
import androidx.lifecycle.ue8f_2;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.util.MetaTag;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import j$.util.Objects;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import exif.ExifInterface;

import units.ViewFinder;

import androidx.appcompat.app.AlertDialog;

import responses.ResponseBody;

import common.ClickEffects;
import android.widget.ImageView;
import common.Request;

import sequences.IterableWrapper;
import sequences.LimitedIterable;

import adapters.EnumerationAdapter;

import calls.RealCall;

import streams.BrowserUtils;
import streams.CloseUtils;

import text.Charsets;
import text.StringPrefixUtils;
import text.StringUtils;

import prefs.PrefsUtils;

import viewutils.ViewVisibilityUtils;

import http.ClientBuilder;
import http.HttpClient;
import http.MediaType;
import http.RequestBody;
import http.Response;

import tracking.EventTracker;

import bytes.ByteConstants;

import runtime.Intrinsics;

import support.LogInterceptor;
import support.TickEffects;

import theming.NightModeHelper;

import app.diary.db.Placeholder;

import androidx.fragment.app.Fragment;

import files.FileUtils;


import toast.ToastHelper;

import util.functions.UnaryFunction;

import app.ui.listeners.DialogClickListener;

import imageoptions.BaseImageOptions;
import imageoptions.ImageOptions;

import cache.CacheStrategy;

import decoding.DecodeFormat;

import bitmaps.BitmapDecoder;
import bitmaps.ImageTransform;

import gif.GifDecodeOptions;

import keys.TimestampKey;

/**
 * Every member is static and the class is abstract, so callers use it as a namespace. Most helpers
 * reach the application through AppIns.instance, which must be initialized before they run.
 */
public abstract class AppUtils {

    /**
     * Base URL for uploadFile and downloadFile. The remote name is appended without a separator,
     * so the value must already end with "/", as normalizeServerUrl guarantees.
     */
    public static String serverUrl = "";
    public static String lastError = "";
    public static String lastResult = "";
    /**
     * Base URL for ensureRemoteDirectory. Relative folder paths such as "minimaldaily/entries" are
     * appended to it directly.
     */
    public static String serverRoot = "";
    public static boolean debugFlag = false;

    /**
     * Decoded as UTF-8 at each use in checkProExpiry to form the SharedPreferences key of the
     * boolean limit flag. Changing these bytes moves the flag to a different key.
     */
    public static final byte[] prefKeyBytes = {
            105, 115, 76, 105, 109, 105, 116
    };

    /**
     * Fire-and-forget analytics call. Every failure is caught and printed, including a null name
     * or an uninitialized AppIns.instance, so the caller never sees an exception.
     */
    public static void logEventName(String name) {
        try {
            // The getClass() calls on taskQueue and umHelper serve only as null checks. A missing
            // helper throws here and is caught below, so the event is never logged.
            AppIns.instance.taskQueue.getClass();
            Intrinsics.checkNotNullParameter(name, "name");
            AppIns appIns = AppIns.instance;
            appIns.umHelper.getClass();
            EventTracker.logEvent(appIns, name, (Bundle) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works the same way as logEventName but forwards a parameter bundle. A null bundle or name
     * fails the non-null check and is swallowed by the catch.
     */
    public static void logEvent(Bundle bundle, String name) {
        try {
            AppIns.instance.taskQueue.getClass();
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(bundle, "params");
            AppIns appIns = AppIns.instance;
            appIns.umHelper.getClass();
            EventTracker.logEvent(appIns, name, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. Values 3, 6 and 8 give 180, 90 and 270,
     * and every other value gives 0, as does an unreadable file that throws IOException.
     */
    public static int getExifRotation(String path) {
        int rotation = 0;

        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getOrientation();
            switch (orientation) {
                case 3:
                    rotation = 180;
                    break;
                case 6:
                    rotation = 90;
                    break;
                case 8:
                    rotation = 270;
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        return rotation;
    }

    /**
     * Returns the digest as 32 upper-case hex characters, or "" if hashing throws. The text is
     * encoded with the platform default charset, so the same string can hash differently on
     * platforms with different defaults.
     */
    public static String md5Hex(String text) {
        String result = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes());
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < bytes.length; ++i) {
                // Java bytes are signed, so a byte of -1 becomes 255 and prints as "ff". A byte of
                // 10 is below 16 and gets a leading zero, giving "0a", which keeps every byte at
                // exactly two characters.
                int value = bytes[i];
                if (value < 0) {
                    value += 256;
                }

                if (value < 16) {
                    buffer.append("0");
                }

                buffer.append(Integer.toHexString(value));
            }

            result = buffer.toString().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Only the exact keys "KEY_MODE_SYSTEM" and "KEY_MODE_NIGHT" select -1 and 2. Any other value,
     * null included, falls through to mode 1.
     */
    public static void applyThemeMode(String themeMode) {
        if (Objects.equals(themeMode, "KEY_MODE_SYSTEM")) {
            NightModeHelper.setNightMode(-1);
        } else if (Objects.equals(themeMode, "KEY_MODE_NIGHT")) {
            NightModeHelper.setNightMode(2);
        } else {
            NightModeHelper.setNightMode(1);
        }
    }

    /**
     * Fills four labels from one epoch-millisecond timestamp in the default time zone and locale.
     * Month and weekday use the "MMM" and "EEE" abbreviations. A null timestamp fails on unboxing
     * at setTime.
     */
    public static void setDateViews(Long timestamp, TextView year, TextView month, TextView day, TextView week) {
        Date date = new Date();
        date.setTime(timestamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year.setText("" + calendar.get(Calendar.YEAR));
        month.setText(DateFormat.format("MMM", date));
        day.setText("" + calendar.get(Calendar.DAY_OF_MONTH));
        week.setText(DateFormat.format("EEE", date));
    }

    /**
     * Compares the calendar year and the day-of-year in the default time zone, so the result can
     * change with the device zone. For example, 23:30 and 00:30 on the next day give different
     * DAY_OF_YEAR values and return false.
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp1);
        int year1 = calendar.get(Calendar.YEAR);
        int dayOfYear1 = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(timestamp2);
        int year2 = calendar.get(Calendar.YEAR);
        int dayOfYear2 = calendar.get(Calendar.DAY_OF_YEAR);
        return year1 == year2 && dayOfYear1 == dayOfYear2;
    }

    /**
     * Sets the limit flag to true in three cases: no stored open_uid, an empty or "null" token, or
     * an expire_date already in the past. In the third case it also shows a one-time toast and can
     * post an update event. The flag is only ever set to true here, never cleared.
     */
    public static void checkProExpiry(boolean postUpdate) {
        AppIns.instance.taskQueue.getClass();
        String openUid = (String) SpUtils.get("open_uid", "");
        byte[] keyBytes = prefKeyBytes;
        if (openUid == null || StringUtils.isEmpty(openUid)) {
            SpUtils.save("ti", "");
            SharedPreferences prefs = PrefsUtils.getPrefs(AppIns.instance);
            String limitKey = new String(keyBytes, Charsets.UTF_8);
            prefs.edit().putBoolean(limitKey, true).apply();
            return;
        }
        // The token is read only after open_uid has been confirmed non-empty. The literal string
        // "null" is treated as missing, the same as an empty value.
        String token = (String) SpUtils.get("ti", "");
        Intrinsics.checkNotNull(token);
        if (StringUtils.isEmpty(token) || token.equals("null")) {
            SharedPreferences prefs2 = PrefsUtils.getPrefs(AppIns.instance);
            String limitKey2 = new String(keyBytes, Charsets.UTF_8);
            prefs2.edit().putBoolean(limitKey2, true).apply();
            return;
        }
        new MainViewModel().availableStr(token);
        String expireDate = (String) SpUtils.get("expire_date", "-");
        Date date = new Date();
        Intrinsics.checkNotNull(expireDate);
        byte[] emptyBytes = ByteConstants.EMPTY;
        // The default "-" and any other non-numeric expire_date fail parsing and leave expireTime
        // at 0. That makes the date the epoch, which counts as expired and sets the flag.
        long expireTime = 0L;
        try {
            expireTime = Long.parseLong(expireDate);
        } catch (NumberFormatException e) {
        }
        date.setTime(expireTime);
        if (date.getTime() < System.currentTimeMillis()) {
            SharedPreferences prefs3 = PrefsUtils.getPrefs(AppIns.instance);
            String limitKey3 = new String(keyBytes, Charsets.UTF_8);
            prefs3.edit().putBoolean(limitKey3, true).apply();
            // The last expire_date that triggered the toast is stored under
            // lastShowProWithExpireTime. Each distinct expiry value therefore toasts once, while
            // repeated checks with the same value stay silent.
            String lastShown = (String) SpUtils.get("lastShowProWithExpireTime", "");
            if (!Intrinsics.areEqual(lastShown, expireDate)) {
                SpUtils.save("lastShowProWithExpireTime", expireDate);
                String format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
                String string = AppIns.instance.getString(R.string.membership_expired, format);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastHelper.showLong(string);
                // The Placeholder event is posted only on that first notice for an expiry value,
                // and only when the caller asks for it.
                if (postUpdate) {
                    EventBus.getDefault().post(new Placeholder());
                }
            }
        }
    }

    /**
     * Does nothing when the "vibrate" preference is off, and that preference defaults to on. The
     * system service is looked up per call, and a missing or wrong-typed service leaves vibrator
     * null, so nothing happens.
     */
    public static final void vibrateIfEnabled() {
        AppIns appInstance = AppIns.instance;
        Vibrator vibrator;
        VibratorManager vibratorManager;
        if (PrefsUtils.getPrefs(appInstance).getBoolean("vibrate", true)) {
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 31 the vibrator comes from VibratorManager.getDefaultVibrator(). Older
            // releases use the plain "vibrator" service.
            if (sdkInt >= 31) {
                Object systemService = appInstance.getSystemService("vibrator_manager");
                if (systemService instanceof VibratorManager) {
                    vibratorManager = (VibratorManager) systemService;
                } else {
                    vibratorManager = null;
                }
                if (vibratorManager != null) {
                    vibrator = vibratorManager.getDefaultVibrator();
                } else {
                    vibrator = null;
                }
            } else {
                Object systemService2 = appInstance.getSystemService("vibrator");
                if (systemService2 instanceof Vibrator) {
                    vibrator = (Vibrator) systemService2;
                } else {
                    vibrator = null;
                }
            }
            // Effect choice by release: API 29 and later use ClickEffects.click(), API 26 to 28
            // use TickEffects.tick(), and older releases fall back to a fixed 50 ms pulse.
            if (sdkInt >= 29) {
                if (vibrator != null) {
                    vibrator.vibrate(ClickEffects.click());
                }
            } else if (sdkInt >= 26) {
                if (vibrator != null) {
                    vibrator.vibrate(TickEffects.tick());
                }
            } else if (vibrator != null) {
                vibrator.vibrate(50L);
            }
        }
    }

    /**
     * PUTs a local file to serverUrl + remoteName with an application/zip body. The uploading
     * status event is posted before the file check, so it also fires when nothing is sent. A
     * missing or empty file is skipped silently, and HTTP errors and exceptions are only printed.
     */
    public static void uploadFile(String remoteName, String localPath) {
        try {
            // 发送开始上传的消息
            EventBus.getDefault().post(new SyncStatusEvent("SYNC_STATUS_UPLOADING", "更新:" + remoteName));
            File file = new File(localPath);
            if (file.exists() && file.length() > 0L) {
                String url = serverUrl + remoteName;
                ue8f_2 requestBuilder = new ue8f_2();
                requestBuilder.ࡔ(url);
                Pattern pattern = MediaType.PATTERN;
                MediaType mediaType = null;
                try {
                    // If the media type cannot be parsed, it stays null and the request body is
                    // still sent, just without that type.
                    mediaType = ViewVisibilityUtils.parseMediaType("application/zip");
                } catch (IllegalArgumentException e) {
                }
                requestBuilder.䊃("PUT", new RequestBody(mediaType, file));
                Request request = requestBuilder.䅴();
                ClientBuilder clientBuilder = new ClientBuilder();
                clientBuilder.interceptor = new LogInterceptor(4);
                HttpClient client = new HttpClient(clientBuilder);
                Response response = new RealCall(client, request).execute();
                if (!response.isSuccessful()) {
                    String excString = "LLogs:" + response;
                    System.out.println(excString);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three results are possible. It returns the cache path on a 2xx response, "-1" on any 4xx
     * response, and null on other status codes or any exception. loadMetaJson reads "-1" as "the
     * remote file does not exist".
     */
    public static String downloadFile(String remoteName) {
        try {
            // 发送开始下载的消息
            EventBus.getDefault().post(new SyncStatusEvent("SYNC_STATUS_DOWNLOADING", "获取:" + remoteName));
            String cd = AppUtils.getCacheDirPath();
            String fp = cd + "/" + remoteName;
            String url = serverUrl + remoteName;
            ue8f_2 requestBuilder = new ue8f_2();
            requestBuilder.ࡔ(url);
            requestBuilder.䊃("GET", null);
            Request request = requestBuilder.䅴();
            ClientBuilder clientBuilder = new ClientBuilder();
            clientBuilder.interceptor = new LogInterceptor(3);
            HttpClient client = new HttpClient(clientBuilder);
            Response response = new RealCall(client, request).execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body;
                if (body != null) {
                    // The file is written only when a body is present. A 2xx response without a
                    // body still returns the path, but no file is written there.
                    BrowserUtils.writeToFile(body.source().readByteArray(), fp);
                }
                return fp;
            } else {
                String excString = "LLogs:" + response;
                System.out.println(excString);
                if (response.body != null) {
                    response.body.close();
                }
                // For example, a 404 gives "-1", while a 500 falls through to return null.
                int code = response.code;
                if (400 <= code && code < 500) {
                    return "-1";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the meta.json text on success and "{}" after bootstrapping an empty remote tree. It
     * returns "" when the root folder cannot be created, and null when the download fails for
     * another reason or anything throws.
     */
    public static String loadMetaJson() {
        try {
            String metaPath = downloadFile("meta.json");
            if (metaPath != null) {
                if (metaPath.equals("-1")) {
                    // The root folder is ensured first, because a WebDAV MKCOL for a child
                    // collection fails while its parent is missing. The results for entries and
                    // res are ignored, so "{}" is returned even if those two fail.
                    if (AppUtils.ensureRemoteDirectory("minimaldaily/") == true) {
                        AppUtils.ensureRemoteDirectory("minimaldaily/entries");
                        AppUtils.ensureRemoteDirectory("minimaldaily/res");
                        return "{}";
                    } else {
                        return "";
                    }
                }
                return FileUtils.readText(new File(metaPath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Probes the folder with a GET and returns true at once if it answers 2xx. Otherwise it issues
     * a MKCOL for the same URL and returns whether that succeeded.
     */
    public static boolean ensureRemoteDirectory(String path) {
        String everything_url = AppUtils.serverRoot.concat(path);
        boolean found;
        try {
            String url = AppUtils.serverRoot.concat(path);
            ue8f_2 requestBuilder = new ue8f_2();
            requestBuilder.ࡔ(url);
            requestBuilder.䊃("GET", null);
            Request request = requestBuilder.䅴();
            ClientBuilder clientBuilder = new ClientBuilder();
            clientBuilder.interceptor = new LogInterceptor(6);
            HttpClient client = new HttpClient(clientBuilder);
            Response response = new RealCall(client, request).execute();
            found = response.isSuccessful();
            if (!found) {
                String excString = "LLogs:" + response;
                System.out.println(excString);
                if (response.body != null) {
                    response.body.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            found = false;
        }
        if (found) {
            return true;
        }

        // This second phase is not inside the try, so network errors from the MKCOL propagate to
        // the caller. loadMetaJson catches them and returns null.
        ue8f_2 requestBuilder = new ue8f_2();
        requestBuilder.ࡔ(everything_url);
        requestBuilder.䊃("MKCOL", null);
        Request request = requestBuilder.䅴();
        ClientBuilder clientBuilder = new ClientBuilder();
        clientBuilder.interceptor = new LogInterceptor(5);
        HttpClient client = new HttpClient(clientBuilder);
        Response response = new RealCall(client, request).execute();
        boolean created = response.isSuccessful();
        if (!created) {
            String excString = "LLogs:" + response;
            System.out.println(excString);
        }
        return created;
    }

    /**
     * Renders the whole content of the scroll view, not just the visible part, then hands the
     * bitmap to ScrollCaptureCoroutine in the fragment's lifecycle scope. The coroutine is
     * cancelled with that scope.
     */
    public static final void saveViewAsBitmap(Fragment fragment, NestedScrollView view, String fileName, boolean flag, UnaryFunction callback) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // The size comes from the first child, which is the full scrollable content. The view must
        // already be laid out with a child at index 0; otherwise getChildAt(0) is null and this
        // throws.
        int height = view.getChildAt(0).getHeight();
        // RGB_565 uses two bytes per pixel and no alpha. For example, 1080 by 5000 pixels needs
        // about 10.8 MB, half of what ARGB_8888 would need.
        Bitmap createBitmap = Bitmap.createBitmap(view.getChildAt(0).getWidth(), height, Bitmap.Config.RGB_565);
        view.draw(new Canvas(createBitmap));
        coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, 0, new ScrollCaptureCoroutine(flag, view, fileName, callback, createBitmap, null), 3);
    }

    public static final boolean isOppoDevice() {
        return StringUtils.containsAny("oppo", "gp");
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 and reports the resulting Uri through the
     * callback. Below API 29 it writes a public file and then registers it with MediaStore. From
     * API 29 it inserts a MediaStore row under Pictures/ and streams into it.
     */
    public static final void saveBitmapToGallery(Context context, Bitmap bitmap, String displayName, UnaryFunction callback) throws IOException {
        if (Build.VERSION.SDK_INT < 29) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), u42f0_2.㱄("/MinimalDiary/", displayName));
            // An existing file is deleted first; FileOutputStream recreates it. A missing file
            // gets its parent folders and an empty file created before writing.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } else {
                file.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            } catch (Throwable th) {
                CloseUtils.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseUtils.closeFinally(fileOutputStream, null);
            try {
                // Registering the file with the gallery is best effort. Failures here are printed,
                // and the callback below still receives the file Uri.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), displayName, (String) null);
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, (String[]) null, new MediaScanListener(context, 0));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            callback.invoke(Uri.fromFile(file));
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("description", "Shot from " + context.getString(R.string.app_name));
        contentValues.put("_display_name", displayName);
        contentValues.put("mime_type", "image/jpeg");
        contentValues.put("title", "Image.jpg");
        contentValues.put("relative_path", "Pictures/");
        // If the insert returns null, the checkNotNull below throws. The catch then reports null
        // to the callback.
        Uri insert = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Intrinsics.checkNotNull(insert);
            OutputStream openOutputStream = contentResolver.openOutputStream(insert);
            // When no stream can be opened, the method returns without invoking the callback at
            // all.
            if (openOutputStream == null) {
                return;
            }
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, openOutputStream);
                // The callback runs before the stream is closed by closeFinally, so the data may
                // not be fully flushed when the callback sees the Uri.
                callback.invoke(insert);
            } catch (Throwable th) {
                CloseUtils.closeFinally(openOutputStream, th);
                throw th;
            }
            CloseUtils.closeFinally(openOutputStream, null);
        } catch (Exception e) {
            // Any failure on the API 29 and later path reports a null Uri to the callback instead
            // of throwing.
            callback.invoke(null);
            e.printStackTrace();
        }
    }

    /**
     * Copies the label's id, text and both timestamps onto the given tag. Only the label is
     * null-checked, so a null metaTag throws on the first assignment.
     */
    public static final void fillMetaTag(MetaTag metaTag, Label label) {
        Intrinsics.checkNotNullParameter(label, "t");
        metaTag.objectId = label.getId();
        metaTag.name = label.getText();
        metaTag.createdAt = label.getCreatedAt();
        metaTag.updatedAt = label.getUpdateAt();
    }

    /**
     * Compares the first four bytes of the file with the first four table entries, then compares
     * the file's last byte with the fifth entry. A short file reads -1 and does not match, and any
     * exception yields false.
     */
    public static final boolean isGifFile(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        try {
            Integer[] magic_list = {71, 73, 70, 56, 59};
            FileInputStream fis = new FileInputStream(path);
            boolean match = true;
            for (int i = 0; i < 5; i++) {
                if (i == 4) {
                    // After four reads, available() is the remaining count, so skipping one fewer
                    // lands on the last byte. For example, in a 1000-byte file, 996 bytes remain,
                    // 995 are skipped, and the next read returns byte 999.
                    long skip_long = fis.available() - 1L;
                    fis.skip(skip_long);
                }
                int dataByte = fis.read();
                if (dataByte != magic_list[i].intValue()) {
                    match = false;
                    break;
                }
            }
            fis.close();
            return match;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Files under 102400 bytes and GIF files are copied byte for byte. Everything else is
     * downsampled and re-encoded as WEBP at quality 97, and 13 EXIF tags are carried over from the
     * source. The output format does not depend on file2's name.
     */
    public static void compressImageFile(File file, File file2) throws IOException {
        if (file.length() < 102400L) {
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                    BrowserUtils.copy(fileInputStream, fileOutputStream, 8192);
                } catch (Throwable th) {
                    CloseUtils.closeFinally(fileOutputStream, th);
                    throw th;
                }
                CloseUtils.closeFinally(fileOutputStream, null);
            } catch (Throwable th3) {
                CloseUtils.closeFinally(fileInputStream, th3);
                throw th3;
            }
            CloseUtils.closeFinally(fileInputStream, null);
            return;
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        // GIFs are copied unchanged, because decoding into a Bitmap would keep only one frame.
        if (isGifFile(absolutePath)) {
            FileInputStream fileInputStream2 = new FileInputStream(file);
            try {
                FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
                try {
                    BrowserUtils.copy(fileInputStream2, fileOutputStream2, 8192);
                } catch (Throwable th4) {
                    CloseUtils.closeFinally(fileOutputStream2, th4);
                    throw th4;
                }
                CloseUtils.closeFinally(fileOutputStream2, null);
            } catch (Throwable th6) {
                CloseUtils.closeFinally(fileInputStream2, th6);
                throw th6;
            }
            CloseUtils.closeFinally(fileInputStream2, null);
            return;
        }

        // The source EXIF is read before the output is written. From API 29 it is read from a
        // stream opened on the file, otherwise from the path.
        ExifInterface exifInterface = Build.VERSION.SDK_INT >= 29 ? new ExifInterface(new FileInputStream(file)) : new ExifInterface(file.getAbsolutePath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int pixels = options.outWidth * options.outHeight;
        // The pixel count is divided by 512000 using integer division before the square root. For
        // example, 4000 by 3000 gives 12000000 / 512000 = 23, the square root of 23 is about 4.8,
        // and that truncates to 4. BitmapFactory rounds non-power-of-two sample sizes down, so a
        // computed 3 decodes like 2.
        int sampleSize = pixels > 512000 ? (int) Math.sqrt(pixels / 512000) : 1;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        OutputStream outputStream = new FileOutputStream(file2);
        try {
            // If the full decode failed, decoded is null and this throws, leaving file2 created
            // but empty.
            decoded.compress(Bitmap.CompressFormat.WEBP, 97, outputStream);
            outputStream.flush();
        } catch (Throwable th) {
            CloseUtils.closeFinally(outputStream, th);
            throw th;
        }
        CloseUtils.closeFinally(outputStream, null);

        // Copy the selected EXIF attributes from the source onto the compressed file
        ExifInterface exifInterface2 = new ExifInterface(file2.getAbsolutePath());
        // The loop bound must match exifTagNames.length, which is 13. Orientation is among the
        // copied tags, so the unrotated bitmap still displays upright.
        for (int i5 = 0; i5 < 13; i5++) {
            String tag = exifTagNames[i5];
            String value = exifInterface.getAttribute(tag);
            if (value != null) {
                exifInterface2.setAttribute(tag, value);
            }
        }

        exifInterface2.saveAttributes();
    }

    /**
     * The EXIF attributes carried from the source image to the compressed copy in
     * compressImageFile. Adding or removing a name requires changing that loop bound.
     */
    public static final String[] exifTagNames = {
            "DateTime", "ExposureTime", "Flash", "FocalLength", "GPSAltitude",
            "GPSLatitude", "GPSLongitude", "ImageLength", "ImageWidth",
            "Make", "Model", "Orientation", "WhiteBalance"
    };

    /**
     * Adds one entry named parentFile plus the file's name and copies the file into it with a
     * 1024-byte buffer. parentFile should end with "/" to act as a folder, so "res/" and "a.jpg"
     * give "res/a.jpg". The ZipOutputStream stays open and belongs to the caller, and the next
     * putNextEntry closes this entry.
     */
    public static final void addFileToZip(File file, ZipOutputStream zipOutputStream, String parentFile) throws IOException {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(parentFile, "parentFile");
        FileInputStream fis = new FileInputStream(file);
        try {
            BufferedInputStream bis = new BufferedInputStream(fis);
            try {
                zipOutputStream.putNextEntry(new ZipEntry(parentFile + file.getName()));
                BrowserUtils.copy(bis, zipOutputStream, 1024);
            } catch (Throwable th) {
                CloseUtils.closeFinally(bis, th);
                throw th;
            }
            CloseUtils.closeFinally(bis, null);
        } catch (Throwable th3) {
            CloseUtils.closeFinally(fis, th3);
            throw th3;
        }
        CloseUtils.closeFinally(fis, null);
    }

    /**
     * A name is joined to the app-specific Pictures directory with "/". loadImage and getImageSize
     * call this only for sources that do not start with "/".
     */
    public static final String getLocalImagePath(String imageName) {
        Intrinsics.checkNotNullParameter(imageName, "imageName");
        return getPicturesDirPath() + "/" + imageName;
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, and the checkNotNull
     * turns that into an exception instead of a null path.
     */
    public static final String getPicturesDirPath() {
        File externalFilesDir = AppIns.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Intrinsics.checkNotNull(externalFilesDir);
        String absolutePath = externalFilesDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        return absolutePath;
    }

    /**
     * Same rule as getPicturesDirPath. downloadFile places every download directly under this
     * directory.
     */
    public static final String getCacheDirPath() {
        File externalCacheDir = AppIns.instance.getExternalCacheDir();
        Intrinsics.checkNotNull(externalCacheDir);
        String absolutePath = externalCacheDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        return absolutePath;
    }

    public static final String normalizeServerUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        if (StringUtils.isEmpty(url)) {
            return url;
        }
        StringBuilder builder = new StringBuilder();
        if (!StringPrefixUtils.startsWith(url, "http://", false) && !StringPrefixUtils.startsWith(url, "https://", false)) {
            builder.append("https://");
        }
        builder.append(url);
        if (!StringPrefixUtils.endsWith(url, "/")) {
            builder.append("/");
        }
        String normalized = builder.toString();
        Intrinsics.checkNotNullExpressionValue(normalized, "toString(...)");
        return normalized;
    }

    /**
     * Extracts the entries of the archive into targetPath, creating folders as needed and
     * overwriting existing files. ZipFile is closed whether extraction succeeds or throws.
     */
    public static final void unzipFile(File file, String targetPath) throws IOException {
        File targetDir = new File(targetPath);
        // mkdir creates only the last path segment, so the parent of targetPath must already
        // exist.
        if (!targetDir.exists()) {
            targetDir.mkdir();
        }
        ZipFile zipFile = new ZipFile(file);
        try {
            // The separator is appended so that, for a target of /data/t, a path such as
            // /data/t2/x does not pass the prefix check. An entry named "../x.txt" resolves to
            // /data/x.txt and is skipped.
            String targetPrefix = targetDir.getCanonicalPath() + File.separator;
            Enumeration entries = zipFile.entries();
            Intrinsics.checkNotNullExpressionValue(entries, "entries(...)");
            EnumerationAdapter adapter = new EnumerationAdapter(entries);
            LimitedIterable truncated = new LimitedIterable(1, adapter);
            Iterator iterator = new IterableWrapper(truncated).iterator();
            while (iterator.hasNext()) {
                ZipEntry zipEntry = (ZipEntry) iterator.next();
                // Skip entries whose names would resolve outside the target directory
                if (!new File(targetPath + File.separator + zipEntry.getName()).getCanonicalPath().startsWith(targetPrefix)) {
                    continue;
                }
                InputStream inputStream = zipFile.getInputStream(zipEntry);
                try {
                    String entryPath = targetPath + File.separator + zipEntry.getName();
                    // Directory entries become folders through mkdir. File entries get their
                    // parent folders first, because an archive may list a file before, or without,
                    // its folder entry.
                    if (!zipEntry.isDirectory()) {
                        File entryFile = new File(entryPath);
                        if (!entryFile.exists()) {
                            File parentFile = entryFile.getParentFile();
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                        }
                        Intrinsics.checkNotNull(inputStream);
                        // The data is copied through a 4096-byte buffer until read returns -1.
                        // Opening a FileOutputStream truncates any existing file at this path.
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(entryPath));
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            bos.write(buffer, 0, read);
                        }
                        bos.close();
                    } else {
                        new File(entryPath).mkdir();
                    }
                } catch (Throwable th) {
                    CloseUtils.closeFinally(inputStream, th);
                    throw th;
                }
                CloseUtils.closeFinally(inputStream, null);
            }
        } catch (Throwable th3) {
            CloseUtils.closeFinally(zipFile, th3);
            throw th3;
        }
        CloseUtils.closeFinally(zipFile, null);
    }

    /**
     * Registration happens while holding the default bus's monitor, the same lock
     * unregisterSubscriber uses, so the two calls cannot interleave.
     */
    public static final void registerSubscriber(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        bus.getClass();
        synchronized (bus) {
            bus.register(subscriber);
        }
    }

    public static final void unregisterSubscriber(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        synchronized (bus) {
            bus.unregister(subscriber);
        }
    }

    /**
     * Posts to the default bus. Delivery and threading follow each subscriber's own annotation.
     */
    public static final void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Shows a dialog with one empty, full-width text field inset 24 dp on each side and padded 20
     * dp above and below. OK hands the field to DialogClickListener with the callback; Cancel has
     * no listener and only dismisses.
     */
    public static final void showEditDialog(Context context, String title, UnaryFunction callback) {
        EditText editText = new EditText(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the field spans the dialog's width and
        // wraps its height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        Integer margin = 24;
        params.leftMargin = ViewFinder.dpToPx(margin);
        params.rightMargin = ViewFinder.dpToPx(margin);
        editText.setLayoutParams(params);
        editText.setText("");
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        Integer padding = 20;
        linearLayout.setPadding(0, ViewFinder.dpToPx(padding), 0, ViewFinder.dpToPx(padding));
        linearLayout.addView(editText);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(callback, editText, 1));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setView(linearLayout);
        AlertDialog alertDialog = builder.create();
        // DialogShowListener receives both the dialog and the field, and runs each time the dialog
        // is shown.
        alertDialog.setOnShowListener(new DialogShowListener(alertDialog, editText));
        alertDialog.show();
    }

    /**
     * Returns {width, height} in pixels. It starts from getMetrics, which can leave out system
     * decoration areas, then replaces both values with getRealSize through reflection; any failure
     * there keeps the metrics values.
     */
    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        try {
            Point realSize = new Point();
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            width = realSize.x;
            height = realSize.y;
        } catch (Throwable ignored) {
        }
        return new int[]{width, height};
    }

    /**
     * A null source returns without touching the target. http and https sources load as given with
     * only the ImageTransform applied. Other sources are treated as local files, resolved through
     * getLocalImagePath unless they start with "/", and loaded with extra size and format options.
     */
    public static final void loadImage(ImageView target, String source, Size oversize) {
        Intrinsics.checkNotNullParameter(oversize, "oversize");
        if (source == null) {
            return;
        }
        if (!StringPrefixUtils.startsWith(source, "http://", false) && !StringPrefixUtils.startsWith(source, "https://", false)) {
            String path = !StringPrefixUtils.startsWith(source, "/", false) ? getLocalImagePath(source) : source;
            File file = new File(path);
            // Local files use LOCAL_FILE_STRATEGY and are resized to the oversize dimensions, so a
            // large original is not decoded at full resolution.
            BaseImageOptions baseOptions = (ImageOptions) ((ImageOptions) new ImageOptions().diskCacheStrategy(CacheStrategy.LOCAL_FILE_STRATEGY))
                    .override(oversize.getWidth(), oversize.getHeight());
            baseOptions.getClass();
            // PREFER_RGB_565 is applied to both the bitmap and the GIF decode options, halving
            // memory per pixel where the decoder can honour it.
            DecodeFormat format = DecodeFormat.PREFER_RGB_565;
            BaseImageOptions formatted = baseOptions.set(BitmapDecoder.DECODE_FORMAT, format).set(GifDecodeOptions.DECODE_FORMAT, format);
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            ImageOptions options = (ImageOptions) formatted;
            // The request also receives a TimestampKey built from the file's last-modified time,
            // tying the request to that version of the file.
            com.bumptech.glide.u1660_2 requestManager = com.bumptech.glide.u4174_2.ܣ(target);
            requestManager.getClass();
            ((com.bumptech.glide.u1ec8_2) ((com.bumptech.glide.u1ec8_2) ((com.bumptech.glide.u1ec8_2) new com.bumptech.glide.u1ec8_2(requestManager.㹒,
                    requestManager, Drawable.class, requestManager.㩍).㳒(file).ₑ(new TimestampKey(file.lastModified())))
                    .ᓴ(options).㹒()).㱄(new ImageTransform(), true)).ẁ(target);
            return;
        }
        com.bumptech.glide.u1660_2 requestManager = com.bumptech.glide.u4174_2.ܣ(target);
        requestManager.getClass();
        ((com.bumptech.glide.u1ec8_2) ((com.bumptech.glide.u1ec8_2) new com.bumptech.glide.u1ec8_2(requestManager.㹒, requestManager,
                Drawable.class, requestManager.㩍).㳒(source).㹒()).㱄(new ImageTransform(), true)).ẁ(target);
    }

    /**
     * Reads only the image header, so no pixels are allocated. A file that cannot be decoded
     * leaves BitmapFactory's -1 width and height; Size(0, 0) is returned only when something
     * throws, such as a null imageName.
     */
    public static Size getImageSize(String imageName) {
        try {
            String path = !imageName.startsWith("/") ? getLocalImagePath(imageName) : imageName;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            return new Size(options.outWidth, options.outHeight);
        } catch (Exception e) {
            e.printStackTrace();
            return new Size(0, 0);
        }
    }

    /**
     * The image viewer's view of one file: the same EXIF rotation, GIF check and header size as
     * the statics above.
     */
    public static ImageDecoder getImageDecoder(String path) {
        return new ImageDecoder(path);
    }

    /**
     * Holds a path and delegates each call to the matching static helper. Nothing is cached, so
     * every call reads the file again.
     */
    public static final class ImageDecoder {
        public final String path;

        public ImageDecoder(String path) {
            this.path = path;
        }

        /**
         * The same 0, 90, 180 or 270 mapping as getExifRotation, read fresh on every call.
         */
        public int getRotation() {
            return getExifRotation(path);
        }

        public boolean isGif() {
            return isGifFile(path);
        }

        public Size getImageSize() {
            return AppUtils.getImageSize(path);
        }
    }

    /** The name ImageCacheLoader uses for md5Hex: the same uri always gives the same file name. */
    public static String hash(String text) {
        return md5Hex(text);
    }

    /** The name ImageCacheLoader uses for compressImageFile (the non-FULL quality copy). */
    public static void copyFile(File file, File file2) throws IOException {
        // Despite the name, only files under 102400 bytes and GIFs are copied unchanged; larger
        // images are re-encoded as WEBP.
        compressImageFile(file, file2);
    }
}
