/*
 * Turns food-storage readings into verdicts and display text. checkRule scores one indicator
 * reading for a named food as 1 (above its limit), -1 (below its floor) or 0, and
 * checkRuleGetDialogMessage walks a list of DeviceDataBean readings and collects a newline-led
 * warning line for each reading that breaks its limit. commitCheckRules reduces a list of readings
 * to a risk label. For grain types it also projects quality forward over a day count, using the
 * table lookups further down such as getDgHsl, getDgZfsz and their peers. getRuleMessage and
 * getRiskContent return fixed explanatory text for an indicator or a risk label, and because no
 * state is shared between calls, the methods can be called in any order.
 */
package com.yn.shianzhuli.utils;

import android.util.Log;

import com.yn.shianzhuli.data.bean.DeviceDataBean;

import java.util.List;

/**
 * Every member is static and the only fields are constants, so each method's result depends only
 * on its arguments.
 */
public class RuleUtils {

    // 风险等级常量
    public static final String RISK_LOW = "低风险";
    /**
     * These risk strings equal the literals that commitCheckRules returns and that getRiskContent
     * switches on, but those methods use their own literals rather than these fields, so changing
     * a value here leaves the methods' output unchanged.
     */
    public static final String RISK_MIDDLE = "中风险";
    public static final String RISK_HIGH = "高风险";
    /**
     * This is the top label, which commitCheckRules returns only from its seafood and meat
     * branches, above 高风险.
     */
    public static final String RISK_SUPER = "腐败变质";

    /**
     * Every Log call in this class is Log.e with this tag, so routine values are logged at error
     * level too.
     */
    public static final String TAG = "RuleUtils";

