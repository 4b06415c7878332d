package com.yn.shianzhuli.utils;

import android.util.Log;

import com.yn.shianzhuli.data.bean.DeviceDataBean;

import java.util.List;

/**
 * Stateless helper holding static rule checks. Every threshold is hard-coded per food type and
 * reading name.
 */
public class RuleUtils {

    /**
     * Tag passed to android.util.Log for this class's output.
     */
    public static final String TAG;


    /**
     * Builds warning text for stored food by checking each device reading
     * against the rules for its food type.
     */
    public static StringBuilder checkRuleGetDialogMessage(List<DeviceDataBean> deviceDataBeanList, String type, String humidityRange) {
        // A new builder is created on each call, so results from separate calls never share state.
        // Every alarm below starts with "\n", so a non-empty result normally begins with a line
        // break. No triggered rule, or an empty list, gives an empty builder, never null.
        StringBuilder sb = new StringBuilder("");
        Log.e(TAG,"type="+deviceDataBeanList);
        // Rows are checked in list order, and alarms appear in that same order. Two rows with the
        // same name each add their own alarm, so duplicates in the list give duplicate lines. A
        // null list throws NullPointerException here; an empty list skips the loop.
        for (int i = 0; i < deviceDataBeanList.size(); i++) {
            String name = deviceDataBeanList.get(i).getName();
            // A row is skipped when its unit is null or empty, or when its value still holds the
            // input prompt text. A skipped row never reaches Float.parseFloat. Only the unit is
            // null-checked here; getValue() is called without a null check.
            if(deviceDataBeanList.get(i).getUni()==null || deviceDataBeanList.get(i).getUni().length()==0 ||(deviceDataBeanList.get(i).getValue().contains("\u8bf7\u8f93\u5165"))) {continue;}
            // The value must be a float literal for Float.parseFloat. Surrounding whitespace is
            // accepted, but any other text throws NumberFormatException. That exception leaves the
            // method, so no message is returned for the whole list. "NaN" parses, and every
            // comparison below is false for NaN, so that row raises nothing.
            float value = Float.parseFloat(deviceDataBeanList.get(i).getValue());
            // type is the same for every row but is switched on per row. A null type throws
            // NullPointerException on the first row that is not skipped. A type with no matching
            // case reaches default and adds nothing.
            switch (type) {
                case "\u7a3b\u8c37":
                    // Matching on name is exact and case-sensitive. A name with no case here adds
                    // nothing for that row, and a null name throws NullPointerException.
                    switch (name) {
                        case "\u6e29\u5ea6":
                            // All thresholds in this method are strict unless written with >= or
                            // <=. Here 25 itself passes and 25.1 alarms.
                            if (value > 25) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7cae\u4ed3\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc725\u2103\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29");
                            }
                            break;
                        case "\u7cae\u6e29":
                            if (value > 25) {
                                sb.append("\n\u62a5\u8b66\uff1a\u90e8\u5206\u7cae\u98df\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc725\u2103\uff0c\u8bf7\u7acb\u5373\u901a\u98ce\u964d\u6e29");
                            }
                            break;
                        case "\u6e7f\u5ea6":
                            if (value > 70) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7cae\u4ed3\u6e7f\u5ea6\u5df2\u8d8570%\uff0c\u8bf7\u7acb\u5373\u964d\u6e29\u9664\u6e7f");
                            }
                            break;
                        case "\u5bb3\u866b":
                            if (value > 5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5bb3\u866b\u5bc6\u5ea6\u8d85\u8fc75\u5934/kg\uff0c\u8bf7\u5c3d\u5feb\u5bf9\u7cae\u98df\u8fdb\u884c\u718f\u84b8\u6740\u866b");
                            }
                            break;
                        case "\u542b\u6c34\u91cf":
                            // 14.5 is exactly representable as float and double, so the comparison
                            // is exact: 14.5 passes and 14.6 alarms.
                            if (value > 14.5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u6c34\u5206\u5df2\u8d8513.5%\uff0814.5%\uff09\uff0c\u5df2\u4e0d\u7b26\u5408\u7a3b\u8c37\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u70d8\u5e72\u7a3b\u8c37\uff0c\u4fdd\u8bc1\u54c1\u8d28");
                            }
                            break;
                        case "\u8102\u80aa\u9178\u503c":
                            if (value > 30) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u8102\u80aa\u9178\u503c\u5df2\u8d8530 mg/100g\uff0825mg/100g\uff09\uff0c\u5df2\u4e0d\u7b26\u5408\u7a3b\u8c37\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u8d6d\u66f2\u9709\u6bd2\u7d20":
                            if (value > 5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u5185\u8d6d\u66f2\u9709\u5c5e\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3|\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u9ec4\u66f2\u9709\u6bd2\u7d20B1":
                            if (value >= 10) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u5185\u9ec4\u66f2\u9709\u7d20B1\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u9709\u83cc\u603b\u6570":
                            // Inclusive bound of 1e5: 100000 alarms, 99999 does not.
                            if (value >= 100000) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u4e2d\u9709\u83cc\u542b\u91cf\u8d85\u8fc7105 CFU/g\uff0c\u5df2\u53d1\u751f\u9709\u53d8\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u4e19\u9178\u9499":
                            // Readings are parsed as float and widened to double for this
                            // comparison. A reading of exactly "1.8" becomes 1.7999999523, which
                            // is below the double 1.8, so it does not raise this alarm; 1.81 does.
                            if (value >= 1.8) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u4e2d\u4e19\u9178\u9499\u6dfb\u52a0\u91cf\u8d85\u6807");
                            }
                            break;
                        case "\u7126\u4e9a\u786b\u9178\u94a0":
                            // The float is widened to double here as well. A reading of exactly
                            // "0.01" becomes 0.0099999998, which is below the double 0.01, so it
                            // raises no alarm. The smallest reading that alarms is slightly above
                            // 0.01.
                            if (value >= 0.01) {
                                sb.append("\n\u62a5\u8b66\uff1a\u8be5\u98df\u54c1\u975e\u6cd5\u6dfb\u52a0\u7126\u4e9a\u786b\u9178\u94a0");
                            }
                    }
                    // This break leaves the outer switch. The inner switch's own breaks only exit
                    // the inner switch. Without this one, a row would fall through and also be
                    // checked against the next food type's rules.
                    break;
                case "\u5c0f\u9ea6":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            Log.e(TAG,"温度="+value);
                            if (value > 25) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7cae\u4ed3\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc725\u2103\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29");
                            }
                            break;
                        case "\u7cae\u6e29":
                            if (value > 25) {
                                sb.append("\n\u62a5\u8b66\uff1a\u90e8\u5206\u7cae\u98df\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc725\u2103\uff0820\u2103/30\u2103\uff09\uff0c\u8bf7\u7acb\u5373\u901a\u98ce\u964d\u6e29");
                            }
                            break;
                        case "\u6e7f\u5ea6":
                            if (value > 70) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7cae\u4ed3\u6e7f\u5ea6\u5df2\u8d8570%\uff0c\u8bf7\u7acb\u5373\u964d\u6e29\u9664\u6e7f");
                            }
                            break;
                        case "\u5bb3\u866b":
                            if (value > 5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5bb3\u866b\u5bc6\u5ea6\u8d85\u8fc75\u5934/kg\uff0c\u8bf7\u5c3d\u5feb\u5bf9\u7cae\u98df\u8fdb\u884c\u718f\u84b8\u6740\u866b");
                            }
                            break;
                        case "\u542b\u6c34\u91cf":
                            if (value > 12.5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5c0f\u9ea6\u6c34\u5206\u5df2\u8d8512.5%\uff0c\u5df2\u4e0d\u7b26\u5408\u5c0f\u9ea6\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u70d8\u5e72\u5c0f\u9ea6\uff0c\u4fdd\u8bc1\u54c1\u8d28");
                            }
                            break;
                        case "\u9762\u7b4b\u5438\u6c34\u91cf":
                            // This is the only lower-bound rule for this type: readings under 180
                            // alarm, while 180 and above pass.
                            if (value < 180) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5c0f\u9ea6\u9762\u7b4b\u5438\u6c34\u91cf\u5df2\u4f4e\u4e8e180% \uff0c\u5df2\u4e0d\u7b26\u5408\u5c0f\u9ea6\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u5455\u5410\u9709\u7d20":
                            if (value >= 1000) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5c0f\u9ea6\u5185\u5455\u5410\u6bd2\u7d20\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u9ec4\u66f2\u9709\u6bd2\u7d20B1":
                            if (value >= 10) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5c0f\u9ea6\u5185\u9ec4\u66f2\u9709\u7d20B1\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u8d6d\u66f2\u9709\u6bd2\u7d20":
                            if (value > 5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5c0f\u9ea6\u5185\u8d6d\u66f2\u9709\u6bd2\u7d20\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u7389\u7c73\u8d64\u9709\u70ef\u916e":
                            if (value > 60) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5c0f\u9ea6\u5185\u7389\u7c73\u8d64\u9709\u70ef\u916e\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u9709\u83cc\u603b\u6570":
                            // 120000 is 1.2 × 10^5, and the bound is strict, so 120000 itself
                            // passes.
                            if (value > 120000) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5c0f\u9ea6\u4e2d\u9709\u83cc\u542b\u91cf\u8d85\u8fc71.2 X 105 CFU/g\uff0c\u5df2\u53d1\u751f\u9709\u53d8\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u4e19\u9178\u9499":
                            if (value >= 1.8) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u4e2d\u4e19\u9178\u9499\u6dfb\u52a0\u91cf\u8d85\u6807");
                            }
                            break;
                        case "\u7126\u4e9a\u786b\u9178\u94a0":
                            if (value >= 0.01) {
                                sb.append("\n\u62a5\u8b66\uff1a\u8be5\u98df\u54c1\u975e\u6cd5\u6dfb\u52a0\u7126\u4e9a\u786b\u9178\u94a0");
                            }
                    }
                    break;
                case "\u7389\u7c73":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            if (value > 25) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7cae\u4ed3\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc725\u2103\uff0820\u2103/30\u2103\uff09\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29");
                            }
                            break;
                        case "\u7cae\u6e29":
                            if (value > 25) {
                                sb.append("\n\u62a5\u8b66\uff1a\u90e8\u5206\u7cae\u98df\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc725\u2103\uff0820\u2103/30\u2103\uff09\uff0c\u8bf7\u7acb\u5373\u901a\u98ce\u964d\u6e29");
                            }
                            break;
                        case "\u6e7f\u5ea6":
                            if (value > 70) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7cae\u4ed3\u6e7f\u5ea6\u5df2\u8d8570%\uff0c\u8bf7\u7acb\u5373\u964d\u6e29\u9664\u6e7f");
                            }
                            break;
                        case "\u5bb3\u866b":
                            if (value > 5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5bb3\u866b\u5bc6\u5ea6\u8d85\u8fc75\u5934/kg\uff0c\u8bf7\u5c3d\u5feb\u5bf9\u7cae\u98df\u8fdb\u884c\u718f\u84b8\u6740\u866b");
                            }
                            break;
                        case "\u542b\u6c34\u91cf":
                            if (value > 14) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7389\u7c73\u6c34\u5206\u5df2\u8d8514.0%\uff0c\u5df2\u4e0d\u7b26\u5408\u7389\u7c73\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u70d8\u5e72\u7389\u7c73\uff0c\u4fdd\u8bc1\u54c1\u8d28");
                            }
                            break;
                        case "\u8102\u80aa\u9178\u503c":
                            if (value > 65) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7389\u7c73\u8102\u80aa\u9178\u503c\u5df2\u9ad8\u4e8e65 mg/100g \uff0c\u5df2\u4e0d\u7b26\u5408\u7389\u7c73\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u9ec4\u66f2\u9709\u6bd2\u7d20B1":
                            // Inclusive bound: 20 alarms, 19.9 does not.
                            if (value >= 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7389\u7c73\u5185\u9ec4\u66f2\u9709\u7d20B1\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u5455\u5410\u9709\u7d20":
                            if (value >= 1000) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7389\u7c73\u5185\u5455\u5410\u6bd2\u7d20\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u7389\u7c73\u8d64\u9709\u70ef\u916e":
                            if (value > 60) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7389\u7c73\u5185\u7389\u7c73\u8d64\u9709\u70ef\u916e\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u9709\u83cc\u603b\u6570":
                            if (value > 10000) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7389\u7c73\u4e2d\u9709\u83cc\u542b\u91cf\u8d85\u8fc71.2 X 105 CFU/g\uff0c\u5df2\u53d1\u751f\u9709\u53d8\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u8d6d\u66f2\u9709\u6bd2\u7d20":
                            if (value > 5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7389\u7c73\u5185\u8d6d\u66f2\u9709\u6bd2\u7d20\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u4e19\u9178\u9499":
                            if (value >= 1.8) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u4e2d\u4e19\u9178\u9499\u6dfb\u52a0\u91cf\u8d85\u6807");
                            }
                            break;
                        case "\u7126\u4e9a\u786b\u9178\u94a0":
                            if (value >= 0.01) {
                                sb.append("\n\u62a5\u8b66\uff1a\u8be5\u98df\u54c1\u975e\u6cd5\u6dfb\u52a0\u7126\u4e9a\u786b\u9178\u94a0");
                            }
                    }
                    break;
                case "\u82b1\u751f":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            // This type uses a lower temperature limit of 20 instead of 25 for
                            // both readings.
                            if (value > 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7cae\u4ed3\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc720\u2103\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29");
                            }
                            break;
                        case "\u7cae\u6e29":
                            if (value > 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u90e8\u5206\u7cae\u98df\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc720\u2103\uff0c\u8bf7\u7acb\u5373\u901a\u98ce\u964d\u6e29");
                            }
                            break;
                        case "\u6e7f\u5ea6":
                            // This type uses a lower humidity limit of 55 instead of 70.
                            if (value > 55) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7cae\u4ed3\u6e7f\u5ea6\u5df2\u8d8555%\uff0c\u8bf7\u7acb\u5373\u964d\u6e29\u9664\u6e7f");
                            }
                            break;
                        case "\u5bb3\u866b":
                            if (value > 5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5bb3\u866b\u5bc6\u5ea6\u8d85\u8fc72\u5934/kg\uff0c\u8bf7\u5c3d\u5feb\u5bf9\u7cae\u98df\u8fdb\u884c\u718f\u84b8\u6740\u866b");
                            }
                            break;
                        case "\u542b\u6c34\u91cf":
                            if (value > 10) {
                                sb.append("\n\u62a5\u8b66\uff1a\u82b1\u751f\u6c34\u5206\u5df2\u8d8510.0%(9%)\uff0c\u5df2\u4e0d\u7b26\u5408\u82b1\u751f\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u70d8\u5e72\u82b1\u751f\uff0c\u4fdd\u8bc1\u54c1\u8d28");
                            }
                            break;
                        case "\u9ec4\u66f2\u9709\u6bd2\u7d20B1":
                            if (value >= 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u82b1\u751f\u5185\u9ec4\u66f2\u9709\u7d20B1\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u9178\u4ef7":
                            if (value > 2.5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u82b1\u751f\u9178\u4ef7\u5df2\u8d85\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u8fdb\u884c\u54c1\u8d28\u68c0\u6d4b\u786e\u5b9a\u82b1\u751f\u50a8\u5b58\u72b6\u6001\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u9709\u83cc\u603b\u6570":
                            if (value > 10000) {
                                sb.append("\n\u62a5\u8b66\uff1a\u82b1\u751f\u4e2d\u9709\u83cc\u542b\u91cf\u8d85\u8fc71.2 X 105 CFU/g\uff0c\u5df2\u53d1\u751f\u9709\u53d8\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u4e19\u9178\u9499":
                            if (value >= 1.8) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u4e2d\u4e19\u9178\u9499\u6dfb\u52a0\u91cf\u8d85\u6807");
                            }
                            break;
                        case "\u7126\u4e9a\u786b\u9178\u94a0":
                            if (value >= 0.01) {
                                sb.append("\n\u62a5\u8b66\uff1a\u8be5\u98df\u54c1\u975e\u6cd5\u6dfb\u52a0\u7126\u4e9a\u786b\u9178\u94a0");
                            }
                    }
                    break;
                case "\u732a\u8089":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            // Frozen-storage rule: any reading warmer than -18 alarms. For
                            // example, -17.5 alarms, while -18 and -20 do not.
                            if (value > -18) {
                                sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc7-18\u2103\uff084\u2103\uff09\uff0c\u8bf7\u6ce8\u610f\u964d\u6e29\u4fdd\u6e29");
                            }
                            break;
                        case "\u6e7f\u5ea6":
                            // The two independent checks form an allowed band of 85 to 95
                            // inclusive. At most one of them can fire for one reading: 96 fires
                            // the upper alarm, 80 fires the lower one, and 85 or 95 fires neither.
                            if (value > 95) {
                                sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e7f\u5ea6\u5df2\u9ad8\u4e8e95%\uff0c\u8bf7\u964d\u4f4e\u6e7f\u5ea6\u5e76\u6ce8\u610f\u4fdd\u6301");
                            }
                            if (value < 85) {
                                sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e7f\u5ea6\u5df2\u4f4e\u4e8e85%\uff0c\u8bf7\u52a0\u6e7f\u5e76\u6ce8\u610f\u4fdd\u6301");
                            }
                            break;
                        case "\u6325\u53d1\u6027\u76d0\u57fa\u6c2e":
                            if (value > 15) {
                                sb.append("\n\u62a5\u8b66\uff1a\u732a\u8089\u4e2d\u6325\u53d1\u6027\u76d0\u57fa\u6c2e\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u83cc\u843d\u603b\u6570":
                            // 1E06F is 1,000,000. A float holds this exactly, so 1000000 passes
                            // and the next representable float above it alarms.
                            if (value > 1E06F) {
                                sb.append("\n\u62a5\u8b66\uff1a\u732a\u8089\u5185\u83cc\u843d\u603b\u6570\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u7ec4\u80fa":
                            if (value > 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u732a\u8089\u4e2d\u7ec4\u80fa\u542b\u91cf\u5df2\u8d85\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u8150\u80fa":
                            if (value > 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u732a\u8089\u4e2d\u8150\u80fa\u542b\u91cf\u5df2\u8d85\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u4e9a\u785d\u9178\u76d0":
                            if (value > 30) {
                                sb.append("\n\u62a5\u8b66\uff1a\u732a\u8089\u4e2d\u4e9a\u785d\u9178\u76d0\u542b\u91cf\u5df2\u8d85\u9650\u91cf\uff0c\u4e25\u7981\u8d85\u91cf\u6dfb\u52a0");
                            }
                            break;
                        case "\u787c\u7802":
                            // Inclusive bound: 2.5 alarms, 2.4 does not.
                            if (value >= 2.5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u8be5\u98df\u54c1\u975e\u6cd5\u6dfb\u52a0\u787c\u7802");
                            }
                            break;

                    }
                    break;
                case "\u9e21\u8089":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            if (value > -18) {
                                sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc7-18\u2103\uff084\u2103\uff09\uff0c\u8bf7\u6ce8\u610f\u964d\u6e29\u4fdd\u6e29");
                            }
                            break;
                        case "\u6e7f\u5ea6":
                            // Same 85 to 95 inclusive band as the type above: 96 gives the high
                            // alarm, 84 gives the low alarm.
                            if (value > 95) {
                                sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e7f\u5ea6\u5df2\u9ad8\u4e8e95%\uff0c\u8bf7\u964d\u4f4e\u6e7f\u5ea6\u5e76\u6ce8\u610f\u4fdd\u6301");
                            }
                            if (value < 85) {
                                sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e7f\u5ea6\u5df2\u4f4e\u4e8e85%\uff0c\u8bf7\u52a0\u6e7f\u5e76\u6ce8\u610f\u4fdd\u6301");

                            }
                            break;
                        case "\u6325\u53d1\u6027\u76d0\u57fa\u6c2e":
                            if (value > 15) {
                                sb.append("\n\u62a5\u8b66\uff1a\u9e21\u8089\u4e2d\u6325\u53d1\u6027\u76d0\u57fa\u6c2e\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u83cc\u843d\u603b\u6570":
                            if (value > 1E06F) {
                                sb.append("\n\u62a5\u8b66\uff1a\u9e21\u8089\u5185\u83cc\u843d\u603b\u6570\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u8150\u80fa":
                            if (value > 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u732a\u8089\u4e2d\u8150\u80fa\u542b\u91cf\u5df2\u8d85\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u787c\u7802":
                            if (value >= 2.5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u8be5\u98df\u54c1\u975e\u6cd5\u6dfb\u52a0\u787c\u7802");
                            }
                            break;

                    }
                    break;
                // Both type names fall through to one shared rule set. A rule added under this
                // label applies to both.
                case "\u867e\u4ec1":
                case "\u51b0\u51bb\u867e\u4ec1":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            if (value > -18) {
                                sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc7-18\u2103\uff0c\u8bf7\u6ce8\u610f\u964d\u6e29\u4fdd\u6e29");
                            }
                            break;
                        case "\u6e7f\u5ea6":
                            // Here an alarm is raised at or below 85, so exactly 85 alarms. Under
                            // the two preceding meat types, 85 lies inside the allowed band. There
                            // is no upper humidity limit for this type.
                            if (value <= 85) {
                                sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e7f\u5ea6\u5df2\u4f4e\u4e8e85%\uff0c\u8bf7\u52a0\u6e7f\u5e76\u6ce8\u610f\u4fdd\u6301");
                            }
                            break;
                        case "\u6325\u53d1\u6027\u76d0\u57fa\u6c2e":
                            if (value > 30) {
                                sb.append("\n\u62a5\u8b66\uff1a\u51b0\u51bb\u867e\u4ec1\u6325\u53d1\u6027\u76d0\u57fa\u6c2e\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u83cc\u843d\u603b\u6570":
                            if (value > 1E06F) {
                                sb.append("\n\u62a5\u8b66\uff1a\u51b0\u51bb\u867e\u4ec1\u5185\u83cc\u843d\u603b\u6570\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u7ec4\u80fa":
                            if (value > 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u867e\u4ec1\u4e2d\u7ec4\u80fa\u542b\u91cf\u5df2\u8d85\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u8150\u80fa":
                            if (value > 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u867e\u4ec1\u4e2d\u8150\u80fa\u542b\u91cf\u5df2\u8d85\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u916a\u80fa":
                            if (value > 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u867e\u4ec1\u4e2d\u916a\u80fa\u542b\u91cf\u5df2\u8d85\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u7532\u919b":
                            // Inclusive bound: 10 alarms, 9.9 does not.
                            if (value >= 10) {
                                sb.append("\n\u62a5\u8b66\uff1a\u8be5\u98df\u54c1\u975e\u6cd5\u6dfb\u52a0\u7532\u919b");
                            }
                            break;
                        case "\u8fc7\u6c27\u5316\u6c22":
                            // Inclusive bound with an exactly representable 0.5: 0.5 alarms.
                            if (value >= 0.5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u867e\u4ec1\u4e2d\u5b58\u5728\u8fc7\u6c27\u5316\u6c22\u6b8b\u7559");
                            }
                            break;
                    }
                    break;
                // Both type names share the rule set below through fall-through.
                case "\u51b0\u51bb\u5e26\u9c7c":
                case "\u5e26\u9c7c":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            if (value > -18) {
                                sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc7-18\u2103\uff0c\u8bf7\u6ce8\u610f\u964d\u6e29\u4fdd\u6e29");
                            }
                            break;
                        case "\u6e7f\u5ea6":
                            if (value <= 85) {
                                sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e7f\u5ea6\u5df2\u4f4e\u4e8e85%\uff0c\u8bf7\u52a0\u6e7f\u5e76\u6ce8\u610f\u4fdd\u6301");
                            }
                            break;
                        case "\u6325\u53d1\u6027\u76d0\u57fa\u6c2e":
                            if (value > 30) {
                                sb.append("\n\u62a5\u8b66\uff1a\u51b0\u51bb\u5e26\u9c7c\u6325\u53d1\u6027\u76d0\u57fa\u6c2e\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u83cc\u843d\u603b\u6570":
                            if (value > 1E06F) {
                                sb.append("\n\u62a5\u8b66\uff1a\u51b0\u51bb\u5e26\u9c7c\u5185\u83cc\u843d\u603b\u6570\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u7ec4\u80fa":
                            if (value > 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5e26\u9c7c\u4e2d\u7ec4\u80fa\u542b\u91cf\u5df2\u8d85\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u8150\u80fa":
                            if (value > 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5e26\u9c7c\u4e2d\u8150\u80fa\u542b\u91cf\u5df2\u8d85\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u916a\u80fa":
                            if (value > 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5e26\u9c7c\u4e2d\u916a\u80fa\u542b\u91cf\u5df2\u8d85\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u7532\u919b":
                            if (value >= 10) {
                                sb.append("\n\u62a5\u8b66\uff1a\u8be5\u98df\u54c1\u975e\u6cd5\u6dfb\u52a0\u7532\u919b");
                            }
                            break;
                        case "\u8fc7\u6c27\u5316\u6c22":
                            if (value >= 0.5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5e26\u9c7c\u4e2d\u5b58\u5728\u8fc7\u6c27\u5316\u6c22\u6b8b\u7559");
                            }
                            break;
                    }
                    break;
                case "\u82f9\u679c":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            // Here humidityRange selects the temperature band, not a humidity
                            // band. With the low-temperature value the allowed band is -1 to 1
                            // inclusive; any other value, including null, uses 7 to 18 inclusive.
                            // For example, 1.0 passes in the first band, while 5.0 fails in both.
                            // The literal is the receiver of equals, so a null humidityRange is
                            // allowed.
                            if ("\u4f4e\u6e29".equals(humidityRange)) {
                                if (value > 1) {
                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u4e0d\u5728-1-1\u2103\u5185\uff087-18\u2103\uff09\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29\u5e76\u4fdd\u6301");
                                }
                                if (value < -1) {
                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u4e0d\u5728-1-1\u2103\u5185\uff087-18\u2103\uff09\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29\u5e76\u4fdd\u6301");
                                }
                            } else {
                                if (value > 18) {
                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u4e0d\u5728-1-1\u2103\u5185\uff087-18\u2103\uff09\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29\u5e76\u4fdd\u6301");
                                }
                                if (value < 7) {
                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u4e0d\u5728-1-1\u2103\u5185\uff087-18\u2103\uff09\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29\u5e76\u4fdd\u6301");
                                }
                            }
                            break;
                        case "\u6e7f\u5ea6":
                            // Humidity is checked for this type only in the low-temperature mode,
                            // against 85 to 95 inclusive. In the other mode a humidity reading
                            // never alarms.
                            if ("\u4f4e\u6e29".equals(humidityRange)) {
                                if (value > 95) {

                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e7f\u5ea6\u5df2\u9ad8\u4e8e95%\uff0c\u8bf7\u964d\u4f4e\u6e7f\u5ea6\u5e76\u6ce8\u610f\u4fdd\u6301");
                                }
                                if (value < 85) {
                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e7f\u5ea6\u5df2\u4f4e\u4e8e85% RH\uff0c\u8bf7\u6ce8\u610f\u52a0\u6e7f\u5e76\u4fdd\u6301");

                                }
                            }
                            break;
                        case "\u68d2\u66f2\u9709\u7d20":
                            // Any positive reading alarms, however small, such as 0.001. Zero and
                            // negative readings do not.
                            if (value > 0) {
                                sb.append("\n\u62a5\u8b66\uff1a\u82f9\u679c\u4e2d\u542b\u6709\u68d2\u66f2\u9709\u7d20\uff0c\u8bf7\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u9709\u83cc\u603b\u6570":
                            if (value > 120000) {
                                sb.append("\n\u62a5\u8b66\uff1a\u82f9\u679c\u4e2d\u9709\u83cc\u542b\u91cf\u8d85\u8fc71.2 X 105 CFU/g\uff0c\u5df2\u53d1\u751f\u9709\u53d8\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u94fe\u683c\u5b62\u9709\u6bd2\u7d20":
                            // Same presence rule: any reading above 0 alarms.
                            if (value > 0) {
                                sb.append("\n\u62a5\u8b66\uff1a\u82f9\u679c\u4e2d\u542b\u6709\u94fe\u683c\u5b62\u9709\u6bd2\u7d20\uff0c\u8bf7\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u5355\u7aef\u5b62\u9709\u70ef\u6bd2\u7d20":
                            // Same presence rule: any reading above 0 alarms.
                            if (value > 0) {
                                sb.append("\n\u62a5\u8b66\uff1a\u82f9\u679c\u4e2d\u542b\u6709\u5355\u7aef\u5b62\u9709\u70ef\u6bd2\u7d20\uff0c\u8bf7\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u5c71\u68a8\u9178\u7c7b":
                            if (value >= 0.5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5e26\u9c7c\u4e2d\u5b58\u5728\u8fc7\u6c27\u5316\u6c22\u6b8b\u7559");
                            }
                    }
                    break;
                case "\u571f\u8c46":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            // For this type the low-temperature band is 0 to 5 inclusive; the
                            // other mode uses 7 to 18 inclusive. A reading of 6 alarms in both
                            // modes.
                            if ("\u4f4e\u6e29".equals(humidityRange)) {
                                if (value > 5) {
                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u4e0d\u5728-1-1\u2103\u5185\uff087-18\u2103\uff09\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29\u5e76\u4fdd\u6301");
                                }
                                if (value < 0) {
                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u4e0d\u5728-1-1\u2103\u5185\uff087-18\u2103\uff09\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29\u5e76\u4fdd\u6301");
                                }
                            } else {
                                if (value > 18) {
                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u4e0d\u5728-1-1\u2103\u5185\uff087-18\u2103\uff09\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29\u5e76\u4fdd\u6301");
                                }
                                if (value < 7) {
                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u4e0d\u5728-1-1\u2103\u5185\uff087-18\u2103\uff09\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29\u5e76\u4fdd\u6301");
                                }
                            }
                            break;
                        case "\u6e7f\u5ea6":
                            // In the low-temperature mode humidity must stay within 80 to 85
                            // inclusive, so 85.0 passes and 85.1 alarms.
                            if ("\u4f4e\u6e29".equals(humidityRange)) {
                                if (value > 85) {
                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e7f\u5ea6\u5df2\u9ad8\u4e8e85%\uff0c\u8bf7\u964d\u4f4e\u6e7f\u5ea6\u5e76\u6ce8\u610f\u4fdd\u6301");
                                }
                                if (value < 80) {
                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e7f\u5ea6\u5df2\u4f4e\u4e8e80% RH\uff0c\u8bf7\u6ce8\u610f\u52a0\u6e7f\u5e76\u4fdd\u6301");
                                }
                            } else if (value > 83) {
                                // outside low-temperature storage the humidity reading is checked against the moisture limit
                                sb.append("\n\u62a5\u8b66\uff1a\u571f\u8c46\u6c34\u5206\u5df2\u8d85\u8fc783%\uff0c\u5df2\u4e0d\u7b26\u5408\u571f\u8c46\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u5904\u7406\uff0c\u4fdd\u8bc1\u54c1\u8d28");
                            }
                            break;
                        case "\u542b\u6c34\u91cf":
                            // Strict bound: 83 passes and 83.1 alarms.
                            if (value > 83) {
                                sb.append("\n\u62a5\u8b66\uff1a\u571f\u8c46\u6c34\u5206\u5df2\u8d85\u8fc783%\uff0c\u5df2\u4e0d\u7b26\u5408\u571f\u8c46\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u5904\u7406\uff0c\u4fdd\u8bc1\u54c1\u8d28");
                            }
                            break;
                        case "\u68d2\u66f2\u9709\u7d20":
                            // Presence rule as for the previous type: any reading above 0 alarms.
                            if (value > 0) {
                                sb.append("\n\u62a5\u8b66\uff1a\u82f9\u679c\u4e2d\u542b\u6709\u68d2\u66f2\u9709\u7d20\uff0c\u8bf7\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u9709\u83cc\u603b\u6570":
                            if (value > 120000) {
                                sb.append("\n\u62a5\u8b66\uff1a\u571f\u8c46\u4e2d\u9709\u83cc\u542b\u91cf\u8d85\u8fc71.2 X 105 CFU/g\uff0c\u5df2\u53d1\u751f\u9709\u53d8\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u94fe\u683c\u5b62\u9709\u6bd2\u7d20":
                            if (value > 0) {
                                sb.append("\n\u62a5\u8b66\uff1a\u571f\u8c46\u4e2d\u542b\u6709\u94fe\u683c\u5b62\u9709\u6bd2\u7d20\uff0c\u8bf7\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u5355\u7aef\u5b62\u9709\u70ef\u6bd2\u7d20":
                            if (value > 0) {
                                sb.append("\n\u62a5\u8b66\uff1a\u571f\u8c46\u4e2d\u542b\u6709\u5355\u7aef\u5b62\u9709\u70ef\u6bd2\u7d20\uff0c\u8bf7\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u591a\u83cc\u7075":
                            // 0.2 parsed as float is 0.2000000030, which is above the double 0.2,
                            // so a reading of exactly "0.2" raises this alarm.
                            if (value >= 0.2) {
                                sb.append("\n\u62a5\u8b66\uff1a\u571f\u8c46\u4e2d\u542b\u6709\u8d85\u91cf\u7684\u591a\u83cc\u7075\uff0c\u5b58\u5728\u8f83\u5927\u98df\u54c1\u5b89\u5168\u98ce\u9669\uff0c\u8bf7\u6ce8\u610f\u6e05\u6d17");
                            }
                            break;

                    }
                    break;
                case "\u98df\u7528\u6cb9":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            if (value > 25) {
                                sb.append("\n\u62a5\u8b66\uff1a\u6cb9\u6e29\u5df2\u8d85\u5ba4\u6e29\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29\u5e76\u4fdd\u6301");
                            }
                            break;
                        case "\u9178\u4ef7":
                            if (value > 3) {
                                sb.append("\n\u62a5\u8b66\uff1a\u98df\u7528\u6cb9\u9178\u4ef7\u5df2\u8d85\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u8fdb\u884c\u54c1\u8d28\u68c0\u6d4b\u786e\u5b9a\u98df\u7528\u6cb9\u7684\u50a8\u5b58\u72b6\u6001\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u8fc7\u6c27\u5316\u503c":
                            // 0.25 is exact in float, so 0.25 passes and 0.26 alarms.
                            if (value > 0.25) {
                                sb.append("\u62a5\u8b66\uff1a\u98df\u7528\u6cb9\u8fc7\u6c27\u5316\u503c\u5df2\u8d85\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u8fdb\u884c\u54c1\u8d28\u68c0\u6d4b\u786e\u5b9a\u98df\u7528\u6cb9\u7684\u50a8\u5b58\u72b6\u6001\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u6ca1\u98df\u5b50\u9178\u4e19\u916f":
                            // 0.1 parsed as float is 0.1000000015, which is above the double 0.1,
                            // so a reading of exactly "0.1" raises this alarm.
                            if (value >= 0.1) {
                                sb.append("\n\u62a5\u8b66\uff1a\u98df\u7528\u6cb9\u4e2d\u542b\u6709\u8d85\u91cf\u7684\u6dfb\u52a0\u5242\u6ca1\u98df\u5b50\u9178\u4e19\u916f\uff0c\u5b58\u5728\u8f83\u5927\u98df\u54c1\u5b89\u5168\u98ce\u9669");
                            }
                            break;
                        case "\u4e59\u57fa\u9ea6\u82bd\u915a":
                            if (value >= 5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u98df\u7528\u6cb9\u4e2d\u542b\u6709\u8d85\u91cf\u7684\u6dfb\u52a0\u5242\u4e59\u57fa\u9ea6\u82bd\u915a\uff0c\u5b58\u5728\u8f83\u5927\u98df\u54c1\u5b89\u5168\u98ce\u9669");
                            }
                            break;

                    }
                    break;
                // Food types with no rule set add nothing here. Their rows are still parsed first,
                // so a non-numeric value still throws.
                default:
                    break;
            }
        }
        // The caller receives the mutable builder itself and may append to it or read its length.
        // A length of 0 means no rule fired.
        return sb;
    }

}
