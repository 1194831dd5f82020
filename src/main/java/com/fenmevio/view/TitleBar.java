/*
 * Draws a fixed-height title bar built entirely in code: a left text view used as the back button,
 * a centered single-line title, a right-aligned row of action views and a one-pixel divider at the
 * bottom. onMeasure always forces the height to 48dp plus the top padding. So setImmersive only
 * has to change that padding for the bar to grow by the status bar height. Actions are ImageAction
 * or TextAction objects; each becomes a view in the right-hand row and calls performAction on
 * click.
 */
package com.fenmevio.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏: 左边返回按钮, 中间标题, 右边操作区 (第三个子 View), 底部分割线.
 * 沉浸式时顶部留出状态栏的高度.
 */
public class TitleBar extends RelativeLayout {
    /**
     * Bar height in dp without the status-bar padding; also sizes the title's side margins.
     */
    private static final int HEIGHT_DP = 48;
    private final TextView mLeftText;
    private final TextView mTitleText;
    private final LinearLayout mActionLayout;
    private final View mDivider;
    /**
     * Kept so text actions added later get the same color as those already present.
     */
    private int mActionTextColor = Color.WHITE;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp converts at the screen density: 8dp is 16 px at density 2.
        int padding = dp(8);
        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(padding, 0, padding, 0);
        // Every child in the bar row is 48dp tall, so its content centers vertically in the bar.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftText, leftParams);

        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setSingleLine();
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP));
        titleParams.addRule(CENTER_HORIZONTAL);
        // 96dp on each side keeps the title clear of the back button and the actions; a longer
        // title ends with an ellipsis.
        titleParams.leftMargin = titleParams.rightMargin = dp(HEIGHT_DP * 2);
        addView(mTitleText, titleParams);

        mActionLayout = new LinearLayout(context);
        mActionLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(HEIGHT_DP));
        actionParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mActionLayout, actionParams);

        mDivider = new View(context);
        // The height is 1 raw pixel, not 1dp.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mDivider, dividerParams);
    }

    public void setImmersive(boolean immersive) {
        int top = 0;
        if (immersive) {
            // Looks up the platform's status_bar_height dimension. getIdentifier returns 0 when it
            // is not found, and then no top padding is added.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            top = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        }
        // Left, right and bottom padding are kept; passing false removes the status-bar space
        // again.
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored. At density 3 with a 72 px status bar, 48dp gives
        // 144 px, and 144 + 72 = 216 px.
        int height = dp(HEIGHT_DP) + getPaddingTop();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitle(int resId) {
        mTitleText.setText(resId);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setOnTitleLongClickListener(OnLongClickListener listener) {
        mTitleText.setOnLongClickListener(listener);
    }

    public void setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
    }

    public void setActionTextColor(int color) {
        mActionTextColor = color;
        for (int i = 0; i < mActionLayout.getChildCount(); i++) {
            View view = mActionLayout.getChildAt(i);
            // Only TextView children are recolored; image actions are left as they are.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

    /**
     * 在右边添加一个操作按钮, 返回它的 View
     */
    public View addAction(final Action action) {
        View view;
        // Any action that is not an ImageAction is handled as a TextAction.
        if (action instanceof ImageAction) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(((ImageAction) action).getDrawable());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view = imageView;
        } else {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(((TextAction) action).getText());
            textView.setTextColor(mActionTextColor);
            view = textView;
        }
        view.setPadding(dp(8), 0, dp(8), 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Actions are appended left to right in the order they are added, each as tall as the row.
        mActionLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public int getActionCount() {
        return mActionLayout.getChildCount();
    }

    public void removeActionAt(int index) {
        // Indexes follow the order in which actions were added; removing one shifts the later ones
        // down by one.
        mActionLayout.removeViewAt(index);
    }

    public void removeAllActions() {
        mActionLayout.removeAllViews();
    }

    private int dp(int value) {
        // The float result is truncated, not rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Receives the clicked view, the same view that addAction returned to the caller.
     */
    public interface Action {
        void performAction(View view);
    }

    /**
     * Subclasses pass the drawable resource to show and implement performAction.
     */
    public static abstract class ImageAction implements Action {
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        public int getDrawable() {
            return mDrawable;
        }
    }

    /**
     * Subclasses pass the text to show and implement performAction.
     */
    public static abstract class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }
    }
}
