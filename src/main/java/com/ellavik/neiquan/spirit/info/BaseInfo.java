package com.ellavik.neiquan.spirit.info;

import java.util.List;

/**
 * The response part of a form-post answer. Each endpoint fills only the fields it has: a page of
 * items (list, currentPage, hasNext), one record (id, title, remark, content, timeLength), the
 * signed-in user, a template module, and so on.
 */
public class BaseInfo {
    private List<SaleItemInfo> list;
    private int currentPage;
    private boolean hasNext;
    private List<SaleItemInfo> tsrList;
    private List<SaleItemInfo> labelList;
    private List<SaleItemInfo> selectmoodule;
    private SaleItemInfo head;
    private BaseInfo moodule;
    private DesInfo details;
    private UserInfo user;
    private String id;
    private String number;
    private String identity;
    private String title;
    private String remark;
    private String content;
    private String timeLength;
    private String relevanceRecordingId;
    private String questionlogId;
    private String linkPath;
    private String startTime;
    private String stopTime;
    private String url;

    public List<SaleItemInfo> getList() {
        return list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<SaleItemInfo> getTsrList() {
        return tsrList;
    }

    public List<SaleItemInfo> getLabelList() {
        return labelList;
    }

    public List<SaleItemInfo> getSelectmoodule() {
        return selectmoodule;
    }

    public SaleItemInfo getHead() {
        return head;
    }

    public BaseInfo getMoodule() {
        return moodule;
    }

    public DesInfo getDetails() {
        return details;
    }

    public UserInfo getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getIdentity() {
        return identity;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public String getRelevanceRecordingId() {
        return relevanceRecordingId;
    }

    public String getQuestionlogId() {
        return questionlogId;
    }

    public String getLinkPath() {
        return linkPath;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * The address of a generated check report (question/generate.do), as a check's list item has it.
     */
    public String getUrl() {
        return url;
    }

    public String getStopTime() {
        return stopTime;
    }
}
