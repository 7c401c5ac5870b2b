/*
 * Models a response envelope whose payload is a list of ResponseInfoBean records, sent alongside a
 * status code, a list of result strings and an error message. All three classes only hold data:
 * they have public fields and no methods, so callers read and assign fields directly and nothing
 * checks the values. ResponseInfoBean contains instances of its own type, both as single fields
 * and in lists, so one record can carry a whole tree. Type and ResponseInfoBean also contain each
 * other through proposalList, templateInfo, followLists and newFollowList. None of the classes
 * declares serialVersionUID, so the JVM derives one from the class shape, and adding, removing or
 * retyping a field stops older serialized instances from being read back.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing an instance also writes every non-null ResponseInfoBean and Type reachable from it.
 * If any reachable object's class does not implement Serializable, ObjectOutputStream throws
 * NotSerializableException.
 */
public class TeamListInfo implements Serializable{
    public String code;
    /**
     * The count is kept as text. Integer.parseInt turns "3" into 3 but throws
     * NumberFormatException for null, empty or non-digit text, so check the value before doing
     * arithmetic.
     */
    public String updateTaskNum;//上月业绩未更新人数
    /**
     * This field has no initializer, so it stays null until assigned and must be null-checked
     * before iterating, unlike the lists at the end of ResponseInfoBean, which start empty.
     */
    public List<ResponseInfoBean> response;

    /**
     * result and errorMessage are independent of response; setting one leaves the others
     * untouched.
     */
    public List<String> result;
    public String errorMessage;


    /**
     * A wide record type with many unrelated fields. Any field that is never assigned keeps its
     * Java default: null for references, false for booleans and 0 for size. Only the fields with
     * initializers start otherwise: isvib, and the block at the end.
     */
    public static class ResponseInfoBean implements Serializable{
        /**
         * Holds a record of the same class, so nesting has no fixed depth. Code that follows this
         * field recursively must stop at null.
         */
        public ResponseInfoBean nameAndUserId;

        public String rankNumber;//排名
        /**
         * ApplyScore differs from applyScore only in the case of its first letter. Java treats
         * them as two fields, so a value stored in one is never visible through the other.
         */
        public String ApplyScore;//申请学费
        public String convertScore;//转化学费
        public String intermediateTime;//中介
        public String monStudyTime;//当月学费发放及待发放
        public String yesStudyTime;//已发放学费
        public String userStudyTime;//累计学费
        public String userClassCount;//累计申请课程数量
        /**
         * The code is text, so choose a branch with "1".equals(conversion). That call is also
         * false when the field is null, whereas == compares references and can fail even when the
         * text is equal.
         */
        public String conversion;//转化标识：0未转化 1 已转化 2更新转化 3去转化
        public String noPass;//未通过理由
        public String passStatus;//0:未选定，1:渠道成员，2:超级合伙人
        public String totalTime;//累计学费
        public String passNum;//通过人数
        public String seniorTime;//高未收人数
        public String visitDay;//拜访天数
        public String tlNname;//团队名称
        public String schedule;//行动进度
        /**
         * Starts as true only for objects built with new. Standard Java deserialization of a
         * Serializable class does not run its field initializers, so after readObject the value
         * comes from the stream.
         */
        public boolean isvib = true;
        public String validType;

        public String audioUrl;
        public String customerId;
        public String conferenceDate;
        public String conferenceDateTime;
        public String totalScore;
        public String title;
        public String num;
        public String ratio;
        public String kpiName;

        public String total;//业绩总和，目标总和
        public String userType;
        public String targetId;
        public String kpi2;
        public String kpi5;
        public String kpi8;
        public String kpi9;

        /**
         * Only "0" and "1" are described. With "1".equals(isFinish), a null or any other text
         * counts as not finished.
         */
        public String isFinish;//是否完成：0未完成 1 已完成
        public String startTime;
        public String mealName;

        public String targetType;
        public String arrivalRate;//达成率

        public String pushTime;
        public String totalNum;//总推广量
        public String metNum;//未见面量
        public String prpNum;//及格量
        public String visitNum;//call入量
        public String teleTime;//call入时长
        public String visit;//当日call时长
        public String tlTime;//团队均时长
        public String avgTeleTime;
        public String content;//日/周/月总结
        public String clearanceScore;//结课分数
        public String skilledScore;//关卡分数
        public String studyScore;//学习分数
        public String visitTime;//微信主动加粉丝时长
        public String primaryTime;//客勤微信见客户时长
        public String totalStudyTime;//总学习时长
        public String replayAvg;//均重播率
        public String isSelect;
        public String selectType;//0 未选择 1 选择 2 不选
        public String answerInfo;//每日及格答案

        public String proformance;//业绩值
        public String followStep;//跟进步骤
        public String percentConversionRatio;
        public String meetingContent;//面谈内容
        public String audioTime;//通话录音时长
        public String updateNum;//更新量
        public String replayNum;//重播量
        public String targetNum;
        public String netValue;//目标净值
        public String amount;//安企
        public String introduce;//留存客户
        public String recordNum;//存客未转发


