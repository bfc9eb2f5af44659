/*
 * Checks which address each web page type loads. The test-ride and event pages from the brand tab
 * must load no address, because they are posted. Each other type is launched through WebActivity's
 * launch helpers, and the WebView's last loaded URL is compared with the expected one. Member
 * pages carry the token, and PDFs go through the document viewer prefix. The racing page must
 * reload the same address after the activity is recreated.
 */
package com.ixvovo.ymtrevsapp.Activity.web;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.loginAs;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static final String WEB = "http://127.0.0.1:18080/web/";
    /**
     * PDF pages are loaded through this viewer prefix with the document address after it.
     */
    private static final String GVIEW = "https://docs.google.com/gview?embedded=true&url=";

    @Test
    public void testRideFromTheBrandTabPostsTheMemberToTheSignInPage() {
        backend();
        loginAs("seed-token-ming");
        MainActivity main = startApp().get();
        main.findViewById(R.id.tab_yamaha).performClick();
        main.findViewById(R.id.tvTestRide).performClick();
        WebActivity web = next(main, WebActivity.class).get();
        // The title comes from the string resource passed at launch.
        assertEquals(main.getString(R.string.yamaha_test_ride), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The page is posted (tokenid and doko=TestRide) to the sign-in page, not loaded by address.
        assertEquals(WebActivity.UrlType.TEST_RIDE, WebActivity.urlType);
        assertNull(loaded(web));

        // the event sign-up is posted the same way, not opened in a browser with the token
        main.findViewById(R.id.tvEvent).performClick();
        web = next(main, WebActivity.class).get();
        assertEquals(WebActivity.UrlType.SIGN_UP, WebActivity.urlType);
        assertNull(loaded(web));
    }

    @Test
    public void eachPageTypeLoadsItsAddress() {
        backend();
        loginAs("seed-token-ming");
        MainActivity main = startApp().get();
        // Each pair is a page type and the address it must load. Member pages end with the seeded
        // token, and PDF types are prefixed with GVIEW.
        Object[][] pages = {
                {WebActivity.UrlType.POINT, WEB + "point?TokenID=seed-token-ming"},
                {WebActivity.UrlType.MY_COUPON, WEB + "my_coupon?TokenID=seed-token-ming"},
                {WebActivity.UrlType.DAILY_CHECK, WEB + "daily_check?TokenID=seed-token-ming"},
                {WebActivity.UrlType.NEWS, WEB + "news"},
                {WebActivity.UrlType.APP_USER_MANUAL, GVIEW + WEB + "app_user_manual.pdf"},
                {WebActivity.UrlType.que_yapay, GVIEW + WEB + "que_pay.pdf"},
                {WebActivity.UrlType.tpms, GVIEW + WEB + "tpms.pdf"}};
        for (Object[] page : pages) {
            WebActivity.launch(main, R.string.que_title, (WebActivity.UrlType) page[0]);
            // The type's name is the assertion message, so a failure shows which page type went
            // wrong.
            assertEquals(page[0].toString(), page[1], loaded(next(main, WebActivity.class).get()));
        }
        WebActivity.launch(main, R.string.home_news, WEB + "race1", WebActivity.UrlType.RACING_NEWS);
        ActivityController<WebActivity> news = next(main, WebActivity.class);
        assertEquals(WEB + "race1", loaded(news.get()));
        // Recreating the activity must load the same address again from its intent.
        assertEquals(WEB + "race1", loaded(news.recreate().get()));
        WebActivity.launchPlate(main, R.string.motor_check, WebActivity.UrlType.MOTOR_CHECK, "ABC-1234");
        // The plate parameter comes before the token.
        assertEquals(WEB + "motor_check?Plate=ABC-1234&TokenID=seed-token-ming", loaded(next(main, WebActivity.class).get()));
        // An address launched this way is loaded unchanged.
        WebActivity.launchUnknown(main, R.string.home_news, WEB + "other");
        assertEquals(WEB + "other", loaded(next(main, WebActivity.class).get()));
        // A PDF from a host outside the trusted list shows the error page instead.
        WebActivity.launch(main, R.string.home_news, WEB + "banner.pdf", WebActivity.UrlType.BANNER_PDF);
        // The error page address is URL-encoded after the viewer prefix.
        assertEquals(GVIEW + "https%3A%2F%2Fwww.vendor.example%2F404.pdf", loaded(next(main, WebActivity.class).get()));
    }

    /**
     * Null when the WebView has loaded no address, as with posted pages.
     */
    private static String loaded(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
