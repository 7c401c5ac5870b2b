/*
 * Describes one reply as a code string plus a ResponseInfoBean. That bean's many public fields
 * hold task content, targets, policies, recordings, study data and rankings, and its nested values
 * are built from the UserTarget, TeamTarget and Info types declared alongside it. No class here
 * has any logic: each is a holder of public mutable fields that callers read and write directly.
 * ResponseInfoBean, UserTarget, TeamTarget, ImageList and Info implement Serializable, and
 * UmPerformanceSubsidiary does not. Several types refer to themselves (Info.classInfo,
 * UserTarget.prpTraceList, ResponseInfoBean.chartInfo), so a reply can nest to any depth the data
 * gives.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获客任务接口信息
 */

public class AcquisitionTaskList implements Serializable {

    /**
     * Outer status string. ResponseInfoBean has its own code field one level down, and nothing
     * here copies one into the other, so each must be read where it sits.
     */
    public String code;

    /**
     * Null until assigned. Every payload value sits on this one bean, so a reader must null-check
     * it before reaching any nested field.
     */
    public ResponseInfoBean response;


    /**
     * Any field left unset keeps the Java default: null for objects and Strings, false for
     * booleans, 0 for int and long. No serialVersionUID is declared, so Java computes one from the
     * class shape. Adding, removing or retyping a field therefore makes instances serialized
     * earlier fail to read with InvalidClassException.
     */
    public static class ResponseInfoBean implements Serializable {

        public String content;
        public String createTime;
        public String id;
        public String tlName;
        /**
         * All six of these slots share the Info type, so each one carries Info's full field set. A
         * reader has to know which of those fields apply in each slot.
         */
        public Info customer;
        public Info mouth;
        public Info year;
        public Info quarter;
        public Info phoneTime;
        public Info phoneNum;
        public List<UserTarget> data;
        /**
         * This is the only list on this bean with an initializer, so a newly constructed bean
         * gives an empty list here and null for the other lists. Java deserialization does not run
         * this initializer; it takes the value that was written, which may be null.
         */
        public List<TeamTarget> dataList = new ArrayList<>();
        public TeamTarget userInfo;

        //续期列表
        public TeamTarget ImprovementNumber;
        //续期方案
        public String ImprovementScheme;
        //续期保单列表
        public List<UserTarget> eneficiary;
        //续期改善方案
        public String userImprovementScheme;
        //续期达成率
        public TeamTarget improvementNumber;
        //达成率小组
        public List<TeamTarget> topList;

        //保单
        public TeamTarget InsuranceNumber;
        /**
         * This is a separate list of UserTarget on the inner bean, not the outer response field,
         * so it is reached as outer.response.response.
         */
        public List<UserTarget> response;
        //待接受投保书保单人信息
        public List<UserTarget> noTotalList;
        //被保险人信息
        public UserTarget insuredPerson;
        //投保人信息
        public UserTarget policyHolder;
        //已接受投保书签名人信息
        public List<UserTarget> yesTotalList;

