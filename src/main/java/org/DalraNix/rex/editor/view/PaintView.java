package org.DalraNix.rex.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer the user paints on: finger strokes in one colour, each kept with the width it was
 * drawn with. It takes touches only while enabled.
 */
public class PaintView extends View {
    /**
     * Parallel to paints: the same index is one stroke. Both are added together on ACTION_DOWN, so
     * their sizes always match.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    /**
     * Default 20 px until setStrokeWidth is called.
     */
    private float strokeWidth = 20;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width in pixels of the strokes drawn from now on.
     */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves the touch for the views beneath.
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new Paint per stroke, so a later width change never restyles earlier strokes.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            Path path = new Path();
            path.moveTo(event.getX(), event.getY());
            paints.add(paint);
            paths.add(path);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
        }
        invalidate();
        // Returning true on the down keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
