/*
 * Drawer panel that lists options as selectable rows in a nested FormView and tracks the chosen
 * option ids in single or multiple selection mode. The constructor fills the labels, wires the
 * select-all and deselect-all buttons, hides that button row in single mode and starts the panel
 * hidden. setOptionInfoList then builds one SelectionItem per option, and in multiple mode it
 * selects them all. Each row's select listener leads into onItemSelectChanged, which updates
 * selectedIds and the buttons. show() takes a snapshot of selectedIds; the negative button
 * restores that snapshot and re-marks the rows, while the positive button keeps the current
 * selection and hands it to its listener.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.content.Context;
import androidx.annotation.IntDef;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.annimon.stream.IntStream;
import com.google.gson.Gson;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.FormItemView;
import com.ixvovo.wmaformview.model.drawer.OptionInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class DrawerOptionItem extends FormItemView {
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SINGLE_SELECT, MULTIPLE_SELECT})
    public @interface SelectionMode {
    }

    /**
     * The two values SelectionMode admits; the view state and the selection logic compare
     * selectionMode against these constants directly.
     */
    public static final int SINGLE_SELECT = 1;
    public static final int MULTIPLE_SELECT = 2;
    private int selectionMode;

    private Context context;
    /**
     * Copy of selectedIds taken by show(), so that the negative button can roll the selection back
     * to what it was when the panel opened; both buttons clear it.
     */
    private List<String> savedSelectedIds = new ArrayList<>();
    /**
     * Ids of the currently chosen options in the order they were added; getSelectedIds and the
     * positive listener receive this same list object, not a copy.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Null until setOptionInfoList runs, so updateSelectAllButtons and
     * DrawerSelectionItem.setCount need that call first.
     */
    private List<OptionInfo> optionInfoList;

    private TextView titleText;
    private TextView leftButton;
    private TextView rightButton;
    private ConstraintLayout multiSelectLayout;
    private TextView selectAllButton;
    private TextView deselectAllButton;
    private FormView formView;
    private FormViewAdapter adapter;

    /**
     * btnText1 and btnText2 label the left and right buttons, btnText3 labels deselect-all and
     * btnText4 labels select-all.
     */
    public DrawerOptionItem(Context context, String filterName, String btnText1, String btnText2, String btnText3, String btnText4, int selectionMode) {
        super(context);
        this.context = context;
        initViews();
        initData(filterName, btnText1, btnText2, btnText3, btnText4);
        setSelectAllButtonClick();
        setDeselectAllButtonClick();
        // Assigned before setDrawerOptionViewState, which reads it to decide whether the
        // multi-select button row is shown.
        this.selectionMode = selectionMode;
        setDrawerOptionViewState();
        // The panel stays hidden until show() is called, normally from a DrawerSelectionItem
        // click.
        hide();
    }

    private void initViews() {
        titleText = getView().findViewById(R.id.tv_title);
        leftButton = getView().findViewById(R.id.btn_left);
        rightButton = getView().findViewById(R.id.btn_right);
        multiSelectLayout = getView().findViewById(R.id.btn_multiselect_layout);
        deselectAllButton = getView().findViewById(R.id.btn_deselect_all);
        selectAllButton = getView().findViewById(R.id.btn_select_all);
        formView = getView().findViewById(R.id.form_view);
        // The adapter is attached to formView only in setOptionInfoList, after the rows are added.
        adapter = new FormViewAdapter();
    }

    private void initData(String filterName, String btnText1, String btnText2, String btnText3, String btnText4) {
        titleText.setText(filterName);
        leftButton.setText(btnText1);
        rightButton.setText(btnText2);
        deselectAllButton.setText(btnText3);
        selectAllButton.setText(btnText4);
    }

    private void setSelectAllButtonClick() {
        selectAllButton.setOnClickListener(v -> onSelectAllClick(v));
    }

    private void setDeselectAllButtonClick() {
        deselectAllButton.setOnClickListener(v -> onDeselectAllClick(v));
    }

    private void setDrawerOptionViewState() {
        if (selectionMode == SINGLE_SELECT) {
            multiSelectLayout.setVisibility(View.GONE);
        } else {
            multiSelectLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each row carries its option id as both id and tag; the update methods find rows by id
     * through adapter.getFirstPosition.
     */
    private void addOptionItems(List<OptionInfo> optionInfoList) {
        for (OptionInfo optionInfo : optionInfoList) {
            SelectionItem selectionItem = new SelectionItem(context, optionInfo.getId(), optionInfo.getTitle());
            selectionItem.setTag(optionInfo.getId());
            selectionItem.setOnSelectListener((id, isSelected) -> onItemSelectChanged(id, isSelected));
            adapter.add(selectionItem);
        }
    }

    private void onSelectAllClick(View view) {
        selectAllItems();
    }

    private void onDeselectAllClick(View view) {
        deselectAllItems();
    }

    /**
     * Called from every row's select listener; multiple mode keeps the id list and refreshes the
     * buttons, while any other mode uses the single-selection path.
     */
    private void onItemSelectChanged(String id, boolean isSelected) {
        if (selectionMode == MULTIPLE_SELECT) {
            updateMultiSelection(id, isSelected);
            updateSelectAllButtons();
        } else {
            updateSingleSelection(id);
        }
    }

    /**
     * On select, the id is appended only while the row's view does not yet report itself selected;
     * on deselect, List.remove(Object) drops the first matching id, so [a, b] with a deselected
     * becomes [b].
     */
    private void updateMultiSelection(String id, boolean isSelected) {
        if (isSelected) {
            int position = adapter.getFirstPosition(id);
            if (!((SelectionItem) (adapter.getItemView(position))).isSelected()) {
                selectedIds.add(id);
            }
        } else {
            selectedIds.remove(id);
        }
    }

    /**
     * Unchecks the row of the first stored id, checks the row of the new id, then replaces the
     * list with that id alone. Example: [a] with b chosen leaves row a unchecked, row b checked
     * and the list [b].
     */
    private void updateSingleSelection(String id) {
        if (id == null || selectedIds.size() <= 0 || !id.equals(selectedIds)) {
            if (selectedIds.size() > 0) {
                String selectedIndex = selectedIds.get(0);
                int position = adapter.getFirstPosition(selectedIndex);
                ((SelectionItem) (adapter.getItemView(position))).setBtnSelect(false);
            }
            if (id != null) {
                int position = adapter.getFirstPosition(id);
                ((SelectionItem) (adapter.getItemView(position))).setBtnSelect(true);
            }
            selectedIds.clear();
            selectedIds.add(id);
        }
    }

    /**
     * Per-row step of restoreSelection: clears the row, then checks it again if its id occurs in
     * selectedIDs, whose raw List is cast to List<String>.
     */
    private void updateItemSelection(List selectedIDs, int position) {
        ((SelectionItem) (adapter.getItemView(position))).setBtnSelect(false);
        for (String id : (List<String>) selectedIDs) {
            if (id.equals(((SelectionItem) (adapter.getItemView(position))).getId())) {
                ((SelectionItem) (adapter.getItemView(position))).setBtnSelect(true);
                break;
            }
        }
    }

    /**
     * All options selected shows only deselect-all; none selected shows only select-all; anything
     * between shows both. Example: 3 options with 2 selected shows both buttons.
     */
    private void updateSelectAllButtons() {
        if (optionInfoList.size() == selectedIds.size()) {
            showBtnSelectAll(false);
        } else {
            if (selectedIds.size() == 0) {
                showBtnSelectAll(true);
                showBtnDeselectAll(false);
                return;
            }
            showBtnSelectAll(true);
        }
        showBtnDeselectAll(true);
    }

    /**
     * Redraws every row from the given ids, then recomputes the buttons; the negative button uses
     * it after restoring the snapshot.
     */
    private void restoreSelection(List<String> selectedIDs) {
        IntStream.range(0, adapter.getCount()).forEach(position -> updateItemSelection(selectedIDs, position));
        updateSelectAllButtons();
    }

    /**
     * Appends without a duplicate check; selectAllItems clears the list first, so each id ends up
     * there once.
     */
    private void selectItem(int position) {
        ((SelectionItem) (adapter.getItemView(position))).setBtnSelect(true);
        selectedIds.add(((SelectionItem) (adapter.getItemView(position))).getId());
    }

    /**
     * Clearing first leaves exactly one id per row, in row order.
     */
    private void selectAllItems() {
        selectedIds.clear();
        IntStream.range(0, adapter.getCount()).forEach(position -> selectItem(position));
        updateSelectAllButtons();
    }

    private void deselectItem(int position) {
        ((SelectionItem) (adapter.getItemView(position))).setBtnSelect(false);
    }

    /**
     * The button state set here is the same one updateSelectAllButtons gives for an empty
     * selection.
     */
    private void deselectAllItems() {
        showBtnSelectAll(true);
        showBtnDeselectAll(false);
        selectedIds.clear();
        IntStream.range(0, adapter.getCount()).forEach(position -> deselectItem(position));
    }

    /**
     * Cancel path: hide, copy the snapshot back into selectedIds, redraw the rows, then notify. If
     * show() was never called the snapshot is empty, so the selection ends up empty.
     */
    private void onNegativeClick(OnNegativeButtonListener listener, View view) {
        hide();
        selectedIds.clear();
        selectedIds.addAll(savedSelectedIds);
        savedSelectedIds.clear();
        // Logs the restored ids as JSON under the tag "selectedIds".
        Log.d("selectedIds", new Gson().toJson(selectedIds));
        restoreSelection(selectedIds);
        listener.onClick();
    }

    /**
     * Confirm path: hide, drop the snapshot so the current selection stands, then pass the mode
     * and the live selectedIds list to the listener.
     */
    private void onPositiveClick(OnPositiveButtonListener listener, View view) {
        hide();
        savedSelectedIds.clear();
        listener.onClick(selectionMode, selectedIds);
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_drawer_option;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    public List<OptionInfo> getOptionInfoList() {
        return optionInfoList;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Call before setOptionInfoList, because that method reads the mode to decide whether every
     * option starts selected.
     */
    public DrawerOptionItem setSelectionMode(@SelectionMode int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /**
     * Appends one row per option and attaches the adapter; a second call adds further rows to the
     * same adapter. In multiple mode every option starts selected.
     */
    public DrawerOptionItem setOptionInfoList(List<OptionInfo> optionInfoList) {
        this.optionInfoList = optionInfoList;
        addOptionItems(optionInfoList);
        formView.setAdapter(adapter);
        if (selectionMode == MULTIPLE_SELECT) {
            selectAllItems();
        }
        return this;
    }

    /**
     * Replaces the left label given to the constructor and makes the left button cancel.
     */
    public DrawerOptionItem setNegativeButton(String btnText, final OnNegativeButtonListener listener) {
        leftButton.setText(btnText);
        leftButton.setOnClickListener(v -> onNegativeClick(listener, v));
        return this;
    }

    public DrawerOptionItem setPositiveButton(String btnText, final OnPositiveButtonListener listener) {
        rightButton.setText(btnText);
        rightButton.setOnClickListener(v -> onPositiveClick(listener, v));
        return this;
    }

    /**
     * Takes the snapshot at opening so a later negative click can return to it.
     */
    public void show() {
        getView().setVisibility(View.VISIBLE);
        savedSelectedIds.clear();
        savedSelectedIds.addAll(selectedIds);
    }

    public void hide() {
        getView().setVisibility(View.GONE);
    }

    /**
     * With select-all hidden, a horizontal bias of 1 moves deselect-all to the right end; with
     * select-all shown, a bias of 0 keeps it at the left.
     */
    public void showBtnSelectAll(boolean show) {
        selectAllButton.setVisibility(show ? View.VISIBLE : View.GONE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) deselectAllButton.getLayoutParams();
        params.horizontalBias = show ? 0 : 1;
        deselectAllButton.setLayoutParams(params);
    }

    public void showBtnDeselectAll(boolean show) {
        deselectAllButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public interface OnNegativeButtonListener {
        void onClick();
    }

    /**
     * Receives the mode together with the live selectedIds list.
     */
    public interface OnPositiveButtonListener {
        void onClick(int selectionMode, List<String> selectedIds);
    }
}
