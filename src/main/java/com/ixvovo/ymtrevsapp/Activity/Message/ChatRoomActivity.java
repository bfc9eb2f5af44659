/*
 * Runs a chat between the signed-in member and one store, backed by Firestore room and message
 * collections. onCreate resolves the store's id, name and photo either from a serialized
 * StoreSummary extra or from encrypted string extras, and wires the send, quick-phrase and image
 * buttons. Each onStart finds the room: a known documentID attaches the live message list at once,
 * otherwise a snapshot listener searches rooms by user token and storeID. The shared documentID
 * and ifChatRoomExist fields decide whether sendMessage creates a room first or appends to it;
 * images are halved, uploaded through ApiHelper, then sent as a message carrying the file name.
 */
package com.ixvovo.ymtrevsapp.Activity.Message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.util.ui.ImeHelper;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.Activity.web.WebActivity;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.api.ApiHelper;
import com.ixvovo.ymtrevsapp.api.Callback;
import com.ixvovo.ymtrevsapp.databinding.ActivityChatRoomBinding;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberInfo;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;
import com.ixvovo.ymtrevsapp.utils.AESCrypt;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;
import com.ixvovo.ymtrevsapp.utils.PermissionManager;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

public class ChatRoomActivity extends BaseActivity<ActivityChatRoomBinding> {

    private static final String TAG = "ChatRoomActivity";
    /**
     * storeID, storeName and storeImg are filled in onCreate; documentID stays null on the
     * StoreSummary path until a room is found or created, and it keys the message collection, the
     * adapter query and photo file names.
     */
    String storeID, documentID, storeName, storeImg;
    private StorageReference storageReference;

    private static final int REQUEST_CAMERA_AND_WRITE_STORAGE = 5000;
    private PermissionManager permissionManager;

    /**
     * True once a room document for this user and store is known; sendMessage reads it to choose
     * between creating a room and adding a message.
     */
    boolean ifChatRoomExist = false;
    private final int CAMERA_REQUEST = 1001;
    private final int ALBUM_REQUEST = 1002;
    MemberInfo memberInfo = null;
    StoreSummary storeSummary = null;
    /**
     * Kept so the layout listener is added to the message list only once, although
     * attachRecyclerViewAdapter can run many times.
     */
    private View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Handle of the room lookup listener; it is removed before a new lookup and in onDestroy so
     * that at most one stays registered.
     */
    private ListenerRegistration roomRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        memberInfo = MemberHelper.getMemberInfo(mContext);
        // When this StoreSummary extra is present it supplies the store fields directly and
        // documentID is left unset.
        storeSummary = (StoreSummary) getIntent().getExtras().getSerializable("store");


