/*
 * Holds a nested reply payload for class and team task screens. The outer object carries a code,
 * an error message and one ResponseInfoBean. That bean in turn holds further ResponseInfoBean
 * values, Info records and lists of TeamInfo.Info. There are no methods, so every value is a
 * public field, set directly by whatever builds the object and read by plain field access. Almost
 * every scalar is a String, so any number read from it has to be parsed by the caller, which must
 * cope with null or non-numeric text.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * code and errorMessage sit beside response, so a caller can check them before reaching into the
 * payload; response stays null until something assigns it.
 */
public class ClassInfo implements Serializable {

        public String code;
        public String errorMessage;
        public ResponseInfoBean response;
        /**
         * Fields that are never set stay null, false or their initial values, so readers must
         * null-check each field they use rather than assume a full record.
         */
        public static class ResponseInfoBean  implements Serializable {
                /**
                 * Starts true, unlike the other booleans in this bean (hasNextPage, hasNext,
                 * last), which start false.
                 */
                public boolean isOpen=true;
                public List<TeamInfo.Info> list;
                public List<TeamInfo.Info> lists;
                /**
                 * A field of its own type, so one payload can wrap another one level down; code
                 * walking it must stop at null.
                 */
                public ResponseInfoBean data;
                public String info;
                public String id;
                public String type;
                public String category;
                public String title;
                public String sort;
                public String improve;
                public String knowledgeSize;
                public String singleId;
                public String commitType;
                public String remark;
                public String mainImg;
                public String orgCode;
                public String totalNum;
                public String questionSize;
                public String paperSizeUv;
                public String paperSizePv;
                public String paperPassSize;
                public String paperNotPassedSize;
                public String trainSizeUv;
                public String trainSizePv;
                public String trainPassSize;
                public String trainNotPassedSize;
                public String trainNum;
                public String passExamSizeUv;
                public String passExamSizePv;
                public String passExamPassSize;
                public String passExamNotPassedSize;
                public String studySize;
                public String studyNumUv;
                public String studyNumPv;
                public String formattedTime;
                public String editionType;
                public String trainDate;
                public List<TeamInfo.Info> courseList;
                public List<TeamInfo.Info> processList;
                /**
                 * teamTaskGroupInfo, CCMKpiGroupInfo and kpiGroupInfo use this file's Info type,
                 * while most lists here use TeamInfo.Info, so values from the two groups cannot be
                 * swapped without copying fields across.
                 */
                public Info teamTaskGroupInfo;
                public List<Info> CCMKpiGroupList;
                public List<Info> kpiGroupList;

                public Info CCMKpiGroupInfo;
                public Info kpiGroupInfo;
                public List<Info> userDayReportList;
                public Info userTotalReport;
                /**
                 * Children are full ResponseInfoBean values, so this list can nest to any depth
                 * through their own taskDayChildList.
                 */
                public List<ResponseInfoBean> taskDayChildList;
                public List<Info> teamTaskGroupList;
                public List<TeamInfo.Info> trainToDoList;
                public List<TeamInfo.Info> waitToDoList;
                public List<TeamInfo.Info> taskInfoList;
                public List<TeamInfo.Info> taskStudyClassList;
                public List<TeamInfo.Info> taskStudyClassInfo;
                public List<TeamInfo.Info> studyTrainPackageList;
                public String code;
                public String taskDayId;
                public String taskDayTitle;
                public String taskInfo;
                public String taskTitle;
                public String taskPackageId;
                public String taskPackageTitle;
                public String taskPackageType;
                public String taskPackageInfo;
                public String taskChildId;
                /**
                 * studyTrainList, breakList and reviewList start as empty lists, so on a newly
                 * built object they can be iterated without a null check; a later assignment of
                 * null would undo that.
                 */
                public List<TeamInfo.Info> studyTrainList=new ArrayList<>();
                public List<TeamInfo.Info> breakList=new ArrayList<>();
                public List<TeamInfo.Info> reviewList=new ArrayList<>();
                public List<TeamInfo.Info> trainToDoPaperList;
                public List<Info> teamTaskRatioInfo;
                /**
                 * Starts empty like the lists above, but its items are TeamInfo.UserTarget rather
                 * than TeamInfo.Info.
                 */
                public List<TeamInfo.UserTarget> tsrMembers=new ArrayList<>();
                public String paperNum;
                public Info teamTaskRatio;
                public String finishNum;
                public String userId;
                public String userWaitTodo;
                public String userStudyTime;
                public String userStudyNum;
                public String targetFinishRatioFormat;
                public String studyStandardNum;
                public String waitTodoStandard;
                public String studyTimeStandard;
                public List<TeamInfo.Info> performanceList;
                /**
                 * Paging is spread over four fields: hasNextPage, hasNext and last are booleans
                 * that default to false, while last_page is a String, so code that decides whether
                 * to load more must read whichever one the reply fills.
                 */
                public boolean hasNextPage;
                public boolean hasNext ;
                public String last_page;
                public boolean last ;
                public String ratioPerformance;
                public String ratioTrain;
                public String ratioWaitTodo;
                public String ratioStudyTrain;
                public String ratioprocess;
                /**
                 * Starts empty and holds TeamMangerInfoList.Info items, an element type different
                 * from the other team lists.
                 */
                public List<TeamMangerInfoList.Info> teamList=new ArrayList<>();
                public String pushWebRtcUrl;
                public String replayStatus;
        }

        /**
         * Record type behind the single Info fields and the List<Info> fields of ResponseInfoBean;
         * like the payload, it has only public fields, mostly Strings.
         */
        public static class Info implements Serializable {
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
                /**
                 * isFrist starts false and isvib starts true, and strings starts as an empty list,
                 * so a new Info can take added strings without first creating the list.
                 */
                public boolean isFrist=false;
                public List<String> strings=new ArrayList<>();
                public String avgStudyTime;
                public boolean isvib=true;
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
                public String userStudyTrain;
                public String userNotStudyTrain;
                public String userPerformance;
                public String userExPerformance;
                public String userNotPerformance;
                public String userProcess;
                public String userNotProcess;
                public String waitTodoStandard;
                public String waitTodoStatusRatio;
                public String userStudyNum;
                public String fackSize;
                public String premium;
                public String packageNum;
                public String salesPackageNum;
                public String childNum;
                public String salesChildNum;
                public String targetFinishRatioFormat;
                public String targetFinishRatio;
                public String lastPaperNum;



        }

        /**
         * A plain pair of Strings; unlike the other nested types it does not implement
         * Serializable.
         */
        public static class TeamUserInfo {
                public String userId;
                public String name;
        }

}
