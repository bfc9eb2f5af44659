package com.ixvovo.ymtrevsapp.point;

import android.content.Context;

/**
 * The rows of ConsumptionPointActivity: the stores where the plate's points can be used.
 */
public class StorePointAdapter extends PointListAdapter {

    public StorePointAdapter(Context context) {
        super(context);
    }
}
