/*
 * Holds team, member, target, study and insurance values as a tree of plain objects with public
 * fields and no methods. The outer object carries a code string and one ResponseInfoBean, which
 * nests UserTarget, TeamTarget and Info records, lists of them, and further ResponseInfoBean
 * instances. Every class here implements Serializable. A whole tree can go through Java
 * serialization only if every object reached from it is serializable too, including objects of
 * outside types and whatever sits in the two Object fields. No class declares serialVersionUID, so
 * the JVM derives one from the class shape, and adding or removing a field makes earlier
 * serialized forms unreadable.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: Team-myTeam,to set the team info
 */


public class TeamInfo implements Serializable{
  /**
   * Separate from ResponseInfoBean.code. The nested class is static, so the two fields never share
   * a value and each must be set on its own object.
   */
  public String code;
  /**
   * Null until assigned. The whole payload hangs off this one reference, so readers should check
   * it before reaching any nested field.
   */
  public ResponseInfoBean response;
  /**
   * Carries many unrelated groups of values in one class. Every reference field other than
   * dataList starts as null, each int and the long as 0, and each boolean as false, so a fresh
   * instance holds no data until fields are set.
   */
  public static class ResponseInfoBean implements Serializable {
    public String sign;
    public String timestamp;
    public String noncestr;
    public String prepayid;
    public String partnerid;
    public String appid;
    public String msgInfo;
    /**
     * list, response and eneficiary are three separate lists of UserTarget, with more further
     * down. They are independent, so filling one leaves the rest null.
     */
    public List<UserTarget> list;
    public String usersig;
    public String name;
    public String introduction;
    public String number;
    public String pName;
    /**
     * Holds a single UserTarget, while dataList below holds TeamTarget records. The two share no
     * content.
     */
    public UserTarget data;
    /**
     * Has the same name as the outer TeamInfo.response but a different type. Reading the response
     * field of the outer response yields this List<UserTarget>, not another ResponseInfoBean.
     */
    public List<UserTarget> response;
    public List<UserTarget> eneficiary;
    /**
     * The only field in this class given a starting value, so it is an empty list rather than null
     * after construction. A later assignment can still replace it with null, and code that adds to
     * it without a check relies on this initializer.
     */
    public List<TeamTarget> dataList = new ArrayList<>();
    public List<TeamTarget> topList;
    /**
     * Kept as text while currentPage is an int, so comparing the two needs a parse of total first.
     */
    public String total;
    /**
     * An absent value reads as 0, the same as a real page 0. No separate flag marks whether the
     * page was set.
     */
    public int currentPage;

    public String standardNum;//保费目标值
    public String proformanceRatio;//我的业绩达成率
    public String proformance;//我的业绩值
    public String periodPay;
    public String orderNumber;//订单号
    public String cancelState;//取消理赔状态
    /**
     * The element type is the nested ResponseInfoBean of TeamListInfo, not this class, so items
     * here cannot be treated as TeamInfo records.
     */
    public List<TeamListInfo.ResponseInfoBean> message;
    public List<Info> flowList;
    public List<Info> oneLabelList;
    public List<Info> twoLabelList;
    public List<Info> threeLabelList;
    public List<Info> topicList;
    public List<Info> keywordRecordings;
    public List<Info> customerFundList;
    public List<Info> levelRecordings;
    public String recordingAnalysisIntroduction;
    /**
     * Independent of hasNext further down. Both default to false and nothing keeps them in step,
     * so paging code has to read whichever one was filled.
     */
    public boolean hasNextPage;


    /**
     * Fourteen numbered KPI strings plus the two totals below, all held as text with no numeric
     * checks. Arithmetic on them needs a parse, and an unset field stays null.
     */
    public String kpi1;
    public String kpi2;
    public String kpi3;
    public String kpi4;
    public String kpi5;
    public String kpi6;
    public String kpi7;
    public String kpi8;
    public String kpi9;
    public String kpi10;
    public String kpi11;
    public String kpi12;
    public String kpi13;
    public String kpi14;
    public String totalKpi3;
    public String totalKpi5;
    /**
     * Holds one TeamListInfo.Type object, not a list. listData further down is the List form of
     * that same type.
     */
    public TeamListInfo.Type kpiNameList;
    public String updateTime;


