package com.yn.shianzhuli.utils;

/**
 * Static lookup from a food name and an indicator name to a human-readable description of that
 * indicator's allowed range. Nothing here compares a measured value; the ranges are returned only
 * as display text.
 */
public class RuleUtils {

    /**
     * 获取指标来自的标准控制范围
     *
     * @param indicate 指标名称
     * @param foodName 食品名称
     * @return 以"指标名称标准范围:"开头的说明文字，未知食品只返回该开头
     */
    public static String getRuleMessage(String indicate, String foodName) {
        // The prefix is written before either switch, so every return value starts with it. A null
        // indicate still yields the prefix "null标准范围:". A null foodName throws
        // NullPointerException at the outer switch. A null indicate also throws, but only for
        // foods that switch on indicate (every food except 食堂卫生).
        StringBuilder stringBuffer = new StringBuilder(indicate + "标准范围:");
        // Both keys are matched with String.equals, so they must match the case labels exactly.
        // Surrounding spaces or a different wording fall to a default branch. For example,
        // getRuleMessage("湿度", "稻谷") returns "湿度标准范围:<70% RH（一般控制在65%以内）".
        switch (foodName) {
            case "稻谷":
                {
                    // 温度 and 粮温 carry identical text here. Both labels are needed because callers
                    // may send either name, and a missing one falls to the placeholder. An edit to
                    // one copy should be repeated in the other.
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
                            // A known food with an unknown indicator gets this placeholder. That
                            // lets a caller tell it apart from an unknown food, which gets the
                            // bare prefix.
                            stringBuffer.append("暂未获取到该指标数据");
                            break;
                    }
                    // This outer break is required. Without it, control falls into the next food's
                    // block, and a second description (or placeholder) is appended to the same
                    // message.
                    break;
                }
            case "土豆":
                {
                    switch (indicate) {
                        // Here the two temperature names share one branch through fall-through.
                        // The output is the same as writing the text twice, as the grain foods do.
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
                        case "面筋失水率":
                            stringBuffer.append("≥180%");
                            break;
                        case "呕吐霉素":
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
                        case "呕吐霉素":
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
            case "食用油":
                {
                    // Edible-oil branches append a second sentence after the range. The result is
                    // a range line followed by an alarm line, so callers showing this text get the
                    // warning even when no limit was exceeded.
                    switch (indicate) {
                        case "温度":
                            {
                                stringBuffer.append("和食用油的品种有关，如玉米油需室温储存（一般不超过室温，即25℃）");
                                // The leading "\n" puts the alarm on its own line. For example,
                                // getRuleMessage("温度", "食用油") returns the prefix and range, then a
                                // line starting with "报警：".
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
                                stringBuffer.append("报警：食用油过氧化值已超限量，请尽快进行品质检测确定食用油的储存状态并加强腐败霉变仓储管理");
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
                    // This block has no 粮温 label, so getRuleMessage("粮温", "猪肉") returns the
                    // 暂未获取到该指标数据 placeholder. Only 温度 reaches the temperature text.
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
            case "鸡肉":
                {
                    // Case order does not affect matching in a String switch; only exact equality
                    // does. Chicken lists its labels in a different order from pork without
                    // changing results.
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
            case "食堂卫生":
                {
                    // This food has no inner switch, so indicate is ignored and every indicator
                    // gets the placeholder. It is also the one known food where a null indicate
                    // does not throw.
                    stringBuffer.append("暂未获取到该指标数据");
                    break;
                }
            // The frozen and plain names share one block, so both spellings return the same texts.
            // Adding another alias means adding another stacked label here.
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
            // Same aliasing as the fish block. This list matches that one except that humidity
            // reads >90% RH instead of >85% RH.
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
            // An unrecognised food appends nothing, so the result is exactly the prefix, for
            // example "温度标准范围:". Callers that need to detect this case can compare against
            // indicate + "标准范围:".
            default:
                break;
        }
        // A new StringBuilder is built on each call and no state is kept between calls. The method
        // can therefore be called from any thread without coordination.
        return stringBuffer.toString();
    }
}
