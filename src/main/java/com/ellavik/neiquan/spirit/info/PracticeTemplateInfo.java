package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the response envelope (code, response, errorMessage) and, through the fields
 * after ResponseInfoBean, as a single template entry with its own id, title, strategy and node
 * lists.
 */
public class PracticeTemplateInfo implements Serializable {
    public String code;
    public ResponseInfoBean response;
    public String errorMessage;


    /**
     * Page and flow data for a practice session. Counts such as reasonableNum, normalFlowNum and
     * topicNum are Strings, so parse them before any arithmetic. list and sceneContentList stay
     * null until assigned.
     */
    public static class ResponseInfoBean implements Serializable {

        public int currentPage;                        //当前页
        public int pageNum;                            //每页的数量
        public boolean hasNextPage;                    //是否有下一页
        public List<Info> list;                        //集合
        /**
         * A field separate from hasNextPage; nothing in this class keeps the two in step.
         */
        public boolean hasNext; //是否有下一页 true/false
        public String currentFlowType;                 //当前流程角色类型 guider 引导者   Trainee 实操者  system系统 user  用户
        public String userTaskType;
        public String lastFlowType;                    //上一流程角色类型 guider 引导者   Trainee 实操者  system系统 user  用户
        public String type;                            //1=问题临时(instan),2=立即训练(quick),3=练习一下(practice),4=分阶技能(certain),5=复盘精彩场景(epro)
        public String reasonableNum;                    //合理流程数
        public String normalFlowNum;                    //正常流程数
        public String dissentFlowNum;                    //反常流程数
        public String studyMapNum;                      //学习进度
        public String topicNum;                          //推荐选题数
        public String communitNum;                     //推荐社群数
        public String aiTopicNum;                       //AI推荐选题数
        /**
         * The same type nested one level down for the second-level template, so a response can
         * recurse through info.
         */
        public ResponseInfoBean info;                    //二级模板信息
        public String content;                   //二级模板引导语
        public String audioUrl;                       //二级模板引导语-音频
        public String record;                       //二级模板音频时长
        public String countDown;                       //二级模板倒计时秒
        public List<Info> sceneContentList;                       //二级模板引导key集合
        public Info   sceneTitleInfo;                       //二级模板实操完成后内容

        public String userTopicId;                       //用户选题id(带入录制直播使用)
        public String stageId;
        public String optionId;
        public String recordNum;
        public String unidentifiedFrequency;

        public String totalStudyTime;
        public String specifiedTimeStart;
        public String specifiedTimeStop;
        public String currentReplyType;        //不识别回复类型（ai 或 user）
        public String isGuide;                //是否引导者回复（yes 或 no）
        public String openingWords;
        public String reSize;
        public String dtCreat;
        public String title;



        public String currentFlowId; //当前流程id
        public String normalSceneId;  //正常结构内容id
        public String dissentSceneId; //反常结构内容id
        public String video;                       //视频素材
    }

    public String id;
    /**
     * A new entry starts unchecked.
     */
    public boolean isCheck = false;
    public String title;
    public String strategyId;
    public String strategyTitle;
    public String similarity;
    public String sim_level;
    public List<TeamListInfo.ResponseInfoBean> node_list;
    public List<TeamListInfo.ResponseInfoBean> kycList;

    /**
     * One element of list, sceneContentList, contentList or flowList. It nests itself, so a flow
     * can hold content items that hold further items.
     */
    public static class Info implements Serializable {
        public String id;
        public String num;
        public String title;
        public String nodeTitle;
        public String introduction;
        public String content;
        public String countDown;
        public String score;
        public String contents;
        public String type;//1=文本(text)2=图片(image)3=视频(video)4=表格(table)5=音频分析
        public String stageId;        //阶段id
        public String sceneCategoryId;//元素id
        public String sceneContentId; //内容id
        public String sceneContentTitle; //内容名称
        public String sceneTemplate; //内容模版
        public String sceneTips; //内容Tips
        /**
         * contentList, flowList and integerList start as empty lists rather than null on an Info
         * built with new.
         */
        public List<Info> contentList = new ArrayList<>(); //内容列表
        public String specifiedTimeStart; //指定开始时间
        public String specifiedTimeStop;   //指定停止时间
        public String examId;   //答案id
        public String isStudyplan;   //学习计划判断
        public String flowId;//流程id
        public List<Info> flowList = new ArrayList<>();//流程列表
        public String audioUrl; //训练录音地址
        public String audioTime;//训练录音时长（秒）
        public String validType;// 是否反常流程（pregnant 是  normal 否）
        //AI诊断分析字段
        public String reasonableNum; //合理流程数
        public String normalFlowNum; //正常流程数
        public String dissentFlowNum; //反常流程数
        public String practiceName; //任务来源名称
        public String pauseNum;      //停顿次数
        public String decibel;        //分贝
        public String systemAudio; //系统AI 真人录音
        public String systemAudioUrl; //系统AI 真人录音
        public String systemScore; //系统AI 真人录音分数
        public String dtCreat;
        public String userAudio; //用户声音分析录音
        public String userAudioTime;
        public String auditStatus;
        public String parentSceneId;
        public String childSceneId;
        public String difficultyCoefficient;
        public String optionId;
        public List<Integer> integerList = new ArrayList<>();
        public String resultContent; //实操语音成品路径
        /**
         * Starts false, so a new item shows unchecked.
         */
        public boolean isCheck;
        public String status;//1 退款中-\/2 退款完成 0-正常 3-关闭 4-结束 5已完赛-\/
        public String topicTitle;//选题标题
        public String stageImg; //阶段图片
        public String topicId; //内容id
        public String isReasonable; //是否合理 no 不正常  yes 正常
        public String nodeId; //节点id

    }
}
