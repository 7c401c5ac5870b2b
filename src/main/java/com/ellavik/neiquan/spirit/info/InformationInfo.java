/*
 * Holds a reply whose ResponseInfoBean carries paging state, several lists of TopicInfo.ListInfo
 * and detail fields for a single item. The bean nests itself through info and normalList. One
 * reply can therefore carry a detail part and a paged list part, each as a full ResponseInfoBean.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;

/**
 * 课件
 */
public class InformationInfo implements Serializable {

        public String code;
        public String errorMessage;
        public ResponseInfoBean response;

        public static class ResponseInfoBean implements Serializable {
                public boolean hasNext ;
                public boolean hasNextPage ;
                /**
                 * currentPage and pageNum are ints, so they read 0 when unset, while count is a
                 * String that stays null.
                 */
                public int currentPage ;
                public int pageNum ;
                public List<TopicInfo.ListInfo> list;
                public List<TopicInfo.ListInfo> topList;
                public List<TopicInfo.ListInfo> labelList;
                public List<TopicInfo.ListInfo> wonderful;
                public List<TopicInfo.ListInfo> wonderfulList;
                /**
                 * info and normalList are of this same type, so a reader reaches an inner list
                 * through, for example, normalList.list, after first checking normalList for null.
                 */
                public ResponseInfoBean info;
                public ResponseInfoBean normalList;
                public String code;
                public String isFab;
                public String isColl;
                public String title;
                public String videoImg;
                public String video;
                public String content;
                public String authorUserId;
                public String zanNum;
                public String isStudyplan;
                public String readNum;
                /**
                 * Inside the payload, response is just a String, unlike the outer response field.
                 */
                public String response;
                public String record;
                public String type;
                public String dtCreat;
                public String count;
        }
}
