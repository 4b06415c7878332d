package com.yn.shianzhuli;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yn.shianzhuli.data.WorkRepositoryImpl;
import com.yn.shianzhuli.data.bean.EmptyBean;
import com.yn.shianzhuli.data.bean.RegisterBean;
import com.yn.shianzhuli.data.remote.BaseObserver;
import com.yn.shianzhuli.utils.OkUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stub.AppServer;

/** Waits for work that the app runs on other threads, and signs a user in on the server stand-in. */
public class TestSupport {
    private static int users;

    public interface Call<T> {
        void run(BaseObserver<T> observer);
    }

    /** Idles the main looper until done is true, for 10 s at most; false if it never was. */
    public static boolean idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Runs a repository call for owner, as the presenters do, and returns its answer. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Context owner, Call<T> call) throws Exception {
        Object[] got = new Object[1];
        call.run(new BaseObserver<T>(owner) {
            @Override
            public void onSuccees(T t) {
                got[0] = t;
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
                got[0] = e;
            }
        });
        if (!idleUntil(() -> got[0] != null) || got[0] instanceof Throwable) {
            throw new AssertionError(got[0]);
        }
        return (T) got[0];
    }

    /** Registers a new phone and keeps its session as the app does after a login. */
    public static RegisterBean.DataBean.UserInfoBean signIn(Context owner) throws Exception {
        AppServer.start();
        WorkRepositoryImpl repo = WorkRepositoryImpl.getInstance();
        String phone = String.valueOf(13600000000L + ++users);
        TestSupport.<EmptyBean>await(owner, o -> repo.postGetCode(owner, phone, "register", o));
        RegisterBean.DataBean.UserInfoBean u = TestSupport.<RegisterBean>await(owner,
                o -> repo.postRegister(owner, phone, AppServer.sms(phone), "pw", o)).getData().getUser_info();
        OkUtils.setPrefKeyToken(u.getToken());
        OkUtils.setPreUserId(u.getId());
        OkUtils.setPreAccount(phone);
        return u;
    }

    /** The text of the latest toast, as MyToast shows it. */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView1)).getText().toString();
    }

    /** The shown TextView with this text under v, or null. */
    public static TextView shown(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = shown(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Gives the app's package a signing certificate, as an installed app has. */
    public static void signPackage() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[]{new Signature("30820100")};
    }
}
