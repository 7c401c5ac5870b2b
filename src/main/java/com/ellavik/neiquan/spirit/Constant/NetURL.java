/*
 * Holds the client's endpoint table: every field is a String or int constant, and most URL
 * constants are built by appending a path to one of two base prefixes, BASE_URL or BASE_URL3. A
 * few URLs are absolute addresses on other hosts instead. Interface fields are implicitly public,
 * static and final, and each concatenation of constants is itself a compile-time constant, so
 * callers get the finished string inlined; a changed prefix only reaches classes that are
 * recompiled. Besides URLs the interface carries a page size, the load-mode codes NORMAL, REFRESH
 * and LOADMORE, and a set of string type codes next to the TYPE key.
 */
package com.ellavik.neiquan.spirit.Constant;

//接口地址
public interface NetURL {
    /**
     * Prefix for the routes whose paths mostly end in .do. Every dependent constant appends a path
     * that starts with a slash, so a trailing slash here would put a doubled slash into every one
     * of them. For LOGIN the result is this prefix followed directly by /ulogin/userlogin.do.
     * Editing it changes all BASE_URL-based constants at once, but only in code compiled
     * afterwards.
     */
    public static final String BASE_URL = "http://app-server.example:8080/telephone-operator";

    /**
     * Second backend prefix. Constants built on it mostly use paths without an extension, such as
     * /team_login/login. It differs from BASE_URL in port and context path, so moving an endpoint
     * between backends means checking both the prefix and the path suffix, not just swapping the
     * prefix.
     */
    public static final String BASE_URL3 = "http://app-server.example:9002/jt";

    /**
     * Host and port only, without the context path that BASE_URL adds, so any URL formed from it
     * must carry its whole path itself.
     */
    public static final String BASE_URLYUM = "http://app-server.example:8080";

    /**
     * Kept as a String rather than an int, so numeric use needs parsing:
     * Integer.parseInt(PAGE_SIZE) gives 10. Comparing it with == against an int will not compile.
     */
    public static final String PAGE_SIZE = "10";

    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";

    /**
     * Absolute address on its own host, not derived from BASE_URL or BASE_URL3, so relocating
     * either backend leaves this and ALIPAY_URL unchanged. Unlike ALIPAY_URL, its path ends in
     * .do.
     */
    public static final String WEIXINPAY_URL = "http://pay-notify.example/telephone-operator/payNotice/wx.do";

    /**
     * Shares the payNotice segment with WEIXINPAY_URL but has no .do suffix, so the two cannot be
     * built from one shared suffix rule.
     */
    public static final String ALIPAY_URL = "http://pay-notify.example/telephone-operator/payNotice/ali";

    /**
     * LOGIN and LOGIN2 target different backends with different path shapes, /ulogin/userlogin.do
     * against /team_login/login. Choosing one also chooses which server receives the request.
     */
    public static final String LOGIN = BASE_URL + "/ulogin/userlogin.do";
    public static final String LOGIN2 = BASE_URL3 + "/team_login/login";
    /**
     * Logout exists on both backends: this one on BASE_URL, and USERLOGOUT on BASE_URL3 under
     * team_login, following the LOGIN/LOGIN2 split.
     */
    public static final String LOGOUT = BASE_URL + "/ulogin/logout.do";
    public static final String REGISTER = BASE_URL + "/ulogin/register.do";
    /**
     * Password recovery on BASE_URL. GETBACKPASSWORD provides a team_login route on BASE_URL3, and
     * CHANGE_PSW is a separate route under /user/.
     */
    public static final String FORGET_PSW = BASE_URL + "/ulogin/forgotPassword.do";

    /**
     * 商学院
     **/
    public static final String ACHIEVEMENTINDEX = BASE_URL + "/achievement/index.do";
    /**
     * TEAMINDEX through DELETETEAM all sit under the /team/ segment. Names and paths do not always
     * spell the same words: TEAMQUERYEAMINFOISMENTOR maps to queryTeamInfoIsMentor.do. Locate an
     * endpoint by its path string rather than by guessing from the constant name.
     */
    public static final String TEAMINDEX = BASE_URL + "/team/index.do";
    public static final String TEAMQUERYTEAMINFO = BASE_URL + "/team/queryTeamInfo.do";
    public static final String TEAMQUERYEAMINFOISMENTOR = BASE_URL + "/team/queryTeamInfoIsMentor.do";
    public static final String CLASSPOWER = BASE_URL + "/team/classPower.do";
    public static final String SAVECLASSPOWER = BASE_URL + "/team/saveClassPower.do";
    public static final String SAVETEAM = BASE_URL + "/team/saveTeam.do";
    public static final String DELETETEAM = BASE_URL + "/team/deleteTeam.do";
    /**
     * ADDUNITCLAS and ADDUNITPROGRAME use the /track/ segment although they follow the team
     * constants. The ByOrg in addUnitClassByOrg.do is part of the path string itself, not a
     * parameter.
     */
    public static final String ADDUNITCLAS = BASE_URL + "/track/addUnitClassByOrg.do";
    public static final String ADDUNITPROGRAME = BASE_URL + "/track/addUnitProgramme.do";
    /**
     * This uses the singular /achievement/ segment, as ACHIEVEMENTINDEX does. The report and
     * ranking constants below, and ACHIEVEMENTSINDES, use the plural /achievements/. The two
     * segments form distinct URLs; for example, ACHIEVEMENTINDEX and ACHIEVEMENTSINDES both end in
     * index.do.
     */
    public static final String ACHINEVEMENTINFO = BASE_URL + "/achievement/info.do";
    public static final String TEAMMONTHPEPORT = BASE_URL + "/achievements/queryTeamMonthReport.do";
    public static final String TEAMWEEKPEPORT = BASE_URL + "/achievements/queryTeamWeekReport.do";
    public static final String PERSONTSRWEEKREPORT = BASE_URL + "/achievements/queryTsrWeekReport.do";
    /**
     * The ranking group pairs tsr-prefixed and team-prefixed paths for premium and study.
     * TSRPROFORMANCERANKING resolves to tsrPremiumRanking.do, so its name and its path do not
     * share words.
     */
    public static final String TSRPROFORMANCERANKING = BASE_URL + "/achievements/tsrPremiumRanking.do";
    public static final String TLPREMIUMRANKING = BASE_URL + "/achievements/teamPremiumRanking.do";
    public static final String TSRSTUDYRANKING = BASE_URL + "/achievements/tsrStudyRanking.do";
    public static final String TLSTUDYRANKING = BASE_URL + "/achievements/teamStudyRanking.do";
    public static final String INDEXINSTANTUPDATES = BASE_URL + "/achievements/indexInstantUpdates.do";
    public static final String DELETETEAMMEMBER = BASE_URL + "/team/deleteTeamMember.do";
    public static final String UPDATEMENTORIDENTITY = BASE_URL + "/team/updateMentorIdentity.do";
    public static final String MEMBERINFO = BASE_URL + "/team/memberInfo.do";
    public static final String UPDATEUSERINFO = BASE_URL + "/team/updateUserInfo.do";
    public static final String SAVEPRP = BASE_URL + "/team/savePRP.do";
    public static final String MEALLIST = BASE_URL + "/meal/mealList.do";
    public static final String MEALLISTUM = BASE_URL + "/meal/mealListUM.do";
    /**
     * MEALLIST1 resolves to mealListTlByOrg.do. Its numeric suffix gives no hint of the path,
     * which differs from MEALLIST and MEALLISTUM only after mealList.
     */
    public static final String MEALLIST1 = BASE_URL + "/meal/mealListTlByOrg.do";
    public static final String FREELIST = BASE_URL + "/meal/freeList.do";
    public static final String TRACKLIST = BASE_URL + "/track/trackList.do";
    public static final String TRACKINFO = BASE_URL + "/track/trackInfo.do";
    public static final String TRACKINFOPARALLEL = BASE_URL + "/track/trackInfoByOrg.do ";
    public static final String QUERYQUESTIONNAIRE = BASE_URL + "/track/queryQuestionnaire.do";
    public static final String SAVEQUESTIONNAIRE = BASE_URL + "/track/saveQuestionnaire.do";
    public static final String SAVEUSERPASSINFO = BASE_URL + "/track/saveUserPassInfoByOrg.do";
    public static final String SAVEPAPERNUMBYPASSID = BASE_URL + "/track/savePaperNumByPassId.do";
    public static final String SELECTRECORDRECORDPASSMESSAGE = BASE_URL + "/track/selectRecordPassMessage.do";
    public static final String TRACKUNTINFO = BASE_URL + "/track/unitinfo.do";
    /**
     * TRACKUNTINFO and NEWTRACKUNTINFO coexist with the paths unitinfo.do and unitinfoNew.do. Both
     * remain reachable, so a caller selects the route only through the constant it references.
     */
    public static final String NEWTRACKUNTINFO = BASE_URL + "/track/unitinfoNew.do";

