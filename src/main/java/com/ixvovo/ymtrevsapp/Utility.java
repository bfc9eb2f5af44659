/*
 * Static helpers used across the app's screens: converting between localized labels and short
 * codes for gender and inspection status, parsing and formatting dates, measuring the screen,
 * masking bitmaps, checking connectivity, launching call, map and browser intents, and building
 * dialogs and date pickers. Nothing is kept between calls except the shared date format. Several
 * helpers cast their Context to Activity, so callers must pass an Activity. Both setWebView
 * overloads load an HTML string into a WebView and send any link navigation through a confirmation
 * dialog before handing the URL to another app.
 */
package com.ixvovo.ymtrevsapp;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Utility {


    /**
     * Pattern used by getDate; one instance is shared by every caller.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Callback for showInputDialog; receives the text in the dialog's field when its confirm
     * button is tapped.
     */
    public interface OnVerifyDialogClickListener {
        void onVerifyDialogClick(String val);
    }

    /**
     * Dials at once with ACTION_CALL instead of opening the dialer, which needs the CALL_PHONE
     * permission granted at runtime on API 23 and up; showCallDialog checks this before calling
     * here.
     */
    public static void callDirectly(Context context, String phone) {
        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        context.startActivity(i);
    }

    /**
     * Puts a newline between each pair of messages and none at the end, e.g. a list of "a" and "b"
     * gives "a\nb"; an empty list gives an empty string.
     */
    public static String concatErrorMsg(List<String> errors) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0;i < errors.size(); i++) {
            sb.append(errors.get(i));
            if (i < errors.size() - 1)
                sb.append("\n");
        }
        return sb.toString();
    }

    public static int convertDpToPixel(int dip, Context context) {
        // Multiplies by the display density and truncates toward zero, e.g. 3 dp at density 2.75
        // is 8.25, which becomes 8 px.
        return (int) (dip * getDensity(context));
    }

    /**
     * Maps a localized gender label to its one-letter code. The map is rebuilt from string
     * resources on each call so it follows the current locale, and an unknown or null label yields
     * an empty string.
     */
    public static String getAbbrFromGender(Context context, String gender) {
        Map<String, String> map = new HashMap<>();
        map.put(context.getString(R.string.g_profile_gender_m), "M");
        map.put(context.getString(R.string.g_profile_gender_f), "F");
        map.put(context.getString(R.string.g_profile_gender_s), "S");

        return map.get(gender) != null ? map.get(gender) : "";
    }

    /**
     * Parses a yyyy/MM/dd string; when parsing fails the stack trace is printed and the current
     * moment is returned, so a bad string looks the same as the present time to the caller.
     */
    public static Date getDate(String date) {
        try {
            return DEFAULT_DATE_FORMAT.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return new Date();
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns the height of a 16:9 box as wide as the screen. The width is divided by 16 before
     * multiplying, so the remainder is dropped, e.g. 1080 px gives 1080 / 16 = 67, then 67 * 9 =
     * 603. The context must be an Activity because of the cast.
     */
    public static int getFullWidthImageViewHeight(Context context) {
        DisplayMetrics display = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(display);

        return (display.widthPixels / 16) * 9;
    }

    /**
     * Inverse of getAbbrFromGender: M, F or S becomes the localized label, anything else an empty
     * string.
     */
    public static String getGenderFromAbbr(Context context, String abbr) {
        Map<String, String> map = new HashMap<>();
        map.put("M", context.getString(R.string.g_profile_gender_m));
        map.put("F", context.getString(R.string.g_profile_gender_f));
        map.put("S", context.getString(R.string.g_profile_gender_s));

        return map.get(abbr) != null ? map.get(abbr) : "";
    }

    /**
     * Cuts bitmap to the shape of maskImage. The source is scaled to the mask's size and drawn as
     * is, then the mask is drawn with DST_IN, which keeps drawn pixels only where the mask is
     * opaque and scales their alpha by the mask's alpha. The result always has the mask's
     * dimensions.
     */
    public static final Bitmap getImageMask(Bitmap bitmap, Bitmap maskImage) {
        Bitmap dest = Bitmap.createBitmap(maskImage.getWidth(), maskImage.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap destImage = Bitmap.createScaledBitmap(bitmap, maskImage.getWidth(), maskImage.getHeight(), false);

        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The first draw uses a null paint, so it is a plain copy; only the mask draw uses this
        // mode.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(destImage, 0, 0, null);
        canvas.drawBitmap(maskImage, 0, 0, paint);

        paint.setXfermode(null);

        return dest;
    }

    /**
     * Maps a localized inspection status label to the code pass or fail; other labels yield an
     * empty string.
     */
    public static String getInspectionStatusCode(Context context, String name) {
        Map<String, String> map = new HashMap<>();
        map.put(context.getString(R.string.g_moto_inspectionstatus_pass), "pass");
        map.put(context.getString(R.string.g_moto_inspectionstatus_fail), "fail");

        return map.get(name) != null ? map.get(name) : "";
    }

    /**
     * Inverse of getInspectionStatusCode: pass or fail becomes the localized label, anything else
     * an empty string.
     */
    public static String getInspectionStatusName(Context context, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("pass", context.getString(R.string.g_moto_inspectionstatus_pass));
        map.put("fail", context.getString(R.string.g_moto_inspectionstatus_fail));

        return map.get(name) != null ? map.get(name) : "";
    }

    /**
     * Resolves a content Uri to a file path by reading the MediaStore DATA column of the first
     * row. The query must return a cursor with at least one row, or the reads below throw. The
     * finally block closes the cursor whether the read succeeds or not.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Metrics come from the activity's default display; getScreenWidth below reads the same
     * metrics for the width.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);

        return display.heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);

        return display.widthPixels;
    }

    /**
     * Returns the part of the version string before the first hyphen; the literal holds no hyphen,
     * so the whole string comes back.
     */
    public static String getVersionNameWithoutSuffix() {
        String rawVersionName = "3.3.2";
        String[] parts = rawVersionName.split("-");
        return parts[0];
    }

    /**
     * Formats the current time with the caller's pattern in the device's default locale.
     */
    public static String gettime(String timeformat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(timeformat, Locale.getDefault());
        Date curDate = new Date();
        return dateFormat.format(curDate);
    }

    /**
     * Reformats a yyyy-MM-dd HH:mm:ss timestamp into the given pattern. If the source does not
     * parse, the literal text Date is returned as a placeholder instead of an empty string.
     */
    public static String gettime(String source, String format) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat(format);
        String result = "Date";
        try {
            Date curDate = inputFormat.parse(source);
            result = outputFormat.format(curDate);
        } catch (ParseException e) {
        }
        return result;
    }

    /**
     * True while the active network is connected or still connecting; with no active network the
     * info is null and the result is false.
     */
    public static final boolean hasNetworkConnection(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        if ((networkInfo != null) && (networkInfo.isConnectedOrConnecting())) {
            return true;
        }
        return false;
    }

    /**
     * Hides the soft keyboard when the touch lands outside v's bounds on screen. Views other
     * than EditText are ignored, and any exception is only logged.
     */
    public static void hideKeyboard(MotionEvent ev, View v, Activity activity) {
        try {
            if ((v != null) && (v instanceof EditText)) {
                int[] leftTopPoint = {0, 0};
                v.getLocationOnScreen(leftTopPoint);

                int left = leftTopPoint[0];
                int top = leftTopPoint[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                // Raw coordinates are relative to the screen, matching getLocationOnScreen; a
                // touch exactly on an edge counts as inside and leaves the keyboard up.
                if (ev.getRawX() < left || ev.getRawX() > right || ev.getRawY() < top || ev.getRawY() > bottom) {
                    IBinder token = v.getWindowToken();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS keeps the keyboard up if it was shown with SHOW_FORCED.
                    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the coordinates in the Google Maps app only. Locale.US keeps the decimal point a dot,
     * and %f writes six decimals, e.g. 25.5 and 121.25 give geo:25.500000,121.250000. Because the
     * package is fixed, startActivity throws ActivityNotFoundException when that app is not
     * installed.
     */
    public static void openGoogleMap(Context context, double lat, double lng) {
        Uri gmmIntentUri = Uri.parse(String.format(Locale.US, "geo:%f,%f", lat, lng));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        context.startActivity(mapIntent);
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW; any failure, such as no matching app, is
     * only logged.
     */
    public static void openLink(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the activity's content extend under a transparent status bar and gives view
     * fitsSystemWindows so it is padded clear of the bar. Returns true on API 19 and up, where the
     * window flags change, and false below that, where only fitsSystemWindows is set.
     */
    public static boolean setStatusBar(Activity activity, View view) {
        view.setFitsSystemWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            // On API 19 and 20 the translucent flag alone makes the bar see-through.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                // From API 21 the translucent flag is swapped for drawing the bar background in a
                // transparent color, and the layout flags let content draw behind the bar while
                // keeping the insets stable.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));

                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            return true;
        }
        return false;
    }

    /**
     * Shows the HTML content in webView with JavaScript on. The cache is cleared and about:blank
     * loaded first so nothing from an earlier page remains, and the background is made
     * transparent. Any navigation the page starts is caught by the client below, which asks for
     * confirmation before opening the URL in another app.
     */
    public static void setWebView(Activity activity, WebView webView, String content) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.loadUrl("about:blank");
        webView.setBackgroundColor(ContextCompat.getColor(activity, R.color.common_transparent));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.app_name)
                        .setPositiveButton(R.string.g_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                activity.startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.g_cancel, null)
                        .create()
                        .show();
                // Returning true stops the WebView from loading the URL itself; the URL only
                // leaves through the dialog's positive button.
                return true;
            }
        });

        // Appended after the content so it runs once the img elements exist; each image click
        // passes its src attribute to window.android.sendUrl.
        String script = "<script type=\"text/javascript\">" +
                "var myImage = document.getElementsByTagName('img') ;" +
                "for(i=0;i<myImage.length;i++)" +
                "{" +
                "myImage[i].onclick = function() " +
                "{" +
                "var mySrc = this.getAttribute('src');" +
                "window.android.sendUrl(mySrc);" +
                "}" +
                "}" +
                "</script>";

        // With a null base URL the page takes about:blank as its base, so content should use
        // absolute URLs.
        webView.loadDataWithBaseURL(null, content + script, "text/html", "UTF-8", null);
    }

    /**
     * Same as the Activity overload but for any Context: the confirmation dialog also shows a
     * message, and the background color is left unchanged.
     */
    public static void setWebView(Context context, WebView webView, String content) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.loadUrl("about:blank");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.app_name)
                        .setMessage("跳轉")
                        .setPositiveButton(R.string.g_ok, (dialog, which) -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            context.startActivity(intent);
                        })
                        .setNegativeButton(R.string.g_cancel, null)
                        .create()
                        .show();
                return true;
            }
        });

        String script = "<script type=\"text/javascript\">" +
                "var myImage = document.getElementsByTagName('img') ;" +
                "for(i=0;i<myImage.length;i++)" +
                "{" +
                "myImage[i].onclick = function() " +
                "{" +
                "var mySrc = this.getAttribute('src');" +
                "window.android.sendUrl(mySrc);" +
                "}" +
                "}" +
                "</script>";

        webView.loadDataWithBaseURL(null, content + script, "text/html", "UTF-8", null);
    }


    /**
     * Shows a date picker limited to the 14 days starting tomorrow, with calendar as the first
     * selection. Both bounds keep the current time of day; e.g. on day 10 of a month, the first
     * selectable day is 11 and the last is 11 + 13 = 24.
     */
    public static void showAfter14DayPicker(Activity activity, Calendar calendar, DatePickerDialog.OnDateSetListener listener) {
        Date setMinDate = null, setMaxDate = null;

        Calendar c = GregorianCalendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);  // date 這邊表示從明天開始選
        setMinDate = c.getTime();

        c.add(Calendar.DAY_OF_MONTH, 13);
        setMaxDate = c.getTime();

        DatePickerDialog dpd = null;

        dpd = new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_LIGHT, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        if (setMaxDate != null) {
            dpd.getDatePicker().setMaxDate(setMaxDate.getTime());
        }

        if (setMinDate != null) {
            dpd.getDatePicker().setMinDate(setMinDate.getTime());
        }

        // An empty string replaces the dialog's default title.
        dpd.setTitle("");
        dpd.show();
    }

    /**
     * Asks for confirmation before calling phone. On confirm, from API 23 the CALL_PHONE
     * permission is checked first: if it is missing it is requested with requestCode, so the
     * result reaches the activity's onRequestPermissionsResult, and the dialog stays open so the
     * user can confirm again. If it is granted, or below API 23, the call starts and the dialog
     * closes. The permission path casts context to Activity.
     */
    public static void showCallDialog(Context context, String phone, int requestCode) {
        Dialog dialog;
        View itemLayout;
        Button confirmBtn, cancelBtn;
        TextView title, content;

        dialog = new Dialog(context, R.style.CommonDialog);
        itemLayout = LayoutInflater.from(context).inflate(R.layout.view_two_btn_dialog, null);
        title = itemLayout.findViewById(R.id.dialog_title);
        content = itemLayout.findViewById(R.id.dialog_content);
        confirmBtn = itemLayout.findViewById(R.id.dialog_right_btn);
        cancelBtn = itemLayout.findViewById(R.id.dialog_left_btn);
        confirmBtn.setText(R.string.g_ok);
        cancelBtn.setText(R.string.g_cancel);
        dialog.setContentView(itemLayout);
        // The dialog is shown before the texts are set; the views are already in it, so the texts
        // still appear.
        dialog.show();
        title.setText(R.string.g_hint);
        content.setText("是否要撥打電話？" + "\n" + phone);
        cancelBtn.setOnClickListener(v -> dialog.dismiss());
        confirmBtn.setOnClickListener(v -> {
            //權限判斷
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, requestCode);
                } else {
                    callDirectly(context, phone);
                    dialog.dismiss();
                }
            } else {
                callDirectly(context, phone);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a one-button hint dialog and returns it. When the activity is finishing it shows
     * nothing and returns null, since a dialog cannot attach to a window that is going away. The
     * dialog is dismissed before listener runs, and a null listener just closes it. context must
     * be an Activity.
     */
    public static Dialog showCommonDialog(Context context, String content, View.OnClickListener listener) {
        if (!((Activity) context).isFinishing()) {
            Dialog dialog;
            View itemLayout;
            Button confirmBtn;
            TextView title, contentTv;

            dialog = new Dialog(context, R.style.CommonDialog);
            itemLayout = LayoutInflater.from(context).inflate(R.layout.view_common_dialog, null);
            title = itemLayout.findViewById(R.id.dialog_title);
            contentTv = itemLayout.findViewById(R.id.dialog_content);
            confirmBtn = itemLayout.findViewById(R.id.dialog_btn_confirm);
            dialog.setContentView(itemLayout);
            title.setText(R.string.g_hint);
            contentTv.setText(content);
            confirmBtn.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
            dialog.show();
            return dialog;
        }
        return null;
    }

    /**
     * Same as the overload above but with a caller-supplied title instead of the hint string.
     */
    public static Dialog showCommonDialog(Context context, String titleStr, String content, View.OnClickListener listener) {
        if (!((Activity) context).isFinishing()) {
            Dialog dialog;
            View itemLayout;
            Button confirmBtn;
            TextView title, contentTv;

            dialog = new Dialog(context, R.style.CommonDialog);
            itemLayout = LayoutInflater.from(context).inflate(R.layout.view_common_dialog, null);
            title = itemLayout.findViewById(R.id.dialog_title);
            contentTv = itemLayout.findViewById(R.id.dialog_content);
            confirmBtn = itemLayout.findViewById(R.id.dialog_btn_confirm);
            dialog.setContentView(itemLayout);
            title.setText(titleStr);
            contentTv.setText(content);
            confirmBtn.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
            dialog.show();
            return dialog;
        }
        return null;
    }

    /**
     * Shows a themed date picker starting at calendar's date; a null maxDate or minDate leaves
     * that side unbounded.
     */
    public static void showDatePicker(Activity activity, Calendar calendar, DatePickerDialog.OnDateSetListener listener, Date maxDate, Date minDate) {
        DatePickerDialog dpd;

        dpd = new DatePickerDialog(activity, R.style.MyDataPickerDialogTheme, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        if (maxDate != null) {
            dpd.getDatePicker().setMaxDate(maxDate.getTime());
        }

        if (minDate != null) {
            dpd.getDatePicker().setMinDate(minDate.getTime());
        }

        dpd.setTitle("");
        dpd.show();
    }

    /**
     * Shows a dialog with one text field using the given hint and input type. Confirm closes the
     * dialog and passes the current text, possibly empty, to listener, which must not be null;
     * cancel only closes it.
     */
    public static void showInputDialog(Context context,String title,String hint, int inputType,OnVerifyDialogClickListener listener){
        Dialog dialog;
        View itemLayout;
        Button confirmBtn, cancelBtn;
        TextView title_tv;
        EditText edtText;

        dialog = new Dialog(context, R.style.CommonDialog);
        itemLayout = LayoutInflater.from(context).inflate(R.layout.view_member_verify_dialog, null);
        title_tv = itemLayout.findViewById(R.id.dialog_title);
        edtText = itemLayout.findViewById(R.id.dialog_content);
        cancelBtn = itemLayout.findViewById(R.id.dialog_btn_cancel);
        confirmBtn = itemLayout.findViewById(R.id.dialog_btn_confirm);
        dialog.setContentView(itemLayout);
        dialog.show();
        title_tv.setText(title);
        edtText.setHint(hint);
        edtText.setInputType(inputType);

        cancelBtn.setOnClickListener(v -> dialog.dismiss());
        confirmBtn.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onVerifyDialogClick(edtText.getText().toString());
        });
    }

    /**
     * Two-button dialog with caller labels; the title is always the hint string. Each button
     * dismisses the dialog before calling its listener, and a null listener just closes it.
     */
    public static void showTwoBtnCommonDialog(Context context, String content, String leftStr, String rightStr, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        Dialog dialog;
        View itemLayout;
        Button leftBtn, rightBtn;
        TextView title, contentTv;

        dialog = new Dialog(context, R.style.CommonDialog);
        itemLayout = LayoutInflater.from(context).inflate(R.layout.view_two_btn_dialog, null);
        title = itemLayout.findViewById(R.id.dialog_title);
        contentTv = itemLayout.findViewById(R.id.dialog_content);
        leftBtn = itemLayout.findViewById(R.id.dialog_left_btn);
        rightBtn = itemLayout.findViewById(R.id.dialog_right_btn);
        dialog.setContentView(itemLayout);
        title.setText(R.string.g_hint);
        contentTv.setText(content);
        leftBtn.setText(leftStr);
        rightBtn.setText(rightStr);

        leftBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (leftListener != null) {
                leftListener.onClick(v);
            }
        });

        rightBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (rightListener != null) {
                rightListener.onClick(v);
            }
        });
        dialog.show();
    }
}
