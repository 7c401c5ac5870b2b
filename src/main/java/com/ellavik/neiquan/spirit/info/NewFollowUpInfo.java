/*
 * Holds a list of ResponseInfoBean nodes, each with a title, two flags starting false and a child
 * list of the same type. The child list starts empty, so the data forms a tree whose newly built
 * nodes can be walked without null checks on their children.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewFollowUpInfo implements Serializable {
    public List<ResponseInfoBean> response;
    public static class ResponseInfoBean implements Serializable {
        public boolean isCheck =false;
        public boolean isEnble =false;
        public String title;
        /**
         * Nothing here limits the depth; a walker stops where a node's list is empty.
         */
        public List<ResponseInfoBean> list =new ArrayList<>();
    }
}
