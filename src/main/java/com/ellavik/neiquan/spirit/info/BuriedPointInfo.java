package com.ellavik.neiquan.spirit.info;

import android.text.TextUtils;

import com.ellavik.neiquan.spirit.MyApplication;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds event records in a separate list for each kind. Every list starts empty, so entries can be
 * added without a null check.
 */
public class BuriedPointInfo implements Serializable {

    public String code;

    public String startTime;

    public List<ResponseInfoBean> studyJson =new ArrayList<>();
    public List<ResponseInfoBean> mealStudyJson =new ArrayList<>();
    public List<ResponseInfoBean> communityJson =new ArrayList<>();
    public List<ResponseInfoBean> loginJson =new ArrayList<>();
    public List<ResponseInfoBean> historicalJson =new ArrayList<>();
    public List<ResponseInfoBean> modularJson =new ArrayList<>();
    public List<ResponseInfoBean> studyScheduleJson =new ArrayList<>();
    /**
     * messageList holds TeamInfo.Info items, not this file's ResponseInfoBean.
     */
    public List<TeamInfo.Info> messageList =new ArrayList<>();
    public List<LogBean> errLog =new ArrayList<>();

    /**
     * After a successful upload of sent: removes the uploaded records from the stored batch (or
     * from sent itself when none is stored), moves its startTime to now and stores it again, so
     * records added while the upload ran are kept.
     */
    public static void keepUnsent(BuriedPointInfo sent) {
        String saved = MyApplication.spUtil.get("buriedpointinfo");
        BuriedPointInfo stored = TextUtils.isEmpty(saved) ? null : new Gson().fromJson(saved, BuriedPointInfo.class);
        if (stored == null) {
            stored = sent;
        }
        dropSent(stored.loginJson, sent.loginJson);
        dropSent(stored.studyJson, sent.studyJson);
        dropSent(stored.communityJson, sent.communityJson);
        dropSent(stored.modularJson, sent.modularJson);
        dropSent(stored.studyScheduleJson, sent.studyScheduleJson);
        stored.startTime = System.currentTimeMillis() + "";
        MyApplication.spUtil.put("buriedpointinfo", new Gson().toJson(stored));
    }

    /**
     * Removes from stored as many leading entries as sent holds: the ones just uploaded.
     */
    public static void dropSent(List<?> stored, List<?> sent) {
        if (stored != null && sent != null) {
            stored.subList(0, Math.min(sent.size(), stored.size())).clear();
        }
    }

    /**
     * One record shape shared by all the lists above; a record fills only the fields its kind
     * needs, and the rest stay null.
     */
    public static class ResponseInfoBean implements Serializable{

        public String userId;
        //tsr id
        public String tsrId;
        //大课id
        public String classId;
        //套餐id
        public String mealId;
        //解答id
        public String consultationId;
        //评语id
        public String remark;
        //任务主键id
        public String taskChildId;
        //学习课程id
        public String unitId;
        //课程id
        public String passId;
        //是否收藏
        public String isCollection;
        //是否点赞
        public String isPraise;
        //是否评论
        public String isComment;
        //是否分享
        public String isShare;
        //是否学习
        public String isStudy;
        //版块id
        public String activeId;
        //模块id
        public String taskPackageId;
        //任务天id
        public String taskDayId;
        //查看学习大课标题
        public String title;
        //上次任务学习开始时间（上次任务学习到哪一部分）
        public String bstartTime;
        //进入任务还是学习详情方法
        public String goIntoTyp;
        //开始时间
        public String startTime;
        //结束时间
        public String endTime;
        //类型
        public String type;
        //音频播放
        public String playUrl;
        /**
         * playTime and useTime are separate strings; setting one leaves the other null.
         */
        public String playTime;
        //课程播放时长
        public String useTime;
        public String classType;
        //社区热度
        public String deed_community;
        //点击类型
        public String clickType;
    }


    /**
     * Both fields are strings, so isSelect is text, not a boolean.
     */
    public static class Type {
        public String option;
        public String isSelect;
    }
}
