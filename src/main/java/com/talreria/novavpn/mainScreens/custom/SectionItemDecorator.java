/*
 * Reserves space above items that SectionCallback marks as section starts, and draws a text header
 * over the list there. One TextView is created on the first draw and reused for every header,
 * re-measured each time. A header is drawn for each laid-out child that starts a section or whose
 * title differs from the last drawn one, which covers the first visible child. Sticky mode clamps
 * a header's offset at the top edge.
 */
package com.talreria.novavpn.mainScreens.custom;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts a header of the given height above each item that starts a section. When sticky, the
 * header of the top item's section stays at the top until the next header pushes it up.
 */
public class SectionItemDecorator extends RecyclerView.ItemDecoration {

    private final int headerHeight;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    private TextView headerView;

    public SectionItemDecorator(int headerHeight, boolean sticky, SectionCallback sectionCallback) {
        this.headerHeight = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Children being removed have no adapter position; skipping them keeps -1 from reaching
        // the callback.
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (headerView == null) {
            headerView = new TextView(parent.getContext());
            // Left padding is the list's own plus a quarter of the header height, e.g. 12 extra
            // pixels for a 48-pixel header.
            headerView.setPadding(parent.getPaddingLeft() + headerHeight / 4, 0, 0, 0);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        }
        CharSequence previousHeader = "";
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            CharSequence title = sectionCallback.getSectionHeader(position);
            if (!previousHeader.equals(title) || sectionCallback.isSection(position)) {
                drawHeader(canvas, parent, child, title);
                previousHeader = title;
            }
        }
    }

    private void drawHeader(Canvas canvas, RecyclerView parent, View child, CharSequence title) {
        headerView.setText(title);
        headerView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
        headerView.layout(parent.getLeft(), 0, parent.getRight(), headerHeight);
        // save and restore keep this translation from carrying into later headers and other
        // drawing.
        canvas.save();
        // Example with height 48: a child at top 100 gets its header at 52. A child at top 30
        // gives -18, which stays -18 when not sticky and is raised to 0 when sticky.
        float top = child.getTop() - headerHeight;
        canvas.translate(0, sticky ? Math.max(0, top) : top);
        headerView.draw(canvas);
        canvas.restore();
    }

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }
}
