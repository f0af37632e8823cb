package com.zenridor.reads.reader.anim;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base of a page turn: holds the reader view, the listener and the touch points of a gesture.
 */
public abstract class PageAnimation {
    /** The view that shows the pages; invalidated to redraw. */
    protected View mView;
    protected OnPageChangeListener mListener;

    /** Where the gesture started and where the finger is now. */
    protected float mStartX;
    protected float mStartY;
    protected float mTouchX;
    protected float mTouchY;

    /**
     * w and h are not stored here; subclasses size their bitmaps from them.
     */
    public PageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        mView = view;
        mListener = listener;
    }

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void draw(Canvas canvas);

    public abstract void startAnim();

    /** Asked by the animation about the pages around the current one. */
    public interface OnPageChangeListener {
        boolean hasPrev();

        boolean hasNext();

        /**
         * In HorizonPageAnim, this is called when a started turn ends cancelled at lift.
         */
        void pageCancel();
    }
}
