/*
 * Wraps a status code and one payload whose three lists all hold Info entries, so a single entry
 * type serves every list. TopicInfo.ListInfo reuses Info for its teamList, so a change to Info
 * affects both response shapes.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;

public class TeamMangerInfoList implements Serializable{
    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable{
        public String code;
        public String identity;
        /**
         * CCMKpiGroupList, response and info are independent lists, and each is null until
         * assigned.
         */
        public List<Info> CCMKpiGroupList;
        public List<Info> response;
        public List<Info> info;
    }

    public static class Info implements Serializable{
        public String tlUserId;
        public String userId;
        public String tlName;
        public String tlNname;
        public String telephone;
        public String company;
        /**
         * The code is text, so test it with "1".equals(kpi6Type); a null counts as neither value.
         */
        public String kpi6Type;//1小组，2营业部
        public List<TeamInfo.UserTarget> memberList;
        public List<TeamInfo.UserTarget> tsrList;
        public String isTaskToNull;
        public String rankName;
        public String user_id;
        /**
         * isCheck has no initializer but is a primitive, so it starts false, the same as isOpen.
         */
        public boolean isCheck;

        public String id;
        public String name;
        public String type;
        public String number;
        public String teamName;
        public String umName;
        public String umId;
        public String dtCreat;
        public String teamSize;
        public String peopleNumber;
        public String tsrName;
        public String headPic;
        public boolean isOpen = false;
    }
}
