/*
 * Static helpers for dialing, number and distance text, RecyclerView animation, dp/px conversion,
 * URL parsing, screen size, input validation and a view-upload call. Most of them reach Android
 * services through FileSaveConfig.appContext. appendImageSize falls back to getFileExtension when
 * no suffix is given. uploadUserImage stores a generated UUID in UserPrefs, so later calls send
 * the same value.
 */
package com.app.sportydy.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.app.sportydy.custom.upload.image.net.ViewRetrofitFactory;
import com.miteria.common.utils.FileSaveConfig;

import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    public static void dialPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        // NEW_TASK is needed because the dial screen is started from the application context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(data);
        FileSaveConfig.appContext.startActivity(intent);
    }


    /**
     * Splits at the first dot and keeps the fraction only if it is above zero: "12.00" gives ".00"
     * = 0, so "12"; "12.50" gives ".50" = 0.5, so "12.50" unchanged (trailing zeros kept). For
     * "1.2.3", parsing ".2.3" throws and the method returns "".
     */
    public static String trimDecimalZeros(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (!str.contains(".")) return str;
        StringBuilder sb = new StringBuilder();
        try {
            String first = str.substring(0, str.indexOf("."));
            String second = (String) str.subSequence(str.indexOf("."), str.length());
            if (Float.valueOf(second) > 0) {
                sb.append(first).append(second);
            } else {
                sb.append(first);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(sb);
    }

    /**
     * 禁用recycler动画效果
     */
    public static void disableRecyclerAnimations(RecyclerView recyclerView)  {
        if (recyclerView == null) {
            return;
        }
        // Precondition: the RecyclerView has an item animator and it is a SimpleItemAnimator, as
        // the cast below requires.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    public static int dpToPx(float dp) {
        float scale;
        try {
            scale = FileSaveConfig.appContext.getResources()
                    .getDisplayMetrics().density;
        } catch (Exception ex) {
            return (int) dp;
        }
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px. Without resources, dp is returned as if density were 1.
        return (int) (dp * scale + 0.5f);
    }

    public static String getFileExtension(String path){
        if (!TextUtils.isEmpty(path)){
            int index;
            if ((index = path.lastIndexOf('#')) > 0) {
                path = path.substring(0, index);
            }
            if ((index = path.lastIndexOf('?')) > 0) {
                path = path.substring(0, index);
            }
            if ((index = path.lastIndexOf('/')) >= 0) {
                path = path.substring(index + 1);
            }
            // A name with characters outside letters, digits, _ . - ( ) % (for example a space)
            // yields "", as does a name without a dot.
            if (path.isEmpty() || !Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", path)) {
                return "";
            }
            if ((index = path.lastIndexOf('.'))>=0){
                return path.substring(index + 1);
            }
        }
        return "";
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) FileSaveConfig.appContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        // If the WindowManager is missing, dm stays unfilled and 0 is returned.
        return dm.heightPixels;
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) FileSaveConfig.appContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }

    /**
     * 处理图片URL
     */
    public static String appendImageSize(String imageUrl, int width, int height, String suffix) {
        // The first alternative matches any '@' or '!' anywhere, so a URL holding either is
        // returned unchanged.
        Pattern compile = Pattern.compile("(@|\\!)|[0-9]+x[0-9]+?\\.+$");
        Matcher matcher = compile.matcher(imageUrl);
        if (!matcher.find()) {
            if (TextUtils.isEmpty(suffix)){
                suffix = getFileExtension(imageUrl);
            }
            // Only URLs containing "images.example" change: ".../a.jpg" with 200, 100 and no
            // suffix becomes ".../a.jpg!200x100.jpg".
            if (imageUrl.contains("images.example")) {
                String append = "!" + width + "x" + height + "." + suffix;
                imageUrl = imageUrl + append;
            }
        }
        return imageUrl;
    }

    /**
     * 验证邮箱地址是否正确
     */
    public static boolean isEmail(String email) {
        // Allows surrounding whitespace, a word-character local part with single dots or hyphens,
        // dotted or hyphenated domain labels and a letters-only top label.
        String str = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }


    /**
     * 验证身份证是否正确
     */
    public static boolean isIdCard(String identityID) {
        // Because matches() needs the whole string, this accepts exactly 15 digits, or 17 digits
        // followed by a digit, x or X.
        return identityID.matches("^\\d{15}|\\d{17}[\\dxX]$");
    }


    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) return false;

        // Exactly 11 ISO digits are required before the prefix check.
        if (phoneNumber.length() != 11) return false;

        for (int i = 0; i < 11; i++) {
            if (!PhoneNumberUtils.isISODigit(phoneNumber.charAt(i))) {
                return false;
            }
        }
        // Accepts prefixes 13x except 134, 134 not followed by 9, 145, 147, 15x except 154, 173,
        // 176 to 178, and 18x. The commas inside the classes never matter, since only digits reach
        // here.
        String v = "^((13[^4,\\D])|(134(?=[^9,\\D]))|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}$";
        Matcher mtc = Pattern.compile(v).matcher(phoneNumber);
        return mtc.matches();
    }


    public static String formatNumber(double value) {
        // Uses the default locale's grouping and at most three fraction digits, e.g. 1234567.891
        // becomes "1,234,567.891" in an English locale.
        return NumberFormat.getInstance().format(value);
    }

    /**
     * 上传访问的URL，附带用户ID和本地保存的UUID（没有时生成并保存）
     */
    public static void uploadUserImage(String Url) {
        // 0 is passed as the default for USER_ID, and whatever comes back is sent as text.
        Object value = UserPrefs.Companion.getInstance().getValue("USER_ID", 0);
        String user_id = value.toString();
        Object uuidValue = UserPrefs.Companion.getInstance().getValue("USER_UUID", "");
        String uuid = uuidValue.toString();
        if (TextUtils.isEmpty(uuid))
        {
            uuid = UUID.randomUUID().toString();
            UserPrefs.Companion.getInstance().putValue("USER_UUID",uuid);
        }
        ViewRetrofitFactory.getInstance().API().androidViewUpload(
                Url,
                user_id,
                uuid
        ).subscribeOn(Schedulers.io()).subscribe();
    }

    public static int pxToDp(float pxValue) {
        float scale;
        try {
            scale = FileSaveConfig.appContext
                    .getResources()
                    .getDisplayMetrics().density;
        } catch (Exception ex) {
            return (int) pxValue;
        }
        // Example: 28 px at density 2.75 gives 10.18 + 0.5, truncated to 10.
        return (int) (pxValue / scale + 0.5f);
    }
}
