/*
 * Drives the app's home screen: a top form showing the signed-in member's motorcycles or a prompt,
 * a bottom carousel of news, a fast-button bar and a two-level side drawer built from parsed
 * hotkey data. onCreate logs a page-view analytics event, requests the remote config, builds the
 * drawer and fast bar, and may send the user to login or the tutorial. onResume reloads news and,
 * when logged in, the motorcycle list, and the listeners rebuild the forms from the responses.
 * Every drawer and fast-bar tap ends in buttonAction, which maps a hotkey id string to a screen,
 * web page or external intent.
 */
package com.ixvovo.ymtrevsapp;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.treasuredata.android.TreasureData;
import com.ixvovo.wmaapikit.network.WMARequestListener;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.BottomNavigationItem;
import com.ixvovo.ymtrevsapp.coupon.MyCouponListActivity;
import com.ixvovo.ymtrevsapp.formview.CenterIconTextItem;
import com.ixvovo.ymtrevsapp.formview.ViewPagerItem;
import com.ixvovo.ymtrevsapp.member.MemberHomeActivity;
import com.ixvovo.ymtrevsapp.member.MemberLoginActivity;
import com.ixvovo.ymtrevsapp.member.MemberLoginEntryActivity;
import com.ixvovo.ymtrevsapp.member.PushHistoryActivity;
import com.ixvovo.ymtrevsapp.model.backend.NewsHomeResponse;
import com.ixvovo.ymtrevsapp.model.backend.NewsInfo;
import com.ixvovo.ymtrevsapp.model.backend.config.ConfigListResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoListResponse;
import com.ixvovo.ymtrevsapp.model.local.Drawer;
import com.ixvovo.ymtrevsapp.model.local.Hotkey;
import com.ixvovo.ymtrevsapp.model.local.TD_AddEventCallBack;
import com.ixvovo.ymtrevsapp.model.local.TD_UploadEventCallBack;
import com.ixvovo.ymtrevsapp.moto.MotoAddActivity;
import com.ixvovo.ymtrevsapp.moto.MotoHomeActivity;
import com.ixvovo.ymtrevsapp.netwwork.BackendAPI;
import com.ixvovo.ymtrevsapp.setting.SettingActivity;
import com.ixvovo.ymtrevsapp.store.StoreListActivity;
import com.ixvovo.ymtrevsapp.utils.ConfigHelper;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.web.AppManualActivity;
import com.ixvovo.ymtrevsapp.web.WebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {

    /**
     * Hotkey ids that buttonAction and the fast bar compare with Hotkey.getHotkey_id();
     * OFFICIAL_FB and OFFICIAL_IG reuse the values of EVENT and NEWS, and only the OFFICIAL_*
     * names appear as cases in buttonAction.
     */
    public static final String MEMBER_HOME = "0";
    public static final String MY_MOTO = "1";
    public static final String MEMBER_CARD = "2";
    public static final String MY_COUPON = "3";
    public static final String PUSH = "4";
    public static final String EVENT = "5";
    public static final String NEWS = "6";
    public static final String COUPON = "7";
    public static final String SERVICE_LOCATION = "8";
    public static final String COMPONENTS_SEARCH = "9";
    public static final String YAMAHA_INFORMATION = "10";
    public static final String OFFICIAL_WEBSITE = "11";
    public static final String APP_USER_MANUAL = "12";
    public static final String SETTING = "13";
    public static final String UNG = "14";
    public static final String PROMOTIONS = "15";
    public static final String NEW_CAR = "16";
    public static final String PRIVATE_POLOCY = "17";
    public static final String TRAVEL_GUIDE = "18";
    public static final String FEEDBACK = "19";
    public static final String OFFICIAL_FB = "5";
    public static final String OFFICIAL_IG = "6";
    /**
     * A level-1 drawer entry gets its selectable icon and click handler only when its hotkey id
     * equals this value.
     */
    private static final String DRAWER_OPEN = "99";//定義左側選單
    /**
     * Slide speed in pixels per second that getDuration uses to turn a distance into milliseconds.
     */
    private static final int SPEED = 800;
    @BindView(R.id.top_form)
    FormView mTopForm;
    @BindView(R.id.bottom_form)
    FormView mBottomForm;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;//左側選單主要Layout
    @BindView(R.id.drawerLevelLayout)
    LinearLayout mDrawerLevelLayout;//左側選單Level1 Layout
    @BindView(R.id.drawerLevel2Layout)
    LinearLayout mDrawerLevel2Layout;//左側選單Level2 Layout
    @BindView(R.id.drawer_triangle)
    ImageView mDrawerTriangle;//選單指標三角形
    @BindView(R.id.fast_btn_layout)
    FormView mFastBtnLayout;//快捷按鈕layout
    @BindView(R.id.whole_layout)
    RelativeLayout mWholeLayout;//Component主要Layout
    @BindView(R.id.drawer_level_two)
    RelativeLayout mDrawerLevelTwo;//抽屜選單level two主要Layout
    @BindView(R.id.drawer_level_one)
    RelativeLayout mDrawerLevelOne;//抽屜選單level one主要Layout
    private FormViewAdapter mTopAdapter, mBottomAdapter;
    private boolean mIsDrawerLv2Open = false;
    /**
     * Holds the last animator started by closeDrawer (the main-content slide back);
     * open_drawer_lv1 ignores taps while it is running.
     */
    private ObjectAnimator objectAnimator = new ObjectAnimator();
    /**
     * Running total of the triangle's translationY, so each new move starts from where the
     * previous animation left it.
     */
    private float mDeltaY = 0;
    //記錄目前選擇的第一層選項
    private TextView mNowDrawerLv1Selected;
    //記錄目前選擇的第一層選項的第二層
    private List<Hotkey> mNowDrawerLv2hotkeyList;
    private ViewPagerItem motoViewPagerItem;
    private ViewPagerItem newsViewPagerItem;
    private CenterIconTextItem mCenterIconTextItem;
    public boolean mIsDrawerOpen = false;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Stores every returned config entry under its own key through ConfigHelper, which later
     * supplies the privacy content and the app-link fallback URL; failures are ignored and nothing
     * stored earlier is touched.
     */
    private WMARequestListener configListListener = new WMARequestListener<ConfigListResponse>() {
        @Override
        public void onRequestDone(String apiUrl) {

        }

        @Override
        public void onRequestSuccess(ConfigListResponse configListResponse) {
            // An empty response skips the loop, so any config stored earlier stays in place.
            if (!configListResponse.isEmpty()) {
                for (ConfigListResponse.ConfigInfo configInfo : configListResponse.getData().getConfig_info())
                    ConfigHelper.setConfig(activity, configInfo.key, configInfo);
            }
        }

        @Override
        public void onRequestFailure(boolean isRetry, String alertMessage) {

        }
    };
    /**
     * Rebuilds the top form from the motorcycle list; an empty response still calls initMotoForm
     * with null so the add-motorcycle prompt shows.
     */
    private WMARequestListener motoListListener = new WMARequestListener<MotoListResponse>() {
        @Override
        public void onRequestDone(String apiUrl) {
            // Runs on every outcome, pairing with showProgressDialog in performMotoListRequest.
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(MotoListResponse motoListResponse) {
            if (!motoListResponse.isEmpty()) {
                initMotoForm(motoListResponse.getData().getSortedMotoInfo(activity));
            } else {
                initMotoForm(null);
            }

        }

        // On failure the top form keeps whatever it showed before.
        @Override
        public void onRequestFailure(boolean isRetry, String alertMessage) {
        }
    };
    /**
     * Replaces the news carousel only when the response holds items; an empty or failed response
     * leaves the current carousel, which is the empty one from onCreate on first launch.
     */
    private WMARequestListener newsHomeListener = new WMARequestListener<NewsHomeResponse>() {

        @Override
        public void onRequestDone(String apiUrl) {
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(NewsHomeResponse newsHomeResponse) {
            if (!newsHomeResponse.isEmpty())
                initNewsForm(newsHomeResponse.getData().getNews_info());
        }

        @Override
        public void onRequestFailure(boolean isRetry, String alertMessage) {

        }
    };

    public static void launch(Activity srcActivity) {
        Intent intent = new Intent(srcActivity, MainActivity.class);
        // Using FLAG_ACTIVITY_CLEAR_TOP to clear the activities above MainActivity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        srcActivity.startActivity(intent);
    }

    /**
     * Starts the QR scanner if the camera permission is granted; otherwise it asks with request
     * code 100 and onRequestPermissionsResult calls showScan once the user grants it.
     */
    @OnClick(R.id.qr_code)
    void Scan() {
        if (ActivityCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            requestPermission();
        } else {
            // Permission has already been granted
            showScan();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Adds a 125dp blank vertical spacer at the top of the level-2 column so the buttons start
     * below it.
     */
    private void addEmptyItem(LinearLayout layout) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Utility.convertDpToPixel(125, activity)));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(linearLayout);
    }

    /*
   移動選單指標三角形到選取的第一層選項
    */
    private void triangleAnimator(TextView textView, final ImageView selectIcon) {
        int[] location = new int[2];
        int[] textViewLocation = new int[2];
        selectIcon.getLocationOnScreen(location);
        textView.getLocationOnScreen(textViewLocation);
        //位移的地方
        if (textViewLocation[1] - location[1] == 0) {
        } else {
            // Aims the triangle's centre at the text view's centre minus a fixed 10px, e.g. icon
            // at y=300 and height 20, text at y=500 and height 100 gives 200 + 50 - 10 - 10 = 230.
            int moveY = (textViewLocation[1] - location[1]) + textView.getMeasuredHeight() / 2 - selectIcon.getMeasuredHeight() / 2 - 10;
            // Animates from the accumulated offset to offset plus moveY, because
            // getLocationOnScreen already includes the earlier translation; with mDeltaY=0 and
            // moveY=230 it runs 0 to 230 in 90 ms, and mDeltaY becomes 230.
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(selectIcon, "translationY", mDeltaY, moveY + mDeltaY);
            translationAnimator.setDuration(90);
            translationAnimator.start();
            mDeltaY = moveY + mDeltaY;
        }
    }

    /*
     * 按鈕監聽器
     * */
    private void buttonAction(String hotKEY) {
        switch (hotKEY) {
            case MEMBER_HOME: {
                // Member-only screens go through launchIfLoggedIn, which sends a logged-out user
                // to the login entry instead.
                launchIfLoggedIn(MemberHomeActivity.class);
                break;
            }
            case MY_MOTO: {
                launchIfLoggedIn(MotoHomeActivity.class);
                break;
            }
            case MEMBER_CARD: {
                // The analytics event is queued and uploaded before the card is shown, and it
                // records the hashed access token as MemberID.
                TD_AddEventCallBack tdAddEventCallBack = new TD_AddEventCallBack();
                TD_UploadEventCallBack tdUploadEventCallBack = new TD_UploadEventCallBack();

                Map<String, Object> attraibuteMap = new HashMap<>();
                attraibuteMap.put("pageView", "MemberCard");
                attraibuteMap.put("pageName", getString(R.string.memberhome_b_card));
                attraibuteMap.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
                TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), attraibuteMap, tdAddEventCallBack);
                TreasureData.sharedInstance().uploadEventsWithCallback(tdUploadEventCallBack);

                showMemberCard();
                break;
            }
            case MY_COUPON: {
                MyCouponListActivity.launch(activity);
                break;
            }
            case PUSH: {
                launchIfLoggedIn(PushHistoryActivity.class);
                break;
            }
            case OFFICIAL_FB: {
                // Tries the app's deep link first; if no activity can handle it, startActivity
                // throws and the web page is opened instead, and a second failure is swallowed.
                String url = "fb://page/000000000000000/";
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(it);
                } catch (Exception e) {
                    it = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage/"));
                    try {
                        startActivity(it);
                    } catch (Exception ex) {

                    }
                }
                break;
            }
            case OFFICIAL_IG: {
                String url = "https://www.instagram.com/examplepage/?hl=zh-tw";
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(it);
                } catch (Exception e) {
                    it = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplepage/?hl=zh-tw"));
                    try {
                        startActivity(it);
                    } catch (Exception ex) {

                    }
                }
                break;
            }
            case COUPON: {
                WebActivity.launch(activity, R.string.coupon_title, WebActivity.COUPON);
                break;
            }
            case SERVICE_LOCATION: {
                StoreListActivity.launch(this, getString(R.string.service_title));
                break;
            }
            case COMPONENTS_SEARCH: {
                WebActivity.launch(activity, R.string.component_title, WebActivity.COMPONENTS_SEARCH);
                break;
            }
            case YAMAHA_INFORMATION: {
                YamahaInformationActivity.launch(activity);
                break;
            }
            case OFFICIAL_WEBSITE: {
                WebActivity.launch(activity, R.string.officialwebsite_title, WebActivity.OFFICIAL_WEBSITE);
                break;
            }
            case APP_USER_MANUAL: {
                AppManualActivity.launch(activity);
                break;
            }
            case SETTING: {
                SettingActivity.launch(activity);
                break;
            }
            case PROMOTIONS: {
                WebActivity.launch(activity, R.string.sidemenu_promotions, WebActivity.PROMOTIONS);
                break;
            }
            case NEW_CAR: {
                WebActivity.launch(activity, R.string.sidemenu_newcar, WebActivity.NEW_CAR);
                break;
            }
            case PRIVATE_POLOCY: {
                WebWithContentActivity.launch(activity, getString(R.string.privacy_title), ConfigHelper.getPrivacy(activity));
                break;
            }
            case TRAVEL_GUIDE: {
                WebActivity.launch(activity, R.string.sidemenu_travelguide, WebActivity.TRAVEL_GUIDE);
                break;
            }
            case FEEDBACK: {
                // Opens a mail composer with a prefilled recipient and subject; failures are
                // swallowed like the other external intents.
                String url = "mailto:feedback@mail.example?subject=EXAMPLE%20APP%E6%84%8F%E8%A6%8B%E5%9B%9E%E9%A5%8B";
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(it);
                } catch (Exception e) {
                    it = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                    try {
                        startActivity(it);
                    } catch (Exception ex) {

                    }
                }
                break;
            }
            case UNG: {
                String url = "examplescooter://";
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(it);
                } catch (Exception e) {
                    // If the app link cannot be opened, a URL read from ConfigHelper is opened
                    // instead, so that config must have been stored by configListListener
                    // beforehand.
                    it = new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigHelper.getAndroidYamahaGogoro(this)));
                    try {
                        startActivity(it);
                    } catch (Exception ex) {

                    }
                }

                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Slides the drawer columns off to the left and the main content back to x=0, each with a
     * duration from getDuration; it does nothing unless mIsDrawerOpen is true.
     */
    public void closeDrawer() {
        if (mIsDrawerOpen) {
            clearAllFocus();//把Level1所有的Focus解除
            //第一層Animator
            float translationX = mDrawerLevelOne.getMeasuredWidth() * 2;//計算整體Layout要移動的距離
            // Level one moves twice its own width, e.g. 300px wide gives 600px at 800 px/s = 750
            // ms.
            long duration = getDuration(translationX);//計算移動完成的時間
            objectAnimator = ObjectAnimator.ofFloat(mDrawerLevelOne, "translationX", 0, -translationX);//第一層translationX動畫
            objectAnimator.setDuration(duration);//動畫跑完的時間
            objectAnimator.start();

            //第二層Animator
            float translationX2 = mDrawerLevelTwo.getMeasuredWidth();
            float totalWidth = translationX2 + mDrawerLevelOne.getMeasuredWidth();
            long duration2 = getDuration(totalWidth);
            // Level two starts from its current translation and uses a duration based on both
            // column widths, e.g. 300 + 400 = 700px gives 875 ms.
            objectAnimator = ObjectAnimator.ofFloat(mDrawerLevelTwo, "translationX", new float[]{mDrawerLevelTwo.getTranslationX(), -translationX2});
            objectAnimator.setDuration(duration2);
            objectAnimator.start();

            //主要內容的Layout(抽屜之外)
            long duration3 = getDuration(mWholeLayout.getTranslationX());
            // The main content returns from wherever onDrawerSlide left it, so its duration scales
            // with that offset; objectAnimator ends up pointing at this animator.
            objectAnimator = ObjectAnimator.ofFloat(mWholeLayout, "translationX", new float[]{mWholeLayout.getTranslationX(), 0});
            objectAnimator.setDuration(duration3);
            objectAnimator.start();
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    /*
    計算Animator執行時的duration長度
     */
    private long getDuration(float translationX) {
        // Distance divided by SPEED gives seconds, times 1000 gives milliseconds, e.g. 400px / 800
        // = 0.5 s = 500 ms; the fraction is truncated by the cast.
        float time = translationX / SPEED;
        return (long) (time * 1000);
    }

    /*
    抽屜選單開啟後點擊第一層的按鈕
     */
    private void afterClickDrawerLv1(TextView textView, List<Hotkey> hotKeyList) {
        if (textView != null && hotKeyList != null) {
            //Clear第一層全部的Focus
            clearAllFocus();
            //設定目前被選取的指標
            textView.setSelected(true);
            //指標animator
            triangleAnimator(textView, mDrawerTriangle);
            //設定第二層被選取的value
            setDrawerLv2View(hotKeyList);
            //把目前被選取的指標存下來
            mNowDrawerLv1Selected = textView;

            //記住這次click的第二層
            mNowDrawerLv2hotkeyList = hotKeyList;
        }
    }

    /**
     * 取得所有hotKey的json file,並且產生選單及快捷列
     */
    private void performHotkeyRequest() {
        // The parser supplies the drawer tree and the fast-bar hotkeys; the drawer must be built
        // first so the default level-1 selection is recorded before the drawer can open.
        FastBtnJsonParser parser = new FastBtnJsonParser(activity);
        //選單
        List<Drawer> drawerList = parser.getDrawerInfo();
        initDrawerMenuItem(drawerList);
        //快捷列
        List<Hotkey> hotkeyList = parser.getHotKeyInfo();
        initFastBtnView(hotkeyList);
    }

    /*
    產生第一層選單的選項
    預設第一個有Sub的選項被選取
     */
    private void initDrawerMenuItem(List<Drawer> mList) {
        // Index of the first entry that has sub-hotkeys; -1 means none has been found yet, and
        // only that first one is passed isChecked=true.
        int selectIndex = -1;
        // Buttons are added only while the layout holds at most two children, so calling this
        // again after they were added does not duplicate them.
        if (mDrawerLevelLayout.getChildCount() <= 2) {
            //預設第一個有Sub
            for (int i = 0; i < mList.size(); i++) {
                if (!mList.get(i).getSub().isEmpty() && selectIndex == -1) {
                    TextView textView = generatorDrawerLv1Button(true, mList.get(i));
                    selectIndex = i;
                    mDrawerLevelLayout.addView(textView);
                } else {
                    TextView textView = generatorDrawerLv1Button(false, mList.get(i));
                    mDrawerLevelLayout.addView(textView);
                }
            }
        }

    }

    /*
    第一層Menu
     */
    private TextView generatorDrawerLv1Button(boolean isChecked, final Drawer mDrawerMenuLv1) {
        // Builds one level-1 entry: its title string is looked up by resource name, and only
        // entries whose hotkey id is DRAWER_OPEN get state icons, a click handler and can become
        // the default selection.
        Resources res = activity.getResources();
        // getIdentifier resolves the title name from the data to a string resource id at run time.
        String mDrawerMenuLv1Title = res.getString(activity.getResources().getIdentifier(mDrawerMenuLv1.getTitle(), "string", activity.getPackageName()));
        String mDrawerMenuLv1HotKeyID = mDrawerMenuLv1.getHotkey_id();
        final List<Hotkey> hotkeyList = mDrawerMenuLv1.getSub();
        final TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, Utility.convertDpToPixel(24, activity), 0, Utility.convertDpToPixel(24, activity));
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utility.convertDpToPixel(100, activity)));
        textView.setText(mDrawerMenuLv1Title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.drawer_lv1_text));
        textView.setTextColor(getResources().getColor(R.color.drawer_menu_lv1_text));


        switch (mDrawerMenuLv1HotKeyID) {
            case DRAWER_OPEN: {
                StateListDrawable drawable = new StateListDrawable();
                Drawable selectDrawable = ContextCompat.getDrawable(activity, getResources().getIdentifier(mDrawerMenuLv1.getSelected_feature_image_icon_name(), "mipmap", activity.getPackageName()));
                Log.d("select_image", mDrawerMenuLv1.getSelected_feature_image_icon_name());
                Drawable unselectDrawable = ContextCompat.getDrawable(activity, getResources().getIdentifier(mDrawerMenuLv1.getFeature_image_icon_name(), "mipmap", activity.getPackageName()));
                Log.d("image", mDrawerMenuLv1.getFeature_image_icon_name());
                // StateListDrawable takes the first matching state, so the selected icon is added
                // first and the empty state set last as the fallback.
                drawable.addState(new int[]{android.R.attr.state_selected}, selectDrawable);
                drawable.addState(new int[]{}, unselectDrawable);

                textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                // The default entry is only recorded here; afterClickDrawerLv1 applies the
                // selection when the drawer opens.
                if (isChecked) {
                    mNowDrawerLv1Selected = textView;
                    mNowDrawerLv2hotkeyList = hotkeyList;
                }
                textView.setOnClickListener(v -> afterClickDrawerLv1(textView, hotkeyList));
                break;
            }
        }
        return textView;
    }

    /*
    第二層Menu
     */
    private void setDrawerLv2View(List<Hotkey> hotKeyList) {
        // Rebuilds level two from scratch: old buttons are removed, the spacer is re-added, then
        // one button per sub-hotkey in list order; a null or empty list leaves the current column
        // as it is.
        if (hotKeyList != null && !hotKeyList.isEmpty()) {
            mDrawerLevel2Layout.removeAllViews();
            addEmptyItem(mDrawerLevel2Layout);
            for (Hotkey mDrawerMenuLv2 : hotKeyList) {
                Button button = generatorDrawerLv2Button(mDrawerMenuLv2);
                // generatorDrawerLv2Button always returns a new Button, so every hotkey gets a
                // button.
                if (button != null) {
                    mDrawerLevel2Layout.addView(button);
                }
            }
        }
    }

    /*
    產生第二層Menu選項
     */
    private Button generatorDrawerLv2Button(final Hotkey hotkey) {
        // Creates a full-width 100dp level-2 button whose title and top icon are looked up by
        // resource name from the hotkey.
        Button button = null;
        final String hotKeyID = hotkey.getHotkey_id();
        Resources res = activity.getResources();
        String hotkeyTitle = res.getString(activity.getResources().getIdentifier(hotkey.getTitle(), "string", activity.getPackageName()));
        Drawable resourceDrawable = activity.getResources().getDrawable(activity.getResources().getIdentifier(hotkey.getFeature_image_icon_name(), "mipmap", activity.getPackageName()));
        button = new Button(activity);
        button.setText(hotkeyTitle);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.drawer_lv2_text));
        button.setPadding(0, Utility.convertDpToPixel(24, activity), 0, Utility.convertDpToPixel(24, activity));
        // Uses the gone color as the background drawable in place of the default button
        // background.
        button.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.color.gone, null));
        button.setTextColor(getResources().getColor(R.color.drawer_menu_lv2_text));
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utility.convertDpToPixel(100, activity)));
        button.setCompoundDrawablesWithIntrinsicBounds(null, resourceDrawable, null, null);
        // The drawer is closed before the action runs, so the target screen opens with the drawer
        // already closing.
        button.setOnClickListener(v -> {
            close_drawer();
            buttonAction(hotKeyID);
        });
        return button;
    }

    /*
    點擊抽屜以外的區域時關閉抽屜
     */
    @OnClick(R.id.whole_layout)
    public void closeDrawerLayout() {
        // Bound to the main content area so a tap outside the drawer closes it while it is open.
        if (mIsDrawerOpen) {
            closeDrawer();
        }
    }

    /**
     * 開啟抽屜選單,主要內容的Layout跟著抽屜移動
     */
    @OnClick(R.id.fast_drawer)
    void open_drawer_lv1() {
        if (!objectAnimator.isRunning()) {
            if (mIsDrawerOpen) {
                closeDrawer();
            } else {
                // Opens the platform drawer, then attaches a toggle whose onDrawerSlide moves the
                // main content in step with the drawer.
                mDrawerLayout.openDrawer(Gravity.START);

                // Each open replaces the previous listener on the DrawerLayout.
                if (mDrawerToggle != null)
                    mDrawerLayout.removeDrawerListener(mDrawerToggle);
                ActionBarDrawerToggle mActionBarDrawerToggle = new ActionBarDrawerToggle(activity, mDrawerLayout, 0, 0) {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {
                        super.onDrawerSlide(drawerView, slideOffset);
                        // Offset is drawer width times slide fraction, e.g. 600px at 0.5 moves the
                        // content 300px right.
                        float moveFactor = (drawerView.getWidth() * slideOffset);
                        mWholeLayout.setTranslationX(moveFactor);
                    }
                };
                mDrawerLayout.addDrawerListener(mActionBarDrawerToggle);
                // Kept so the next open can remove this listener before adding a new one; then the
                // remembered level-1 selection is reapplied.
                mDrawerToggle = mActionBarDrawerToggle;
                //Menu的L1的Animator
                afterClickDrawerLv1(mNowDrawerLv1Selected, mNowDrawerLv2hotkeyList);
            }
        }
    }

    @OnClick(R.id.menber_card)
    void openMemberCard() {
        showMemberCard();
    }

    /**
     * 關閉抽屜選單
     */
    @OnClick(R.id.drawer_menu_close)
    void close_drawer() {
        // Closes only the platform drawer; the column and content slide back are handled by
        // closeDrawer.
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    private void clearAllFocus() {
        // Clears the selected state of every level-1 child, which swaps each icon back to its
        // unselected drawable.
        for (int i = 0; i < mDrawerLevelLayout.getChildCount(); i++) {
            try {
                mDrawerLevelLayout.getChildAt(i).setSelected(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void performConfigListRequest() {
        // Fires the config request; the result is handled asynchronously by configListListener.
        WMAService wmaService = new WMAService(activity, configListListener);
        BackendAPI.getInstance().getConfigList(wmaService);
    }

    private void requestPermission() {
        // Request code 100 is what onRequestPermissionsResult switches on.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Logs the request code and the first result code, the latter only when the array is
        // non-empty.
        Log.i("222", "" + requestCode);
        if (grantResults.length > 0)
            Log.i("123455", "" + grantResults[0]);
        switch (requestCode) {
            case 100: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    showScan();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above, a denial shows a dialog whose OK button asks again.
                    // This repeats after each denial unless the user chose not to be asked again.
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        // permission denied, ask again after the dialog
                        showMessageOKCancel(" 需要打開相機權限", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                    requestPermission();
                                }
                            }
                        });


                    }
                }
            }
            break;

        }

    }

    /**
     * Shows a message with a single confirm button running okListener; there is no cancel button
     * even though the name mentions one.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(MainActivity.this)
                .setMessage(message)
                .setPositiveButton("確定", okListener)
                .create()
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Queues and uploads a home page-view analytics event with the hashed access token as
        // MemberID before building the screen.
        super.onCreate(savedInstanceState);

        TD_AddEventCallBack tdAddEventCallBack = new TD_AddEventCallBack();
        TD_UploadEventCallBack tdUploadEventCallBack = new TD_UploadEventCallBack();

        Map<String, Object> attraibuteMap = new HashMap<>();
        attraibuteMap.put("pageView", "MainActivity");
        attraibuteMap.put("pageName", "主畫面");
        attraibuteMap.put("MemberID", MemberHelper.hashedUserId(MemberHelper.getAccessToken(activity)));
        TreasureData.sharedInstance().addEventWithCallback(getString(R.string.TD_Default_Table), attraibuteMap, tdAddEventCallBack);
        TreasureData.sharedInstance().uploadEventsWithCallback(tdUploadEventCallBack);

        // A transparent scrim keeps the main content from being dimmed while the drawer is open.
        mDrawerLayout.setScrimColor(ContextCompat.getColor(activity, R.color.common_transparent));
        performConfigListRequest();
        performHotkeyRequest();

        // An empty news form is set up so the bottom area exists before the first news response
        // arrives.
        initNewsForm(new ArrayList<>());
        // A logged-out user is sent to the login entry, and a user who has not seen the tutorial
        // is also sent to TeachActivity; both checks run on every creation.
        if (!MemberHelper.isLogin(activity))
            MemberLoginEntryActivity.launch(activity);

        if (!MemberHelper.isTeach(this))
            TeachActivity.launch(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so returning from login or adding a motorcycle updates the
        // forms; each request shows a progress dialog that its listener dismisses.
        performNewsHomeRequest();
        if (MemberHelper.isLogin(activity))
            performMotoListRequest();
        else
            initMotoForm(null);
        // Restarts auto-scroll on the current carousels, which may be replaced shortly by the
        // responses just requested.
        if (motoViewPagerItem != null)
            motoViewPagerItem.resumeAutoScroll();
        if (newsViewPagerItem != null)
            newsViewPagerItem.resumeAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops auto-scroll while the activity is not visible; both items are null-checked because
        // either may not have been created yet.
        if (motoViewPagerItem != null)
            motoViewPagerItem.pauseAutoScroll();
        if (newsViewPagerItem != null)
            newsViewPagerItem.pauseAutoScroll();
    }


    protected void launchIfLoggedIn(Class claz) {
        // The target class is stored in MemberLoginActivity.mClass before the login check, whether
        // or not the user is logged in.
        MemberLoginActivity.mClass = claz;
        if (MemberHelper.isLogin(activity)) {
            Intent intent = new Intent(activity, claz);
            activity.startActivity(intent);
        } else
            MemberLoginEntryActivity.launch(activity);
    }

    private void performMotoListRequest() {
        // The progress dialog shown here is dismissed by motoListListener.onRequestDone.
        showProgressDialog();
        BackendAPI.getInstance().getMotoList(new WMAService<MotoListResponse>(activity, motoListListener));
    }

    private void performNewsHomeRequest() {
        showProgressDialog();
        BackendAPI.getInstance().getHomeNews(new WMAService<NewsHomeResponse>(activity, newsHomeListener));
    }

    private void initMotoForm(List<MotoInfo> motoList) {
        // A new adapter is built on every call, so the top form shows exactly one item: the
        // motorcycle pager, the add-motorcycle prompt or the login prompt.
        mTopAdapter = new FormViewAdapter();
        if (MemberHelper.isLogin(activity)) {
            // Logged in with motorcycles: a non-scrolling pager whose item click opens
            // MotoHomeActivity for that motorcycle's id.
            if (motoList != null && !motoList.isEmpty()) {
                MotoAdapter motoAdapter = new MotoAdapter(activity, motoList, id -> MotoHomeActivity.launch(activity, id));
                motoViewPagerItem = new ViewPagerItem(activity, motoAdapter).autoScroll(false).setItemBackgroundImage(R.mipmap.img_home_top_bg_n);
                mTopAdapter.add(motoViewPagerItem);
            } else {
                // Logged in without motorcycles: the prompt sets MotoAddActivity.mClass to this
                // class and then opens the add screen.
                mCenterIconTextItem = new CenterIconTextItem(activity).setIcon(R.mipmap.btn_home_addmoto_n_n).setItemBackgroundImage(R.mipmap.img_home_top_bg_n).setTitle(getString(R.string.home_emptymoto)).setOnItemClick(() -> {
                    MotoAddActivity.mClass = MainActivity.class;
                    MotoAddActivity.launch(activity);
                });
                mTopAdapter.add(mCenterIconTextItem);
            }
        } else {
            // Logged out: the prompt opens MotoHomeActivity, which launchIfLoggedIn is not used
            // for here.
            mCenterIconTextItem = new CenterIconTextItem(activity).setIcon(R.mipmap.btn_home_login_n_n).setItemBackgroundImage(R.mipmap.img_home_top_bg_n).setTitle(getString(R.string.home_logout)).setOnItemClick(() -> {
                MotoHomeActivity.launch(activity);
            });
            mTopAdapter.add(mCenterIconTextItem);
        }

        mTopForm.setAdapter(mTopAdapter);
    }

    private void initNewsForm(List<NewsInfo> newsInfoList) {
        mBottomAdapter = new FormViewAdapter();
        // A news link opens in WebActivity when openInWeb is true and otherwise goes to
        // Utility.openLink.
        NewsAdapter newsAdapter = new NewsAdapter(activity, newsInfoList, (String link, boolean openInWeb) -> {
            if (openInWeb) {
                WebActivity.launch(activity, link, WebActivity.BOTTOM_NEWS);
            } else
                Utility.openLink(activity, link);
        });
        // The carousel height comes from Utility.getFullWidthImageViewHeight and it auto-scrolls;
        // the field is replaced on each call so onResume and onPause act on the newest carousel.
        newsViewPagerItem = new ViewPagerItem(activity, newsAdapter, Utility.getFullWidthImageViewHeight(activity)).autoScroll(true);
        mBottomAdapter.add(newsViewPagerItem);
        mBottomForm.setAdapter(mBottomAdapter);

    }

    /**
     * 建置快捷按鈕
     */
    private void initFastBtnView(List<Hotkey> hotkeyList) {
        // Adds one bottom-navigation item per hotkey in list order and sets the adapter once at
        // the end.
        FormViewAdapter formViewAdapter = new FormViewAdapter();
        for (final Hotkey hotkey : hotkeyList) {
            formViewAdapter.add(new BottomNavigationItem(activity).setTitleText(hotkey.getTitle(activity)).setTitleTextColor(R.color.common_white).setIconImage(hotkey.getIcon(activity)).setBackgroundColor(R.color.colorPrimaryDark).setItemClickListener(view -> {
                // The NEWS id is handled here and opens WebActivity directly, so a fast button
                // with that id never reaches buttonAction; every other id goes through
                // buttonAction.
                if (TextUtils.equals(MainActivity.NEWS, hotkey.getHotkey_id())) {
                    WebActivity.launch(activity, R.string.news_title, 7);
                } else
                    buttonAction(hotkey.getHotkey_id());
            }));
        }
        mFastBtnLayout.setAdapter(formViewAdapter);
    }

}
