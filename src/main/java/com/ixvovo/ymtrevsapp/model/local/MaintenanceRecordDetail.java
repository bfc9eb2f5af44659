package com.ixvovo.ymtrevsapp.model.local;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * A bottom-bar button of the maintenance record detail screen (maintenance_record_detail in
 * button.json.txt).
 */
public class MaintenanceRecordDetail extends WMCRMButtonModel {
    private String icon_name;

    /**
     * icon_name must name a mipmap in this package. getIdentifier returns 0 for a null or unknown
     * name.
     */
    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, context.getResources().getIdentifier(icon_name, "mipmap", context.getPackageName()));
    }
}
