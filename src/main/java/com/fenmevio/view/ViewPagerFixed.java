/*
 * Passes every touch to ViewPager unchanged, except that an IllegalArgumentException thrown while
 * handling or intercepting a touch is caught and the event is reported as not handled.
 */
package com.fenmevio.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放 PhotoView 的 ViewPager: 图片缩放时多点触控会让 ViewPager 抛出越界异常, 在这里吞掉
 */
public class ViewPagerFixed extends ViewPager {
    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false tells the parent that this event was not consumed, so the event is
        // dropped and the exception goes no further.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // For interception, false leaves the gesture with the child view, such as a zoomed
        // picture, rather than starting a page swipe.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
