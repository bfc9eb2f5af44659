/*
 * A list row for a form that shows a title and a select button, and uses the button's selected
 * flag as the item's checked state. The id-and-name constructor first runs the view-lookup
 * constructor, then makes a tap anywhere on the row toggle the button. The toggle reports the new
 * state to the listener before applying it, so the listener sees the state the button is about to
 * take. Items built with only a context get no tap handling and have a null id.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.formitem.FormItemView;

public class SelectionItem extends FormItemView {
    private OnSelectListener onSelectListener;

    private ConstraintLayout wholeLayout;
    private TextView titleText;
    private ImageView selectButton;

    private String itemId;

    public SelectionItem(Context context, String id, String itemName) {
        // This call must come first: it inflates the layout through super and finds the three
        // views that the lines below use.
        this(context);

        itemId = id;
        titleText.setText(itemName);

        // The listener receives the id captured here, not the itemId field read at tap time.
        wholeLayout.setOnClickListener((v) -> toggleSelection(id, v));
    }

    public SelectionItem(Context context) {
        super(context);

        wholeLayout = getView().findViewById(R.id.whole_layout);
        titleText = getView().findViewById(R.id.title);
        selectButton = getView().findViewById(R.id.btn_select);
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    public String getId() {
        return itemId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_selection;
    }

    /**
     * The selection state is kept only in the button view; no separate field mirrors it.
     */
    public boolean isSelected() {
        return selectButton.isSelected();
    }

    /**
     * Sets the state directly, without notifying the listener.
     */
    public void setBtnSelect(boolean selected) {
        selectButton.setSelected(selected);
    }

    /**
     * With no listener set, a tap changes nothing. Example: the button is unselected, so the
     * listener gets (id, true) and only then does the button become selected.
     */
    private void toggleSelection(String id, View v) {
        if (onSelectListener != null) {
            boolean selectState = selectButton.isSelected() ? false : true;
            onSelectListener.onSelect(id, selectState);
            selectButton.setSelected(selectState);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setTitleLeftDrawable(@DrawableRes int leftDrawableId) {
        // Passing 0 for top, right and bottom leaves those slots empty, so only the left drawable
        // shows.
        titleText.setCompoundDrawablesWithIntrinsicBounds(leftDrawableId,0,0,0);

    }

    public interface OnSelectListener {
        void onSelect(String itemId, boolean selected);
    }
}
