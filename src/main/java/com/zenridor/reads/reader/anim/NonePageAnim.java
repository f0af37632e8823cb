/*
 * Page turn with no motion: both frame methods draw a whole page bitmap at the origin, the current
 * page if the turn is cancelled, otherwise the next one.
 */
package com.zenridor.reads.reader.anim;

import android.graphics.Canvas;
import android.view.View;

public class NonePageAnim extends HorizonPageAnim {
    public NonePageAnim(int w, int h, View view, PageAnimation.OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        if (isCancel) {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
        }
    }

    @Override
    public void drawMove(Canvas canvas) {
        if (isCancel) {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);

        }
    }

    /**
     * Does nothing, so no scrolling animation is started for a turn.
     */
    @Override
    public void startAnim() {

    }
}
