/*
 * Pairs a code string with a list of TeamInfo.UserTarget, not AcquisitionTaskList.UserTarget.
 */
package com.ellavik.neiquan.spirit.info;

import java.util.List;

public class AcqusitionHomeListInfo {

    public String code;
    public List<TeamInfo.UserTarget> response;

}
