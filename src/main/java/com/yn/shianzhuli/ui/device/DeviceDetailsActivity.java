/*
 * Shows one device's readings for a chosen measurement name as a line chart over a day, week,
 * month or year, with the minimum, the maximum and a list of recent values. onCreate builds the
 * name dropdown from the intent's list and loads per-period buckets and recent records from the
 * presenter by the sn extra. It then sets mCurrentTitle to the first name and draws the day view.
 * Every redraw is driven by two shared fields: mCurrentTitle, set by the dropdown, and
 * mCurrentSelect, set by the period tabs. Each show method parses the JSON in each record,
 * averages the matching numeric readings per bucket and pushes the series, unit and extremes to
 * the views.
 */
package com.yn.shianzhuli.ui.device;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.bean.DeviceDataBean;
import com.yn.shianzhuli.data.bean.KeyValueBean;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.DeviceDataInfo.DeviceData;
import com.yn.shianzhuli.utils.CalendarUtils;
import com.yn.shianzhuli.utils.DateUtils;
import com.yn.shianzhuli.utils.GsonUtils;
import com.yn.shianzhuli.utils.RuleUtils;
import com.yn.shianzhuli.widget.LineView;
import com.yn.shianzhuli.widget.filter.FilterInfoBean;
import com.yn.shianzhuli.widget.filter.FilterResultBean;
import com.yn.shianzhuli.widget.filter.FilterSelectedEntity;
import com.yn.shianzhuli.widget.filter.FilterTabView;
import com.yn.shianzhuli.widget.filter.OnSelectFilterNameListener;
import com.yn.shianzhuli.widget.filter.OnSelectResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 设备详情历史数据展示的Activity
 */
public class DeviceDetailsActivity extends BaseActivity implements OnSelectResultListener, DeviceContract.View {

