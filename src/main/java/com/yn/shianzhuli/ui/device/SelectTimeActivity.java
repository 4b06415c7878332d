/*
 * Shows a calendar for picking a date range and mirrors the chosen start and end dates into two
 * text views. onCreate sets the layout, binds the views, then registers three CalendarView
 * listeners in initView. The start and end listeners format each date into startTime and endTime.
 * The selection listener stores the calendar's reported status in isSelectOk.
 */
package com.yn.shianzhuli.ui.device;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.widget.datapicker.CalendarView;
import com.yn.shianzhuli.widget.datapicker.DateUtils;

import java.util.Date;

/**
 * Date range picker. Start and end are kept as yyyy-MM-dd strings, for example a four-digit year
 * with a zero-padded month and day. isSelectOk follows the calendar's selection state.
 */
public class SelectTimeActivity extends BaseActivity {
    public static final String TAG = SelectTimeActivity.class.getSimpleName();
    @BindView(R.id.layout_line)
    public FrameLayout layoutLine;
    @BindView(R.id.tv_startime)
    public TextView tvStartime;
    @BindView(R.id.tv_endtime)
    public TextView tvEndtime;
    @BindView(R.id.calendarview)
    public CalendarView calendarview;

    public boolean isSelectOk = false;
    public String startTime, endTime;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectdate);
        ButterKnife.bind(this);
        // initView uses calendarview, so it must come after ButterKnife.bind has filled the
        // fields.
        initView();


    }


    private void initView() {
        calendarview.setETimeSelListener(new CalendarView.CalendarETimeSelListener() {
            @Override
            public void onETimeSelect(Date date) {
                if (date != null) {

                    Log.e(TAG, "end date=" + date.getTime());
                    endTime = DateUtils.formatData(date, "yyyy-MM-dd");
                    tvEndtime.setText(endTime);

                } else {
                    // A null end date clears endTime, but tvEndtime keeps showing the previous
                    // text.
                    endTime = null;

                }
            }
        });
        calendarview.setSTimeSelListener(new CalendarView.CalendarSTimeSelListener() {
            @Override
            public void onSTimeSelect(Date date) {
                Log.e(TAG, "start date=" + date.getTime());
                // The start date is formatted with the same pattern as the end date, so both
                // strings share one format.
                startTime = DateUtils.formatData(date, "yyyy-MM-dd");
                tvStartime.setText(startTime);
            }
        });
        calendarview.setCalendarSelListener(new CalendarView.CalendarSelListener() {
            @Override
            public void selectStatus(boolean isOk) {
                // Overwritten on every status report, so it holds only the latest state.
                isSelectOk = isOk;
            }
        });

    }


    @OnClick({})
    public void onClick(View view) {
    }


}
