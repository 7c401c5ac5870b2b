package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;

/**
 * The "details" object of a response: an article or a recording with its collection state
 * (iscoll "1" collected, "0" not).
 */
public class DesInfo implements Serializable {
    private String title;
    private String type;
    private String content;
    private String cover;
    private String remark;
    private String iscoll;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getRemark() {
        return remark;
    }

    public String getIscoll() {
        return iscoll;
    }

    public void setIscoll(String iscoll) {
        this.iscoll = iscoll;
    }
}
