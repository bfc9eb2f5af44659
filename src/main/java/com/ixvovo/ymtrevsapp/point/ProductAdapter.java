package com.ixvovo.ymtrevsapp.point;

import android.content.Context;

/**
 * The rows of ProductListActivity: the products that points buy.
 */
public class ProductAdapter extends PointListAdapter {

    public ProductAdapter(Context context) {
        super(context);
    }
}