    /**
     * DEEDRECORDUNITIPASSTIME resolves to recordUnitStartTime.do and pairs with
     * RECORDUNITSTOPTIME's recordUnitStopTime.do under the same /deed/ segment.
     */
    public static final String DEEDRECORDSTUDYCLASS = BASE_URL + "/deed/recordStudyClass.do";
    public static final String DEEDRECORDUNITIPASSTIME = BASE_URL + "/deed/recordUnitStartTime.do";
    public static final String RECORDUNITSTOPTIME = BASE_URL + "/deed/recordUnitStopTime.do";
    /**
     * UPDATEPRPRECORD, like ADDPRP below, uses BASE_URL3 among BASE_URL track constants. A
     * constant's position in a group says nothing about its backend, so check each prefix before
     * editing a group.
     */
    public static final String UPDATEPRPRECORD = BASE_URL3 + "/prpRecord/updatePrpRecord";
    public static final String TRACKADD = BASE_URL + "/track/addMealProgramme.do";
    /**
     * Pass timing has start and end routes under /track/, separate from the unit-level start and
     * stop routes under /deed/ above.
     */
    public static final String TRACKRECORDPASSSTARTTIME = BASE_URL + "/track/recordPassStartTime.do";
    public static final String TRACKRECORDPASSENDTIME = BASE_URL + "/track/recordPassEndTime.do";
    public static final String TRACKRECORDINTTUDYTIME = BASE_URL + "/track/recordUnitStudyTime.do";
    public static final String UPDATEUSERPASS = BASE_URL + "/track/updateUserPass.do";
    public static final String TRACKRESTCURRENT = BASE_URL + "/track/resetCurrentUserPass.do";
    public static final String ADDPRP = BASE_URL3 + "/prp/addPrp";
    public static final String QUERYIDTYTP = BASE_URL + "/user/queryIdentity.do";
    public static final String USERINFO = BASE_URL + "/user/getUser.do";
    public static final String USERINFO_CHANGE = BASE_URL + "/user/updateUser.do";
    /**
     * GETVERSION is on BASE_URL under /user_data/. UPDATEVERSION near the end of the interface
     * targets /version/updateVersion on BASE_URL3 instead.
     */
    public static final String GETVERSION = BASE_URL + "/user_data/getVersion.do";
    public static final String GET_HTML = BASE_URL + "/recording/linkPath.do";
    public static final String ISPROMPT = BASE_URL + "/user_data/update_isprompt.do";
    /**
     * UPDATETEAMTARGET and GSUPDATETEAMTARGET share the target/updateTeamTarget path but differ in
     * prefix and suffix: this one is BASE_URL with .do, the other BASE_URL3 without it.
     */
    public static final String UPDATETEAMTARGET = BASE_URL + "/target/updateTeamTarget.do";
    public static final String HISTORYTEAMTARGET = BASE_URL + "/target/historyTeamTarget.do";
    public static final String SELECTTARGET = BASE_URL + "/target/selectTarget.do";
    public static final String UPDATEUSERTARGET = BASE_URL + "/target/updateUserTarget.do";
    /**
     * SELECTTARGETFINSH resolves under /proformance/ as analyzeKPI.do, not under /target/, while
     * SELECTTEAMTARGETFINSH stays under /target/. The paired names do not mean paired paths.
     */
    public static final String SELECTTARGETFINSH = BASE_URL + "/proformance/analyzeKPI.do";
    public static final String SELECTTEAMTARGETFINSH = BASE_URL + "/target/selectTargetFinsh.do";
    public static final String USERQUERYORGCODE = BASE_URL + "/user/queryOrgCode.do";
    public static final String COLLECTION_ADD = BASE_URL + "/collection/add.do";
    public static final String COLLECTION_LIST = BASE_URL + "/collection/list.do";
    public static final String COLLECTION_REMOVE = BASE_URL + "/collection/delete.do";

    /*学习报告相关*/
    public static final String MINE_SPEECH = BASE_URL + "/recording/listOfMe.do";
    /**
     * ADD_TAPE_KEEP posts to addrecording.do and SPEECH_ADD to addwords.do. UPDATEWORDS and
     * SelectOneWords also sit under /recording/ on BASE_URL.
     */
    public static final String ADD_TAPE_KEEP = BASE_URL + "/recording/addrecording.do";
    public static final String DELETE_SPEECH = BASE_URL + "/recording/delete.do";
    public static final String DES_INFO = BASE_URL + "/recording/details.do";
    /**
     * These routes use the /comment/ segment. Consultation comments further down use
     * /consultation/ paths, so the two comment sets map to separate server routes.
     */
    public static final String DES_NOTE_LIST = BASE_URL + "/comment/list.do";
    public static final String DES_NOTE_ADD = BASE_URL + "/comment/add.do";
    public static final String DES_NOTE_DELETE = BASE_URL + "/comment/delete.do";
    public static final String SPEECH_ADD = BASE_URL + "/recording/addwords.do";
    public static final String UPDATEWORDS = BASE_URL + "/recording/updateWords.do";
    public static final String SelectOneWords = BASE_URL + "/recording/selectOneWords.do ";

    /**
     * The question list has three variants: list.do, listNewTSR.do for NEWMINE_ANALYSIS, and
     * listUM.do for UMNEWMINE_ANALYSIS. The last is declared after the template constants rather
     * than beside its siblings.
     */
    public static final String MINE_ANALYSIS = BASE_URL + "/question/list.do";
    public static final String NEWMINE_ANALYSIS = BASE_URL + "/question/listNewTSR.do";
    public static final String COMMIT_ANSWER = BASE_URL + "/question/addallproblem.do";
    public static final String QUESTION_RESULT = BASE_URL + "/question/bankLogList.do";
    public static final String QUESTION = BASE_URL + "/question/banklist.do";
    /**
     * ANALYSIS_TEMPLE maps to moodulelist.do and TEMPLET_NO_END_LIST to chooseloglist.do. Any
     * change to a path's spelling changes the URL actually requested.
     */
    public static final String ANALYSIS_TEMPLE = BASE_URL + "/question/moodulelist.do";
    public static final String ANALYSIS_TEMPLE_SELECTED = BASE_URL + "/question/chooselist.do";
    public static final String TEMPLET_NO_END_LIST = BASE_URL + "/question/chooseloglist.do";
    public static final String ANALYSIS_LIST_DELETE = BASE_URL + "/question/delete.do";
    public static final String UMNEWMINE_ANALYSIS = BASE_URL + "/question/listUM.do";

    /**
     * TO_TEMPLET_REPORT targets generate.do and KEEP_REPORT targets updateGenerate.do, both under
     * the /question/ segment.
     */
    public static final String TO_TEMPLET_REPORT = BASE_URL + "/question/generate.do";
    public static final String KEEP_REPORT = BASE_URL + "/question/updateGenerate.do";

    public static final String QUESTIONRECORDANALYSISINFO = BASE_URL + "/question/recordAnalysisInfo.do";
    /**
     * From here the block switches to BASE_URL3 with marketingFlow, index and kpi paths that have
     * no .do suffix.
     */
    public static final String QUERNODEREPORTLIST = BASE_URL3 + "/marketingFlow/queryNodeReportList";
    public static final String QUERYDATAINFO = BASE_URL3 + "/marketingFlow/queryDataInfo";
    public static final String QUERYDATATOTAL = BASE_URL3 + "/marketingFlow/queryDataTotal";
    public static final String QUERYCOMPANDATA = BASE_URL3 + "/index/queryCompanyData";
    public static final String KPIQUERYKPI = BASE_URL3 + "/kpi/queryKpi";
    public static final String KPIUPDATEKPI = BASE_URL3 + "/kpi/updateKpi";
    /**
     * KPIADDKPI sits under /bankKpi/ as insertBankKpi, unlike KPIQUERYKPI and KPIUPDATEKPI, which
     * use /kpi/. QUERYBANKPI, GETTOTALTEAM and BANKPIIMPROACHIEVEMMENT further down also use
     * /bankKpi/.
     */
    public static final String KPIADDKPI = BASE_URL3 + "/bankKpi/insertBankKpi";


    /**
     * These consultation routes are on BASE_URL with .do. A second set under /consultation/ exists
     * on BASE_URL3 (HOTKEYWORD, SAVECONSULTATION, SEARCHCONSULTATION and others), so a
     * consultation screen may call either backend, depending on the constant it uses.
     */
    public static final String CONSULTATION = BASE_URL + "/consultation/index.do";
    public static final String COMPLAINTCONSULTATION = BASE_URL + "/consultation/complaintConsultation.do";
    public static final String CONSULTATIONDETAILS = BASE_URL + "/consultation/info.do";
    /**
     * SAVECONSULTATIONSAVECOMENT maps to saveConsultationReadNum.do, while CONSULTATIONSAVECOMENT
     * maps to saveComment.do. These near-identical names point to different routes.
     */
    public static final String SAVECONSULTATIONSAVECOMENT = BASE_URL + "/consultation/saveConsultationReadNum.do";
    public static final String SAVECONSULTATIONCOLL = BASE_URL + "/consultation/saveConsultationColl.do";
    public static final String DELETECONSULTATIONCOLL = BASE_URL + "/consultation/deleteConsultationColl.do";
    public static final String CONSULTATIONCOMENTLIST = BASE_URL + "/consultation/consultationComment.do";
    public static final String CONSULTATIONSAVECOMENT = BASE_URL + "/consultation/saveComment.do";
    public static final String CONSULTATIONDELETECOMENTFAB = BASE_URL + "/consultation/deleteCommentFab.do";
    public static final String SAVESECONDCOMMENT = BASE_URL + "/consultation/saveSecondComment.do";
    public static final String SECONDCONSULTATIONCOMMENT = BASE_URL + "/consultation/secondConsultationComment.do";
    /**
     * CONSULTATIONFAB and CONSULTATIONCOMENTFAB are on BASE_URL, while CANCELCONSULTATIONFAB is on
     * BASE_URL3. An add-and-cancel pair may therefore span both backends.
     */
    public static final String CONSULTATIONFAB = BASE_URL + "/consultation/consultationFab.do";
    public static final String CONSULTATIONCOMENTFAB = BASE_URL + "/consultation/commentFab.do";
    public static final String SEARCHBYKEYWORD = BASE_URL + "/consultation/searchByKeyword.do";
    public static final String QUERLABLE = BASE_URL + "/consultation/queryLaber.do";
    public static final String SHAREQUERYCONSULATION = BASE_URL + "/share/queryConsultation.do";

    public static final String SAVEFEEDBACK = BASE_URL + "/help/saveUserFeedback.do";
    public static final String FEEDBACKLIST = BASE_URL + "/help/userFeedbackList.do";
    public static final String FEEDBACKLABLE = BASE_URL + "/help/queryFeedback.do";
    /**
     * DELETECOMMENT sits among the help constants but resolves to /consultation/deleteComment.do.
     */
    public static final String DELETECOMMENT = BASE_URL + "/consultation/deleteComment.do";
    public static final String FEEDBACKINFO = BASE_URL + "/help/useFeedbackInfo.do";
    public static final String HELPINDEXMODULAR = BASE_URL + "/help/indexModular.do";
    public static final String HELPQUERYQALIST = BASE_URL + "/help/queryQaList.do";
    public static final String HELPUSEINFO = BASE_URL + "/help/useHelpInfo.do";
    public static final String HELPINFO = BASE_URL + "/help/queryQaInfo.do";
    public static final String HELPSEARCHUSE = BASE_URL + "/help/searchUseHelp.do";
    public static final String HELPCOMONPROBLEM = BASE_URL + "/help/commonProblem.do";


    /**
     * The stage list has a twin whose path adds ByOrg: stageList.do and stageListByOrg.do. Both
     * stay under /aiTopic/.
     */
    public static final String AITOPICSTAGEIST = BASE_URL + "/aiTopic/stageList.do";
    public static final String AITOPICSTAGEISTBYORG = BASE_URL + "/aiTopic/stageListByOrg.do";

