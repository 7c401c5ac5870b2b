/*
 * Models a response envelope whose single Respon payload holds profile text, paging state, and
 * lists of Friend and Info entries. Respon refers to itself through friendMessage and userList,
 * and Friend refers to itself through product, so payloads can nest. The nested types have no
 * methods and their lists have no initializers, so every list is null until assigned.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {
    public String code;
    public Respon response;



    public static class Respon implements Serializable {
        public String phone;
        public String nickname;
        public String name;
        public String sex;
        public String id;
        /**
         * friendMessage and userList both hold another Respon, so one payload can contain further
         * payloads.
         */
        public Respon friendMessage;
        public Friend sys;
        public String birthday;
        public String content;
        public String company;
        public String createTime;
        public String headpic;
        public String level;
        public String age;
        public List<Friend> list;
        public List<Friend> friend;
        /**
         * hasNext and currentPage are primitives that default to false and 0 when unset.
         */
        public boolean hasNext;
        public int currentPage;

        public String userUnitTime;//章节累计学时
        /**
         * Held as text, so test it with "10".equals(remind); a null matches neither version.
         */
        public String remind;//10使用新版 11使用旧版
        public String version;
        public Respon userList;
        public String isMentor;


        public String type;//0:已生效、1:未生效、2:已失效',failure 1失败',
        public String time;//截至到期时间
        /**
         * The available points are held as text, so parse the value before doing arithmetic.
         * Integer.parseInt("25") gives 25, and null or non-digit text throws
         * NumberFormatException.
         */
        public String status;//可用积分
        public String url;//二维码连接
        public String prpTitle;//片段记录名称

        public List<Info> prpRecordList;
        public List<Info> prpTraceList;
        /**
         * TlPhone starts with a capital letter, unlike its neighbours, and is the only field
         * spelled that way.
         */
        public String TlPhone;
        public String tsrUserId;
    }

    public static class Info implements Serializable{
        /**
         * The log type is held as text, so choose a branch with "4".equals(workLogType); any other
         * value falls through every branch.
         */
        public String workLogType;//工作日志类型1,每日总结,2,周总结,3,月总结,4,片段记录
        public String title;
        public String remind;
        public String isShow;
        public String traceIndexTitle;
        public String traceIndexId;
        public String id;
        public String prpRecord;
        public String prpRecordId;
        public String prpTraceTitle;//拜访名称
        public String prpTraceId;
        /**
         * The type is held as text, so test it with "1".equals(checkType).
         */
        public String checkType;//拜访类型 1打卡 2签到
        public String checkTime;
        public String isExpire;
    }

    /**
     * A profile record. company and company_name are separate fields, and product nests more
     * Friend entries.
     */
    public static class Friend implements Serializable {
        public String groupid;
        public String isYes;
        public String friend;
        public String headpic;
        public String account;
        public String nickname;
        public String age;
        public String constellation;
        public String blood_type;
        public String form;
        public String introduce_my;
        public String main_city;
        public String main_data;
        public String featured_city_name;
        public String featured_data_name;
        public String company;
        public String company_name;
        public String work_address;
        public String job;
        public String sales_merit;
        public String name;
        public String user_sex;
        public String level;
        public String title_name;
        public String tieName;
        public String tradeName;
        public String product_name;
        public String type;
        public String dtCreat;
        public String create_time;
        public String pid;
        public String groupname;
        public String checkbox;
        public String mouthMent;//检查情况
        public String mouthAccept;//检查结果
        public String phone;
        public String id;
        public String title;
        /**
         * number and content carry the exam count and score as text, so parse them before
         * comparing; "90" compared as text sorts before "100".
         */
        public String number;//考试次数
        public String content;//考试分数
        public String sortLetters;
        public List<Friend> product;
        public String user;
    }
}
