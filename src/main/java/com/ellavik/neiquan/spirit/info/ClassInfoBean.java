/*
 * Holds a reply in which many task and report fields appear both on the outer object and inside
 * jsonData, a nested ResponseInfoBean with a near-identical field set. Info records fill the
 * single and list fields at both levels. ResponseInfoBean nests itself through taskDayChildList. A
 * reader has to know which level a given reply fills, since the other copy stays null and nothing
 * here copies one into the other.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ClassInfoBean implements Serializable {

        public String code;
        public String id;
        public String type;
        public String info;
        public String commitType;
        public String title;
        public String customerID;
        public String businessID;
        public String customerName;
        public String customerDescription;
        public String customerAvatar;
        public String remark;
        public String dayTime;
        public String trainFinishType;
        public String trainDate;
        public String trainStandard;
        public String studyTimeStandard;
        public String waitTodoStandard;
        public String taskPackageId;
        public String taskPackageTitle;
        public String taskPackageType;
        public String taskPackageInfo;
        public String taskDayId;
        public String taskDayTitle;
        public String taskInfo;
        public String taskTitle;
        public String errorMessage;
        /**
         * jsonData repeats many outer fields, such as taskPackageId, kpiGroupInfo and
         * taskDayChildList; the two copies are separate fields and are not kept in step.
         */
        public ResponseInfoBean jsonData;


        public Info kpiGroupInfo;
        public Info teamTaskGroupInfo;
        public Info CCMKpiGroupInfo;
        public List<Info> kpiGroupList;
        public String userId;
        public String userStudyNumber;
        public String userWaitTodo;
        public String userStudyTime;
        public Info userTotalReport;
        public List<Info>  userDayReportList;
        public List<ResponseInfoBean>  taskDayChildList;
        public List<Info>  teamTaskGroupList;
        /**
         * Java defaults both paging flags to false, so a reply that leaves them unset reads as
         * having no further page.
         */
        public boolean hasNext;
        public boolean hasNextPage;
        public List<String>  reportKeyArray;
        public List<Info>  CCMKpiGroupList;
        public List<Info>  teamTaskRatioInfo;
        public Info teamTaskRatio;

        public List<String>  reportNameArray;
        /**
         * reportKeyArray and reportNameArray are plain string lists, while this one holds maps
         * from String to Object, so callers must check each value's runtime type before casting
         * it.
         */
        public List<Map<String,Object>>  reportDataArray;

        /**
         * Record type for the Info fields at both levels; isvib starts true, and unlike
         * ClassInfo.Info it has no isFrist or strings field.
         */
        public static class Info implements Serializable {
                public boolean isvib = true;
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

        /**
         * Inner payload type for jsonData and for taskDayChildList entries, which makes it
         * recursive: each child can hold its own child list, so a traversal must end on a null or
         * empty list.
         */
        public static class ResponseInfoBean  implements Serializable {
                public String id;
                public String code;
                public String type;
                public String title;
                public String trainFinishType;
                public String trainDate;
                public String trainStandard;
                public String studyTimeStandard;
                public String waitTodoStandard;
                public String taskPackageId;
                public String taskPackageTitle;
                public String taskPackageType;
                public String taskPackageInfo;
                public String taskDayId;
                public String taskDayTitle;
                public String taskInfo;
                public String taskTitle;
                public String commitType;
                public String info;
                public String remark;
                public Info kpiGroupInfo;

                public Info teamTaskGroupInfo;
                public Info CCMKpiGroupInfo;
                public List<Info> kpiGroupList;
                public String userId;
                public String userStudyNumber;
                public String userWaitTodo;
                public String userStudyTime;
                public Info userTotalReport;
                public List<Info>  userDayReportList;
                public List<ResponseInfoBean>  taskDayChildList;
                public List<Info>  teamTaskGroupList;
                public List<Info>  CCMKpiGroupList;
                public List<Info>  teamTaskRatioInfo;
                public Info teamTaskRatio;
                public boolean hasNext ;
                public boolean hasNextPage ;


        }

        /**
         * Two Strings; it does not implement Serializable, unlike the other nested types here.
         */
        public static class TeamUserInfo {
                public String userId;
                public String name;

        }


}