    /**
     * USERTOPICSCENETOPICLIST and SCENETOPICCONTENTINFO both use the sceneToppic spelling in their
     * /aiUserTopic/ paths, while AITOPISCNETITLE uses sceneTitle under /aiTopic/. Changing that
     * spelling changes the URL requested.
     */
    public static final String USERTOPICSCENETOPICLIST = BASE_URL + "/aiUserTopic/sceneToppicList.do";
    public static final String AITOPISCNETITLE = BASE_URL + "/aiTopic/sceneTitle.do";
    public static final String SCENETOPICCONTENTINFO = BASE_URL + "/aiUserTopic/sceneToppicContentInfo.do";
    public static final String SCENETOPICANYSIS = BASE_URL + "/aiUserTopic/sceneTopicAnalysis.do";
    public static final String SUBMITSCENLIST = BASE_URL + "/aiTopic/submitSceneList.do";
    public static final String SUBMITSCENPAPER = BASE_URL + "/aiTopic/submitScenePaper.do";
    public static final String QUERYSCENPAPER = BASE_URL + "/aiTopic/queryScenePaper.do";
    public static final String NOTTOEXAMINELIST = BASE_URL + "/aiUserTopic/notToExamineList.do";
    public static final String FINSHEXAMINELIST = BASE_URL + "/aiUserTopic/finshExamineList.do";
    /**
     * These analogTopic routes are on BASE_URL. ANALOGTOPICFLOWANALOGINFO further down is also
     * under /analogTopic/ with .do, whereas JTANALOGTOPICQUERYPRACTICELIST resolves under
     * /training/ on BASE_URL3.
     */
    public static final String AnalogTopicSUBMITSTAGEINFO = BASE_URL + "/analogTopic/submitStageInfo.do";
    public static final String ANALOTTOPICQUERSSCOREDETAILS = BASE_URL + "/analogTopic/queryScoreDetails.do";
    public static final String ANALOGTOPICQUERYPARATICEDETAILS = BASE_URL + "/analogTopic/queryPracticeDetails.do";


    /**
     * laberList.do has no ByOrg, while the label, topic and problem lookups that follow it do. The
     * save and info routes after them again have none.
     */
    public static final String LEARINGLABERLIST = BASE_URL + "/learning/laberList.do";
    public static final String LEARNINGLABELBYORG = BASE_URL + "/learning/learningLabelByOrg.do";
    public static final String LEARNINGLEARNINGTOP = BASE_URL + "/learning/learningTopicByOrg.do";
    public static final String LEARNINGLEARINGPROBLEM = BASE_URL + "/learning/learningProblemByOrg.do";
    public static final String NOTE = BASE_URL + "/learning/learningNotesInfo.do";
    public static final String LEARNINGSAVEPROBLEMCLASS = BASE_URL + "/learning/saveProblemClass.do";
    public static final String LEARNINGSAVELEARNINGPROBLEM = BASE_URL + "/learning/saveLearningProblem.do";
    public static final String LEARNINGPROBLEMINFO = BASE_URL + "/learning/problemInfo.do";

    /**
     * Friend and crowd routes on BASE_URL are split between here, DELETE_FRIEND and a long
     * FRIEND_* run near the end. FRIENDLIST, FRIENDDELETE, FRIENDRELEASE and FRIENDUSERLIST are
     * separate /friend/ routes on BASE_URL3.
     */
    public static final String FREIND_EDIT_CROWD = BASE_URL + "/friend/edit_crowd.do";
    public static final String TOPIC_DELETE_MESSAGE = BASE_URL + "/second_topic/delete_topic_message.do";

    /**
     * Unlike the other friend constants, this path has no /friend/ segment and sits directly under
     * the BASE_URL context.
     */
    public static final String DELETE_FRIEND = BASE_URL + "/delete_friend.do";


    /**
     * Three distinct ints, 1, 2 and 3, so they can serve as switch case labels. Giving two of them
     * the same value would make such a switch fail to compile with a duplicate label.
     */
    public static final int NORMAL = 1;
    public static final int REFRESH = 2;
    public static final int LOADMORE = 3;

    /**
     * NEWQQUERYWEEKLISRTSR resolves to /jtTarget/updateUserTargetsTsr, an update path despite the
     * word query in its name. QUERYUSERTARGETTJ likewise resolves to updateUserTargets.
     */
    public static final String NEWQQUERYWEEKLISRTSR = BASE_URL3 + "/jtTarget/updateUserTargetsTsr";
    /**
     * NEWQUERYUSERTARGET and QUERYUSERTARGET hold identical strings. Editing one without the other
     * would send callers of the same route to two different URLs.
     */
    public static final String NEWQUERYUSERTARGET = BASE_URL3 + "/jtTarget/queryUserTarget";
    public static final String QUERYTITRAGETINFO = BASE_URL3 + "/jtTarget/queryTlTargetInfo";
    /**
     * COMLETECALENDAR, CALENDARQUERYCALENDAR and CALENDARCREATCALENDAR sit under /calendar/, and
     * QUERYCALENDAR sits under /calendarBatch/. QUERYCALENDAR uses the same queryCalendar.do file
     * name as CALENDARQUERYCALENDAR, so those two differ only in segment.
     */
    public static final String COMLETECALENDAR = BASE_URL + "/calendar/completeCalendar.do";
    public static final String CALENDARQUERYCALENDAR = BASE_URL + "/calendar/queryCalendar.do";
    public static final String CALENDARCREATCALENDAR = BASE_URL + "/calendar/createCalendar.do";
    public static final String QUERYCALENDAR = BASE_URL + "/calendarBatch/queryCalendar.do";

    public static final String STUDYSCHEDULEQUERYCOMPANYBYORG = BASE_URL + "/studySchedule/queryCompanyByOrg.do";
    public static final String QUERYUSERTARGETTJ = BASE_URL3 + "/jtTarget/updateUserTargets";
    public static final String TEAMQUERYALLTEAM = BASE_URL + "/team/queryALlTeamByNumber.do";
    /**
     * STUDYSCHEDULE uses passStudyScheduleNew.do and NEWSTUDYSCHEDULE uses allLevelIndexByOrg.do.
     * The New in a constant name and the New in a path belong to different constants.
     */
    public static final String STUDYSCHEDULE = BASE_URL + "/studySchedule/passStudyScheduleNew.do";
    public static final String NEWSTUDYSCHEDULE = BASE_URL + "/studySchedule/allLevelIndexByOrg.do";


    public static final String STUDYSCHEDULEQUERYPASSBYMEALID = BASE_URL + "/studySchedule/queryPassByMealId.do";
    /**
     * Grouped with the study schedule constants, but resolves under /teamIndex/ as
     * tlStudyProformanceAnalysis.do, beside PROFORMANCEINDEX's tlProformanceAnalysis.do.
     */
    public static final String STUDYSCHEDULEANALYSISUERPRO = BASE_URL + "/teamIndex/tlStudyProformanceAnalysis.do";
    public static final String STUDYSCHEDULEQUERYTITLE = BASE_URL + "/studySchedule/queryTitleByOrg.do";
    public static final String STUDYSCHEDULEUPDATEUSERSTUDYTIME = BASE_URL + "/studySchedule/updateUserStudyTime.do";
    public static final String STUDYSCHEDULEQUERYPAPERNUMBYPASS = BASE_URL + "/studySchedule/queryPaperNumByPass.do";

    /**
     * PERSONALCOLLECTION, SAHAREINDEXLOGOALL, SAHARESTARTPAGE and SHARELOG sit under /share/,
     * while SECOUND_SHARE sits under /second_topic/. SHAREQUERYCONSULATION is another /share/
     * route, declared earlier.
     */
    public static final String PERSONALCOLLECTION = BASE_URL + "/share/personalCollection.do";
    public static final String SAHAREINDEXLOGOALL = BASE_URL + "/share/indexLoGoALl.do";
    public static final String SECOUND_SHARE = BASE_URL + "/second_topic/share.do";
    public static final String SAHARESTARTPAGE = BASE_URL + "/share/startPage.do";
    public static final String SHARELOG = BASE_URL + "/share/log.do";

    /**
     * Starts the BASE_URL3 /task/knowledge/ family, which later continues with REPORTEATSTYDTLIST,
     * QUERYSTUDYLOG, KNOWLEDGEINFO, ONECATEGORYLIST, TWOCATEGORYLIST and others.
     */
    public static final String QUERYPAPERLOG = BASE_URL3 + "/task/knowledge/queryPaperLog";
    /**
     * 数据统计
     **/
    public static final String TASKTRAINLIST = BASE_URL3 + "/taskTrain/list";
    /**
     * TASKTRAINFINISHSITUATION and TASKTRAINFINSHSITUATION, declared much later, hold the same
     * string, so both resolve to /taskTrain/finishSituation.
     */
    public static final String TASKTRAINTASTREPORT = BASE_URL3 + "/taskTrain/tsrManyTaskReport";
    public static final String TASKTRAINFINISHSITUATION = BASE_URL3 + "/taskTrain/finishSituation";
    public static final String ANALOGTOPICFLOWANALOGINFO = BASE_URL + "/analogTopic/flowAnalogInfo.do";

