/*
 * Holds the names the app uses for its local database: the content provider authority, one
 * CONTENT_URI per table built from that authority, the column-name constants, and a plain row
 * object per table. Each nested Info class pairs column constants, which match the columns made by
 * DatabaseHelper, with an inner row class whose public fields have the same names. DeviceDao
 * copies cursor columns into those fields and back into ContentValues. The row classes are inner
 * rather than static, so creating one needs an instance of its Info class, and their toString
 * methods serve log output.
 */
package com.yn.shianzhuli.data.local;

import android.net.Uri;
import android.provider.BaseColumns;

import java.io.Serializable;

/**
 * 定义数据库表的字段
 */

public class ScreenFoodInfo {
    /**
     * sqlite的table_name表名
     */
    public static final String SQLITE_TABLE_NAME = "sqlite_sequence";
    /**
     * sqlite的name字段名:name
     */
    public static final String SQLITE_SEQ_NAME = "name";
    /**
     * sqlite的seq字段值，为表的自增id最后的值
     */
    public static final String SQLITE_SEQ_VALUE = "seq";

    /**
     * Provider所有"AUTHORITY"地址
     */
    public static final String AUTHORITY = "com.yn.shianzhuli.ScreenFoodInfo";

    /**
     * 设备数据表
     */
    public static final class DeviceDataInfo implements BaseColumns, Serializable {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/devicedata");
        /**
         * 用户id
         **/
        public static final String USER_ID = "user_id";
        /**
         * 设备SN
         **/
        public static final String DEVICE_SN = "device_sn";
        /**
         * 创建时间
         **/
        public static final String CREATE_TIME = "create_time";
        /**
         * 更新时间
         **/
        public static final String UPDATE_TIME = "update_time";
        /**
         * 删除时间
         **/
        public static final String DELETE_TIME = "delete_time";
        /**
         * 同步标记
         **/
        public static final String FLAG = "flag";
        /**
         * 设备数据
         **/
        public static final String DATA = "data";

        /**
         * This is an inner class, not a static one, so it needs an enclosing instance: new
         * DeviceDataInfo().new DeviceData(). The enclosing class is Serializable too, so the
         * object can be serialized with it. Numbers default to 0 and strings to empty, so an
         * unset field reads the same as a stored 0 or empty value.
         */
        public class DeviceData implements Serializable {
            /**
             * 本地id
             ***/
            public int id = 0;
            /**
             * 用户id
             **/
            public int user_id = 0;
            /**
             * 设备SN
             **/
            public String device_sn = "";
            /**
             * 创建时间
             **/
            public long create_time = 0;
            /**
             * 更新时间
             **/
            public long update_time = 0;
            /**
             * 删除时间
             **/
            public long delete_time = 0;
            /**
             * 同步标记
             **/
            public int flag = 0;
            /**
             * 设备数据
             **/
            public String data = "";

            /**
             * Prints every field except user_id, with the strings quoted. The label reads Device,
             * the same as in DeviceInfo.Device, so the two can only be told apart in logs by their
             * fields.
             */
            @Override
            public String toString() {
                // A null device_sn or data prints as the word null inside its quotes, e.g.
                // device_sn='null', because string concatenation turns null into that text.
                return "Device{" +
                        "id=" + id +
                        ", device_sn='" + device_sn + '\'' +
                        ", create_time=" + create_time +
                        ", update_time=" + update_time +
                        ", delete_time=" + delete_time +
                        ", flag=" + flag +
                        ", data='" + data + '\'' +
                        '}';
            }
        }
    }

    /**
     * 设备表
     */
    public static final class DeviceInfo implements BaseColumns, Serializable {
        /**
         * URI of the device table. DeviceDao passes it to query, insert, update and delete, and
         * picks rows by adding an _id or user_id selection.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/device");
        /**
         * 用户id
         **/
        public static final String USER_ID = "user_id";
        /**
         * 设备父级ID
         **/
        public static final String PARENT_ID = "parent_id";
        /**
         * 设备名称
         **/
        public static final String DEVICE_NAME = "device_name";
        /**
         * 设备类型
         **/
        public static final String DEVICE_TYPE = "device_type";
        /**
         * 设备SN
         **/
        public static final String DEVICE_SN = "device_sn";
        /**
         * 设备放置时间
         **/
        public static final String PLACE_TIME = "place_time";
        /**
         * 创建时间
         **/
        public static final String CREATE_TIME = "create_time";
        /**
         * 更新时间
         **/
        public static final String UPDATE_TIME = "update_time";
        /**
         * 删除时间
         **/
        public static final String DELETE_TIME = "delete_time";
        /**
         * 上次使用时间
         **/
        public static final String LAST_TIME = "last_time";
        /**
         * 同步标记
         **/
        public static final String FLAG = "flag";
        /**
         * 设备状态
         **/
        public static final String STATUS = "status";
        /**
         * 设备电量
         **/
        public static final String DEVICE_POWER = "device_power";
        /**
         * 设备数据
         **/
        public static final String DATA = "data";

