/*
 * Marks a fixed set of calendar days in MaterialCalendarView. shouldDecorate picks the days in the
 * set, and decorate colors their number and draws a small label under it.
 */
package com.fenmevio.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineBackgroundSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * 日历上给一组日期标上颜色, 并在日期下方写上这组日期的含义 (label)
 */
public class EventDecorator implements DayViewDecorator {
    private final int color;
    private final String label;
    private final HashSet<CalendarDay> dates;

    public EventDecorator(int color, String label, Collection<CalendarDay> dates) {
        this.color = color;
        this.label = label;
        // Copied into a HashSet, so each day lookup is constant time and later changes to the
        // caller's collection have no effect.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
        view.addSpan(new LineBackgroundSpan() {
            @Override
            public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                                       int bottom, CharSequence text, int start, int end, int lineNumber) {
                // The paint is shared with the day's own text, so its color and size are saved
                // here and restored after drawing.
                int oldColor = paint.getColor();
                float oldSize = paint.getTextSize();
                paint.setColor(color);
                paint.setTextSize(oldSize / 2);
                // The label is drawn at half size and centered: with left 0, right 100 and a 30 px
                // label, x is 35. Its baseline sits one half-size text height below the bottom of
                // the day text.
                canvas.drawText(label, (left + right - paint.measureText(label)) / 2, bottom + paint.getTextSize(), paint);
                paint.setColor(oldColor);
                paint.setTextSize(oldSize);
            }
        });
    }
}
