/*
 * Stateless static helpers for Android screens. They log debug output tagged with the calling
 * class and method, and they build InputFilters that reject text matching a regex. They also add
 * spans that colour or resize the first occurrence of a substring, and wrap connectivity, the soft
 * keyboard, dp conversion, Base64 bitmaps, fades, progress dialogs, external links and window
 * brightness. Gson handles JSON from assets, from strings into typed lists, and into log output.
 * No fields exist, so calls share no state and can run in any order.
 */
package com.ixvovo.wmacommonkit.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WMAUtility {

    /**
     * Element 0 of the fresh stack trace is this method, so element 1 names its caller; the
     * message is serialised with Gson, and a null message logs only the caller.
     */
    public static void appDebugLog(String tag, Object message) {
        StackTraceElement[] stackTraceElements = (new Throwable()).getStackTrace();

        if (stackTraceElements != null && stackTraceElements.length > 2)
            if (message == null)
                Log.d(tag, stackTraceElements[1].getClassName() + " / " + stackTraceElements[1].getMethodName());
            else
                Log.d(tag, stackTraceElements[1].getClassName() + " / " + stackTraceElements[1].getMethodName() + "\r\n" + new Gson().toJson(message));
    }


    /**
     * A String argument picks this overload, and Gson writes it as a JSON string, so the log shows
     * it quoted and escaped, with a newline as backslash-n.
     */
    public static void appDebugLog(String tag, String message) {
        StackTraceElement[] stackTraceElements = (new Throwable()).getStackTrace();

        if (stackTraceElements != null && stackTraceElements.length > 2)
            if (message == null)
                Log.d(tag, stackTraceElements[1].getClassName() + " / " + stackTraceElements[1].getMethodName());
            else
                Log.d(tag, stackTraceElements[1].getClassName() + " / " + stackTraceElements[1].getMethodName() + "\r\n" + new Gson().toJson(message));
    }

    /**
     * Under the InputFilter contract, returning an empty string drops the inserted text and
     * returning null keeps it unchanged. find() matches anywhere in the input, so with pattern
     * [0-9] a pasted ab1 is rejected whole, not just the digit. The pattern is compiled again on
     * every edit.
     */
    private static CharSequence filterPatternMatch(String pattern, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Pattern pt;  // 创建Pattern模式
        Matcher m;   // 创建匹配器，将要匹配的内容传进去

        //创建Pattern模式 传入要匹配的内容
        pt = Pattern.compile(pattern);
        m = pt.matcher(source.toString());

        //若source匹配成功，则返回空字符串
        if (m.find()) return "";

        //若匹配不成功，则返回null
        return null;
    }

    /**
     * Same test as filterPatternMatch; the length cap comes from the LengthFilter that
     * setEditTextInhibitInputSpeChat adds beside it.
     */
    private static CharSequence filterPatternMatchWithLimit(String pattern, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Pattern pt;  // 创建Pattern模式
        Matcher m;   // 创建匹配器，将要匹配的内容传进去

        //创建Pattern模式 传入要匹配的内容
        pt = Pattern.compile(pattern);
        m = pt.matcher(source.toString());

        //若source匹配成功，则返回空字符串
        if (m.find()) return "";

        //若匹配不成功，则返回null
        return null;
    }

    /**
     * Only the first occurrence is coloured, for example 42 in Total: 42 items gets characters 7
     * to 9; if inputString is absent, the text is returned unstyled. EXCLUSIVE_EXCLUSIVE keeps
     * text inserted later at either edge unstyled.
     */
    public static SpannableString changeStringParameterColor(int color, String inputString, String totalString) {

        SpannableString spannableString = new SpannableString(totalString);

        int start = totalString.indexOf(inputString);
        if (start < 0) return spannableString;
        int end = start + inputString.length();

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Same lookup as changeStringParameterColor; size multiplies the current text size, so 1.5f
     * makes the match half again as large.
     */
    public static SpannableString changeStringParameterColorSize(int color, float size, String inputString, String totalString) {

        SpannableString spannableString = new SpannableString(totalString);

        int start = totalString.indexOf(inputString);
        if (start < 0) return spannableString;
        int end = start + inputString.length();

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new RelativeSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * size is an int multiplier, so only whole factors such as 2 are possible here.
     */
    public static SpannableString changeStringParameterSize(int size, String inputString, String totalString) {

        SpannableString spannableString = new SpannableString(totalString);

        int start = totalString.indexOf(inputString);
        if (start < 0) return spannableString;
        int end = start + inputString.length();

        spannableString.setSpan(new RelativeSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @SuppressLint("MissingPermission")
    public static boolean checkNetWork(Context context) {
        NetworkInfo info = null;

        //拿到系统的ConnectivityManager
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager != null)
            info = manager.getActiveNetworkInfo();

        //判断是否连接上了网络
        return info != null && info.isConnected() && info.isAvailable();
    }

    /**
     * Sets the window's soft input state to hidden instead of hiding a keyboard already on screen;
     * hideKeyBoard does the latter.
     */
    public static void closeKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public static float convertDpToPixel(Context context, float dpSize) {
        return dpSize * AndroidUtils.getDensity(context);
    }

    /**
     * The product is truncated toward zero, for example 3 at a factor of 1.5 gives 4.5 and returns
     * 4.
     */
    public static int convertDpToPixel(Context context, int dpSize) {
        return (int) (dpSize * AndroidUtils.getDensity(context));
    }

    /**
     * A null bitmap gives null. PNG is lossless and ignores the quality of 100, and Base64.DEFAULT
     * inserts line breaks into the output.
     */
    public static String encodeBase64(Bitmap pBitmap, Bitmap.CompressFormat compressFormat) {
        if (pBitmap == null)
            return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        pBitmap.compress(compressFormat, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Animates alpha from 0 to 1 on an accelerating curve, so the image starts faint and brightens
     * faster toward the end; visibility is not changed, and any exception is only printed.
     */
    public static void fadeInAndShowImage(ImageView view, long millisecond) {
        try {
            AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
            fadeImage.setInterpolator(new AccelerateInterpolator());
            fadeImage.setDuration(millisecond);

            view.startAnimation(fadeImage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The dialog is returned unshown, and the title feature is requested here because it must come
     * before show(). isCancel governs only touches outside, and back-key cancelling keeps the
     * Dialog default.
     */
    public static ProgressDialog getCommonProgressDialog(Context context, String message, boolean isCancel) {

        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(isCancel);
        dialog.setMessage(message);
        return dialog;
    }

    /**
     * Keeps the part before the first '-', for example 2.1.0-beta gives 2.1.0; a name without '-'
     * comes back whole.
     */
    public static String getVersionNameWithoutSuffix(String versionName) {
        String[] versionNameList = versionName.split("-");
        return versionNameList[0];
    }

    /**
     * Hides the keyboard at once through the decor view's window token, and does nothing if the
     * input method service is missing.
     */
    public static void hideKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    /**
     * Returns null when the asset cannot be opened or read. Otherwise the bytes are decoded as
     * UTF-8 and mapped onto clazz by Gson, which throws on malformed JSON.
     */
    public static <T> T loadJSONFromAsset(Context context, String fileName, Class<T> clazz) {
        String json = null;

        try {
            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    /**
     * If no app can open url, startActivity throws and errorMessage is shown in a short toast
     * instead.
     */
    public static void openExternalLink(Activity activity, String url, String errorMessage) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps 0 to 255 onto the window's 0.0 to 1.0 brightness, so 128 gives about 0.502; only this
     * window changes, not the system setting.
     */
    public static void setBrightnessLevel(Activity context, int brightness) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        float normalInterval = 1.0f / 255.0f;
        lp.screenBrightness = brightness * normalInterval;
        context.getWindow().setAttributes(lp);
    }

    /**
     * setFilters replaces every filter already on the field, including a length limit set in
     * layout XML.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText, String pat) {
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) ->
                filterPatternMatch(pat, source, start, end, dest, dstart, dend);

        editText.setFilters(new InputFilter[]{emojiFilter});
    }

    /**
     * limitRange caps the total length through InputFilter.LengthFilter, and the regex filter runs
     * before it.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText, String pat, int limitRange) {
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) ->
                filterPatternMatchWithLimit(pat, source, start, end, dest, dstart, dend);

        editText.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(limitRange)});
    }

    /**
     * Returns an empty list instead of null when Gson yields null, for example for a null input
     * string.
     */
    public static <T> List<T> toList(String object, Class<T> clazz) {
        Gson gson = new Gson();

        List<T> objects = gson.fromJson(object, new ConvertJsonToList(clazz));

        if (objects != null)
            return gson.fromJson(object, new ConvertJsonToList(clazz));
        else
            return new ArrayList<>();
    }
}
