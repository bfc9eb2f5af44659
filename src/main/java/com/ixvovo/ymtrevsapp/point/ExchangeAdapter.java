package com.ixvovo.ymtrevsapp.point;

import android.content.Context;

/**
 * The rows of PointExchangeActivity: the exchanges offered for the plate's points.
 */
public class ExchangeAdapter extends PointListAdapter {

    public ExchangeAdapter(Context context) {
        super(context);
    }
}
