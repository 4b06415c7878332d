/*
 * Wraps a content view in a new FrameLayout that takes over the content's place in its parent,
 * then keeps the loading, empty and retry views as siblings of the content in that frame. Each
 * public show method hands one child to show(), which makes that child VISIBLE and every other
 * child GONE. The state views are inflated on first use, added GONE, and passed once to the
 * OnLoadingAndRetryListener so it can wire their events. showCustomLoading differs: it shows the
 * content and then turns the loading view visible on top of it.
 */
package com.yn.shianzhuli.widget.load;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * Puts a view in a frame together with its loading, empty and retry views, made on first use, and
 * shows one of them at a time. The custom loading shows over the content instead of in its place.
 */
public class LoadingAndRetryManager {
    /**
     * Fallback layout ids shared by all managers; each must be set before its state is first
     * shown, because inflate uses it as it stands.
     */
    public static int BASE_RETRY_LAYOUT_ID;
    public static int BASE_EMPTY_LAYOUT_ID;
    public static int BASE_LOADING_LAYOUT_ID;

    private final FrameLayout mFrame;
    private final View mContentView;
    private final OnLoadingAndRetryListener mListener;
    private View mLoadingView;
    private View mEmptyView;
    private View mRetryView;

    private LoadingAndRetryManager(View contentView, OnLoadingAndRetryListener listener) {
        mContentView = contentView;
        mListener = listener;
        mFrame = new FrameLayout(contentView.getContext());
        // The frame goes in at the content's old index with its old params, so siblings keep their
        // order and the frame gets the content's space. Without a parent nothing is swapped, and
        // only the frame holds the content.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            parent.removeView(contentView);
            parent.addView(mFrame, index, params);
        }
        mFrame.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public static LoadingAndRetryManager generate(View contentView, OnLoadingAndRetryListener listener) {
        return new LoadingAndRetryManager(contentView, listener);
    }

    public void showLoading() {
        show(loadingView());
    }

    /**
     * Fades the content in; showNowContent shows it at once.
     */
    public void showContent() {
        show(mContentView);
        mContentView.startAnimation(AnimationUtils.loadAnimation(mFrame.getContext(), android.R.anim.fade_in));
    }

    public void showNowContent() {
        show(mContentView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            int id = mListener.generateEmptyLayoutId();
            // An id of 0 means the listener has no layout of its own, for example the default
            // generateEmptyLayoutId, so BASE_EMPTY_LAYOUT_ID is used; any other id takes
            // precedence.
            mEmptyView = inflate(id != 0 ? id : BASE_EMPTY_LAYOUT_ID);
            mListener.setEmptyEvent(mEmptyView);
        }
        show(mEmptyView);
    }

    public void showRetry() {
        if (mRetryView == null) {
            mRetryView = inflate(BASE_RETRY_LAYOUT_ID);
            mListener.setRetryEvent(mRetryView);
        }
        show(mRetryView);
    }

    public void showCustomLoading() {
        show(mContentView);
        // Order matters: show() hides every other child, including the loading view, so the
        // loading view is made visible afterwards. It was added to the frame after the content, so
        // it is drawn over it.
        loadingView().setVisibility(View.VISIBLE);
    }

    public void showCustomContent() {
        show(mContentView);
    }

    private View loadingView() {
        if (mLoadingView == null) {
            mLoadingView = inflate(BASE_LOADING_LAYOUT_ID);
            mListener.setLoadingEvent(mLoadingView);
        }
        return mLoadingView;
    }

    private View inflate(int layoutId) {
        // With mFrame as root and attachToRoot false, the view gets frame layout params from its
        // layout attributes, and addView then attaches it. It starts GONE, so adding it does not
        // change what is on screen.
        View view = LayoutInflater.from(mFrame.getContext()).inflate(layoutId, mFrame, false);
        view.setVisibility(View.GONE);
        mFrame.addView(view);
        return view;
    }

    /**
     * Walks all children, so any view later added to the frame is also hidden on every state
     * switch.
     */
    private void show(View shown) {
        for (int i = 0; i < mFrame.getChildCount(); i++) {
            View child = mFrame.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }
}
