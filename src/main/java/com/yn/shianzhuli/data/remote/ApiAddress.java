/*
 * Collects the base URLs and endpoint paths as compile-time constants, which lets Api use them
 * directly inside its Retrofit annotations.
 */
package com.yn.shianzhuli.data.remote;

public interface ApiAddress {
    String URL = "http://www.service-host.example/";

    /**
     * Retrofit resolves a path with a leading slash from the host root of the base URL, dropping
     * any path segment the base URL has, while a path without one, like POST_SWITCH_DEVICE, is
     * appended to the base URL's path; with URL ending in a bare slash both give the same result.
     */
    String POST_GET_MESSAGE = "/api/Equipment/getMsg";

    String POST_SWITCH_DEVICE = "api/Equipment/switch";

    String POST_LOGIN = "/index.php/api/login/login";

    String POST_RESET_PASSWORD = "/index.php/api/login/resetpwd";

    String POST_REGISTER = "/index.php/api/login/register";

    String POST_GET_CODE = "/index.php/api/sms/send";

    String POST_FEED_BACK = "/index.php/api/user/opinion";

    String POST_DOWNLOAD = "/index.php/api/index/download";

    String GET_GRANARY_LIST = "/index.php/api/granary/list";

    String POST_ADD_GRANARY = "/index.php/api/granary/add";

    String GET_COMPANY_INFO = "/index.php/api/user/getUserInfo";//获取用户信息

    String GET_LOG_OUT = "/index.php/api/user/logout";//退出登录

    String GET_DEVICE_LIST = "/index.php/api/equipment/list";//设备列表

    String POST_ADD_DEVICE = "/index.php/api/equipment/add";//添加设备

    String POST_ADD_TRACE = "/index.php/api/source/add";//添加溯源信息

    String POST_GET_DEVICE_DATA = "/index.php/api/equipment/detail";//获取设备详情

    String POST_DEVICE_DATA = "/index.php/api/equipment/setInfo";//添加设备监测数据

    String POST_JOIN = "/index.php/api/user/enterprises";//加入企业

    String GET_CHECK_UPDATE = "/index.php/api/index/edition";//检查更新

    String POST_UPLOAD_PIC = "/index.php/api/user/upload";//上传图片

    String POST_DEVICE_UPDATE_DETAILS = "/shianzhuli/api/updateEquipmentDetail";//设备状态信息

    String POST_RISK = "/shianzhuli/api/uploadEquipErrorLevelByIMEI";//风险指数

    String POST_UPLOAD_WARNING = "/shianzhuli/api/uploadWarningMsgByIMEI";//报警消息

    String GET_FOOD_GROUP = "/index.php/api/food/group";//食物种类

    /**
     * Separate base URL with an explicit port, not referenced by any annotation in Api.
     */
    String URL2 = "http://203.0.113.10:8089";

    String GET_HOT_FOOD = "http://data-host.example/index.php/index/index/hotlist";//热搜

    String GET_NEW_LIST = "http://data-host.example/index/index/newList";//最新列表

    String POST_SEARCH_KEYWORD = "http://data-host.example/index.php/index/index/searchKeyWord";//搜索
}
