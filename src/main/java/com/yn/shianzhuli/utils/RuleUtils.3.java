package com.yn.shianzhuli.utils;

import android.util.Log;

import c.a.a.a.a_2;

import com.yn.shianzhuli.data.bean.DeviceDataBean;

import java.util.List;

/**
 * Maps a commodity name and its entered readings to a risk label. Each branch can return early at
 * a higher level, and later checks may raise a low verdict to medium but never lower it.
 */
public class RuleUtils {
    public static final String TAG;

    //检查对应的数据是否正常

    public static String commitCheckRules(String type, List<DeviceDataBean> list, int time) {
        // Every branch overwrites this before reaching the final return, so this initial value is
        // never returned. Readings are matched by display name, other names are ignored, and a
        // repeated name keeps its later value. An empty list leaves every reading at 0, which
        // gives "低风险" for grains because zero moisture and humidity count as absent.
        String str = "中风险";
        switch (type) {
            //稻谷
            case "稻谷":
                float deguWd = 0, deguShl = 0, deguJqSjz = 0, deguZfsz = 0, deguHsl = 0;
                for (DeviceDataBean item : list) {
                    // Blank entries and unedited placeholder text are skipped, so those readings
                    // keep their 0 default.
                    if (item.getValue().length() == 0 || item.getValue().contains("请输入")) {
                        continue;
                    }
                    float data = a_2.a(item);
                    Log.e(TAG, "item.getName=" + item.getName());
                    switch (item.getName()) {
                        case "湿度":
                            deguShl = data;
                            break;
                        case "温度":
                            deguWd = data;
                            break;
                        case "霉菌总数":
                            deguJqSjz = data;
                            break;
                        case "脂肪酸值":
                            deguZfsz = data;
                            break;
                        case "含水量":
                            deguHsl = data;
                            break;
                        default:
                            break;
                    }
                }
                Log.e(TAG, "type=" + type + "wendu=" + deguWd + ",hsl=" + deguHsl);
                // For example, a mold count of 50000 gives medium, 9999 gives low, and 100001
                // returns high at once.
                if (deguJqSjz > 100000) {
                    return "高风险";
                }
                if (deguJqSjz >= 10000) {
                    str = "中风险";
                } else {
                    str = "低风险";
                }
                // The fatty acid value can raise a low verdict to medium but never lowers a medium
                // one set by the mold count.
                if (deguZfsz > 37.0) {
                    return "高风险";
                }
                if (deguZfsz >= 30.0f) {
                    str = "中风险";
                }
                // A moisture of exactly 0 means not entered, so the derived check is skipped and
                // evaluation moves on to humidity.
                if (deguHsl == 0) {

                } else {
                    // Below 13.5 the current verdict is final and the humidity check is never
                    // reached. Humidity therefore only matters when moisture is missing or at
                    // least 13.5.
                    if (deguHsl < 13.5) {
                        return str;
                    }
                    // The time argument reaches the rules only through these helpers.
                    float dgZfsz1 = getDgZfsz(deguHsl, deguWd, time);
                    Log.e(TAG, "dgZfsz1 :" + dgZfsz1);
                    if (dgZfsz1 > 37.0) {
                        return "高风险";
                    }
                    if (dgZfsz1 >= 30.0f) {
                        str = "中风险";
                    }
                }
                if (deguShl == 0) {

                } else {
                    // A humidity of 70 or less ends evaluation with the current verdict.
                    if (deguShl <= 70.0) {
                        return str;
                    }
                    // Moisture is derived from temperature and humidity, then passed to the same
                    // helper as a measured moisture.
                    float dgHsl = getDgHsl(deguWd, deguShl);
                    float dgZfsz = getDgZfsz(dgHsl, deguWd, time);
                    if (dgZfsz > 37.0) {
                        return "高风险";
                    }
                    // Unlike the earlier checks, this returns directly. A value below 30 falls
                    // through and returns the verdict built so far.
                    if (dgZfsz >= 30.0) {
                        return "中风险";
                    }
                }

                break;
            case "玉米":
                float ymwd = 0, ymhsl = 0, ymjqsjz = 0, ymzfsz = 0, ymhs = 0;
                for (DeviceDataBean item : list) {
                    if (item.getValue().length() == 0 || item.getValue().contains("请输入")) {
                        continue;
                    }
                    float data = a_2.a(item);
                    Log.e(TAG, "item.getName=" + item.getName());
                    switch (item.getName()) {
                        case "湿度":
                            ymhs = data;
                            break;
                        case "温度":
                            ymwd = data;
                            break;
                        case "霉菌总数":
                            ymjqsjz = data;
                            break;
                        case "脂肪酸值":
                            ymzfsz = data;
                            break;
                        case "含水量":
                            ymhsl = data;
                            break;
                        default:
                            break;
                    }
                }
                Log.e(TAG, "type=" + type + "ymwd=" + ymwd + ",ymhsl=" + ymhsl);
                // Corn uses mold limits ten times lower than rice: above 10000 is high and from
                // 1000 is medium.
                if (ymjqsjz > 10000) {
                    return "高风险";
                }
                if (ymjqsjz >= 1000) {
                    str = "中风险";
                } else {
                    str = "低风险";
                }
                if (ymzfsz > 78.0) {
                    return "高风险";
                }
                if (ymzfsz >= 65.0f) {
                    str = "中风险";
                }
                Log.e(TAG, "ymhsl 1=" + ymhsl);
                if (ymhsl == 0) {

                } else {
                    if (ymhsl < 13.5) {
                        return str;
                    }
                    float ymZfsz1 = getYmZfsz(ymhsl, ymwd, time);
                    Log.e(TAG, "ymZfsz :" + ymZfsz1);
                    if (ymZfsz1 > 78.0) {
                        return "高风险";
                    }
                    if (ymZfsz1 >= 65.0f) {
                        str = "中风险";
                    }
                }
                if (ymhs == 0) {

                } else {
                    if (ymhs <= 70.0) {
                        return str;
                    }
                    float ymHsl = getYmHsl(ymwd, ymhs);
                    float ymZfsz = getYmZfsz(ymHsl, ymwd, time);
                    Log.e(TAG, "ymhsl 2=" + ymHsl);
                    Log.e(TAG, "ymZfsz 2=" + ymZfsz);
                    if (ymZfsz > 78.0) {
                        return "高风险";
                    }
                    if (ymZfsz >= 65.0) {
                        return "中风险";
                    }
                }

                break;
                //小麦
            case "小麦":
                float xmwd = 0, xmhsl = 0, xmjqsjz = 0, xmMjxsl = 0, xmhs = 0;
                for (DeviceDataBean item : list) {
                    if (item.getValue().length() == 0 || item.getValue().contains("请输入")) {
                        continue;
                    }
                    float data = a_2.a(item);
                    Log.e(TAG, "item.getName=" + item.getName());
                    switch (item.getName()) {
                        case "湿度":
                            xmhs = data;
                            break;
                        case "温度":
                            xmwd = data;
                            break;
                        case "霉菌总数":
                            xmjqsjz = data;
                            break;
                        case "面筋吸水率":
                            xmMjxsl = data;
                            break;
                        case "含水量":
                            xmhsl = data;
                            break;
                        default:
                            break;
                    }
                }
                Log.e(TAG, "type=" + type + "xmwd=" + xmwd + ",xmhsl=" + xmhsl);
                if (xmjqsjz > 10000) {
                    return "高风险";
                }
                if (xmjqsjz >= 1000) {
                    str = "中风险";
                } else {
                    str = "低风险";
                }
                if (xmMjxsl == 0) {

                } else {
                    // Gluten water absorption is inverted, so lower values are worse. For example,
                    // 179 returns high, 190 or 200 gives medium, and 201 leaves the verdict
                    // unchanged.
                    if (xmMjxsl < 180.0) {
                        return "高风险";
                    }
                    if (xmMjxsl <= 200.0) {
                        str = "中风险";
                    }
                }
                Log.e(TAG, "xmhsl 1=" + xmhsl);
                if (xmhsl == 0) {

                } else {
                    if (xmhsl < 13.5) {
                        return str;
                    }
                    float xmMjxsl1 = getXmMjxsl(xmhsl, xmwd, time);
                    Log.e(TAG, "xmMjxsl :" + xmMjxsl1);
                    if (xmMjxsl1 < 180.0) {
                        return "高风险";
                    }
                    if (xmMjxsl1 <= 200.0) {
                        str = "中风险";
                    }
                }
                if (xmhs == 0) {

                } else {
                    if (xmhs <= 70.0) {
                        return str;
                    }
                    float xmHsl = getXmHsl(xmwd, xmhs);
                    float xmMjxsl2 = getXmMjxsl(xmHsl, xmwd, time);
                    Log.e(TAG, "xmhsl 2=" + xmHsl);
                    Log.e(TAG, "xmMjxsl 2=" + xmMjxsl2);
                    if (xmMjxsl2 < 180.0) {
                        return "高风险";
                    }
                    if (xmMjxsl2 <= 200.0) {
                        return "中风险";
                    }
                }
                break;
                //花生
            case "花生":
                float hswd = 0, hshsl = 0, hsjqsjz = 0, hsMjxsl = 0, hshs = 0;
                for (DeviceDataBean item : list) {
                    if (item.getValue().length() == 0 || item.getValue().contains("请输入")) {
                        continue;
                    }
                    float data = a_2.a(item);
                    Log.e(TAG, "item.getName=" + item.getName());
                    switch (item.getName()) {
                        case "湿度":
                            hshs = data;
                            break;
                        case "温度":
                            hswd = data;
                            break;
                        case "霉菌总数":
                            hsjqsjz = data;
                            break;
                        case "黄曲霉毒素B1":
                            hsMjxsl = data;
                            break;
                        case "含水量":
                            hshsl = data;
                            break;
                        default:
                            break;
                    }
                }
                Log.e(TAG, "type=" + type + "hswd=" + hswd + ",hshsl=" + hshsl);
                if (hsjqsjz > 10000) {
                    return "高风险";
                }
                if (hsjqsjz >= 1000) {
                    str = "中风险";
                } else {
                    str = "低风险";
                }
                if (hsMjxsl == 0) {

                } else {
                    // For example, 14 gives medium and 17 returns high, while exactly 12 leaves
                    // the verdict unchanged.
                    if (hsMjxsl > 16) {
                        return "高风险";
                    }
                    if (hsMjxsl > 12) {
                        str = "中风险";
                    }
                }
                Log.e(TAG, "hshsl 1=" + hshsl);
                if (hshsl == 0) {

                } else {
                    if (hshsl < 13.5) {
                        return str;
                    }
                    float hsHqms1 = getHsHqms(hshsl, hswd, time);
                    Log.e(TAG, "hsHqms :" + hsHqms1);
                    if (hsMjxsl > 16) {
                        return "高风险";
                    }
                    if (hsMjxsl > 12) {
                        str = "中风险";
                    }
                }
                if (hshs == 0) {

                } else {
                    if (hshs <= 70) {
                        return str;
                    }
                    float hsHsl = getHsHsl(hswd, hshs);
                    float hsHqms2 = getHsHqms(hsHsl, hswd, time);
                    Log.e(TAG, "hshsl 2=" + hsHsl);
                    Log.e(TAG, "hsHqms 2=" + hsHqms2);
                    if (hsMjxsl > 16) {
                        return "高风险";
                    }
                    if (hsMjxsl > 12) {
                        return "中风险";
                    }
                }

                break;
                //冰冻带鱼
            case "冰冻带鱼":
                //冰冻虾仁
            case "冰冻虾仁":
                //虾仁
            case "虾仁":
                // The three seafood names fall through to share these rules.
                float tvbn = 0, wldjl = 0;
                for (DeviceDataBean item : list) {
                    if (item.getValue().length() == 0 || item.getValue().contains("请输入")) {
                        continue;
                    }
                    float data = a_2.a(item);
                    Log.e(TAG, "item.getName=" + item.getName());
                    switch (item.getName()) {
                        case "挥发性盐基氮":
                            tvbn = data;
                            break;
                        case "菌落总数":
                            wldjl = data;
                            break;
                        default:
                            break;
                    }
                }
                // Spoilage is checked first, and either reading alone triggers each level. For
                // example, a colony count of 200000 with 挥发性盐基氮 of 28 returns high, and with 31
                // returns spoiled.
                if (wldjl > 1000000 || tvbn > 30) {
                    return "腐败变质";
                }
                if (wldjl >= 500000 || tvbn > 25) {
                    return "高风险";
                }
                if (wldjl >= 100000 || tvbn > 13) {
                    str = "中风险";
                } else {
                    str = "低风险";
                }
                break;
                //猪肉 鸡肉
            case "猪肉":
            case "鸡肉":
                float rlTvbn = 0, rlJlzs = 0;
                for (DeviceDataBean item : list) {
                    if (item.getValue().length() == 0 || item.getValue().contains("请输入")) {
                        continue;
                    }
                    float data = a_2.a(item);
                    Log.e(TAG, "item.getName=" + item.getName());
                    switch (item.getName()) {
                        case "挥发性盐基氮":
                            rlTvbn = data;
                            break;
                        case "菌落总数":
                            rlJlzs = data;
                            break;
                        default:
                            break;
                    }
                }
                // Meat uses tighter 挥发性盐基氮 limits than seafood: above 25 is spoiled, above 20 high
                // and above 15 medium. The colony limits are the same as for seafood.
                if (rlJlzs > 1000000 || rlTvbn > 25) {
                    return "腐败变质";
                }
                if (rlJlzs >= 500000 || rlTvbn > 20) {
                    return "高风险";
                }
                if (rlJlzs >= 100000 || rlTvbn > 15) {
                    str = "中风险";
                } else {
                    str = "低风险";
                }
                break;
            default:
                // Any unlisted commodity name is rated low risk without looking at the readings.
                str = "低风险";
                break;
        }
        return str;
    }

}
