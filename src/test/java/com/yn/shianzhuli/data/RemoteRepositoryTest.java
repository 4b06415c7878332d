/*
 * Signs a user in on a bare AppCompatActivity, creates a granary and then a device under it
 * through WorkRepositoryImpl, and then checks the risk report, download, switch and device-list
 * calls against AppServer. Each call goes through TestSupport.await with the activity and a lambda
 * that takes the callback, and its answer is returned before the next assertion runs.
 */
package com.yn.shianzhuli.data;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.TestSupport;
import com.yn.shianzhuli.data.bean.AddBean;
import com.yn.shianzhuli.data.bean.DeviceListBean;
import com.yn.shianzhuli.data.bean.EmptyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The repository calls that no screen makes, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {
    private final WorkRepositoryImpl repo = WorkRepositoryImpl.getInstance();

    @Test
    public void riskReportDownloadAndSwitchOfTheUsersDevice() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity act = controller.setup().get();
        TestSupport.signIn(act);
        AddBean granary = TestSupport.await(act, o -> repo.postAddGranary(act, "一号仓", "102.7", "25.0", "低温", "A区", o));
        // The device is added under the id that the granary call returned, so the granary has to
        // exist first.
        TestSupport.<AddBean>await(act, o -> repo.postAddDevice(act, granary.getData().getId(), "11", "冷柜", "8690001", o));

        assertEquals("上报成功，共1条：2", TestSupport.<EmptyBean>await(act, o -> repo.postRisk(act, "2", o)).getMsg());
        assertEquals(1, TestSupport.<EmptyBean>await(act, o -> repo.postDownload(act, "8690001", o)).getCode());
        // Only IMEI 8690001 was registered above, so it gets code 1 and the unknown 8690002 gets
        // 0.
        assertEquals(0, TestSupport.<EmptyBean>await(act, o -> repo.postDownload(act, "8690002", o)).getCode());
        assertEquals(1, TestSupport.<EmptyBean>await(act, o -> repo.postSwitchDevice(act, "8690001", 2, o)).getCode());
        // Entry 0 of the list is this user's only device, so its state shows the switch to 2.
        assertEquals("2", TestSupport.<DeviceListBean>await(act, o -> repo.getDeviceList(act, o)).getData().get(0).getState());
    }
}
