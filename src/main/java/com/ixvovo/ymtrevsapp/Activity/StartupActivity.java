/*
 * Routes a launch from the startup screen to the page that a push notification or URI deep link
 * asks for, or to MainActivity after 2.5 seconds when the intent carries neither. onCreate,
 * onNewIntent and onResume hand the current intent to handleIntent. handleIntent tries
 * notification extras first and the URI second, and maps each to a target screen. Transitions
 * through navigateOnce set alreadyNavigated and finish this screen. That flag, with
 * deepLinkHandled, isProcessingIntent and waitingForMotoList, is the shared state that keeps one
 * launch from being routed twice. Motor-related links fetch the car list asynchronously and open
 * their screen from the callback.
 */
package com.ixvovo.ymtrevsapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.quantumgraph.sdk.QG;
import com.ixvovo.ymtrevsapp.Activity.Fans.FansProfileActivity;
import com.ixvovo.ymtrevsapp.Activity.Garage.GarageReservationActivity;
import com.ixvovo.ymtrevsapp.Activity.Notification.NotificationActivity;
import com.ixvovo.ymtrevsapp.Activity.YaPay.CardManageActivity;
import com.ixvovo.ymtrevsapp.Activity.coupon.MyCouponListActivity;
import com.ixvovo.ymtrevsapp.Activity.motor.BindMotorActivity;
import com.ixvovo.ymtrevsapp.Activity.motor.MotoRecordActivity;
import com.ixvovo.ymtrevsapp.Activity.motor.MyMotorPagerAdapter;
import com.ixvovo.ymtrevsapp.Activity.store.StoreListActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.MotoHelper;
import com.ixvovo.ymtrevsapp.utils.PushCustomActivity;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * StartupActivity - 啟動頁，處理推播通知與 Deep Link，否則延遲後導航到主頁面
 */
public class StartupActivity extends AppCompatActivity {
    /**
     * Created in onCreate before handleIntent runs, because both event-logging helpers send click
     * events through it while the intent is routed.
     */
    QG quantumGraph;
    VideoView video;
    int stopPosition = -1;
    boolean finish = false;
    public static boolean isShareDialogShowing = false;

    // 防止重複處理狀態
    private boolean deepLinkHandled = false;
    /**
     * Only navigateOnce sets this to true. While it is true, navigateOnce and the delayed default
     * navigation do nothing until resetNavigationState clears it.
     */
    private boolean alreadyNavigated = false;
    /**
     * True only while handleIntent's body runs. It blocks a nested handleIntent call, and
     * onBackPressed ignores back presses in that window.
     */
    private boolean isProcessingIntent = false;
    // a motor deep link waits for the car list and opens its screen itself
    private boolean waitingForMotoList = false;

    /**
     * Filled by init with the first car of a non-empty list; motoInfoList becomes null when the
     * fetch returns an empty or null list.
     */
    MotoInfo motoInfo;
    MyMotorPagerAdapter myMotorPagerAdapter;
    List<MotoInfo> motoInfoList = new ArrayList<>();

    /**
     * getMotoListAsync always calls this on the UI thread. It passes the first fetched car, or
     * null when the list is empty or null or the request fails.
     */
    public interface OnMotoInfoCallback {
        void onResult(MotoInfo result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);

        quantumGraph = QG.getInstance(this);
        // handleIntent may navigate right away. The scheduling call below still runs, but it
        // re-checks alreadyNavigated and the intent, and its posted task checks again when it
        // fires.
        handleIntent(getIntent());

        // 設置默認導航（如果沒有特殊 Intent）
        scheduleDefaultNavigation();
    }