        /**
         * One row of the device table. DeviceDao builds it with new
         * ScreenFoodInfo.DeviceInfo().new Device(), since it needs an enclosing DeviceInfo.
         * Numbers start at 0 and strings start empty, except status, which starts at 1, so a
         * Device not filled from a cursor reports status 1. parent_id and place_time are int here,
         * while the table keeps parent_id as TEXT and place_time as INTEGER; DeviceDao reads both
         * with getInt.
         */
        public class Device implements Serializable {
            /**
             * 本地id
             ***/
            public int id = 0;
            /**
             * 用户id
             **/
            public int user_id = 0;
            /**
             * 父级ID
             **/
            public int parent_id = 0;
            /**
             * 设备名称
             **/
            public String device_name = "";
            /**
             * 设备类型
             **/
            public String device_type = "";
            /**
             * 设备SN
             **/
            public String device_sn = "";
            /**
             * 放置时间
             **/
            public int place_time = 0;
            /**
             * 创建时间
             **/
            public long create_time = 0;
            /**
             * 更新时间
             **/
            public long update_time = 0;
            /**
             * 删除时间
             **/
            public long delete_time = 0;
            /**
             * 最后使用时间
             **/
            public long last_time = 0;
            /**
             * 同步标记
             **/
            public int flag = 0;
            /**
             * 设备状态
             **/
            public int status = 1;
            /**
             * 设备电量
             **/
            public String device_power = "";
            /**
             * 设备数据
             **/
            public String data = "";

            /**
             * Lists every field except user_id and quotes the strings, e.g. Device{id=3,
             * parent_id=0, device_name='a', ...}.
             */
            @Override
            public String toString() {
                // Each call builds a new string from the current field values and reads nothing
                // from the database.
                return "Device{" +
                        "id=" + id +
                        ", parent_id=" + parent_id +
                        ", device_name='" + device_name + '\'' +
                        ", device_type='" + device_type + '\'' +
                        ", device_sn='" + device_sn + '\'' +
                        ", place_time=" + place_time +
                        ", create_time=" + create_time +
                        ", update_time=" + update_time +
                        ", delete_time=" + delete_time +
                        ", last_time=" + last_time +
                        ", flag=" + flag +
                        ", status=" + status +
                        ", device_power='" + device_power + '\'' +
                        ", data='" + data + '\'' +
                        '}';
            }
        }
    }

    /**
     * 用户表的详细内容
     */
    public static final class UserInfo implements BaseColumns {
        /**
         * URI of the user table, built from AUTHORITY like the other CONTENT_URI values.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/user");
        /**
         * This is the column name tag in the user table, not a log tag as DatabaseHelper.TAG is.
         */
        public static final String TAG = "tag";
        /*企业名称*/
        public static final String COMPANYNAME = "company_name";
        /*企业Logo*/
        public static final String COMPANYLOGO = "company_logo";
        /*公司代码*/
        public static final String COMPANYCODE = "company_code";
        /*电话*/
        public static final String COMPANYPHONE = "company_phone";
        /*企业地址*/
        public static final String COMPANYADDRESS = "company_address";
        /*企业执照*/
        public static final String COMPANYLICENSE = "company_license";
        /*创建时间*/
        public static final String CREATETIME = "create_time";
        /*设备数量*/
        public static final String DEVICECOUNT = "device_count";
        /*粮仓数量*/
        public static final String GRANARYCOUNT = "granary_count";
        /*冷库数量*/
        public static final String COLDSTORAGECOUNT = "cold_storage_count";
        /*用户token*/
        public static final String TOKEN = "token";

        /**
         * One row of the user table. Unlike the device, device-data and trace row classes, it is
         * not Serializable. company_name starts as a non-empty label text rather than empty.
         * company_license has no initial value, so it stays null until set. The other strings
         * start empty and the numbers start at 0.
         */
        public class User {
            /**
             * 本地id
             ***/
            public int id = 0;
            /**
             * 标签
             **/
            public String tag = "";
            /**
             * 企业名称
             **/
            public String company_name = "企业名称";
            /**
             * 企业Logo
             **/
            public String company_logo = "";
            /**
             * 公司代码
             **/
            public String company_code = "";
            /**
             * 电话
             **/
            public String company_phone = "";
            /**
             * 企业地址
             **/
            public String company_address = "";
            /**
             * 企业执照
             **/
            public String company_license;
            /**
             * 创建时间
             **/
            public long create_time = 0;
            /**
             * 设备数量
             **/
            public int device_count = 0;
            /**
             * 粮仓数量
             **/
            public int granary_count = 0;
            /**
             * 冷库数量
             **/
            public int cold_storage_count = 0;
            /**
             * 用户token
             **/
            public String token = "";

