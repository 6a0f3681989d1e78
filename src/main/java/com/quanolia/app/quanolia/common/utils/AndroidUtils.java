/*
 * Static helpers with no shared state, except the search history. The history is kept as one JSON
 * array string in preferences and is read and rewritten whole by getSearchHistory and
 * saveSearchHistory. getDeviceUniqueID goes through App.getInstance(), so it needs the Application
 * to have been created first.
 */
package com.quanolia.app.quanolia.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanolia.app.quanolia.App;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 常用工具方法：判空、文本、网络、版本、搜索历史等
 */
public class AndroidUtils {

    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean checkNotNull(Object o) {
        return o != null;
    }

    /**
     * null 时返回空串
     */
    public static String getText(String s) {
        return s == null ? "" : s;
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * 列表为 null 或为空
     */
    public static boolean checkListNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Unlike checkListNull, this counts an empty list as present.
     */
    public static boolean checkNull(List<?> list) {
        return list == null;
    }

    /**
     * 结算周期对应的单位：0 次，1 天，2 周，3 月
     */
    public static String getJoType(int jobCycle) {
        // Values outside 0 to 3 give "", so the unit simply disappears from the text it is joined
        // into.
        switch (jobCycle) {
            case 0:
                return "次";
            case 1:
                return "天";
            case 2:
                return "周";
            case 3:
                return "月";
            default:
                return "";
        }
    }

    /**
     * 结算方式：0 完工结，1 日结，2 周结，3 月结
     */
    public static String getJobWorkType(int jobCycle) {
        // Values outside 0 to 3 give "".
        switch (jobCycle) {
            case 0:
                return "完工结";
            case 1:
                return "日结";
            case 2:
                return "周结";
            case 3:
                return "月结";
            default:
                return "";
        }
    }

    /**
     * 比较两个时间：a 晚于 b 返回 1，相等返回 0，早于返回 -1；无法解析时返回 0
     */
    public static int timeCompare(String a, String b, String pattern) {
        // A new format is created per call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            Date dateA = format.parse(a);
            Date dateB = format.parse(b);
            // For example, "10:30" against "09:00" with the pattern "HH:mm" gives 1.
            return Integer.signum(dateA.compareTo(dateB));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Both no active network and a network that is not connected give false.
        return info != null && info.isConnected();
    }

    /**
     * 设备唯一标识（ANDROID_ID）
     */
    public static String getDeviceUniqueID() {
        return Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isEmail(String email) {
        return !isEmpty(email) && EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * 应用可写的文件目录：优先外部存储的应用目录
     */
    public static String getFileRoot(Context context) {
        // Null when external storage is unavailable, and then the internal files directory is
        // used.
        File external = context.getExternalFilesDir(null);
        if (external != null) {
            return external.getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 搜索历史，最新的在前
     */
    public static List<String> getSearchHistory() {
        String history = PreferenceUtils.getInstance().getHistory();
        if (isEmpty(history)) {
            return new ArrayList<>();
        }
        // Gson builds a mutable list, which saveSearchHistory edits in place.
        return new Gson().fromJson(history, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * 保存一条搜索记录到最前面，已有的相同记录移除
     */
    public static void saveSearchHistory(String content) {
        List<String> history = getSearchHistory();
        // Each save removes before inserting, so the list holds no duplicates and removing one
        // match is enough. For example, [b, a] plus "a" gives [a, b]. The list has no length cap.
        history.remove(content);
        history.add(0, content);
        PreferenceUtils.getInstance().setHistory(new Gson().toJson(history));
    }

    /**
     * 隐藏手机号中间四位，如 138****0000
     */
    public static String hidePhoneMid(String phone) {
        // Replaces every run of 11 digits, so "13812345678" becomes "138****5678"; text without
        // such a run comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 资源图片转成 Glide 可加载的 uri 字符串
     */
    public static String imageTranslateUri(Context context, int resId) {
        return "android.resource://" + context.getPackageName() + "/" + resId;
    }
}
