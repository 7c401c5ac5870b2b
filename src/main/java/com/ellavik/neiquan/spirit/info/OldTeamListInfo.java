/*
 * Holds a code and a list of ResponseInfoBean rows, a wide record whose fields fall into sections
 * marked by the inline comments. Rows nest through contents and sceneList, which start empty, and
 * through nameAndUserId. Type pairs a type with a num for the numbered content fields.
 * MonthPerformance is a separate record with target, premium, period and rate fields.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 跟单信息
 */
public class OldTeamListInfo implements Serializable {
    public String code;
    public List<ResponseInfoBean> response;



    public static class ResponseInfoBean implements Serializable {
        /**
         * contents and sceneList start as empty lists of this same type, so rows can hold child
         * rows to any depth.
         */
        public List<ResponseInfoBean> contents =new ArrayList<>();
        public List<ResponseInfoBean> sceneList =new ArrayList<>();
        /**
         * content2 to content13 are Type values, each a type and num pair, while content16 and
         * content17 are plain Strings.
         */
        public Type content2;
        public Type content3;
        public Type content4;
        public Type content5;
        public Type content6;
        public Type content7;
        public Type content8;
        public Type content9;
        public Type content10;
        public Type content11;
        public Type content12;
        public Type content13;
        public String content16;
        public String content17;
        /**
         * A single nested row of this type; it starts null, unlike the two lists above.
         */
        public ResponseInfoBean nameAndUserId;
        //抽检
        public String client;//客户名称
        public String introduce;//销售人员
        public String visit;//客户是否到店
        public String teleNum;//电销数量
        public String teleTime;//电销时长
        public String pieceNum;//件数
        public String TurnoverPiece;//营业额
        public String conversion;//转化率

        //风林传播

        public String title;
        public String titleCore;
        public String userId;
        public String content;
        public String topic;

        public String nickname;//姓名
        public String headpic;
        public String analogDialing;
        public String studyTime;


        public String paperNum;//通关试卷
        public String topicNum;//通关课程
        public String recordNum;//拜访记录
        public String recordReciteNum;//背诵记录
        public String recordAnalysisNum;//拆解记录
        /**
         * These fact booleans start false; each shares a name stem with a String field in the same
         * section, such as factClient with client.
         */
        public boolean factClient;
        public boolean factIntroduce;
        public boolean factVisit;
        public boolean factTeleTime;
        public boolean factPieceNum;
        public boolean factTurnoverPiece;
        //拍客

        public String messes;//事由
        public String record;//排名
        public String option;//时间

        //拍码
        public String passStatus;
        public String passNum;
        public String proformanceReach;
        public String ranking;//实现率

        //系统审计
        public String audioUrl;
        public String systemAudioUrl;
        public String name;//名字
        public String level;//级别
        public String rate;//考核占比
        public String rateName;//实际占比
        /**
         * Starts false like the other fact flags.
         */
        public boolean factNum;

        public String user_id;
        public String schedule;
        public String dayArr;
        public String passType;
        public String sceneContentTitle;

        public String audioTime;
        public String mealName;
        public String mealId;
        public String num;
        public String classText;
        public String targetPremium;//目标保费
        public String tlPremium;//首季发单保费
        public String ProformanceObjextives;
        public boolean factProformanceObjextives;
        public String number;
        public String userName;
        public String MONTH_ID;
        public String WEEK_ID;
        public String userTargetId;
        public String timeId;


        /**
         * isCheck is a boolean starting false, but isSelect is a String, so the two selection
         * fields are read differently.
         */
        public boolean isCheck;
        public String isSelect;


        public String kk;
        public String mealNum;

        public String startTime;
        public String userType;
        /**
         * iscon2 to iscon12 match content2 to content12 by number; content13 has no iscon field.
         */
        public String iscon2;
        public String iscon3;
        public String iscon4;
        public String iscon5;
        public String iscon6;
        public String iscon7;
        public String iscon8;
        public String iscon9;
        public String iscon10;
        public String iscon11;
        public String iscon12;

        public String avgContent3;

        public String flowTitle;



        /**
         * meal_id and mealId both exist, so either key spelling has a field and readers may need
         * to check both.
         */
        public String meal_id;
        public String mealImg;
        public String dtCreat;
        public String id;
        public String topicTitle;



    }
    /**
     * A pair of Strings; num is text, so it must be parsed before any arithmetic.
     */
    public static class Type implements Serializable {

        public String type;
        public String num;
    }

    /**
     * A standalone record that repeats several row fields, such as targetPremium, timeId and
     * rateName, plus colorType, which the row type lacks.
     */
    public static class MonthPerformance implements Serializable {

        public String targetPremium;//目标保费
        public String tlPremium;//首季发单保费
        public String timeId;//时间id
        public String WEEK_ID;//周id
        public String MONTH_ID;//月id
        public String rateName;
        public String rate;
        public String userType;
        public String colorType;
        public String dayArr;
        public String userId;
    }
}
