// Stand-in for the ActivityResultLauncher library (com.dylanc.activityresult), which is not
// served here. Registers ActivityResultContracts.GetContent when constructed (so it must be made
// before the activity starts, e.g. as a field) and hands the picked Uri, or null, to the callback.
// The system picker grants read access to what is picked, so no storage permission is asked
// and the permission-denied and explain callbacks are never called.
package com.dylanc.activityresult.launcher;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class GetContentLauncher {
    private final ActivityResultLauncher<String> launcher;
    private ActivityResultCallback<Uri> callback;

    public GetContentLauncher(ComponentActivity activity) {
        launcher = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (callback != null) callback.onActivityResult(uri);
        });
    }

    public void launchForImage(ActivityResultCallback<Uri> callback, ActivityResultCallback<Object> onPermissionDenied,
                               Runnable onExplainRequestPermission) {
        this.callback = callback;
        launcher.launch("image/*");
    }
}
