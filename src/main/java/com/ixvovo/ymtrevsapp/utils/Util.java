/*
 * Static helpers for an Android app: tinting drawables, deriving sizes from the screen width,
 * slide animations that set a view's visibility when they end, reading a JSON array from assets,
 * opening links, and mapping gender and inspection codes to localized strings and back. Other
 * helpers check connectivity, build custom dialogs from layouts, hide the keyboard on touch,
 * format the current time, set up a WebView that asks before following links, and rotate camera
 * bitmaps to match their EXIF orientation. The class holds no state, so each method works only
 * through its arguments. The dialog helpers all follow one pattern: inflate a layout, fill its
 * texts, and wire buttons that dismiss the dialog first and then call back. Several methods cast
 * the Context to Activity, so they must be given an Activity.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixvovo.ymtrevsapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stateless holder of static helpers; every call depends only on the Context, views and values
 * passed in.
 */
public class Util {
    /***
     * 設定 drawable 顏色
     * @param context
     * @param idRes
     * @param colorRes
     * @return
     */
    public static Drawable setDrawableColor(Context context, int idRes, int colorRes) {
        // requireNonNull throws a NullPointerException if the resource id does not resolve to a
        // drawable, so a bad id fails here rather than later; wrapping lets the DrawableCompat
        // tint calls act on the drawable.
        Drawable drawable = DrawableCompat.wrap(Objects.requireNonNull(AppCompatResources.getDrawable(context, idRes)));
        // setTint takes a color value, so the argument is used as a color int as given and is not
        // looked up as a resource.
        DrawableCompat.setTint(drawable, colorRes);
        // SRC_IN keeps the drawable's own alpha shape and replaces its colors with the tint.
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /***
     * 取得 16:8 比例的 imageview 高度
     * @param context
     * @return
     */
    public static int getFullWidthImageViewHeight(Context context) {
        // The Context is cast to Activity, so an application or service context throws
        // ClassCastException here.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Integer division runs before the multiply, so a 1080 px wide screen gives 1080 / 16 =
        // 67, then 67 * 8 = 536, slightly under the exact half of 540.
        return ((displaymetrics.widthPixels / 16) * 8);
    }

    /**
     * Returns the raw screen width in pixels; like the height helper above, it needs an Activity
     * context.
     */
    public static int getFullWidth(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * view 由上而下
     * @param view
     */
    public static void slideToBottom(View view) {
        // Offsets are absolute pixels from the view's current height, so a view that has not been
        // laid out yet has height 0 and does not move.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight());
        animate.setDuration(500);
        // fillAfter holds the view at its lowered position until the listener below clears the
        // animation.
        animate.setFillAfter(true);
        view.startAnimation(animate);

        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing drops the held transform and GONE then hides the view and releases its
                // layout space, so it does not snap back into sight.
                view.clearAnimation();
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /***
     * view 由下而上
     * @param view
     */
    public static void slideToTop(View view) {
        // Offsets are relative to the view's own size: Y starts one full view height below (1.0)
        // and ends at its resting place (0.0).
        TranslateAnimation animate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        // The view is made visible right after the start, so it appears from below; with no
        // listener the filled end state stays on, and it matches the rest position.
        view.setVisibility(View.VISIBLE);
    }

    /***
     * view 由右向左
     * @param context
     * @param view
     * @param animStatus 0 -> in ; 1 --> out
     */
    public static void slideLeft(Context context, View view, int animStatus) {

        // Only 0 selects the slide-in branch; any other value, not just 1, plays the slide-out.
        if (animStatus == 0) {
            Animation animate = AnimationUtils.loadAnimation(context, R.anim.anim_slide_in_left);
            // The 500 ms duration overrides whatever duration the animation resource declares.
            animate.setDuration(500);
            animate.setFillAfter(true);
            view.startAnimation(animate);

            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.clearAnimation();
                    // Slide-in ends VISIBLE with the held transform cleared, so the view rests at
                    // its layout position.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else {
            Animation animate = AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_left);
            animate.setDuration(500);
            animate.setFillAfter(true);
            view.startAnimation(animate);

            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.clearAnimation();
                    // Slide-out ends INVISIBLE, which keeps the view's layout space, unlike
                    // slideToBottom, which uses GONE.
                    view.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /***
     * view 由左向右
     * @param context
     * @param view
     * @param animStatus 0 -> in ; 1 --> out
     */
    public static void slideRight(Context context, View view, int animStatus) {
        // Mirrors slideLeft with the right-hand animation resources: 0 slides in and ends VISIBLE,
        // anything else slides out and ends INVISIBLE.
        if (animStatus == 0) {
            Animation animate = AnimationUtils.loadAnimation(context, R.anim.anim_slide_in_right);
            animate.setDuration(500);
            animate.setFillAfter(true);
            view.startAnimation(animate);

            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.clearAnimation();
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else {
            Animation animate = AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_right);
            animate.setDuration(500);
            animate.setFillAfter(true);
            view.startAnimation(animate);

            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.clearAnimation();
                    view.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /***
     * 讀取 assets 資料夾內指定的 JSON 檔
     * @param context
     * @param fileName
     * @return
     */
    public static JSONArray loadJSONFromAsset(Context context, String fileName) {
        // Stays null when parsing fails, so both an I/O error and malformed JSON reach the caller
        // as null.
        JSONArray obj = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            // The buffer is sized from available() and filled by one read call, and the stream is
            // closed before the bytes are decoded.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            // The asset must hold a top-level JSON array; a top-level object throws JSONException
            // and the method returns null.
            obj = new JSONArray(json);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Any exception, such as a null or unparseable URL or no installed app able to view the URI,
     * is printed and swallowed, so the call then does nothing.
     */
    public static void openLink(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 性別縮寫轉全名
     *
     * @param abbr
     * @return
     */
    public static String getGenderFromAbbr(Context context, String abbr) {
        // The map is rebuilt from string resources on each call, so the result follows the current
        // locale; an unknown or null code gives "" rather than null.
        Map<String, String> Abbr = new HashMap<>();
        Abbr.put("M", context.getString(R.string.g_profile_gender_m));
        Abbr.put("F", context.getString(R.string.g_profile_gender_f));
        Abbr.put("S", context.getString(R.string.g_profile_gender_s));
        return (Abbr.get(abbr) != null) ? Abbr.get(abbr) : "";
    }

    /**
     * 性別中文換縮寫
     *
     * @param gender
     * @return
     */
    public static String getAbbrFromGender(Context context, String gender) {
        // Reverse lookup keyed by the localized text, so the input must match the current locale's
        // resource string exactly; anything else gives "".
        Map<String, String> nameText = new HashMap<>();
        nameText.put(context.getString(R.string.g_profile_gender_m), "M");
        nameText.put(context.getString(R.string.g_profile_gender_f), "F");
        nameText.put(context.getString(R.string.g_profile_gender_s), "S");
        return (nameText.get(gender) != null) ? nameText.get(gender) : "";
    }

    /**
     * Maps only "pass" and "fail" to their localized names; every other status, including null,
     * gives "".
     */
    public static String getInspectionStatusName(Context context, String status) {
        Map<String, String> Abbr = new HashMap<>();
        Abbr.put("pass", context.getString(R.string.g_moto_inspectionstatus_pass));
        Abbr.put("fail", context.getString(R.string.g_moto_inspectionstatus_fail));
        return (Abbr.get(status) != null) ? Abbr.get(status) : "";
    }

    /**
     * Inverse of getInspectionStatusName: localized text back to "pass" or "fail", with "" for any
     * text that does not match exactly.
     */
    public static String getInspectionStatusCode(Context context, String status) {
        Map<String, String> nameText = new HashMap<>();
        nameText.put(context.getString(R.string.g_moto_inspectionstatus_pass), "pass");
        nameText.put(context.getString(R.string.g_moto_inspectionstatus_fail), "fail");
        return (nameText.get(status) != null) ? nameText.get(status) : "";
    }

    public static final boolean hasNetworkConnection(Context context) {
        // getActiveNetworkInfo returns null when there is no active network, and this method then
        // reports false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // isConnectedOrConnecting also reports true while a connection is still being set up.
        return info != null && info.isConnectedOrConnecting();
    }
    /***
     * 通用的 Dialog
     * @param context
     * @param title
     * @param content
     */
    public static Dialog showCommonDialog(Context context, String title, String content, View.OnClickListener clickListener) {

        // A finishing Activity gets no dialog and the method returns null, so callers must handle
        // null; the cast also requires an Activity context.
        if (!((Activity) context).isFinishing()) {
            Dialog mAlertDialog = new Dialog(context, R.style.CommonDialog);
            // Not cancelable: back presses and outside touches are ignored, so the confirm button
            // is the only way to close it.
            mAlertDialog.setCancelable(false);

            // Inflating with a null parent means the layout root's own layout params are not
            // applied; the dialog's content view sets the size.
            View contentView =
                    LayoutInflater.from(context).inflate(R.layout.view_common_dialog, null);
            TextView txtTitle = contentView.findViewById(R.id.dialog_title);
            TextView txtContent = contentView.findViewById(R.id.dialog_content);
            Button btnConFirm = contentView.findViewById(R.id.dialog_btn_confirm);
            mAlertDialog.setContentView(contentView);

            txtTitle.setText(title);
            txtContent.setText(content);

            // The dialog is dismissed before the optional listener runs, so the callback always
            // sees it already closed.
            btnConFirm.setOnClickListener(view -> {
                mAlertDialog.dismiss();
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            });

            mAlertDialog.show();

            return mAlertDialog;
        }

        return null;
    }

    public static void showTwoBtnCommonDialog(Context context, String title, String content,String leftBtnTitle, String rightBtnTitle,View.OnClickListener leftClickListener,View.OnClickListener rightClickListener) {
        // Unlike showCommonDialog there is no finishing check and no return value, and the dialog
        // keeps the default cancelable setting, so back can close it without calling either
        // listener.
        Dialog mAlertDialog = new Dialog(context, R.style.CommonDialog);

        View contentView =
                LayoutInflater.from(context).inflate(R.layout.view_two_btn_dialog, null);
        TextView txtTitle = contentView.findViewById(R.id.dialog_title);
        TextView txtContent = contentView.findViewById(R.id.dialog_content);
        Button btnLeftBtn = contentView.findViewById(R.id.dialog_left_btn);
        Button btnRightBtn = contentView.findViewById(R.id.dialog_right_btn);
        mAlertDialog.setContentView(contentView);

        txtTitle.setText(title);
        txtContent.setText(content);
        btnLeftBtn.setText(leftBtnTitle);
        btnRightBtn.setText(rightBtnTitle);

        // Both buttons follow the same pattern: dismiss first, then call the listener only if it
        // is non-null.
        btnLeftBtn.setOnClickListener(view -> {
            mAlertDialog.dismiss();
            if (leftClickListener != null) {
                leftClickListener.onClick(view);
            }
        });

        btnRightBtn.setOnClickListener(view -> {
            mAlertDialog.dismiss();
            if (rightClickListener != null) {
                rightClickListener.onClick(view);
            }
        });

        mAlertDialog.show();
    }

    public static void showInputDialog(Context context,
                                       String title,
                                       String content,
                                       int inputType,
                                       OnVerifyDialogClickListener positiveClickListener) {

        Dialog mAlertDialog = new Dialog(context, R.style.CommonDialog);

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_member_verify_dialog, null);
        TextView txtTitle = contentView.findViewById(R.id.dialog_title);
        EditText etInput = contentView.findViewById(R.id.dialog_content);
        Button btnCancel = contentView.findViewById(R.id.dialog_btn_cancel);
        Button btnConFirm = contentView.findViewById(R.id.dialog_btn_confirm);

        mAlertDialog.setContentView(contentView);
        mAlertDialog.show();
        txtTitle.setText(title);
        etInput.setHint(content);
        // The caller's input type replaces the field's type entirely, for example
        // InputType.TYPE_CLASS_NUMBER for digits only.
        etInput.setInputType(inputType);
        // Cancel only dismisses; the listener is never told the dialog was cancelled.
        btnCancel.setOnClickListener(view -> {
            mAlertDialog.dismiss();
        });
        // The listener is called without a null check, so it must be non-null; it receives the raw
        // text, which may be empty.
        btnConFirm.setOnClickListener(view -> {
            mAlertDialog.dismiss();
            positiveClickListener.onVerifyDialogClick(etInput.getText().toString());
        });
    }

    /**
     * hint becomes the input hint and cancelTitle the cancel button label. The listener
     * must be non-null.
     */
    public static void showDeleteAccountDialog(Context context,
                                               String title,
                                               String subTitle,
                                               String hint,
                                               String cancelTitle,
                                               String positiveTitle,
                                               OnVerifyDialogClickListener positiveClickListener) {
        Dialog mAlertDialog = new Dialog(context, R.style.CommonDialog);

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_member_delete_dialog, null);
        TextView txtTitle = contentView.findViewById(R.id.dialog_title);
        TextView txtSubTitle = contentView.findViewById(R.id.dialog_describe);
        EditText etInput = contentView.findViewById(R.id.dialog_content);
        Button btnCancel = contentView.findViewById(R.id.dialog_btn_cancel);
        Button btnConFirm = contentView.findViewById(R.id.dialog_btn_confirm);

        mAlertDialog.setContentView(contentView);
        txtTitle.setText(title);
        txtSubTitle.setText(subTitle);
        etInput.setHint(hint);
        btnCancel.setText(cancelTitle);
        btnConFirm.setText(positiveTitle);

        // Cancel closes the dialog without notifying the listener.
        btnCancel.setOnClickListener(view -> mAlertDialog.dismiss());

        // The typed text is passed untrimmed, so the caller decides whether it matches what
        // deletion requires.
        btnConFirm.setOnClickListener(view -> {
            mAlertDialog.dismiss();
            positiveClickListener.onVerifyDialogClick(etInput.getText().toString());
        });
        // Here all texts and listeners are set before show, unlike the input dialogs above, which
        // show first and fill in afterwards.
        mAlertDialog.show();
    }

    public static void hideKeyboard(Activity activity, View view) {
        // setOnTouchListener replaces any touch listener already on this view, so this cannot be
        // combined with another one installed the same way.
        view.setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Only the first touch of a gesture (ACTION_DOWN) hides the keyboard, and only when
            // some view in the activity holds focus with a window token.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the touch unconsumed, so the view's own click and scroll
            // handling still runs.
            return false;
        });
    }

    public static void showSignUpInputDialog(Context context,
                                             String title,
                                             String content,
                                             int etMaxLength,
                                             String leftBtnTitle,
                                             String rightBtnTitle,
                                             int inputType,
                                             OnVerifyDialogClickListener rightClickListener) {
        Dialog inputDialog = new Dialog(context, R.style.CommonDialog);

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_signup_dialog, null);
        TextView txtTitle = contentView.findViewById(R.id.dialog_title);
        EditText etInput = contentView.findViewById(R.id.dialog_content);
        Button btnLeftBtn = contentView.findViewById(R.id.dialog_left_btn);
        Button btnRightBtn = contentView.findViewById(R.id.dialog_right_btn);

        inputDialog.setContentView(contentView);
        inputDialog.show();
        txtTitle.setText(title);
        etInput.setHint(content);
        // The multi-line flag is ORed onto the caller's type, so TYPE_CLASS_TEXT becomes
        // multi-line text while keeping its class.
        etInput.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | inputType);
        // setFilters replaces any filters from the layout; with etMaxLength 20, pasted or typed
        // text is cut at 20 characters.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(etMaxLength)});
        // At most two lines are shown; longer text scrolls inside the field.
        etInput.setMaxLines(2);
        btnRightBtn.setText(rightBtnTitle);
        btnLeftBtn.setText(leftBtnTitle);
        btnLeftBtn.setOnClickListener(view -> {
            inputDialog.dismiss();
        });
        // Only the right button reports the text, and its listener must be non-null; the left
        // button just dismisses.
        btnRightBtn.setOnClickListener(view -> {
            inputDialog.dismiss();
            rightClickListener.onVerifyDialogClick(etInput.getText().toString());
        });
    }

    /**
     * 取得當前日期時間
     * @return
     */
    public static String getnowtime(){
        // Formats with the device's default locale and time zone in 24-hour form, creating a new
        // formatter on each call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 設定 webview 內容，點擊連結時詢問是否跳轉
     * @param context
     * @param webView
     * @param jsonStr
     */
    public static void setWebView(Context context, WebView webView, String jsonStr) {
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled so that the image script appended below can run.
        settings.setJavaScriptEnabled(true);
        webView.clearCache(true);
        // Clearing the cache and loading a blank page resets the view before the new HTML is
        // loaded.
        webView.loadUrl("about:blank");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.app_name)
                        .setMessage("跳轉")
                        .setPositiveButton(R.string.g_ok, (dialogInterface, which) -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            context.startActivity(intent);
                        })
                        .setNegativeButton(R.string.g_cancel, null)
                        .create()
                        .show();
                return true;
            }

        });
        // Gives every img element a click handler that passes its src to window.android.sendUrl;
        // this only works if a JavaScript interface named android is registered on the WebView,
        // and this method does not add one.
        String js = "<script type=\"text/javascript\">"
                + "var myImage = document.getElementsByTagName('img') ;"
                + "for(i=0;i<myImage.length;i++){"
                + "myImage[i].onclick = function() {"
                + "var mySrc = this.getAttribute('src');"
                + "window.android.sendUrl(mySrc);}"
                + "}"
                + "</script>";
        // The argument is loaded as HTML with the script appended after it, so the img elements
        // are already parsed when the script runs; the base URL is null.
        webView.loadDataWithBaseURL(null, jsonStr + js, "text/html", "UTF-8", null);
    }

    /**
     * Reads the EXIF orientation from the stream at contentURI and rotates the given bitmap to
     * match, so the bitmap should be decoded from the same URI; any exception yields null.
     */
    public static Bitmap getRotationFromCamera(Context context, Bitmap bitmap, Uri contentURI) {
        InputStream ims = null;
        try {
            context.getContentResolver().notifyChange(contentURI, null);
            ims = context.getContentResolver().openInputStream(contentURI);
            ExifInterface ei = new ExifInterface(ims);

            Bitmap rotatedBitmap;
            int degree = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            Log.i("degree", "" + degree);

            // Only the three pure rotations are handled; mirrored or transposed orientations fall
            // to the default and return the bitmap unchanged.
            switch (degree) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    // rotateBitmapByDegree recycles the input when it creates a new bitmap, so
                    // after a rotation the caller's original bitmap must no longer be used.
                    rotatedBitmap = rotateBitmapByDegree(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotatedBitmap = rotateBitmapByDegree(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotatedBitmap = rotateBitmapByDegree(bitmap, 270);
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    rotatedBitmap = bitmap;
                    break;
            }
            return rotatedBitmap;

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The stream is closed on both the success and failure paths, and a failure while
            // closing is ignored.
            if (ims != null) {
                try {
                    ims.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Rotates through a matrix with filtering on; when memory runs out, the original unrotated
     * bitmap is returned.
     */
    private static Bitmap rotateBitmapByDegree(Bitmap bm, int deg) {
        Matrix matrix = new Matrix();
        matrix.postRotate(deg);
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {

        }
        if (bitmap == null) {
            bitmap = bm;
        }

        // The source is recycled only when a new bitmap was created, so on the fallback path the
        // returned bitmap is still usable.
        if (bm != bitmap) {
            //recycle the unrotated image to clear memory
            bm.recycle();
        }

        return bitmap;
    }

    /**
     * Callback that receives the text typed into the input dialogs when their positive button is
     * pressed.
     */
    public interface OnVerifyDialogClickListener {
        void onVerifyDialogClick(String value);
    }

}
