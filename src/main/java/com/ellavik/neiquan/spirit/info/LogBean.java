/*
 * Holds one log record as seven public Strings, among them content, equipment, version and user,
 * with no logic of its own.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;

public class LogBean implements Serializable {

    public LogBean() {
    }

    public String content;
    public String equipment;
    public String collapseTime;
    public String version;
    public String applicationName;
    public String userId;
    public String additionalInformation;
}