        //录音复盘列表
        public List<Info> recordList;
        //开始时间
        public String startTime;
        //总人数
        public String total;
        //主题录音总数
        public String topicNum;
        //复盘录音总数
        public String recordNum;
        public String useTime;
        public String checkType;
        public List<String> userLabelNameList;
        //人员标签集合
        public List<String> userLabelList;
        //获客开始时间
        public long visitTime;
        //累计获取保费
        public String totalMoney;
        //未下款未分配保单
        public String noAllocatedMoney;
        public String allocatedMoney;
        public String eachPiece;
        public String averageMoney;
        /**
         * This field is separate from averageMoney. Nothing here derives one from the other, so
         * each must be set on its own.
         */
        public String avgMoney;
        //签约成功率
        public String successfulTradeRate;
        public String submitTime;
        //初次通话时长平均
        public TeamTarget callTime;
        //首次到店率
        public String arrivalRate;
        //打过话的保单数
        public TeamTarget callNumbers;
        //目标进度
        public List<UserTarget> userTarget;
        //TL目标进度
        public List<UserTarget> tlTargetList;
        //日报播报保费标准
        public String prpAvgNum;
        //跳转日报id
        public String prpTraceId;
        //日报播报播报标题
        public String prpTraceTitle;
        public String analogDialing;
        public String analogDialingIntroduction;
        public String nationality;
        public String facilitate;
        //进步
        public String improve;
        /**
         * A primitive int, so a page that was never set reads 0 rather than null, and a reader
         * cannot tell "page 0" from "missing".
         */
        public int currentPage;
        public String practiceName;
        public String recordingAnalysisIntroduction;
        public String userRecordAnalyzeNum;
        public String topicRecitationNum;
        //TL各种参数
        public TeamTarget tlIndexTopInfo;
        //新增获客列表
        public List<Info> strategyList;
        //回访客户各种数据
        public List<Info> flowList;
        //TSR获客排名list
        public List<TeamListInfo.Type> listData;
        /**
         * Declared as Object, so any value fits. Readers must check the runtime type before
         * casting or get ClassCastException. Serializing the bean throws NotSerializableException
         * if the stored value is not Serializable.
         */
        public Object title;
        //内奇皇冠信息
        public TeamTarget teamTarget;
        public Info newIntroduce;
        public String recordIntroduction;
        //获客话术录音分析列表
        public List<Info> learnMapList;
        public String traceIndexId;
        public String traceIndexTitle;
        public String userPaperNum;
        public List<UserTarget> skillArr;
        public String userFinishNum;
        public List<Info> flowContentList;
        public List<Info> flowScoreList;

        //消息通知
        public List<TeamListInfo.ResponseInfoBean> message;
        //获客知识列表
        public List<TeamListInfo.ResponseInfoBean> sceneContentList;
        //获客知识图表列表
        public List<TeamListInfo.ResponseInfoBean> sceneChartList;
        //获客知识
        public TeamListInfo.ResponseInfoBean topInfo;
        //获客知识场景名称
        public String pName;

