/*
 * Defines one node type that serves both as an envelope, with code and a response list, and as
 * each item in it. The child lists (childInfoList, taskChildInfoList, parallelTask, serialTask,
 * questionList and the pass lists) all hold further TrackInfo objects, and active holds a single
 * one, so one payload forms a tree. None of these lists has an initializer, so a recursive walk
 * must treat null as a leaf.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;

public class TrackInfo implements Serializable{

    public String code;
    public List<TrackInfo> response;
    public String id;
    public String name;
    public String title;
    public List<TrackInfo> childInfoList;
    public List<TrackInfo> taskChildInfoList;
    public TrackInfo active;
    public String content;
    public String contenta;
    /**
     * The type is held as text, so test it with "2".equals(type). A null, or any code not listed,
     * matches none of the branches.
     */
    public String type;//type 0.内容，1.记录，2.随访，3.系统，4.阶段
    public String istrue;

    /**
     * isOpe starts true and isCheck starts false, but only for objects built with new.
     * Deserialization sets them from the stream instead.
     */
    public boolean isOpe = true;

    public String dayTime2;

    public List<TrackInfo> parallelTask;
    public List<TrackInfo> serialTask;

    public String startTime;
    public String endTime;
    public String studyType;
    public String isPaper;
    /**
     * paper_num, pass_num and active_num use underscores while their neighbours use camel case.
     * Each is a distinct field.
     */
    public String paper_num;
    public String taskDetailsInfo;
    public String taskDetailsTitle;

    public String dayTime;
    public String createdTime;

    public String patter_type;
    public String titleMessage;
    public String totalStudyTime;
    public String exFinishNum;
    public String finishType;
    public String openNum;
    public String userNum;
    public String dtCreat;
    public String userStudyTime;
    public String finishNum;
    public String up_music;
    public String limitedTime;
    public String factNumber;
    public String standardNum;
    public String userFinishNum;
    public String notFinishNum;
    public String paperId;
    public String useTime;
    public String useTimeFormat;
    public String finishNumTotal;
    public String userStudyTimeFormat;
    public String totalTime;
    public List<TrackInfo> questionList;
    public List<TrackInfo> passList;
    public List<TrackInfo> passStudyTimeList;
    public List<TrackInfo> userPass;
    public String userPassNum;
    public String pass_num;
    public String surplusTimeOrg;
    public String limitedTimeNumberOrg;
    public String examNum;
    public String gradeImgUrl;
    public String gradeName;

    public String mealName;
    public String topicNum;
    public String unitRecordNum;
    public String unitTopicNum;
    public String unitRecordAnalysisNum;
    public String userImprovementScheme;

    public String active_num;
    public String unitNum;

    public boolean isCheck = false;
}
