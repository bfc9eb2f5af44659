/*
 * Covers store chat end to end. A room is reached from the store list through a store's detail,
 * and the test sends text and default phrases, picks a picture from the gallery, takes one with
 * the camera, and reopens a room from the chat list. messages waits for an exact item count and
 * then reads each row as its text or as "picture". pickPicture and takePicture answer the intents
 * the room starts, as the gallery and camera apps would. The backend seed, read through StoreSide,
 * is used to check the store notices and saved images, and a forced upload failure ends the test.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

import static com.ixvovo.ymtrevsapp.Activity.store.StoreListActivityTest.dialogText;
import static com.ixvovo.ymtrevsapp.Activity.store.StoreListActivityTest.openStoreList;
import static com.ixvovo.ymtrevsapp.Activity.store.StoreListActivityTest.rows;
import static com.ixvovo.ymtrevsapp.AppTestSupport.backend;
import static com.ixvovo.ymtrevsapp.AppTestSupport.next;
import static com.ixvovo.ymtrevsapp.AppTestSupport.startApp;
import static com.ixvovo.ymtrevsapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvovo.backendstub.BackendStandIn;
import com.ixvovo.backendstub.StoreSide;
import com.ixvovo.ymtrevsapp.Activity.MainActivity;
import com.ixvovo.ymtrevsapp.Activity.store.StoreDetailActivity;
import com.ixvovo.ymtrevsapp.Activity.store.StoreListActivity;
import com.ixvovo.ymtrevsapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {

    /** From the store list, through the store's detail, into a chat with it. */
    private static ChatRoomActivity chatWith(StoreListActivity list, int row) {
        // The row index follows the store list's order; the test uses 0 and 1.
        rows(list.findViewById(R.id.storeList)).get(row).performClick();
        StoreDetailActivity detail = next(list, StoreDetailActivity.class).get();
        detail.findViewById(R.id.btn_message).performClick();
        return next(detail, ChatRoomActivity.class).get();
    }

    private static void send(ChatRoomActivity room, String text) {
        ((TextView) room.findViewById(R.id.et_content)).setText(text);
        room.findViewById(R.id.btn_send).performClick();
    }

    /** The texts of the shown messages, the member's own, in the list's order. */
    private static List<String> messages(ChatRoomActivity room, int count) {
        RecyclerView list = room.findViewById(R.id.message_list);
        // Waits until the adapter has exactly count items, so the caller must pass the number it
        // expects to be shown.
        waitUntil(count + " messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            // A row whose user image view is visible counts as a picture; otherwise its user text
            // view is read.
            boolean picture = row.findViewById(R.id.imgmsg_user).getVisibility() == View.VISIBLE;
            texts.add(picture ? "picture" : ((TextView) row.findViewById(R.id.txv_msg_user)).getText().toString());
        }
        return texts;
    }

    private static void pickPicture(ChatRoomActivity room) {
        room.findViewById(R.id.btn_camera).performClick();
        // Item 1 of the camera dialog is the gallery choice; takePicture uses item 0 for the
        // camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(room).getNextStartedActivityForResult().intent;
        // nanoTime makes each call's URI distinct, so every pick registers its own fresh stream.
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 8x8 PNG is encoded so the room has decodable bytes to read and upload.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(room.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // The gallery result carries the picture's URI as its data.
        shadowOf(room).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The camera: writes its picture where the room's intent asks, through the app's file provider. */
    private static void takePicture(ChatRoomActivity room) throws IOException {
        room.findViewById(R.id.btn_camera).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(room).getNextStartedActivityForResult().intent;
        // The room put its own output URI in the camera intent; the 16x12 JPEG is written there,
        // and the OK result carries no data, so the room must read from that URI.
        try (OutputStream out = room.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(room).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void chatsWithTwoStoresThenReopensEachFromTheChatList() throws IOException {
        BackendStandIn backend = backend();
        StoreListActivity list = openStoreList("seed-token-ming");
        // Location is refused with request code 2, and the list must still load its four stores.
        list.onRequestPermissionsResult(2, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        waitUntil("stores", () -> ((RecyclerView) list.findViewById(R.id.storeList)).getAdapter().getItemCount() == 4);

        ChatRoomActivity room = chatWith(list, 0);
        assertEquals("中正 YSP 旗艦店", ((TextView) room.findViewById(R.id.tv_title)).getText().toString());
        send(room, "您好");
        // The first message is the only one in a new room.
        assertEquals(Arrays.asList("您好"), messages(room, 1));
        // once the room exists, its default words fill the input
        rows(room.findViewById(R.id.default_list)).get(2).performClick();
        ((TextView) room.findViewById(R.id.et_content)).append("請問週日有營業嗎？");
        // The chosen phrase and the appended text are sent as one message, and the input is
        // cleared afterwards.
        room.findViewById(R.id.btn_send).performClick();
        assertEquals(Arrays.asList("您好", "謝謝!請問週日有營業嗎？"), messages(room, 2));
        assertEquals("", ((TextView) room.findViewById(R.id.et_content)).getText().toString());
        // Each sent message adds one store notice, so two messages give two; index 1 is the later
        // one.
        waitUntil("the store notices", () -> StoreSide.seed(backend).getAsJsonArray("store_notices").size() == 2);
        JsonObject notice = StoreSide.seed(backend).getAsJsonArray("store_notices").get(1).getAsJsonObject();
        // ComID is the first store's id.
        assertEquals("S001", notice.get("ComID").getAsString());
        assertEquals("謝謝!請問週日有營業嗎？", notice.get("Body").getAsString());

        // A second store gets its own room, which starts empty.
        ChatRoomActivity other = chatWith(list, 1);
        send(other, "機油有現貨嗎？");
        assertEquals(Arrays.asList("機油有現貨嗎？"), messages(other, 1));
        // past fifty messages, the room shows the newest fifty
        for (int i = 1; i <= 50; i++) send(other, "第" + i + "則");
        List<String> newest = messages(other, 50);
        assertEquals("第1則", newest.get(0));
        assertEquals("第50則", newest.get(49));

        // The chat list is reached from a new main screen.
        MainActivity main = startApp().get();
        main.findViewById(R.id.layout_message).performClick();
        ChatListActivity chats = next(main, ChatListActivity.class).get();
        RecyclerView chatList = chats.findViewById(R.id.chatList);
        // One room per store chatted with, so two rows.
        waitUntil("two rooms", () -> chatList.getAdapter() != null && chatList.getAdapter().getItemCount() == 2);
        View first = null;
        // The test assumes no row order and finds the first store's row by name.
        for (View row : rows(chatList)) {
            if (((TextView) row.findViewById(R.id.store_name)).getText().toString().equals("中正 YSP 旗艦店")) first = row;
        }
        // A chat list row shows its room's last message.
        assertEquals("謝謝!請問週日有營業嗎？", ((TextView) first.findViewById(R.id.content)).getText().toString());

        // the room's ids travel encrypted from the list to the room, which reads them back
        first.performClick();
        ChatRoomActivity reopened = next(chats, ChatRoomActivity.class).get();
        assertEquals("中正 YSP 旗艦店", ((TextView) reopened.findViewById(R.id.tv_title)).getText().toString());
        // The reopened room loads the messages sent earlier in that room.
        assertEquals(Arrays.asList("您好", "謝謝!請問週日有營業嗎？"), messages(reopened, 2));

        // Granted up front so the picture actions go ahead without asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        pickPicture(reopened);
        assertEquals(Arrays.asList("您好", "謝謝!請問週日有營業嗎？", "picture"), messages(reopened, 3));
        // Each uploaded picture is one entry in the backend's chat_images.
        assertEquals(1, StoreSide.seed(backend).getAsJsonObject("chat_images").size());
        // the list's listener follows the room's last message
        waitUntil("the list's update", () -> rows(chatList).stream().anyMatch(
                row -> ((TextView) row.findViewById(R.id.content)).getText().toString().equals("[圖片]")));

        // A camera picture is the room's fourth message.
        takePicture(reopened);
        assertEquals(Arrays.asList("您好", "謝謝!請問週日有營業嗎？", "picture", "picture"), messages(reopened, 4));
        assertEquals(2, StoreSide.seed(backend).getAsJsonObject("chat_images").size());
        // both pictures show, loaded from where the stand-in keeps them
        for (View row : rows(reopened.findViewById(R.id.message_list)).subList(2, 4)) {
            ImageView picture = row.findViewById(R.id.imgmsg_user);
            waitUntil("the picture", () -> picture.getDrawable() != null);
        }

        // The next image save answers 500; the room shows a failure dialog.
        backend.failNext("imageSave/Pic_Save", 500);
        pickPicture(reopened);
        waitUntil("the failure", () -> dialogText().equals("發送圖片失敗"));
        // Waiting for exactly four items confirms that the failed picture was not added.
        assertEquals(4, messages(reopened, 4).size());
    }
}
