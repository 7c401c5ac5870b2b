/*
 * Wraps a status code and one payload holding three text fields; the class has no methods and
 * checks nothing.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;

public class TeamMangerInfo implements Serializable{
    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable{
        public String isMentor;
        public String identity;
        public String typeNumber;
    }
}
