// Stand-in for SimpleSideDrawer (com.navdrawer): only the members this app calls.
package com.navdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A panel that slides in over the activity's content from the right. It is laid over the content
 * (android.R.id.content) on a dimmed backdrop, hidden until toggled; a tap on the backdrop closes
 * it. No animation.
 */
public class SimpleSideDrawer extends FrameLayout {
    private final FrameLayout mRight;

    public SimpleSideDrawer(Activity activity) {
        super(activity);
        setBackgroundColor(0x66000000);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeRightSide();
            }
        });
        mRight = new FrameLayout(activity);
        mRight.setBackgroundColor(Color.WHITE);
        mRight.setClickable(true);
        int width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        addView(mRight, new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Inflates the layout into the right panel and returns the panel, in which its views are found. */
    public View setRightBehindContentView(int layout) {
        mRight.removeAllViews();
        return LayoutInflater.from(getContext()).inflate(layout, mRight, true);
    }

    public void toggleRightDrawer() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void closeRightSide() {
        setVisibility(GONE);
    }
}
