/*
 * Base for screens that use view binding. In onCreate it finds the binding class from the
 * subclass's generic type argument and calls that class's static inflate method to build the
 * content view, then starts the QG SDK. It also holds the font scale at its default, offers one
 * shared progress dialog, and hides the soft keyboard on touch. The title-bar helpers bind against
 * binding's root, so they work only after onCreate has set binding. Back presses pop the fragment
 * back stack first and otherwise return to MainActivity.
 */
package com.ixvovo.ymtrevsapp.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBinding;

import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.Message.ChatRoomActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ViewTitleBarBinding;
import com.ixvovo.ymtrevsapp.utils.MyActivityResult;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * T is read from getClass().getGenericSuperclass(), so the concrete activity must extend
 * BaseActivity<SomeBinding> directly; a class one level further down has a plain Class as its
 * superclass, and the cast to ParameterizedType then throws ClassCastException.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    protected BaseActivity mContext;
    private Dialog mProgressDialog;
    // 使用 ViewBinding，对应Activity的布局文件
    protected T binding;
    // 绑定标题栏的视图:
    protected ViewTitleBarBinding viewTitleBarBinding;
    // 创建一个可重用的活动结果启动器，用于处理 Activity 的结果
    public final MyActivityResult<Intent, ActivityResult> activityLauncher = MyActivityResult.registerActivityForResult(this);

    // onCreate： 在创建活动时调用的生命周期方法。初始化变量、绑定视图等。
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 调用父类的 onCreate 方法：必须首先调用，以确保父类的初始化代码（如恢复状态信息）被执行。
        super.onCreate(savedInstanceState);

        // 该行代码用于控制系统状态栏和导航栏对屏幕空间的使用方式，使布局适应系统装饰元素（状态栏和导航栏）的大小。
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        // Kept as a field because the progress-dialog guards and the ChatRoomActivity check in
        // dispatchTouchEvent read it.
        mContext = this;

        // Built after super.onCreate so that getLayoutInflater is usable; one dialog is reused for
        // the whole life of the activity.
        mProgressDialog = newCommonProgressDialog(this);

        // 注意 使用 ViewBinding，對應Activity的佈局的檔案
        Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // inflate is the static method on the generated binding class, so it is invoked with a
        // null receiver; if it cannot be found or called, the stack trace is printed, binding
        // stays null and no content view is set.
        try {
            Method inflate = type.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (T) inflate.invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // Runs on each onCreate of every activity built on this base, after the content view is in
        // place.
        QG.initializeSdk(getApplication(), "YOUR_QG_APP_ID", "YOUR_QG_SENDER_ID");
    }

    // 設定字體大小
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // 判斷configuration中的fontScale，如果是預設就不另做處理
        if (newConfig.fontScale != 1) {
            // Called for its side effect: getResources rewrites the configuration to defaults, and
            // its return value is not needed here.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Each call checks the live configuration, so a system fontScale such as 1.3 is replaced
        // with 1.0, and later calls see 1 and skip the update.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // 如果是系統字型就另作處理，變成預設
        if (config.fontScale != 1) {
            // 建立自定義的configuration
            Configuration newConfig = new Configuration();
            // 套用預設值
            newConfig.setToDefaults();
            // 將預設的configuration更新
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        // The replacement configuration carries default values in every field, not only in
        // fontScale.
        return res;
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open; only
     * dismissProgressDialog or onDestroy closes it.
     */
    private Dialog newCommonProgressDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = getLayoutInflater().inflate(R.layout.progress_dialog, null, false);
        TextView loadingText = view.findViewById(R.id.loading_msg);
        loadingText.setText(R.string.g_loading);
        builder.setView(view);
        builder.setCancelable(false);
        return builder.create();
    }


    public void showProgressDialog() {
        // The isShowing check makes repeated calls harmless, and the isFinishing check keeps the
        // dialog off a window that is going away.
        if (!mContext.isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (!mContext.isFinishing() && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that no dialog window stays attached to the
        // destroyed activity.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs on every touch event (down, move and up) while a view has focus, so the keyboard
        // closes as soon as the user touches the screen.
        View view = getCurrentFocus();
        if (view != null) {
            // 如果不是ChatRoomActivity，则生效
            if (!(mContext instanceof ChatRoomActivity)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    // 获取通用绑定:(在需要访问通用绑定时调用该方法。)
    protected ViewTitleBarBinding getCommonBinding() {
        return viewTitleBarBinding;
    }

    // 标题栏的视图
    protected void setTitle(String title, boolean showTips) {
        //  创建 ViewTitleBarBinding
        viewTitleBarBinding = ViewTitleBarBinding.bind(binding.getRoot());
        //  设置标题栏的视图
        viewTitleBarBinding.tvTitle.setText(title);
        // btn_back：点击关闭当前activity
        viewTitleBarBinding.btnBack.setOnClickListener(v -> finish());

        // When showTips is false the tips button keeps whatever visibility the layout gives it,
        // and no click handler is added.
        if (showTips) {
            viewTitleBarBinding.btnTips.setVisibility(View.VISIBLE);
            viewTitleBarBinding.btnTips.setOnClickListener(v -> Util.showCommonDialog(this, getString(R.string.g_hint), "?", null));
        }
    }

    /**
     * secondBtn is a drawable resource id shown in the shape image view, while clicks are taken by
     * btnSecondButton; here the tips button is always shown.
     */
    protected void setTitleWithSecondButton(String title, int secondBtn, View.OnClickListener listener) {
        viewTitleBarBinding = ViewTitleBarBinding.bind(binding.getRoot());
        viewTitleBarBinding.tvTitle.setText(title);
        viewTitleBarBinding.btnBack.setOnClickListener(v -> finish());

        viewTitleBarBinding.btnTips.setVisibility(View.VISIBLE);
        viewTitleBarBinding.btnTips.setOnClickListener(v -> Util.showCommonDialog(this, getString(R.string.g_hint), "?", null));

        viewTitleBarBinding.btnSecondButton.setVisibility(View.VISIBLE);
        viewTitleBarBinding.btnSecondButton.setOnClickListener(v -> {
            // A null listener leaves the second button visible but doing nothing when tapped.
            if (listener != null) {
                listener.onClick(v);
            }
        });
        viewTitleBarBinding.shape.setImageDrawable(ContextCompat.getDrawable(this, secondBtn));
    }

    /**
     * Unlike setTitle, this variant does not touch the tips button.
     */
    protected void setTitleWithSecondText(String title, String secondText, View.OnClickListener listener) {
        viewTitleBarBinding = ViewTitleBarBinding.bind(binding.getRoot());
        viewTitleBarBinding.tvTitle.setText(title);
        viewTitleBarBinding.btnBack.setOnClickListener(v -> finish());

        viewTitleBarBinding.tvSecondText.setVisibility(View.VISIBLE);
        viewTitleBarBinding.tvRightText.setText(secondText);
        viewTitleBarBinding.tvSecondText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /**
     * BaseActivity.this is used as the context, so the toast is tied to this activity.
     */
    protected void showToast(String message) {
        Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // 檢查是否有可彈出的Fragment
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            // 如果沒有Fragment，跳回主Activity
            Log.d("BaseActivity", "Back pressed, navigating to MainActivity");

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // CLEAR_TOP together with SINGLE_TOP finishes the activities above an existing
            // MainActivity and hands it the intent through onNewIntent instead of creating a new
            // instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

            // Finished after startActivity so that this screen does not stay behind MainActivity.
            finish();
        }
    }


}
