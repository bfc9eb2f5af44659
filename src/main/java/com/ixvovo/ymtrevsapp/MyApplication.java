/*
 * Process-wide setup and foreground tracking. onCreate stores static references to the instance
 * and the application context, initializes Firebase and Appier, registers the lifecycle callbacks,
 * creates the shake sensor and updates the push token. The callbacks record the resumed activity
 * and run the sensor only while an activity is resumed. When the app starts or returns from the
 * background, they fetch the remote config list unless WelcomeActivity is on top. After storing
 * each entry, they compare the installed version with the latest version on the UI thread. Each
 * resume also checks the network and shows a hint dialog if there is no connection.
 */
package com.ixvovo.ymtrevsapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.appier.sdk.Appier;
import com.google.firebase.FirebaseApp;
import com.ixvovo.wmacommonkit.common.VersionUtils;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.model.backend.config.ConfigListResponse;
import com.ixvovo.ymtrevsapp.push.PushHelper;
import com.ixvovo.ymtrevsapp.utils.ConfigHelper;
import com.ixvovo.ymtrevsapp.utils.SensorManagerHelper;
import com.ixvovo.ymtrevsapp.utils.Util;

public class MyApplication extends Application {

    private static Context mContext;
    private static MyApplication instance;
    /**
     * Simple class name of the last resumed activity; getStackTopActivityName turns the null it
     * holds before the first resume into "".
     */
    private static String mStackTopActivityName;
    /**
     * Latest resumed activity, used by checkVersion and the network dialog; it is cleared only
     * when that same instance is destroyed.
     */
    private static Activity lastActivity;
    private SensorManagerHelper sensorHelper;
    /**
     * Set in onCreate and again whenever MainActivity is created; the next resume reads it and
     * then resets it.
     */
    private boolean isCreate = false;
    // Activity lifecycle
    private ActivityLifecycleCallbacks callback = new ActivityLifecycleCallbacks() {
        // Navigating from A to B resumes B (lastActivity = B) before A stops, so this stays false;
        // pressing Home stops lastActivity itself, so it becomes true.
        private boolean isBackFromBg = false;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // This makes the resume that follows MainActivity's creation fetch the config again.
            if (activity instanceof MainActivity) {
                isCreate = true;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            lastActivity = activity;

            mStackTopActivityName = activity.getClass().getSimpleName();
            sensorHelper.start();

            // 從背景回到前景或剛啟動時，若不是 welcome 頁則另外取得設定
            if (isBackFromBg || isCreate) {
                if (!TextUtils.equals("WelcomeActivity", mStackTopActivityName)) {
                    performGetConfigListRequest();
                }
            }

            // Both flags are reset on every resume, so the config is fetched at most once per
            // start or return to the foreground.
            isCreate = false;
            isBackFromBg = false;
            // Checked on every resume, and the dialog is shown on the activity that just resumed.
            if (!Util.hasNetworkConnection(lastActivity)) {
                Util.showCommonDialog(lastActivity, getString(R.string.g_hint), getString(R.string.g_e_connect), null);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Paired with start in onActivityResumed, so the sensor listens only while an activity
            // is in the foreground.
            sensorHelper.stop();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            isBackFromBg = lastActivity == activity;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The identity check keeps a newer activity from being cleared when an older one is
            // destroyed later.
            if (lastActivity == activity) {
                lastActivity = null;
            }
        }
    };

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public static String getStackTopActivityName() {
        return mStackTopActivityName == null ? "" : mStackTopActivityName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Makes the first activity resume count as an app start.
        isCreate = true;
        instance = this;
        mContext = getApplicationContext();

        FirebaseApp.initializeApp(mContext);

        // Appier
        Appier.create(this);

        // Activity lifecycle callbacks
        registerActivityLifecycleCallbacks(callback);

        initSensor();
        // Uses the application context, so no activity reference is kept.
        PushHelper.getInstance().updateMemberPushToken(mContext);
    }

    // { MultiDex
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so that classes in secondary dex files
        // can be loaded when the app starts.
        MultiDex.install(this);
    }
    // } MultiDex

    /**
     * 判斷當前的進程是否在主進程
     */
    private boolean isMainProcess(Context context) {
        if (context == null) {
            return true;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
            if ("com.milkidea.yamaha".equals(processInfo.processName) && myPid == processInfo.pid) {
                return true;
            }

        }
        return false;
    }

    private void initSensor() {
        sensorHelper = new SensorManagerHelper(this);
        sensorHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
            @Override
            public void onShake() {
            }
        });
    }

    public void performGetConfigListRequest() {
        // The request uses the application context; any failure is ignored, which leaves the
        // stored config as it was and skips the version check.
        ApiHelper.getConfigList(mContext, new Callback<ConfigListResponse>() {
            @Override
            public void onResponse(ConfigListResponse response) {
                // Every config entry is stored under its own key before checkVersion reads the
                // latest version and download URL from that stored config.
                for (ConfigListResponse.ConfigInfo configInfo : response.getData().getConfig_info()) {
                    ConfigHelper.setConfig(mContext, configInfo.key, configInfo);
                }

                checkVersion();
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {

            }
        });
    }

    private void checkVersion() {
        // Read once into a local so that the null check and the later dialog use the same activity
        // even if onActivityDestroyed clears the field in the meantime.
        final Activity activity = lastActivity;
        if (activity == null) {
            return;
        }
        final String appName = getString(R.string.app_name);
        final String latestVersion = ConfigHelper.getAndroidAppLatestVersion(activity);
        final String dialogTitle = getString(R.string.g_update_title);
        final String dialogUpdate = getString(R.string.g_update);
        final String dialogCancel = getString(R.string.g_cancel);
        // The format string takes the app name and the latest version; the same text is passed
        // twice to VersionUtils.checkVersion.
        final String dialogMessage = getString(R.string.g_update_msg_f, appName, latestVersion);
        final String installedVersion;
        // If the package info cannot be read, no version dialog is shown.
        try {
            installedVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // ApiHelper answers on its own thread; the dialogs are shown on the main thread
        activity.runOnUiThread(() -> VersionUtils.checkVersion(activity, latestVersion, installedVersion,
                ConfigHelper.getAndroidAppUrl(activity), dialogTitle, dialogMessage, dialogMessage,
                dialogUpdate, dialogCancel));
    }
}
