/*
 * Shows the details of one transaction. launch packs the header fields into string extras and the
 * item list into a Gson JSON string. onCreate appends each header value to the label text already
 * in its layout TextView. It then parses the JSON back into a List<ItemList> and hands that list
 * to PayTransactionDetailAdapter in a RecyclerView.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvovo.ymtrevsapp.Activity.BaseActivity;
import com.ixvovo.ymtrevsapp.databinding.ActivityPayTransactionDetailBinding;
import com.ixvovo.ymtrevsapp.model.backend.yapay.ItemList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PayTransactionDetailActivity extends BaseActivity<ActivityPayTransactionDetailBinding> {
    private static final String Transaction_Seq = "Transaction_Seq";
    private static final String Transaction_Date = "Transaction_Date";
    private static final String Amt = "Amt";
    private static final String Status = "Status";
    private static final String CardNoMask = "CardNoMask";
    private static final String ITEM_LIST = "itemList";
    private static final String ComName = "ComName";

    List<ItemList> itemList = new ArrayList<>();
    PayTransactionDetailAdapter payTransactionDetailAdapter;

    String itemListString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        setTitle("交易紀錄明細", false);
        // Each line joins the layout's label text with the extra. A missing extra appends the
        // literal text "null", because Java string concatenation turns null into "null".
        String tranSeq = binding.tvTransactionSeq.getText().toString() + getIntent().getStringExtra(Transaction_Seq);
        String tranDate = binding.tvTransactionDate.getText().toString() + getIntent().getStringExtra(Transaction_Date);
        String amt = binding.tvAmt.getText().toString() + getIntent().getStringExtra(Amt);
        String status = binding.tvStatus.getText().toString() + getIntent().getStringExtra(Status);
        String cardNo = binding.tvCardNoMask.getText().toString() + getIntent().getStringExtra(CardNoMask);
        binding.tvComName.setText(getIntent().getStringExtra(ComName));
        binding.tvTransactionSeq.setText(tranSeq);
        binding.tvTransactionDate.setText(tranDate);
        binding.tvAmt.setText(amt);
        binding.tvStatus.setText(status);
        binding.tvCardNoMask.setText(cardNo);

        itemListString = getIntent().getStringExtra(ITEM_LIST);
        Type tokenTypeItemList = new TypeToken<List<ItemList>>() {
        }.getType();
        // Uses the same List<ItemList> TypeToken that matches launch's toJson. Gson returns null
        // for a null string, so without the extra the list stays empty rather than crashing.
        List<ItemList> itemList = new Gson().fromJson(itemListString, tokenTypeItemList);
        if (itemList != null) {
            loadItemList(itemList);
        }
    }

    private void loadItemList(List<ItemList> list) {
        Type tokenTypeItemList = new TypeToken<List<ItemList>>() {
        }.getType();
        // No selection listener is passed, so rows are display only.
        payTransactionDetailAdapter = new PayTransactionDetailAdapter(this, list, null);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        // A 10-pixel, fully transparent rectangle is used as the divider, which acts as vertical
        // spacing between rows instead of a visible line.
        ShapeDrawable verticalDivider = new ShapeDrawable(new RectShape());
        verticalDivider.setIntrinsicHeight(10);
        verticalDivider.setAlpha(0);
        itemDecoration.setDrawable(verticalDivider);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(payTransactionDetailAdapter);

    }

    private void Toast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    public static void launch(Activity activity, String ComName, String Transaction_Seq, String Transaction_Date, String Amt, String Status, String CardNoMask, List<ItemList> itemList) {
        Intent intent = new Intent(activity, PayTransactionDetailActivity.class);
        intent.putExtra(PayTransactionDetailActivity.ComName, ComName);
        intent.putExtra(PayTransactionDetailActivity.Transaction_Seq, Transaction_Seq);
        intent.putExtra(PayTransactionDetailActivity.Transaction_Date, Transaction_Date);
        intent.putExtra(PayTransactionDetailActivity.Amt, Amt);
        intent.putExtra(PayTransactionDetailActivity.Status, Status);
        intent.putExtra(PayTransactionDetailActivity.CardNoMask, CardNoMask);
        // The list travels as a JSON string and is parsed back in onCreate.
        intent.putExtra(PayTransactionDetailActivity.ITEM_LIST, new Gson().toJson(itemList));
        activity.startActivity(intent);
    }
}
