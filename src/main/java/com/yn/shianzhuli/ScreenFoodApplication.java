/*
 * Sets up process-wide state when the application starts. onCreate stores the instance in two
 * static fields, builds the shared OkHttpClient, and sets the layouts that LoadingAndRetryManager
 * uses for retry, empty and loading. It also installs default header and footer factories for
 * every SmartRefreshLayout. After that the object acts as a shared holder: activities register
 * weak references so that exit can finish them together, and a commit flag plus two message slots
 * are kept for other screens to read and write.
 */
package com.yn.shianzhuli;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yn.shianzhuli.data.bean.MessageBean;
import com.yn.shianzhuli.data.remote.CookieReadInterceptor;
import com.yn.shianzhuli.data.remote.CookiesSaveInterceptor;
import com.yn.shianzhuli.service.LocationService;
import com.yn.shianzhuli.utils.InterceptorUtils;
import com.yn.shianzhuli.widget.AutoFooter;
import com.yn.shianzhuli.widget.load.LoadingAndRetryManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ScreenFoodApplication extends MultiDexApplication {
    public LocationService locationService;
    public Vibrator mVibrator;
    public static ScreenFoodApplication mApp;
    /**
     * The references are weak so that registering an activity does not stop it from being garbage
     * collected. An entry whose activity has been collected stays in the list until exit clears it
     * or removeActivity(null) matches it.
     */
    public List<WeakReference<Activity>> mList = new LinkedList<>();
    /**
     * Starts false and is read and written through isCommit and setCommit.
     */
    public boolean isCommit = false;
    //自动设置消息
    public MessageBean.DataBean mAutoMessage = null;
    //管控消息
    public MessageBean.DataBean mManagerMessage = null;



    /**
     * Returns the instance assigned in onCreate, so it is null if called before the application's
     * onCreate has run.
     */
    public static ScreenFoodApplication getInstance() {
        return mInstance;
    }

    public static ScreenFoodApplication mInstance;
    public static final String TAG = ScreenFoodApplication.class.getSimpleName();
    /**
     * The same number of seconds is applied to the connect, read and write timeouts below.
     */
    public static final int TIMEOUT = 60;
    /**
     * Static and built lazily by initOKHttp, so callers can get the client without holding the
     * application instance.
     */
    public static OkHttpClient mOkHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        // mApp and mInstance always point at the same object once onCreate has run.
        mInstance = this;
        initOKHttp();
        initLoadManager();
        initSmartLayout();

    }

    private void initLoadManager() {
        // These are static layout ids on the manager, so they must be set before any screen calls
        // LoadingAndRetryManager.generate.
        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.base_retry;
        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.empty_organ_layout;
        LoadingAndRetryManager.BASE_LOADING_LAYOUT_ID = R.layout.base_loading;
    }

    /**
     * The first call builds and caches the client, and every later call returns that same cached
     * instance.
     */
    public static OkHttpClient initOKHttp() {
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
            builder.writeTimeout(TIMEOUT, TimeUnit.SECONDS);
            // Application interceptors run in the order they were added for the request and in
            // reverse order for the response. The log interceptor is therefore outermost, wrapping
            // both cookie interceptors.
            builder.addInterceptor(InterceptorUtils.logInterceptor());
            builder.addInterceptor(new CookieReadInterceptor());
            builder.addInterceptor(new CookiesSaveInterceptor());
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    /**
     * 初始化SmartLayout
     */
    private void initSmartLayout() {
        // Header 和 底部统一初始化
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            // SmartRefreshLayout calls this for each layout that has no header of its own, so
            // these settings apply to the whole app.
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The content moves 0.8 px for every pixel the finger drags.
                layout.setDragRate(0.8f);

                // A duration of 0 makes the header snap back with no rebound animation.
                layout.setReboundDuration(0);
                ClassicsHeader classicsHeader = new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
                classicsHeader.setEnableLastTime(false);

                // The first color is the background and the second is the accent used for the
                // text.
                classicsHeader.setPrimaryColors(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.black_33));
                return classicsHeader;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Load-more may fire even when the list is shorter than the screen.
                layout.setEnableLoadmoreWhenContentNotFull(true);
                layout.setEnableAutoLoadmore(true);
                // With a height of 0 the footer takes no visible space, while auto load-more still
                // fires when the user scrolls to the bottom.
                layout.setFooterHeight(0);
                layout.setEnableFooterFollowWhenLoadFinished(true);
                AutoFooter footer = new AutoFooter(context);
                footer.setPrimaryColors(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.black_33));
                return footer;
            }
        });
    }

    /**
     * 添加Activity到容器中
     */
    public void addActivity(Activity activity) {
        // Duplicates are not checked, so adding the same activity twice stores two entries.
        mList.add(new WeakReference<>(activity));
    }

    /**
     * 遍历所有Activity并finish
     */
    public void exit() {
        try {
            // Activities that have already been collected are skipped. The list is cleared only
            // after every live one has had finish called on it, and any exception is printed and
            // swallowed.
            for (WeakReference<Activity> ref : mList) {
                Activity activity = ref.get();
                if (activity != null) {
                    Log.e(TAG, "activity = " + activity.getLocalClassName());
                    activity.finish();
                }
            }
            mList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches by identity on the referent and removes every matching entry, so duplicates are
     * removed too.
     */
    public void removeActivity(Activity activity) {
        // 容器中存放的是弱引用，需按引用的对象移除
        Iterator<WeakReference<Activity>> iterator = mList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == activity) {
                iterator.remove();
            }
        }
    }

    public boolean isCommit() {
        return isCommit;
    }

    public void setCommit(boolean commit) {
        isCommit = commit;
    }

    public MessageBean.DataBean getmAutoMessage() {
        return mAutoMessage;
    }

    public void setmAutoMessage(MessageBean.DataBean mAutoMessage) {
        this.mAutoMessage = mAutoMessage;
    }

    public MessageBean.DataBean getmManagerMessage() {
        return mManagerMessage;
    }

    public void setmManagerMessage(MessageBean.DataBean mManagerMessage) {
        this.mManagerMessage = mManagerMessage;
    }
}