    /**
     * Notification extras are checked before the URI, so an intent carrying both is routed as a
     * notification. A JSONException falls back to MainActivity, and a null intent or a nested call
     * does nothing.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && !isProcessingIntent) {
            isProcessingIntent = true;
            Log.d("StartupActivity", "handleIntent called, intent data: " + intent.getData());
            Log.d("StartupActivity", "Intent extras: " + (intent.getExtras() != null ? intent.getExtras().toString() : "null"));

            try {
                // 處理各種 Intent 類型
                if (handleNotificationIntent(intent)) {
                    Log.d("StartupActivity", "Notification handled successfully");
                    return;
                }

                if (intent.getData() != null) {
                    Log.d("StartupActivity", "Processing Deep Link: " + intent.getData());
                    handleDeepLink(intent);
                    return;
                }

                // 如果沒有特殊處理，不在這裡導航，讓 scheduleDefaultNavigation 處理
                Log.d("StartupActivity", "No special intent data, scheduling default navigation");
            } catch (JSONException e) {
                Log.e("StartupActivity", "Error handling intent", e);
                // 發生錯誤時導航到主頁面
                navigateOnce(new Intent(StartupActivity.this, MainActivity.class));
            } finally {
                // Runs on early returns and exceptions too, so later calls from onResume or
                // onNewIntent are not blocked by a stale flag.
                isProcessingIntent = false;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("StartupActivity", "onNewIntent called with: " + intent.getData());

        // setIntent comes first so that onResume's getIntent sees the new intent. The reset then
        // lets a new link be routed even after an earlier one already navigated.
        setIntent(intent);
        resetNavigationState();
        handleIntent(intent);
    }

    /**
     * 重置所有導航狀態
     */
    private void resetNavigationState() {
        alreadyNavigated = false;
        deepLinkHandled = false;
        isProcessingIntent = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("StartupActivity", "onResume called - alreadyNavigated: " + alreadyNavigated + ", deepLinkHandled: " + deepLinkHandled);

        // 如果已經導航過但現在又回到這個頁面，重置狀態
        if (alreadyNavigated && !hasDeepLinkOrNotification(getIntent())) {
            Log.d("StartupActivity", "Returned from other activity, resetting state");
            resetNavigationState();
            scheduleDefaultNavigation();
            return;
        }

        // 檢查是否有需要處理的 Intent（只在沒有導航過的情況下）
        if (!alreadyNavigated) {
            Intent currentIntent = getIntent();
            // While nothing has navigated yet, an intent that still carries a link or notification
            // is handled again. deepLinkHandled keeps the same URI from being routed twice unless
            // onNewIntent reset it.
            if (hasDeepLinkOrNotification(currentIntent)) {
                Log.d("StartupActivity", "Reprocessing intent in onResume");
                handleIntent(currentIntent);
            } else {
                // 設置默認導航
                Log.d("StartupActivity", "No special intent, scheduling default navigation");
                scheduleDefaultNavigation();
            }
        }
    }

    /**
     * 設置默認導航（2.5秒後到主頁面）- 只在沒有特殊 Intent 時執行
     */
    private void scheduleDefaultNavigation() {
        // The check runs twice: here when posting, and inside the task when it fires 2.5 seconds
        // later, because the state can change in between.
        if (!alreadyNavigated && !hasDeepLinkOrNotification(getIntent())) {
            Log.d("StartupActivity", "Scheduling default navigation to MainActivity");

            // Only while this screen is in front and no motor deep link waits for the car list:
            // a page a deep link opened on top of it stays.
            new Handler().postDelayed(() -> {
                // For example, a testride link launches WebActivity without navigateOnce, so this
                // screen is no longer resumed when the timer fires, and MainActivity does not open
                // over the web page.
                if (!alreadyNavigated && !waitingForMotoList && !isFinishing() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    Log.d("StartupActivity", "Executing default navigation to MainActivity");
                    navigateOnce(new Intent(StartupActivity.this, MainActivity.class));
                }
            }, 2500);
        } else {
            Log.d("StartupActivity", "Skipping default navigation - alreadyNavigated: " + alreadyNavigated + ", hasSpecialIntent: " + hasDeepLinkOrNotification(getIntent()));
        }
    }

