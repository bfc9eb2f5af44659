/*
 * Shows the repair records of one group as cards, each with the shop, date, order number,
 * formatted mileage, one inflated row per repair item and an editable personal remark.
 * Long-pressing the item rows or the remark opens a dialog with the full text. Tapping the remark
 * opens an input dialog and then a confirmation dialog. On confirmation, EditRemark writes the
 * remark into the shared record list, rebinds the row and reports the edit through the listener.
 */
package com.ixvovo.ymtrevsapp.Activity.motor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRecord;
import com.ixvovo.ymtrevsapp.utils.Util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MotoRecordInfoAdapter extends RecyclerView.Adapter<MotoRecordInfoAdapter.ChildViewHolder> {

    /**
     * Stored as passed, so setRemark in EditRemark changes the same record objects the caller
     * holds.
     */
    private List<MotoRecord> ChildItemList;
    /**
     * Each adapter instance holds its own listener. It must be set before a remark is confirmed,
     * or the callback throws NullPointerException.
     */
    private onClickListener sClickListener;
    /**
     * Used both to get the row inflater and as the owner of every dialog this adapter opens.
     */
    private Context mContext;


    MotoRecordInfoAdapter(List<MotoRecord> itemList, Context context) {
        this.ChildItemList = itemList;
        this.mContext = context;
    }

    public void setOnItemClickListener(onClickListener clickListener) {
        sClickListener = clickListener;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_motorecord_info, parent, false);
        return new ChildViewHolder(view);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, final int position) {
        final MotoRecord childItem = ChildItemList.get(position);
        final StringBuilder stringBuilder = new StringBuilder();

        List<String> selectedAtoms = new ArrayList<>();
        // One row is built per entry in this list, and a null list would throw in the for-each
        // loop below.
        selectedAtoms = childItem.getRepairItem();

        LinearLayout motoItems = holder.ChildRoot.findViewById(R.id.repairItem_Layout);
        // A reused holder still holds the previous record's rows, the layout's only children.
        motoItems.removeAllViews();
        motoItems.setLongClickable(true);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each item becomes a row and a line in stringBuilder; items "A" and "B" give "A\nB\n",
        // which the long-press dialog shows.
        for(String items : selectedAtoms){
            // Inflated with attachToRoot false so the row takes the parent's layout params, then
            // added explicitly below.
            LinearLayout motoItem = (LinearLayout) inflater.inflate(R.layout.item_repair_item,motoItems,false);
            TextView motoItemText = motoItem.findViewById(R.id.tv_repair_item);
            motoItemText.setText(items);
            motoItems.addView(motoItem);
            stringBuilder.append(items).append("\n");
            Log.e(String.valueOf(position), items + "{" + String.valueOf(position) + "}");
        }


        holder.ChildItemCompany.setText(childItem.getCompany());
        holder.ChildItemCompanyType.setText(String.format("門市類別：%s", childItem.getCompanyType()));
        holder.ChildItemDate.setText(childItem.getRepairDate());
        holder.ChildRepairTitle.setText("維修項目");
        holder.ChildRepairID.setText(String.format("維修單號：%s", childItem.getRepairID()));
        // Groups thousands with commas, so a repair km of "12345" shows as 12,345 km.
        NumberFormat formatter2 = new DecimalFormat("#,###");
        // getRepairKm must hold a plain integer within int range, or parseInt throws
        // NumberFormatException and the bind fails.
        holder.ChildRepairKm.setText(String.format("維修里程：%s km", formatter2.format(Integer.parseInt(childItem.getRepairKm()))));
        holder.ChildRemarkTitle.setText("個人備註");
        holder.ChildRemark.setText(childItem.getRemark());

        // Returning false leaves the long press unconsumed, so the view's own long-press handling
        // still runs.
        motoItems.setOnLongClickListener(v -> {
            // stringBuilder was captured in this bind, so the dialog lists the items of the record
            // bound at that time.
            Util.showCommonDialog(mContext, "維修項目",stringBuilder.toString(),null);
            return false;
        });

        holder.ChildRemark.setOnLongClickListener(v -> {
            // Reads the field's current text rather than the record, so it shows whatever the
            // EditText holds now.
            Util.showCommonDialog(mContext, "個人備註",holder.ChildRemark.getText().toString(),null);
            return false;
        });

        holder.ChildRemark.setOnClickListener(v -> {

            // The company and repair IDs are captured at bind time, and the row position is looked
            // up again only when the edit is confirmed.
            EditRemark(holder, childItem.getComID(), childItem.getRepairID());
        });

        // A switch on a null String throws NullPointerException. The three matching labels pick
        // their own icons, and any other type gets R.mipmap.sub.
        switch (childItem.getCompanyType()) {
            case "經銷商":
                holder.ChildItemCompanyTypeImage.setImageResource(R.mipmap.dl);
                break;
            case "YMS":
                holder.ChildItemCompanyTypeImage.setImageResource(R.mipmap.misc_service_icon_yms);
                break;
            case "YSP":
                holder.ChildItemCompanyTypeImage.setImageResource(R.mipmap.misc_service_icon_ysp);
                break;
            default:
                holder.ChildItemCompanyTypeImage.setImageResource(R.mipmap.sub);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return ChildItemList.size();
    }

    /**
     * Looks up every child view once when the card is inflated, so binds reuse the references.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView ChildItemCompany;
        TextView ChildItemCompanyType;
        TextView ChildItemDate;
        TextView ChildRepairTitle;
        TextView ChildRepairID;
        TextView ChildRepairKm;
        TextView ChildRemarkTitle;
        EditText ChildRemark;

        CardView ChildRoot;
        ImageView ChildItemCompanyTypeImage;


        ChildViewHolder(View itemView) {
            super(itemView);
            ChildRoot = itemView.findViewById(R.id.motoRecord_root);
            ChildItemCompany = itemView.findViewById(R.id.motoRecord_Company);
            ChildItemCompanyType = itemView.findViewById(R.id.motoRecord_CompanyType);
            ChildItemDate = itemView.findViewById(R.id.motoRecord_date);
            ChildRepairTitle = itemView.findViewById(R.id.motoRecord_RepairTitle);
            ChildRepairID = itemView.findViewById(R.id.motoRecord_RepairID);
            ChildRepairKm = itemView.findViewById(R.id.motoRecord_RepairKm);
            ChildRemarkTitle = itemView.findViewById(R.id.motoRecord_RemarkTitle);
            ChildRemark = itemView.findViewById(R.id.motoRecord_Remark);
            ChildItemCompanyTypeImage = itemView.findViewById(R.id.typeImage);

        }
    }


    public interface onClickListener {

        void onItemClick(String event, String comId, int repairId, String remark);
    }

    /**
     * The input dialog's callback receives the typed remark and opens a two-button confirmation
     * showing it. Only the lambda given to that confirmation updates the row and the listener.
     */
    private void EditRemark(@NonNull ChildViewHolder holder, String comID, String repairID) {

        Util.showSignUpInputDialog(mContext, "訊息", "請輸入備註", 60, "取消", "確認", InputType.TYPE_CLASS_TEXT, remark -> Util.showTwoBtnCommonDialog(mContext, "訊息", "您輸入的備註為:\n" + remark, "取消", "確認", null, v -> {

            // The position is read again because rows can move while the dialogs are open.
            // NO_POSITION means the holder is no longer bound, so the list is left untouched.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                ChildItemList.get(adapterPosition).setRemark(remark);
                // Rebinding makes ChildRemark show the new remark from the record.
                notifyItemChanged(adapterPosition);

            }
            // This runs even when the row is gone. The repair ID must parse as an integer or this
            // throws.
            sClickListener.onItemClick("onItemClickEvent", comID, Integer.parseInt(repairID), remark);
        }));
    }

}