            /**
             * Covers every field except company_license and quotes the strings. The token is
             * included in the printed text as well.
             */
            @Override
            public String toString() {
                // A null company_name or token prints as null inside its quotes, just as an unset
                // string does in the other row classes.
                return "User{" +
                        "id=" + id +
                        ", tag='" + tag + '\'' +
                        ", company_name='" + company_name + '\'' +
                        ", company_logo='" + company_logo + '\'' +
                        ", company_code='" + company_code + '\'' +
                        ", company_phone='" + company_phone + '\'' +
                        ", company_address='" + company_address + '\'' +
                        ", create_time=" + create_time +
                        ", device_count=" + device_count +
                        ", granary_count=" + granary_count +
                        ", cold_storage_count=" + cold_storage_count +
                        ", token='" + token + '\'' +
                        '}';
            }
        }
    }

    /**
     * 粮仓表的详细内容
     */
    public static final class GranaryInfo implements BaseColumns {
        /**
         * URI of the granary table. The constant names do not always follow their columns:
         * GRANARY_SUMMARY is the column summary, GRANARY_TIME is create_time, and the latitude and
         * longitude constants carry a GRANARY_ prefix that the columns lack.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/granary");
        /*用户id*/
        public static final String USER_ID = "user_id";
        /*粮仓名称*/
        public static final String GRANARY_NAME = "granary_name";
        /*粮仓地址*/
        public static final String GRANARY_ADDRESS = "granary_address";
        /*粮仓环境*/
        public static final String GRANARY_ENVIRONMENT = "granary_environment";
        /*粮仓简介*/
        public static final String GRANARY_SUMMARY = "summary";
        /*创建时间*/
        public static final String GRANARY_TIME = "create_time";
        /*粮仓类型*/
        public static final String GRANARY_TYPE = "granary_type";
        /**粮仓纬度*/
        public static final String GRANARY_LATITUDE = "latitude";
        /**粮仓经度*/
        public static final String GRANARY_LONGITUDE = "longitude";

        /**
         * One row of the granary table. latitude and longitude are kept as text, as in the table,
         * and have no initial value, so they stay null until set, while the other strings start
         * empty.
         */
        public class Granary {
            /**
             * 本地id
             ***/
            public int id = 0;
            /**
             * 用户ID
             **/
            public int user_id = 0;
            /**
             * 粮仓名称
             **/
            public String granary_name = "";
            /**
             * 粮仓地址
             **/
            public String granary_address = "";
            /**
             * 粮仓纬度
             **/
            public String latitude;
            /**
             * 粮仓经度
             **/
            public String longitude;
            /**
             * 粮仓环境
             **/
            public String granary_environment = "";
            /**
             * 粮仓简介
             **/
            public String summary = "";
            /**
             * 粮仓类型
             **/
            public String granary_type = "";
            /**
             * 创建时间
             **/
            public long create_time = 0;

            /**
             * Leaves out user_id, latitude and longitude.
             */
            @Override
            public String toString() {
                // granary_type is printed without quotes, so an empty type shows as granary_type=
                // with nothing after it.
                return "Granary{" +
                        "id=" + id +
                        ", granary_name='" + granary_name + '\'' +
                        ", granary_address='" + granary_address + '\'' +
                        ", granary_environment='" + granary_environment + '\'' +
                        ", summary='" + summary + '\'' +
                        ", granary_type=" + granary_type +
                        ", create_time=" + create_time +
                        '}';
            }
        }
    }

    /**
     * 溯源表的详细内容
     */
    public static final class TraceInfo implements BaseColumns, Serializable {
        /**
         * URI of the trace table, which holds only _id, user_id and the trace text.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/trace");

        /**
         * Column names of the trace table; BaseColumns supplies _ID.
         */
        public static final String USER_ID = "user_id";
        public static final String TRACE = "trace";

        /**
         * One row of the trace table. It is Serializable like its enclosing TraceInfo, and it is
         * created through an instance of TraceInfo because it is an inner class.
         */
        public class Trace implements Serializable {

            /**
             * 本地id
             ***/
            public int id = 0;
            /**
             * 溯源信息
             **/
            public String trace = "";
            /**
             * 用户id
             ***/
            public int user_id = 0;

            /**
             * Prints all three fields, e.g. Trace{id=1, user_id=5, trace='...'}.
             */
            @Override
            public String toString() {
                return "Trace{" +
                        "id=" + id +
                        ", user_id=" + user_id +
                        ", trace='" + trace + '\'' +
                        '}';
            }
        }
    }


    /**
     * 内容的MIME类型
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.yn.ScreenFoodInfo";
    /**
     * The two MIME types follow the Android convention: the vnd.android.cursor.dir form describes
     * a set of rows and the vnd.android.cursor.item form describes a single row. Both are shared
     * by every table here.
     */
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.yn.ScreenFoodInfo";


}
