/*
 * Drives a NonePageAnim with synthetic touches on a 100×50 view and reads pixels from what it
 * draws. The current page is red and the next is green, so a pixel's colour shows which page is on
 * screen. The listener's hasNext flag and cancel counter let each test check a turn, a turn back
 * and the last page.
 */
package com.zenridor.reads.reader.anim;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NonePageAnimTest {
    private static final int W = 100, H = 50;
    private boolean hasNext = true;
    private int cancels;
    private NonePageAnim anim;

    @Before
    public void setUp() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, W, H);
        anim = new NonePageAnim(W, H, view, new PageAnimation.OnPageChangeListener() {
            @Override public boolean hasPrev() { return true; }
            @Override public boolean hasNext() { return hasNext; }
            @Override public void pageCancel() { cancels++; }
        });
        anim.getBgBitmap().eraseColor(Color.RED);
        anim.getNextBitmap().eraseColor(Color.GREEN);
    }

    private void touch(int action, float x) {
        // Each event sits at the vertical middle, at time 0 with no meta state; only x and the
        // action change between calls.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, H / 2f, 0);
        anim.onTouchEvent(e);
        e.recycle();
    }

    /** Draws the animation and checks two pixels are the given colour. */
    private void assertShows(int color) {
        Bitmap screen = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        // Checking both the top-left and the bottom-right corner catches a page drawn over only
        // part of the screen.
        anim.draw(new Canvas(screen));
        assertEquals(color, screen.getPixel(1, 1));
        assertEquals(color, screen.getPixel(W - 1, H - 1));
    }

    @Test
    public void dragLeftShowsNextPageWhileMovingAndAfterRelease() {
        assertShows(Color.RED);
        touch(MotionEvent.ACTION_DOWN, 90);
        touch(MotionEvent.ACTION_MOVE, 60);
        touch(MotionEvent.ACTION_MOVE, 30);
        assertShows(Color.GREEN);
        touch(MotionEvent.ACTION_UP, 30);
        assertShows(Color.GREEN);
        assertEquals(0, cancels);
    }

    @Test
    public void dragTurningBackCancels() {
        // Moving left from 90 to 50 and then back right to 70 reverses the drag, so the current
        // page stays and releasing counts one pageCancel.
        touch(MotionEvent.ACTION_DOWN, 90);
        touch(MotionEvent.ACTION_MOVE, 50);
        touch(MotionEvent.ACTION_MOVE, 70);
        assertShows(Color.RED);
        touch(MotionEvent.ACTION_UP, 70);
        assertShows(Color.RED);
        assertEquals(1, cancels);
    }

    @Test
    public void lastPageDoesNotTurn() {
        // With hasNext false, a leftward drag keeps the red page and counts no cancel.
        hasNext = false;
        touch(MotionEvent.ACTION_DOWN, 90);
        touch(MotionEvent.ACTION_MOVE, 30);
        assertShows(Color.RED);
        touch(MotionEvent.ACTION_UP, 30);
        assertShows(Color.RED);
        assertEquals(0, cancels);
    }
}
