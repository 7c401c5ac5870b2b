/*
 * Holds a code and a response list of TopicInfo.Menu entries; it has no error field.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;

/**
 * 首页话题分类信息接口
 */
public class LableListInfo implements Serializable {
        public String code;
        public List<TopicInfo.Menu> response;
}
