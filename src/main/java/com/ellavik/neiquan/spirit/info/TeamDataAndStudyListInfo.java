/*
 * Pairs a reply code with a list of ClassInfo.Info entries; not Serializable.
 */
package com.ellavik.neiquan.spirit.info;

import java.util.List;

public class TeamDataAndStudyListInfo {

    public String code;
    public List<ClassInfo.Info> response;
}