        public String kpiType;
        public String remindType;
        public String dateFormat;
        public String teleNum;

        public String followLevel;

        public String account;
        public String activeId;
        public String address;
        public String age;
        public String aiTopicNum;
        public String analogDialing;
        public String applyScore;
        public String avgContent3;
        public String avgRatioName;
        public String birthday;
        public String birthdayNum;
        public String buyWish;
        public String certificateID;
        public String certificateType;
        public String childNum;
        public String client;
        public String code;
        public String collectionType;
        public String communicateType;
        public String communitNum;
        public String communitySize;
        public String content10;
        public String content11;
        public String content12;
        public String content13;
        public String content16;
        public String content17;
        public String content2;
        public String content3;
        public String content4;
        public String content5;
        public String content6;
        public String content7;
        public String content8;
        public String content9;
        public String cover;
        public String createTime;
        public String dataId;
        public String dataTypeName;
        public String dealRate;
        public String demand;
        public String demandColor;
        public String difficultyLevel;
        public String dtCreat;
        public String email;
        public String examScore;
        public String fackSize;
        /**
         * These fact flags are primitive booleans and default to false, so a flag that was never
         * set cannot be told apart from an explicit false.
         */
        public boolean factAvgTeleTime;
        public boolean factClient;
        public boolean factNum;
        public boolean factProformanceObjextives;
        public boolean factTeleTime;
        public boolean factVisit;
        public String finishNum;
        public String finishRatio;
        public String flowId;
        public String flowTitle;
        public String formwork;
        public String fundName;
        /**
         * headImg, headPic and headpic are three separate fields; the last two differ only in
         * case. Each one holds its own value.
         */
        public String headImg;
        public String headPic;
        public String headpic;
        public String hierarchyTitle;
        public String icon;
        public String iconUrl;
        public String id;
        public String img;
        /**
         * Has no initializer, so it is null until assigned.
         */
        public List<String> imgList;
        public String improve;
        public String info;
        public String inseranceNum;
        public String insuranceRenewNum;
        public String insuranceSuccessNum;
        public String integral;
        public String introduceColor;
        public String iscon10;
        public String iscon11;
        public String iscon12;
        public String iscon2;
        public String iscon3;
        public String iscon4;
        public String iscon5;
        public String iscon6;
        public String iscon7;
        public String iscon8;
        public String iscon9;
        public String kk;
        public String kname;
        public String knowScore;
        public String knowledgeId;
        public String knowledgeRatio;
        public String kycArray;
        public String kycDifficulty;
        public String kycId;
        public String kycStartPoint;
        public String kycTitle;
        public String labelTitle;
        public String laberId;
        public String level;
        public String levelName;
        public String levelNum;
        /**
         * Holds records of this same class, which adds another level to the tree.
         */
        public List<ResponseInfoBean> lineChartList;
        public String mainImg;
        public String mappingNode;
        public String mealId;
        public String mealImg;
        public String mealNum;
        public String mealUseType;
        public String mealUseTypeName;
        public String meetingMode;
        public String meetingRecord;
        public String meetingTime;
        public String meetingType;
        public String messes;
        public String modularSize;
        public String monthProformance;
        public String name;
        public String nationality;
        public String nickname;
        public String nodeId;
        public String nodeNum;
        public String nodeTitle;
        public String numRatioName;
        public String number;
        public String numberTotal;
        public String numberTotalColor;
        public String option;
        public String packageId;
        public String packageNum;
        public String paperNum;
        public String paperSize;
        public String parentId;
        public String pass;
        public String passId;
        public String passType;
        public String periodPayTotal;
        public String periodPayTotalColor;
        public String phone;
        public String pid;
        public String playTime;
        public String premium;
        public String price;
        public String productIssuer;
        public String proformanceReach;
        public String promoteClinchADeal;
        public String promoteClinchADealColor;
        /**
         * Holds Type items. Type in turn holds lists of ResponseInfoBean, so the two classes nest
         * inside each other at any depth.
         */
        public List<Type> proposalList;
        public String quadrantValue;
        public String queryTrainNum;
        public String rate;
        public String rateImg;
        public String reSize;
        public String recommendType;
        public String record;
        public String recordReciteNum;
        public String relationship;
        public String remark;
        public String remarkTime;
        public String remind;
        /**
         * A single nested record of this class. It is separate from the outer
         * TeamListInfo.response, which is a list.
         */
        public ResponseInfoBean response;
        public String salesChildNum;
        public String salesPackageNum;
        public String sceneContentTitle;
        public String sceneTips;
        public String sex;
        /**
         * A primitive int, so an unset value reads as 0, just like a real zero.
         */
        public int size;
        public String status;
        public String stopTime;
        public String strategyId;
        public String strategyInfo;
        public List<TeamInfo.Info> strategyList;
        public String strategyNum;
        public String strategyTitle;
        public String studyImg;
        public String studyMapNum;
        public String studyNum;
        public String studyPersonNum;
        public String studyScoreNum;
        public String studySize;
        public String studyStatusRatio;
        public String studyTime;
        public String studyType;
        public String studyscheduleSize;
        public String sumNum;
        public String systemAudioUrl;
        public String targetName;
        public String targetTime;
        public String taskDayId;
        public String taskDayNum;
        public String taskPackageId;
        public String taskPackageNum;
        public String taskPackageTitle;
        public String taskTime;
        public String teamName;
        public List<Type> templateInfo;
        public String templateType;
        /**
         * timeLength and timelength differ only in case and are separate fields.
         */
        public String timeLength;
        public String timeStampDay;
        public String timelength;
        public String titleCore;
        public String topic;
        public String topicInfo;
        public String topicNum;
        public String topicTitle;
        public String totalRatio;
        public String totalStatus;
        public String traceIndexTitle;
        public String traceIndexid;
        public String trainDate;
        public String trainScore;
        public String trainStatusRatio;
        public String twoTitle;
        public String type;
        public String url;
        public String useTime;
        /**
         * userId and user_id are separate fields; assigning one does not fill the other.
         */
        public String userId;
        public String userName;
        public String userTargetId;
        public String user_id;
        public String waitTodoStatusRatio;

