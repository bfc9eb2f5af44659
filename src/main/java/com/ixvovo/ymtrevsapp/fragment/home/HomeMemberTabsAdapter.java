/*
 * Binds each HomeMemberTabs item into an ItemMemberTabsBinding row. The row shows the item's
 * drawable as the image background and its title, and shows its value only when the value is
 * non-empty. A click on the row passes the item's title to each listener that has been set. Both
 * listeners are optional.
 */
package com.ixvovo.ymtrevsapp.fragment.home;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvovo.ymtrevsapp.databinding.ItemMemberTabsBinding;
import com.ixvovo.ymtrevsapp.utils.BaseBindingAdapter;

public class HomeMemberTabsAdapter  extends BaseBindingAdapter<HomeMemberTabs, ItemMemberTabsBinding> {

    /**
     * Each adapter instance holds its own listeners, and the last setter wins.
     */
    private onClickListener sClickListener;
    private onMemberClickListener memberClickListener;

    public void setOnItemClickListener(onClickListener itemClickListener) {
        sClickListener = itemClickListener;
    }

    public void setOnMemberItemClickListener(onMemberClickListener itemClickListener) {
        memberClickListener = itemClickListener;
    }

    public HomeMemberTabsAdapter(Context context) {
        super(context, false);

    }

    @Override
    public void onBindViewHolders(ItemMemberTabsBinding binding, HomeMemberTabs item, int position, View view) {

        // BASE_CONTEXT comes from the base adapter, and getImg() must be a valid drawable resource
        // id for getDrawable to resolve it.
        binding.img.setBackground(ContextCompat.getDrawable(BASE_CONTEXT, item.getImg()));
        binding.tvTitle.setText(item.getTitle());
        // The value must not be null, since equals is called on it. An empty string hides the view
        // with GONE, so it takes no space. The else branch sets visibility explicitly so a view
        // left VISIBLE by an earlier bind does not stay shown.
        if(!item.getValue().equals(""))
        {
            binding.tvValue.setText(item.getValue());
            binding.tvValue.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.tvValue.setVisibility(View.GONE);
        }

        // The listener fields are read when the click happens rather than at bind time, so a
        // listener set after binding still fires. When both are set, the item listener runs before
        // the member listener, and both receive the same title.
        view.setOnClickListener(v -> {
            if(sClickListener!=null)
            {
                sClickListener.onItemClick(item.getTitle());
            }

            if(memberClickListener!=null)
            {
                memberClickListener.onMemberItemClick(item.getTitle());
            }
        });

    }

    /**
     * The String parameter receives the clicked tab's title, not a separate type code.
     */
    public interface onClickListener {
        void onItemClick(String type);
    }
    public interface onMemberClickListener {
        void onMemberItemClick(String type);
    }
}
