// Stand-in for FirebaseUI Auth's ImeHelper (com.firebase.ui.auth.util.ui), which is not served
// here: calls the listener when the keyboard's Done action or Enter is pressed in the EditText.
package com.firebase.ui.auth.util.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public final class ImeHelper {
    public interface DonePressedListener {
        void onDonePressed();
    }

    public static void setImeOnDoneListener(EditText editText, DonePressedListener listener) {
        editText.setOnEditorActionListener((view, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (enter && event.getAction() != KeyEvent.ACTION_UP) return true;
            if (actionId != EditorInfo.IME_ACTION_DONE && !enter) return false;
            listener.onDonePressed();
            return true;
        });
    }
}