        /**
         * These fields start with explicit values: the booleans start false, restrictType starts
         * at 1, and each list starts empty. Every instance gets its own ArrayList, so items can be
         * added without a null check as long as nothing later assigns null.
         */
        public boolean isOpen = false;
        public List<ResponseInfoBean> labelList = new ArrayList<>();
        public List<ResponseInfoBean> contents = new ArrayList<>();
        public List<ResponseInfoBean> sceneList = new ArrayList<>();
        public List<ResponseInfoBean> nodeList = new ArrayList<>();
        public boolean isCheck = false;
        public int restrictType = 1;
        public boolean isEdit = false;
        public List<String> ids = new ArrayList<>();
        public List<ResponseInfoBean> infoList = new ArrayList<>();
        public boolean isCanca = false;
        /**
         * Holds records of this same class, so together with contents, nodeList and the other
         * self-typed lists it forms a tree. A recursive walk ends only where a list is empty or
         * null.
         */
        public List<ResponseInfoBean> children = new ArrayList<>();
    }

    /**
     * A second data holder with public fields. Its numbered kpi slots are all text. It contains
     * itself through kpiNameList, targetList and tsrFollowList, and contains ResponseInfoBean
     * through followLists and newFollowList.
     */
    public static class Type implements Serializable{
        /**
         * MONTH_ID and monthId are distinct fields spelled differently; neither is derived from
         * the other.
         */
        public String MONTH_ID;
        public String analysis;
        public String childTitle;
        public String classNum;
        public String closeRate;
        public String comeShopRate;
        public String content;
        public String customerNum;
        public String dayEndTime;
        public String dayId;
        public String dayName;
        public String dayStartTime;
        public String dayTime;
        public String eachPiece;
        public String existType;
        public String facilitate;
        public List<ResponseInfoBean> followLists;
        public String followNum;
        public String id;
        public String improve;
        public String introduce;
        public String kpi1;
        public String kpi10;
        public String kpi11;
        public String kpi2;
        public String kpi3;
        public String kpi4;
        public String kpi5;
        public String kpi6;
        public String kpi7;
        public String kpi8;
        public String kpi9;
        /**
         * Despite its name, this field holds a single Type, not a list.
         */
        public Type kpiNameList;
        public String kpiType;
        public String levelNum;
        public String memberSize;
        public String monthAvgMoney;
        public String monthId;
        public List<ResponseInfoBean> newFollowList;
        /**
         * nickName and nickname differ only in case and are separate fields.
         */
        public String nickName;
        public String nickname;
        public String num;
        public String number;
        public String predictAmount;
        public String proposalInfo;
        public String rateName;
        public String ratioName;
        public String replayId;
        public String replayType;
        public String successfulTradeRate;
        public List<Type> targetList;
        public String targetName;
        public String targetNum;
        public String targetPremium;
        public String targetType;
        public String teamName;
        public String templateType;
        public String title;
        public String tlPremium;
        public String toIntroduce;
        public String toIntroduceAmount;
        public String total;
        public String totalNum;
        public String transactionRate;
        public List<Type> tsrFollowList;
        public String type;
        /**
         * userId and user_id are separate fields.
         */
        public String userId;
        public String user_id;
        public String weekId;
        public String weekNumName;
        public String yesTotalName;
        /**
         * Starts as true for objects built with new, as in ResponseInfoBean.
         */
        public boolean isvib = true;
    }
}
