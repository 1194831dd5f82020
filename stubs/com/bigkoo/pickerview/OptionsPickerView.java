// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A dialog with one NumberPicker listing the items (IPickerViewData rows by their
 * getPickerViewText(), others by String.valueOf) and cancel / submit ("取消" / "确定") buttons.
 * Submit calls the listener with the picked index as options1, 0 for options2 and options3 and a
 * null View. The labels are taken when setPicker is called.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final NumberPicker picker;
    private final Dialog dialog;

    private OptionsPickerView(final Builder b) {
        Context ctx = b.context;
        picker = new NumberPicker(ctx);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            if (b.textColorCenter != null) {
                picker.setTextColor(b.textColorCenter);
            }
            if (b.contentTextSize > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize,
                        ctx.getResources().getDisplayMetrics()));
            }
        }
        LinearLayout body = new LinearLayout(ctx);
        body.setOrientation(LinearLayout.VERTICAL);
        body.addView(line(ctx, b.dividerColor));
        body.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        body.addView(line(ctx, b.dividerColor));
        setPicker(null);
        dialog = TimePickerView.frame(ctx, b.titleText, "取消", "确定", body, new Runnable() {
            @Override
            public void run() {
                b.listener.onOptionsSelect(picker.getValue(), 0, 0, null);
            }
        });
    }

    private static View line(Context ctx, Integer color) {
        View v = new View(ctx);
        if (color != null) {
            v.setBackgroundColor(color);
        }
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, color != null ? 1 : 0));
        return v;
    }

    public void setPicker(List<T> items) {
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, n)];
        labels[0] = "";
        for (int i = 0; i < n; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(false);
        picker.setValue(0);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private Integer dividerColor;
        private Integer textColorCenter;
        private int contentTextSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            this.titleText = text;
            return this;
        }

        /** Colour of the lines above and below the list. */
        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        /** Text colour of the list (applied on API 29+). */
        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        /** Text size of the list in sp (applied on API 29+). */
        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