    //客户问卷调查
    public List<UserTarget> chapter_list;
    public String questionnaireId;//问卷ID

    /**
     * Java treats ImprovementNumber and improvementNumber as two separate TeamTarget fields, and
     * the same holds for InsuranceNumber and insuranceNumber. A value set under one spelling is
     * not visible under the other.
     */
    public TeamTarget ImprovementNumber;
    public String ImprovementScheme;
    public TeamTarget InsuranceNumber;
    public List<TeamListInfo.ResponseInfoBean> KYCList;
    public String acceptanceState;
    public String activeId;
    public String address;
    public String age;
    /**
     * A list of lists. Each inner list and each element may be null on its own, so nested loops
     * need checks at both levels.
     */
    public List<List<TeamListInfo.ResponseInfoBean>> allList;
    public List<TeamListInfo.ResponseInfoBean> allMemberList;
    public String allocatedMoney;
    public String amount;
    public String analogDialing;
    public String analogDialingIntroduction;
    public String analysis;
    public String analysisYesToday;
    public String arrivalRate;
    public String averageMoney;
    public TeamTarget avgCallTime;
    public String avgMoney;
    public TeamTarget avgPaperScore;
    public String badJob;
    public String birthday;
    public TeamTarget callNumbers;
    public TeamTarget callTime;
    public String centerRanking;
    public String certificateID;
    public String certificateType;
    /**
     * chartInfo, infoList, pageData, totalData, totalList and premiumtotalData are all typed as
     * this same class, so the bean nests to any depth. Java serialization writes a repeated or
     * shared reference once, so even a loop back to an ancestor serializes without recursing
     * forever.
     */
    public ResponseInfoBean chartInfo;
    public String chartJson;
    public String chatNumber;
    public String checkTime;
    public String checkType;
    public String classCount;
    public List<Info> classList;
    public String classNum;
    public List<TeamListInfo.ResponseInfoBean> classVO;
    public String code;
    public String comeShopRate;
    public String communityCount;
    public TeamTarget communityNumber;
    public String company;
    public String companyRanking;
    public String connerMark;
    public List<Info> consultationList;
    public String content;
    public String cover_url;
    public String createTime;
    public Info customer;
    public String customerId;
    public String customerName;
    public String dateTime;
    public String doneFeedback;
    public String dtCreat;
    public String dtCreate;
    public String eachPiece;
    public String earningsRemind;
    public TeamTarget elementary;
    public String email;
    public String facilitate;
    public String facilitateYesToday;
    public String familyInfo;
    public String financialProperty;
    public List<TeamListInfo.ResponseInfoBean> finishList;
    public List<Info> flowContentList;
    public List<Info> flowScoreList;
    public String followLevel;
    public List<TeamListInfo.ResponseInfoBean> followLists;
    public String followStep;
    public String forwardingNum;
    public String fundAmount;
    public Info fundInfo;
    public String fundName;
    public String fundRatio;
    public String fundTarget;
    public String fundType;
    public String goodJob;
    public List<Info> guidanceClassArray;
    public boolean hasNext;
    /**
     * headImg, headPic and headpic are three separate fields that differ only in spelling or case.
     * Setting one leaves the others null.
     */
    public String headImg;
    public String headPic;
    public String headpic;
    public String historyFinancial;
    public List<Info> hotClassList;
    public String id;
    public String identity;
    public List<Info> identityList;
    public String improve;
    public String improvementNum;
    public TeamTarget improvementNumber;
    public Info info;
    public String infoImg;
    public ResponseInfoBean infoList;
    public String inseranceNum;
    public String insuranceAllToPayAmount;
    public String insuranceAllToPayRatio;
    public String insuranceAllToPayTarget;
    public String insuranceAllToPayType;
    public String insuranceDate;
    public String insuranceName;
    public TeamTarget insuranceNumber;
    public String insurancePeriodToPayAmount;
    public String insurancePeriodToPayRatio;
    public String insurancePeriodToPayTarget;
    public String insurancePeriodToPayType;
    public String insuranceQuota;
    public String insuranceRate;
    public String insuranceState;
    public String insuranceType;
    public UserTarget insuredPerson;
    public String integral;
    public TeamTarget intermediate;
    public String introduce;
    public String introduceYesToday;
    public String invalidState;
    public boolean isCheck;
    public String isCustomer;
    public boolean isEdit;
    public String isExperience;
    public String isExpire;
    public String isHide;
    public boolean isMonthReport;
    public String isShowBigLecture;
    public String isStudyPlan;
    public boolean isWeekReport;
    public String jzrq;
    public List<TeamListInfo.ResponseInfoBean> kpiRemarkList;
    public List<TeamListInfo.ResponseInfoBean> labelList;
    public String lastQuestionContent;
    public String latelyChat;
    public List<Info> learnMapList;
    public String level;
    public List<TeamListInfo.Type> listData;
    public String lookNum;
    public String lossRemind;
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
    /**
     * Typed as OldTeamListInfo.MonthPerformance, the same type whose list form is weekData below,
     * so the single month entry and the week entries share one structure.
     */
    public OldTeamListInfo.MonthPerformance monthData;
    public String monthNumber;
    public String monthProformance;
    public Info mouth;
    public String nationality;
    public List<TeamListInfo.ResponseInfoBean> newFollowList;
    public Info newIntroduce;
    /**
     * nickName, nickNameTL and nickname are separate fields. nickName and nickname differ only by
     * case and are not linked.
     */
    public String nickName;
    public String nickNameTL;
    public String nickname;
    public String noAllocatedMoney;
    public List<UserTarget> noTotalList;
    public List<TeamListInfo.ResponseInfoBean> notFinishList;
    public List<TeamListInfo.ResponseInfoBean> notReplayMemberList;
    public String oneselfForwardingNum;
    public String otherForwardingNum;
    public ResponseInfoBean pageData;
    /**
     * An int that defaults to 0, unlike the String total above, so an unset page number and page 0
     * look the same.
     */
    public int pageNum;
    public String paperFullMark;
    public String paperNum;
    public String paperPassMark;
    public String paperSkillsContent;
    public String paperType;
    public String passId;
    public String payType;
    public String paymentPeriod;
    public String personalPremiumScore;
    public String phone;
    public Info phoneNum;
    public Info phoneTime;
    public String platformsRanking;
    public UserTarget policyHolder;
    public String practiceName;
    public TeamTarget premium;
    public List<TeamListInfo.ResponseInfoBean> premiumList;
    public List<ResponseInfoBean> premiumtotalData;
    public String prpAvgNum;
    public String prpTraceId;
    public String prpTraceTitle;
    public String purchaseCost;
    public String quadrantJson;
    public Info quarter;
    public String questionNum;
    public TeamTarget radarChart;
    public List<TeamListInfo.ResponseInfoBean> rankList;
    public String rate;
    public String rateName;
    public String ratio;
    public String ratioName;
    public String recordAnalysisNum;
    public TeamTarget recordAnalysisNumber;
    public List<UserTarget> recordArr;
    public String recordCheckNum;
    public String recordCount;
    public String recordIntroduction;
    public List<Info> recordList;
    public String recordNum;
    public String recordReciteIntroduction;
    public String recordReciteNum;
    public Info recordingType;
    public String relationship;
    public String remark;
    public String remind;
    public List<TeamListInfo.ResponseInfoBean> reportFormsData;
    public String restrictCount;
    public List<TeamListInfo.ResponseInfoBean> sceneChartList;
    public List<TeamListInfo.ResponseInfoBean> sceneContentList;
    public String sex;
    public String size;
    public List<UserTarget> skillArr;
    public String source;
    public String stageTitle;
    public String start;
    public String startTime;
    public String stop;
    public String stopTime;
    public List<Info> strategyList;
    public List<TeamListInfo.ResponseInfoBean> strategyNodeList;
    public List<TeamListInfo.ResponseInfoBean> studyList;
    public String studyNum;
    public String studySpeedNum;
    /**
     * Typed as Object, so the stored value can be of any type. Callers must check it with
     * instanceof before casting, or the cast can throw ClassCastException.
     */
    public Object studyTime;
    public String submitTime;
    public String successfulTradeRate;
    public String sumDays;
    public String systemScore;
    public String tag;
    public String targetFinishName;
    public String targetFinishNum;
    public List<TeamListInfo.ResponseInfoBean> targetList;
    public String targetPremium;
    public String targetSize;
    public String targetType;
    public String targetUnfinishName;
    public String targetUnfinishNum;
    public String teamRanking;
    public TeamTarget teamTarget;
    public String telephone;
    /**
     * Also typed as Object, unlike the String or List titles in the other nested classes, so the
     * same instanceof check applies before use.
     */
    public Object title;
    public TeamTarget tlIndexTopInfo;
    public String tlName;
    public List<UserTarget> tlTargetList;
    public String tlUserId;
    public String toAddInsurance;
    public String toIntroduce;
    public String toIntroduceYesToday;
    public TeamListInfo.ResponseInfoBean topInfo;
    public List<UserTarget> topicArr;
    public String topicIntroduction;
    public String topicNum;
    public TeamTarget topicNumber;
    public String topicRecitationNum;
    public String totalCustomerNum;
    public ResponseInfoBean totalData;
    public String totalItem;
    public ResponseInfoBean totalList;
    public String totalMoney;
    public String totalNum;
    public String totalScore;
    public String totalStudyTime;
    public String traceIndexId;
    public String traceIndexTitle;
    public String trainNum;
    public List<Info> trainToDoList;
    public List<Info> trendList;
    public List<TeamListInfo.ResponseInfoBean> tsrList;
    public List<TeamListInfo.ResponseInfoBean> tsrTargetInfoList;
    public String umId;
    public String unitRecordAnalysisNum;
    public String unitRecordNum;
    public String unitRecordReciteNum;
    public String unitTime;
    public String unitTopicNum;
    public String unitTrainNum;
    public String unitUseTime;
    /**
     * A primitive int, so an absent count reads as 0 rather than null.
     */
    public int updateNum;
    public String useTime;
    public List<TeamListInfo.ResponseInfoBean> userDayReportList;
    public String userFinishNum;
    public TeamTarget userInfo;
    public List<StarModel> userKYCList;
    /**
     * Declared as the concrete ArrayList, so only an ArrayList or a subclass can be assigned here.
     * userLabelNameList beside it accepts any List.
     */
    public ArrayList<String> userLabelList;
    public List<String> userLabelNameList;
    public String userPaperCount;
    public String userRecordAnalyzeNum;
    public String userRecordNum;
    public String userStatus;
    public String userSuccessId;
    public List<UserTarget> userTarget;
    public TeamTarget userTopicInfo;
    public String userTopicNum;
    public String validTime;
    public String validity;
    public List<TeamListInfo.ResponseInfoBean> viceList;
    /**
     * Held as a primitive long here but as a String in UserTarget.visitTime, so copying between
     * the two needs a conversion, and an unset value reads as 0.
     */
    public long visitTime;
    public List<OldTeamListInfo.MonthPerformance> weekData;
    public String weekString;
    public String workLogType;
    public Info year;
    public TeamTarget yesPremiumRetio;
    public List<UserTarget> yesTotalList;
  }



