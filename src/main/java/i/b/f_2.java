package i.b;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Inactivity timer: closes the scanner after five minutes without a scan.
 */
public class f_2 {

    public final ScheduledExecutorService a = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        }
    });
    public final Activity activity;
    public ScheduledFuture<?> future;

    public f_2(Activity activity) {
        this.activity = activity;
        b();
    }

    public void b() {
        a();
        future = a.schedule(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                });
            }
        }, 5L, TimeUnit.MINUTES);
    }

    public void a() {
        if (future != null) {
            future.cancel(true);
            future = null;
        }
    }
}