        ///沒有store data時，從Intent拿到加密的資料，再decode
        if(storeSummary!=null){
            storeID = storeSummary.getId();
            storeName = storeSummary.getName();
            storeImg = storeSummary.getPhoto();
        }else {
            // Each extra is decrypted in turn; if one throws, the exception is only printed,
            // fields assigned before it keep their values and the later ones stay null.
            try {
                String encode_id = getIntent().getStringExtra("storeID");
                String encode_doc_id = getIntent().getStringExtra("documentID");
                String encode_name = getIntent().getStringExtra("storeName");
                String encode_storeImg = getIntent().getStringExtra("storeImg");

                //decode
                storeID = AESCrypt.decrypt(encode_id, "AES_KEY_16_BYTES");
                documentID = AESCrypt.decrypt(encode_doc_id, "AES_KEY_16_BYTES");
                storeName = AESCrypt.decrypt(encode_name, "AES_KEY_16_BYTES");
                storeImg =  AESCrypt.decrypt(encode_storeImg, "AES_KEY_16_BYTES");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setTitle(storeName, true);

        binding.include.btnTips.setOnClickListener(v -> WebActivity.launch(mContext, R.string.que_title, WebActivity.UrlType.que_chat));

        storageReference = FirebaseStorage.getInstance().getReference();

        // The keyboard's done action sends the typed text exactly like the send button, with an
        // empty image path.
        ImeHelper.setImeOnDoneListener(binding.etContent, () -> {
            sendMessage(binding.etContent.getText().toString(), "");
        });
        Util.hideKeyboard(this, binding.messageList);

        binding.btnSend.setOnClickListener(v -> sendMessage(binding.etContent.getText().toString(), ""));

        // The permission launcher is registered in onCreate, before the activity starts; the
        // anonymous subclass opens the image picker as soon as the requested permissions are
        // granted.
        permissionManager = new PermissionManager(this,
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                        permissions -> {
                            permissionManager.handlePermissionResult(permissions);
                        })) {
            @Override
            protected void onPermissionsGranted() {
                imagePicker();
            }
        };

        // With all permissions already held the picker opens at once; otherwise a request is made
        // and onPermissionsGranted continues the flow.
        binding.btnCamera.setOnClickListener(v -> {
            if (permissionManager.allPermissionsGranted()) {
                imagePicker();
            } else {
                permissionManager.requestPermissions();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen repeats the room lookup or re-attaches
        // the adapter.
        ifChatRoomExist();
    }

    private void attachRecyclerViewAdapter() {
        // A new Firestore-backed adapter is built on each call and bound to the current
        // documentID, so this must run only after documentID is set.
        final RecyclerView.Adapter<ChatMessageHolder> adapter = newAdapter();

        // Each batch of inserted messages triggers a smooth scroll of the list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                binding.messageList.smoothScrollToPosition(100);
            }
        });
        binding.messageList.setAdapter(adapter);
        binding.messageList.setHasFixedSize(true);

        if (layoutChangeListener == null) {
            layoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                // A smaller bottom than before means the list shrank, for example when the soft
                // keyboard opens; the scroll is posted 100 ms later so it runs after the new
                // layout.
                if (bottom < oldBottom) {
                    binding.messageList.postDelayed(() -> binding.messageList.smoothScrollToPosition(100), 100);
                }
            };
            binding.messageList.addOnLayoutChangeListener(layoutChangeListener);
        }
        // Also installs the quick-phrase row, whose taps append text to the input field.
        setDefaultWordsAdapter();
    }

    private void setDefaultWordsAdapter() {
        DefaultWordsAdapter adapter = new DefaultWordsAdapter();
        binding.defaultList.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultWordsAdapter.onClickListener() {
            @Override
            public void onItemClick(String phrase) {
                binding.etContent.append(phrase);
            }
        });
    }

    /*當聊天室ID已固定（documentID不為空），則直接向firestore查詢對應留言，反之則需要檢查使用者與對應店家是否已經有聊天室*/
    private void ifChatRoomExist() {
        // Example: a chat opened from encrypted extras carries a documentID and skips the search,
        // while one opened with a StoreSummary has none and must query by user and store.
        if (TextUtils.isEmpty(documentID)) {
            checkRoomWithStoreID();
        } else {
            ifChatRoomExist = true;
            attachRecyclerViewAdapter();
            markRoomRead();
        }
    }

    /*檢查是否已有聊天室*/
    private void checkRoomWithStoreID() {
        if (roomRegistration != null) roomRegistration.remove();
        roomRegistration = ChatManager.getInstance().getChatRoomCollection()
                .whereEqualTo("userID", MemberHelper.getAccessToken(this))
                .whereEqualTo("storeID", storeID)
                .addSnapshotListener((snapshot, e) -> {
                    if (e != null) {
                        Log.w(TAG, "listen:error", e);
                        return;
                    }
                    if (snapshot != null) {
                        List<DocumentSnapshot> documentList = snapshot.getDocuments();
                        if (documentList.size() > 0) {
                            ifChatRoomExist = true;
                            // When several rooms match, only the first document's id is used.
                            documentID = documentList.get(0).getId();
                            attachRecyclerViewAdapter();
                            markRoomRead();
                            binding.emptyTextView.setVisibility(View.GONE);
                        } else {
                            ifChatRoomExist = false;
                            binding.emptyTextView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed so no snapshot reaches this activity's views after destruction;
        // a known room is then marked read one last time.
        if (roomRegistration != null) roomRegistration.remove();
        if (!TextUtils.isEmpty(documentID)) {
            markRoomRead();
        }
    }

    /*設置為已閱讀*/
    private void markRoomRead() {
        // Rooms are found again by user token and store rather than by documentID, so every
        // matching room gets userIsRead set to true.
        ChatManager.getInstance().getChatRoomCollection().whereEqualTo("userID", MemberHelper.getAccessToken(this))
                .whereEqualTo("storeID", storeID).get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            document.getReference().update("userIsRead", true);
                        }
                    } else {
                        Log.d(TAG, "Error getting documents: ", task.getException());
                    }
                });
    }

    /*使用者發出留言時更新最後一筆留言與時間*/
    private void setRoomUpdateMessageAndTimestamp(String message) {
        // Matches rooms the same way as markRoomRead; each gets the message text, the current
        // epoch milliseconds and storeIsRead cleared so the store side sees it as unread.
        ChatManager.getInstance().getChatRoomCollection().whereEqualTo("userID", MemberHelper.getAccessToken(this))
                .whereEqualTo("storeID", storeID).get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            document.getReference().update("updMsg", message);
                            // These are three separate update calls, so the fields are written as
                            // independent writes rather than one atomic change.
                            document.getReference().update("updTimestamp", System.currentTimeMillis());
                            document.getReference().update("storeIsRead", false);
                        }
                    } else {
                        Log.d(TAG, "Error getting documents: ", task.getException());
                    }
                });
    }

    /*發出留言時，若無聊天室則新增，若是有則新增留言*/
    public void sendMessage(String message, String imgPath) {
        // Empty or null text is dropped; image messages pass a fixed placeholder text so they
        // always get through this check.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (!ifChatRoomExist) {
            String type = "";
            // The room type comes from the store's filter list: "ysp" wins over "yms", otherwise
            // the first entry is used, and an empty list leaves it empty. Example:
            // ["a","yms","ysp"] gives "ysp"; ["a","b"] gives "a".
            if(storeSummary.getStoreFilter().size()>0) {
                Log.i("123777", storeSummary.getStoreFilter()+"");
                if(storeSummary.getStoreFilter().contains("ysp")){
                    type = "ysp";
                }else if(storeSummary.getStoreFilter().contains("yms")){
                    type = "yms";
                }else{
                    type = storeSummary.getStoreFilter().get(0);
                }
            }
            // The first message is held back until the room document exists, because its id
            // becomes documentID, the parent of the message collection.
            createChatRoom(new ChatRoom(storeID, storeName, type, memberInfo.getName()), message, imgPath);
        } else {
            // For an existing room the message is written, the room summary updated and the input
            // cleared at once, without waiting for the write to finish.
            onAddMessage(new ChatMessage(message, imgPath));
            setRoomUpdateMessageAndTimestamp(message);
            binding.etContent.setText("");
        }
    }

    /*新增留言，成功時通知店家*/
    private void onAddMessage(ChatMessage chatMessage) {
        // Add new message to Firestore
        ChatManager.getInstance().getChatMessageCollection(documentID)
                .add(chatMessage)
                .addOnSuccessListener(documentReference -> {
                    // The store is notified only after the message write succeeds, with the
                    // message text as content.
                    ApiHelper.notifyStore(this, chatMessage.getContent(), storeID);
                })
                .addOnFailureListener(this, e -> Log.e(TAG, "Failed to write message", e));
    }

    /*新增寫入聊天室並且寫入留言*/
    private void createChatRoom(ChatRoom room, String chatMessage, String imgPath) {
        // Add new chat room to Firestore
        ChatManager.getInstance().getChatRoomCollection()
                .add(room)
                .addOnFailureListener(this, e -> Log.e(TAG, "Failed to write message", e))
                .addOnSuccessListener(documentReference -> {
                    // documentID and the flag are set before attaching the adapter and adding the
                    // message, since both read documentID.
                    ifChatRoomExist = true;
                    documentID = documentReference.getId();
                    attachRecyclerViewAdapter();
                    onAddMessage(new ChatMessage(chatMessage, imgPath));
                    setRoomUpdateMessageAndTimestamp(chatMessage);
                    binding.etContent.setText("");
                });
    }

    /*透過查詢documentID來產生收訊息RecyclerView*/
    private RecyclerView.Adapter<ChatMessageHolder> newAdapter() {
        Query query = ChatManager.getInstance().getAllMessageForChat(documentID);

        FirestoreRecyclerOptions<ChatMessage> options =
                new FirestoreRecyclerOptions.Builder<ChatMessage>()
                        .setQuery(query, ChatMessage.class)
                        .setLifecycleOwner(this)
                        .build();

        return new FirestoreRecyclerAdapter<ChatMessage, ChatMessageHolder>(options) {
            @Override
            public ChatMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ChatMessageHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_message, parent, false));
            }

            @Override
            protected void onBindViewHolder(ChatMessageHolder holder, int position, ChatMessage model) {
                holder.setValues(ChatRoomActivity.this, model, storeImg);
            }

            @Override
            public void onDataChanged() {
                // If there are no chat messages, show a view that invites the user to add a message.
                binding.emptyTextView.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        };
    }


    /**
     * 开始相机的activity
     */
    public void takePhoto(int requestCode) {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 建立拍照用的暫存檔
        File dirFile = PhotoUtils.createImageFile(this, documentID);
        if (dirFile == null) {
            return;
        }
        // The camera writes its output to this FileProvider URI, which is why the result is read
        // back from uri rather than from the returned intent.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", dirFile);
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        activityLauncher.launch(takeIntent, activityResult -> {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    // After rotation correction both sides are halved, so a 4000x3000 photo
                    // becomes 2000x1500 before it is written to the cache directory under the
                    // temporary file's name.
                    bitmap = Util.getRotationFromCamera(this, bitmap, uri);

                    Bitmap bmp = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.5), (int) (bitmap.getHeight() * 0.5), true);
                    String fileName = dirFile.getName();
                    File f = PhotoUtils.getInstance().bitmapToFile(getCacheDir(), fileName, bmp);

                    uploadFile(Uri.fromFile(f), f.getName(), requestCode);

                } catch (Exception e) {
                    e.printStackTrace();
                    Util.showCommonDialog(ChatRoomActivity.this, getString(R.string.g_hint), "發送圖片失敗", null);
                }
            }
        });
    }

    private void imagePicker() {
        // Item 0 opens the camera and item 1 the gallery; which holds the tapped index.
        CharSequence[] items = new CharSequence[]{"從相機", "從相簿"};
        new AlertDialog.Builder(mContext)
                .setTitle("上傳愛車圖片")
                .setItems(items, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            takePhoto(CAMERA_REQUEST);
                            break;
                        case 1:
                            album(ALBUM_REQUEST);
                            break;
                    }
                })
                .create()
                .show();
    }

    /**
     * 开始相册的activity
     */
    private void album(int requestCode) {
        Intent pickPhotoIntent = new Intent();
        // GET_CONTENT with an image MIME type and the openable category asks for a picker that
        // returns a readable image stream.
        pickPhotoIntent.setType("image/*");
        pickPhotoIntent.setAction(Intent.ACTION_GET_CONTENT);
        pickPhotoIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickPhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        activityLauncher.launch(pickPhotoIntent, activityResult -> {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {

                try {
                    Uri uri = activityResult.getData().getData();
                    Bitmap photo = MediaStore.Images.Media.getBitmap(ChatRoomActivity.this.getContentResolver(), uri);
                    // Same halving as the camera path but with no rotation step.
                    Bitmap bmp = Bitmap.createScaledBitmap(photo, (int) (photo.getWidth() * 0.5), (int) (photo.getHeight() * 0.5), true);

                    // Named from documentID plus the current milliseconds, so picks made in
                    // different milliseconds do not overwrite each other.
                    String fileName = documentID + "_" + System.currentTimeMillis() + ".jpg";
                    File f = PhotoUtils.getInstance().bitmapToFile(getCacheDir(), fileName, bmp);
                    Log.i("3526345735", f.getPath() + "   " + bmp.getWidth());

                    uploadFile(Uri.fromFile(f), f.getName(), requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    Util.showCommonDialog(ChatRoomActivity.this, getString(R.string.g_hint), "發送圖片失敗", null);
                }

            }
        });
    }

    /*發送圖片到API，成功後發送圖片留言到firestore*/
    private void uploadFile(Uri uri, final String fileName, int requestCode) throws IOException {
        // The cached file is decoded again, recompressed as JPEG at quality 100 and Base64-encoded
        // so the image travels as text in the upload request.
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();

        // If decoding returns null the stream stays empty and an empty string is uploaded.
        if (null != bitmap)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    byteArrayBitmapStream);

        String encodedImage = Base64.encodeToString(byteArrayBitmapStream.toByteArray(),
                Base64.DEFAULT);

        Log.i("535253", fileName + "     " + encodedImage);

        // Callbacks switch to the UI thread because sendMessage and the dialog touch views; only a
        // result of exactly 200 sends the image message, whose image path is the uploaded file
        // name.
        ApiHelper.uploadImage(this, fileName, encodedImage, new Callback<Integer>() {
            @Override
            public void onResponse(Integer result) {
                runOnUiThread(() -> {
                    if (result == 200) {
                        sendMessage("[圖片]", fileName);
                    }
                });
            }

            @Override
            public void onFailure(int responseCode, Throwable throwable) {
                runOnUiThread(() -> {
                    Util.showCommonDialog(ChatRoomActivity.this, getString(R.string.g_hint), "發送圖片失敗", null);
                });
            }
        });

    }


}
