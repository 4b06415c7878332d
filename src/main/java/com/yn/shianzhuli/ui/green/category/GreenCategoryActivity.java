/*
 * Pairs a left list of category names (CategoryTypeFragment) with a right list of category
 * sections (CategoryListAdapter) and keeps the two in step by position. Tapping a left row scrolls
 * the right list to the section with the same index. Scrolling the right list moves the left
 * highlight to the first visible section through setLeft. isClickScrolling and isFingerIn decide
 * which side wins while a tap-started scroll is running. After creation, a delayed task scrolls to
 * the section given by the "type" intent extra.
 */
package com.yn.shianzhuli.ui.green.category;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.data.bean.JsonRootBean;
import com.yn.shianzhuli.utils.ServiceResources;

import java.util.List;

public class GreenCategoryActivity extends BaseActivity implements CategoryTypeFragment.ItemSelectedListener {
    public static final String TAG = GreenCategoryActivity.class.getSimpleName();
    @BindView(R.id.rv_service)
    public ListView mListView;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    public CategoryTypeFragment serviceTypeFragment;
    public CategoryListAdapter mListAdapter;
    /**
     * Set by a tap on the left list and cleared only when the right list's scrolling goes idle.
     */
    public boolean isClickScrolling = false;
    /**
     * True only in the touch-scroll state; it turns false once a fling or idle state begins.
     */
    public boolean isFingerIn = false;
    /**
     * Holds the right list's first visible position as reported by onScroll, or the start position
     * taken from the intent.
     */
    public int mFirst = 0;


    private void initGridView() {
        // The sample data has five sections under parent 100 (resources 48 to 52), each with two
        // children.
        String json = "{\n" +
                "  \"ret\": \"0\",\n" +
                "  \"retInfo\": \"服务器请求成功\",\n" +
                "  \"resources\": [\n" +
                "   {\n" +
                "      \"parentId\": 100,\n" +
                "      \"resourceId\": 48,\n" +
                "      \"name\": \"油料\"\n" +
                "    },\n" +
                "   {\n" +
                "      \"parentId\": 100,\n" +
                "      \"resourceId\": 49,\n" +
                "      \"name\": \"果蔬\"\n" +
                "    },\n" +
                "   {\n" +
                "      \"parentId\": 100,\n" +
                "      \"resourceId\": 50,\n" +
                "      \"name\": \"水产\"\n" +
                "    },\n" +
                "   {\n" +
                "      \"parentId\": 100,\n" +
                "      \"resourceId\": 51,\n" +
                "      \"name\": \"动物性\"\n" +
                "    },\n" +
                "   {\n" +
                "      \"parentId\": 100,\n" +
                "      \"resourceId\": 52,\n" +
                "      \"name\": \"粮食\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"parentId\": 48,\n" +
                "      \"resourceId\": 101,\n" +
                "      \"name\": \"玉米\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"parentId\": 48,\n" +
                "      \"resourceId\": 102,\n" +
                "      \"name\": \"花生\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"parentId\": 49,\n" +
                "      \"resourceId\": 103,\n" +
                "      \"name\": \"苹果\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"parentId\": 49,\n" +
                "      \"resourceId\": 104,\n" +
                "      \"name\": \"土豆\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"parentId\": 50,\n" +
                "      \"resourceId\": 105,\n" +
                "      \"name\": \"冰冻带鱼\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"parentId\": 50,\n" +
                "      \"resourceId\": 106,\n" +
                "      \"name\": \"虾仁\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"parentId\": 51,\n" +
                "      \"resourceId\": 107,\n" +
                "      \"name\": \"猪肉\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"parentId\": 51,\n" +
                "      \"resourceId\": 108,\n" +
                "      \"name\": \"鸡肉\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"parentId\": 52,\n" +
                "      \"resourceId\": 109,\n" +
                "      \"name\": \"稻谷\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"parentId\": 52,\n" +
                "      \"resourceId\": 110,\n" +
                "      \"name\": \"小麦\"\n" +
                "    }\n" +
                "  ]\n" +
                "}";
        Gson gson = new Gson();
        JsonRootBean bean = gson.fromJson(json, JsonRootBean.class);
        List<ServiceResources> data = bean.getServiceResources();
        // Parent 100 selects the five sections. Their order here must match the left list's order.
        mListAdapter = new CategoryListAdapter(data, 100, GreenCategoryActivity.this);
        mListView.setAdapter(mListAdapter);
        mListView.setDividerHeight(0);

    }




