/*
 * Holds a smaller team payload laid out like TeamInfo: a code string and one ResponseInfoBean that
 * carries user lists, paging values and nested Info records.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: Team-myTeam,to set the team info
 */


public class TeamInfoNew implements Serializable{
  public String code;
  public ResponseInfoBean response;

  /**
   * TeamTarget in this file does not implement Serializable.
   * Writing an object that holds a TeamTarget throws NotSerializableException.
   */
  public static class UserTarget implements Serializable {
    public String id;
    public String user_id;
    public String headpic;
    public String content;  //标签内容
    public String number;
    public String sex;  //性别
    public String name;
    public String nickname; //昵称
    public String company;
    public String phone;
    public String level;
    public String title;
    public String birthday;
    public String dtCreat;
    public String age;
    public String overPRP;
  }



  public static class ResponseInfoBean implements Serializable{
    /**
     * data holds TeamInfo.UserTarget entries, while list below holds this file's own UserTarget.
     * The two classes share a simple name but are different types, so neither list accepts the
     * other's elements.
     */
    public List<TeamInfo.UserTarget> data;

    /**
     * currentPage defaults to 0 and hasNext to false, so an unset page reads as page 0 with no
     * next page.
     */
    public int currentPage;
    public boolean hasNext;
    public List<TeamListInfo.ResponseInfoBean> message;
    public Info info;
    public String id;
    public String name;
    public String number;
    public String identity;

    public String telephone;
    public String dtCreat;

    public String tlName;

    /**
     * Typed as the concrete ArrayList<String>, so only an ArrayList or a subclass can be assigned.
     */
    public ArrayList<String> title;


    public String start;
    public String stop;

    public Info year;



    public List<UserTarget> list;

    public String content;
    public String company;
  }
  public static class Info implements Serializable {
    public String headPic;
    public String number;
    public String telephone;
    public String dtCreat;
    public String id;
    public String name;
    public String company;

    public String level;
    public String tlName;
    public String type;
    public String mealName;

    public String numCount;

    /**
     * Nests Info inside Info, so the records form a tree of any depth, and numCount above is kept
     * as text.
     */
    public List<Info> dataList;
  }

  public static class TeamTarget {
    public String factProformance;//业绩值

    public String id;//用户id

    public String headpic;//头像

    public String name;//名字

    public String level;//段位

    public String startTime;//期初

    public String stop;//期末

    public String start;

    public String mealId;

    public String title;

  }

}