  /**
   * Groups target, progress and comparison values. isCheck is the only primitive field, so every
   * other field starts as null and isCheck as false.
   */
  public static class TeamTarget implements Serializable {

    public String tar_id;
    public String remainingDays; //剩余天数
    public String total;  //总天数
    public String pastWorkDays; //已过天数
    public String work_days; //工作日
    public String allWorkDays;
    public String target_revenues;
    /**
     * Capitalised Proformance and the lower-case proformance near the end of the class are two
     * separate fields. Nothing copies one into the other.
     */
    public String Proformance;//业绩
    public String factProformance;//实际业绩
    public String proformanceRatio;//业绩达成率
    public String noPremiumTsr;//无业绩目标TSR
    public String yesPremiumTsr;//有业绩目标TSR
    public String dtCreat;
    public String auditStatus;//审核状态
    public String mealId;
    public String startTime;
    public String stopTime;
    public String periodPayTotal;
    public String targetPeriodPayTotalColor;
    public String targetPeriodPayTotal;
    public String call_comple;
    public String each_tele_time;
    public String workDay;//有标准目标的天数
    public String oldDays;//过期的天数
    public String surplusProformance;//剩余的业绩值
    public String surplusDailyProformance;//每日剩余需完成保费值

    public String id;

    public String retio;
    public String timeRatio;