    /**
     * 我的
     **/
    public static final String ACHIEVEMENTSINDES = BASE_URL + "/achievements/index.do";
    public static final String INDEXTASKFLOWDETAIL = BASE_URL3 + "/taskTrain/indexTaskFlowDetail";
    public static final String REPORTEATSTYDTLIST = BASE_URL3 + "/task/knowledge/repeatStudyList";
    public static final String QUERYSTUDYLOG = BASE_URL3 + "/task/knowledge/queryStudyLog";
    public static final String KNOWLEDGEINFO = BASE_URL3 + "/task/knowledge/knowledgeInfo";
    public static final String INDEXGROUPDAY = BASE_URL3 + "/consultation/indexGroupDay";
    public static final String TASKDETAIL = BASE_URL3 + "/task/taskDetail";
    public static final String TASKCALENDAR = BASE_URL3 + "/task/taskCalendar";
    public static final String RECENTLYSCAN = BASE_URL3 + "/follow/recentlyScan";
    public static final String TASKTRAINRECOCD = BASE_URL3 + "/task/taskTrainRecord";
    /**
     * QUERYWAITTODOTYPE sits under /taskTrainManage/, whereas QUERYWAITODOINFILLIST and
     * FINISHWAITTODO sit under /taskTrain/.
     */
    public static final String QUERYWAITTODOTYPE = BASE_URL3 + "/taskTrainManage/queryWaitTodoType";
    /**
     * 首页
     **/
    public static final String QUERYUSERMODULE = BASE_URL3 + "/index/queryUserModule";
    /**
     * The home routes use the /index/, /marketingFlow/ and /channel/product/ segments on
     * BASE_URL3. UPDATEUSERMODULE and QUERYUSERMODULE share /index/.
     */
    public static final String QUERYLEVELIST = BASE_URL3 + "/marketingFlow/queryLevelList";
    public static final String QUERYMANAGEDATA = BASE_URL3 + "/index/queryManageData";
    public static final String RECOMMENDPAGELIST = BASE_URL3 + "/channel/product/recommendPageList";
    public static final String CUSTOMERCATENDAR = BASE_URL3 + "/index/customerCalendar";
    public static final String INFORMATIONRECOMMEND = BASE_URL3 + "/index/informationRecommend";
    public static final String UPDATEUSERMODULE = BASE_URL3 + "/index/updateUserModule";
    public static final String MATTERREMIND = BASE_URL3 + "/index/matterRemind";
    public static final String CUSTOMERSEARCH = BASE_URL3 + "/customer/customerSearch";
    /**
     * TASKPACKAGEINFO, SAVETASKPACKAGE and UPDATETASKPACKAGE share the /taskTrainManage/ segment
     * with the template and report routes that follow.
     */
    public static final String TASKPACKAGEINFO = BASE_URL3 + "/taskTrainManage/taskPackageInfo";
    public static final String SAVETASKPACKAGE = BASE_URL3 + "/taskTrainManage/saveTaskPackage";
    public static final String UPDATETASKPACKAGE = BASE_URL3 + "/taskTrainManage/updateTaskPackage";
    public static final String RELEASETASKLIST = BASE_URL3 + "/taskTrainManage/releaseTaskList";
    /**
     * TASKSAVEUSERZAN and TASKCANCELZAN are a save and cancel pair on the same /taskTrainManage/
     * segment.
     */
    public static final String TASKSAVEUSERZAN = BASE_URL3 + "/taskTrainManage/saveUserZan";
    public static final String TASKCANCELZAN = BASE_URL3 + "/taskTrainManage/cancelZan";
    public static final String QUERYUSERTASKTEMPLIST = BASE_URL3 + "/taskTrainManage/queryUserTaskTempList";
    public static final String TASKGETTEAMMEMBERTAK = BASE_URL3 + "/task/getTeamMemberTask";
    /**
     * TEAMKPIGROUPREPORT and TSRTASKFINISHGROUPRATIO have CCM twins that swap /taskTrainManage/
     * for /taskTrainCCM/ and keep the same file name.
     */
    public static final String TEAMKPIGROUPREPORT = BASE_URL3 + "/taskTrainManage/teamKpiGroupReport";
    public static final String SETTINGLEAVE = BASE_URL3 + "/taskTrainManage/settingLeave";
    public static final String TASKTRAINHISTORYTEMLATE = BASE_URL3 + "/taskTrainManage/historyTemplate";
    public static final String TASKTRAINMANGERSYSTEM = BASE_URL3 + "/taskTrainManage/systemTemplate";
    public static final String DELETEHISTORYTEMPLATE = BASE_URL3 + "/taskTrainManage/deleteHistoryTemplate";
    public static final String TEAMCUSTOMERPACKAGELIST = BASE_URL3 + "/taskTrainManage/teamCustomerPackageList";
    public static final String TEAMCUSTOMERPACKAGEINFOLIST = BASE_URL3 + "/taskTrainManage/teamCustomerPackageInfoList";
    public static final String QUERYMEMBERCUSTOMERTAKLIST = BASE_URL3 + "/taskTrainManage/queryMemberCustomerTaskList";
    public static final String DELETEREPLAYPACKAGE = BASE_URL3 + "/taskTrainManage/deleteReplayPackage ";
    public static final String DELETEPRODTEMPLATE = BASE_URL3 + "/taskTrainManage/deleteProdTemplate";
    public static final String TSRTASKFINISHGROUPRATIO = BASE_URL3 + "/taskTrainManage/tsrTaskFinishGroupRatio";
    public static final String TEAMLOGINQUERYUSERYTESTSTATUS = BASE_URL3 + "/team_login/queryUserTestStatus";
    /**
     * WROKFLOWQUERYREPLAYINFO uses /workFlow/, while the replay-related routes that follow it use
     * /follow/.
     */
    public static final String WROKFLOWQUERYREPLAYINFO = BASE_URL3 + "/workFlow/queryReplayInfo";
    public static final String QUERYREPLAYFOLLOWLIST = BASE_URL3 + "/follow/queryReplayFollowListByDate";
    public static final String QUERYRECORDING = BASE_URL3 + "/follow/queryRecording";
    public static final String QUERYMARKETINGPLAR = BASE_URL3 + "/marketingFlow/queryMarketingPlan";
    public static final String SEARCHRECORDING = BASE_URL3 + "/follow/searchRecording";
    public static final String QUERYMARKETINGFLOWINFO = BASE_URL3 + "/marketingFlow/queryMarketingFlowInfo";
    /**
     * STUDYMAPQUERYSTRATEGYLIST resolves under /studyMap/, while QUERYUSERSTRATRATEGYLIST resolves
     * under /strategy/customer/ as queryUserStrategyList.
     */
    public static final String STUDYMAPQUERYSTRATEGYLIST = BASE_URL3 + "/studyMap/queryStrategyList";
    public static final String QUERYUSERSTRATRATEGYLIST = BASE_URL3 + "/strategy/customer/queryUserStrategyList";
    public static final String QUERYSTRATEGYINFO = BASE_URL3 + "/studyMap/queryStrategyInfo";
    /**
     * QUREYCLASSLIST (/studyMap/), QUERYCLASSLIST (/bigLecture/), CUSTOMERQUERYCLASSLIST
     * (/customer/) and QUERYMANYCLSSLIST (/bigLecture/) all end in a ClassList file name but are
     * distinct routes.
     */
    public static final String QUREYCLASSLIST = BASE_URL3 + "/studyMap/queryClassList";
    public static final String QURYTEACHERLIST = BASE_URL3 + "/studyMap/queryTeacherList";
    public static final String QURYTEACHERCATEGORY = BASE_URL3 + "/channel/product/queryTeacherCategory";
    public static final String STUDYADPROBLEM = BASE_URL3 + "/studyMap/addProblem";
    /**
     * CUSTOMERQUERYLISTNEW resolves to /strategy/customer/queryList, while CUSTOMERQUERYLIST
     * resolves to /customer/queryListNewTwo. The New in each name and the New in each path belong
     * to opposite constants.
     */
    public static final String CUSTOMERQUERYLISTNEW = BASE_URL3 + "/strategy/customer/queryList";
    public static final String CREATCUSTOMER = BASE_URL3 + "/customer/createCustomer";
    public static final String QUERYCLASSINFO = BASE_URL3 + "/studyMap/queryClassInfo";
    /**
     * GETPRICE, TO_ORDER (doPay) and NOTIFYFORXW (notifyForWx) share /pay/ on BASE_URL3, apart
     * from the absolute notify addresses at the top. PAYQUERYEXPERIENCE and CREATEEXERIENCEORDER
     * later share the same segment.
     */
    public static final String GETPRICE = BASE_URL3 + "/pay/getPrice";
    public static final String TO_ORDER = BASE_URL3 + "/pay/doPay";
    public static final String NOTIFYFORXW = BASE_URL3 + "/pay/notifyForWx";
    public static final String QUERYPRODUCTLIST = BASE_URL3 + "/studyMap/queryProductList";
    public static final String GETMESSAGEFORWORK = BASE_URL3 + "/customer/getMessageFormwork";
    public static final String CUSTOMERQUERYLIST = BASE_URL3 + "/customer/queryListNewTwo";
    public static final String CUSTOMERQUERYCLASSLIST = BASE_URL3 + "/customer/queryClassList";
    public static final String CUSTOMERADDSALESUPPER = BASE_URL3 + "/customer/addSaleSupportClass";
    public static final String STARTEGYADDUSERCUSTOMPINT = BASE_URL3 + "/strategy/customer/addUserCustomPoint";
    public static final String GETCUSTOMERREMARK = BASE_URL3 + "/customer/getCustomerRemark";
    public static final String ADDCUSTIMERREMARK = BASE_URL3 + "/customer/addCustomerRemark";
    /**
     * QUERYCHATROOMNUMBER is declared here, and ADDCHATROOMNUMBER and MEETINGDELCHATROOM further
     * down. All three sit under /meeting/ on BASE_URL3.
     */
    public static final String QUERYCHATROOMNUMBER = BASE_URL3 + "/meeting/queryChatRoomNumber";
    /**
     * SRARHIMUSER resolves to /team_login/searchIMUser. TEAMLIGINREGISTERIM uses the same
     * team_login segment.
     */
    public static final String SRARHIMUSER = BASE_URL3 + "/team_login/searchIMUser";
    public static final String QUERYUSERLABELLIST = BASE_URL3 + "/customer/queryUserLabelList";
    public static final String CUSTOMERINTRODUCTION = BASE_URL3 + "/customer/customerIntroduction";
    public static final String RECOMMENDCUSTOMERS = BASE_URL3 + "/strategy/customer/recommendCustomers";
    public static final String QUERYUSERDATATOTAL = BASE_URL3 + "/strategy/customer/queryUserDataTotal";
    public static final String MARKETINGPOWERPACK = BASE_URL3 + "/consultation/marketingPowerPack";
    public static final String BIGLECTUREINDEX = BASE_URL3 + "/bigLecture/index";
    public static final String QUERYINFORMANCITONLIST = BASE_URL3 + "/strategy/customer/queryInformationList";
    public static final String QUERYFORWARDCUSTOMERLISTINFO = BASE_URL3 + "/jxAchievement/queryForwardCustomerInfo";
    public static final String FOLLOWSTEPCOUNT = BASE_URL3 + "/customer/followStepCount";
    public static final String QUERYCLASSLIST = BASE_URL3 + "/bigLecture/queryClassList";
    public static final String QUERYMANYCLSSLIST = BASE_URL3 + "/bigLecture/queryManyClassList";
    public static final String QUERYCATEGORYLIST = BASE_URL3 + "/bigLecture/queryCategoryList";
    public static final String ADDFOLLOWRECORD = BASE_URL3 + "/follow/addFollowRecord";
    public static final String FOLLOWQUERYLASTSTEP = BASE_URL3 + "/follow/queryLastStep";
    /**
     * USERLOGOUT is the BASE_URL3 logout under team_login, alongside LOGIN2 and GETBACKPASSWORD,
     * while LOGOUT stays on BASE_URL.
     */
    public static final String USERLOGOUT = BASE_URL3 + "/team_login/logout";
    public static final String DELETECUSTOMERINFO = BASE_URL3 + "/customer/deleteCustomerInfo";
    /**
     * Resolves to /meal/queryStudyMeal on BASE_URL3, while all the other /meal/ constants use
     * BASE_URL with .do.
     */
    public static final String QUERYSTUDYTASK = BASE_URL3 + "/meal/queryStudyMeal";
    public static final String ISSHOWBIGLECTURE = BASE_URL3 + "/team_login/isShowBigLecture";
    public static final String SEARCHCONDITIONLIS = BASE_URL3 + "/strategy/customer/searchConditionList";
    public static final String HOTKEYWORD = BASE_URL3 + "/consultation/hotKeyword";
    public static final String SAVEFORWARLOG = BASE_URL3 + "/consultation/saveForwardLog";
    public static final String QUERYCONSULTATIONBYLABELID = BASE_URL3 + "/consultation/queryConsultationByLabelId";
    public static final String SAVECONSULTATION = BASE_URL3 + "/consultation/saveConsultation";
    public static final String SEARCHCONSULTATION = BASE_URL3 + "/consultation/searchConsultation";
    public static final String CANCELCONSULTATIONFAB = BASE_URL3 + "/consultation/cancelConsultationFab";
    public static final String TODAYCUSTOMERLIST = BASE_URL3 + "/strategy/customer/todayCustomersList";
    public static final String DELEPACKAGEPUSHINFO = BASE_URL3 + "/workFlow/delPackagePushInfo";
    /**
     * QUERYTEACHEINFO (/channel/teacher/queryTeacherInfo) and OWNERDETAILS
     * (/channel/product/queryTeacherInfo) share a file name but not a segment, so they are
     * distinct routes.
     */
    public static final String QUERYTEACHEINFO = BASE_URL3 + "/channel/teacher/queryTeacherInfo";
    /**
     * UPDATEREPLAY and REPLAYCREATRAPLAY use /replay/, whereas BANKADDREPLAY and the bank replay
     * queries use /bankReplay/.
     */
    public static final String UPDATEREPLAY = BASE_URL3 + "/replay/updateReplay";
    public static final String REPLAYCREATRAPLAY = BASE_URL3 + "/replay/createReplay";
    public static final String QUERYSINGLETAKFINISHINFO = BASE_URL3 + "/taskTrain/querySingleTaskFinishInfo";


