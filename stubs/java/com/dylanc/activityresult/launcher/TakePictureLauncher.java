// Stand-in for the ActivityResultLauncher library (com.dylanc.activityresult), which is not
// served here. Registers ActivityResultContracts.TakePicture when constructed (so it must be made
// before the activity starts, e.g. as a field) and hands the photo's Uri, or null when no picture
// was taken, to the callback. The photo goes to a temp file under filesDir, shared through the
// FileProvider "<package>.fileprovider", whose paths must cover filesDir.
package com.dylanc.activityresult.launcher;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class TakePictureLauncher {
    private final ComponentActivity activity;
    private final ActivityResultLauncher<Uri> launcher;
    private ActivityResultCallback<Uri> callback;
    private Uri output;

    public TakePictureLauncher(ComponentActivity activity) {
        this.activity = activity;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
            if (callback != null) callback.onActivityResult(Boolean.TRUE.equals(taken) ? output : null);
        });
    }

    public void launch(ActivityResultCallback<Uri> callback) {
        this.callback = callback;
        try {
            File file = File.createTempFile("photo_", ".jpg", activity.getFilesDir());
            output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (IOException | IllegalArgumentException e) {
            callback.onActivityResult(null);
            return;
        }
        launcher.launch(output);
    }
}