        public String acceptanceState;
        public String activeId;
        public String address;
        public String age;
        public String amount;
        public String analysis;
        public TeamTarget avgCallTime;
        public TeamTarget avgPaperScore;
        public String badJob;
        public String birthday;
        public String cancelState;
        public String centerRanking;
        public String certificateID;
        public String certificateType;
        /**
         * Same type as the enclosing bean, so beans can nest. A chain of chartInfo values ends
         * only at null, and code that walks it must stop there.
         */
        public ResponseInfoBean chartInfo;
        public String chartJson;
        public String chatNumber;
        public String checkTime;
        public List<Info> classList;
        public List<TeamListInfo.ResponseInfoBean> classVO;
        /**
         * The inner code, kept apart from AcquisitionTaskList.code; the two can differ.
         */
        public String code;
        public String comeShopRate;
        public TeamTarget communityNumber;
        public String company;
        public String companyRanking;
        public List<Info> consultationList;
        public String dateTime;
        /**
         * Java names are case and spelling sensitive, so dtCreat and dtCreate are two independent
         * fields, and setting one leaves the other null.
         */
        public String dtCreat;
        public String dtCreate;
        public TeamTarget elementary;
        public String email;
        public String followLevel;
        public List<TeamListInfo.ResponseInfoBean> followLists;
        public String followStep;
        public String fri;
        public String goodJob;
        public List<Info> guidanceClassArray;
        /**
         * These are two separate flags, both false by default. Neither is derived from the other
         * or from pageNum.
         */
        public boolean hasNext;
        public boolean hasNextPage;
        /**
         * headImg, headPic and headpic are three distinct fields. A value stored in one is not
         * visible through the others.
         */
        public String headImg;
        public String headPic;
        public String headpic;
        public List<Info> hotClassList;
        public String identity;
        public List<Info> identityList;
        public String improvementNum;
        public String info;
        public String infoImg;
        public String inseranceNum;
        public String insuranceDate;
        public String insuranceName;
        /**
         * This field and InsuranceNumber differ only in case, so they are independent: setting one
         * leaves the other null. ImprovementNumber and improvementNumber work the same way.
         */
        public TeamTarget insuranceNumber;
        public String insuranceQuota;
        public String insuranceRate;
        public String insuranceState;
        public String insuranceType;
        public String integral;
        public TeamTarget intermediate;
        public String introduce;
        public String introduction;
        public String invalidState;
        /**
         * The flags here mix types. isCheck, isEdit, isMonthReport and isWeekReport are boolean
         * and default to false. isCustomer, isExpire, isHide, isShowBigLecture and isStudyPlan are
         * String and default to null, so each kind needs its own test.
         */
        public boolean isCheck;
        public String isCustomer;
        public boolean isEdit;
        public String isExpire;
        public String isHide;
        public boolean isMonthReport;
        public String isShowBigLecture;
        public String isStudyPlan;
        public boolean isWeekReport;
        /**
         * There are fourteen numbered KPI strings, declared as kpi1, kpi10 to kpi14, then kpi2 to
         * kpi9. Code that maps a number to a field must go by the number in the name, not by
         * declaration position.
         */
        public String kpi1;
        public String kpi10;
        public String kpi11;
        public String kpi12;
        public String kpi13;
        public String kpi14;
        public String kpi2;
        public String kpi3;
        public String kpi4;
        public String kpi5;
        public String kpi6;
        public String kpi7;
        public String kpi8;
        public String kpi9;
        /**
         * Typed as a single TeamListInfo.Type, so it holds one value, not a collection.
         */
        public TeamListInfo.Type kpiNameList;
        public List<TeamListInfo.ResponseInfoBean> kpiRemarkList;
        public List<TeamListInfo.ResponseInfoBean> labelList;
        public String lastQuestionContent;
        public String level;
        public List<UserTarget> list;
        public List<TeamListInfo.ResponseInfoBean> mainList;
        public String mealId;
        public String mealImg;
        public List<Info> mealList;
        public String mealName;
        public String mealStudyNum;
        public String mealUseTime;
        public String mentorComment;
        public String mentorIdentity;
        public String mentorName;
        public String merried;
        public OldTeamListInfo.MonthPerformance monthData;
        public String monthNumber;
        public String monthProformance;
        public String name;
        public List<TeamListInfo.ResponseInfoBean> newFollowList;
        /**
         * nickName, nickNameTL and nickname are three separate fields. Which one holds a value
         * depends on who sets it.
         */
        public String nickName;
        public String nickNameTL;
        public String nickname;
        public String number;
        public List<Info> oneLabelList;
        /**
         * A second int page counter besides currentPage. The two are independent and both default
         * to 0.
         */
        public int pageNum;
        public String paperId;
        public String paperIntroduction;
        public String paperNum;
        public String paperSkillsContent;
        public String passId;
        public String payType;
        public String paymentPeriod;
        public String periodPay;
        public String personalPremiumScore;
        public String phone;
        public String platformsRanking;
        public TeamTarget premium;
        public List<TeamListInfo.ResponseInfoBean> premiumList;
        public String proformance;
        public String proformanceRatio;
        public String quadrantJson;
        public TeamTarget radarChart;
        public List<TeamListInfo.ResponseInfoBean> rankList;
        public String ratio;
        public String recordAnalysisNum;
        public TeamTarget recordAnalysisNumber;
        public List<UserTarget> recordArr;
        public String recordCheckNum;
        public String recordReciteIntroduction;
        public String recordReciteNum;
        public Info recordingType;
        public String relationship;
        public String remark;
        public String remind;
        public String sex;
        public String size;
        public String source;
        public String stageTitle;
        public String standardNum;
        public String start;
        public String stop;
        public String stopTime;
        public List<TeamListInfo.ResponseInfoBean> studyList;
        public String studySpeedNum;
        /**
         * Like title, this is typed as Object. Cast it only after checking its runtime type, and
         * store only Serializable values if the bean is serialized.
         */
        public Object studyTime;
        public String sumDays;
        public String sun;
        public String systemScore;
        public String targetFinishName;
        public String targetFinishNum;
        public List<TeamListInfo.ResponseInfoBean> targetList;
        public String targetType;
        public String targetUnfinishName;
        public String targetUnfinishNum;
        public String teamRanking;
        public String telephone;
        public List<Info> threeLabelList;
        public String toAddInsurance;
        public String toIntroduce;
        public List<UserTarget> topicArr;
        public String topicIntroduction;
        public List<Info> topicList;
        public TeamTarget topicNumber;
        public String totalItem;
        public String totalKpi3;
        public String totalKpi5;
        public String totalNum;
        public String totalScore;
        public String totalStudyTime;
        public List<Info> trendList;
        public List<TeamListInfo.ResponseInfoBean> tsrList;
        public List<TeamListInfo.ResponseInfoBean> tsrTargetInfoList;
        public List<Info> twoLabelList;
        public String type;
        public String unitRecordAnalysisNum;
        public String unitRecordNum;
        public String unitRecordReciteNum;
        public String unitScore;
        public String unitTime;
        public String unitTopicNum;
        public String unitTrainNum;
        public String unitUseTime;
        public int updateNum;
        public String updateTime;
        public List<TeamListInfo.ResponseInfoBean> userDayReportList;
        public String userRecordNum;
        public TeamTarget userTopicInfo;
        public String userTopicNum;
        public String usersig;
        public String validity;
        public List<TeamListInfo.ResponseInfoBean> viceList;
        /**
         * A list of MonthPerformance, while monthData holds a single one, so the two are read
         * differently.
         */
        public List<OldTeamListInfo.MonthPerformance> weekData;
        public String weekString;
        public String workLogType;
        public TeamTarget yesPremiumRetio;

    }


