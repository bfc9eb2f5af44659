/*
 * Binds a list of CardInfo items to card rows, showing name, masked number and bank over a card
 * background, plus a brand icon chosen per item. Each bind first resets the row to its normal
 * look. It then adds the default marker when the card's token matches the stored first card, and
 * the disabled look when the card is flagged, so a recycled row does not keep styling from an
 * earlier item. Row taps go to the SelectListener given to the constructor. Drag moves reorder the
 * backing list in place through the ItemTouchHelper callback.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.databinding.ViewYapayCardBinding;
import com.ixvovo.ymtrevsapp.model.backend.yapay.CardInfo;
import com.ixvovo.ymtrevsapp.utils.BaseBindingAdapter;
import com.ixvovo.ymtrevsapp.utils.CardHelper;
import com.ixvovo.ymtrevsapp.utils.ItemTouchHelperCallback;

import java.util.Collections;
import java.util.List;

/**
 * 顯示信用卡資訊RecyclerView的轉接器Class
 */
public class CardListAdapter extends BaseBindingAdapter<CardInfo, ViewYapayCardBinding>
        implements ItemTouchHelperCallback.ItemMoveSwipeListener {

    /**
     * Each adapter instance holds its own listener.
     */
    private onClickListener sClickListener;
    /**
     * Receives the tapped CardInfo; row clicks call it without a null check, so it must be set.
     */
    private SelectListener listener;

    /**
     * 設定清單項目監聽器
     *
     * @param clickListener 清單項目監聽器
     */
    public void setOnItemClickListener (onClickListener clickListener) {
        sClickListener = clickListener;
    }

    /**
     * The list is stored by reference, so clear and onItemMove change the caller's list as well.
     */
    public CardListAdapter (Context context, List<CardInfo> list, SelectListener listener) {
        super(context, false);
        this.dataList = list;
        this.listener = listener;
    }

    /**
     * 當ViewHolder要綁定資料到view時，會呼叫此方法進行資料的綁定。
     *
     * @param binding  Item layout綁定的ViewDataBinding
     * @param model    目前position要綁定的Model
     * @param position 目前綁定的position
     * @param itemView Item layout的itemView
     */
    @Override
    public void onBindViewHolders (ViewYapayCardBinding binding, CardInfo model, int position, View itemView) {
        binding.tvCardName.setText(model.getCardName()); // 卡片暱稱
        binding.tvCardNoMask.setText(model.getCardNoMask()); // 掩飾卡號
        binding.tvBankName.setText(model.getBankName()); // 發卡行

        // The normal background is loaded first; a default card replaces it, and a disabled card
        // then replaces that.
        Glide.with(itemView.getContext())
                .load(R.mipmap.bg_card_normal)
                .into(binding.img);

        // Resets the marker, text colours and icon filter left by any earlier item bound to this
        // recycled row.
        binding.tvDefault.setVisibility(View.GONE);
        restoreTextColor(binding.tvCardName);
        restoreTextColor(binding.tvBankName);
        restoreTextColor(binding.tvCardNoMask);
        binding.imgCardType.clearColorFilter();

        // getCardToken must be non-null; the stored first card is read again on every bind.
        if (model.getCardToken().equals(CardHelper.getFirstCard(itemView.getContext()))) {
            Glide.with(itemView.getContext())
                    .load(R.mipmap.bg_card_default)
                    .into(binding.img);

            binding.tvDefault.setVisibility(View.VISIBLE);
            binding.tvDefault.setText("預設");
        }

        // 如果卡片失效
        if (model.getCtbcDisabled()) {
            // Applied after the default branch, so a disabled default card shows "失效" and the
            // disabled background.
            Glide.with(itemView.getContext())
                    .load(R.mipmap.bg_card_disable)
                    .into(binding.img);

            binding.tvDefault.setVisibility(View.VISIBLE);
            binding.tvDefault.setText("失效");
            binding.tvCardName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.common_dark_gray));
            binding.tvBankName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.common_dark_gray));
            binding.tvCardNoMask.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.common_dark_gray));

            // 修改卡片圖樣變成灰階
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);    //降低饱和度0-1，0为黑白
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            binding.imgCardType.setColorFilter(filter);//灰色
        }

        // 判斷cardType
        int icon;
        // The String switch matches case-sensitively and needs a non-null card type; any other
        // value, such as "VISA", falls back to member_motor.
        switch (model.getCardType()){
            case "Visa" :
                icon = R.mipmap.icon_visa;
                break;
            case "Master" :
                icon = R.mipmap.icon_master;
                break;
            case "Jcb" :
                icon = R.mipmap.icon_jcb;
                break;
            default:
                icon = R.mipmap.member_motor;
                break;
        }
        Glide.with(BASE_CONTEXT)
                .load(icon)
                .fitCenter()
                .placeholder(R.mipmap.member_motor)
                .into(binding.imgCardType);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item at the position captured when this row was bound.
                listener.onItemClicked(dataList.get(position));
            }
        });
    }

    /**
     * 保存TextView原本的文字顏色，並還原為該顏色。
     */
    private static void restoreTextColor (TextView tv) {
        // On the first call for a view, its layout colour is saved in the tag; later calls reuse
        // it, so a row greyed for a disabled card returns to the layout colour, not grey, on its
        // next bind.
        if (!(tv.getTag() instanceof ColorStateList)) {
            tv.setTag(tv.getTextColors());
        }
        tv.setTextColor((ColorStateList) tv.getTag());
    }

    /**
     * 清空陣列資料，並通知RecyclerView改變。
     */
    public void clear () {
        // BASE_CONTEXT must be an Activity, otherwise the cast throws; the change notification
        // runs on the UI thread.
        dataList.clear();
        ((Activity) BASE_CONTEXT).runOnUiThread(this::notifyDataSetChanged);
    }

    public interface onClickListener {
    }

    /**
     * 當item拖拉完後
     *
     * @param fromPosition 原位置
     * @param toPosition   移動後位置
     * @return 是否可移動
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps only the two entries, so moving from 0 to 2 in [A,B,C] gives [C,B,A];
        // ItemTouchHelper usually reports moves one step at a time.
        Collections.swap(dataList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * 回傳清單中的第一張卡片
     *
     * @return 清單第一張卡片
     */
    public CardInfo getFirstCard () {
        // Throws IndexOutOfBoundsException on an empty list, and reflects any reordering done by
        // drags.
        return dataList.get(0);
    }
}
