package com.yn.shianzhuli.utils;

import com.yn.shianzhuli.data.bean.DeviceDataBean;

/**
 * Turns a device reading's text value into a float.
 */
public class ReadingUtils {

    //读数的数值（调用方已跳过空值和"请输入"提示）；不是数字的读数（如无单位行的文字）为0
    public static float parseValue(DeviceDataBean item) {
        try {
            return Float.parseFloat(item.getValue());
        } catch (NumberFormatException e) {
            // A null value is not caught here: Float.parseFloat throws NullPointerException for
            // it.
            return 0;
        }
    }
}
