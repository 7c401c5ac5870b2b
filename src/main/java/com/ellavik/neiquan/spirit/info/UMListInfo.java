/*
 * Wraps a status code and a list of entries, each holding four text fields; the list is null until
 * assigned.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;

public class UMListInfo implements Serializable{
    public String code;

    public List<ResponseInfoBean> response;

    public static class ResponseInfoBean implements Serializable{
        public String id;
        public String userId;
        public String name;
        public String dtCreat;
    }
}
