/*
 * Draws cell borders on top of a GridView after its children are drawn. dispatchDraw estimates the
 * column count from the grid width and the first cell's width. For each attached cell it then
 * strokes the edges chosen by the cell's index: every cell draws its right and bottom edges, and
 * only the first column and the first cells draw left and top edges.
 */
package com.galmetra.android.defaults.els.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.galmetra.android.defaults.R;

public class LineGridView extends GridView {

    public LineGridView(Context context) {
        super(context);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View localView = getChildAt(0);
        // nothing to outline while the grid has no measured cells
        if (localView == null || localView.getWidth() == 0) {
            return;
        }
        // Integer division of the two widths; for example, a 1080px grid with 270px cells gives 4
        // columns.
        int columnCount = getWidth() / localView.getWidth();//　get how many columns are there
        // getChildAt and getChildCount cover only attached cells, so i counts from the first
        // visible cell, not from adapter position 0.
        int childCount = getChildCount();
        System.out.println("子view的总数childCount==" + childCount);
        Paint localPaint;
        localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is in raw pixels and is not scaled by screen density.
        localPaint.setStrokeWidth(4);
        localPaint.setColor(getContext().getResources().getColor(R.color.eim_contacts_indexer_bg));
        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);
            // Top edges are drawn on the first five attached cells only, whatever the column
            // count.
            if (i < 5) {
                canvas.drawLine(cellView.getLeft(), cellView.getTop(), cellView.getRight(), cellView.getTop(),
                    localPaint);
            }
            // Only the first column gets a left edge; every other cell relies on its left
            // neighbour's right edge.
            if ((i % columnCount) == 0) {
                canvas.drawLine(cellView.getLeft(), cellView.getTop(), cellView.getLeft(), cellView.getBottom(),
                    localPaint);
            }
            // Each branch draws this cell's right and bottom edges. The middle test picks out the
            // partial last row: with 10 cells and 4 columns, 10 - 10 % 4 = 8, so cells with i + 1
            // above 8 (i = 8 and 9) match.
            if ((i + 1) % columnCount == 0) {

                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(),
                    localPaint);
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(),
                    localPaint);
            } else if ((i + 1) > (childCount - (childCount % columnCount))) {
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(),
                    localPaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(),
                    localPaint);
            } else {
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(),
                    localPaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(),
                    localPaint);
            }
        }

    }
}
