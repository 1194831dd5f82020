package com.fenmevio.activity.docs;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.fenmevio.StandInTest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of this area's tests: title-bar actions, pulling and tapping list rows.
 */
public abstract class DocsTest extends StandInTest {

    /** Taps the title bar's first action (the "+" or OK image). */
    protected static void clickAction(Activity activity) {
        actions(activity).get(0).performClick();
    }

    /** Pulls the list down with the finger and lets go, as a user refreshes it. */
    protected static void pull(Activity activity, int id) {
        View view = activity.findViewById(id);
        shadowOf(Looper.getMainLooper()).idle();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 1000; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    protected static void clickRow(ListView list, int i) {
        list.performItemClick(null, i + list.getHeaderViewsCount(), i);
    }
}