    /**
     * This is the only nested class here that does not implement Serializable. ObjectOutputStream
     * cannot write it, alone or as a field of a serialized object. No other type in this file
     * refers to it.
     */
    public static class UmPerformanceSubsidiary {
        public String intermediate;
        public String primary;
        public String senior;
        //部门名称
        public String name;
        public String totai;

    }


    /**
     * Row type used by many lists on ResponseInfoBean (data, eneficiary, noTotalList, userTarget,
     * recordArr, skillArr and others) and by the single holders insuredPerson and policyHolder. A
     * change to a field here affects every one of them.
     */
    public static class UserTarget implements Serializable {

        public String content;
        public String time;
        public String remark;
        public String name;
        public String nameArr;
        public String title;
        public String headpic;
        public String rankName;

        //保单进度
        public String proformance;
        public String factProformance;
        public String proformanceRatio;
        public String targetPeriodPayTotal;
        /**
         * The fields ending in Color (this one, demandColor, periodPayTotalColor and the others)
         * are plain strings beside a value field. Nothing here checks or parses them.
         */
        public String targetPeriodPayTotalColor;
        public String number;
        public String day_client;
        public String target_revenues;
        public String periodPayTotal;
        public String ratio;
        public String turnover_ratio;
        public String turnover_piece;
        public String month_client;
        public String teamName;
        public String day_tele_time;
        public String demand;
        public String isMyMentor;
        public String performance_objectives;
        //保单类型名称
        public String insuranceName;
        //保单进度请求字段
        public String tar_id;
        public String demandColor;
        public String piece_num;
        public String work_days;

        //回访评语
        public String answerInfo;

        //008获客
        public String user_id;
        public String periodPayTotalColor;
        public String numberTotal;
        public String numberTotalColor;
        public String periodPayTotalRatio;
        public String periodPayTotalRatioColor;
        public String promoteClinchADeal;
        public String promoteClinchADealColor;
        public String introduceColor;
        public String isExpire;
        public String day_tele_num;
        public String monthProformance;
        public String type;
        public String total;
        public String monthNumber;

        /**
         * Starts true on each constructed instance, while isCheck starts false. Java
         * deserialization skips these initializers and takes the values that were written.
         */
        public boolean isVibit = true;
        public boolean isCheck = false;
        /**
         * Separate from user_id above. Nothing copies one into the other, so either may be null
         * while the other is set.
         */
        public String userId;
        public String strategyId;
        public String modularSize;