    public String name;
    public String level;
    public String headpic;
    public String miaoshu;

    public String performance_objectives;//业绩目标
    public String piece_num;//件数
    public String turnover_ratio;//件数达成率
    public String turnover_piece;//件数目标

    public String practiceName;

    //TL综合能力
    public String personalKpiType;//个人KPI基准或目标
    public String personalStudyType;//个人平均学分基准或目标
    public String personalPracticeType;//个人平均训练分钟数基准或目标
    public String personalPremiumType;//个人月均件数基准或目标

    public String personalKpiScore;//个人KPI得分
    public String personalStudyScore;//个人平均学习得分
    public String personalPracticeScorem;//个人平均训练得分
    public String personalPremiumScore;//个人月均件数

    /**
     * title, personalValue, companyAvgValue, centerAvgValue and platformsAvgValue are five
     * separate lists with no length check between them. Code that walks them by a shared index
     * must bound the loop by the shortest list, or it throws IndexOutOfBoundsException.
     */
    public List<String> title;//比较项目
    public List<String> personalValue;//个人数据
    public List<String> companyAvgValue;//分公司平均数
    public List<String> centerAvgValue;//区域中心平均数
    public List<String> platformsAvgValue;//平台平均数

    public String centerKpiScore;//平均KPI得分
    public String centerPracticeScorem;//平均训练得分
    public String centerPremiumScore;//平均月均件数
    public String centerStudyScore;//平均学习分数

