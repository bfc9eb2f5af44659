/*
 * Binds each ItemList of a transaction to a row that shows its name and quantity. The label text
 * each row's layout starts with is kept as a prefix so that recycled rows are not prefixed twice.
 * clear empties the shared data list and refreshes the rows on the UI thread.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixvovo.ymtrevsapp.databinding.ViewPaytransactionDetailBinding;
import com.ixvovo.ymtrevsapp.model.backend.yapay.ItemList;
import com.ixvovo.ymtrevsapp.utils.BaseBindingAdapter;

import java.util.List;

public class PayTransactionDetailAdapter extends BaseBindingAdapter<ItemList, ViewPaytransactionDetailBinding> {
    private SelectListener listener;

    private onClickListener sClickListener;

    public interface onClickListener {
    }

    public void setOnItemClickListener(onClickListener onItemClickListener) {
        this.sClickListener = onItemClickListener;
    }

    public PayTransactionDetailAdapter(Context context, List<ItemList> dataList,
                                       SelectListener listener) {
        super(context, false);
        // Keeps a reference to the caller's list, so clear empties that same list object.
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolders(ViewPaytransactionDetailBinding binding, ItemList item, int position, View more) {
        // The first bind stores the layout's original label in the view's tag. Later binds build
        // from the tag, not from the current text. For a label "L", item A shows "LA", and
        // rebinding with item B shows "LB" rather than "LAB".
        if (binding.tvItemName.getTag() == null) binding.tvItemName.setTag(binding.tvItemName.getText().toString());
        if (binding.tvItemQuantity.getTag() == null) binding.tvItemQuantity.setTag(binding.tvItemQuantity.getText().toString());
        String itemName = binding.tvItemName.getTag().toString() + item.getItem_name() ;
        String itemQuantity = binding.tvItemQuantity.getTag().toString() + item.getItem_quantity() ;
        binding.tvItemName.setText(itemName);
        binding.tvItemQuantity.setText(itemQuantity);
    }

    public void clear() {
        // BASE_CONTEXT must be an Activity for this cast to work. The refresh is posted to its UI
        // thread, so clear may be called from another thread.
        this.dataList.clear();
        ((Activity) BASE_CONTEXT).runOnUiThread(() -> notifyDataSetChanged());
    }

}
