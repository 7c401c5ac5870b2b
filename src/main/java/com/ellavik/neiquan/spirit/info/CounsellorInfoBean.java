/*
 * Holds a code and a list of Info entries, each with a title and the same value under two key
 * spellings, meal_id and mealId.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;

/*
  配置课盟配置
 */
public class CounsellorInfoBean implements Serializable {
    public String code;
    public List<Info> response;

    public static class Info {
        public String title;//课盟名称
        public String meal_id;//课盟类型
        public String mealId;//课盟类型

    }
}