    public String companyKpiScore;//公司KPI得分
    public String companyPracticeScorem;//公司平均训练得分
    public String companyPremiumScore;//公司月均件数
    public String companyStudyScore;//公司平均学分

    public String platformsKpiScore;//平台KPI得分
    public String platformsPracticeScorem;//平台平均训练得分
    public String platformsPremiumScore;//平台月均件数
    public String platformsStudyScore;//平台平均学分

    public String start_time;
    public String stop_time;
    public String start;
    public String stop;

    public String three;
    public String two;
    public String one;
    public String four;
    public String pass;//达标天数
    public String noPass;//未达标天数

    public boolean isCheck;
    public String proformance;
    public String sceneTitle;
    public String sceneTitleAlias;

  }
  /**
   * Holds one entry of per-person, course, video and insurance values. Unlike TeamTarget it sets
   * starting values for isEdit, isVibit, isStudy, isCheck and teacherList, so a fresh instance is
   * not all null and false.
   */
  public static class UserTarget implements Serializable {
    public String item;//目标项目
    public String turnover_ratio;//个人目标达成率
    public String turnover_piece;
    public String tar_id;
    public String user_id;
    public String dtCreat;//创建时间
    public String name;//姓名
    public String title;//头
    public String content;//内容

    public String studyscheduleSize;
    public String modularSize;
    public String createTime;//评论时间
    public String nickname; //昵称
    public String reSize;

    public String id;

    public String rankName;
    public String periodPayTotalRatio;
    public String periodPayTotalRatioColor;
    public String periodPayTotal;
    public String periodPayTotalColor;
    public String distributionType;

    /**
     * videoList, teacherList, chapterList and prpTraceList are lists of this same class, so an
     * entry can nest further entries to any depth. Only teacherList is pre-created.
     */
    public List<UserTarget> videoList;
    public String nameArr;
    public String videoName;
    public String cover_url;
    public String taskDayId;
    public String videoId;
    public String videoDuration;

    public String demand; //需要改进
    public String demandColor; //需要改进颜色
    public String extra_job; //岗位

    public String headImg;
    public String nodeTitle;
    public String videoUrl;  //视频url
    public String studyCount;
    /**
     * The explicit false matches Java's default for a boolean field, so removing the initializer
     * would not change behaviour.
     */
    public boolean isEdit = false;

    public String topic;
    public String topicInfo;//评论

    public String headpic;
    public String flowId;
    public String phone;
    public String insuranceName;
    public String tsrName;
    public String tlNname;
    public String userTime;
    /**
     * Starts as true, the only boolean in this file that does. An instance built without setting
     * it reads true.
     */
    public boolean isVibit = true;
    public String userId;

    public String timelength;
    public String classTitle;

    public String day_client;
    public String day_tele_num;
    public String day_tele_time;
    public String month_client;


    public String selectType;
    public String sort;
    public String standardNum;



