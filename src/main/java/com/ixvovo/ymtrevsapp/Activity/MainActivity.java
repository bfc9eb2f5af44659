/*
 * Runs a four-tab main screen. Its tab fragments live in an array indexed by the TAB_ constants
 * and are tagged "tab" plus their index in the fragment manager. onCreate wires the tab, scan,
 * menu, message and notification clicks, refills the array from fragments the manager already
 * holds, selects the home tab and then applies the launch intent's navigation extras. onNewIntent
 * applies the extras of later intents. setTabSelection changes both the visible fragment and the
 * highlighted tab. The message and notification screens open only for a logged-in member.
 */
package com.ixvovo.ymtrevsapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvovo.ymtrevsapp.Activity.Fans.FansPrivacyActivity;
import com.ixvovo.ymtrevsapp.Activity.Message.ChatListActivity;
import com.ixvovo.ymtrevsapp.Activity.Notification.NotificationActivity;
import com.ixvovo.ymtrevsapp.databinding.ActivityMainBinding;
import com.ixvovo.ymtrevsapp.fragment.GarageFragment;
import com.ixvovo.ymtrevsapp.fragment.MemberFragment;
import com.ixvovo.ymtrevsapp.fragment.YamahaFragment;
import com.ixvovo.ymtrevsapp.fragment.home.HomeFragment;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

/**
 * 主頁面：底部分頁列切換首頁、YAMAHA、車庫、會員四個分頁，中間為掃描鈕。
 * Each tab's fragment is added on first selection and then only hidden or shown, so its state
 * stays while the user switches tabs.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    public static final int TAB_HOME = 0;
    public static final int TAB_YAMAHA = 1;
    public static final int TAB_GARAGE = 2;
    public static final int TAB_MEMBER = 3;

    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    /**
     * -1 matches no tab, so the first setTabSelection call runs instead of returning early.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs = new TextView[]{binding.tabHome, binding.tabYamaha, binding.tabGarage, binding.tabMember};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> setTabSelection(index));
        }
        binding.tabbarIconScan.setOnClickListener(v -> ScanActivity.launch(this));
        binding.menuButton.setOnClickListener(v -> setTabSelection(TAB_MEMBER));
        binding.layoutMessage.setOnClickListener(v -> launchIfLoggedIn(new Intent(this, ChatListActivity.class)));
        binding.iconNotification.setOnClickListener(v -> launchIfLoggedIn(new Intent(this, NotificationActivity.class)));

        // 登出後車庫分頁重新整理
        MemberFragment.setOnLogoutListener(() -> {
            Fragment garage = fragments[TAB_GARAGE];
            // getView is null until the garage fragment's view exists, so the refresh runs only
            // once that tab has been created and its view is in place.
            if (garage != null && garage.getView() != null) {
                ((GarageFragment) garage).logoutResume();
            }
        });

        // After the activity is recreated, the fragment manager can still hold the earlier tab
        // fragments. Finding them by tag stops setTabSelection from adding a second copy of a tab.
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        // The home tab is selected before the intent is handled, so a navigation extra then
        // switches away from a tab that is already in place.
        setTabSelection(TAB_HOME);
        handleNavigation(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent instead of the one that
        // first started the activity.
        setIntent(intent);
        handleNavigation(intent);
    }

    /**
     * navigate_to_home opens the home tab; navigate_to_member opens the member tab, and with
     * action "share" also the member's share sheet.
     */
    private void handleNavigation(Intent intent) {
        if (intent.getBooleanExtra("navigate_to_home", false)) {
            setTabSelection(TAB_HOME);
        } else if (intent.getBooleanExtra("navigate_to_member", false)) {
            setTabSelection(TAB_MEMBER);
            // setTabSelection has just created and committed the member fragment if it was
            // missing, so the cast below finds a MemberFragment.
            if ("share".equals(intent.getStringExtra("action"))) {
                ((MemberFragment) fragments[TAB_MEMBER]).share();
            }
        }
    }

    public void setTabSelection(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTabFragment(index);
            transaction.add(binding.content.getId(), fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the transaction at once, so fragments[index] is attached before
        // callers such as handleNavigation use it.
        transaction.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        currentTab = index;
    }

    /**
     * Any index other than 1, 2 or 3, including TAB_HOME, yields a HomeFragment.
     */
    private Fragment newTabFragment(int index) {
        switch (index) {
            case TAB_YAMAHA:
                return new YamahaFragment();
            case TAB_GARAGE:
                return new GarageFragment();
            case TAB_MEMBER:
                return new MemberFragment();
            default:
                return new HomeFragment();
        }
    }

    // 未登入時先到登入頁
    private void launchIfLoggedIn(Intent intent) {
        if (MemberHelper.isLogin(this)) {
            startActivity(intent);
        } else {
            startActivity(new Intent(this, FansPrivacyActivity.class));
        }
    }
}
