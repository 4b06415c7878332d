/*
 * Shows one month as rows of day cells in a Sunday-first week, with arrows that move between
 * months. Tapping a day passes it to select, which updates the range, tells the three listeners,
 * and redraws the grid with the chosen days highlighted. All three listeners must be set before
 * the first tap, since select calls them without null checks.
 */
package com.yn.shianzhuli.widget.datapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yn.shianzhuli.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Month calendar for picking a date range: the first tap is the start, the next one on or after
 * it the end; a tap after a complete range starts a new one.
 */
public class CalendarView extends LinearLayout {

    public interface CalendarSTimeSelListener {
        void onSTimeSelect(Date date);
    }

    public interface CalendarETimeSelListener {
        void onETimeSelect(Date date);
    }

    public interface CalendarSelListener {
        void selectStatus(boolean isOk);
    }

    private CalendarSTimeSelListener mSListener;
    private CalendarETimeSelListener mEListener;
    private CalendarSelListener mSelListener;
    /**
     * Stays on day 1 of the month shown. It keeps the time of day it was created with, so every
     * cell date shares that time and before/after comparisons work by day.
     */
    private final Calendar mMonth = Calendar.getInstance();
    /**
     * mEnd is null while only a start is chosen, and both are null until the first tap.
     */
    private Date mStart, mEnd;
    private final TextView mTitle;
    private final LinearLayout mDays;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Day 1 makes DAY_OF_WEEK the weekday of the month's first day. It also lets move add
        // months without clamping, as a day 31 would be clamped into a shorter month.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout head = row(this);
        head.addView(cell("<", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(-1);
            }
        }));
        // The title cell has no click listener, and show sets its text.
        head.addView(mTitle = cell("", null));
        head.addView(cell(">", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                move(1);
            }
        }));
        LinearLayout week = row(this);
        // The header starts on Sunday, matching DAY_OF_WEEK - 1 in show, where Sunday is 1.
        for (char c : "日一二三四五六".toCharArray()) {
            week.addView(cell(String.valueOf(c), null));
        }
        // Holds only the week rows, which show removes and rebuilds on every call.
        mDays = new LinearLayout(context);
        mDays.setOrientation(VERTICAL);
        addView(mDays);
        show();
    }

    public void setSTimeSelListener(CalendarSTimeSelListener listener) {
        mSListener = listener;
    }

    public void setETimeSelListener(CalendarETimeSelListener listener) {
        mEListener = listener;
    }

    public void setCalendarSelListener(CalendarSelListener listener) {
        mSelListener = listener;
    }

    private LinearLayout row(LinearLayout parent) {
        LinearLayout row = new LinearLayout(getContext());
        parent.addView(row);
        return row;
    }

    private TextView cell(String text, View.OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 12, 0, 12);
        tv.setTextColor(getResources().getColor(R.color.black_33));
        tv.setOnClickListener(listener);
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    /**
     * Only the displayed month changes; the selected range is kept and stays highlighted when its
     * days come back into view.
     */
    private void move(int months) {
        mMonth.add(Calendar.MONTH, months);
        show();
    }

    private void select(Date date) {
        // A new range starts with no start yet, after a complete range, or on a tap before the
        // start. For example, with start on the 5th, a tap on the 3rd restarts at the 3rd, a tap
        // on the 8th ends the range, and a further tap on the 10th restarts. A tap on the start
        // day itself ends a one-day range.
        if (mStart == null || mEnd != null || date.before(mStart)) {
            mStart = date;
            mEnd = null;
            mSListener.onSTimeSelect(date);
            // null tells the end listener that any earlier end is cleared.
            mEListener.onETimeSelect(null);
        } else {
            mEnd = date;
            mEListener.onETimeSelect(date);
        }
        // Reports true only once the range has an end.
        mSelListener.selectStatus(mEnd != null);
        show();
    }

    private void show() {
        mTitle.setText(DateUtils.formatData(mMonth.getTime(), "yyyy年M月"));
        mDays.removeAllViews();
        // For a 31-day month starting on a Wednesday, blanks is 4 - 1 = 3, and the loop runs
        // (3+31+6)/7*7 = 35 cells, or five full weeks.
        int blanks = mMonth.get(Calendar.DAY_OF_WEEK) - 1, days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int i = 0; i < (blanks + days + 6) / 7 * 7; i++) {
            if (i % 7 == 0) {
                week = row(mDays);
            }
            // Cell i shows day i - blanks + 1, so with 3 blanks cell 3 is day 1, and cells outside
            // 1 to days stay blank.
            int d = i - blanks + 1;
            if (d < 1 || d > days) {
                week.addView(cell("", null));
                continue;
            }
            // Works on a clone so mMonth keeps pointing at day 1.
            Calendar c = (Calendar) mMonth.clone();
            c.set(Calendar.DAY_OF_MONTH, d);
            // Final so the click listener captures this cell's date.
            final Date date = c.getTime();
            TextView tv = cell(String.valueOf(d), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(date);
                }
            });
            // Highlights the days from start to end inclusive, or only the start day while the end
            // is unset.
            if (mStart != null && !date.before(mStart) && !date.after(mEnd == null ? mStart : mEnd)) {
                tv.setBackgroundColor(getResources().getColor(R.color.color_code));
                tv.setTextColor(getResources().getColor(R.color.white));
            }
            week.addView(tv);
        }
    }
}
