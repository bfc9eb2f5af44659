/*
 * Reserves space above section-starting rows in getItemOffsets and paints the headers over the
 * list in onDrawOver; a SectionCallback supplies the section test and the header text. The
 * constructor builds one TextView, which is reused for every header. drawHeader sets its text,
 * measures and lays it out at the list's width and headerHeight, and draws it shifted down to a
 * given top.
 */
package com.ixvovo.ymtrevsapp.Activity.Notification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Section headers for a list: a header of headerHeight pixels is drawn above each row where a
 * section starts. When sticky, the header of the section at the top stays pinned to the top until
 * the next section's header pushes it up.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        /**
         * True when a new section starts at this position.
         */
        boolean isSection(int position);

        String getSectionHeaderName(int position);
    }

    private final int headerHeight;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    private final TextView headerView;

    public RecyclerItemDecoration(Context context, int headerHeight, boolean sticky, @NonNull SectionCallback sectionCallback) {
        this.headerHeight = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;

        // 16 dp converted to pixels by the display density, for example 32 px at density 2.0, used
        // as the header's left and right padding.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        headerView.setPadding(padding, 0, padding, 0);
        headerView.setBackgroundColor(Color.WHITE);
        headerView.setTextColor(Color.DKGRAY);
        headerView.setTypeface(Typeface.DEFAULT_BOLD);
        headerView.setSingleLine();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // A row whose adapter position is not yet known gets no header space.
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Only the first child with a known position gets the pinned header. Later section rows
        // get their header drawn just above their own top.
        boolean pinned = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean section = sectionCallback.isSection(position);
            if (sticky && !pinned) {
                // The top row's section header, pushed up by the next section's header.
                int top = Math.max(0, child.getTop() - headerHeight);
                View next = nextSectionChild(parent, i + 1);
                if (next != null) {
                    // With headerHeight 100 and the top row at 20, top is max(0, -80) = 0. If the
                    // next section row's top is 150, then 150 - 200 = -50 wins. The pinned
                    // header's bottom then sits at 50, exactly where the next header begins.
                    top = Math.min(top, next.getTop() - 2 * headerHeight);
                }
                drawHeader(c, parent, sectionCallback.getSectionHeaderName(position), top);
                pinned = true;
            } else if (section) {
                drawHeader(c, parent, sectionCallback.getSectionHeaderName(position), child.getTop() - headerHeight);
            }
        }
    }

    /**
     * Returns the first child from index from onward whose row starts a section, or null when no
     * such row is on screen.
     */
    private View nextSectionChild(RecyclerView parent, int from) {
        for (int i = from; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
                return child;
            }
        }
        return null;
    }

    private void drawHeader(Canvas c, RecyclerView parent, String title, int top) {
        headerView.setText(title);
        headerView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
        headerView.layout(0, 0, parent.getWidth(), headerHeight);
        // save and restore undo the translate, so each header is positioned from the list's own
        // origin.
        c.save();
        c.translate(0, top);
        headerView.draw(c);
        c.restore();
    }
}