        //学习时长奖
        public String monStudyTime;
        public String each_tele_time;
        // 资格类型
        public String capacity;

        public String reSize;
        public String studyscheduleSize;

        public String age;
        //新增获客新的字段
        //证件号码
        public String certificateID;
        // 公司或者学校
        public String company;
        //投保情况
        public String insurance;
        public String insuranceQuota;
        public String insuranceState;

        //录音复盘新加字段
        public String customerId;
        public String topicInfo;
        public String flowId;
        public String tele_time;
        public String nickname;

        public String isStart;
        /**
         * Holds rows of the same type, so a row can carry child rows. Depth is limited only by the
         * data, and code that recurses through it must stop at null or empty lists.
         */
        public List<UserTarget> prpTraceList;

        public String prpTitle;


        //续期分析新加字段
        public String paymentDate;

        //领英
        public String sex;
        public String level;
        public String introduce;
        public String address;
        /**
         * A long here, whereas Info.createTime and ResponseInfoBean.createTime are Strings. An
         * unset value reads 0.
         */
        public long createTime;
        public String amount;
        public String headImg;
        public String birthday;
        public String nickName;
        public String email;
        public String followLevel;
        public String followStep;

        public String achieveRate;
        public String buyWish;
        public String call_comple;
        public String communicateType;
        public String dataId;
        public String distributionType;
        public String dtCreat;
        public String id;
        public String item;
        public String overPRP;
        public String periodPay;
        public String phone;
        public String taskDayId;
        public String tlNname;
        public String tlUserId;
        public String topic;
        public String trainDate;
        public String tsrName;
        public String tsrUserId;
        public String umName;
        /**
         * A String here but a long on ResponseInfoBean, so copying between the two needs a
         * conversion, and a non-numeric string would fail to parse.
         */
        public String visitTime;

    }


    /**
     * It implements Serializable, like UserTarget and Info.
     */
    public static class TeamTarget implements Serializable {

        //图表进度数值
        public List<String> personalValue;
        public List<String> platformsAvgValue;
        public List<String> centerAvgValue;
        public List<String> companyAvgValue;
        public String target_revenues;
        public String pass;
        public String noPass;
        //内奇皇冠信息
        public String Proformance;
        public String factProformance;
        public String proformanceRatio;
        public String performance_objectives;
        public String periodPayTotal;
        public String four;
        public String three;
        public String two;
        public String one;
        public String retio;
        public String total;
        public String dtCreat;
        public String name;
        public String startTime;
        public String stopTime;
        public String headpic;
        public String start;
        public String stop;
        public boolean isCheck;
        public String centerStudyScore;
        public String centerPremiumScore;
        public String centerPracticeScorem;
        public String centerKpiScore;
        public String turnover_ratio;
        public String turnover_piece;
        public String companyStudyScore;
        public String companyPremiumScore;
        public String companyPracticeScorem;
        public String companyKpiScore;
        public String platformsStudyScore;
        public String platformsPremiumScore;
        public String platformsPracticeScorem;
        public String platformsKpiScore;
        public String miaoshu;
        public String sceneTitleAlias;
        public String sceneTitle;
        /**
         * A list here, unlike the String title on UserTarget and Info and the Object title on
         * ResponseInfoBean. The same name carries three types across this file.
         */
        public List<String> title;
        public String noPremiumTsr;
        public String yesPremiumTsr;

        //绩效跟新左侧
        public String practiceName;
        public String personalStudyScore;
        public String personalPremiumScore;
        public String personalStudyType;
        public String personalPremiumType;
        public String personalKpiScore;
        public String personalKpiType;
        public String personalPracticeScorem;
        public String personalPracticeType;
        public String remainingDays;
        public String work_days;
        public String allWorkDays;
        //个人目标进度
        public String targetPeriodPayTotal;
        public String targetPeriodPayTotalColor;
        public String timeRatio;
        public String level;
        public String workDay;
        public String pastWorkDays;
        public String oldDays;
        public String piece_num;
        public String id;

        public String call_comple;

