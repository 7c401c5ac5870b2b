/*
 * Holds a reply whose response is a plain list of strings; the nested ResponseInfoBean is not the
 * type of either outer field.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;

public class StringListInfo implements Serializable {

    public String code;
    public List<String> response;

    public static class ResponseInfoBean implements Serializable {


        public String name; //知识图谱信息
        public String answer;
        public String title;
        public String mealId;
    }



}
