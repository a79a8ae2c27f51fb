/*
 * Stand-in for io.blackbox_vision:materialcalendarview, which no registry here serves: a view for
 * layouts that hands the month grid on to the framework's CalendarView, with only the members
 * that CalendarActivity calls.
 */
package io.blackbox_vision.materialcalendarview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.Date;
import java.util.GregorianCalendar;

public class CalendarView extends FrameLayout {
    private final android.widget.CalendarView calendar;
    private boolean animateOnEnter = true;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = new android.widget.CalendarView(context);
        addView(calendar);
    }

    /**
     * Whether the calendar fades in when it is first shown.
     */
    public CalendarView shouldAnimateOnEnter(boolean animate) {
        animateOnEnter = animate;
        return this;
    }

    /**
     * A day of java.util.Calendar, e.g. Calendar.SUNDAY.
     */
    public CalendarView setFirstDayOfWeek(int firstDayOfWeek) {
        calendar.setFirstDayOfWeek(firstDayOfWeek);
        return this;
    }

    /**
     * The listener hears each day that the user taps.
     */
    public CalendarView setOnDateClickListener(final OnDateClickListener listener) {
        calendar.setOnDateChangeListener(new android.widget.CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                listener.onDateClick(new GregorianCalendar(year, month, dayOfMonth).getTime());
            }
        });
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animateOnEnter) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        }
    }

    public interface OnDateClickListener {
        void onDateClick(Date date);
    }
}