    /**
     * Log tag for every Log.e call in this class.
     */
    public static final String TAG = DeviceDetailsActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_day)
    public TextView mTvDay;

    @BindView(R.id.tv_week)
    public TextView mTvWeek;

    @BindView(R.id.tv_month)
    public TextView mTvMonth;

    @BindView(R.id.tv_year)
    public TextView mTvYear;
    /**
     * The tab's text view holds the currently chosen name; onViewClicked reads it back to build
     * the day title.
     */
    @BindView(R.id.ftb_filter)
    public FilterTabView mFtb;
    @BindView(R.id.lineView)
    public LineView mLineView;
    @BindView(R.id.ry_history)
    public RecyclerView mRyHistory;


    /**
     * Shows "今日" plus the name for the day view, or a date range for the week, month and year
     * views.
     */
    @BindView(R.id.tv_time_title)
    public TextView mTvTimeTitle;
    /**
     * The max and min views are filled by each show method as the float followed by the unit.
     */
    @BindView(R.id.tv_max_value)
    public TextView mTvMax;
    @BindView(R.id.tv_min_value)
    public TextView mTvMin;

    public String mWeekTitle, mMonthTitle, mYearTitle, mDayTitle;
    public int mDayMinHeart, mDayMaxHeart, mMaxWeekHeart, mMinWeekHeart, mMaxMonthHeart, mMinMonthHeart, mMaxYearHeart, mMinYearHeart;

    /**
     * Period indexes that onClickChanged switches on; the dropdown listener also checks
     * mCurrentSelect against them to pick which view to redraw.
     */
    public static final int TYPE_DAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_YEAR = 3;

    /**
     * Starts at TYPE_DAY to match the showDayData call at the end of onCreate.
     */
    public int mCurrentSelect = TYPE_DAY;


    /**
     * 初始化view
     */
    private void initView() {

        mTitle.setText(getIntent().getStringExtra("title") + "详细数据");
        String sn = getIntent().getStringExtra("sn");
        // Each of the four calls yields a list of buckets, and each bucket is a list of records;
        // the show methods draw one chart point per bucket, in list order.
        mDayData = mPresenter.getDayData(sn);
        mWeekData = mPresenter.getWeekData(sn);
        mMonthData = mPresenter.getMonthData(sn);
        mYearData = mPresenter.getYearData(sn);
        // These records feed initHistory, which turns them into the rows of the history list.
        mDeviceHistory = mPresenter.getDeviceDataList(sn, 100);
        // The chart first gets a fixed 24-point series and a fixed unit; onCreate later calls
        // showDayData, which replaces both with computed values.
        List<String> xList = Arrays.asList("0", "", "", "3", "", "", "6", "", "", "9", "", "", "12", "", "", "15", "", "", "18", "", "", "21", "", "23");
        List<Float> yList = Arrays.asList(0.0f, 17.0f, 0.0f, 0.0f, 0.0f, 18.0f, 18.8f, 0.0f, 0.0f, 0.0f, 17.0f, 0.0f, 0.0f, 0.0f, 18.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        mLineView.setData(xList, yList);
        mLineView.setUni("bbb");
        // The adapter receives mListHistory itself; initHistory clears and refills that same list
        // object and then notifies the adapter.
        mAdapter = new DeviceHistoryAdapter(this, mListHistory);
        mRyHistory.setAdapter(mAdapter);

        // With vertical scrolling turned off in the layout manager, the list does not scroll by
        // itself; setNestedScrollingEnabled(false) also keeps it out of nested scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动即可
            }
        };
        mRyHistory.setLayoutManager(linearLayoutManager);
        mRyHistory.setNestedScrollingEnabled(false);
    }


    /**
     * 初始化标题
     */
    private void initTitle() {
        // Needs mListTitle to be filled already, so initFilterView must run first; an empty name
        // list makes get(0) throw IndexOutOfBoundsException.
        mTvTimeTitle.setText("今日" +mListTitle.get(0));
        // The L suffix keeps the arithmetic in long. For example, 30 days is 2,592,000,000 ms,
        // which is above the int maximum of 2,147,483,647, and 365 days is 31,536,000,000 ms. All
        // three ranges end at the moment initTitle runs and are not recomputed later.
        mMonthTitle = DateUtils.getDateYYMMdd(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000) + " - " + DateUtils.getDateYYMMdd(System.currentTimeMillis());
        mWeekTitle = DateUtils.getDateYYMMdd(System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000) + " - " + DateUtils.getDateYYMMdd(System.currentTimeMillis());
        mYearTitle = DateUtils.getDateYYMMdd(System.currentTimeMillis() - 365L * 24 * 60 * 60 * 1000) + " - " + DateUtils.getDateYYMMdd(System.currentTimeMillis());
    }

    /**
     * 点击天数改变后的改变
     *
     * @param index 天 周 月 年
     */
    private void onClickChanged(int index) {
        // Redraws the chart for the given period and then recolours the tabs; an index outside the
        // four TYPE_ constants does nothing.
        switch (index) {
            case TYPE_DAY:
                showDayData();
                buttonClick(mXDayList, mYDayList, mDayMaxHeart, mDayMinHeart, mTvDay, mTvWeek, mTvMonth, mTvYear, mDayTitle);
                break;
            case TYPE_WEEK:
                showWeekData();
                buttonClick(mXWeekList, mYWeekList, mMaxWeekHeart, mMinWeekHeart, mTvWeek, mTvDay, mTvMonth, mTvYear, mWeekTitle);
                break;
            case TYPE_MONTH:
                showMonthData();
                buttonClick(mXMonthList, mYMonthList, mMaxMonthHeart, mMinMonthHeart, mTvMonth, mTvDay, mTvWeek, mTvYear, mMonthTitle);
                break;
            case TYPE_YEAR:
                showYearData();
                buttonClick(mXYearList, mYYearList, mMaxYearHeart, mMinYearHeart, mTvYear, mTvDay, mTvWeek, mTvMonth, mYearTitle);
                break;
            default:
                break;
        }

    }

    /**
     * The first tab argument is the one shown as selected and gets color_code; the other three are
     * reset to black_33, so callers must pass the selected tab first.
     */
    private void buttonClick(List<String> xList, List<Float> yList, int max, int min, TextView selectedTab, TextView otherTab1, TextView otherTab2, TextView otherTab3, String title) {
        selectedTab.setTextColor(getResources().getColor(R.color.color_code));
        otherTab1.setTextColor(getResources().getColor(R.color.black_33));
        otherTab2.setTextColor(getResources().getColor(R.color.black_33));
        otherTab3.setTextColor(getResources().getColor(R.color.black_33));
    }

    /**
     * data
     */
    public List<String> mXDayList = new ArrayList<>();
    public List<Float> mYDayList = new ArrayList<>();
    public List<String> mXWeekList = new ArrayList<>();
    public List<Float> mYWeekList = new ArrayList<>();
    public List<String> mXMonthList = new ArrayList<>();
    public List<Float> mYMonthList = new ArrayList<>();
    public List<String> mXYearList = new ArrayList<>();
    public List<Float> mYYearList = new ArrayList<>();
    /**
     * Measurement names taken from the intent in initFilterView; index 0 is the default selection.
     */
    public List<String> mListTitle = new ArrayList<>();
    public List<DeviceData> mDeviceHistory = new ArrayList<>();
    public List<KeyValueBean> mListHistory = new ArrayList<>();
    /**
     * Per-period buckets from the presenter, one chart point per inner list.
     */
    public List<List<DeviceData>> mDayData = new ArrayList<>();
    public List<List<DeviceData>> mWeekData = new ArrayList<>();
    public List<List<DeviceData>> mMonthData = new ArrayList<>();
    public List<List<DeviceData>> mYearData = new ArrayList<>();
    public DeviceHistoryAdapter mAdapter;
    /**
     * Created in onCreate before initView, which calls it right away.
     */
    public DevicePresenter mPresenter;
    /**
     * The name compared with each reading's getName(); null until onCreate sets it to the first
     * name, and changed by the dropdown.
     */
    public String mCurrentTitle;

    /**
     * 切换数据
     */
    private void showDayData() {
        // The day axis always has 24 labels, one for each hour, with text on every third hour; the
        // labels do not depend on how many buckets mDayData holds.
        List<String> xList = Arrays.asList("0", "", "", "3", "", "", "6", "", "", "9", "", "", "12", "", "", "15", "", "", "18", "", "", "21", "", "23");

        // If no reading matches, maxSet and minSet stay 0 and the views show "0.0" with an empty
        // unit.
        float maxSet = 0, minSet = 0;
        boolean hasReading = false;
        // The unit comes from the first matching reading whose unit string is not empty.
        String uni = "";
        List<Float> yList = new ArrayList<>();
        Log.e(TAG, "mDayData=" + mDayData);
        // Each bucket gives the mean of its matching readings, or 0 when the bucket is empty or
        // nothing matches. For example, readings 17 and 18.8 give value 2 and valueFloat 35.8, so
        // the point is 17.9.
        for (int i = 0; i < mDayData.size(); i++) {
            float value = 0;
            float valueFloat = 0;
            List<DeviceData> deviceData = mDayData.get(i);
            if (deviceData.size() > 0) {
                for (int j = 0; j < deviceData.size(); j++) {
                    // Readings are stored as a JSON list inside each record. Only entries named
                    // mCurrentTitle count, and entries whose value contains the input-prompt text
                    // are skipped.
                    ArrayList<DeviceDataBean> deviceDataBeans = GsonUtils.stringToList(deviceData.get(j).data, DeviceDataBean.class);
                    for (int k = 0; k < deviceDataBeans.size(); k++) {
                        // An entry that is not a number, such as one typed and then cleared or a word,
                        // is skipped as well.
                        if (!RuleUtils.isNumber(deviceDataBeans.get(k).getValue())) continue;
                        if (deviceDataBeans.get(k).getName().equals(mCurrentTitle) && !deviceDataBeans.get(k).getValue().contains("请输入")) {
                            value += 1;
                            valueFloat = valueFloat + Float.valueOf(deviceDataBeans.get(k).getValue());
                            if (uni.length() == 0) {
                                uni = deviceDataBeans.get(k).getUni();
                            }
                            // The first matching reading seeds both the maximum and the minimum, so
                            // readings of 0 and under count.
                            if (!hasReading || maxSet < Float.valueOf(deviceDataBeans.get(k).getValue())) {
                                maxSet = Float.valueOf(deviceDataBeans.get(k).getValue());
                            }
                            if (!hasReading) {
                                minSet = Float.valueOf(deviceDataBeans.get(k).getValue());
                            } else {
                                if (minSet > Float.valueOf(deviceDataBeans.get(k).getValue())) {
                                    minSet = Float.valueOf(deviceDataBeans.get(k).getValue());
                                }
                            }
                            hasReading = true;
                        }


                    }
                }
                // value holds a count of readings, kept as a float so the division on the next
                // branch is a float division.
                if (value == 0) {
                    yList.add(0.0f);
                } else {
                    yList.add(valueFloat / value);
                }

            } else {
                yList.add(0.0f);
            }
        }


        Log.e(TAG, mCurrentTitle + ",maxSet=" + maxSet + ",minSet=" + minSet + ",y=" + yList);
        mLineView.setData(xList, yList);
        mLineView.setUni(uni);
        // Float concatenation prints whole numbers with a trailing ".0", so 17 shows as "17.0"
        // followed by the unit.
        mTvMin.setText(minSet + uni);
        mTvMax.setText(maxSet + uni);

    }

    /**
     * Uses the same per-bucket averaging and min/max seeding as showDayData, applied to
     * mMonthData; only the x-axis labels are built differently.
     */
    private void showMonthData() {
        float maxSet = 0, minSet = 0;
        boolean hasReading = false;
        String uni = "";
        List<Float> yList = new ArrayList<>();
        for (int i = 0; i < mMonthData.size(); i++) {
            float value = 0;
            float valueFloat = 0;
            List<DeviceData> deviceData = mMonthData.get(i);
            if (deviceData.size() > 0) {
                for (int j = 0; j < deviceData.size(); j++) {
                    ArrayList<DeviceDataBean> deviceDataBeans = GsonUtils.stringToList(deviceData.get(j).data, DeviceDataBean.class);
                    for (int k = 0; k < deviceDataBeans.size(); k++) {
                        if (!RuleUtils.isNumber(deviceDataBeans.get(k).getValue())) continue;
                        if (deviceDataBeans.get(k).getName().equals(mCurrentTitle) && !deviceDataBeans.get(k).getValue().contains("请输入")) {
                            value += 1;
                            valueFloat = valueFloat + Float.valueOf(deviceDataBeans.get(k).getValue());
                            if (uni.length() == 0) {
                                uni = deviceDataBeans.get(k).getUni();
                            }
                            if (!hasReading || maxSet < Float.valueOf(deviceDataBeans.get(k).getValue())) {
                                maxSet = Float.valueOf(deviceDataBeans.get(k).getValue());
                            }
                            if (!hasReading) {
                                minSet = Float.valueOf(deviceDataBeans.get(k).getValue());
                            } else {
                                if (minSet > Float.valueOf(deviceDataBeans.get(k).getValue())) {
                                    minSet = Float.valueOf(deviceDataBeans.get(k).getValue());
                                }
                            }
                            hasReading = true;
                        }


                    }
                }
                if (value == 0) {
                    yList.add(0.0f);
                } else {
                    yList.add(valueFloat / value);
                }

            } else {
                yList.add(0.0f);
            }
        }

        List<String> xList = new ArrayList<>();
        for (int i = 0; i < mMonthData.size(); i++) {
            // Bucket i is labelled as (29 - i) days before now, so index 29 is today. For example,
            // i = 0 gives 29 × 86,400,000 = 2,505,600,000 ms ago; the 1000L factor keeps this in
            // long.
            long timeStamp = System.currentTimeMillis() - (29 - i) * 1000L * 24L * 60L * 60L;
            // The two end points get a year-month label and indexes 6, 12, 18 and 24 get a day
            // label; all others are blank. With fewer than 30 buckets, the end label at index 29
            // is never added.
            if (i == 0 || i == 29) {
                xList.add(DateUtils.getDateYYMM(timeStamp));
            } else if (i == 6 || i == 12 || i == 18 || i == 24) {
                xList.add(DateUtils.getDateDay(timeStamp));
            } else {
                xList.add("");
            }

        }
        Log.e(TAG, mCurrentTitle + ",month maxSet=" + maxSet + ", month minSet=" + minSet + ",month y=" + yList);
        mLineView.setData(xList, yList);
        mLineView.setUni(uni);
        mTvMin.setText(minSet + uni);
        mTvMax.setText(maxSet + uni);

    }

    /**
     * Uses the same averaging as showDayData, applied to mWeekData, with seven daily labels
     * counted back from today.
     */
    private void showWeekData() {


        float maxSet = 0, minSet = 0;
        boolean hasReading = false;
        String uni = "";
        List<Float> yList = new ArrayList<>();
        for (int i = 0; i < mWeekData.size(); i++) {
            float value = 0;
            float valueFloat = 0;
            List<DeviceData> deviceData = mWeekData.get(i);
            if (deviceData.size() > 0) {
                for (int j = 0; j < deviceData.size(); j++) {
                    ArrayList<DeviceDataBean> deviceDataBeans = GsonUtils.stringToList(deviceData.get(j).data, DeviceDataBean.class);
                    for (int k = 0; k < deviceDataBeans.size(); k++) {
                        if (!RuleUtils.isNumber(deviceDataBeans.get(k).getValue())) continue;
                        if (deviceDataBeans.get(k).getName().equals(mCurrentTitle) && !deviceDataBeans.get(k).getValue().contains("请输入")) {
                            value += 1;
                            valueFloat = valueFloat + Float.valueOf(deviceDataBeans.get(k).getValue());
                            if (uni.length() == 0) {
                                uni = deviceDataBeans.get(k).getUni();
                            }
                            if (!hasReading || maxSet < Float.valueOf(deviceDataBeans.get(k).getValue())) {
                                maxSet = Float.valueOf(deviceDataBeans.get(k).getValue());
                            }
                            if (!hasReading) {
                                minSet = Float.valueOf(deviceDataBeans.get(k).getValue());
                            } else {
                                if (minSet > Float.valueOf(deviceDataBeans.get(k).getValue())) {
                                    minSet = Float.valueOf(deviceDataBeans.get(k).getValue());
                                }
                            }
                            hasReading = true;
                        }


                    }
                }
                if (value == 0) {
                    yList.add(0.0f);
                } else {
                    yList.add(valueFloat / value);
                }

            } else {
                yList.add(0.0f);
            }
        }
        List<String> xList = new ArrayList<>();
        for (int i = 0; i < mWeekData.size(); i++) {
            // Index 6 is today and index 0 is six days earlier; the ends get a year-month label
            // and indexes 2 and 4 get a day label.
            long timeStamp = System.currentTimeMillis() - (6 - i) * 1000L * 24L * 60L * 60L;
            if (i == 0 || i == 6) {
                xList.add(DateUtils.getDateYYMM(timeStamp));
            } else if (i == 2 || i == 4) {
                xList.add(DateUtils.getDateDay(timeStamp));
            } else {
                xList.add("");
            }

        }
        Log.e(TAG, mCurrentTitle + ",week maxSet=" + maxSet + ", week minSet=" + minSet + ",week y=" + yList);
        mLineView.setData(xList, yList);
        mLineView.setUni(uni);
        mTvMin.setText(minSet + uni);
        mTvMax.setText(maxSet + uni);

    }


    /**
     * Uses the same averaging as showDayData, applied to mYearData; the x-axis always gets 12
     * month labels, whatever the number of buckets.
     */
    private void showYearData() {

        float maxSet = 0, minSet = 0;
        boolean hasReading = false;
        String uni = "";
        List<Float> yList = new ArrayList<>();
        Log.e(TAG, "mYearData = " + mYearData);

        for (int i = 0; i < mYearData.size(); i++) {
            float value = 0;
            float valueFloat = 0;
            List<DeviceData> deviceData = mYearData.get(i);
            if (deviceData.size() > 0) {
                for (int j = 0; j < deviceData.size(); j++) {
                    ArrayList<DeviceDataBean> deviceDataBeans = GsonUtils.stringToList(deviceData.get(j).data, DeviceDataBean.class);
                    for (int k = 0; k < deviceDataBeans.size(); k++) {
                        if (!RuleUtils.isNumber(deviceDataBeans.get(k).getValue())) continue;
                        if (deviceDataBeans.get(k).getName().equals(mCurrentTitle) && !deviceDataBeans.get(k).getValue().contains("请输入")) {
                            value += 1;
                            valueFloat = valueFloat + Float.valueOf(deviceDataBeans.get(k).getValue());
                            if (uni.length() == 0) {
                                uni = deviceDataBeans.get(k).getUni();
                            }
                            if (!hasReading || maxSet < Float.valueOf(deviceDataBeans.get(k).getValue())) {
                                maxSet = Float.valueOf(deviceDataBeans.get(k).getValue());
                            }
                            if (!hasReading) {
                                minSet = Float.valueOf(deviceDataBeans.get(k).getValue());
                            } else {
                                if (minSet > Float.valueOf(deviceDataBeans.get(k).getValue())) {
                                    minSet = Float.valueOf(deviceDataBeans.get(k).getValue());
                                }
                            }
                            hasReading = true;
                        }


                    }
                }
                if (value == 0) {
                    yList.add(0.0f);
                } else {
                    yList.add(valueFloat / value);
                }

            } else {
                yList.add(0.0f);
            }
        }


        // 最近12个月的横坐标标签
        List<String> xList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            // A fresh Calendar each pass means every label is computed from today, not from the
            // previous iteration's month.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Calendar.MONTH is zero-based. For example, in June (MONTH = 5), i = 1 sets index 6
            // of last year, which is July. i = 7 sets index 12 of last year, which lenient
            // Calendar rolls over to January of this year. i = 8 gives 13 > 12, so the code sets
            // index 1 of this year, February. i = 12 ends on June of this year.
            if (calendar.get(Calendar.MONTH) + i <= 12) {
                calendar.set(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.MONTH) + i, 1);
            } else {
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + i - 12, 1);
            }

            // The first and last months get a year-month label and months 4, 7 and 10 get a month
            // label; the rest are blank.
            if (i == 1 || i == 12) {
                xList.add(DateUtils.getDateyyMM(CalendarUtils.getMonthOfYearStart(calendar)));
            } else if (i == 4 || i == 7 || i == 10) {
                xList.add(DateUtils.getDateMonth(CalendarUtils.getMonthOfYearStart(calendar)));
            } else {
                xList.add("");
            }
        }
        Log.e(TAG, mCurrentTitle + ",year maxSet=" + maxSet + ", year minSet=" + minSet + ",year y=" + yList);


        mLineView.setData(xList, yList);
        mLineView.setUni(uni);
        mTvMin.setText(minSet + uni);
        mTvMax.setText(maxSet + uni);

    }


    /**
     * 初始化数据
     */
    private void initHistory() {
        // The list is cleared in place before refilling, so each name change replaces the rows
        // instead of appending to them.
        mListHistory.clear();
        Log.e(TAG, "历史" + mDeviceHistory);
        for (int i = 0; i < mDeviceHistory.size(); i++) {
            String data = mDeviceHistory.get(i).data;
            Log.e(TAG, "data=" + data);
            ArrayList<DeviceDataBean> deviceDataBeans = GsonUtils.stringToList(data, DeviceDataBean.class);
            for (int j = 0; j < deviceDataBeans.size(); j++) {
                // The break keeps at most one row per record, the first matching entry. Unlike the
                // chart methods, this check skips no non-numeric values, so only entries
                // containing the input prompt text are excluded.
                if (deviceDataBeans.get(j).getName().equals(mCurrentTitle) && !deviceDataBeans.get(j).getValue().contains("请输入")) {
                    KeyValueBean bean = new KeyValueBean();
                    // update_time is multiplied by 1000, so it is treated as seconds before being
                    // passed to the millisecond date formatter.
                    bean.setKey(DateUtils.getHeatAllDate(mDeviceHistory.get(i).update_time * 1000L));
                    // The value and the unit are joined with no separator, for example "18.8"
                    // followed by the unit string.
                    bean.setValue(deviceDataBeans.get(j).getValue() + deviceDataBeans.get(j).getUni());
                    mListHistory.add(bean);
                    break;
                }


            }


        }

        Log.e(TAG, "mListHistory=" + mListHistory);

        mAdapter.notifyDataSetChanged();
    }


    //下拉弹窗数据
    private void initFilterView() {
        // Removes earlier tabs so that repeated setup does not stack filter items.
        mFtb.removeViews();
        // The intent must carry a non-empty "mListTitle" list; both this loop and initTitle index
        // into it.
        mListTitle = getIntent().getStringArrayListExtra("mListTitle");
        List<FilterSelectedEntity> data = new ArrayList<>();
        for (int i = 0; i < mListTitle.size(); i++) {
            // Each entity gets its list index as id and the name as label; the last argument is 1
            // only for index 0, which marks the first name as selected.
            FilterSelectedEntity selectedEntity = new FilterSelectedEntity(
                    i,
                    mListTitle.get(i),
                    i == 0 ? 1 : 0//第一个被选中,显示对号
            );
            data.add(selectedEntity);
        }

        for (FilterSelectedEntity item : data) {
            Log.e(TAG, "data=" + item.getItemName());
        }
        // The tab is first labelled with the first name, using popup type 1 and the data built
        // above.
        FilterInfoBean b1 = new FilterInfoBean(mListTitle.get(0),
                1,
                data
        );
        mFtb.addFilterItem(b1.getTabName(), b1.getFilterData(), b1.getPopupType(), 0);


        mFtb.getTextView().setTextColor(getResources().getColor(R.color.color_tab_search));
        mFtb.getTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down, 0);

        mFtb.setOnSelectFilterNameListener(new OnSelectFilterNameListener() {
            @Override
            public void onSelectFilterName(String name, int popuIndex) {
                Log.e(TAG, "mFtb," + "name=" + name + ",popuIndex=" + popuIndex);

                // mCurrentTitle must be updated before initHistory and the show methods, since
                // both filter readings by it.
                mCurrentTitle = name;
                initHistory();
                mFtb.getTextView().setText(name);
                // Only the day title contains the name; the week, month and year titles are date
                // ranges and stay as they are.
                if (mCurrentSelect == TYPE_DAY) {
                    mTvTimeTitle.setText("今日" + name);
                    showDayData();
                } else if (mCurrentSelect == TYPE_WEEK) {
                    showWeekData();
                } else if (mCurrentSelect == TYPE_MONTH) {
                    showMonthData();
                } else if (mCurrentSelect == TYPE_YEAR) {
                    showYearData();
                }


            }

        });
        mFtb.setOnSelectResultListener(this);
    }

    /**
     * Required by OnSelectResultListener; name choices are handled through the name listener set
     * in initFilterView.
     */
    @Override
    public void onSelectResult(FilterResultBean result) {

    }

    @Override
    public void onSelectResultList(List<FilterResultBean> result) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the status bar is drawn transparent; from M on, it also uses dark
        // icons for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_device_details);
        // Binding must come before any method that touches the @BindView fields.
        ButterKnife.bind(this);
        mPresenter = new DevicePresenter(this, this);
        // Order matters here. initFilterView fills mListTitle, initView creates the adapter and
        // loads data, and initTitle reads mListTitle. Then mCurrentTitle is set before initHistory
        // and showDayData filter by it.
        initFilterView();

        initView();
        initTitle();
        mCurrentTitle = mListTitle.get(0);
        initHistory();

        showDayData();

    }


    /**
     * Each period tab sets mCurrentSelect and the time title, and the method then redraws through
     * onClickChanged; ll_back finishes the activity.
     */
    @OnClick({R.id.rl_day, R.id.rl_month, R.id.rl_week, R.id.rl_year, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_day:
                mCurrentSelect = TYPE_DAY;
                // The day title is rebuilt from the dropdown's current text, which holds the
                // chosen name.
                mTvTimeTitle.setText("今日" + mFtb.getTextView().getText().toString());
                break;
            case R.id.rl_week:
                mCurrentSelect = TYPE_WEEK;
                mTvTimeTitle.setText(mWeekTitle);
                break;
            case R.id.rl_month:
                mCurrentSelect = TYPE_MONTH;
                mTvTimeTitle.setText(mMonthTitle);
                break;
            case R.id.rl_year:
                mCurrentSelect = TYPE_YEAR;
                mTvTimeTitle.setText(mYearTitle);
                break;
            case R.id.ll_back:
                finish();
                break;
            default:
        }
        // Runs after every case of the switch, using the mCurrentSelect value just set, or the
        // previous value for ll_back.
        onClickChanged(mCurrentSelect);
    }
}
