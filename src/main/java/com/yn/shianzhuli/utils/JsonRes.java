/*
 * Holds a fixed JSON success response: "ret" is the string "0", "retInfo" is a message, and
 * "resources" is a flat array in which each entry points to its parent through parentId.
 */
package com.yn.shianzhuli.utils;

/**
 * 资源响应json
 */
public class JsonRes {
    /**
     * The array lists two levels. Five first-level entries have parentId 100 and resourceId 48 to
     * 52. Ten second-level entries, 101 to 110, sit two under each first-level id: 101 and 102
     * under 48, 103 and 104 under 49, and so on up to 109 and 110 under 52. No entry has
     * resourceId 100, so the top parent is not in the list. Every entry except the last ends with
     * a comma. A new entry needs the same comma handling to keep the text valid JSON.
     */
    public static final String json_res = "{\n" +
            "  \"ret\": \"0\",\n" +
            "  \"retInfo\": \"服务器请求成功\",\n" +
            "  \"resources\": [\n" +
            /////////////第一级/父级节点///////////////////
            "   {\n" +
            "      \"parentId\": 100,\n" +
            "      \"resourceId\": 48,\n" +
            "      \"name\": \"油料\"\n" +
            "    },\n" +
            "   {\n" +
            "      \"parentId\": 100,\n" +
            "      \"resourceId\": 49,\n" +
            "      \"name\": \"果蔬\"\n" +
            "    },\n" +
            "   {\n" +
            "      \"parentId\": 100,\n" +
            "      \"resourceId\": 50,\n" +
            "      \"name\": \"水产\"\n" +
            "    },\n" +
            "   {\n" +
            "      \"parentId\": 100,\n" +
            "      \"resourceId\": 51,\n" +
            "      \"name\": \"动物性\"\n" +
            "    },\n" +
            "   {\n" +
            "      \"parentId\": 100,\n" +
            "      \"resourceId\": 52,\n" +
            "      \"name\": \"粮食\"\n" +
            "    },\n" +
            ///////////第2级///////////////////////////////
            "    {\n" +
            "      \"parentId\": 48,\n" +
            "      \"resourceId\": 101,\n" +
            "      \"name\": \"玉米\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"parentId\": 48,\n" +
            "      \"resourceId\": 102,\n" +
            "      \"name\": \"花生\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"parentId\": 49,\n" +
            "      \"resourceId\": 103,\n" +
            "      \"name\": \"苹果\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"parentId\": 49,\n" +
            "      \"resourceId\": 104,\n" +
            "      \"name\": \"土豆\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"parentId\": 50,\n" +
            "      \"resourceId\": 105,\n" +
            "      \"name\": \"冰冻带鱼\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"parentId\": 50,\n" +
            "      \"resourceId\": 106,\n" +
            "      \"name\": \"虾仁\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"parentId\": 51,\n" +
            "      \"resourceId\": 107,\n" +
            "      \"name\": \"猪肉\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"parentId\": 51,\n" +
            "      \"resourceId\": 108,\n" +
            "      \"name\": \"鸡肉\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"parentId\": 52,\n" +
            "      \"resourceId\": 109,\n" +
            "      \"name\": \"稻谷\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"parentId\": 52,\n" +
            "      \"resourceId\": 110,\n" +
            "      \"name\": \"小麦\"\n" +
            "    }\n" +
            "  ]\n" +
            "}";


}
