/*
 * Models a response envelope with a status code and two payloads of the same type, response and
 * data, which are filled independently. ResponseInfoBean holds paged ListInfo lists, banner
 * entries, Menu lists, two Topic objects and a nested secondComment of its own type. ListInfo,
 * Menu and Topic also contain lists of ListInfo or Menu, so data can nest to any depth. Some
 * fields use types from other files in this package: ListInfo.teamList holds
 * TeamMangerInfoList.Info, and ResponseInfoBean.topicTag holds UserFindInfo.DataProduct. None of
 * the nested types has methods, and Tag is the only one that does not implement Serializable.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicInfo implements Serializable {

    public String code;
    /**
     * response and data share a type, but nothing copies one into the other, so a reader has to
     * check whichever one was filled.
     */
    public ResponseInfoBean response;
    public ResponseInfoBean data;

    public static class ResponseInfoBean implements Serializable{

        /**
         * A primitive, so if it is never set it reads as false rather than null.
         */
        public boolean hasNext;
        public List<ListInfo> list;
        public List<BannerInfo> banner;
        public List<Menu> menu;
        public String info;
        public String fileID;
        /**
         * A primitive int, so an unset value reads as 0.
         */
        public int appID;
        public List<Menu> relatedClass;
        public String relatedSkill;
        public String relatedComment;

        public String name;
        /**
         * headPic and headpic differ only in case and hold separate values.
         */
        public String headPic;
        public String headpic;
        public String nickname;
        public String content;
        public String balance;
        public String isFollow;

        /**
         * logoAndName and topic are both Topic objects. Topic carries its own hasNext, currentPage
         * and list, so paging can happen at two levels at once.
         */
        public Topic logoAndName;
        public Topic topic;

        public String title;
        public String releaseTime;
        public String endTime;
        public String classNum;
        public String videoUrl;

        /**
         * This String is separate from the outer TopicInfo.data, which is a whole
         * ResponseInfoBean.
         */
        public String data;
        public String dataId;
        public String topicId;
        public String commentText;
        public List<TopicImg> topicImg;
        public String replyCount;
        public String commentCount;
        public String zanCount;
        public String imgUrl;
        public Menu teacherInfo;
        public String teacherId;

        public String type;

        /**
         * A nested record of the same class. Any recursive walk through secondComment must stop at
         * null.
         */
        public ResponseInfoBean secondComment;

        public String message;
        public String identity;
        public String isCCM;
        public String isSuperCCM;
        public String memberType;
        public String icon;
        public String count;
        public String isTopicZan;
        public String number;
        public String sellingPoint;
        public String packageNum;
        public String productIssuer;
        public List<TeamInfo.Info> productList;
        public List<TeamInfo.Info> mealList;
        public String saleArea;
        public String phone;
        public String followCount;
        public String psign;

        public String status;
        public String proformance;
        /**
         * The element type comes from UserFindInfo, where each DataProduct starts with isSelect
         * false and can nest further through skillList.
         */
        public List<UserFindInfo.DataProduct> topicTag;
        public String factProformance;
        public String createTime;
        public String targetCustomer;
        public List<TeamInfo.Info> classList;
        public String productNum;
        public String userClockInRanking;
        public String userClockInNum;
        public String userClockInStatus;
        public String recordNum;
        public String continuousNum;
        public String conNum;
        public String maxContinuous;
        public String maxContinuousDate;
        public String maxTraining;
        public String maxTrainingDate;
        public String maxPremium;
        public String maxPremiumDate;
        public String maxPremiumNumber;
        public String maxPremiumNumberDate;
        public String maxStudyTime;
        public String maxStudyTimeDate;
        public String expireType;
        public String topicNum;
        public String skillList;
        public String num;
    }

    /**
     * A single list entry. consultationList nests more entries of the same type, and isSelect
     * starts false when the entry is built with new.
     */
    public static class ListInfo implements Serializable{

        public String id;
        public String code;
        public boolean isSelect = false;
        /**
         * headPic and headpic differ only in case and are separate fields.
         */
        public String headPic;
        public String headpic;
        public String nickname;
        public String title;
        public String dayTime;
        public String content;
        public String oneContent;
        public String forwardingNum;
        public String replyNum;
        public String replyCount;
        public String zanNum;

        public String description;
        public String images;
        /**
         * labelName and laberName differ by one letter and are separate fields.
         */
        public String labelName;
        public String laberName;
        public String info;
        public String video;
        public String videoImg;
        public String topicId;
        public String taskPackageId;
        public List<String> imgList;
        public List<TopicImg> topicImg;
        public String isTop;
        public String unitName;
        public String dtCreat;
        public String createTime;
        public String isFab;
        public String isReplyZan;
        public String readNum;
        public String maxStudyTime;

        public String taskPackageTitle;//课程标题

        public List<ListInfo> consultationList;
        public String color;
        public String phone;
        public String name;

        public String taskDayNum;
        /**
         * The type is held as text, so choose a branch with "5".equals(type). == compares
         * references and can fail even when the text matches, and a null matches none of the
         * listed types.
         */
        public String type;//类型 1:每日任务 2:巅峰课程 3:大师讲堂 4:精英公开课（视频） 5:录音 6:精英模块 7:新手案例 8:试听课程 9:学习派单
        public String status;
        public String userId;
        public String recordTime;//录音时间
        public String followCount;

        public String authorUserId;
        public String earningsRatioString;
        public String earningsRemind;
        public String lossRemind;
        public String customerName;
        public String netValue;
        public String purchaseCost;
        public String jzrq;//记账日期
        public String parentNickname;
        public String parentType;
        public String openId;
        public String fundName;
        public String commentNum;
        public String replyId;
        public String replyText;
        public String num;
        public String passName;
        public String message;
        public String userName;
        public String mealName;
        public String period;
        public String zanCount;
        public String commentCount;
        public String lookNum;
        /**
         * The elements are TeamMangerInfoList.Info, each of which carries its own member lists.
         */
        public List<TeamMangerInfoList.Info> teamList;
        public List<TeamInfo.UserTarget> tsrList;
        public String taskEndTime;
        public String taskStartTime;

        public String releaseTime;
        public List<TeamInfo.Info> strategyList;
        public String targetId;
        public String user_two;
    }

    /**
     * classList nests further Menu items. check and isCheck are two separate flags that both start
     * false, and list starts as an empty ArrayList of its own.
     */
    public static class Menu implements Serializable{

        public String name;
        public String isStudy;
        public String headPic;
        public String content;
        public String classId;
        public String id;
        public String title;
        public String introduction;
        public String startTime;
        public String endTime;
        public String connerMark;
        public String price;
        public String categoryArray;
        public String Sort;
        public String type;
        public String unitTime;
        public String topicNum;
        public String recordNum;
        public String paperNum;
        public String recordAnalysisNum;
        public String ImprovementScheme;
        public String tagText;
        public String topicIntroduction;
        public String recordIntroduction;
        public String paperIntroduction;
        public String recordingAnalysisIntroduction;
        public String trainIntroduction;
        public String programme;
        public String validTime;
        /**
         * laberId and label_id are separate fields.
         */
        public String laberId;
        public String label_id;
        public String label_time;
        public String sort;
        public String kname;
        public String dtCreat;
        public String dataId;
        public String userImprovementScheme;
        public String userRecordNum;
        public String userRecordAnalyzeNum;
        public String userPaperNum;
        public String userUnitTime;
        public String userTopicNum;
        public List<Menu> classList;

        public String paperTitle;
        public String ascriptionType;
        public String paperId;

        public String time;
        public String info;
        public String tsrName;

        public boolean check = false;
        public boolean isCheck = false;
        public List<String> list = new ArrayList<>();

    }

    /**
     * Holds a single tag text. Unlike the other nested types it does not implement Serializable,
     * so writing an instance with ObjectOutputStream throws NotSerializableException.
     */
    public static class Tag {
        public String tagText;
    }

    public static class Topic implements Serializable {

        public boolean hasNext;
        public String companyName;
        public String id;
        public List<ListInfo> list;
        public String logo;
        /**
         * currentPage is an int that defaults to 0, while startPage is text, so comparing the two
         * requires parsing startPage first.
         */
        public int currentPage;
        public String startPage;
        public String iconId;
        public String orgCode;
    }

    /**
     * Height and width are text; integer arithmetic needs parsing, for example
     * Integer.parseInt("640") gives 640.
     */
    public static class TopicImg implements Serializable {
        public String height;
        public String imgUrl;
        public String width;
    }
}
