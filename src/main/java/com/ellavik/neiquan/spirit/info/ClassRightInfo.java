/*
 * Holds a reply whose payload is a list of records, next to a code and an error message. The
 * nested Info type declares a long set of mostly String fields, a few of them with set defaults.
 * The response list is typed with TeamInfo.Info, so entries read from it are of that class, not of
 * the Info declared here.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 班级权益
 */
public class ClassRightInfo implements Serializable {

        public String code;
        public String errorMessage;
        /**
         * The element type comes from TeamInfo; the list stays null until assigned, so a missing
         * list shows as null and an empty one as a list with no items.
         */
        public List<TeamInfo.Info> response;

        /**
         * Not Serializable, unlike the outer class, and made only of public fields.
         */
        public static class Info {
                /**
                 * isFrist begins false, isvib true and strings as an empty mutable list, so none
                 * of those three starts out null.
                 */
                public boolean isFrist=false;
                public List<String> strings=new ArrayList<>();
                public boolean isvib=true;
                /**
                 * A single String with no structure imposed here; any parsing of it is up to the
                 * caller.
                 */
                public String data;
                public String userId;
                public String taskDayId;
                public String taskPackageId;
                public String startDate;
                public String endDate;
                public String nickname;
                public String headpic;
                public String analogDialing;
                public String userTrain;
                public String userExTrain;
                public String userNotTrain;
                public String trainDate;
                public String kpi5;
                public String kpi5Type;
                public String kpi5Ratio;
                public String kpi6;
                public String kpi6Type;
                public String kpi9;
                public String kpi9Type;
                public String kpi9Ratio;
                public String kpi8;
                public String kpi8Type;
                public String kpi8Ratio;
                public String studyTimeStandard;
                public String recordNum;
                public String paperNum;
                public String avgStudyTime;
                public String teamName;
                public String teamSize;
                public String factSize;
                public String notStudyNum;
                public String recordReciteNum;
                public String recordAnalysisNum;
                public String topicNum;
                public String viewTotalStatus;
                public String studyStandardNum;
                public String studyStatusRatio;
                public String trainStatusRatio;
                public String trainStandard;
                public String leaveType;
                public String kpi1;
                public String kpi2;
                public String isTaskToNull;


                public String userWaitTodo;
                public String userExWaitTodo;
                public String userNotWaitTodo;
                public String userStudyTime;
                public String userExStudyTime;
                public String userNotStudyTime;
                public String waitTodoStandard;
                public String waitTodoStatusRatio;
                public String userStudyNum;


        }
}
