/*
 * Tests the card management screen: renaming and deleting a card through CardInfoActivity, the
 * text shown when a member has no card, and the dialog for a failed list call. After each change
 * the test pauses and resumes the screen so it reloads the list from the backend. Each expected
 * dialog is handed to answer from PayScreens together with the button to press.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.answer;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.memberTab;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.open;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.row;
import static com.ixvovo.ymtrevsapp.Activity.YaPay.PayScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CardManageActivityTest {

    /**
     * Kept from setUp so a test can arm failures with failNext.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = backend();
    }

    @Test
    public void renameAndDeleteOfACardPersist() {
        MainActivity main = memberTab("seed-token-ming");
        ActivityController<CardManageActivity> manage = open(main, R.id.btn_cardmanage, CardManageActivity.class);
        RecyclerView list = manage.get().findViewById(R.id.cardList);
        // The ming seed has two cards, which the rename and delete steps below rely on.
        waitUntil("the cards", () -> rows(list) == 2);

        // row finds the list row whose card name matches, and clicking it opens CardInfoActivity
        // for that card.
        row(list, R.id.tv_card_name, "生活卡").performClick();
        CardInfoActivity info = next(manage.get(), CardInfoActivity.class).get();
        assertEquals("4311-****-****-1234", ((TextView) info.findViewById(R.id.tv_CardNoMask)).getText().toString());
        ((EditText) info.findViewById(R.id.tv_card_name)).setText("旅遊卡");
        info.findViewById(R.id.tv_save).performClick();
        // After the save is confirmed, the info screen closes itself.
        answer("卡片資料已更新", R.id.dialog_btn_confirm);
        assertTrue(info.isFinishing());
        manage.pause().resume();
        waitUntil("the new name", () -> row(list, R.id.tv_card_name, "旅遊卡") != null);

        row(list, R.id.tv_card_name, "加油卡").performClick();
        info = next(manage.get(), CardInfoActivity.class).get();
        info.findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation first, answered with the right button, and then reports
        // the deletion in a second dialog.
        answer("是否確定刪除卡片", R.id.dialog_right_btn);
        answer("卡片已刪除", R.id.dialog_btn_confirm);
        manage.pause().resume();
        waitUntil("one card left", () -> rows(list) == 1);
        // The deleted card's row must be gone, not just the count reduced.
        assertNull(row(list, R.id.tv_card_name, "加油卡"));
    }

    @Test
    public void noCardShowsHowToAddOneAndAFailedCallItsReason() {
        // The mei seed has no cards, so the list stays empty and the no-card text is filled in.
        MainActivity main = memberTab("seed-token-mei");
        ActivityController<CardManageActivity> manage = open(main, R.id.btn_cardmanage, CardManageActivity.class);
        TextView noCard = manage.get().findViewById(R.id.tvNoCard);
        waitUntil("the empty list", () -> noCard.length() > 0);
        assertEquals("無信用卡，請點擊右上方＋號進行綁定", noCard.getText().toString());

        // The armed 500 on the reload's list call surfaces as a dialog whose text names the code.
        backend.failNext("PAY/CardList", 500);
        manage.pause().resume();
        answer("code=500", R.id.dialog_btn_confirm);
    }
}
