/*
 * Holds one page of topic entries: the outer code plus a ResponseInfoBean whose list, paging flag,
 * page number, count and message describe that page. The page list is typed with
 * TopicInfo.ListInfo. The ListInfo declared here has a similar set of fields of its own, named for
 * topics, comments and replies.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;

public class CollectionTopicInfo implements Serializable {

        public String code;
        public ResponseInfoBean response;

        public static class ListInfo implements Serializable {
                public String id;
                public String nickname;
                public String headpic;
                public String title;
                public String topicId;
                public String content;
                public String labelName;
                public String zanNum;
                /**
                 * createTime and create_time differ only in naming style, so each key spelling has
                 * its own field and readers may need to check both.
                 */
                public String createTime;
                public String create_time;
                public String video;
                public String videoImg;
                public String imgurl;
                public String type;
                public String dtCreat;
                public String readNum;

                public String replyNum;
                public String isFab;
                public String userName;
                public String parentNickname;
                public String replyId;
                public String commentId;
                public String replyText;
                public String commentText;
                public String isCommentZan;
                public String isReplyZan;
                /**
                 * The only list in this record; every other value except isSelect is a String,
                 * counts included, so they need parsing before arithmetic.
                 */
                public List<String> imgList;

                public String commentNum;
                public String replyCount;

                public String phone;
                public String commentCount;
                public String status;
                public String zanCount;
                public String followCount;
                public String user_two;
                public String oneContent;
                public String message;


                /**
                 * A plain boolean starting false, so it has a value even when nothing sets it.
                 */
                public boolean isSelect = false;
        }

        public static class ResponseInfoBean implements Serializable {
                public boolean hasNext ;
                public String message ;
                /**
                 * An int, so it reads 0 when unset, while count is a String and stays null.
                 */
                public int currentPage ;
                public String count ;
                public List<TopicInfo.ListInfo> list;


        }
}
