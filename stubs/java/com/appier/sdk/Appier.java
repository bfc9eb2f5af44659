// Stand-in for the Appier SDK, which is not served here. create() only logs; nothing is sent.
package com.appier.sdk;

import android.content.Context;
import android.util.Log;

public class Appier {
    public static void create(Context context) {
        Log.d("Appier", "create");
    }
}
