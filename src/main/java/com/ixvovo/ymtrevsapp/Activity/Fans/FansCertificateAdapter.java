/*
 * Binds certificate records to item_certificate_tabs rows. setData replaces the backing list and
 * refreshes the view. onBindViewHolder fills in the number and the name and wires a tap to
 * CertificateCardHelper. It then styles the card by certificate id: "YRAP" and "YRAA" get their
 * own background, icon and texts, and every other id gets back the values its ViewHolder captured
 * at inflation. Holders are reused across ids, so without that restore a plain row could keep a
 * YRA style.
 */
package com.ixvovo.ymtrevsapp.Activity.Fans;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberCertificateInfo;
import com.ixvovo.ymtrevsapp.utils.CertificateCardHelper;

import java.util.ArrayList;
import java.util.List;

public class FansCertificateAdapter extends RecyclerView.Adapter<FansCertificateAdapter.ViewHolder> {

    /**
     * Owned by the adapter: setData copies the caller's elements in, so later changes to the
     * caller's list do not reach this one.
     */
    private ArrayList<MemberCertificateInfo> mData = new ArrayList<>();
    private Context mContext;

    FansCertificateAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears first, then adds, so the new data replaces the old rows rather than being appended.
     */
    public void setData(List<MemberCertificateInfo> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views and, in its constructor, the values the bind code overwrites for YRA
     * cards.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvnumber;
        TextView tvcertificatename;

        ImageView icon;
        TextView tvmessage;
        TextView tvtime;
        TextView tvtitle;
        TextView tvtitle2;
        TextView textView39;

        ConstraintLayout certificate_main;

        // Layout values as inflated, put back on ordinary rows when a holder is reused.
        Drawable defaultBackground;
        Drawable defaultIcon;
        CharSequence defaultTitle;
        CharSequence defaultTitle2;
        CharSequence defaultText39;
        Typeface defaultTitleTypeface;
        Typeface defaultTitle2Typeface;
        int defaultTitleGravity;
        int defaultTitle2Gravity;
        /**
         * getTextSize reports pixels, which is why the restore uses COMPLEX_UNIT_PX: a captured 39
         * px comes back as 39 px, whereas setTextSize(39) would mean 39 sp.
         */
        float defaultTitle2TextSize;

        public ViewHolder(View itemView) {
            super(itemView);

            tvnumber = itemView.findViewById(R.id.tvnumber);
            tvcertificatename = itemView.findViewById(R.id.tvcertificatename);

            icon = itemView.findViewById(R.id.icon);
            tvmessage = itemView.findViewById(R.id.tvmessage);
            tvtime = itemView.findViewById(R.id.tvtime);
            tvtitle = itemView.findViewById(R.id.tvtitle);
            tvtitle2 = itemView.findViewById(R.id.tvtitle2);
            textView39 = itemView.findViewById(R.id.textView39);

            certificate_main = itemView.findViewById(R.id.certificate_main);

            // Captured in the constructor before any bind has run, so these hold the values from
            // the layout file.
            defaultBackground = certificate_main.getBackground();
            defaultIcon = icon.getDrawable();
            defaultTitle = tvtitle.getText();
            defaultTitle2 = tvtitle2.getText();
            defaultText39 = textView39.getText();
            defaultTitleTypeface = tvtitle.getTypeface();
            defaultTitle2Typeface = tvtitle2.getTypeface();
            defaultTitleGravity = tvtitle.getGravity();
            defaultTitle2Gravity = tvtitle2.getGravity();
            defaultTitle2TextSize = tvtitle2.getTextSize();
        }
    }

    @Override
    public FansCertificateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_certificate_tabs, parent, false);
        return new FansCertificateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FansCertificateAdapter.ViewHolder holder, int position) {
        MemberCertificateInfo info = mData.get(position);

        holder.tvnumber.setText("編號:" + info.getCertificate_seq());
        holder.tvcertificatename.setText(info.getTitle());
        // Rebound on every bind, so a reused row opens its current certificate using its title,
        // sequence number and id.
        holder.itemView.setOnClickListener((v) -> CertificateCardHelper.newInstance(mContext).showCertificate(info.getTitle(), info.getCertificate_seq(), info.getCertificate_id()));

        final String certificateId = info.getCertificate_id();
        // The certificate id must not be null here. The two YRA branches differ only in their
        // background and icon resources.
        if (certificateId.equals("YRAP")) {
            holder.certificate_main.setBackgroundResource(R.mipmap.bg_certificate_yra_b);
            holder.tvtitle.setText(mContext.getString(R.string.membercertificate_titleYRA));
            holder.tvtitle.setTypeface(null, Typeface.NORMAL);
            holder.tvtitle.setGravity(Gravity.CENTER);

            holder.tvtitle2.setText(mContext.getString(R.string.membercertificate_messageYRA, info.getName()));
            holder.tvtitle2.setTypeface(null, Typeface.NORMAL);
            holder.tvtitle2.setGravity(Gravity.CENTER);
            // The one-argument setTextSize takes sp, so this is 13 sp.
            holder.tvtitle2.setTextSize(13);

            // Blanked rather than hidden, so the card keeps its layout.
            holder.textView39.setText("");

            holder.icon.setImageResource(R.mipmap.logo_certificate_yra_b);

            // YRA cards put the date into tvmessage and blank tvtime; other cards put the name
            // into tvmessage and the date into tvtime.
            holder.tvmessage.setText(mContext.getString(R.string.membercertificate_timeYRA, info.getSdate()));
            holder.tvtime.setText("");
        } else if (certificateId.equals("YRAA")) {
            holder.certificate_main.setBackgroundResource(R.mipmap.bg_certificate_yra_c);
            holder.tvtitle.setText(mContext.getString(R.string.membercertificate_titleYRA));
            holder.tvtitle.setTypeface(null, Typeface.NORMAL);
            holder.tvtitle.setGravity(Gravity.CENTER);

            holder.tvtitle2.setText(mContext.getString(R.string.membercertificate_messageYRA, info.getName()));
            holder.tvtitle2.setTypeface(null, Typeface.NORMAL);
            holder.tvtitle2.setGravity(Gravity.CENTER);
            holder.tvtitle2.setTextSize(13);

            holder.textView39.setText("");

            holder.icon.setImageResource(R.mipmap.logo_certificate_yra_c);

            holder.tvmessage.setText(mContext.getString(R.string.membercertificate_timeYRA, info.getSdate()));
            holder.tvtime.setText("");
        } else {
            // Restores every attribute the YRA branches change; any attribute newly changed there
            // must be restored here as well.
            holder.certificate_main.setBackground(holder.defaultBackground);
            holder.icon.setImageDrawable(holder.defaultIcon);
            holder.tvtitle.setText(holder.defaultTitle);
            holder.tvtitle.setTypeface(holder.defaultTitleTypeface);
            holder.tvtitle.setGravity(holder.defaultTitleGravity);
            holder.tvtitle2.setText(holder.defaultTitle2);
            holder.tvtitle2.setTypeface(holder.defaultTitle2Typeface);
            holder.tvtitle2.setGravity(holder.defaultTitle2Gravity);
            holder.tvtitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTitle2TextSize);
            holder.textView39.setText(holder.defaultText39);

            holder.tvmessage.setText(mContext.getString(R.string.membercertificate_message, info.getName()));
            holder.tvtime.setText(mContext.getString(R.string.membercertificate_time, info.getSdate()));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Empties the list and refreshes, leaving no rows.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
}
