package com.yn.shianzhuli.data;


import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.yn.shianzhuli.R;
import com.yn.shianzhuli.TestSupport;
import com.yn.shianzhuli.data.bean.AddBean;
import com.yn.shianzhuli.data.bean.DeviceListBean;
import com.yn.shianzhuli.data.bean.DeviceRemoteBean;
import com.yn.shianzhuli.data.bean.EmptyBean;
import com.yn.shianzhuli.data.bean.FoodGroupBean;
import com.yn.shianzhuli.data.bean.GranaryListBean;
import com.yn.shianzhuli.data.bean.GreenChildBean;
import com.yn.shianzhuli.data.bean.HotFoodBean;
import com.yn.shianzhuli.data.bean.JoinBean;
import com.yn.shianzhuli.data.bean.LoginBean;
import com.yn.shianzhuli.data.bean.MessageBean;
import com.yn.shianzhuli.data.bean.PostDataBean;
import com.yn.shianzhuli.data.bean.QrDataBean;
import com.yn.shianzhuli.data.bean.RegisterBean;
import com.yn.shianzhuli.data.bean.UpdateBean;
import com.yn.shianzhuli.data.bean.UploadFileBean;
import com.yn.shianzhuli.data.remote.BaseObserver;
import com.yn.shianzhuli.utils.OkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import stub.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {

    private static int users;
    private final WorkRepositoryImpl repo = WorkRepositoryImpl.getInstance();
    private AppCompatActivity act;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        act = controller.setup().get();
    }

    private <T> T await(TestSupport.Call<T> call) throws Exception {
        return TestSupport.await(act, call);
    }

    private String smsCode(String phone, String event) throws Exception {
        EmptyBean sent = await(o -> repo.postGetCode(act, phone, event, o));
        assertEquals(1, sent.getCode());
        return AppServer.sms(phone);
    }

    /** Registers a new phone and logs in, keeping the token as LoginActivity does. */
    private String signIn() throws Exception {
        String phone = "1390000" + (1000 + ++users);
        String code = smsCode(phone, "register");
        RegisterBean reg = await(o -> repo.postRegister(act, phone, code, "pw1", o));
        assertEquals(1, reg.getCode());
        LoginBean login = await(o -> repo.postLogin(act, phone, "pw1", o));
        assertEquals(1, login.getCode());
        OkUtils.setPrefKeyToken(login.getData().getUser_info().getToken());
        return phone;
    }

    private String addDevice() throws Exception {
        AddBean granary = await(o -> repo.postAddGranary(act, "一号仓", "102.7", "25.0", "低温", "A区", o));
        String imei = "8600" + users;
        AddBean device = await(o -> repo.postAddDevice(act, granary.getData().getId(), "11", "冷柜" + users, imei, o));
        assertEquals(1, device.getCode());
        return imei;
    }

    @Test
    public void registerLoginResetAndLogout() throws Exception {
        String phone = "13800001234";
        String bad = "x" + smsCode(phone, "register");
        RegisterBean wrong = await(o -> repo.postRegister(act, phone, bad, "old", o));
        assertEquals(0, wrong.getCode());
        assertEquals("验证码错误", wrong.getMsg());
        assertEquals(0, wrong.getData().getUser_info().getId());
        String code = smsCode(phone, "register");
        RegisterBean reg = await(o -> repo.postRegister(act, phone, code, "old", o));
        assertEquals(1, reg.getCode());
        assertEquals(reg.getData().getUser_info().getId(), reg.getData().getUser_info().getUser_id());

        String reset = smsCode(phone, "resetpwd");
        LoginBean r = await(o -> repo.postResetPassword(act, phone, "new", reset, o));
        assertEquals(1, r.getCode());
        assertEquals(0, this.<LoginBean>await(o -> repo.postLogin(act, phone, "old", o)).getCode());
        LoginBean login = await(o -> repo.postLogin(act, phone, "new", o));
        assertEquals(1, login.getCode());
        assertNull(login.getData().getEnterprises_info());

        OkUtils.setPrefKeyToken(login.getData().getUser_info().getToken());
        LoginBean info = await(o -> repo.getCompanyInfo(act, o));
        assertEquals(phone, info.getData().getUser_info().getMobile());
        assertEquals(1, this.<EmptyBean>await(o -> repo.postLogOut(act, o)).getCode());
        assertEquals(0, this.<LoginBean>await(o -> repo.getCompanyInfo(act, o)).getCode());
    }

    @Test
    public void joinWithUploadedImageThenCompanyInfo() throws Exception {
        String phone = signIn();
        File png = new File(act.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 0, 1, 2});
        }
        UploadFileBean up = await(o -> repo.postUploadPic(act, png.getPath(), o));
        assertEquals(1, up.getCode());
        String url = "http://www.sample-host.example/" + up.getData();
        JoinBean join = await(o -> repo.postJoin(act, "绿源食品", "91530000", url, "0871-1234", "昆明", url, "云南", "昆明", "五华", "102.7", "25.0", o));
        assertEquals(1, join.getCode());
        LoginBean info = await(o -> repo.getCompanyInfo(act, o));
        assertEquals("绿源食品", info.getData().getEnterprises_info().getName());
        assertEquals(url, info.getData().getEnterprises_info().getTrademark());
        assertEquals(0, info.getData().getEnterprises_info().getState());
        AppServer.setEnterpriseState(phone, 1);
        assertEquals(1, this.<LoginBean>await(o -> repo.getCompanyInfo(act, o)).getData().getEnterprises_info().getState());
    }

    @Test
    public void granariesDevicesAndFoodGroups() throws Exception {
        signIn();
        FoodGroupBean groups = await(o -> repo.getFoodGroup(act, o));
        FoodGroupBean.DataBean.SubordinateBean pork = groups.getData().get(0).getSubordinate().get(0);
        assertEquals("猪肉", pork.getName());
        AddBean granary = await(o -> repo.postAddGranary(act, "二号仓", "102.7", "25.0", "气调", "B区", o));
        GranaryListBean granaries = await(o -> repo.getGranaryList(act, o));
        assertEquals(1, granaries.getData().size());
        assertEquals(Integer.valueOf(granary.getData().getId()).intValue(), granaries.getData().get(0).getGranary_id());
        assertEquals("102.7", granaries.getData().get(0).getLongX());

        AddBean device = await(o -> repo.postAddDevice(act, granary.getData().getId(), "" + pork.getId(), "冷柜", "860001", o));
        assertEquals(1, Integer.valueOf(device.getData().getState()).intValue());
        DeviceListBean list = await(o -> repo.getDeviceList(act, o));
        DeviceListBean.DataBean d = list.getData().get(0);
        assertEquals(Integer.valueOf(device.getData().getId()).intValue(), d.getEquipment_id());
        assertEquals("猪肉", d.getFood_group_name());
        assertEquals("二号仓", d.getGranary_name());
        assertTrue(Long.valueOf(d.getCreate_time()) > 0 && Long.valueOf(d.getMsg_time()) == 0);
    }

    @Test
    public void readingsUploadAndDownload() throws Exception {
        signIn();
        String imei = addDevice();
        String payload = "[{\"name\":\"温度\",\"value\":\"3.5\",\"uni\":\"℃\",\"status\":0}]";
        PostDataBean up = await(o -> repo.postDeviceData(act, imei, payload, "1", o));
        assertEquals(1, up.getCode());
        DeviceRemoteBean all = await(o -> repo.postGetDeviceData(act, imei, "", 1, 10, 0, o));
        assertEquals(1, all.getData().getCount());
        assertEquals(payload, all.getData().getList().get(0).getPayload());
        assertEquals(up.getData().getUpload_time(), all.getData().getList().get(0).getUpdate_time());
        DeviceRemoteBean newer = await(o -> repo.postGetDeviceData(act, imei, "", 1, 10, up.getData().getUpload_time(), o));
        assertEquals(0, newer.getData().getCount());
    }

    @Test
    public void warningsAndManagerMessagesByTypeAndPage() throws Exception {
        signIn();
        String imei = addDevice();
        EmptyBean warn = await(o -> repo.postUploadWarning(act, imei, "立即冷藏", "温度过高", "2", "2024-06-01 10:00:00", o));
        assertEquals("上报成功", warn.getMsg());
        for (int i = 1; i <= 3; i++) AppServer.addMessage(imei, 2, "通知" + i);
        MessageBean auto = await(o -> repo.postGetMessage(act, "", 0, 1, 1, o));
        assertEquals(1, auto.getMsg());
        assertEquals("温度过高立即冷藏", auto.getData().get(0).getContent());
        MessageBean second = await(o -> repo.postGetMessage(act, imei, 2, 2, 2, o));
        assertEquals(3, second.getMsg());
        assertEquals(1, second.getData().size());
        assertEquals("通知1", second.getData().get(0).getContent());
    }

    @Test
    public void traceIsAdded() throws Exception {
        signIn();
        QrDataBean qr = new Gson().fromJson("{\"code\":\"T1\",\"food\":\"猪肉\",\"isGreen\":1,\"l\":[{\"type\":1,"
                + "\"date\":\"2024-06-01\",\"company\":\"甲\",\"address\":\"乙\"}]}", QrDataBean.class);
        assertEquals(1, this.<EmptyBean>await(o -> repo.postAddTrace(act, qr, o)).getCode());
    }

    @Test
    public void updateCheck() throws Exception {
        UpdateBean.DataBean d = this.<UpdateBean>await(o -> repo.getCheckUpdate(act, o)).getData();
        assertEquals("6", d.getVersion_code());
        assertEquals(0, d.getFocus());
        assertTrue(d.getUrl().endsWith(".apk"));
    }

    @Test
    public void newsHotNewAndSearch() throws Exception {
        assertEquals(3, this.<HotFoodBean>await(o -> repo.getHotFood(act, o)).getData().size());
        assertEquals(5, this.<GreenChildBean>await(o -> repo.getNewList(act, o)).getData().size());
        GreenChildBean found = await(o -> repo.postSearchKeyWord(act, "猪肉", 1, 10, o));
        assertEquals("夏季猪肉储存要点", found.getData().get(0).getTitle());
        assertEquals(0, this.<GreenChildBean>await(o -> repo.postSearchKeyWord(act, "猪肉", 2, 10, o)).getData().size());
    }
}