    private void initListListener() {
        mListView.setOnScrollListener(listener);
    }

    public AbsListView.OnScrollListener listener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            Log.e(TAG, "mFirst=" + mFirst);
            //当滑动停止
            if (scrollState == SCROLL_STATE_IDLE) {
                isClickScrolling = false;
            }
            // Updated on every state change, so a fling that follows a drag counts as not touched.
            isFingerIn = scrollState == SCROLL_STATE_TOUCH_SCROLL;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            Log.e(TAG, "firstVisibleItem=" + firstVisibleItem);
            mFirst = firstVisibleItem;
            setLeft();
        }
    };

    private void initView() {
        mTitle.setText("分类");
        // A recreated activity gets its fragment back from the manager and listens to that one.
        serviceTypeFragment = (CategoryTypeFragment) getSupportFragmentManager().findFragmentById(R.id.service_type);
        if (serviceTypeFragment == null) {
            serviceTypeFragment = CategoryTypeFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.service_type, serviceTypeFragment).commit();
        }
        serviceTypeFragment.setItemSelectedListener(this);
    }

    //设置左边item
    private void setLeft() {
        // Returns early until the fragment has created its view and adapter. The fragment
        // transaction in initView is committed asynchronously, so early scroll callbacks can
        // arrive first.
        if (serviceTypeFragment == null || serviceTypeFragment.listView == null || serviceTypeFragment.adapter == null)
            return;
        int position = mFirst;
        // Example: a tap on left row 3 sets isClickScrolling, and the fragment then highlights 3.
        // While the smooth scroll passes sections 1 and 2 with no finger down, the highlight stays
        // on 3. A drag during that scroll, or any scroll after it goes idle, lets the first
        // visible section take over again.
        if (serviceTypeFragment.getmPosition() != position && (!isClickScrolling || isFingerIn)) {
            serviceTypeFragment.setmPosition(position);
            serviceTypeFragment.adapter.setSelectIndex(position);
        }
    }

    @Override
    public void itemSelected(int position, String title) {
        //先将是否是点击状态设置为true
        isClickScrolling = true;
        if (position == 0) {
            mListView.smoothScrollToPositionFromTop(position, 0, 500);
        } else {
            mListView.smoothScrollToPositionFromTop(position, 0, 300);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The window must draw the system bar backgrounds for the transparent status bar color to
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Dark status bar icons are requested only on API 23 and later, where this flag
            // exists.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        setContentView(R.layout.activity_green_category_fragment);
        // Binding must come first, because initView and initGridView use mTitle and mListView.
        ButterKnife.bind(this);
        initView();
        initGridView();
        initListListener();
        // Runs 300 ms later. It reads the "type" extra (default 0), scrolls the right list there
        // and syncs the left highlight directly, without waiting for a scroll callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mFirst = getIntent().getIntExtra("type", 0);
                mListView.smoothScrollToPositionFromTop(mFirst, -1, 100);
                setLeft();
            }
        }, 300);
        // Logged before the delayed task runs, so it shows mFirst as set by any scroll so far, not
        // the extra.
        Log.e(TAG, "我应该跳转？=" + mFirst);
    }

    /**
     * Scrolls without raising isClickScrolling, so onScroll moves the left highlight as sections
     * pass.
     */
    public void setSelect(int position) {
        Log.e(TAG, "position=" + position);
        mFirst = position;
        mListView.smoothScrollToPositionFromTop(mFirst, -1, 100);
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
}
