package com.zenridor.reads.reader.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal page turn between two bitmaps: the current page and the page being turned to.
 * A drag to the left turns to the next page, a drag to the right to the previous one. The reader
 * view paints the target page into {@link #getNextBitmap()} when hasNext()/hasPrev() is asked.
 */
public abstract class HorizonPageAnim extends PageAnimation {
    /** Drag distance (px) before a gesture counts as a move. */
    private static final int SLOP = 8;

    protected Bitmap mCurBitmap;
    protected Bitmap mNextBitmap;
    /** True when the turn is (or would be) cancelled; true before any turn, so the current page shows. */
    protected boolean isCancel = true;
    /** True while the finger drags a page. */
    protected boolean isMove = false;
    /** Direction of this gesture: towards the next page (true) or the previous one. */
    protected boolean isNext = false;
    /** Direction already decided for this gesture (turn started or refused). */
    private boolean isDecided = false;

    public HorizonPageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        // Both bitmaps are full view size and are swapped, not copied, when a turn completes.
        mCurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mNextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    public abstract void drawStatic(Canvas canvas);

    public abstract void drawMove(Canvas canvas);

    /** The current page, for the reader view to paint into. */
    public Bitmap getBgBitmap() {
        return mCurBitmap;
    }

    /** The page being turned to. */
    public Bitmap getNextBitmap() {
        return mNextBitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = mTouchX = x;
                mStartY = mTouchY = y;
                isMove = false;
                isDecided = false;
                // Each gesture starts cancelled, so a tap or a refused drag leaves the current
                // page showing.
                isCancel = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDecided) {
                    // Example: a 5px drag stays under SLOP, so no direction is chosen and a tap
                    // never turns a page.
                    if (Math.abs(x - mStartX) < SLOP && Math.abs(y - mStartY) < SLOP) {
                        return true;
                    }
                    isDecided = true;
                    // The first move past SLOP fixes the direction for the whole gesture. A purely
                    // vertical drag counts as towards the previous page.
                    isNext = x < mStartX;
                    boolean has = isNext ? mListener.hasNext() : mListener.hasPrev();
                    if (!has) {
                        return true; // no page that way: this gesture does nothing
                    }
                    isMove = true;
                    isCancel = false;
                } else if (isMove) {
                    // Going back against the turn's direction cancels it, going on resumes it.
                    if (x != mTouchX) {
                        // Example: a turn to the next page at x=300 moving to 320 cancels; moving
                        // back to 310 resumes it. An unchanged x keeps the last state.
                        isCancel = isNext ? x > mTouchX : x < mTouchX;
                    }
                }
                if (isMove) {
                    mTouchX = x;
                    mTouchY = y;
                    mView.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isMove) {
                    // The listener hears pageCancel before startAnim runs and before the bitmaps
                    // are settled.
                    if (isCancel) {
                        mListener.pageCancel();
                    }
                    startAnim();
                    isMove = false;
                    // startAnim runs before finishTurn, which swaps the bitmaps and resets
                    // isCancel to true.
                    finishTurn();
                    mView.invalidate();
                }
                // Cleared on every up or cancel, including refused and too-short gestures.
                isDecided = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** Ends the turn: a completed turn makes the target page current. */
    protected void finishTurn() {
        // A completed turn swaps the bitmaps instead of copying them, so the old page's bitmap
        // becomes the next target.
        if (!isCancel) {
            Bitmap tmp = mCurBitmap;
            mCurBitmap = mNextBitmap;
            mNextBitmap = tmp;
        }
        isCancel = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isMove) {
            drawMove(canvas);
        } else {
            drawStatic(canvas);
        }
    }
}
