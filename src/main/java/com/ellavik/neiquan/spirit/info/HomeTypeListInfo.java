/*
 * Holds a reply with code, content, status and two extra fields, plus a response list of
 * TeamInfo.UserTarget entries that stays null until assigned.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;

/*
 首页 类型返回的数据
 */
public class HomeTypeListInfo implements Serializable {

    public String code;
    public String content;
    public String extra_message;
    public String extra_type;
    public String status;
    public List<TeamInfo.UserTarget> response;
}
