package c.a.a.a;

import com.yn.shianzhuli.data.bean.DeviceDataBean;

public class a_2 {

    //读数的数值（调用方已跳过空值和"请输入"提示）
    public static float a(DeviceDataBean item) {
        return Float.parseFloat(item.getValue());
    }
}
