/*
 * Builds a four-tab screen whose tabs are fragments held in flContainer under the tags TAG0 to
 * TAG3, with selectItem recording the visible tab. onCreate shows the first tab through initView.
 * Each later tap goes to onViewClicked, which sets selectItem and calls clearStatus to hide every
 * tagged fragment, add or show the chosen one and repaint the tab icons and labels. A
 * HomePresenter created in onCreate checks for updates, pushes info, fetches messages on every
 * resume and installs its file result when INSTALL_PERMISS_CODE returns. Back must be pressed
 * twice within TIME to leave.
 */
package com.yn.shianzhuli.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.ui.green.GreenFragment;
import com.yn.shianzhuli.ui.home.HomeContract;
import com.yn.shianzhuli.ui.home.HomeFragment;
import com.yn.shianzhuli.ui.home.HomePresenter;
import com.yn.shianzhuli.ui.message.MessageFragment;
import com.yn.shianzhuli.ui.mine.MineFragment;
import com.yn.shianzhuli.utils.MyToast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class HomeActivity extends BaseActivity implements HomeContract.View {

    public static final String TAG = HomeActivity.class.getSimpleName();

    /**
     * These tags are how initView and clearStatus find existing tab fragments again, so each must
     * stay distinct.
     */
    public static final String TAG0 = "HomeFragment";       // HomeFragment
    public static final String TAG1 = "GreenFragment";      // GreenFragment
    public static final String TAG2 = "MessageFragment";    // MessageFragment
    public static final String TAG3 = "MineFragment";       // MineFragment
    /**
     * Request code that onActivityResult answers by asking the presenter to install its file
     * result.
     */
    public static final int INSTALL_PERMISS_CODE = 256;   // 覆盖安装
    public static final int MSG_GO_TO_CATEGORY = 1;

    /**
     * Both methods that switch tabs take a fresh transaction before using it, because a
     * FragmentTransaction can be committed only once.
     */
    public FragmentManager fm;
    public FragmentTransaction ft;

    /**
     * Selected tab index: 0 home, 1 green, 2 message, 3 mine. A value outside 0..3 would make
     * clearStatus hide every fragment and leave every tab unhighlighted.
     */
    public int selectItem;

    @BindView(R.id.flContainer)
    public FrameLayout flContainer;
    @BindView(R.id.iv_home)
    public ImageView mIvHome;
    @BindView(R.id.tv_home)
    public TextView mTvHome;
    @BindView(R.id.iv_message)
    public ImageView mIvMessage;
    @BindView(R.id.tv_message)
    public TextView mTvMessage;
    @BindView(R.id.iv_mine)
    public ImageView mIvMine;
    @BindView(R.id.tv_mine)
    public TextView mTvMine;
    @BindView(R.id.iv_green)
    public ImageView mIvGreen;
    @BindView(R.id.tv_green)
    public TextView mTvGreen;
    @BindView(R.id.iv_circle)
    public ImageView mIvCircle;
    public CardView cardView;

    public HomePresenter mPresenter;

    /**
     * Time in milliseconds of the back press that opened the exit window, and 0 when there has
     * been none. A press at 10000 sets it, and a second press at 11000 is 1000 ms later, within
     * TIME, so it exits. A second press at 12000 instead restarts the window.
     */
    public long firstTime = 0;
    public static final long TIME = 1500;

    public CardView getCardView() {
        return cardView;
    }

    public void setCardView(CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //修改状态栏颜色
        Window window = getWindow();
        // The transparent status bar colour set next only takes effect while the window draws the
        // system bar backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));

        //设置全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The activity is passed as both constructor arguments, and the presenter must exist
        // before onResume calls postGetMessage.
        mPresenter = new HomePresenter(this, this);
        mPresenter.checkUpdate(this);
        mPresenter.pushInfo();
        initView();

        // Logs the signing certificate fingerprint on each creation; if sHA1 fails it prints
        // "SHA1=null".
        Log.e(TAG, "SHA1=" + sHA1(HomeActivity.this));

    }

    /**
     * 获取签名id（SHA1）
     *
     * @param context 上下文
     * @return SHA1
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed, and a SHA1 digest is 20 bytes long.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF maps a negative byte into 0..255, so -1 gives "FF" rather than
                // "FFFFFFFF". A single hex digit gets a leading zero, so 0x0A becomes "0A".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the colon left after the last byte, so bytes 0A and FF give "0A:FF", and a
            // 20-byte digest gives 59 characters.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initView() {
        // At this point in onCreate nothing in this class has set selectItem, so it is still 0 and
        // the home tab is built.
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        switch (selectItem) {
            case 0:
                // After a recreation the fragment manager may already hold a restored fragment
                // under TAG0, which is reused rather than duplicated.
                Fragment homeFragment = fm.findFragmentByTag(TAG0);
                if (null == homeFragment) {
                    homeFragment = new HomeFragment();
                }

                // Allowing state loss lets this commit go through even if state was already saved,
                // at the cost of the transaction not being restored. A restored fragment may have
                // been hidden by a tab switch, so it is shown again.
                ft.replace(R.id.flContainer, homeFragment, TAG0).show(homeFragment).commitAllowingStateLoss();
                break;
            case 1:
                GreenFragment tcFragment = new GreenFragment();
                ft.replace(R.id.flContainer, tcFragment, TAG1).commitAllowingStateLoss();
                break;
            case 2:
                MessageFragment mFragment = new MessageFragment();
                ft.replace(R.id.flContainer, mFragment, TAG2).commitAllowingStateLoss();
                break;
            case 3:
                MineFragment sFragment = new MineFragment();
                ft.replace(R.id.flContainer, sFragment, TAG3).commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Each row only records the new index and lets clearStatus swap fragments and icons. The
     * following setSystemUiVisibility call replaces the whole flag set, which is what turns the
     * message tab's light status bar off again when another tab is chosen.
     */
    @OnClick({R.id.rl_home, R.id.rl_message, R.id.rl_mine, R.id.rl_green})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                selectItem = 0;
                clearStatus();
                //设置全屏
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                break;
            case R.id.rl_green:
                selectItem = 1;
                clearStatus();
                //设置全屏
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                break;
            case R.id.rl_message:
                // The message tab alone adds the light status bar flag, which darkens the status
                // bar icons for a light page behind them.
                selectItem = 2;
                clearStatus();
                //设置全屏，状态栏浅色模式
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case R.id.rl_mine:
                selectItem = 3;
                clearStatus();
                //设置全屏
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for INSTALL_PERMISS_CODE does anything; any other code or
        // result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case INSTALL_PERMISS_CODE:
                    Log.e(TAG, "path=" + mPresenter.getFileResult());
                    mPresenter.installApk(this, mPresenter.getFileResult());
                    break;
            }
        }
    }

    /**
     * Switches tabs in a single transaction. It hides every tab fragment found by tag, then shows
     * the selected one, or creates and adds it on its first visit. Each tab fragment is therefore
     * built once and stays alive while hidden.
     */
    private void clearStatus() {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        Fragment fragmentHome = fm.findFragmentByTag(TAG0);
        Fragment fragmentGreen = fm.findFragmentByTag(TAG1);
        Fragment fragmentMessage = fm.findFragmentByTag(TAG2);
        Fragment fragmentMine = fm.findFragmentByTag(TAG3);

        if (null != fragmentHome) {
            ft.hide(fragmentHome);
        }
        if (null != fragmentGreen) {
            ft.hide(fragmentGreen);
        }
        if (null != fragmentMessage) {
            ft.hide(fragmentMessage);
        }
        if (null != fragmentMine) {
            ft.hide(fragmentMine);
        }

        switch (selectItem) {
            case 0:

                // On a first visit the fragment is added rather than replaced, so the other tabs
                // stay in the manager for later show calls.
                if (null == fragmentHome) {
                    fragmentHome = new HomeFragment();
                    ft.add(R.id.flContainer, fragmentHome, TAG0);
                } else {
                    ft.show(fragmentHome);
                }
                break;
            case 1:
                if (null == fragmentGreen) {
                    fragmentGreen = new GreenFragment();
                    ft.add(R.id.flContainer, fragmentGreen, TAG1);
                } else {
                    ft.show(fragmentGreen);
                }
                break;
            case 2:
                if (null == fragmentMessage) {
                    fragmentMessage = new MessageFragment();
                    ft.add(R.id.flContainer, fragmentMessage, TAG2);
                } else {
                    ft.show(fragmentMessage);
                }
                break;
            case 3:

                if (null == fragmentMine) {
                    fragmentMine = new MineFragment();
                    ft.add(R.id.flContainer, fragmentMine, TAG3);
                } else {
                    ft.show(fragmentMine);
                }
                break;
        }
        // Unlike initView, a plain commit throws IllegalStateException if it runs after the
        // activity state has been saved.
        ft.commit();

        //未选中状态
        mIvHome.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_normal));
        mIvGreen.setImageDrawable(getResources().getDrawable(R.mipmap.icon_green_normal));
        mIvMessage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_message_normal));
        mIvMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mine_normal));
        mTvHome.setTextColor(getResources().getColor(R.color.black_33));
        mTvGreen.setTextColor(getResources().getColor(R.color.black_33));
        mTvMessage.setTextColor(getResources().getColor(R.color.black_33));
        mTvMine.setTextColor(getResources().getColor(R.color.black_33));
        // All four tabs were reset first, so only the tab matching selectItem ends up with its
        // select icon and color_code.
        switch (this.selectItem) {
            case 0:
                //选中状态
                mIvHome.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_select));
                mTvHome.setTextColor(getResources().getColor(R.color.color_code));

                break;
            case 1:
                //选中状态
                mIvGreen.setImageDrawable(getResources().getDrawable(R.mipmap.icon_green_select));
                mTvGreen.setTextColor(getResources().getColor(R.color.color_code));

                break;
            case 2:
                //选中状态
                mIvMessage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_message_select));
                mTvMessage.setTextColor(getResources().getColor(R.color.color_code));

                break;
            case 3:
                //选中状态
                mIvMine.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mine_select));
                mTvMine.setTextColor(getResources().getColor(R.color.color_code));

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so messages are fetched again each time.
        mPresenter.postGetMessage();
    }

    @Override
    public void showCirclr(boolean show) {
        if (show) {
            mIvCircle.setVisibility(View.VISIBLE);
        } else {
            mIvCircle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        if (firstTime == 0) {//说明第一次按返回键
            firstTime = secondTime;
            MyToast.makeText(this, "再按一次返回键退出应用", MyToast.LENGTH_SHORT).show();
        } else {
            // The test is strictly greater, so a press exactly TIME after the recorded one still
            // exits.
            if (secondTime - firstTime > TIME) {//两个时间相隔大于指定时间，提示第一次返回退出
                firstTime = secondTime;
                MyToast.makeText(this, "再按一次返回键退出应用", MyToast.LENGTH_SHORT).show();
            } else {//补刀
                super.onBackPressed();
            }
        }
    }

}