        /**
         * Differs from Proformance above only by case, so both fields exist and are set
         * separately.
         */
        public String proformance;

        public String mealId;

        public String auditStatus;
        public String each_tele_time;
        public String start_time;
        public String stop_time;
        public String surplusDailyProformance;
        public String surplusProformance;
        public String tar_id;
    }

    public static class ImageList implements Serializable {

        /**
         * Declared as the concrete ArrayList, so only an ArrayList or a subclass can be assigned,
         * whereas Info.imgList accepts any List.
         */
        public ArrayList<String> imgList;

        public String title;

    }

    /**
     * The most reused element type in this file. ResponseInfoBean holds it singly (customer, year,
     * quarter, phoneNum and others) and in many lists. Info holds lists of itself in quarterList,
     * contents, yearList, monthList and dataList, so values form trees.
     */
    public static class Info implements Serializable {

        /**
         * A self-reference, so a chain of classInfo values ends only at null.
         */
        public Info classInfo;
        //文章标签
        public String labelName;

        public List<Info> quarterList;
        public List<Info> contents;
        public List<Info> yearList;
        public List<Info> monthList;
        public List<Info> dataList;
        public String studyType;
        public List<String> imgList;
        public String tlName;
        public String userFactProformance;
        public String accountedCount;
        public String talkBeatRatio;
        public String new50To80;
        public String newLess50;
        public String customer80Above;
        public String talkReasonableNum;
        public String talkAllNum;
        public String mothTime;
        public String title;
        public String taskDetailsTitle;
        public String taskDetailsInfo;
        public String answerInfo;
        public String name;
        public String QuarterPercentage;
        public String monthPercentage;
        //流畅度
        public String fluencyBeatRatio;
        public String standardNum;
        public String fluencyBaseNum;
        //超越公司百分比
        public String accuracyBeatRatio;
        public String userClassCount;
        public String accuracyUserKeysNum;
        public String accuracyAllKeysNum;
        public String userTrain;
        public String userStudyTime;
        //超过百分比
        public String volumeBeatRatio;
        public String volumeAvg;
        public String volumeAvgType;
        public String info;
        public String img;
        public String topicInfo;
        public String content;
        //开始结束时间
        public String startTime;
        public String endTime;
        public String id;
        public String type;
        public String fackNum;
        public String passTotal;
        public String passName;
        public String ranking;
        public String isSelect;
        public String dtCreat;
        public String level;
        public String headPic;
        public String nickname;
        //id标题
        public String flowTitle;
        public String flowId;
        public String childTitle;
        public String num;

        public String targetId;
        public String umId;
        public String isStudy;
        public String classId;
        public String mealId;
        //训练章程
        public String trainStandard;
        public String finishType;
        /**
         * Both initializers give the values Java would assign anyway, so a new Info starts with
         * isOpen false and leftMargin 0.
         */
        public boolean isOpen = false;
        public int leftMargin = 0;


        //图表
        public String mealNum;
        public String packageType;

        public String color;

        public String option;
        public String sort;

        public String cover;

        //online首页数据
        public String mealImg;
        public String studyPersonNum;
        public String studyTime;
        public String readNum;
        public String isWrite;
        public String studyImg;
        public String studyTitle;
        //分类推荐列表子项
        public String classCount;
        /*********************答题相关字段***********************/
        public boolean isCheck;
        public String answer;
        //文章类型名称
        public String dataTypeName;

        public String mealName;
        public String remark;

        public String account;
        public String company;
        public String createTime;
        public String dataId;
        public String headpic;
        /**
         * A separate field from labelName; each holds its own value, and neither is derived from
         * the other.
         */
        public String laberName;
        public String number;
        public String quarterTime;
        public String score;
        public String skillsScore;
        public String taskChildId;
        public String taskPackageTitle;
        public String taskType;
        /**
         * A String here, while ResponseInfoBean.teamTarget is a TeamTarget object; the same name
         * carries different types.
         */
        public String teamTarget;
        public String telephone;
        public String titleCore;
        public String twoTitle;
        public String yearTime;
    }
}