    public String isStart;
    public String amount;
    public String productType;
    public String validType;
    public String umName;
    public String tele_time;
    /**
     * Starts as the string "1" rather than null, so a null check alone cannot tell a set value
     * from the default.
     */
    public String isStudy = "1";
    public boolean isCheck = false;//是否选择用于选择项目

    public String teamName;//团队名称


    /**
     * Pre-created as an empty list, so adding a teacher needs no null check unless the field is
     * reassigned. Each UserTarget gets its own list.
     */
    public List<UserTarget> teacherList = new ArrayList<>();

    public String teacherName;//老师名称
    public String teacherIntroduce;//老师介绍
    public String teacherAvatar;//头像





    //招募中心 - 投保进度
    public String address;
    public String certificateID;//身份证号码
    public String communicateType;//意向程度
    public String company;//所在公司
    public String courseCover;
    public String insuranceQuota;//购买额度
    public String customerId;//保单ID
    public String num;  //投保人
    public String periodPay;//已缴保费
    public String paymentDate;//扣款日期
    public String courseIntroduce;
    public String courseDescription;

    public String courseName;//课程名称
    public String classType;
    public String classId;
    public String buyWish;

    public String isExpire;//是否过期


    public String insuranceState;//当前保险审核状态
    public String insurance;//当前责任险状态

    public String analysisResults;//分析结果

    public String achieveRate;
    public String age;
    public String answerInfo;
    public String audioUrl;
    public String birthday;
    public String call_comple;
    public String capacity;
    public List<UserTarget> chapterList;
    public String column_id;
    public String dataId;
    public String each_tele_time;
    public String email;
    public String examNum;
    public String factProformance;
    public String followLevel;
    public String followStep;
    public String icon;
    /**
     * Points to the TeamInfo.ResponseInfoBean type, which in turn holds UserTarget lists and
     * fields, so the two classes can nest inside each other.
     */
    public ResponseInfoBean infoBean;
    public String introduce;
    public String introduceColor;
    public String level;
    public String live_url;
    public String message;
    public String minuteNum;
    public String monStudyTime;
    public String monthNumber;
    public String monthProformance;
    public String nickName;
    public String number;
    public String numberTotal;
    public String numberTotalColor;
    public String overPRP;
    public String pac_reco_id;
    public String pac_reco_name;
    public String performance_objectives;
    public String piece_num;
    public String playTime;
    public String proformance;
    public String proformanceRatio;
    public String promoteClinchADeal;
    public String promoteClinchADealColor;
    public String prpTitle;
    public List<UserTarget> prpTraceList;
    public String ratio;
    public String remark;
    public String sex;
    public String strategyId;
    public String strategyTitle;
    public String tag;
    public String targetPeriodPayTotal;
    public String targetPeriodPayTotalColor;
    public String target_revenues;
    public String time;
    public String tlUserId;
    public String total;
    public String trainDate;
    public String tsrUserId;
    public String type;
    public String visitTime;
    public String work_days;
  }

