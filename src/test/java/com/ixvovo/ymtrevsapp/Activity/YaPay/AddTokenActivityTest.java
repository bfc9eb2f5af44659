/*
 * Tests adding a pay card. The member tab opens card management and then AddTokenActivity, whose
 * WebView post is captured by the PostingWebView shadow. The test itself sends that post over
 * HTTP, parses the returned form, and submits it first with a wrong card number and then with a
 * valid one. After going back, the management list must show the new card with its masked number.
 * memberTab, open, row and rows come from PayScreens.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.memberTab;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.open;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.row;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * Registering the shadow here makes every WebView in these tests a PostingWebView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddTokenActivityTest.PostingWebView.class)
public class AddTokenActivityTest {

    /** Robolectric's WebView loads nothing; this one keeps what the page posts, for the test to send. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Fields hold the arguments of the latest postUrl call and stay null until the page posts.
         */
        String url;
        byte[] data;

        /**
         * Records the post instead of loading anything, so the test can replay it with post().
         */
        @Implementation
        protected void postUrl(String url, byte[] data) {
            this.url = url;
            this.data = data;
        }
    }

    @Before
    public void setUp() {
        backend();
    }

    @Test
    public void cardEnteredOnTheReturnedPageJoinsTheList() throws IOException {
        MainActivity main = memberTab("seed-token-ming");
        ActivityController<CardManageActivity> manage = open(main, R.id.btn_cardmanage, CardManageActivity.class);
        RecyclerView list = manage.get().findViewById(R.id.cardList);
        // The ming seed starts with two cards, which fixes the list state before a card is added.
        waitUntil("the cards", () -> rows(list) == 2);

        AddTokenActivity add = open(manage.get(), R.id.btn_secondButton, AddTokenActivity.class).get();
        // Shadow.extract returns the PostingWebView behind the activity's WebView, holding what it
        // posted while the activity was set up.
        PostingWebView web = Shadow.extract(add.findViewById(R.id.webView));
        String page = post(web.url, web.data);
        // Group 1 is the form action URL and group 2 the TXN hidden value; since . does not match
        // line breaks here, action must come before TXN on the same line.
        Matcher form = Pattern.compile("action=\"([^\"]+)\".*name=\"TXN\" value=\"(\\w+)\"").matcher(page);
        // The page is the failure message, so an unmatched form shows what was actually returned.
        assertTrue(page, form.find());
        // The card name is URL-encoded as UTF-8 so the form body stays valid for non-ASCII text.
        String txn = "TXN=" + form.group(2) + "&CardName=" + URLEncoder.encode("新卡", "UTF-8");
        // The two numbers differ only in their last digit; the first must be refused with an error
        // text and the second accepted.
        assertTrue(post(form.group(1), (txn + "&CardNo=4111111111111112").getBytes()).contains("卡號有誤"));
        assertTrue(post(form.group(1), (txn + "&CardNo=4111111111111111").getBytes()).contains("綁定成功"));

        add.findViewById(R.id.btn_back).performClick();
        // Pausing and resuming makes the management screen fetch its list again, which is how the
        // new card appears.
        manage.pause().resume();
        waitUntil("the new card", () -> row(list, R.id.tv_card_name, "新卡") != null);
        TextView mask = row(list, R.id.tv_card_name, "新卡").findViewById(R.id.tv_CardNoMask);
        // The mask keeps the first and last four digits: 4111111111111111 becomes
        // 4111-****-****-1111.
        assertEquals("4111-****-****-1111", mask.getText().toString());
    }

    /** Posts a form as the WebView does and answers the page. */
    private static String post(String url, byte[] form) throws IOException {
        // setDoOutput makes the connection send the form as a POST body, and the whole answer is
        // read back as UTF-8 text; an error status makes getInputStream throw IOException.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form);
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
