/*
 * Draws a one-pixel grey line along the bottom of each attached RecyclerView child. Each line is
 * inset by the parent's left and right padding.
 */
package com.belnodex.newpay99.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnodex.newpay99.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Created once and reused for every row and every frame.
     */
    private final Paint paint = new Paint();

    public SimpleDividerItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.grey));
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // onDrawOver paints after the children, so the line sits on top of item content. For
        // example, a child whose bottom is at y 120 gets a rectangle from 120 to 121.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
        }
    }
}