    // 按食品类型判断检测值：1 超出上限，-1 低于下限，0 正常
    public static int checkRule(String indicatorName, float value, String foodName, String storageType){
        // Dispatch is on foodName first and indicatorName second, both by exact String equality,
        // and any pair no case names returns 0, so an unknown food or indicator reads as normal. A
        // null foodName throws NullPointerException because a switch on a String needs its
        // hashCode, and a null indicatorName does the same once a food matches. storageType is
        // read only by the 苹果 and 土豆 branches.
        switch (foodName){
            // Labels must match exactly; a food name with extra spaces or other characters reaches
            // the default and returns 0.
            case "猪肉":
                // Limits are one-sided except 湿度, which has both a ceiling and a floor. Every
                // inner case returns, so the return after this inner switch runs only when
                // indicatorName matches none of the cases.
                switch (indicatorName){
                    case "温度":
                        // Any reading warmer than -18 is flagged: -17.9 returns 1, while -18 and
                        // colder return 0.
                        if(value > -18){
                            // 风险
                            return 1;
                        }else{
                            return 0;
                        }
                    case "湿度":
                        // The normal band is 85 to 95 inclusive: 96 returns 1, 84.9 returns -1,
                        // and 85 or 95 return 0.
                        if(value > 95) {
                            // 风险
                            return 1;
                        }else if(value < 85){
                            // 干枯
                            return -1;
                        }else{
                            return 0;
                        }
                    case "挥发性盐基氮":
                        if(value > 15) {
                            // 风险
                            return 1;
                        }else{
                            return 0;
                        }
                    case "菌落总数":
                        // The int limit converts to float exactly, so a count of 1000000 returns 0
                        // and only a larger count is flagged.
                        if(value > 1000000){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "组胺":
                        if(value > 20){
                            return 1;
                        }else {
                            return 0;
                        }
                    case "腐胺":
                        if(value > 20){
                            return 1;
                        }else {
                            return 0;
                        }
                    case "亚硝酸盐":
                        if(value > 30){
                            return 1;
                        }else {
                            return 0;
                        }
                    case "硼砂":
                        // This limit is inclusive, unlike the strict limits above, so a reading of
                        // exactly 2.5 is already flagged.
                        if(value >= 2.5){
                            return 1;
                        }else{
                            return 0;
                        }
                }
                // Reached only for an indicator this food does not list, such as 酪胺, which only
                // the seafood group scores.
                return 0;
            // Four labels share one rule set, so the fresh and frozen forms of both foods are
            // scored identically.
            case "虾仁":
            case "带鱼":
            case "冰冻虾仁":
            case "冰冻带鱼":
                switch (indicatorName){
                    case "温度":
                        if(value > -18){
                            // 风险
                            return 1;
                        }else{
                            return 0;
                        }
                    case "湿度":
                        // Only a floor is checked, and it is inclusive: 85 returns -1, 85.1
                        // returns 0, and no humidity counts as too high. In the meat branches 85
                        // itself is normal.
                        if(value <= 85) {
                            // 干枯
                            return -1;
                        }else{
                            return 0;
                        }
                    case "挥发性盐基氮":
                        // The 挥发性盐基氮 limit for this group is 30, twice the 15 used for 猪肉 and 鸡肉.
                        if(value > 30) {
                            // 风险
                            return 1;
                        }else{
                            return 0;
                        }
                    case "菌落总数":
                        if(value > 1000000){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "组胺":
                        if(value > 20){
                            return 1;
                        }else {
                            return 0;
                        }
                    case "腐胺":
                        if(value > 20){
                            return 1;
                        }else {
                            return 0;
                        }
                    case "酪胺":
                        if(value > 20){
                            return 1;
                        }else {
                            return 0;
                        }
                    case "甲醛":
                        // Both additive checks in this group are inclusive: 甲醛 of 10 and 过氧化氢 of
                        // 0.5 each return 1.
                        if(value >= 10){
                            return 1;
                        }else {
                            return 0;
                        }
                    case "过氧化氢":
                        if(value >= 0.5){
                            return 1;
                        }else{
                            return 0;
                        }
                }
                return 0;
            // The grain-type branches share one shape: temperature and 粮温 share a limit, then
            // moisture, quality indicators, toxins and additives follow. None of them reads
            // storageType.
            case "花生":
                switch (indicatorName){
                    // The two labels share one limit, so a room reading and a grain reading are
                    // judged alike.
                    case "温度":
                    case "粮温":
                        if(value > 20){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "湿度":
                        if(value > 55){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "含水量":
                        if(value > 10){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "酸价":
                        if(value > 2.5){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "害虫":
                        // A count above 5 returns 1. Otherwise the break leaves only the inner
                        // switch and control reaches the return 0 after it, so the result is still
                        // 0.
                        if(value > 5){
                            return 1;
                        }
                        break;
                    // 二氧化碳 always gives 0, because its case only breaks to the return after the
                    // inner switch.
                    case "二氧化碳":
                        break;
                    case "黄曲霉毒素B1":
                        // Toxin limits are inclusive while the 霉菌总数 count below is strict, so 20
                        // returns 1 here but a count of exactly 10000 returns 0.
                        if(value >= 20){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "霉菌总数":
                        if(value > 10000){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "丙酸钙":
                        // The float value is compared with a float limit, so a reading of exactly
                        // 1.8 is flagged.
                        if(value >= 1.8f){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "焦亚硫酸钠":
                        // Likewise a reading of exactly 0.01 is flagged.
                        if(value >= 0.01f){
                            return 1;
                        }else{
                            return 0;
                        }
                }
                return 0;
            // The temperature, humidity and moisture limits here are 25, 70 and 14. 脂肪酸值 takes the
            // place of 酸价, and three more toxins are checked.
            case "玉米":
                switch (indicatorName){
                    case "温度":
                    case "粮温":
                        if(value > 25){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "湿度":
                        if(value > 70){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "含水量":
                        if(value > 14){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "脂肪酸值":
                        // Strict at 65, so 65 returns 0 and 65.1 returns 1.
                        if(value > 65){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "害虫":
                        if(value > 5){
                            return 1;
                        }
                        break;
                    case "二氧化碳":
                        break;
                    case "黄曲霉毒素B1":
                        if(value >= 20){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "霉菌总数":
                        if(value > 10000){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "丙酸钙":
                        if(value >= 1.8f){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "焦亚硫酸钠":
                        if(value >= 0.01f){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "呕吐毒素":
                        // Inclusive: exactly 1000 returns 1.
                        if(value >= 1000){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "赭曲霉毒素":
                        if(value > 5){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "玉米赤霉烯酮":
                        if(value > 60){
                            return 1;
                        }else{
                            return 0;
                        }
                }
                return 0;
            // Compared with 玉米, 含水量 is allowed up to 14.5 and 脂肪酸值 up to 30, and 黄曲霉毒素B1 fails
            // from 10.
            case "稻谷":
                switch (indicatorName){
                    case "温度":
                    case "粮温":
                        if(value > 25){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "湿度":
                        if(value > 70){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "含水量":
                        // Strict against 14.5, which float holds exactly, so 14.5 returns 0.
                        if(value > 14.5){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "脂肪酸值":
                        if(value > 30){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "害虫":
                        if(value > 5){
                            return 1;
                        }
                        break;
                    case "二氧化碳":
                        break;
                    case "黄曲霉毒素B1":
                        if(value >= 10){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "霉菌总数":
                        // Inclusive here, so 100000 returns 1 while 99999 returns 0.
                        if(value >= 100000){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "丙酸钙":
                        if(value >= 1.8f){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "焦亚硫酸钠":
                        if(value >= 0.01f){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "赭曲霉毒素":
                        if(value > 5){
                            return 1;
                        }else{
                            return 0;
                        }
                }
                return 0;
            // 小麦 uses 面筋吸水率 in place of 脂肪酸值, the only grain indicator judged from below.
            case "小麦":
                switch (indicatorName){
                    case "温度":
                    case "粮温":
                        if(value > 25){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "湿度":
                        if(value > 70){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "含水量":
                        // Strict against 12.5, so 12.5 returns 0 and 12.6 returns 1.
                        if(value > 12.5){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "面筋吸水率":
                        // Here a low value is the bad case: 179.9 returns -1, while 180 and above
                        // return 0. No upper limit applies.
                        if(value < 180){
                            return -1;
                        }else{
                            return 0;
                        }
                    case "害虫":
                        if(value > 5){
                            return 1;
                        }
                        break;
                    case "二氧化碳":
                        break;
                    case "黄曲霉毒素B1":
                        if(value >= 10){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "霉菌总数":
                        // Strict at 120000, so exactly 120000 returns 0.
                        if(value > 120000){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "丙酸钙":
                        if(value >= 1.8f){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "焦亚硫酸钠":
                        if(value >= 0.01f){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "呕吐毒素":
                        if(value >= 1000){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "赭曲霉毒素":
                        if(value > 5){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "玉米赤霉烯酮":
                        if(value > 60){
                            return 1;
                        }else{
                            return 0;
                        }
                }
                return 0;
            // These limits match 猪肉 for every indicator listed here. 组胺 and 亚硝酸盐 are not listed,
            // so they reach the return after the switch and give 0.
            case "鸡肉":
                switch(indicatorName){
                    case "温度":
                        if(value > -18){
                            // 风险
                            return 1;
                        }else{
                            return 0;
                        }
                    case "湿度":
                        if(value > 95) {
                            // 风险
                            return 1;
                        }else if(value < 85){
                            // 干枯
                            return -1;
                        }else{
                            return 0;
                        }
                    case "挥发性盐基氮":
                        if(value > 15) {
                            // 风险
                            return 1;
                        }else{
                            return 0;
                        }
                    case "菌落总数":
                        if(value > 1000000){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "腐胺":
                        if(value > 20){
                            return 1;
                        }else {
                            return 0;
                        }
                    case "硼砂":
                        if(value >= 2.5){
                            return 1;
                        }else{
                            return 0;
                        }
                }
                return 0;

            // Unlike the branches above, this inner switch has a default that returns 0, so every
            // path through it returns and no statement follows it.
            case "食用油":
                switch (indicatorName){
                    case "温度":
                        // Strict at 25: 25 returns 0 and 25.5 returns 1.
                        if(value > 25){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "酸价":
                        // Strict at 3.
                        if(value > 3){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "过氧化值":
                        // Strict at 0.25, so 0.25 returns 0 and 0.26 returns 1.
                        if(value > 0.25){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "没食子酸丙酯":
                        // Inclusive: a reading equal to 0.1 returns 1.
                        if(value >= 0.1){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "乙基麦芽酚":
                        if(value >= 5){
                            return 1;
                        }else{
                            return 0;
                        }
                    default:
                        return 0;
                }
            // Temperature and humidity here depend on storageType. Only the exact literal compared
            // below selects the cold band; any other value, including null, selects the warmer
            // band.
            case "苹果":
                switch (indicatorName){
                    case "温度":
                        // Calling equals on the literal keeps a null storageType from throwing. In
                        // the cold band -1 to 1 inclusive is normal, so 1.5 returns 1 and -1.5
                        // returns -1. In the other band 7 to 18 inclusive is normal, so 5 returns
                        // -1 and 20 returns 1.
                        if("低温".equals(storageType)){
                            if(value > 1){
                                return 1;
                            }else if(value < -1){
                                return -1;
                            }
                        }else {
                            if(value > 18){
                                return 1;
                            }else if(value < 7){
                                return -1;
                            }
                        }
                        // Both bands share this return: a value inside the band skips both ifs and
                        // lands here.
                        return 0;
                    case "湿度":
                        // Humidity has a band only for cold storage, 85 to 95 inclusive; any other
                        // storageType returns 0 whatever the value.
                        if("低温".equals(storageType)){
                            if(value > 95){
                                return 1;
                            }else if(value < 85){
                                return -1;
                            }
                        }
                        return 0;
                    case "乙烯":
                        // Inclusive: 乙烯 of exactly 10 returns 1.
                        if(value >= 10){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "棒曲霉素":
                        // Any positive reading is flagged and zero passes, so these toxins act as
                        // present-or-absent checks; a negative reading also returns 0.
                        if(value > 0){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "单端孢霉烯毒素":
                    // Two toxin names share one presence check.
                    case "链格孢霉毒素":
                        if(value > 0){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "山梨酸类":
                        // Inclusive: 0.5 returns 1.
                        if(value >= 0.5){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "霉菌总数":
                        // Strict at 120000, as in the 小麦 branch.
                        if(value > 120000){
                            return 1;
                        }else{
                            return 0;
                        }
                    default:
                        return 0;
                }
            // The layout follows 苹果, but the cold band for temperature is 0 to 5 inclusive and for
            // humidity 80 to 85 inclusive; the warmer temperature band stays 7 to 18.
            case "土豆":
                switch (indicatorName){
                    case "温度":
                        if("低温".equals(storageType)){
                            // Example: with the cold literal, 5 returns 0, 5.5 returns 1 and -0.5
                            // returns -1.
                            if(value > 5){
                                return 1;
                            }else if(value < 0){
                                return -1;
                            }
                        }else {
                            if(value > 18){
                                return 1;
                            }else if(value < 7){
                                return -1;
                            }
                        }
                        return 0;
                    case "湿度":
                        if("低温".equals(storageType)){
                            if(value > 85){
                                return 1;
                            }else if(value < 80){
                                return -1;
                            }
                        }
                        return 0;
                    case "含水量":
                        // Strict at 83, so 83 returns 0.
                        if(value > 83){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "棒曲霉素":
                        if(value > 0){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "单端孢霉烯毒素":
                    case "链格孢霉毒素":
                        if(value > 0){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "多菌灵":
                        // Inclusive: 0.2 returns 1.
                        if(value >= 0.2){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "霉菌总数":
                        if(value > 120000){
                            return 1;
                        }else{
                            return 0;
                        }
                    default:
                        return 0;
                }

            // Any other food returns 0, so every reading of an unlisted food counts as normal.
            default:
                return 0;
        }
    }

    /**
     * Whether a typed reading is a plain number, such as "-20.4", "5." or ".5". An empty value, a
     * sign or a point alone, and a word are not.
     */
    public static boolean isNumber(String value) {
        // String.matches must match the whole string, so "12a" and " 5" fail. The first
        // alternative needs a digit before any point and the second a digit after it, so "-.5"
        // passes but "+5", "1e5" and "." do not. A null value throws NullPointerException because
        // matches is called on it. Every string this accepts is a form Float.parseFloat can read.
        return value.matches("-?(\\d+\\.?\\d*|\\.\\d+)");
    }

    /**
     * Builds warning text for stored food by checking each device reading
     * against the rules for its food type.
     */
    public static StringBuilder checkRuleGetDialogMessage(List<DeviceDataBean> deviceDataBeanList, String type, String storageType) {
        // The builder starts empty and gains one line per reading that breaks a limit. An empty
        // list, or one where every reading passes, returns an empty builder.
        StringBuilder sb = new StringBuilder();
        // Logs the whole list through its toString at error level before any check runs.
        Log.e(TAG,"type="+deviceDataBeanList);
        // Items are read in list order with get(i), so the messages appear in the same order as
        // the readings.
        for (int i = 0; i < deviceDataBeanList.size(); i++) {
            String name = deviceDataBeanList.get(i).getName();
            // An item is skipped when getUni() is null or empty, or when its value contains the
            // escaped marker text. The null test comes first and || short-circuits, so length() is
            // never called on null. getValue() must not be null, since contains is called on it.
            if(deviceDataBeanList.get(i).getUni()==null || deviceDataBeanList.get(i).getUni().length()==0 ||(deviceDataBeanList.get(i).getValue().contains("\u8bf7\u8f93\u5165"))) {continue;}
            // A value that is not a number, such as one typed and then cleared or a sign alone, is
            // skipped too, so only a plain number reaches Float.parseFloat.
            if (!isNumber(deviceDataBeanList.get(i).getValue())) {continue;}
            // isNumber has already accepted the text, so this parse does not throw. A very long
            // digit string parses to Infinity, which is above every limit below.
            float value = Float.parseFloat(deviceDataBeanList.get(i).getValue());
            switch (type) {
                // An inner name with no case appends nothing. Each message starts with a newline,
                // so a non-empty result begins with a line break and each warning sits on its own
                // line.
                case "\u7a3b\u8c37":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            // Strict limit: 25 appends nothing and 25.1 appends the line.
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
                            // Strict against 14.5: 14.5 appends nothing and 14.6 appends.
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
                            // Inclusive: exactly 10 appends the line.
                            if (value >= 10) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u5185\u9ec4\u66f2\u9709\u7d20B1\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u9709\u83cc\u603b\u6570":
                            // Inclusive: exactly 100000 appends.
                            if (value >= 100000) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u4e2d\u9709\u83cc\u542b\u91cf\u8d85\u8fc7105 CFU/g\uff0c\u5df2\u53d1\u751f\u9709\u53d8\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u4e19\u9178\u9499":
                            // Readings are parsed as float and compared with a float limit, so a
                            // reading of exactly "1.8" raises this alarm.
                            if (value >= 1.8f) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u4e2d\u4e19\u9178\u9499\u6dfb\u52a0\u91cf\u8d85\u6807");
                            }
                            break;
                        case "\u7126\u4e9a\u786b\u9178\u94a0":
                            // Likewise a reading of exactly "0.01" raises this alarm.
                            if (value >= 0.01f) {
                                sb.append("\n\u62a5\u8b66\uff1a\u8be5\u98df\u54c1\u975e\u6cd5\u6dfb\u52a0\u7126\u4e9a\u786b\u9178\u94a0");
                            }
                    }
                    // This break leaves the outer switch. Without it control would fall into the
                    // next outer case and run that inner switch on the same reading, possibly
                    // appending a second message. The last inner case needs no break because
                    // nothing follows it inside the inner switch.
                    break;
                case "\u5c0f\u9ea6":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            // Logs this reading at error level before it is compared.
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
                            // Strict against 12.5.
                            if (value > 12.5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5c0f\u9ea6\u6c34\u5206\u5df2\u8d8512.5%\uff0c\u5df2\u4e0d\u7b26\u5408\u5c0f\u9ea6\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u70d8\u5e72\u5c0f\u9ea6\uff0c\u4fdd\u8bc1\u54c1\u8d28");
                            }
                            break;
                        case "\u9762\u7b4b\u5438\u6c34\u7387":
                            // The only check in this branch that fires on a low reading: 179
                            // appends and 180 does not.
                            if (value < 180) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5c0f\u9ea6\u9762\u7b4b\u5438\u6c34\u91cf\u5df2\u4f4e\u4e8e180% \uff0c\u5df2\u4e0d\u7b26\u5408\u5c0f\u9ea6\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u5455\u5410\u6bd2\u7d20":
                            // Inclusive at 1000.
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
                            // Strict at 120000, unlike the inclusive 100000 in the first outer
                            // branch.
                            if (value > 120000) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5c0f\u9ea6\u4e2d\u9709\u83cc\u542b\u91cf\u8d85\u8fc71.2 X 105 CFU/g\uff0c\u5df2\u53d1\u751f\u9709\u53d8\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u4e19\u9178\u9499":
                            if (value >= 1.8f) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u4e2d\u4e19\u9178\u9499\u6dfb\u52a0\u91cf\u8d85\u6807");
                            }
                            break;
                        case "\u7126\u4e9a\u786b\u9178\u94a0":
                            if (value >= 0.01f) {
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
                            // Strict at 14.
                            if (value > 14) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7389\u7c73\u6c34\u5206\u5df2\u8d8514.0%\uff0c\u5df2\u4e0d\u7b26\u5408\u7389\u7c73\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u70d8\u5e72\u7389\u7c73\uff0c\u4fdd\u8bc1\u54c1\u8d28");
                            }
                            break;
                        case "\u8102\u80aa\u9178\u503c":
                            // Strict at 65.
                            if (value > 65) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7389\u7c73\u8102\u80aa\u9178\u503c\u5df2\u9ad8\u4e8e65 mg/100g \uff0c\u5df2\u4e0d\u7b26\u5408\u7389\u7c73\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u9ec4\u66f2\u9709\u6bd2\u7d20B1":
                            if (value >= 20) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7389\u7c73\u5185\u9ec4\u66f2\u9709\u7d20B1\u542b\u91cf\u5df2\u8d85\u56fd\u5bb6\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u5455\u5410\u6bd2\u7d20":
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
                            // Strict at 10000.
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
                            if (value >= 1.8f) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u4e2d\u4e19\u9178\u9499\u6dfb\u52a0\u91cf\u8d85\u6807");
                            }
                            break;
                        case "\u7126\u4e9a\u786b\u9178\u94a0":
                            if (value >= 0.01f) {
                                sb.append("\n\u62a5\u8b66\uff1a\u8be5\u98df\u54c1\u975e\u6cd5\u6dfb\u52a0\u7126\u4e9a\u786b\u9178\u94a0");
                            }
                    }
                    break;
                case "\u82b1\u751f":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            // Temperature limits in this branch are 20 rather than 25.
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
                            // Strict at 55.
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
                            // Strict at 10.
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
                            // Strict at 2.5.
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
                            if (value >= 1.8f) {
                                sb.append("\n\u62a5\u8b66\uff1a\u7a3b\u8c37\u4e2d\u4e19\u9178\u9499\u6dfb\u52a0\u91cf\u8d85\u6807");
                            }
                            break;
                        case "\u7126\u4e9a\u786b\u9178\u94a0":
                            if (value >= 0.01f) {
                                sb.append("\n\u62a5\u8b66\uff1a\u8be5\u98df\u54c1\u975e\u6cd5\u6dfb\u52a0\u7126\u4e9a\u786b\u9178\u94a0");
                            }
                    }
                    break;
                case "\u732a\u8089":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            // Any reading warmer than -18 appends, as in checkRule.
                            if (value > -18) {
                                sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc7-18\u2103\uff084\u2103\uff09\uff0c\u8bf7\u6ce8\u610f\u964d\u6e29\u4fdd\u6e29");
                            }
                            break;
                        case "\u6e7f\u5ea6":
                            // Two separate ifs cover both sides. Their ranges do not overlap, so
                            // at most one appends, and a reading from 85 to 95 inclusive appends
                            // nothing.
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
                            // 1E06F is one million as a float, so only a count above one million
                            // appends.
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
                            // Inclusive: 2.5 appends.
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
                // Two labels share one inner switch, so both types get identical messages for the
                // same readings.
                case "\u867e\u4ec1":
                case "\u51b0\u51bb\u867e\u4ec1":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            if (value > -18) {
                                sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc7-18\u2103\uff0c\u8bf7\u6ce8\u610f\u964d\u6e29\u4fdd\u6e29");
                            }
                            break;
                        case "\u6e7f\u5ea6":
                            // Only a floor is checked, and it is inclusive: 85 appends and 85.1
                            // does not.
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
                            // Inclusive at 10.
                            if (value >= 10) {
                                sb.append("\n\u62a5\u8b66\uff1a\u8be5\u98df\u54c1\u975e\u6cd5\u6dfb\u52a0\u7532\u919b");
                            }
                            break;
                        case "\u8fc7\u6c27\u5316\u6c22":
                            // Inclusive at 0.5.
                            if (value >= 0.5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u867e\u4ec1\u4e2d\u5b58\u5728\u8fc7\u6c27\u5316\u6c22\u6b8b\u7559");
                            }
                            break;
                    }
                    break;
                // A second pair of labels uses the same limits as the pair above, with its own
                // message text.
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
                // This outer case and the next are the only ones that read storageType.
                case "\u82f9\u679c":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            // Here storageType selects the temperature band. With the
                            // low-temperature value the allowed band is -1 to 1
                            // inclusive; any other value, including null, uses 7 to 18 inclusive.
                            // For example, 1.0 passes in the first band, while 5.0 fails in both.
                            // The literal is the receiver of equals, so a null storageType is
                            // allowed.
                            if ("\u4f4e\u6e29".equals(storageType)) {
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
                            // Humidity is checked only under the same storageType literal as the
                            // temperature case; any other storageType appends nothing for
                            // humidity.
                            if ("\u4f4e\u6e29".equals(storageType)) {
                                if (value > 95) {

                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e7f\u5ea6\u5df2\u9ad8\u4e8e95%\uff0c\u8bf7\u964d\u4f4e\u6e7f\u5ea6\u5e76\u6ce8\u610f\u4fdd\u6301");
                                }
                                if (value < 85) {
                                    sb.append("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e7f\u5ea6\u5df2\u4f4e\u4e8e85% RH\uff0c\u8bf7\u6ce8\u610f\u52a0\u6e7f\u5e76\u4fdd\u6301");

                                }
                            }
                            break;
                        case "\u68d2\u66f2\u9709\u7d20":
                            // Any positive reading appends; zero and negative readings do not.
                            if (value > 0) {
                                sb.append("\n\u62a5\u8b66\uff1a\u82f9\u679c\u4e2d\u542b\u6709\u68d2\u66f2\u9709\u7d20\uff0c\u8bf7\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u9709\u83cc\u603b\u6570":
                            // Strict at 120000.
                            if (value > 120000) {
                                sb.append("\n\u62a5\u8b66\uff1a\u82f9\u679c\u4e2d\u9709\u83cc\u542b\u91cf\u8d85\u8fc71.2 X 105 CFU/g\uff0c\u5df2\u53d1\u751f\u9709\u53d8\uff0c\u8bf7\u5c3d\u5feb\u51fa\u4ed3\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u94fe\u683c\u5b62\u9709\u6bd2\u7d20":
                            if (value > 0) {
                                sb.append("\n\u62a5\u8b66\uff1a\u82f9\u679c\u4e2d\u542b\u6709\u94fe\u683c\u5b62\u9709\u6bd2\u7d20\uff0c\u8bf7\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u5355\u7aef\u5b62\u9709\u70ef\u6bd2\u7d20":
                            if (value > 0) {
                                sb.append("\n\u62a5\u8b66\uff1a\u82f9\u679c\u4e2d\u542b\u6709\u5355\u7aef\u5b62\u9709\u70ef\u6bd2\u7d20\uff0c\u8bf7\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u5c71\u68a8\u9178\u7c7b":
                            // Inclusive at 0.5.
                            if (value >= 0.5) {
                                sb.append("\n\u62a5\u8b66\uff1a\u5e26\u9c7c\u4e2d\u5b58\u5728\u8fc7\u6c27\u5316\u6c22\u6b8b\u7559");
                            }
                    }
                    break;
                case "\u571f\u8c46":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            // Same storageType test as in the branch above, but here the cold band
                            // is 0 to 5 inclusive, so 5 passes while 5.5 or -0.5 append.
                            if ("\u4f4e\u6e29".equals(storageType)) {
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
                            // In the cold band 80 to 85 inclusive passes.
                            if ("\u4f4e\u6e29".equals(storageType)) {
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
                            // Strict at 83.
                            if (value > 83) {
                                sb.append("\n\u62a5\u8b66\uff1a\u571f\u8c46\u6c34\u5206\u5df2\u8d85\u8fc783%\uff0c\u5df2\u4e0d\u7b26\u5408\u571f\u8c46\u50a8\u5b58\u54c1\u8d28\u8981\u6c42\uff0c\u8bf7\u5c3d\u5feb\u5904\u7406\uff0c\u4fdd\u8bc1\u54c1\u8d28");
                            }
                            break;
                        case "\u68d2\u66f2\u9709\u7d20":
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
                            // Inclusive: 0.2 appends.
                            if (value >= 0.2) {
                                sb.append("\n\u62a5\u8b66\uff1a\u571f\u8c46\u4e2d\u542b\u6709\u8d85\u91cf\u7684\u591a\u83cc\u7075\uff0c\u5b58\u5728\u8f83\u5927\u98df\u54c1\u5b89\u5168\u98ce\u9669\uff0c\u8bf7\u6ce8\u610f\u6e05\u6d17");
                            }
                            break;

                    }
                    break;
                case "\u98df\u7528\u6cb9":
                    switch (name) {
                        case "\u6e29\u5ea6":
                            // Strict at 25.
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
                            // Strict at 0.25.
                            if (value > 0.25) {
                                sb.append("\n\u62a5\u8b66\uff1a\u98df\u7528\u6cb9\u8fc7\u6c27\u5316\u503c\u5df2\u8d85\u9650\u91cf\uff0c\u8bf7\u5c3d\u5feb\u8fdb\u884c\u54c1\u8d28\u68c0\u6d4b\u786e\u5b9a\u98df\u7528\u6cb9\u7684\u50a8\u5b58\u72b6\u6001\u5e76\u52a0\u5f3a\u8150\u8d25\u9709\u53d8\u4ed3\u50a8\u7ba1\u7406");
                            }
                            break;
                        case "\u6ca1\u98df\u5b50\u9178\u4e19\u916f":
                            // Inclusive at 0.1.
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
                // A type without a case appends nothing for this reading.
                default:
                    break;
            }
        }
        // The builder itself is returned rather than a String, so the caller can keep appending or
        // call toString.
        return sb;
    }

    /**
     * Maps a commodity name and its entered readings to a risk label. Each branch can return early at
     * a higher level, and later checks may raise a low verdict to medium but never lower it.
     */
    //检查对应的数据是否正常

    public static String commitCheckRules(String type, List<DeviceDataBean> list, int time) {
        // str carries the running verdict: later checks raise it by assignment, and a higher
        // verdict is returned early.
        String str = "中风险";
        // type selects a rule set by exact match, and a null type throws NullPointerException. A
        // type with no case, including 苹果, 土豆 and 食用油, falls to default and gets 低风险 whatever the
        // readings. time is read only by the grain cases, which pass it on as the day count for
        // projections.
        switch (type) {
            //稻谷
            case "稻谷":
                // Each float stays 0 until its reading is found, and the checks below treat 0 as
                // not entered, so a real reading of exactly 0 counts as missing. If two items
                // share a name, the later one wins.
                float deguWd = 0, deguShl = 0, deguJqSjz = 0, deguZfsz = 0, deguHsl = 0;
                for (DeviceDataBean item : list) {
                    // An item with an empty value, or one containing 请输入, is skipped and leaves
                    // its variable at 0. getValue() must not be null, since length() is called on
                    // it.
                    if (item.getValue().length() == 0 || item.getValue().contains("请输入")) {
                        continue;
                    }
                    // Each item is parsed before its name is checked, so readings this branch
                    // ignores are parsed too.
                    float data = ReadingUtils.parseValue(item);
                    Log.e(TAG, "item.getName=" + item.getName());
                    // Only these five names are kept; any other reading, such as 黄曲霉毒素B1, does not
                    // affect this verdict.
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
                // 霉菌总数 sets the base verdict: above 100000 returns 高风险 at once, 10000 to 100000
                // inclusive gives 中风险, and below 10000, including a missing reading, gives 低风险.
                // Example: 50000 gives 中风险, 5000 gives 低风险 and 100001 returns 高风险.
                if (deguJqSjz > 100000) {
                    return "高风险";
                }
                if (deguJqSjz >= 10000) {
                    str = "中风险";
                } else {
                    str = "低风险";
                }
                // 脂肪酸值 can only raise the verdict: above 37 returns 高风险, 30 to 37 inclusive sets
                // 中风险, and below 30 keeps what 霉菌总数 gave.
                if (deguZfsz > 37.0) {
                    return "高风险";
                }
                if (deguZfsz >= 30.0f) {
                    str = "中风险";
                }
                // A measured 含水量 below 13.5 ends the check with the current verdict, and the
                // humidity branch below is never reached. At 13.5 or more, getDgZfsz projects 脂肪酸值
                // from moisture, temperature and time, and the projection is judged by the same 37
                // and 30 limits.
                if (deguHsl != 0) {
                    if (deguHsl < 13.5) {
                        return str;
                    }
                    // Example: moisture 16, temperature 30 and time 40 give 20 + 17 / 40 * 40 =
                    // 37.0, which is not above 37 but is at least 30, so the verdict becomes 中风险.
                    // Time 50 gives 41.25 and returns 高风险, and time 10 gives 24.25 and leaves the
                    // verdict.
                    float dgZfsz1 = getDgZfsz(deguHsl, deguWd, time);
                    Log.e(TAG, "dgZfsz1 :" + dgZfsz1);
                    if (dgZfsz1 > 37.0) {
                        return "高风险";
                    }
                    if (dgZfsz1 >= 30.0f) {
                        str = "中风险";
                    }
                }
                // Humidity at or below 70 ends with the current verdict. Above 70, 含水量 is
                // estimated from temperature and humidity and then projected like a measured one,
                // except that a projection from 30 to 37 returns 中风险 at once. A projection below
                // 30 goes to the break and returns str.
                if (deguShl != 0) {
                    if (deguShl <= 70.0) {
                        return str;
                    }
                    // The temperature reading goes in as getDgHsl's cqdy and the humidity as its
                    // dqwd. Example: temperature 22 and humidity 78 give 15.0, and getDgZfsz(15.0,
                    // 22, 100) uses 130 to give 20 + 17 / 130 * 100 ≈ 33.1, so 中风险 is returned. If
                    // getDgHsl finds no entry it returns 0, getDgZfsz then gives 20, and the
                    // verdict is unchanged.
                    float dgHsl = getDgHsl(deguWd, deguShl);
                    float dgZfsz = getDgZfsz(dgHsl, deguWd, time);
                    if (dgZfsz > 37.0) {
                        return "高风险";
                    }
                    if (dgZfsz >= 30.0) {
                        return "中风险";
                    }
                }

                // Reached when no early return fired; the running verdict is returned after the
                // switch.
                break;
            // The steps follow 稻谷 with other limits: 霉菌总数 above 10000 is 高风险 and 1000 to 10000 is
            // 中风险, and 脂肪酸值, measured or projected, is 高风险 above 78 and 中风险 from 65 to 78.
            case "玉米":
                // In this branch ymhsl receives the 含水量 reading and ymhs the 湿度 reading, as the
                // switch below assigns them.
                float ymwd = 0, ymhsl = 0, ymjqsjz = 0, ymzfsz = 0, ymhs = 0;
                for (DeviceDataBean item : list) {
                    if (item.getValue().length() == 0 || item.getValue().contains("请输入")) {
                        continue;
                    }
                    float data = ReadingUtils.parseValue(item);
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
                // Example: 12000 returns 高风险, 10000 gives 中风险 and 999 gives 低风险.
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
                // Moisture below 13.5 ends the check here too; otherwise getYmZfsz projects 脂肪酸值
                // from moisture, temperature and time.
                if (ymhsl != 0) {
                    if (ymhsl < 13.5) {
                        return str;
                    }
                    // Example: moisture 16, temperature 30 and time 20 give 25 + 53 / 25 * 20 =
                    // 67.4, which is at least 65 but not above 78, so str becomes 中风险.
                    float ymZfsz1 = getYmZfsz(ymhsl, ymwd, time);
                    Log.e(TAG, "ymZfsz :" + ymZfsz1);
                    if (ymZfsz1 > 78.0) {
                        return "高风险";
                    }
                    if (ymZfsz1 >= 65.0f) {
                        str = "中风险";
                    }
                }
                // Humidity at or below 70 returns the current verdict; above 70, getYmHsl
                // estimates the moisture and it is projected.
                if (ymhs != 0) {
                    if (ymhs <= 70.0) {
                        return str;
                    }
                    // Example: temperature 20 and humidity 82 give 16.5, and getYmZfsz then uses
                    // 40, so the projection is 25 + 1.325 * time. Time 30 gives 64.75, below 65,
                    // so the verdict stays; time 40 gives 78.0, which is not above 78 and so
                    // returns 中风险.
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

                // No early return fired, so str is returned.
                break;
                //小麦
            case "小麦":
                // This grain is judged on 面筋吸水率, where lower is worse, in place of 脂肪酸值. xmhsl
                // receives 含水量 and xmhs receives 湿度.
                float xmwd = 0, xmhsl = 0, xmjqsjz = 0, xmMjxsl = 0, xmhs = 0;
                for (DeviceDataBean item : list) {
                    if (item.getValue().length() == 0 || item.getValue().contains("请输入")) {
                        continue;
                    }
                    float data = ReadingUtils.parseValue(item);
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
                // The 霉菌总数 limits match 玉米: above 10000 returns 高风险 and 1000 to 10000 gives 中风险.
                if (xmjqsjz > 10000) {
                    return "高风险";
                }
                if (xmjqsjz >= 1000) {
                    str = "中风险";
                } else {
                    str = "低风险";
                }
                // A measured 面筋吸水率 below 180 returns 高风险, 180 to 200 inclusive sets 中风险, and above
                // 200 keeps the verdict. A zero means not entered and is skipped.
                if (xmMjxsl != 0) {
                    if (xmMjxsl < 180.0) {
                        return "高风险";
                    }
                    if (xmMjxsl <= 200.0) {
                        str = "中风险";
                    }
                }
                Log.e(TAG, "xmhsl 1=" + xmhsl);
                // From moisture of 13.5 up, getXmMjxsl projects 面筋吸水率 falling from 240 over time.
                // Example: moisture 15.2, temperature 26 and time 30 give 240 - 60 / 45 * 30 =
                // 200, so 中风险; time 50 gives about 173.3 and returns 高风险.
                if (xmhsl != 0) {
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
                // Humidity above 70 estimates moisture with getXmHsl. Example: temperature 20 and
                // humidity 88 give 15.8, and getXmMjxsl(15.8, 20, 35) uses 70 to give 240 - 30 =
                // 210, above 200, so the verdict stays. With no table entry, moisture 0 projects
                // to 240 and the verdict also stays.
                if (xmhs != 0) {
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
                // No early return fired, so str is returned.
                break;
                //花生
            case "花生":
                // 黄曲霉毒素B1 is the quality measure here: above 16 is 高风险 and above 12 up to 16 is
                // 中风险, both strict. hshsl receives 含水量 and hshs receives 湿度.
                float hswd = 0, hshsl = 0, hsjqsjz = 0, hsHqms = 0, hshs = 0;
                for (DeviceDataBean item : list) {
                    if (item.getValue().length() == 0 || item.getValue().contains("请输入")) {
                        continue;
                    }
                    float data = ReadingUtils.parseValue(item);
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
                            hsHqms = data;
                            break;
                        case "含水量":
                            hshsl = data;
                            break;
                        default:
                            break;
                    }
                }
                Log.e(TAG, "type=" + type + "hswd=" + hswd + ",hshsl=" + hshsl);
                // The 霉菌总数 limits match the two grains above.
                if (hsjqsjz > 10000) {
                    return "高风险";
                }
                if (hsjqsjz >= 1000) {
                    str = "中风险";
                } else {
                    str = "低风险";
                }
                if (hsHqms != 0) {
                    if (hsHqms > 16) {
                        return "高风险";
                    }
                    if (hsHqms > 12) {
                        str = "中风险";
                    }
                }
                Log.e(TAG, "hshsl 1=" + hshsl);
                // Moisture below 13.5 returns the current verdict, so getHsHqms is reached here
                // only with moisture of 13.5 or more, which always lands in its row from 12; its
                // lower rows serve only the humidity path. Example: moisture 14, temperature 25
                // and time 50 give 16 / 60 * 50 ≈ 13.3, so 中风险; time 61 gives about 16.3 and
                // returns 高风险.
                if (hshsl != 0) {
                    if (hshsl < 13.5) {
                        return str;
                    }
                    float hsHqms1 = getHsHqms(hshsl, hswd, time);
                    Log.e(TAG, "hsHqms :" + hsHqms1);
                    if (hsHqms1 > 16) {
                        return "高风险";
                    }
                    if (hsHqms1 > 12) {
                        str = "中风险";
                    }
                }
                // Humidity above 70 estimates moisture with getHsHsl, whose values run from 6.7 to
                // 12.6. Example: temperature 30 and humidity 82 give 9.3, and getHsHqms(9.3, 30,
                // 120) uses 140 to give 16 / 140 * 120 ≈ 13.7, which returns 中风险.
                if (hshs != 0) {
                    if (hshs <= 70) {
                        return str;
                    }
                    float hsHsl = getHsHsl(hswd, hshs);
                    float hsHqms2 = getHsHqms(hsHsl, hswd, time);
                    Log.e(TAG, "hshsl 2=" + hsHsl);
                    Log.e(TAG, "hsHqms 2=" + hsHqms2);
                    if (hsHqms2 > 16) {
                        return "高风险";
                    }
                    if (hsHqms2 > 12) {
                        return "中风险";
                    }
                }

                // No early return fired, so str is returned.
                break;
                //冰冻带鱼
            case "冰冻带鱼":
                //冰冻虾仁
            case "冰冻虾仁":
                //虾仁
            case "虾仁":
                // The three labels above stack, so all three types share this code. Only two
                // indicators count here and no projection is made. Both values start at 0, so a
                // missing reading counts as clean.
                float tvbn = 0, wldjl = 0;
                for (DeviceDataBean item : list) {
                    if (item.getValue().length() == 0 || item.getValue().contains("请输入")) {
                        continue;
                    }
                    float data = ReadingUtils.parseValue(item);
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
                // The first true test decides. A count above 1000000 or tvbn above 30 returns
                // 腐败变质, a count from 500000 or tvbn above 25 returns 高风险, a count from 100000 or
                // tvbn above 13 gives 中风险, and anything lower gives 低风险. Example: count 600000
                // with tvbn 10 returns 高风险, and count 50000 with tvbn 14 gives 中风险.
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
                // The scheme matches the seafood group, with the same count limits and tvbn limits
                // of 25, 20 and 15. Example: tvbn 22 returns 高风险 whatever the count, and tvbn 15
                // with count 90000 gives 低风险, since 15 is not above 15.
                float rlTvbn = 0, rlJlzs = 0;
                for (DeviceDataBean item : list) {
                    if (item.getValue().length() == 0 || item.getValue().contains("请输入")) {
                        continue;
                    }
                    float data = ReadingUtils.parseValue(item);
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
            // Any other type gets 低风险 without the list being read.
            default:
                str = "低风险";
                break;
        }
        // Returns the verdict left by whichever branch broke out of the switch.
        return str;
    }

    /**
     * 获取指标来自的标准控制范围
     *
     * @param indicate 指标名称
     * @param foodName 食品名称
     * @return 以"指标名称标准范围:"开头的说明文字，未知食品只返回该开头
     */
    public static String getRuleMessage(String indicate, String foodName) {
        // The text starts with indicate and a fixed label, and a null indicate becomes "null"
        // through string concatenation. The switch on foodName throws NullPointerException for
        // null, and a foodName with no case returns just this prefix.
        StringBuilder stringBuffer = new StringBuilder(indicate + "标准范围:");
        switch (foodName) {
            // Each food block appends one range text for a known indicator and a fixed not-found
            // text otherwise. The braces only group the case body and declare no variables.
            case "稻谷":
                {
                    switch (indicate) {
                        case "温度":
                            stringBuffer.append("<20℃（低温库，允许的温度和水分含量有关，一般水分越大，需要温度越低）或者<25℃（准低温库），普通库没有要求，稻谷一般是低温或者准低温库储藏");
                            break;
                        case "粮温":
                            stringBuffer.append("<20℃（低温库，允许的温度和水分含量有关，一般水分越大，需要温度越低）或者<25℃（准低温库），普通库没有要求，稻谷一般是低温或者准低温库储藏");
                            break;
                        case "湿度":
                            stringBuffer.append("<70% RH（一般控制在65%以内）");
                            break;
                        case "害虫":
                            stringBuffer.append("≤5头/kg），主要害虫密度（≤2头/kg）");
                            break;
                        case "含水量":
                            stringBuffer.append("≤13.5%（早籼、晚籼、籼糯），≤14.5%（粳稻，粳糯）");
                            break;
                        case "脂肪酸值":
                            stringBuffer.append("≤30  mg/100g（KOH/干基）");
                            break;
                        case "赭曲霉毒素":
                            stringBuffer.append("<5.0 ug/kg");
                            break;
                        case "黄曲霉毒素B1":
                            stringBuffer.append("<10 ug/kg");
                            break;
                        case "霉菌总数":
                            stringBuffer.append("<105 CFU/g");
                            break;
                        case "丙酸钙":
                            stringBuffer.append("<1.8 g/kg");
                            break;
                        case "焦亚硫酸钠":
                            stringBuffer.append("< 0.01g/kg");
                            break;
                        default:
                            stringBuffer.append("暂未获取到该指标数据");
                            break;
                    }
                    // Each block ends with a break that leaves the outer switch; without it the
                    // next food's inner switch would also run and append a second text.
                    break;
                }
            // 温度 and 粮温 share one text here, while the other grain blocks give them separate cases
            // with equal text.
            case "土豆":
                {
                    switch (indicate) {
                        case "温度":
                        case "粮温":
                            stringBuffer.append("0-5℃（冷藏库，冷藏土豆运输0-7℃）或者7-18（普通库，普通储藏土豆运输7-18℃）");
                            break;
                        case "湿度":
                            stringBuffer.append("80-85% RH（冷藏土豆）");
                            break;
                        case "含水量":
                            stringBuffer.append("≤83%（和土豆品种有关）");
                            break;
                        case "棒曲霉素":
                            stringBuffer.append("定性，判断有无，如有报警");
                            break;
                        case "霉菌总数":
                            stringBuffer.append("4.4万-12万 CFU/g");
                            break;
                        case "链格孢霉毒素":
                            stringBuffer.append("定性，判断有无，如有报警");
                            break;
                        case "单端孢霉烯毒素":
                            stringBuffer.append("定性，判断有无，如有报警");
                            break;
                        case "多菌灵":
                            stringBuffer.append("<0.2 mg/kg");
                            break;
                        default:
                            stringBuffer.append("暂未获取到该指标数据");
                            break;
                    }
                    break;
                }
            case "小麦":
                {
                    switch (indicate) {
                        case "温度":
                            stringBuffer.append("<20℃（低温库，允许的温度和水分含量有关，一般水分越大，需要温度越低）或者<25℃（准低温库），普通库没有要求，稻谷一般是低温或者准低温库储藏");
                            break;
                        case "粮温":
                            stringBuffer.append("<20℃（低温库，允许的温度和水分含量有关，一般水分越大，需要温度越低）或者<25℃（准低温库），普通库没有要求，稻谷一般是低温或者准低温库储藏");
                            break;
                        case "湿度":
                            stringBuffer.append("<70% RH（一般控制在65%以内）");
                            break;
                        case "害虫":
                            stringBuffer.append("≤5头/kg），主要害虫密度（≤2头/kg）");
                            break;
                        case "含水量":
                            stringBuffer.append("≤12.5%");
                            break;
                        case "面筋吸水率":
                            stringBuffer.append("≥180%");
                            break;
                        case "呕吐毒素":
                            stringBuffer.append("<1000 ug/kg");
                            break;
                        case "黄曲霉毒素B1":
                            stringBuffer.append("<10 ug/kg");
                            break;
                        case "玉米赤霉烯酮":
                            stringBuffer.append("<60 ug/kg");
                            break;
                        case "赭曲霉毒素":
                            stringBuffer.append("<5.0 ug/kg");
                            break;
                        case "霉菌总数":
                            stringBuffer.append("4.4万-12万 CFU/g");
                            break;
                        case "丙酸钙":
                            stringBuffer.append("<1.8 g/kg");
                            break;
                        case "焦亚硫酸钠":
                            stringBuffer.append("< 0.01g/kg");
                            break;
                        default:
                            stringBuffer.append("暂未获取到该指标数据");
                            break;
                    }
                    break;
                }
            case "玉米":
                {
                    switch (indicate) {
                        case "温度":
                            stringBuffer.append("<20℃（低温库，允许的温度和水分含量有关，一般水分越大，需要温度越低）或者<25℃（准低温库），普通库没有要求，稻谷一般是低温或者准低温库储藏");
                            break;
                        case "粮温":
                            stringBuffer.append("<20℃（低温库，允许的温度和水分含量有关，一般水分越大，需要温度越低）或者<25℃（准低温库），普通库没有要求，稻谷一般是低温或者准低温库储藏");
                            break;
                        case "湿度":
                            stringBuffer.append("<70% RH（一般控制在65%以内）");
                            break;
                        case "害虫":
                            stringBuffer.append("≤5头/kg），主要害虫密度（≤2头/kg）");
                            break;
                        case "含水量":
                            stringBuffer.append("≤14%");
                            break;
                        case "脂肪酸值":
                            stringBuffer.append("≤65 mg/100g (KOH/干基)");
                            break;
                        case "呕吐毒素":
                            stringBuffer.append("<1000 ug/kg");
                            break;
                        case "黄曲霉毒素B1":
                            stringBuffer.append("<20 ug/kg");
                            break;
                        case "玉米赤霉烯酮":
                            stringBuffer.append("<60 ug/kg");
                            break;
                        case "赭曲霉毒素":
                            stringBuffer.append("<5.0 ug/kg");
                            break;
                        case "霉菌总数":
                            stringBuffer.append("≤10000 CFU/g");
                            break;
                        case "丙酸钙":
                            stringBuffer.append("<1.8 g/kg");
                            break;
                        case "焦亚硫酸钠":
                            stringBuffer.append("< 0.01g/kg");
                            break;
                        default:
                            stringBuffer.append("暂未获取到该指标数据");
                            break;
                    }
                    break;
                }
            case "花生":
                {
                    switch (indicate) {
                        case "温度":
                            stringBuffer.append("≤15℃（低温库，允许的温度和水分含量有关，一般水分越大，需要温度越低）或者≤25℃（准低温库），普通库没有要求，花生一般是在20℃条件下储藏");
                            break;
                        case "粮温":
                            stringBuffer.append("≤15℃（低温库，允许的温度和水分含量有关，一般水分越大，需要温度越低）或者≤25℃（准低温库），普通库没有要求，花生一般是在20℃条件下储藏");
                            break;
                        case "湿度":
                            stringBuffer.append("相对湿度≤55%");
                            break;
                        case "害虫":
                            stringBuffer.append("≤5头/kg），主要害虫密度（≤2头/kg）");
                            break;
                        case "含水量":
                            stringBuffer.append("花生荚果含水量为8%～10%，花生仁含水量为≤8%");
                            break;
                        case "黄曲霉毒素B1":
                            stringBuffer.append("<20 ug/kg");
                            break;
                        case "酸价":
                            stringBuffer.append("≤2.5 mgKOH/g");
                            break;
                        case "霉菌总数":
                            stringBuffer.append("4.4万-12万 CFU/g");
                            break;
                        case "丙酸钙":
                            stringBuffer.append("<1.8 g/kg");
                            break;
                        case "焦亚硫酸钠":
                            stringBuffer.append("< 0.01g/kg");
                            break;
                        default:
                            stringBuffer.append("暂未获取到该指标数据");
                            break;
                    }
                    break;
                }
            // Each oil case appends a second, newline-led line of alarm text. This method is given
            // no reading, so for these indicators the alarm line is part of the result whatever
            // was measured.
            case "食用油":
                {
                    switch (indicate) {
                        case "温度":
                            {
                                stringBuffer.append("和食用油的品种有关，如玉米油需室温储存（一般不超过室温，即25℃）");
                                stringBuffer.append("\n报警：油温已超室温，请注意通风降温并保持");
                                break;
                            }
                        case "酸价":
                            {
                                stringBuffer.append("≤3 mg(KOH)/g");
                                stringBuffer.append("\n报警：食用油酸价已超限量，请尽快进行品质检测确定食用油的储存状态并加强腐败霉变仓储管理");
                                break;
                            }
                        case "过氧化值":
                            {
                                stringBuffer.append("≤0.25g/100g");
                                stringBuffer.append("\n报警：食用油过氧化值已超限量，请尽快进行品质检测确定食用油的储存状态并加强腐败霉变仓储管理");
                                break;
                            }
                        case "没食子酸丙酯":
                            {
                                stringBuffer.append("<0.1g/kg");
                                stringBuffer.append("\n报警：食用油中含有超量的添加剂没食子酸丙酯，存在较大食品安全风险");
                                break;
                            }
                        case "乙基麦芽酚":
                            {
                                stringBuffer.append("<5mg/L");
                                stringBuffer.append("\n报警：食用油中含有超量的添加剂乙基麦芽酚，存在较大食品安全风险");
                                break;
                            }
                        default:
                            {
                                stringBuffer.append("暂未获取到该指标数据");
                                break;
                            }
                    }
                    break;
                }
            case "猪肉":
                {
                    switch (indicate) {
                        case "温度":
                            stringBuffer.append("≤-18℃（冷冻猪肉，一天温度变化≤1℃，运输<-15℃），0-4℃（冷却猪肉，运输<7℃）");
                            break;
                        case "湿度":
                            stringBuffer.append("90-95% RH（冷冻猪肉），85-90% RH（冷却猪肉）");
                            break;
                        case "挥发性盐基氮":
                            stringBuffer.append("≤15 mg/100g");
                            break;
                        case "菌落总数":
                            stringBuffer.append("≤1000000 CFU/g");
                            break;
                        case "组胺":
                            stringBuffer.append("≤20 mg/100g");
                            break;
                        case "腐胺":
                            stringBuffer.append("≤20 mg/100g");
                            break;
                        case "亚硝酸盐":
                            stringBuffer.append("≤30 mg/kg");
                            break;
                        case "硼砂":
                            stringBuffer.append("<2.5 mg/kg");
                            break;
                        default:
                            stringBuffer.append("暂未获取到该指标数据");
                            break;
                    }
                    break;
                }
            // Case order inside a switch does not affect matching, so listing 温度 last changes
            // nothing.
            case "鸡肉":
                {
                    switch (indicate) {
                        case "挥发性盐基氮":
                            stringBuffer.append("≤15 mg/100g");
                            break;
                        case "菌落总数":
                            stringBuffer.append("≤1000000 CFU/g");
                            break;
                        case "腐胺":
                            stringBuffer.append("≤20 mg/100g");
                            break;
                        case "硼砂":
                            stringBuffer.append("<2.5 mg/kg");
                            break;
                        case "湿度":
                            stringBuffer.append("90-95% RH（冷冻鸡肉），85-90% RH（冷却鸡肉）");
                            break;
                        case "温度":
                            stringBuffer.append("≤-18℃（冷冻鸡肉，一天温度变化≤1℃，运输<-15℃），-1-4℃（冷却鸡肉，运输<7℃）");
                            break;
                        default:
                            stringBuffer.append("暂未获取到该指标数据");
                            break;
                    }
                    break;
                }
            // This food has no indicator table, so every indicate gets the not-found text.
            case "食堂卫生":
                {
                    stringBuffer.append("暂未获取到该指标数据");
                    break;
                }
            // This block and the 冰冻虾仁/虾仁 block below differ only in their 湿度 text.
            case "冰冻带鱼":
            case "带鱼":
                {
                    switch (indicate) {
                        case "温度":
                            stringBuffer.append("≤-18℃（冷冻储藏，运输≤-15℃），或≤-50℃（超低温储藏，储藏期需超6个月）");
                            break;
                        case "湿度":
                            stringBuffer.append(">85% RH");
                            break;
                        case "挥发性盐基氮":
                            stringBuffer.append("≤30 mg/100g");
                            break;
                        case "菌落总数":
                            stringBuffer.append("≤1000000 CFU/g");
                            break;
                        case "组胺":
                            stringBuffer.append("≤20 mg/100g");
                            break;
                        case "腐胺":
                            stringBuffer.append("≤20 mg/100g");
                            break;
                        case "酪胺":
                            stringBuffer.append("≤20 mg/100g");
                            break;
                        case "甲醛":
                            stringBuffer.append("<10 mg/kg");
                            break;
                        case "过氧化氢":
                            stringBuffer.append("<0.5 mg/kg");
                            break;
                        default:
                            stringBuffer.append("暂未获取到该指标数据");
                            break;
                    }
                    break;
                }
            case "冰冻虾仁":
            case "虾仁":
                {
                    switch (indicate) {
                        case "温度":
                            stringBuffer.append("≤-18℃（冷冻储藏，运输≤-15℃），或≤-50℃（超低温储藏，储藏期需超6个月）");
                            break;
                        case "湿度":
                            stringBuffer.append(">90% RH");
                            break;
                        case "挥发性盐基氮":
                            stringBuffer.append("≤30 mg/100g");
                            break;
                        case "菌落总数":
                            stringBuffer.append("≤1000000 CFU/g");
                            break;
                        case "组胺":
                            stringBuffer.append("≤20 mg/100g");
                            break;
                        case "腐胺":
                            stringBuffer.append("≤20 mg/100g");
                            break;
                        case "酪胺":
                            stringBuffer.append("≤20 mg/100g");
                            break;
                        case "甲醛":
                            stringBuffer.append("<10 mg/kg");
                            break;
                        case "过氧化氢":
                            stringBuffer.append("<0.5 mg/kg");
                            break;
                        default:
                            stringBuffer.append("暂未获取到该指标数据");
                            break;
                    }
                    break;
                }
            // 温度 and 粮温 are separate cases here with the same text.
            case "苹果":
                {
                    switch (indicate) {
                        case "温度":
                            {
                                stringBuffer.append("-1-1℃（冷藏库，和苹果品种有一定关系，冷藏苹果运输0-4℃）或者7-18℃（普通库，普通储藏苹果运输7-18℃）");
                                break;
                            }
                        case "粮温":
                            {
                                stringBuffer.append("-1-1℃（冷藏库，和苹果品种有一定关系，冷藏苹果运输0-4℃）或者7-18℃（普通库，普通储藏苹果运输7-18℃）");
                                break;
                            }
                        case "湿度":
                            {
                                stringBuffer.append("85-95% RH（冷藏苹果）");
                                break;
                            }
                        case "棒曲霉素":
                            {
                                stringBuffer.append("定性，判断有无，如有报警");
                                break;
                            }
                        case "霉菌总数":
                            {
                                stringBuffer.append("4.4万-12万 CFU/g");
                                break;
                            }
                        case "山梨酸类":
                            {
                                stringBuffer.append("<0.5 g/kg");
                                break;
                            }
                        case "链格孢霉毒素":
                            {
                                stringBuffer.append("定性，判断有无，如有报警");
                                break;
                            }
                        case "单端孢霉烯毒素":
                            {
                                stringBuffer.append("定性，判断有无，如有报警");
                                break;
                            }
                        default:
                            {
                                stringBuffer.append("暂未获取到该指标数据");
                                break;
                            }
                    }
                    break;
                }
            // An unknown food adds nothing after the prefix.
            default:
                break;
        }
        // The result is never null and always starts with the prefix built above.
        return stringBuffer.toString();
    }

    /**
     * 按 dqwd 所在区间和 dqswd 所在区间查表取值，不在表内时返回 0
     */
    public static float getHsHsl(float dqwd, float dqswd) {
        // Temperature rows are checked from 45 down to 10, so each dqwd lands in the first row
        // whose lower bound it meets; 32, for example, uses the 30 row. Humidity buckets within a
        // row are half-open, (65, 70] through (80, 85] and then above 85, so 70 takes the first
        // bucket and 70.1 the second. Example: dqwd 32 and dqswd 77 return 8.9. commitCheckRules
        // passes temperature as dqwd and humidity as dqswd.
        if (dqwd >= 45) {
            if(dqswd > 65 && dqswd <= 70) return 7.1f;
            if (dqswd > 70 && dqswd <= 75) return 6.7f;
            if (dqswd > 75 && dqswd <= 80) return 8.6f;
            if (dqswd > 80 && dqswd <= 85) return 10.6f;
            if (dqswd > 85) return 12.6f;
        } else if (dqwd >= 40) {
            if (dqswd > 65 && dqswd <= 70) return 7.1f;
            if (dqswd > 70 && dqswd <= 75) return 7.0f;
            if (dqswd > 75 && dqswd <= 80) return 8.5f;
            if (dqswd > 80 && dqswd <= 85) return 10.1f;
            if (dqswd > 85) return 11.6f;
        } else if (dqwd >= 35) {
            if (dqswd > 65 && dqswd <= 70) return 7.1f;
            if (dqswd > 70 && dqswd <= 75) return 7.2f;
            if (dqswd > 75 && dqswd <= 80) return 8.4f;
            if (dqswd > 80 && dqswd <= 85) return 9.7f;
            if (dqswd > 85) return 10.9f;
        } else if (dqwd >= 30) {
            if (dqswd > 65 && dqswd <= 70) return 7.0f;
            if (dqswd > 70 && dqswd <= 75) return 7.5f;
            if (dqswd > 75 && dqswd <= 80) return 8.9f;
            if (dqswd > 80 && dqswd <= 85) return 9.3f;
            if (dqswd > 85) return 10.7f;
        } else if (dqwd >= 25) {
            if (dqswd > 65 && dqswd <= 70) return 7.1f;
            if (dqswd > 70 && dqswd <= 75) return 7.8f;
            if (dqswd > 75 && dqswd <= 80) return 8.9f;
            if (dqswd > 80 && dqswd <= 85) return 9.0f;
            if (dqswd > 85) return 8.8f;
        }else if (dqwd >= 20) {
            if (dqswd > 65 && dqswd <= 70) return 7.1f;
            if (dqswd > 70 && dqswd <= 75) return 8.1f;
            if (dqswd > 75 && dqswd <= 80) return 8.8f;
            if (dqswd > 80 && dqswd <= 85) return 8.6f;
            if (dqswd > 85) return 8.4f;
        }else if (dqwd >= 15) {
            if (dqswd > 65 && dqswd <= 70) return 7.2f;
            if (dqswd > 70 && dqswd <= 75) return 8.5f;
            if (dqswd > 75 && dqswd <= 80) return 8.4f;
            if (dqswd > 80 && dqswd <= 85) return 8.3f;
            if (dqswd > 85) return 8.2f;
        }else if (dqwd >= 10) {
            if (dqswd > 65 && dqswd <= 70) return 7.3f;
            if (dqswd > 70 && dqswd <= 75) return 8.9f;
            if (dqswd > 75 && dqswd <= 80) return 8.5f;
            if (dqswd > 80 && dqswd <= 85) return 8.1f;
            if (dqswd > 85) return 7.7f;
        }

        // Reached when dqwd is below 10, when dqswd is 65 or lower in any row, or when either
        // value is NaN, since every comparison with NaN is false.
        return 0;
    }

    /**
     * 按 cqdy 所在区间和 dqwd 所在区间查表取值，不在表内时返回 0
     */
    public static float getDgHsl(float cqdy, float dqwd) {
        // The five ifs in each row test disjoint humidity buckets, so at most one assigns; with
        // dqwd at 65 or lower none does and ssHslGs stays 0.
        float ssHslGs = 0;
        // bdyz supplies the top-bucket value in the 15.6 and 12.8 rows only.
        float bdyz = 18;
        // Temperature rows run from 26.7 down to 1.7, and commitCheckRules passes temperature as
        // cqdy and humidity as dqwd. Example: cqdy 22 and dqwd 78 fall in the 21.1 row and the
        // (75, 80] bucket, giving 15.0.
        if (cqdy >= 26.7) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 13.1f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 13.9f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 14.7f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 15.7f;
            if (dqwd > 85) ssHslGs = 17.2f;
        } else if (cqdy >= 23.9) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 13.3f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 14.0f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 14.9f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 15.9f;
            if (dqwd > 85) ssHslGs = 17.3f;
        } else if (cqdy >= 21.1) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 13.5f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 14.2f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 15.0f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 16.1f;
            if (dqwd > 85) ssHslGs = 17.5f;
        } else if (cqdy >= 18.3) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 13.6f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 14.4f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 15.2f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 16.2f;
            if (dqwd > 85) ssHslGs = 17.6f;
        } else if (cqdy >= 15.6) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 13.8f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 14.5f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 15.4f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 16.6f;
            if (dqwd > 85) ssHslGs = bdyz;
        } else if (cqdy >= 12.8) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 14.0f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 14.7f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 15.6f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 16.6f;
            if (dqwd > 85) ssHslGs = bdyz;
        } else if (cqdy >= 10) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 14.2f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 14.9f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 15.8f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 16.8f;
            if (dqwd > 85) ssHslGs = 18.1f;
        } else if (cqdy >= 7.2) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 14.4f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 15.1f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 16.0f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 17.0f;
            if (dqwd > 85) ssHslGs = 18.3f;
        } else if (cqdy >= 4.4) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 14.6f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 15.4f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 16.2f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 17.2f;
            if (dqwd > 85) ssHslGs = 18.5f;
        } else if (cqdy >= 1.7) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 14.9f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 15.6f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 16.4f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 17.4f;
            if (dqwd > 85) ssHslGs = 18.8f;
        } else {
            ssHslGs = 0;
        }
        return ssHslGs;
    }

    /**
     * 按区间取系数 sz，结果为 20 + 17 / sz * days；sz 为 0 时返回 20
     */
    public static float getDgZfsz(float moisture, float temperature, int days) {
        float sz = 90;
        // Which temperature bands have a value depends on the moisture band. Any pair outside the
        // table gives sz 0 and so the base 20.
        if (moisture >= 16) {
            // The else-if chain picks one moisture row, so the 15.5 row covers 15.5 up to but not
            // including 16, and so on down to 13.5. Within each row the hottest band is tested
            // first.
            if (temperature >= 30) {
                sz = 40f;
            } else if (temperature >= 25) {
                sz = 60f;
            } else if (temperature >= 20) {
                sz = 90f;
            } else if (temperature >= 15) {
                sz = 200f;
            } else {
                sz = 0f;
            }
        } else if (moisture >= 15.5) {
            if (temperature >= 30) {
                sz = 60f;
            } else if (temperature >= 25) {
                sz = 80f;
            } else if (temperature >= 20) {
                sz = 100f;
            } else {
                sz = 0f;
            }
        } else if (moisture >= 15) {
            if (temperature >= 30) {
                sz = 70f;
            } else if (temperature >= 25) {
                sz = 90f;
            } else if (temperature >= 20) {
                sz = 130f;
            } else {
                sz = 0f;
            }
        } else if (moisture >= 14.5) {
            if (temperature >= 30) {
                sz = 80f;
            } else if (temperature >= 25) {
                sz = 100f;
            } else {
                sz = 0f;
            }
        } else if (moisture >= 14) {
            if (temperature >= 30) {
                sz = 145f;
            } else {
                sz = 0f;
            }
        } else if (moisture >= 13.5f) {
            if (temperature >= 30) {
                sz = 150f;
            } else {
                sz = 0f;
            }
        } else {
            sz = 0f;
        }
        // This guard avoids dividing by zero, which in float would give Infinity rather than
        // throw. Because sz is a float, 17 / sz is float division. For example, with moisture 16,
        // temperature 30 and days 4, sz is 40, so 20 + 0.425 * 4 = 21.7.
        if (sz != 0) {
            // A larger coefficient means a slower rise: sz 200 with days 100 adds 8.5, while sz 40
            // adds 42.5. A negative days pushes the result below 20.
            sz = 20 + (17 / sz) * days;
        } else {
            // When sz is 0, the result is 20 whatever days is.
            sz = 20f;
        }

        return sz;
    }

    /**
     * 按区间取系数 sz，结果为 16 / sz * days；sz 为 0 时返回 0
     */
    public static float getHsHqms(float moisture, float temperature, int days) {
        // Every path below assigns sz, so its value comes only from the table. Rows step down in
        // moisture from 12 to 8, and the drier rows have fewer temperature bands, so the 8.5 and 8
        // rows need at least 30 degrees.
        float sz = 0;
        if (moisture >= 12) {
            if (temperature >= 30) {
                sz = 40f;
            } else if (temperature >= 25) {
                sz = 60f;
            } else if (temperature >= 20) {
                sz = 90f;
            } else if (temperature >= 15) {
                sz = 150f;
            } else {
                sz = 0f;
            }
        } else if (moisture >= 11.5) {
            if (temperature >= 30) {
                sz = 60f;
            } else if (temperature >= 25) {
                sz = 80f;
            } else if (temperature >= 20) {
                sz = 100f;
            } else {
                sz = 0f;
            }
        } else if (moisture >= 10) {
            if (temperature >= 30) {
                sz = 70f;
            } else if (temperature >= 25) {
                sz = 90f;
            } else if (temperature >= 20) {
                sz = 110f;
            } else {
                sz = 0f;
            }
        } else if (moisture >= 9.5) {
            if (temperature >= 30) {
                sz = 80f;
            } else if (temperature >= 25) {
                sz = 130f;
            } else {
                sz = 0f;
            }
        } else if (moisture >= 8.5) {
            if (temperature >= 30) {
                sz = 140f;
            } else {
                sz = 0f;
            }
        } else if (moisture >= 8) {
            if (temperature >= 30) {
                sz = 150f;
            } else {
                sz = 0f;
            }
        } else {
            sz = 0f;
        }
        // This guard avoids dividing by zero. For example, with moisture 12, temperature 30 and
        // days 5, sz is 40, so 16 / 40 * 5 = 2.0. A negative days gives a
        // negative result.
        if (sz != 0) {
            // The added 0 leaves the value unchanged, so unlike getDgZfsz there is no base: the
            // result grows from 0 in proportion to days.
            sz = 0 + (16 / sz) * days;
        } else {
            // No table entry gives 0, which is below both limits commitCheckRules applies to this
            // result.
            sz = 0f;
        }
        return sz;
    }

    /**
     * 按温度和湿度查表得含水率，查不到时返回 0
     * @param GCWD 干窗温度
     * @param SCSD 水窗湿度
     */
    public static float getXmHsl(float GCWD,float SCSD) {
        // Temperature rows match getDgHsl, from 26.7 down to 1.7, but humidity has six buckets,
        // with (85, 90] split from above 90. A matched row with SCSD at 65 or lower returns 0 at
        // once. Example: GCWD 25 and SCSD 72 use the 23.9 row and return 13.
        float HSL = 0;
        if (GCWD>= 26.7) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = 12.3f;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = 12.9f;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = 13.6f;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = 14.4f;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = 15.3f;
            }else if (SCSD > 90) {
                HSL = 16.6f;
            }else {
                return 0;
            }
        }else if (GCWD>= 23.9) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = 12.4f;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = 13f;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = 13.7f;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = 14.5f;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = 15.5f;
            }else if (SCSD > 90) {
                HSL = 16.8f;
            }else {
                return  0;
            }
        }else if ( GCWD>= 21.1 ) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = 12.6f;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = 13.2f;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = 13.8f;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = 14.6f;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = 15.6f;
            }else if (SCSD > 90) {
                HSL = 16.9f;
            }else{
                return 0;
            }
        }else if ( GCWD>= 18.3 ) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = 12.7f;
            }else if ( SCSD > 70 && SCSD <= 75) {
                HSL = 13.3f;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = 14.0f;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = 14.8f;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = 15.8f;
            }else if (SCSD > 90) {
                HSL = 17f;
            }else {
                return 0;
            }
        }else if (GCWD>= 15.6) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = 12.9f;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = 13.5f;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = 14.2f;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = 15f;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = 15.9f;
            }else if (SCSD > 90) {
                HSL = 17.2f;
            }else {
                return 0;
            }
        }else if (GCWD>= 12.8) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = 13.1f;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = 13.7f;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = 14.3f;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = 15.1f;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = 16.1f;
            }else if (SCSD > 90) {
                HSL = 17.4f;
            }else {
                return 0;
            }
        }else if (GCWD>= 10) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = 13.3f;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = 13.9f;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = 14.5f;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = 15.3f;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = 16.3f;
            }else if (SCSD > 90) {
                HSL = 17.5f;
            }else {
                return 0;
            }
        }else if (GCWD>= 7.2) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = 13.5f;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = 14.1f;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = 14.7f;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = 15.5f;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = 16.4f;
            }else if (SCSD > 90) {
                HSL = 17.7f;
            }else {
                return 0;
            }
        }else if (GCWD>= 4.4) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = 13.7f;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = 14.3f;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = 14.9f;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = 15.7f;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = 16.6f;
            }else if (SCSD > 90) {
                HSL = 17.9f;
            }else{
                return 0;
            }
        }else if (GCWD>= 1.7) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = 13.9f;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = 14.5f;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = 15.1f;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = 15.9f;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = 16.9f;
            }else if (SCSD > 90) {
                HSL = 18.1f;
            } else{
                return 0;
            }
        }
        // Reached with HSL set by a matched bucket, or with HSL still 0 when GCWD is below 1.7 and
        // no row matched.
        return HSL;
    }

    /**
     * 按含水量和温度查表得系数，返回 240 - 60 / 系数 * days；查不到系数时返回 240
     */
    public static float getXmMjxsl(float moisture,float temperature,int days){
        float XSL =0;
        // Temperature thresholds are lower bounds checked from high to low, so 27 takes the 25 entry.
        // Rows for lower moisture have fewer temperature bands, and a temperature below their last
        // bound leaves 0.
        if(moisture >= 16){
            if(temperature>=30){
                XSL = 8;
            }else if(temperature>=25){
                XSL = 12;
            }else if(temperature>=20){
                XSL = 20;
            }else if(temperature>=15){
                XSL = 40;
            }else if(temperature>=10){
                XSL = 90;
            }else{
                XSL = 0;
            }
        }else if(moisture >= 15.5 && moisture <16){
            if(temperature>=30){
                XSL = 20;
            }else if(temperature>=25){
                XSL = 40;
            }else if(temperature>=20){
                XSL = 70;
            }else if(temperature>=15){
                XSL = 130;
            }else if(temperature>=10){
                XSL = 140;
            }else{
                XSL = 0;
            }
        }else if(moisture >= 15 && moisture <15.5){
            if(temperature>=30){
                XSL = 30;
            }else if(temperature>=25){
                XSL = 45;
            }else if(temperature>=20){
                XSL = 90;
            }else if(temperature>=15){
                XSL = 140;
            }else if(temperature>=10){
                XSL = 160;
            }else{
                XSL = 0;
            }

        }else if(moisture >= 14.5 && moisture <15){
            if(temperature>=30){
                XSL = 45;
            }else if(temperature>=25){
                XSL = 70;
            }else if(temperature>=20){
                XSL = 150;
            }else{
                XSL = 0;

            }
        }else if(moisture >= 14 && moisture <14.5){
            if(temperature>=30){
                XSL = 55;
            }else if(temperature>=25){
                XSL = 120;
            }else{
                XSL = 0;

            }
        }else if(moisture >= 13.5 && moisture <14){
            if(temperature>=30){
                XSL = 150;
            }else{
                XSL = 0;
            }
        }else{
            XSL = 0;
        }
        // A larger coefficient means a slower fall from 240.
        if(XSL!=0){
            // Example: XSL 8 and days 4 give 60 / 8 * 4 = 30, so the result is 210. days is
            // widened to float. The result is not clamped: XSL 8 with days 40 gives -60.
            return 240f-60f/XSL*days;
        }else{
            // Without a coefficient the result is 240, above both limits commitCheckRules applies,
            // so the verdict is left unchanged.
            return 240f;
        }

    }


    /**
     * 按含水量和温度查表得系数，返回 25 + 53 / 系数 * days；查不到系数时返回 25
     */
    public static float getYmZfsz(float moisture,float temperature,int days){
        // Works like getDgZfsz with a base of 25 and a rise of 53 over the coefficient per day.
        // Within each row the coefficient grows as temperature falls, and at 30 degrees it grows
        // as moisture falls, so the rise is slower for cooler or drier grain.
        float YMZFSZ =0;
        // Example: moisture 16.2 and temperature 22 use the 20 band of this top row, coefficient
        // 40.
        if(moisture >= 16){
            if(temperature>=30){
                YMZFSZ = 25;
            }else if(temperature>=25){
                YMZFSZ = 30;
            }else if(temperature>=20){
                YMZFSZ = 40;
            }else if(temperature>=15){
                YMZFSZ = 50;
            }else if(temperature>=10){
                YMZFSZ = 70;
            }else{
                YMZFSZ = 0;
            }
        }else if(moisture >= 15.5 && moisture <16){
            // This row stops at temperature 15 and the 14.5 row stops at temperature 20, so a lower
            // temperature there falls back to the base 25.
            if(temperature>=30){
                YMZFSZ = 35;
            }else if(temperature>=25){
                YMZFSZ = 45;
            }else if(temperature>=20){
                YMZFSZ = 55;
            }else if(temperature>=15){
                YMZFSZ = 80;
            }else{
                YMZFSZ = 0;
            }
        }else if(moisture >= 15 && moisture <15.5){
            if(temperature>=30){
                YMZFSZ = 40;
            }else if(temperature>=25){
                YMZFSZ = 50;
            }else if(temperature>=20){
                YMZFSZ = 60;
            }else if(temperature>=15){
                YMZFSZ = 90;
            }else{
                YMZFSZ = 0;
            }

        }else if(moisture >= 14.5 && moisture <15){
            if(temperature>=30){
                YMZFSZ = 50;
            }else if(temperature>=25){
                YMZFSZ = 60;
            }else if(temperature>=20){
                YMZFSZ = 200;
            }else{
                YMZFSZ = 0;
            }
        }else if(moisture >= 14 && moisture <14.5){
            if(temperature>=30){
                YMZFSZ = 90;
            }else if(temperature>=25){
                YMZFSZ = 120;
            }else{
                YMZFSZ = 0;

            }
        }else if(moisture >= 13.5 && moisture <14){
            if(temperature>=30){
                YMZFSZ = 130;
            }else{
                YMZFSZ = 0;
            }
        }else{
            YMZFSZ = 0;
        }
        if(YMZFSZ!=0){
            // Example: coefficient 25 and days 5 give 53 / 25 * 5 = 10.6, so the result is 35.6. A
            // negative days pushes the result below 25.
            YMZFSZ =25f+53f/YMZFSZ*days;
        }else{
            // With no table entry the result is 25, below the 65 limit in commitCheckRules.
            YMZFSZ =25f;
        }
        return YMZFSZ;
    }

    /**
     * 按温度和湿度查表得含水率，查不到时返回 0
     */
    public static float getYmHsl(float gcwd, float scsd) {
        // Same layout as getXmHsl with larger values; commitCheckRules passes temperature as gcwd
        // and humidity as scsd. Example: gcwd 20 and scsd 82 use the 18.3 row and return 16.5.
        float HSL = 0;
        if (gcwd>= 26.7) {
            if (scsd > 65 && scsd <= 70) {
                HSL = 13.1f;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = 13.9f;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = 14.8f;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = 15.9f;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = 17.2f;
            }else if (scsd > 90) {
                HSL = 18.9f;
            }else {
                return 0;
            }
        }else if (gcwd>=23.9) {
            if (scsd > 65 && scsd <= 70) {
                HSL = 13.3f;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = 14.1f;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = 15.0f;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = 16.1f;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = 17.4f;
            }else if (scsd > 90) {
                HSL = 19.1f;
            }else{
                return 0;
            }
        }else if ( gcwd>= 21.1 ) {
            if (scsd > 65 && scsd <= 70) {
                HSL = 13.5f;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = 14.3f;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = 15.3f;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = 16.3f;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = 17.6f;
            }else if (scsd > 90) {
                HSL = 19.3f;
            }else{
                return 0;
            }
        }else if ( gcwd>= 18.3 ) {
            if (scsd > 65 && scsd <= 70) {
                HSL = 13.8f;
            }else if ( scsd > 70 && scsd <= 75) {
                HSL = 14.6f;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = 15.5f;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = 16.5f;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = 17.8f;
            }else if (scsd > 90) {
                HSL = 19.5f;
            }else {
                return 0;
            }
        }else if (gcwd>= 15.6) {
            if (scsd > 65 && scsd <= 70) {
                // The int literal here stores a float, as the f literals around it do.
                HSL = 14;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = 14.8f;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = 15.7f;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = 16.8f;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = 18.1f;
            }else if (scsd > 90) {
                HSL = 19.7f;
            }else {
                return 0;
            }
        }else if (gcwd >= 12.8) {
            if (scsd > 65 && scsd <= 70) {
                HSL = 14.3f;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = 15.1f;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = 16f;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = 17f;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = 18.3f;
            }else if (scsd > 90) {
                HSL = 20f;
            }else {
                return 0;
            }
        }else if (gcwd >= 10) {
            if (scsd > 65 && scsd <= 70) {
                HSL = 14.6f;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = 15.4f;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = 16.3f;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = 17.3f;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = 18.6f;
            }else if (scsd > 90) {
                HSL = 20.2f;
            }else {
                return 0;
            }
        }else if (gcwd >= 7.2) {
            if (scsd > 65 && scsd <= 70) {
                HSL = 14.9f;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = 15.7f;
            }else if (scsd >75 && scsd<=80) {
                HSL = 16.6f;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = 17.6f;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = 18.8f;
            }else if (scsd > 90) {
                HSL = 20.5f;
            }else {
                return 0;
            }
        }else if (gcwd >= 4.4) {
            if (scsd > 65 && scsd <= 70) {
                HSL = 15.2f;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = 16f;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = 16.9f;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = 17.9f;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = 19.1f;
            }else if (scsd > 90) {
                HSL = 20.8f;
            }else {
                return 0;
            }
        }else if (gcwd >= 1.7) {
            if (scsd > 65 && scsd <= 70) {
                HSL = 15.6f;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = 16.3f;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = 17.2f;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = 18.2f;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = 19.5f;
            }else if (scsd > 90) {
                HSL = 21.1f;
            }else {
                return 0;
            }
        }
        // HSL is still 0 here when gcwd is below 1.7.
        return HSL;
    }

    //风险等级对应的处置建议，低风险返回空串
    public static String getRiskContent(String foodType, String risk) {
        // foodType must not be null, since equals is called on it. Any food other than the four
        // grains gets the non-grain texts, including 苹果 and 土豆.
        boolean grain = foodType.equals("稻谷") || foodType.equals("小麦") || foodType.equals("玉米") || foodType.equals("花生");
        // risk must match one of the three labels exactly. 低风险 and any other text return an empty
        // string, and a null risk throws NullPointerException from the String switch.
        switch (risk) {
            case "中风险":
                return grain ? "霉菌或品质指标接近限值，请加强通风降温，控制粮食水分，缩短检测周期" : "菌落总数或挥发性盐基氮偏高，请检查冷藏温度，尽快出库食用";
            case "高风险":
                return grain ? "霉菌或品质指标超出限值，请立即通风降温或干燥处理，尽快出库，复检合格后方可使用" : "菌落总数或挥发性盐基氮超出限值，请停止销售，复检合格后方可食用";
            case "腐败变质":
                // This text is the same for every foodType.
                return "已腐败变质，禁止销售和食用，请立即下架并销毁";
            default:
                return "";
        }
    }
}