    /**
     * -------目标设置----------------
     **/
    public static final String TARGETINDEX = BASE_URL + "/target/index.do";
    /**
     * Apart from TARGETINDEX on BASE_URL, every target-setting constant is on BASE_URL3 without
     * .do.
     */
    public static final String TARGETTSRINDEX = BASE_URL3 + "/target/tsrIndex";
    public static final String TARGETTSRTARGETINFO = BASE_URL3 + "/target/tsrTargetInfo";
    public static final String TARGETALONEUPDATEtSRTARGET = BASE_URL3 + "/target/aloneUpdateTsrTarget";
    public static final String TARGETCONFIMTSRTARGET = BASE_URL3 + "/target/confirmTsrTarget";
    public static final String TARGETDELETETEAMTARGET = BASE_URL3 + "/target/deleteTeamTarget";
    public static final String GSUPDATETEAMTARGET = BASE_URL3 + "/target/updateTeamTarget";
    public static final String TARGETQUERYTSRTAGINFO = BASE_URL3 + "/target/queryTsrTargetInfo";
    public static final String SAVETEATRGET = BASE_URL3 + "/target/saveTeamTarget";
    public static final String BATCHUPDATETSRTARGET = BASE_URL3 + "/target/batchUpdateTsrTarget";
    /**
     * Resolves to tlIndex and sits beside TARGETTSRINDEX's tsrIndex under /target/.
     */
    public static final String TARGETTLINDSX = BASE_URL3 + "/target/tlIndex";
    public static final String QUERYTEAMWEEKDATA = BASE_URL3 + "/target/queryTeamWeekData";
    public static final String QURYTSRDAYDATA = BASE_URL3 + "/target/queryTsrDayData";
    public static final String QYERYTEAMHISTORYTARGET = BASE_URL3 + "/target/queryTeamHistoryTarget";


    /**
     * -------------转化管理--------------------------------------------------------------------
     **/
    public static final String QUERYSTRATAGYNODELIST = BASE_URL3 + "/strategy/customer/queryStrategyNodeList";
    /**
     * Names starting with GX map to /follow/, /insurance/ and, later, /prp/ paths; that prefix
     * appears in no path.
     */
    public static final String GXFOLLOWQUERYVISITITIME = BASE_URL3 + "/follow/queryVisitTime";
    public static final String GXINSURANCELIST = BASE_URL3 + "/insurance/list";
    public static final String QUERYMSGLIST = BASE_URL3 + "/push/queryMsgList";
    /**
     * QUERYMONTHDATA resolves under /bankAchievement/, the same segment as QUERYWEEKLISTTSR and
     * QYERYNEWDAYLIST.
     */
    public static final String QUERYMONTHDATA = BASE_URL3 + "/bankAchievement/queryBankMonthData";
    /**
     * GUIDESAVEGUIDE and GUIDEQUERUAISTAGE go back to BASE_URL with .do inside an otherwise
     * BASE_URL3 block.
     */
    public static final String GUIDESAVEGUIDE = BASE_URL + "/guide/saveGuide.do";
    public static final String GUIDEQUERUAISTAGE = BASE_URL + "/guide/queryAiStage.do";
    /**
     * PASSGATESCORETRACE and PASSGATESCORE are absolute URLs on a third host and port, independent
     * of both prefixes, and their paths have no extension.
     */
    public static final String PASSGATESCORETRACE = "http://nlp.example:8080/practice_verbal_trick";
    public static final String PASSGATESCORE = "http://nlp.example:8080/pass_gate_score";
    /**
     * The path ends in queryMsgLogAndroid. READMSEEAGE and QUERYMSGLIST share its /push/ segment.
     */
    public static final String QURYMSGLOG = BASE_URL3 + "/push/queryMsgLogAndroid";
    public static final String READMSEEAGE = BASE_URL3 + "/push/readMessage";


    /*CCM*/
    public static final String CCMTEAMKPIGROUPREPORT = BASE_URL3 + "/taskTrainCCM/teamKpiGroupReport";
    /**
     * These mirror taskTrainManage routes under /taskTrainCCM/. CCMTEAMKPIRANKING has no
     * /taskTrainManage/ twin among these constants.
     */
    public static final String CCMTSRTASKTASKFINISHGROUPRATIO = BASE_URL3 + "/taskTrainCCM/tsrTaskFinishGroupRatio";
    public static final String CCMTEAMKPIRANKING = BASE_URL3 + "/taskTrainCCM/teamKpiRanking";

    /*CCM上*/
    public static final String TASKQURYTEAMMEMBERLIST = BASE_URL3 + "/taskTrainCCM/queryTeamMemberList";
    /**
     * TASKQURYTEAMMEMBERLIST, TASKTRAINCCMQUERYTLDAYFINISHRATIO and TASKTRAINCCMQURYTEAMLIST
     * continue the /taskTrainCCM/ segment.
     */
    public static final String TASKTRAINCCMQUERYTLDAYFINISHRATIO = BASE_URL3 + "/taskTrainCCM/queryTlDayFinishRatio";
    public static final String TASKTRAINCCMQURYTEAMLIST = BASE_URL3 + "/taskTrainCCM/queryTeamList";
    /*
 积分
  */
    public static final String SKILLCLOKINQUERY = BASE_URL + "/skillClockIn/queryUserGrade.do";
    /**
     * SKILLCLOKINQUERY and SKILLCLOCKINN both use /skillClockIn/ on BASE_URL, between BASE_URL3
     * groups on either side.
     */
    public static final String SKILLCLOCKINN = BASE_URL + "/skillClockIn/index.do";
    /**
     * -----------------新大学
     **/
    public static final String QUERYHOTCLASS = BASE_URL3 + "/bigLecture/queryHotClass";
    /**
     * QUERYHOTCLASS, QUERYHOTCLASSLIST and the three plan queries share /bigLecture/ with
     * SAVESTUDYPLAN, DELETESTUDYPLAN and DETAILS, which are declared later.
     */
    public static final String QUERYHOTCLASSLIST = BASE_URL3 + "/bigLecture/queryHotClassList";
    public static final String QUERYTRAINPLAN = BASE_URL3 + "/bigLecture/queryTrainPlan";
    public static final String QUERYSTUDYTRANPLAN = BASE_URL3 + "/bigLecture/queryStudyTrainPlan";
    public static final String QUERYSTUDYPLAN = BASE_URL3 + "/bigLecture/queryStudyPlan";
    /**
     * UODATELIVEINFO shares /live/ with STARTLIVE and NOWLIVELIST.
     */
    public static final String UODATELIVEINFO = BASE_URL3 + "/live/updateLiveInfo";
    /**
     * PHONT_TYPE and TYPE_MANAGE both hold "2". Compared with equals they are indistinguishable,
     * so code cannot tell which constant produced a given value.
     */
    public static final String PHONT_TYPE = "2";
    /**
     * Holds the literal "type". The TYPE_* constants that follow hold distinct decimal strings
     * from "1" to "8".
     */
    public static final String TYPE = "type";
    /**
     * Declaration order is not numeric order: TYPE_SPEECHCRAFT ("3") comes before TYPE_MANAGE
     * ("2"). A string switch matches by value, so the order of the declarations has no effect.
     */
    public static final String TYPE_SALE = "1";
    public static final String TYPE_SPEECHCRAFT = "3";
    public static final String TYPE_MANAGE = "2";
    public static final String TYPE_SPEECHCRAFT_BIG = "4";
    public static final String TYPE_TAPE = "5";
    public static final String TYPE_WORKLOG = "6";
    public static final String TYPE_RECODRD = "7";


    /**
     * "8" completes the set from "1" to "8". A new type code must avoid all of these to stay
     * distinct, and "2" is also PHONT_TYPE's value.
     */
    public static final String TYPE_WORKLOG_SINGLE = "8";
    /**
     * -----------------------------讲师---------------------------------------
     **/
    public static final String PRODUCTRECOMENDTACHER = BASE_URL3 + "/channel/product/recommendTeacher";
    /**
     * QUERYSKULIST, QUERYMEMBERSHIOBENEFITS and QUERYUSERCOMOANTYPE share /payRelevant/ with
     * ADDORDER and ADDORDERINFO, which are declared later.
     */
    public static final String QUERYSKULIST = BASE_URL3 + "/payRelevant/querySkuList";
    public static final String QUERYMEMBERSHIOBENEFITS = BASE_URL3 + "/payRelevant/queryMembershipBenefits";
    public static final String QUERYUSERCOMOANTYPE = BASE_URL3 + "/payRelevant/queryUserCompanyType";
    public static final String TEAMLIGINREGISTERIM = BASE_URL3 + "/team_login/registerIm";
    public static final String OWNERDETAILS = BASE_URL3 + "/channel/product/queryTeacherInfo";
    public static final String REQUESTSETTLEIN = BASE_URL3 + "/channel/teacher/requestSettleIn";
    public static final String QUERYTEACHERRESOURCE = BASE_URL3 + "/channel/teacher/queryTeacherResource";
    /**
     * QUERYTEARCHERBYCATEGROID resolves under /channel/product/, whereas QUERYTEACHERBYCATEGORYID
     * resolves under /fundUtil/. The two spellings name different routes that end in the same file
     * name.
     */
    public static final String QUERYTEARCHERBYCATEGROID = BASE_URL3 + "/channel/product/queryTeacherByCategoryId";
    public static final String CHANNELPRODUCTPROJECTLIST = BASE_URL3 + "/channel/product/projectList";
    public static final String CHANNELRECOMMENDLIST = BASE_URL3 + "/channel/product/recommendList";
    public static final String PRODUCTINFO = BASE_URL3 + "/channel/product/productInfo";
/*讲师训练*/