    /**
     * 處理通知 Intent
     */
    private boolean handleNotificationIntent(Intent intent) throws JSONException {
        // Returns true once it has routed a notification, so the caller skips the URI. It returns
        // false to let the caller try the URI. Extras holding only a referral URL return false
        // here.
        if (intent == null || intent.getExtras() == null) {
            return false;
        }

        Log.d("StartupActivity", "Processing notification intent with extras: " + intent.getExtras().toString());

        String custMsgType = intent.getStringExtra("CustMsgType");
        String custMsgPath = intent.getStringExtra("CustMsgPath");
        String custTitle = intent.getStringExtra("CustTitle");
        String custMessage = intent.getStringExtra("CustMessage");

        // 檢查 FCM 和 Appier 的標準字段
        String gcmTitle = intent.getStringExtra("gcm.notification.title");
        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");

        // 特別檢查是否是商店打開
        String referrerUrl = intent.getStringExtra("com.android.vending.referral_url");
        // A store open means a non-empty referral URL with every push field null or empty.
        boolean isStoreOpening = (referrerUrl != null && !referrerUrl.isEmpty()) &&
                (custMsgType == null || custMsgType.isEmpty()) &&
                (custTitle == null || custTitle.isEmpty()) &&
                (custMessage == null || custMessage.isEmpty()) &&
                (gcmTitle == null || gcmTitle.isEmpty()) &&
                (title == null || title.isEmpty()) &&
                (message == null || message.isEmpty());

        if (isStoreOpening) {
            Log.d("StartupActivity", "Store opening detected, not a notification");
            return false;
        }

        // 檢查是否有任何推送通知相關的字段
        boolean hasNotificationData = (custMsgType != null && !custMsgType.isEmpty()) ||
                (custTitle != null && !custTitle.isEmpty()) ||
                (custMessage != null && !custMessage.isEmpty()) ||
                (gcmTitle != null && !gcmTitle.isEmpty()) ||
                (title != null && !title.isEmpty()) ||
                (message != null && !message.isEmpty());

        if (!hasNotificationData) {
            Log.d("StartupActivity", "No notification data found in intent");
            return false;
        }

        Log.d("StartupActivity", "Processing notification - CustMsgType: " + custMsgType +
                ", CustTitle: " + custTitle + ", CustMessage: " + custMessage);

        // 使用備用字段
        if (custMsgType == null) custMsgType = "";
        // CustTitle and CustMessage fall back to the generic title and message, then to an empty
        // string, so the checks below need no null test. For example, title="Sale" and
        // message="Off" become custTitle "Sale" and custMessage "Off".
        if (custTitle == null) custTitle = title != null ? title : "";
        if (custMessage == null) custMessage = message != null ? message : "";

        // 處理 Appier 推播事件
        if (!custTitle.isEmpty() && !custMessage.isEmpty()) {
            // The click event is logged only when both title and message are non-empty, such as
            // "Sale" and "Off" in the example above.
            logAppierPushEvent(custTitle, custMessage);
        }

        // 處理自訂路徑
        if (!custMsgType.isEmpty()) {
            // When resolveActivityIntent returns null for the type, control falls through to
            // MainActivity, so an unmatched type still leaves this screen.
            Intent customActivityIntent = PushCustomActivity.resolveActivityIntent(
                    StartupActivity.this, custMsgType);

            if (customActivityIntent != null) {
                Log.i("FCM customIntent", customActivityIntent.toString());
                navigateOnce(customActivityIntent);
                return true;
            }
        }

        // 如果有通知數據但沒有特定路徑，導航到主頁面
        Log.d("StartupActivity", "Notification received but no specific action, navigating to MainActivity");
        navigateOnce(new Intent(StartupActivity.this, MainActivity.class));
        // Returns true even if navigateOnce was blocked, so handleIntent will not also try the
        // URI.
        return true;
    }

