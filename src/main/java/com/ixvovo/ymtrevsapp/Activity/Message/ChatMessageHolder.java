/*
 * Draws one chat message row. It first chooses between the other party's layout and the current
 * member's layout, then between a text bubble and an image. setValues compares the message's
 * sender ID with the member's access token to pick the side, and it hides both layouts when the
 * message has no content. It loads images with Glide and attaches a tap handler that opens
 * showPhoto for the full-size picture. The views are looked up once in the constructor and reused
 * each time the holder is rebound.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ChatMessageHolder extends RecyclerView.ViewHolder {

    private TextView txv_time_imgOther, txv_time_imgUSer;
    ImageView imgMsg_user, imgMsg_other;
    private StorageReference storageReference;
    private TextView txvUser_Other, txvTime_Other, txvMsg_Other, txvMsg_User, txvTime_User;
    RelativeLayout userLayout, otherUserLayout;
    ImageView img_avatar_other;

    public ChatMessageHolder(View view) {
        super(view);

        txvUser_Other = view.findViewById(R.id.txv_user_other);
        txvMsg_Other = view.findViewById(R.id.txv_msg_other);
        txvTime_Other = view.findViewById(R.id.txv_time_other);
        txvMsg_User = view.findViewById(R.id.txv_msg_user);
        txvTime_User = view.findViewById(R.id.txv_time_user);
        userLayout = view.findViewById(R.id.userLayout);
        otherUserLayout = view.findViewById(R.id.otherUserLayout);
        imgMsg_user = view.findViewById(R.id.imgmsg_user);
        imgMsg_other = view.findViewById(R.id.imgmsg_otheruser);
        txv_time_imgUSer = view.findViewById(R.id.txv_time_imgUSer);
        txv_time_imgOther = view.findViewById(R.id.txv_time_imgOther);
        storageReference = FirebaseStorage.getInstance().getReference();
        img_avatar_other = view.findViewById(R.id.img_avatar_other);
    }

    /**
     * url is the avatar shown beside the other party's messages; the message's own image comes
     * from chatMessage.getUrl appended to the chat_image_url string resource.
     */
    public void setValues(Context context, ChatMessage chatMessage , String url) {

        if (chatMessage != null) {
            // The time uses a 12-hour clock in English; for example, a message created at 14:05
            // local time shows as 02:05 PM.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            String time = sdf.format(chatMessage.getCreateTimestamp());

            String urlDownload = context.getString(R.string.chat_image_url) + chatMessage.getUrl();
            String content = chatMessage.getContent();

            // A message with null content renders nothing, even if it carries an image path.
            if (content == null) {
                // Both layouts are hidden here, and every other branch sets each visibility
                // explicitly, because a recycled holder may still show the state of an earlier
                // message.
                otherUserLayout.setVisibility(View.GONE);
                userLayout.setVisibility(View.GONE);

            } else if (!chatMessage.getSenderID().equals(MemberHelper.getAccessToken(context))) {

                // A message whose sender ID differs from the member's access token belongs to the
                // other party and goes in otherUserLayout with the avatar.
                otherUserLayout.setVisibility(View.VISIBLE);
                userLayout.setVisibility(View.GONE);

                Glide.with(context).load(url).placeholder(R.mipmap.misc_service_icon_ysp).into(img_avatar_other);

                // An empty or null image path means a text message; otherwise the image replaces
                // the text, and the time moves to the image's own time label.
                if (TextUtils.isEmpty(chatMessage.getUrl())) {
                    txvMsg_Other.setVisibility(View.VISIBLE);
                    imgMsg_other.setVisibility(View.GONE);
                    txv_time_imgOther.setVisibility(View.GONE);
                    txvTime_Other.setVisibility(View.VISIBLE);
                    txvMsg_Other.setText(content);
                    txvTime_Other.setText(time);
                } else {
                    txvMsg_Other.setVisibility(View.GONE);
                    imgMsg_other.setVisibility(View.VISIBLE);
                    txvTime_Other.setVisibility(View.GONE);
                    txv_time_imgOther.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(urlDownload)
                            .into(imgMsg_other);
                    //直接在這邊設定時間UI
                    txv_time_imgOther.setText(time);

                    // The listener captures this message's urlDownload, so a tap opens the image
                    // that is currently bound.
                    imgMsg_other.setOnClickListener(view -> {
                        showPhoto(context, urlDownload);
                    });
                }

            } else {
                // The member's own messages use userLayout and show no avatar.
                userLayout.setVisibility(View.VISIBLE);
                otherUserLayout.setVisibility(View.GONE);

                if (TextUtils.isEmpty(chatMessage.getUrl())) {
                    txvMsg_User.setVisibility(View.VISIBLE);
                    txvMsg_User.setText(content);
                    imgMsg_user.setVisibility(View.GONE);
                    txv_time_imgUSer.setVisibility(View.GONE);
                    txvTime_User.setVisibility(View.VISIBLE);
                    txvTime_User.setText(time);
                } else {
                    txvMsg_User.setVisibility(View.GONE);
                    imgMsg_user.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(urlDownload)
                            .into(imgMsg_user);
                    txv_time_imgUSer.setVisibility(View.VISIBLE);
                    txvTime_User.setVisibility(View.GONE);
                    txv_time_imgUSer.setText(time);

                    imgMsg_user.setOnClickListener(view -> {
                        showPhoto(context, urlDownload);
                    });
                }

            }

        }
    }

    /**
     * Opens a dialog that shows the image at uriImage; tapping the image, or touching outside the
     * dialog, closes it.
     */
    public void showPhoto(Context context, String uriImage) {
        Dialog dialog = new Dialog(context, R.style.edit_AlertDialog_style);
        dialog.setContentView(R.layout.dialog_photo);

        ImageView img_dialog_photo = dialog.findViewById(R.id.img_dialog_photo);
        Glide.with(context)
                .load(uriImage)
                .into(img_dialog_photo);

        img_dialog_photo.setOnClickListener(v -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
