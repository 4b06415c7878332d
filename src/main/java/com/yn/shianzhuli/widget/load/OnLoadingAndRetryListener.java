package com.yn.shianzhuli.widget.load;

import android.view.View;

/**
 * Told when LoadingAndRetryManager first makes each state's view, to set its events.
 */
public abstract class OnLoadingAndRetryListener {

    public abstract void setRetryEvent(View retryView);

    public void setLoadingEvent(View loadingView) {
    }

    public void setEmptyEvent(View emptyView) {
    }

    /**
     * 0 means the default empty layout.
     */
    public int generateEmptyLayoutId() {
        return 0;
    }
}