    public static final String JTANALOGTOPICQUERYPRACTICELIST = BASE_URL3 + "/training/queryPracticeList";
    public static final String TSRDAILYTRAINGINGTOTAL = BASE_URL3 + "/training/tsrDailyTrainingTotal";
    /**
     * The umAbove routes are on BASE_URL with .do. TEAMRANING uses teamPremiumRanking.do and
     * UMTEAMSTUDYRANKING uses teamStudyRanking.do, the same file names as TLPREMIUMRANKING and
     * TLSTUDYRANKING, but under /umAbove/ instead of /achievements/.
     */
    public static final String UMPREMIUMRANKING = BASE_URL + "/umAbove/umPremiumRanking.do";
    public static final String UMABOVE = BASE_URL + "/umAbove/centerPremiumRatio.do";
    public static final String TEAMRANING = BASE_URL + "/umAbove/teamPremiumRanking.do";
    public static final String UMTEAMSTUDYRANKING = BASE_URL + "/umAbove/teamStudyRanking.do";
    public static final String QUERYTSRRANKING = BASE_URL3 + "/training/queryTsrRanking";
    /**
     * JTQUREYREPLAYTL, JTREPLAYQUERYREPLAYTSR and QUERYREPLAY all hold /bankReplay/queryBankReplay
     * on BASE_URL3, so the three names reach one URL.
     */
    public static final String JTQUREYREPLAYTL = BASE_URL3 + "/bankReplay/queryBankReplay";
    public static final String JTREPLAYQUERYREPLAYTSR = BASE_URL3 + "/bankReplay/queryBankReplay";
    public static final String TRAGINGTLTRAINGITLKIST = BASE_URL3 + "/training/tlTrainingTlList";
    public static final String UMTRAININGTLLIST = BASE_URL3 + "/training/umTrainingTlList";
    /**
     * UPDATERATE, ADDRATE and RATEQUERYRATE share the /rate/ segment on BASE_URL3.
     */
    public static final String UPDATERATE = BASE_URL3 + "/rate/updateRate";
    public static final String ADDRATE = BASE_URL3 + "/rate/addRate";
    public static final String RATEQUERYRATE = BASE_URL3 + "/rate/queryRate";
    /**
     * ADDSTUDYTASK and DELETESTUDYTASK use /studySchedule/ on BASE_URL, while QUERYSTUDYTASK uses
     * /meal/ on BASE_URL3.
     */
    public static final String ADDSTUDYTASK = BASE_URL + "/studySchedule/addStudyTask.do";
    public static final String EXAMLIST = BASE_URL + "/exam/examList.do";
    public static final String EXAMINFO = BASE_URL + "/exam/examInfo.do";
    /**
     * HOME resolves to /recording/main.do on BASE_URL.
     */
    public static final String HOME = BASE_URL + "/recording/main.do";
    public static final String FRIEND_REFUSE_CROWD = BASE_URL + "/friend/refuse_crowd.do";
    public static final String FRIEND_SAVE_REPLY = BASE_URL + "/friend/save_reply.do";
    public static final String FRIEND_UPDATE_REPLY = BASE_URL + "/friend/update_reply.do";
    public static final String TEAMSTUDYTIMERANKING = BASE_URL + "/umAbove/teamStudyTimeRanking.do";
    public static final String FRINED_DELETE_GROUP = BASE_URL + "/friend/delete_crowd.do";
    /**
     * MEETINADDMEETINGRECORD and ADDMEETING begin the /meeting/ routes. UPDAEMEETING,
     * MEETINGDELMEETING, QUERYMEETINGINFO, QYERYMEETINGDEAIL and QUERYMEETINGTEMLATE complete them
     * further down.
     */
    public static final String MEETINADDMEETINGRECORD = BASE_URL3 + "/meeting/addMeetingRecord";
    public static final String ADDMEETING = BASE_URL3 + "/meeting/addMeeting";
    public static final String IMPROVEENTSCHEMELIST = BASE_URL + "/studySchedule/improvementSchemeList.do";
    public static final String ADDCHATROOMNUMBER = BASE_URL3 + "/meeting/addChatRoomNumber";
    public static final String QUERYGROUPNUMBERPHONE = BASE_URL3 + "/meeting/queryGroupMemberPhone";
    public static final String UPDATERECOMMENDSTATUS = BASE_URL3 + "/workFlow/updateRecommendStatus";

    /**
     * The only constant here with the /identity/ segment. QUERYIDTYTP reaches queryIdentity.do
     * under /user/ on BASE_URL instead.
     */
    public static final String QUERYTASAUTHORIZE = BASE_URL3 + "/identity/queryTaskAuthorize";
    public static final String WROKQUERYUSRPACKAGEPUSHLIST = BASE_URL3 + "/workFlow/queryUserPackagePushList";
    public static final String DELETESTUDYTASK = BASE_URL + "/studySchedule/deleteStudyTask.do";
    public static final String Friend_DELETE_MESSAGE = BASE_URL + "/friend/delete_friend_message.do";
    public static final String FRIEND_APPLY_CROWD = BASE_URL + "/friend/apply_crowd.do";
    public static final String FRIEND_REMOVE_CROWD = BASE_URL + "/friend/remove_crowd.do";
    public static final String GETBACKPASSWORD = BASE_URL3 + "/team_login/getBackPassword";
    /**
     * FRIEND_* routes on BASE_URL use underscored file names ending in .do, unlike the camelCase
     * names of most other routes. FRIEND_SELELCT_FRRIEND resolves to selelct_friend.do, while
     * UPDATE_CROWDDO resolves to select_friend.do; these are two distinct strings.
     */
    public static final String FRIEND_AGREE_CROWD = BASE_URL + "/friend/agree_crowd.do";
    public static final String FRIEND_SELELCT_FRRIEND = BASE_URL + "/friend/selelct_friend.do";
    public static final String FRIEND_SELECT_MORE_FRIEND = BASE_URL + "/friend/select_more_friend.do";
    public static final String FRIEND_SAVE_FRIEND = BASE_URL + "/friend/save_friend.do";
    public static final String FRIEND_YSE_SAVE_FRIEND = BASE_URL + "/friend/yes_save_friendui.do";
    public static final String FRIEND_NO_SAVE = BASE_URL + "/friend/no_save_friendui.do";
    public static final String FRIEND_PAGE_FRIEND = BASE_URL + "/friend/find_page_friend.do";
    public static final String FRIEND_CREAD_GROUP = BASE_URL + "/friend/create_crowd.do";
    public static final String FRIENT_FIND = BASE_URL + "/friend/find_big_friend.do";
    public static final String FRIEND_FIND_FRIEND = BASE_URL + "/friend/find_one_friend.do";
    public static final String FRIEND_PAGE_CROWD = BASE_URL + "/friend/find_page_crowd.do";
    public static final String FRIEND_MESSAGE = BASE_URL + "/friend/message.do";
    public static final String FRIEND_CREAT_FORM = BASE_URL + "/friend/update_form.do";
    public static final String FRIEND_CREAT_COMPLAINT = BASE_URL + "/friend/complaint.do";
    public static final String ESSEARCH = BASE_URL3 + "/es/search";
    public static final String QUERYHOTCONTENT = BASE_URL3 + "/es/queryHotContent";
    /**
     * HOMEINDEXMANYTASKDETAIL resolves to indexRatioTaskDetail, while TASKTRAINTAKDETAILS resolves
     * to ratioTaskDetail, both under /taskTrain/.
     */
    public static final String HOMEINDEXMANYTASKDETAIL = BASE_URL3 + "/taskTrain/indexRatioTaskDetail";
    public static final String QUERYINDEXFINISHRATIO = BASE_URL3 + "/taskTrainManage/queryIndexFinishRatio";
    public static final String INDEXSEARCH = BASE_URL3 + "/index/searchByOrgCode";
    public static final String QUERYTEMAREPLAYRATIO = BASE_URL3 + "/taskTrain/queryTeamReplayRatio";
    public static final String ADDUSERTASKLOG = BASE_URL3 + "/taskTrain/addUserTaskLog";
    public static final String QUERYWAITODOINFILLIST = BASE_URL3 + "/taskTrain/queryManyWaitTodoInfoList";
    public static final String FINISHWAITTODO = BASE_URL3 + "/taskTrain/finishWaitTodo";
    public static final String QUERYSTUDYLIST = BASE_URL3 + "/jxAchievement/queryStudyList";
    public static final String JXACHIEVEMENTQUERYDAYLIST = BASE_URL3 + "/jxAchievement/queryDayList";
    public static final String QUERYWEEKLIST = BASE_URL3 + "/jxAchievement/queryWeekListUm";
    /**
     * The weekly list routes are spread across segments: QUERYWEEKLIST uses
     * /jxAchievement/queryWeekListUm; QUERYWEEKLISTTSR and TLQUERYWEEKLISTTL use
     * /bankAchievement/; QUERYWEEKLISTTL uses /BankPremiumTotal/. QUERYWEEKLISTTL shares its file
     * name with TLQUERYWEEKLISTTL but not its segment.
     */
    public static final String QUERYWEEKLISTTSR = BASE_URL3 + "/bankAchievement/queryWeekListTsr";
    public static final String QYERYNEWDAYLIST = BASE_URL3 + "/bankAchievement/queryBankDayList";
    public static final String QUERYTLTARGEINFO = BASE_URL3 + "/bankAchievement/queryTlTargetInfo";
    public static final String TLQUERYWEEKLISTTL = BASE_URL3 + "/bankAchievement/queryWeekListTl";
    public static final String QUERYWEEKLISTTL = BASE_URL3 + "/BankPremiumTotal/queryWeekListTl";


    /**
     * QUERYTRAININFOLIST, QUERYSTUDYINFOLIST and QUERYWAITODOINFILLIST all resolve to
     * queryMany...InfoList file names under /taskTrain/.
     */
    public static final String QUERYTRAININFOLIST = BASE_URL3 + "/taskTrain/queryManyTrainInfoList";
    public static final String FOLLOWRECORDINGTYPE = BASE_URL3 + "/follow/recordingType";
    public static final String INDEXCALENDARBYORGCODE = BASE_URL3 + "/taskTrain/indexCalendarByOrgCode";
    public static final String QUERYSTUDYINFOLIST = BASE_URL3 + "/taskTrain/queryManyStudyInfoList";


