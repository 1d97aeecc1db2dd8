/*
 * Lets the user drag the image view around inside its parent and treats a touch that never moves
 * more than 10 pixels on either axis as a click. On the press it records the finger's raw screen
 * position and the view's position. Each move places the view at its start position plus the
 * finger's offset. On release, performClick runs only if no drag was flagged.
 */
package com.prirerex.kyddriver.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A floating button that can be dragged inside its parent; a touch that does not move is a click.
 */
public class AbastractDragFloatActionButton extends AppCompatImageView {
    private float downX, downY, startX, startY;
    private boolean dragged;

    public AbastractDragFloatActionButton(Context context) {
        super(context);
    }

    public AbastractDragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once set, the flag stays set until the next press, so a finger that drifts out
                // past 10 pixels and comes back still counts as a drag.
                if (Math.abs(dx) > 10 || Math.abs(dy) > 10) dragged = true;
                View parent = (View) getParent();
                // The position is clamped to the range from 0 to the parent's width minus the
                // view's width. For example, a 50-wide button in a 300-wide parent that is dragged
                // to 280 stops at 250.
                setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) performClick();
                break;
        }
        return true;
    }
}
