/*
 * Displays the exchange-confirmation layout as a plain AppCompatActivity outside BaseActivity; it
 * reads no intent extras and binds no views.
 */
package com.ixvovo.ymtrevsapp.point;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvovo.ymtrevsapp.R;

/**
 * 確認兌換精品
 */
public class ProductExchangeActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
    }
}
