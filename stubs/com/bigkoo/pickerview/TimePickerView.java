// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with one NumberPicker per field the Type shows (year, month 1-12, day, hour, minute,
 * second), kept inside the range, plus cancel and submit buttons. Submit reads the pickers and
 * calls the listener with the date; the fields the Type hides are at their minimum (day 1,
 * 00:00:00.000). The View argument is null, as show() takes none.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH(2), YEAR_MONTH_DAY(3), YEAR_MONTH_DAY_HOUR_MIN(5), ALL(6);

        final int fields;

        Type(int fields) {
            this.fields = fields;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] pickers;
    private final int[] lo;
    private final int[] hi;
    private final Dialog dialog;

    private TimePickerView(final Builder b) {
        Context ctx = b.context;
        Calendar start = b.start != null ? b.start : at(1900, 0, 1, 0, 0, 0);
        Calendar end = b.end != null ? b.end : at(2100, 11, 31, 23, 59, 59);
        if (start.after(end)) {
            Calendar t = start;
            start = end;
            end = t;
        }
        lo = wheel(start);
        hi = wheel(end);
        // Each field is an Android NumberPicker in this stub, unlike Android-PickerView, which
        // draws its own wheel views.
        pickers = new NumberPicker[b.type.fields];
        LinearLayout row = new LinearLayout(ctx);
        row.setGravity(Gravity.CENTER);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                apply(read());
            }
        };
        for (int i = 0; i < pickers.length; i++) {
            NumberPicker p = new NumberPicker(ctx);
            p.setOnValueChangedListener(onChange);
            pickers[i] = p;
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView label = new TextView(ctx);
            label.setText(LABELS[i]);
            label.setTextColor(Color.BLACK);
            row.addView(label);
        }
        apply(wheel(b.date != null ? b.date : Calendar.getInstance()));
        dialog = frame(ctx, "", b.cancelText, b.submitText, row, new Runnable() {
            @Override
            public void run() {
                int[] v = apply(read());
                int n = v.length;
                Calendar c = at(v[0], v[1] - 1, n > 2 ? v[2] : 1, n > 3 ? v[3] : 0, n > 4 ? v[4] : 0, n > 5 ? v[5] : 0);
                b.listener.onTimeSelect(c.getTime(), null);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    private static Calendar at(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d, h, min, s);
        return c;
    }

    /** Calendar to wheel values: year, month 1-12, day, hour, minute, second. */
    private static int[] wheel(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    private int[] read() {
        int[] v = new int[pickers.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = pickers[i].getValue();
        }
        return v;
    }

    /**
     * Clamps the values field by field: a field is bounded by the range's start (end) only while
     * every field above it equals the start's (end's). Then shows the bounds and values.
     */
    private int[] apply(int[] v) {
        boolean atLo = true, atHi = true;
        for (int i = 0; i < pickers.length; i++) {
            int natMin = i == 1 || i == 2 ? 1 : 0;
            int natMax;
            if (i == 0) {
                natMax = hi[0];
            } else if (i == 1) {
                natMax = 12;
            } else if (i == 2) {
                natMax = at(v[0], v[1] - 1, 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                natMax = i == 3 ? 23 : 59;
            }
            int min = atLo ? Math.max(natMin, lo[i]) : natMin;
            int max = atHi ? Math.min(natMax, hi[i]) : natMax;
            v[i] = Math.max(min, Math.min(max, v[i]));
            NumberPicker p = pickers[i];
            p.setMinValue(Math.min(min, p.getMaxValue()));
            p.setMaxValue(max);
            p.setMinValue(min);
            p.setWrapSelectorWheel(false);
            p.setValue(v[i]);
            atLo = atLo && v[i] == lo[i];
            atHi = atHi && v[i] == hi[i];
        }
        return v;
    }

    /** The picker dialog: a bar with cancel, title and submit buttons above the body. */
    static Dialog frame(Context ctx, String title, String cancel, String submit, View body, final Runnable onSubmit) {
        // This stub always shows the picker in a Dialog, unlike Android-PickerView, which by
        // default attaches the picker to the activity's decor view and uses a dialog only when
        // asked to.
        final Dialog d = new Dialog(ctx);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(ctx);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancelBtn = new Button(ctx);
        cancelBtn.setText(cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        TextView titleTv = new TextView(ctx);
        titleTv.setText(title);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextColor(Color.BLACK);
        Button submitBtn = new Button(ctx);
        submitBtn.setText(submit);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                onSubmit.run();
            }
        });
        bar.addView(cancelBtn);
        bar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitBtn);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        d.setContentView(root);
        Window w = d.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.ALL;
        private String submitText = "确定";
        private String cancelText = "取消";
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setSubmitText(String text) {
            this.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        /** The date the pickers open at; now when unset. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The earliest and latest date offered; 1900-01-01 to 2100-12-31 when unset or null. */
        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
