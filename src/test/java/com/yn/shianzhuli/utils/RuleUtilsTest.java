/*
 * Unit tests, run under Robolectric, for the static rule checks in RuleUtils. checkRule returns
 * -1, 0 or 1 for one reading of a named indicator, given the food and an optional storage mode.
 * checkRuleGetDialogMessage turns a list of readings into alarm text. commitCheckRules turns
 * readings and a count of storage days into a risk label. getRuleMessage and getRiskContent return
 * display text. The rows helper builds the reading lists that most assertions share.
 */
package com.yn.shianzhuli.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.yn.shianzhuli.data.bean.DeviceDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RuleUtilsTest {

    /**
     * Takes name and value pairs in turn and gives each row the unit "u" and -1. An odd number of
     * arguments throws when it reads past the last name.
     */
    private static List<DeviceDataBean> rows(String... nameValue) {
        List<DeviceDataBean> list = new ArrayList<>();
        for (int i = 0; i < nameValue.length; i += 2) {
            list.add(new DeviceDataBean(nameValue[i], nameValue[i + 1], "u", -1));
        }
        return list;
    }

    @Test
    public void checkRule() {
        // The two assertions here bracket one boundary: exactly -18 gives 0 and -17.9, just above
        // it, gives 1.
        assertEquals(0, RuleUtils.checkRule("温度", -18f, "猪肉", null));
        assertEquals(1, RuleUtils.checkRule("温度", -17.9f, "猪肉", null));
        assertEquals(-1, RuleUtils.checkRule("湿度", 84.9f, "猪肉", null));
        assertEquals(1, RuleUtils.checkRule("湿度", 95.5f, "鸡肉", null));
        assertEquals(1, RuleUtils.checkRule("硼砂", 2.5f, "猪肉", null));
        // no fall-through into the seafood rules
        assertEquals(0, RuleUtils.checkRule("过氧化氢", 9f, "猪肉", null));
        assertEquals(1, RuleUtils.checkRule("过氧化氢", 0.5f, "冰冻带鱼", null));
        assertEquals(-1, RuleUtils.checkRule("湿度", 85f, "带鱼", null));
        assertEquals(0, RuleUtils.checkRule("酸价", 2.5f, "花生", null));
        assertEquals(1, RuleUtils.checkRule("霉菌总数", 100000f, "稻谷", null));
        assertEquals(0, RuleUtils.checkRule("霉菌总数", 120000f, "小麦", null));
        // the names the device screen gives its rows
        assertEquals(1, RuleUtils.checkRule("呕吐毒素", 1000f, "小麦", null));
        assertEquals(-1, RuleUtils.checkRule("面筋吸水率", 179f, "小麦", null));
        assertEquals(1, RuleUtils.checkRule("过氧化值", 0.26f, "食用油", null));
        // The fourth argument, the storage mode, changes the result for the same food and
        // indicator. These apple and potato cases pass it, while the others pass null.
        assertEquals(1, RuleUtils.checkRule("温度", 1.1f, "苹果", "低温"));
        assertEquals(-1, RuleUtils.checkRule("温度", 6.9f, "苹果", "普通"));
        assertEquals(0, RuleUtils.checkRule("湿度", 50f, "苹果", "普通"));
        assertEquals(-1, RuleUtils.checkRule("温度", -0.5f, "土豆", "低温"));
        assertEquals(1, RuleUtils.checkRule("含水量", 83.1f, "土豆", null));
        // An unknown food gives 0, even for an extreme value.
        assertEquals(0, RuleUtils.checkRule("温度", 99f, "未知", null));
    }

    @Test
    public void checkRuleGetDialogMessage() {
        // One value is a placeholder rather than a number, and the row added below has a
        // non-numeric value. The expected text holds a single newline-led line, so neither row
        // adds a line or throws.
        List<DeviceDataBean> list = rows("\u6e29\u5ea6", "26", "\u6e29\u5ea6", "25", "\u6e29\u5ea6", "\u8bf7\u8f93\u5165");
        list.add(new DeviceDataBean("x", "abc", "", -1));
        assertEquals("\n\u62a5\u8b66\uff1a\u7cae\u4ed3\u6e29\u5ea6\u5df2\u7ecf\u8d85\u8fc725\u2103\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29",
                RuleUtils.checkRuleGetDialogMessage(list, "\u7a3b\u8c37", null).toString());
        List<DeviceDataBean> apple = rows("\u6e29\u5ea6", "10");
        assertEquals("\n\u62a5\u8b66\uff1a\u4ed3\u5e93\u6e29\u5ea6\u5df2\u7ecf\u4e0d\u5728-1-1\u2103\u5185\uff087-18\u2103\uff09\uff0c\u8bf7\u6ce8\u610f\u901a\u98ce\u964d\u6e29\u5e76\u4fdd\u6301",
                RuleUtils.checkRuleGetDialogMessage(apple, "\u82f9\u679c", "\u4f4e\u6e29").toString());
        // With a null storage mode, the same apple reading produces no message at all.
        assertEquals(0, RuleUtils.checkRuleGetDialogMessage(apple, "\u82f9\u679c", null).length());
        // one alarm line each for the lab rows the wheat and corn screens name
        assertEquals(2, RuleUtils.checkRuleGetDialogMessage(rows("面筋吸水率", "170", "呕吐毒素", "1500"), "小麦", null).toString().split("\n").length - 1);
        assertEquals(1, RuleUtils.checkRuleGetDialogMessage(rows("呕吐毒素", "1200"), "玉米", null).toString().split("\n").length - 1);
    }

    @Test
    public void commitCheckRules() {
        // Placeholder and empty values are ignored and leave the lowest risk.
        assertEquals("低风险", RuleUtils.commitCheckRules("稻谷", rows("温度", "请输入温度", "霉菌总数", ""), 0));
        // 100001 rates high while 10000 on the next line rates medium.
        assertEquals("高风险", RuleUtils.commitCheckRules("稻谷", rows("霉菌总数", "100001"), 0));
        assertEquals("中风险", RuleUtils.commitCheckRules("稻谷", rows("霉菌总数", "10000"), 0));
        assertEquals("高风险", RuleUtils.commitCheckRules("稻谷", rows("脂肪酸值", "37.1"), 0));
        // predicted fatty acid value grows with the storage days: 20 + 17 / 80 * days
        assertEquals("低风险", RuleUtils.commitCheckRules("稻谷", rows("含水量", "14.6", "温度", "31"), 0));
        // The same moisture and temperature rate low at 0 days and high at 100. By the formula
        // above, 100 days gives 20 + 17 / 80 * 100 = 41.25, above the 37.1 already rated high.
        assertEquals("高风险", RuleUtils.commitCheckRules("稻谷", rows("含水量", "14.6", "温度", "31"), 100));
        assertEquals("高风险", RuleUtils.commitCheckRules("稻谷", rows("湿度", "90", "温度", "31"), 100));
        // Adding a moisture row to the humidity case turns high into low, so here the measured
        // moisture decides instead of humidity.
        assertEquals("低风险", RuleUtils.commitCheckRules("稻谷", rows("湿度", "90", "温度", "31", "含水量", "13.4"), 100));
        // drier grain keeps longer: the fatty acid value at 14.5 to 15 % moisture and 25 ℃ grows slower than at 15 %
        assertEquals("低风险", RuleUtils.commitCheckRules("稻谷", rows("含水量", "14.7", "温度", "27"), 20));
        assertEquals("高风险", RuleUtils.commitCheckRules("小麦", rows("面筋吸水率", "179"), 0));
        assertEquals("中风险", RuleUtils.commitCheckRules("小麦", rows("面筋吸水率", "200"), 0));
        assertEquals("中风险", RuleUtils.commitCheckRules("玉米", rows("霉菌总数", "1000"), 0));
        assertEquals("中风险", RuleUtils.commitCheckRules("花生", rows("黄曲霉毒素B1", "14"), 0));
        // the toxin predicted from moisture, or from humidity, with the storage days
        assertEquals("高风险", RuleUtils.commitCheckRules("花生", rows("含水量", "14", "温度", "30"), 50));
        assertEquals("高风险", RuleUtils.commitCheckRules("花生", rows("湿度", "90", "温度", "30"), 100));
        assertEquals("腐败变质", RuleUtils.commitCheckRules("猪肉", rows("挥发性盐基氮", "25.1"), 0));
        assertEquals("高风险", RuleUtils.commitCheckRules("鸡肉", rows("菌落总数", "500000"), 0));
        assertEquals("低风险", RuleUtils.commitCheckRules("猪肉", rows("挥发性盐基氮", "15"), 0));
        assertEquals("腐败变质", RuleUtils.commitCheckRules("冰冻带鱼", rows("挥发性盐基氮", "30.1"), 0));
        assertEquals("中风险", RuleUtils.commitCheckRules("虾仁", rows("挥发性盐基氮", "13.1"), 0));
        // Apple has no mould-count risk rule, so even a huge count stays low.
        assertEquals("低风险", RuleUtils.commitCheckRules("苹果", rows("霉菌总数", "999999"), 0));
    }

    @Test
    public void getRuleMessage() {
        // The text is the indicator name, then "标准范围:", then the range. An unknown indicator gets
        // a fixed placeholder, and an unknown food gets an empty range.
        assertEquals("湿度标准范围:<70% RH（一般控制在65%以内）", RuleUtils.getRuleMessage("湿度", "稻谷"));
        assertEquals("x标准范围:暂未获取到该指标数据", RuleUtils.getRuleMessage("x", "猪肉"));
        assertEquals("温度标准范围:", RuleUtils.getRuleMessage("温度", "未知"));
        assertEquals("面筋吸水率标准范围:≥180%", RuleUtils.getRuleMessage("面筋吸水率", "小麦"));
    }

    @Test
    public void getRiskContent() {
        // Low risk has no advice text. The assertions below check only that the texts differ by
        // level and food, not their wording.
        assertEquals("", RuleUtils.getRiskContent("稻谷", "低风险"));
        String grain = RuleUtils.getRiskContent("小麦", "中风险");
        assertNotEquals("", grain);
        assertNotEquals(grain, RuleUtils.getRiskContent("小麦", "高风险"));
        assertNotEquals(grain, RuleUtils.getRiskContent("猪肉", "中风险"));
        assertNotEquals("", RuleUtils.getRiskContent("虾仁", "腐败变质"));
    }
}
