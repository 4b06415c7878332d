/*
 * Finishes the activity on its UI thread five minutes after the last onActivity call. Each
 * onActivity cancels the pending task and schedules a new one on a single daemon thread, so only
 * the latest call counts. cancel stops the countdown without scheduling another, and the
 * constructor starts the first one.
 */
package zxing.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Inactivity timer: closes the scanner after five minutes without a scan.
 */
public class InactivityTimer {

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            // A daemon thread, so a pending countdown does not keep the VM alive.
            thread.setDaemon(true);
            return thread;
        }
    });
    public final Activity activity;
    public ScheduledFuture<?> future;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public void onActivity() {
        cancel();
        future = executor.schedule(new Runnable() {
            @Override
            public void run() {
                // finish must run on the UI thread, so the task hops there from the executor
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                });
            }
        }, 5L, TimeUnit.MINUTES);
    }

    public void cancel() {
        if (future != null) {
            // true interrupts the task if it is already running; clearing future makes a second
            // cancel do nothing.
            future.cancel(true);
            future = null;
        }
    }
}
