package com.yn.shianzhuli.utils;

/**
 * Stateless lookup of fixed limits per food and indicator. Names are matched as exact strings, so
 * a name with a stray space or a different wording falls to a default and reads as normal.
 */
public class RuleUtils {

    // 风险等级常量
    public static final String RISK_LOW = "低风险";
    public static final String RISK_MIDDLE = "中风险";
    public static final String RISK_HIGH = "高风险";
    public static final String RISK_SUPER = "腐败变质";

    public static final String TAG = "RuleUtils";

    // 按食品类型判断检测值：1 超出上限，-1 低于下限，0 正常
    public static int checkRule(String indicatorName, float value, String foodName, String storageType){
        // A Java string switch calls hashCode on its subject, so a null foodName throws
        // NullPointerException. A null indicatorName does the same at the inner switch. A NaN
        // value fails every comparison below and always returns 0.
        switch (foodName){
            case "猪肉":
                switch (indicatorName){
                    case "温度":
                        // The limit is exclusive. -18 is normal and -17.9 returns 1. There is no
                        // lower bound, so any colder reading returns 0.
                        if(value > -18){
                            // 风险
                            return 1;
                        }else{
                            return 0;
                        }
                    case "湿度":
                        // Normal band is 85 to 95 inclusive. 95.5 returns 1 and 84.9 returns -1.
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
                        // Inclusive limit: exactly 2.5 returns 1. Some other indicators use a
                        // strict >, so a value equal to the limit gives different results
                        // depending on the indicator.
                        if(value >= 2.5){
                            return 1;
                        }else{
                            return 0;
                        }
                }
                // This return stops fall-through. Without it, an unmatched pork indicator would
                // run on into the shrimp and hairtail switch and be judged by their limits. Every
                // food case without an inner default needs the same line.
                return 0;
            // All four names share one rule set. The frozen and plain names are judged the same.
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
                        // Unlike pork and chicken, the limit is inclusive and has no upper bound.
                        // 85 returns -1, 85.1 returns 0, and 100 returns 0.
                        if(value <= 85) {
                            // 干枯
                            return -1;
                        }else{
                            return 0;
                        }
                    case "挥发性盐基氮":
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
            case "花生":
                switch (indicatorName){
                    case "温度":
                    // Temperature and grain temperature share one limit, so either indicator name
                    // gives the same result.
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
                        // Strict limit: an acid value of exactly 2.5 returns 0, while borax at 2.5
                        // returns 1.
                        if(value > 2.5){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "害虫":
                        if(value > 5){
                            return 1;
                        }
                        // A pest count of 5 or less breaks out of the inner switch and reaches the
                        // return 0 after it. The result matches the other branches, but it relies
                        // on that trailing return.
                        break;
                    case "二氧化碳":
                        // Carbon dioxide is accepted but never judged: it always ends at the
                        // trailing return 0.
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
                        // The float value is widened to double before comparing. 1.8f widens to
                        // about 1.79999995, so a reading stored as exactly 1.8f returns 0 here.
                        // Limits such as 2.5, 0.5 and 14.5 are exact in binary and are not
                        // affected.
                        if(value >= 1.8){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "焦亚硫酸钠":
                        // By the same widening, 0.01f becomes about 0.0099999998, which is below
                        // 0.01, so that reading returns 0. 0.02f is flagged.
                        if(value >= 0.01){
                            return 1;
                        }else{
                            return 0;
                        }
                }
                return 0;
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
                        if(value >= 1.8){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "焦亚硫酸钠":
                        if(value >= 0.01){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "呕吐霉素":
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
                        // Rice uses an inclusive 100000 limit for mould count. Corn and peanut use
                        // a strict 10000, and wheat uses a strict 120000.
                        if(value >= 100000){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "丙酸钙":
                        if(value >= 1.8){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "焦亚硫酸钠":
                        if(value >= 0.01){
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
                        if(value > 12.5){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "面筋吸水量":
                        // Only a low reading is flagged here, as -1. No value ever returns 1 for
                        // this indicator.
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
                        if(value > 120000){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "丙酸钙":
                        if(value >= 1.8){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "焦亚硫酸钠":
                        if(value >= 0.01){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "呕吐霉素":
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
            case "鸡肉":
                // Chicken uses the same limits as pork for the indicators listed. Histamine and
                // nitrite are not listed, so for chicken they reach the trailing return 0.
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

            case "食用油":
                switch (indicatorName){
                    case "温度":
                        if(value > 25){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "酸价":
                        if(value > 3){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "过氧化值":
                        // 0.25 is exact in binary, so a reading of exactly 0.25 returns 0 and 0.26
                        // returns 1.
                        if(value > 0.25){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "没食子酸丙酯":
                        // 0.1f widens to about 0.1000000015, which is above 0.1, so a reading of
                        // exactly 0.1 returns 1.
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
                    // Oil has an explicit default, so an unknown indicator returns here and never
                    // falls into the apple case.
                    default:
                        return 0;
                }
            case "苹果":
                switch (indicatorName){
                    case "温度":
                        // Any storageType other than exactly "低温", including null, uses the
                        // non-cold range. equals is called on the literal, so null is allowed
                        // here.
                        if("低温".equals(storageType)){
                            if(value > 1){
                                return 1;
                            }else if(value < -1){
                                return -1;
                            }
                        }else {
                            // Outside cold storage, 7 to 18 inclusive is normal. 18.1 returns 1
                            // and 6.9 returns -1.
                            if(value > 18){
                                return 1;
                            }else if(value < 7){
                                return -1;
                            }
                        }
                        return 0;
                    case "湿度":
                        // Humidity is judged only in cold storage. For any other storageType,
                        // humidity always returns 0.
                        if("低温".equals(storageType)){
                            if(value > 95){
                                return 1;
                            }else if(value < 85){
                                return -1;
                            }
                        }
                        return 0;
                    case "乙烯":
                        if(value >= 10){
                            return 1;
                        }else{
                            return 0;
                        }
                    case "棒曲霉素":
                        // Any positive reading is flagged, so 0 is the only normal value. Negative
                        // readings also return 0.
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
                    case "山梨酸类":
                        if(value >= 0.5){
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
                    // Returns 0 for any other indicator, which also keeps control from falling
                    // into the potato case.
                    default:
                        return 0;
                }
            case "土豆":
                switch (indicatorName){
                    case "温度":
                        if("低温".equals(storageType)){
                            // Cold-storage potato range is 0 to 5 inclusive. 5.5 returns 1 and
                            // -0.5 returns -1.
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
                        // As with apples, humidity outside cold storage always returns 0. In cold
                        // storage the normal band is 80 to 85 inclusive.
                        if("低温".equals(storageType)){
                            if(value > 85){
                                return 1;
                            }else if(value < 80){
                                return -1;
                            }
                        }
                        return 0;
                    case "含水量":
                        // Strict limit: a water content of 83 is normal and 83.1 returns 1.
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
                        // Inclusive limit. 0.2f widens to about 0.2000000030, so a reading of
                        // exactly 0.2 is flagged.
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

            // An unknown food returns 0, so a misspelled food name is reported as normal, not as
            // an error.
            default:
                return 0;
        }
    }
}