  /**
   * Nests its own type through childInfo and through lists such as dataList, infoList, monthList,
   * quarterList, yearList and lineList, so a tree of Info records can run to any depth. Apart from
   * isCheck and the three fields at the end, every field starts as null.
   */
  public static class Info implements Serializable {
    public String ApplyScore;
    public String QuarterPercentage;
    public String account;
    public String accountedCount;
    public String accuracyAllKeysNum;
    public String accuracyBeatRatio;
    public String accuracyUserKeysNum;
    public String answer;
    public String answerInfo;
    public String category;
    public String categoryArray;
    public String categoryType;
    public String childClassNum;
    public Info childInfo;
    /**
     * childItem holds UserTarget entries and childStringItem holds plain strings, beside the
     * single childInfo. The three are filled independently.
     */
    public List<UserTarget> childItem;
    public List<String> childStringItem;
    public String childTitle;
    public String classCount;
    public String classId;
    public Info classInfo;
    public String clearanceScore;
    public String code;
    public String color;
    /**
     * The only field in this file typed with TopicInfo, so a change to TopicInfo.ListInfo reaches
     * these classes through this list alone.
     */
    public List<TopicInfo.ListInfo> comments;
    public String company;
    public String content;
    public String contents;
    public String convertScore;
    public String courseCover;
    public String courseDescription;
    public String courseId;
    public String courseName;
    public String cover;
    public String cover_url;
    public String creatTimeFormat;
    public String createTime;
    public String createdTime;
    public String customer80Above;
    public String dataId;
    public List<Info> dataList;
    public List<Info> dataNetWorthTrend;
    public String dataTypeName;
    public String dayTime;
    public String dtCreat;
    public String earningsRatio;
    public String earningsRatioString;
    public String earningsRemind;
    public String endTime;
    public String examScore;
    public String extra_type;
    public String fackNum;
    public String fenshu;
    public String finishNum;
    public String finishType;
    public String flowId;
    public String flowTitle;
    public String fluencyBaseNum;
    public String fluencyBeatRatio;
    public String fundName;
    /**
     * headPic and headpic differ only by case and are separate fields.
     */
    public String headPic;
    public String headpic;
    public String icon;
    public String id;
    public String img;
    public List<String> imgList;
    public String info;
    public List<Info> infoList;
    public boolean isCheck;
    public String isSelect;
    public String isStudy;
    public String isWrite;
    public String jzrq;
    public String knowScore;
    public String knowledgeId;
    public String labelName;
    public String labelTitleArrayList;
    public String laberName;
    public String level;
    public List<Info> likes;
    /**
     * lineChartList and position hold TeamListInfo.ResponseInfoBean, while lineList holds Info.
     * These are unrelated types and cannot share elements.
     */
    public List<TeamListInfo.ResponseInfoBean> lineChartList;
    public List<Info> lineList;
    public String lookSize;
    public String lossRemind;
    public String mealId;
    public String mealImg;
    public String mealName;
    public String mealNum;
    public String messageType;
    public List<Info> monthList;
    public String monthPercentage;
    public String mothTime;
    public String name;
    public String netValue;
    public String new50To80;
    public String newLess50;
    public String nickname;
    public String num;
    public String number;
    public String option;
    public String packageType;
    public String passName;
    public String playRTMPUrl;
    public List<TeamListInfo.ResponseInfoBean> position;
    public String productIssuer;
    public String purchaseCost;
    public List<Info> quarterList;
    public String quarterTime;
    public String query;
    public String ranking;
    public String readNum;
    public String readType;
    public String recommendId;
    public String remark;
    public String sceneCategoryId;
    public String sceneTips;
    public String score;
    public String singleId;
    public String skilledScore;
    public String skillsScore;
    public String sort;
    public String standardNum;
    public String startTime;
    public String status;
    public List<Info> strategyList;
    public String studyImg;
    public String studyPersonNum;
    public String studyScore;
    public String studySize;
    public String studyTime;
    public String studyTitle;
    public String studyType;
    public String systemAudioUrl;
    public String talkAllNum;
    public String talkBeatRatio;
    public String talkReasonableNum;
    public String targetId;
    public String taskChildId;
    public String taskDetailsInfo;
    public String taskDetailsTitle;
    public String taskPackageId;
    public String taskPackageTitle;
    public String taskType;
    public String teamTarget;
    public String telephone;
    public String text;
    public String tips;
    public String title;
    public String titleCore;
    public String tlName;
    public String topicId;
    public String topicInfo;
    public String totalNum;
    public String trainDate;
    public String trainScore;
    public String twoTitle;
    public String type;
    public String umId;
    public String url;
    public String urls;
    public String userClassCount;
    public String userFactProformance;
    public String userId;
    public String userStudyTime;
    public String volumeAvg;
    public String volumeAvgType;
    public String volumeBeatRatio;
    /**
     * x and y are kept as strings, so any numeric use needs a parse and a null check.
     */
    public String x;
    public String y;
    public List<Info> yearList;
    public String yearTime;
    public String zanType;
    /**
     * isMe and isOpen restate Java's default false, and leftMargin restates the default 0, so
     * these initializers change nothing at construction.
     */
    public boolean isMe = false;
    public boolean isOpen = false;
    public int leftMargin = 0;
  }

  /**
   * Pairs one title with a list of image strings. imgList starts as null and is typed as the
   * concrete ArrayList, so only an ArrayList or a subclass can be assigned.
   */
  public static class ImageList implements Serializable {

    public String title;
    public ArrayList<String> imgList;
  }


}