    /**
     * Uses /recording/ on BASE_URL3, whereas every other /recording/ constant uses BASE_URL with
     * .do.
     */
    public static final String AUDIOCONVERSION = BASE_URL3 + "/recording/audioConversion";
    /*UAT*/
    public static final String UATGETRENTOTDERCOLUMNLIST = BASE_URL3 + "/uat/rental/getRentOrderColumnList";
    public static final String UATTETAILS = BASE_URL3 + "/uat/rental/details";
    public static final String UATGETPLAYURL = BASE_URL3 + "/uat/rental/getPlayUrl";


    /**
     * ADDORDER and ADDORDERINFO hold the same string, /payRelevant/addOrderInfo on BASE_URL3.
     */
    public static final String ACTIVITYONEINFO = BASE_URL + "/track/selectActiveOneInfo.do";
    public static final String ADDORDER = BASE_URL3 + "/payRelevant/addOrderInfo";
    public static final String ADDORDERINFO = BASE_URL3 + "/payRelevant/addOrderInfo";
    public static final String ADDORDUPDATETSRPREMIUMINFO = BASE_URL3 + "/BankPremiumTotal/addOrUpdateTsrPremiumInfo";
    public static final String ADDORUPDATEUSERFUND = BASE_URL3 + "/fundUtil/addOrUpdateUserFund";
    public static final String ADDORUPDATEUSERINFO = BASE_URL3 + "/team_login/addOrUpdateUserInfo";
    public static final String ADDPPRPRECORD = BASE_URL3 + "/prpRecord/addPrpRecord";
    public static final String ADDPRPACHIEVEMENT = BASE_URL3 + "/prpAchievementTrace/addPrpAchievement";
    public static final String ADDUSERPAPERRECORD = BASE_URL3 + "/task/knowledge/addUserPaperRecord";
    public static final String BANKADDREPLAY = BASE_URL3 + "/bankReplay/addReplay";
    public static final String BANKPIIMPROACHIEVEMMENT = BASE_URL3 + "/bankKpi/importAchievement";
    public static final String BANKREPLAYQUERYINDEXLIST = BASE_URL3 + "/bankReplay/queryIndexList";
    public static final String BANREPLAYQUERYPLAY = BASE_URL3 + "/bankReplay/queryReplay";
    public static final String BATCHADDUSERFOLLOW = BASE_URL3 + "/strategy/customer/batchAddUserFollow";
    public static final String BATCHCREATECUSTOMER = BASE_URL3 + "/customer/batchCreateCustomer";
    public static final String BIGLECTUREQUERYRECOMENDLABEL = BASE_URL3 + "/bigLecture/queryRecommendLabel";
    /**
     * CHAIN, H5_NOTICE, HTML and USER_AGREEMENT all resolve under /chain/ on BASE_URL, with
     * different file names.
     */
    public static final String CHAIN = BASE_URL + "/chain/selectData.do";
    public static final String CHANGE_PSW = BASE_URL + "/user/updatePassword.do";
    public static final String CHECKPAPERRESTRICTCOUNT = BASE_URL3 + "/taskTrain/checkPaperRestrictCount";
    public static final String CONSULTATIONINFO = BASE_URL + "/consultation/consultationInfo.do";
    public static final String CONSULTATIONQUERYLABEL = BASE_URL3 + "/consultation/queryLabel";
    public static final String CREATEEXERIENCEORDER = BASE_URL3 + "/pay/createExperienceOrder";
    public static final String CUSTOMERCHECKCERTTIFICATEID = BASE_URL3 + "/customer/checkCertificateID";
    public static final String DELETAUSERTARGET = BASE_URL3 + "/jtTarget/deleteUserTarget";
    public static final String DELETEAUDIOSTATUS = BASE_URL + "/aiUserTopic/deleteAudioStatus.do";
    public static final String DELETESTUDYPLAN = BASE_URL3 + "/bigLecture/deleteStudyPlan";
    public static final String DELETEUSERFNDINFO = BASE_URL3 + "/fundUtil/deleteUserFundInfo";
    public static final String DETAILS = BASE_URL3 + "/bigLecture/details";
    public static final String DOWNLOADAND = BASE_URL + "/downLoad/loadAnd1.do";
    public static final String FOLLOWRECORD = BASE_URL3 + "/follow/queryFollowRecord";
    public static final String FRIENDDELETE = BASE_URL3 + "/friend/delete";
    public static final String FRIENDLIST = BASE_URL3 + "/friend/list";
    public static final String FRIENDRELEASE = BASE_URL3 + "/friend/release";
    public static final String FRIENDUSERLIST = BASE_URL3 + "/friend/userList";
    public static final String FUNDQUERYUSERFUNDINFOLIST = BASE_URL3 + "/fundUtil/queryUserFundInfoList";
    public static final String GETCUSTOMERLIST = BASE_URL3 + "/customer/getCustomerList";
    public static final String GETFLOWINFO = BASE_URL3 + "/studyMap/getFlowInfo";
    public static final String GETFLOWLIST = BASE_URL3 + "/studyMap/getFlowList";
    public static final String GETRESURCEURL = BASE_URL3 + "/hiFinance/team/getResourceUrl";
    public static final String GETTOTALTEAM = BASE_URL3 + "/bankKpi/getTotalItem";
    /**
     * On BASE_URL3 yet keeps a .do suffix (pushCode.do), unlike every other team_login route on
     * that prefix.
     */
    public static final String GET_CODE = BASE_URL3 + "/team_login/pushCode.do";
    public static final String GET_ORDER_STATE = BASE_URL + "/order/getOrderState.do";
    /**
     * GXPRPDELPRP, PRPUPDATEPRP, PRPQUERYPRPLIST and PRPQUERYPRPDETAILS share /prp/ with ADDPRP.
     * The record and achievement routes use /prpRecord/ and /prpAchievementTrace/, and SAVEPRP is
     * a separate /team/ route on BASE_URL.
     */
    public static final String GXPRPDELPRP = BASE_URL3 + "/prp/delPrp";
    public static final String H5_NOTICE = BASE_URL + "/chain/queryInstructions.do";
    public static final String HIFINANCECOURESDETAIL = BASE_URL3 + "/hiFinance/team/courseDetail";
    public static final String HIFINANCECURSELIST = BASE_URL3 + "/hiFinance/team/courseList";
    public static final String HTML = BASE_URL + "/chain/queryDetail.do";
    /**
     * The insurance routes, including GXINSURANCELIST and QUERYINSURANCESTATIGROUP, are on
     * BASE_URL3 under /insurance/.
     */
    public static final String INSURANCEADDROUPDATE = BASE_URL3 + "/insurance/addOrUpdate";
    public static final String INSURANCEDELETEINSURANCE = BASE_URL3 + "/insurance/deleteInsurance";
    public static final String INSURANCEQUERYINFO = BASE_URL3 + "/insurance/queryInfo";
    public static final String INSURANCEUPDATEINSURANCESTATE = BASE_URL3 + "/insurance/updateInsuranceState";
    public static final String INSURANCEUSERLIST = BASE_URL3 + "/insurance/userList";
    public static final String JXACHIECEMENTQUERFORWARDTOTAL = BASE_URL3 + "/jxAchievement/queryForwardTotal";
    public static final String LOADCONSULTATIONINFO = BASE_URL3 + "/consultation/loadConsultationInfo";
    public static final String MEETINGDELCHATROOM = BASE_URL3 + "/meeting/delChatRoom";
    public static final String MEETINGDELMEETING = BASE_URL3 + "/meeting/delMeeting";
    public static final String NOWLIVELIST = BASE_URL3 + "/live/nowLiveList";
    public static final String ONECATEGORYLIST = BASE_URL3 + "/task/knowledge/oneCategoryList";
    public static final String ONEMEMBERINFO = BASE_URL + "/team/oneMemberInfo.do";
    public static final String PAYQUERYEXPERIENCE = BASE_URL3 + "/pay/queryExperience";
    public static final String PREMIUMTOTALQUERYWEEKLISTTSR = BASE_URL3 + "/BankPremiumTotal/queryPremiumInfoMonthAndWeek";
    public static final String PROFORMANCEINDEX = BASE_URL + "/teamIndex/tlProformanceAnalysis.do";
    public static final String PROFORMANCERANKING = BASE_URL + "/proformance/proformanceRanking.do";
    public static final String PRPACHIECEMENTTRACEDELORO = BASE_URL3 + "/prpAchievementTrace/delPrpAchievement";
    public static final String PRPQUERYPRPDETAILS = BASE_URL3 + "/prp/queryPrpDetail";
    public static final String PRPQUERYPRPLIST = BASE_URL3 + "/prp/queryPrpList";
    public static final String PRPQUERYTRACEINDEXLIST = BASE_URL3 + "/prpAchievementTrace/queryTraceIndexList";
    public static final String PRPRECORDDELPRPRECORD = BASE_URL3 + "/prpRecord/delPrpRecord";
    public static final String PRPUPDATEPRP = BASE_URL3 + "/prp/updatePrp";
    /**
     * QEYRYINDEXLIST resolves to /bankReplay/queryPremiumInfo, while BANKREPLAYQUERYINDEXLIST
     * holds /bankReplay/queryIndexList.
     */
    public static final String QEYRYINDEXLIST = BASE_URL3 + "/bankReplay/queryPremiumInfo";
    public static final String QUERYALLLABEL = BASE_URL3 + "/consultation/queryAllLabel";
    public static final String QUERYBANKPI = BASE_URL3 + "/bankKpi/queryBankKpi";
    public static final String QUERYCLASBYCHILDID = BASE_URL3 + "/workFlow/queryClassByChildId";
    public static final String QUERYCUSTOMERFAMILYINFO = BASE_URL3 + "/customer/queryCustomerFamilyInfo";
    public static final String QUERYCUSTOMERFUNDINFO = BASE_URL3 + "/fundUtil/queryCustomerFundInfo";
    public static final String QUERYCUSTOMERINFO = BASE_URL3 + "/customer/queryCustomerInfo";
    public static final String QUERYFOLLOWCOUNT = BASE_URL3 + "/jxAchievement/queryFollowCount";
    public static final String QUERYFOLLOWHISTORY = BASE_URL3 + "/follow/queryFollowHistory";
    /**
     * QUERYFOLLOWLIST (/strategy/customer/) and QUERYFOLOWLIST (/bankReplay/) differ by one letter
     * in name and by segment in path; both end in queryFollowList.
     */
    public static final String QUERYFOLLOWLIST = BASE_URL3 + "/strategy/customer/queryFollowList";
    public static final String QUERYFOLLOWRECORDINFO = BASE_URL3 + "/follow/queryFollowRecordInfo";
    public static final String QUERYFOLOWLIST = BASE_URL3 + "/bankReplay/queryFollowList";
    public static final String QUERYFOORWARDCUSTOMENTLIST = BASE_URL3 + "/jxAchievement/queryForwardCustomerList";
    public static final String QUERYFOWARDINFO = BASE_URL3 + "/jxAchievement/queryForwardInfo";
    public static final String QUERYFUNDBYCODE = BASE_URL3 + "/fundUtil/queryFundByCode";
    public static final String QUERYGEROUPDAYBYLABEL = BASE_URL3 + "/consultation/queryGroupDayByLabel";
    public static final String QUERYINDEXCUSTOMERLIST = BASE_URL3 + "/customer/queryIndexCustomerList";
    public static final String QUERYINSERTCUSTOMERS = BASE_URL3 + "/bankReplay/queryInsertCustomers";
    public static final String QUERYINSURANCESTATIGROUP = BASE_URL3 + "/insurance/queryInsuranceStateGroup";
    public static final String QUERYKNOWLEDAGEINFOLIST = BASE_URL3 + "/workFlow/queryKnowledgeInfoList";
    public static final String QUERYLASTFOLLOWLIST = BASE_URL3 + "/bankReplay/queryLastFollowList";
    public static final String QUERYMEETINGINFO = BASE_URL3 + "/meeting/queryMeetingInfo";
    public static final String QUERYMEETINGTEMLATE = BASE_URL3 + "/meeting/queryMeetingTemplate";
    public static final String QUERYMEEYMEALINFO = BASE_URL3 + "/bigLecture/queryMealInfo";
    public static final String QUERYPACKAGEDETALIST = BASE_URL3 + "/workFlow/queryPackageDataList";
    public static final String QUERYPAPERLIST = BASE_URL + "/studySchedule/queryPaperList.do";
    public static final String QUERYPERECTUSRINFO = BASE_URL3 + "/team_login/queryPerfectUserInfo";
    public static final String QUERYPERFORMANCE = BASE_URL3 + "/BankPremiumTotal/queryPerformance";
    public static final String QUERYPRODUCTYPELIST = BASE_URL3 + "/BankPremiumTotal/queryProductTypeList";
    public static final String QUERYPRPACHIEVEMENTDETAILS = BASE_URL3 + "/prpAchievementTrace/queryPrpAchievementDetail";
    /**
     * The same string as JTQUREYREPLAYTL and JTREPLAYQUERYREPLAYTSR.
     */
    public static final String QUERYREPLAY = BASE_URL3 + "/bankReplay/queryBankReplay";
    public static final String QUERYSALECLASSLIST = BASE_URL3 + "/channel/product/querySaleClassList";
    public static final String QUERYSALESUPPERLATELY = BASE_URL3 + "/customer/querySaleSupportLatelyClass";
    /**
     * QUERYSTRATEGYNODELIST (/bankReplay/) and QUERYSTRATAGYNODELIST (/strategy/customer/) share
     * the file name queryStrategyNodeList on different segments.
     */
    public static final String QUERYSTRATEGYNODELIST = BASE_URL3 + "/bankReplay/queryStrategyNodeList";
    public static final String QUERYSTUDYTIMECHART = BASE_URL3 + "/taskTrain/queryStudyTimeChart";
    public static final String QUERYTARGETINFO = BASE_URL3 + "/target/queryTargetInfo";
    public static final String QUERYTEACHERBYCATEGORYID = BASE_URL3 + "/fundUtil/queryTeacherByCategoryId";
    public static final String QUERYTEAMCUSTOMERLIST = BASE_URL3 + "/replay/queryTeamCustomerList";
    public static final String QUERYTEAMNODEKPI = BASE_URL3 + "/strategy/customer/queryTeamNodeKPI";
    public static final String QUERYTEAMTOTALNODEKPI = BASE_URL3 + "/strategy/customer/queryTeamTotalNodeKPI";
    public static final String QUERYTLCUSTOMERLIST = BASE_URL3 + "/replay/queryTlCustomerList";
    public static final String QUERYTODAYINFO = BASE_URL3 + "/bankReplay/queryTodayInfo";
    public static final String QUERYTODAYRECORDTASKLIS = BASE_URL3 + "/taskTrain/queryTodayRecordTaskList";
    public static final String QUERYTOPICBYCODE = BASE_URL3 + "/fundUtil/queryTopicByCode";
    public static final String QUERYTOPICTRAINLOG = BASE_URL3 + "/task/knowledge/queryTopicTrainLog";
    public static final String QUERYTSRPREMIUMWEEK = BASE_URL3 + "/BankPremiumTotal/querySubordinatesPremium";
    public static final String QUERYUSERFUNDINFO = BASE_URL3 + "/fundUtil/queryUserFundInfo";
    public static final String QUERYUSERFUNDLIST = BASE_URL3 + "/fundUtil/queryUserFundList";
    public static final String QUERYUSERLABEL = BASE_URL3 + "/consultation/queryUserLabel";
    public static final String QUERYUSERQUESITIONNAIREINFO = BASE_URL3 + "/team_login/queryUserQuestionnaireInfo ";
    public static final String QUERYUSERTARGET = BASE_URL3 + "/jtTarget/queryUserTarget";
    public static final String QUERYYKNOWLEDAGECHART = BASE_URL3 + "/workFlow/queryKnowledgeChart";
    public static final String QUESTIONONELABELLIST = BASE_URL3 + "/questionLabel/questionOneLabelList";
    public static final String QURRYTARGETRATIO = BASE_URL3 + "/BankPremiumTotal/queryTargetRatio";
    public static final String QYERYMEETINGDEAIL = BASE_URL3 + "/meeting/queryMeetingDetail";
    public static final String RECORDINGINFO = BASE_URL + "/recording/info.do";
    public static final String REPLAYQUERYTSRCUSTOMERLIST = BASE_URL3 + "/replay/queryTsrCustomerList";
    public static final String REPLAYTASKDETAIL = BASE_URL3 + "/taskTrain/replayTaskPackageDetail";
    public static final String SAVESTUDYPLAN = BASE_URL3 + "/bigLecture/saveStudyPlan";
    public static final String SAVEUSERLABEL = BASE_URL3 + "/consultation/saveUserLabel";
    public static final String SCENEINFOLIST = BASE_URL + "/aiTopic/sceneInfoList.do";
    public static final String SELECTUSERINFO = BASE_URL + "/team/selectUserInfo.do";
    public static final String STARTLIVE = BASE_URL3 + "/live/startLive";
    /**
     * The same string as TASKTRAINFINISHSITUATION.
     */
    public static final String TASKTRAINFINSHSITUATION = BASE_URL3 + "/taskTrain/finishSituation";
    public static final String TASKTRAININDEXCALENDAR = BASE_URL3 + "/taskTrain/indexCalendar";
    public static final String TASKTRAINMANGEQUERYTL = BASE_URL3 + "/taskTrainManage/queryTlFinishRatio";
    public static final String TASKTRAINMANGERTSR = BASE_URL3 + "/taskTrainManage/tsrReport";
    public static final String TASKTRAINQUERYUSERNOTTASKNUM = BASE_URL3 + "/taskTrain/queryUserNotTaskNum";
    public static final String TASKTRAINREPLAYTASKDETAIL = BASE_URL3 + "/taskTrain/replayTaskDetail";
    public static final String TASKTRAINTAKDETAILS = BASE_URL3 + "/taskTrain/ratioTaskDetail";
    public static final String TEAMSAVECREW = BASE_URL + "/team/saveCrew.do";
    public static final String TRAGININGTLTRAINGINTSRLIST = BASE_URL3 + "/training/tlTrainingTsrList";
    public static final String TRAININGQUERUTLTRAININNUM = BASE_URL3 + "/training/queryTlTrainingNum";
    public static final String TWOCATEGORYLIST = BASE_URL3 + "/task/knowledge/twoCategoryList";
    public static final String UMQUERYREPLAY = BASE_URL3 + "/replay/queryReplayUM";
    /**
     * UPADATEPRPACHIECEMENT and UPDATEPRPACHIECEMENT hold identical strings, so either name
     * reaches /prpAchievementTrace/updatePrpAchievement.
     */
    public static final String UPADATEPRPACHIECEMENT = BASE_URL3 + "/prpAchievementTrace/updatePrpAchievement";
    public static final String UPDAEMEETING = BASE_URL3 + "/meeting/updateMeeting";
    public static final String UPDATEAUDIOSTATUS = BASE_URL + "/aiUserTopic/updateAudioStatus.do";
    public static final String UPDATECUSTOMERINFO = BASE_URL3 + "/customer/updateCustomerInfo";
    public static final String UPDATEFOLLOWRECORD = BASE_URL3 + "/follow/updateFollowRecord";
    public static final String UPDATELASTSTEPTIME = BASE_URL3 + "/follow/updateLastStepTime";
    public static final String UPDATEPRPACHIECEMENT = BASE_URL3 + "/prpAchievementTrace/updatePrpAchievement";
    public static final String UPDATETEAMINFO = BASE_URL + "/team/updateTeamInfo.do";
    public static final String UPDATEUSERPACKAGESCHEDULE = BASE_URL3 + "/workFlow/updateUserPackageSchedule";
    public static final String UPDATEUSERPUSH = BASE_URL + "/user/updateUserPush.do";
    public static final String UPDATEVERSION = BASE_URL3 + "/version/updateVersion";
    public static final String UPDATE_CROWDDO = BASE_URL + "/friend/select_friend.do";
    public static final String UPDATE_STATUS = BASE_URL + "/user_data/update_status.do";
    /**
     * USER_ADD, USER_LIST and UPDATE_STATUS share the /user_data/ segment with GETVERSION and
     * ISPROMPT.
     */
    public static final String USER_ADD = BASE_URL + "/user_data/add_data.do";
    public static final String USER_AGREEMENT = BASE_URL + "/chain/userAgreeMent.do";
    public static final String USER_LIST = BASE_URL + "/user_data/list_data.do";
    public static final String WORKFLOWADDPAPERBCHILDED = BASE_URL3 + "/workFlow/addPaperByChildId";
    public static final String WORKFLOWQUERYRECOMMENDLIS = BASE_URL3 + "/workFlow/queryRecommendList";
    public static final String WORKFLOWTASKLIST = BASE_URL3 + "/workFlow/workFlowTaskList";
    public static final String WORKLOGSELECTUSERWORKLOG = BASE_URL + "/worklog/selectUserWorklog.do";
    public static final String WURYFORWARLIST = BASE_URL3 + "/jxAchievement/queryForwardList";
    public static final String YPDATEPAPERNUM = BASE_URL + "/studySchedule/updatePaperNum.do";
    /**
     * Declared as an int, unlike the String codes above. Like every field here it is a
     * compile-time constant copied into callers when they compile, so a new value reaches only
     * recompiled code.
     */
    public static final int maidian = 10000;


}
