// Stand-in for SmartRefreshLayout 1.0.x (not served here), see README.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout, which no registry
 * here serves), with the members the app calls. It stacks the default header, its one content child and
 * the default footer. A pull up at the end of the content starts a load-more: the footer shows until
 * finishLoadmore. The app sets no refresh listener, so the header never shows. Nothing is animated.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;
    private View mFooter;
    private View mContent;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private boolean mLoadmoreWhenContentNotFull = true;
    private boolean mAutoLoadmore = true;
    private boolean mLoading;
    private boolean mLoadmoreFinished;
    private float mDragRate = 0.5f;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        mContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        if (sHeaderCreater != null) {
            View header = (View) sHeaderCreater.createRefreshHeader(getContext(), this);
            header.setVisibility(GONE);
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (sFooterCreater != null) {
            mFooter = (View) sFooterCreater.createRefreshFooter(getContext(), this);
            mFooter.setVisibility(GONE);
            addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mFooter.getLayoutParams() == null
                    ? LayoutParams.WRAP_CONTENT : mFooter.getLayoutParams().height));
        }
    }

    /** The app sets no refresh listener, so this stand-in has no pull-down refresh to turn off. */
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
        }
        return this;
    }

    /** With true, no further load-more starts: all the data is in. */
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    /** Nothing is animated here, so there is no rebound to time. */
    @Override
    public RefreshLayout setReboundDuration(int duration) {
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mLoadmoreWhenContentNotFull = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        mAutoLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        if (mFooter == null || dp > 0) {
            return this;
        }
        // a height of 0 lets the footer take the height of its own content
        mFooter.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        return this;
    }

    /** The footer here never covers the content, so it has nothing to follow. */
    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enable) {
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canLoadmore()) {
            // with auto load-more a touch-slop pull is enough; otherwise the pull must reach the footer's height
            float need = mAutoLoadmore ? ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            if ((mDownY - ev.getY()) * mDragRate * 2 > need) {
                mLoading = true;
                if (mFooter != null) {
                    mFooter.setVisibility(VISIBLE);
                }
                mLoadmoreListener.onLoadmore(this);
                return true;
            }
        }
        return false;
    }

    private boolean canLoadmore() {
        return mEnableLoadmore && mLoadmoreListener != null && !mLoading && !mLoadmoreFinished && mContent != null
                && !mContent.canScrollVertically(1)
                && (mLoadmoreWhenContentNotFull || mContent.canScrollVertically(-1));
    }
}
