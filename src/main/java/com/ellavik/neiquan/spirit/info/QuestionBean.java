/*
 * Holds a question-list reply: each question carries its option contents plus selection and
 * visibility flags kept on the client.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;

public class QuestionBean implements Serializable {
    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {

        public List<Info> questionList;

    }

    public static class Info implements Serializable {
        public String id;
        public List<Content> content;
        public String optionIds;
        public String title;
        public String remark;
        public String questionJson;
        /**
         * itemSelect and isVis start false, so a freshly parsed question is unselected and hidden
         * until something sets them.
         */
        public boolean itemSelect = false;
        public boolean isVis = false;

        //选择框的高度,默认0,即不绘制选择框
        public int height;

        public String patter_type;


    }

    public static class Content implements Serializable {
        public String id;
        public String content;
        /**
         * Each option keeps its own isSelect flag, starting false.
         */
        public boolean isSelect = false;
    }
}
