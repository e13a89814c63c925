/*
 * Extends GridView so that, after its cells are drawn, white lines are painted between them. The
 * number of cells per row comes from the grid width divided by the first child's width. Each
 * visible child then gets a right edge, a bottom edge or both, depending on where it sits. Extra
 * vertical lines fill the empty slots of an unfilled last row.
 */
package com.lzy.imagepicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.lzy.imagepicker.R;

/**
 * 自定义 LineGridView 类，绘制单元格之间的分割线
 */
public class LineGridView extends GridView {
    public LineGridView(Context context) {
        super(context);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first so the lines land on top of them.
        super.dispatchDraw(canvas);
        View child = this.getChildAt(0);
        if (child != null) {
            // Integer division: a 720-wide grid with 240-wide cells gives 3, and any leftover
            // width is dropped.
            int rows = (this.getWidth() / child.getWidth());
            int childCount = this.getChildCount();
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getContext().getResources().getColor(R.color.white));

            for (int i = 0; i < childCount; i++) {
                View cellView = getChildAt(i);
                int newLeft = cellView.getLeft();
                int newTop = cellView.getTop();
                int newRight = cellView.getRight();
                int newBottom = cellView.getBottom();
                //每行最后一列只画下边线
                if ((i + 1) % rows == 0) {
                    canvas.drawLine(newLeft, newBottom, newRight, newBottom, paint);
                } else if ((i + 1) > (childCount - (childCount % rows))) {//未排满的最后一行只画右边线
                    // With 3 per row and 7 children, 7 - 7 % 3 = 6, so only i = 6 reaches this
                    // branch.
                    canvas.drawLine(newRight, newTop, newRight, newBottom, paint);
                } else {//绘制其余的边线
                    canvas.drawLine(newRight, newTop, newRight, newBottom, paint);
                    canvas.drawLine(newLeft, newBottom, newRight, newBottom, paint);
                }
            }

            int count = childCount % rows;
            if (count != 0) {
                // One line per empty slot, stepping one cell width right from the last child; 1
                // leftover cell with 3 per row gives lines at right and at right + width.
                for (int j = 0; j < rows - count; j++) {
                    View lastView = getChildAt(childCount - 1);
                    int newTop = lastView.getTop();
                    int newBottom = lastView.getBottom();
                    int newRight = lastView.getRight();
                    int newWidth = lastView.getWidth();
                    //不知道该View的高度，我们就用最后一个View的边高度来画
                    canvas.drawLine(newRight + newWidth * j, newTop, newRight + newWidth * j, newBottom, paint);
                }
            }
        }
    }
}
