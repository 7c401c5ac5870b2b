/*
 * Holds a code, column titles title2 to title10 and a single Info record in response. Info nests
 * itself through failList, successList and the two work log lists. Each of those lists holds
 * further Info values that can carry the same lists again.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;

public class ExcelInfo implements Serializable {
    public String code;
    public String title2;
    public String title3;
    public String title4;
    public String title5;
    public String title6;
    public String title7;
    public String title8;
    public String title9;
    public String title10;
    /**
     * One Info, not a list, so a reader must null-check it and then each of its lists.
     */
    public Info response;

    public static class Info implements Serializable {
        public String type;//拍客 拍码
        public String name;
        public String age;
        public String phone;
        public String sex;
        public String remark;
        public String followProgress;//跟单阶段
        public String followLevel;
        public String dtCreat;//获客时间
        public String title8;
        public String title9;
        public String title10;
        /**
         * A plain list of strings kept alongside content5 to content9; none of these values is
         * parsed here.
         */
        public List<String> list;
        public String account;
        public String birthday;
        public String content5;
        public String content6;
        public String content7;
        public String content8;
        public String content9;
        public String visitDate;
        public String visitDateTime;

        public String failInfo;
        /**
         * These four lists start null; each holds Info values that can themselves carry the same
         * lists.
         */
        public List<Info> failList;
        public List<Info> failWorkLogList;
        public List<Info> successWorkLogList;
        public List<Info> successList;


    }



}