    /**
     * 記錄 Appier 推播事件
     */
    private void logAppierPushEvent(String custTitle, String custMessage) {
        // user_id is MemberHelper.hashedUserId applied to the stored access token. A JSON failure
        // is only logged and does not stop routing.
        try {
            JSONObject params = new JSONObject();
            params.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(this)));
            params.put("title", custTitle);
            params.put("message", custMessage);
            quantumGraph.logEvent("app_push_click", params);
        } catch (JSONException e) {
            Log.e("AppierError", "Error logging push event", e);
        }
    }

    /**
     * 處理 Deep Link
     */
    private void handleDeepLink(Intent intent) {
        // The first path segment picks the action and the second becomes additionalParam. For
        // example, the path /onlineshop/abc gives action "onlineshop" and additionalParam "abc".
        // deepLinkHandled is set before the login check, so a link refused for login is not
        // retried.
        Uri data = intent.getData();
        if (data == null || deepLinkHandled) {
            return;
        }

        Log.d("DeepLink", "Processing deep link: " + data.toString());
        deepLinkHandled = true;

        List<String> params = data.getPathSegments();
        Log.d("DeepLink", "Path segments: " + params.toString());

        // 檢查登入狀態
        if (!MemberHelper.isLogin(this)) {
            // A logged-out user is sent to MainActivity whatever the action is.
            Toast.makeText(this, "請先登入", Toast.LENGTH_SHORT).show();
            navigateOnce(new Intent(StartupActivity.this, MainActivity.class));
            return;
        }

        if (params.isEmpty()) {
            navigateOnce(new Intent(StartupActivity.this, MainActivity.class));
            return;
        }

        String action = params.get(0);
        String additionalParam = params.size() > 1 ? params.get(1) : null;

        // The URI is cleared only after the action returns, which for motor actions is before the
        // car list arrives. Once cleared, scheduleDefaultNavigation can post its timer, and
        // waitingForMotoList then holds that timer back.
        processDeepLinkAction(action, additionalParam);

        // 清除已處理的 Intent
        intent.setData(null);
    }

    /**
     * 處理 Deep Link 的具體動作
     */
    private void processDeepLinkAction(String action, String additionalParam) {
        // There are three outcomes. A target intent goes through navigateOnce. A helper navigates
        // on its own. Or a direct launch opens the new page while this screen stays unfinished,
        // leaving the timer's lifecycle check in charge.
        Intent targetIntent = null;

        switch (action) {
            case "member-info":
                targetIntent = new Intent(StartupActivity.this, FansProfileActivity.class);
                break;

            // Logs the click and then waits for the car list before opening the record screen.
            case "motorRecord":
                logAppierEvent("app_repair_history_click");
                handleMotorRecord();
                return; // 此方法內部會處理導航

            case "motorRegister":
                targetIntent = new Intent(StartupActivity.this, BindMotorActivity.class);
                break;

            case "serviceReservation":
                logAppierEvent("app_registration_service_click");
                handleServiceReservation();
                return; // 此方法內部會處理導航

            case "event-registration":
                handleEventRegistration();
                return; // 此方法內部會處理導航

            case "testride":
                logAppierEvent("app_testride_click");
                WebActivity.launch(this, R.string.yamaha_test_ride, WebActivity.UrlType.TEST_RIDE);
                return;

            case "exchange":
                WebActivity.launch(this, R.string.memberhome_b_shop, WebActivity.UrlType.SHOP);
                return;

            case "website":
                WebActivity.launch(this, R.string.yamaha_official_website, WebActivity.UrlType.YAMAHA_OFFICIAL_WEBSITE);
                return;

            case "yamahaCup":
                WebActivity.launch(this, R.string.yamaha_cup, WebActivity.UrlType.YAMAHA_CUP);
                return;

            case "onlineshop":
                logAppierEvent("app_onlineshop_click");
                // The shop page opens only when the link has no second path segment.
                if (additionalParam == null) {
                    WebActivity.launch(this, R.string.yamaha_ya_shop, WebActivity.UrlType.YA_SHOP);
                }
                return;

            case "ticket":
                targetIntent = new Intent(StartupActivity.this, MyCouponListActivity.class);
                break;

            case "message":
                targetIntent = new Intent(StartupActivity.this, NotificationActivity.class);
                break;

            case "service":
                logAppierEvent("app_dealer_click");
                targetIntent = new Intent(StartupActivity.this, StoreListActivity.class);
                break;

            case "yapay":
                targetIntent = new Intent(StartupActivity.this, CardManageActivity.class);
                break;

            case "share":
                handleShareAction();
                return; // 此方法內部會處理導航

            case "youtube":
                handleSocialMediaAction("youtube", "app_youtube_click");
                return;

            case "instagram":
                handleSocialMediaAction("instagram", "app_ig_click");
                return;

            case "facebook":
                handleSocialMediaAction("facebook", "app_fb_click");
                return;

            // An unrecognized action opens MainActivity.
            default:
                targetIntent = new Intent(StartupActivity.this, MainActivity.class);
                break;
        }

        if (targetIntent != null) {
            navigateOnce(targetIntent);
        }
    }

    /**
     * 處理分享動作
     */
    private void handleShareAction() {
        // The login check is repeated here. The share request is passed to MainActivity as the
        // extras action="share" and navigate_to_member=true.
        Log.d("StartupActivity", "Processing share deep link");

        if (!MemberHelper.isLogin(this)) {
            Toast.makeText(this, "請先登入", Toast.LENGTH_SHORT).show();
            navigateOnce(new Intent(StartupActivity.this, MainActivity.class));
            return;
        }

        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        mainActivityIntent.putExtra("action", "share");
        mainActivityIntent.putExtra("navigate_to_member", true);

        navigateOnce(mainActivityIntent);
    }

    /**
     * 處理社交媒體動作
     */
    private void handleSocialMediaAction(String social, String eventName) {
        // This does not use navigateOnce, so alreadyNavigated stays false, and finish runs only
        // after startActivity succeeds. Facebook first tries its app URI and opens the web page
        // when that start throws. YouTube and Instagram have no fallback, so a failed start leaves
        // this screen showing.
        logAppierEvent(eventName);

        Intent primaryIntent = null;
        Intent fallbackIntent = null;

        switch (social) {
            case "youtube":
                primaryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                break;
            case "instagram":
                primaryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_brand/?hl=zh-tw"));
                break;
            case "facebook":
                primaryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000/"));
                fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleBrandPage/"));
                break;
        }

        if (primaryIntent != null) {
            try {
                startActivity(primaryIntent);
                finish();
            } catch (Exception e) {
                if (fallbackIntent != null) {
                    try {
                        startActivity(fallbackIntent);
                        finish();
                    } catch (Exception ex) {
                        Log.e("StartupActivity", "Failed to open " + social, ex);
                    }
                }
            }
        }
    }

    /**
     * 處理活動報名
     */
    private void handleEventRegistration() {
        // Unlike the other web pages, event registration goes through navigateOnce, so this screen
        // finishes.
        navigateOnce(WebActivity.getLaunchIntent(this, R.string.yamaha_event, WebActivity.UrlType.SIGN_UP));
    }

    /**
     * 處理保養紀錄
     */
    private void handleMotorRecord() {
        // Uses the first car returned. When there is none, a hint dialog is shown and no other
        // screen is opened from here.
        getMotoListAsync(result -> {
            if (result != null) {
                MotoRecordActivity.launch(
                        this,
                        result.getPlate(),
                        result.getInspection_date(),
                        result.getNext_repair_date(),
                        result.getInsurance_date(),
                        result.getLatest_km(),
                        result.getPhoto_url()
                );
            } else {
                Util.showCommonDialog(this, getString(R.string.g_hint), "獲取不到愛車，請先登錄愛車", null);
            }
        });
    }

    /**
     * 處理服務預約
     */
    private void handleServiceReservation() {
        // Reservation needs only the first car's plate. With no car, the same hint dialog is
        // shown.
        getMotoListAsync(result -> {
            if (result != null) {
                GarageReservationActivity.launch(this, result.getPlate());
            } else {
                Util.showCommonDialog(this, getString(R.string.g_hint), "獲取不到愛車，請先登錄愛車", null);
            }
        });
    }

    /**
     * 記錄 Appier 事件
     */
    private void logAppierEvent(String eventId) {
        // Sends the same hashed user_id as the push event and no other parameters.
        try {
            JSONObject objects = new JSONObject();
            objects.put("user_id", MemberHelper.hashedUserId(MemberHelper.getAccessToken(this)));
            quantumGraph.logEvent(eventId, objects);
        } catch (JSONException e) {
            Log.e("AppierError", "Error logging event: " + eventId, e);
        }
    }

    public static void launch(Context context) {
        // The intent has no URI or extras, so the new screen takes the default 2.5-second route to
        // MainActivity.
        Intent i = new Intent(context, StartupActivity.class);
        context.startActivity(i);
    }

    /**
     * 取得車輛列表
     */
    public void getMotoListAsync(OnMotoInfoCallback callback) {
        // The flag is set before the request so the default timer cannot open MainActivity while
        // the request is in flight. Both branches clear it on the UI thread and reschedule before
        // calling back.
        waitingForMotoList = true;
        ApiHelper.getMotorList(StartupActivity.this, new Callback<List<MotoInfo>>() {
            @Override
            public void onResponse(List<MotoInfo> result) {
                runOnUiThread(() -> {
                    waitingForMotoList = false;
                    // Rescheduling before the callback restarts the 2.5-second timer. If the
                    // callback then opens a screen, this one is no longer resumed when the timer
                    // fires.
                    scheduleDefaultNavigation();
                    if (result != null && !result.isEmpty()) {
                        // A non-empty list is stored in MotoHelper and in the fields, and the
                        // first element goes to the callback.
                        MotoHelper.setMotoInfoList(result);
                        motoInfoList = result;
                        init(result);
                        callback.onResult(result.get(0));
                    } else {
                        motoInfoList = null;
                        callback.onResult(null);
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Throwable error) {
                runOnUiThread(() -> {
                    waitingForMotoList = false;
                    scheduleDefaultNavigation();
                    Toast.makeText(StartupActivity.this, "無法取得愛車資訊", Toast.LENGTH_SHORT).show();
                    callback.onResult(null);
                });
            }
        });
    }

    private void init(List<MotoInfo> motoInfoList) {
        // Builds the pager adapter and keeps the first car. An empty or null list only logs a
        // warning.
        if (motoInfoList == null || motoInfoList.isEmpty()) {
            Log.w("StartupActivity", "init 被呼叫但愛車清單為空");
            return;
        }

        myMotorPagerAdapter = new MyMotorPagerAdapter(this, motoInfoList);
        motoInfo = motoInfoList.get(0);
        Log.i("motoInfo", motoInfoList.get(0).getPlate());
    }

    /**
     * 確保只跳轉一次 - 防止重複導航
     */
    private void navigateOnce(Intent intent) {
        // The first call wins; later calls are logged and dropped. isFinishing also stops a second
        // start after some other path has already called finish.
        if (!alreadyNavigated && !isFinishing()) {
            alreadyNavigated = true;
            Log.d("StartupActivity", "Navigating to: " + intent.getComponent());
            startActivity(intent);
            finish();
        } else {
            Log.d("StartupActivity", "Navigation blocked - alreadyNavigated: " + alreadyNavigated + ", isFinishing: " + isFinishing());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("StartupActivity", "onDestroy called");
    }

    @Override
    public void onBackPressed() {
        // 防止在處理過程中按返回鍵產生問題
        if (isProcessingIntent) {
            Log.d("StartupActivity", "Back pressed during processing, ignoring");
            return;
        }

        // 如果已經準備要導航但還沒完成，直接完成當前 Activity
        if (alreadyNavigated) {
            Log.d("StartupActivity", "Already navigated, finishing activity");
            finish();
            return;
        }

        // 如果還沒導航，導航到 MainActivity 並確保是 HomeFragment
        Log.d("StartupActivity", "Back pressed, navigating to MainActivity with HomeFragment");
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        mainActivityIntent.putExtra("navigate_to_home", true); // 告訴 MainActivity 導航到主頁
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainActivityIntent);
        finish();
    }

    /**
     * 檢查 Intent 是否包含 Deep Link 或推送通知數據
     */
    private boolean hasDeepLinkOrNotification(Intent intent) {
        // Only the presence of a key matters here. So title="" counts as a notification here,
        // while handleNotificationIntent returns false for it. A handled deep link stops counting
        // once handleDeepLink clears the URI.
        if (intent == null) return false;

        boolean hasDeepLink = intent.getData() != null;
        boolean hasPushNotification = false;

        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();

            // 商店打開的情況
            String referrerUrl = extras.getString("com.android.vending.referral_url");
            boolean isStoreOpening = referrerUrl != null && !referrerUrl.isEmpty();

            // 檢查真正的推送通知字段
            hasPushNotification = extras.containsKey("CustMsgType") ||
                    extras.containsKey("CustTitle") ||
                    extras.containsKey("CustMessage") ||
                    extras.containsKey("gcm.notification.title") ||
                    extras.containsKey("title") ||
                    extras.containsKey("message");

            // 如果是商店打開但沒有其他推送數據，則不算推送通知
            if (isStoreOpening && !hasPushNotification) {
                hasPushNotification = false;
            }
        }

        Log.d("StartupActivity", "hasDeepLink: " + hasDeepLink + ", hasNotification: " + hasPushNotification);
        return hasDeepLink || hasPushNotification;
    }
}
