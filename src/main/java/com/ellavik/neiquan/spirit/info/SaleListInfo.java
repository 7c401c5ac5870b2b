/*
 * Holds one loosely typed record shared by paper, question, menu and meal lists; most values are
 * plain strings from a response, plus a few flags kept on the client. Several fields nest more
 * SaleListInfo objects, so one class serves every menu level, meal and option list.
 */
package com.ellavik.neiquan.spirit.info;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaleListInfo implements Serializable{

	public String comment;

	public String comment_a;

	public String comment_b;

	public String code;

	public String patter_type;

	public String remark; //备注

	public String lnum; //数量

	public String resolve; //练习次数

	public String passType; //类型

	public String passNum;

	public String paperNum; //购买量

	public String type; //类型


	public String title_music; //群组 题目 音频

	public String day;

	public String scoreType; //类型  ability 数值型,normal 普通型

	public String time;//时间

	/**
	 * isCheck, itemSelect, isMake and isGrade all start false, so a freshly built record shows
	 * nothing checked or marked.
	 */
	public boolean isCheck=false;

	public boolean itemSelect=false;

	public boolean isMake=false; //是否评分

	public boolean isGrade=false; //是否讲题

	public String title;

	public String content;


	public String isBuy;

	public String id;//id

	public String name;//试卷/知识名称

	public String questionId;//问题id

	public String dataId;//id

	public String passId;//轮次id

	public String meal_id;

	public String num; //编号

	public String number;

	public String result;//状态

	public String schedule;//状态

	public String price;//金额

	public String message;

	public String snum; //分数

	public String fenshu;//分数值

	public String op; //可讲题

	public String dtCreat;

	public String content1;//内容1

	public String content2;

	public String content3;

	public String content4;

	public String content5;

	public String content6;

	public String content7;

	public String content8;

	public String content9;

	public String content10;

	public String content11;

	public String content12;

	public String content13;

	public List<Drawable> drawables;

	public int start;

	public int end;

	public int stop;



	public String userAnswer; //用户A,B,C,D,E选项



	/**
	 * threeMenu, twoMenu and menuMap nest records of this same type, giving a menu tree of any
	 * depth.
	 */
	public List<SaleListInfo> threeMenu;

	public List<SaleListInfo> twoMenu;

	public SaleListInfo menuMap;

	public String photo; //系列课封面
	public SaleListInfo mealInfo;
	public List<SaleListInfo> mealClass;

	/**
	 * option stays null until assigned, while options starts as an empty list, so only options can
	 * be iterated without a null check.
	 */
	public List<SaleListInfo> option ;

	public List<SaleListInfo> options = new ArrayList<>();

	public List<TopicInfo.Menu> calList; //菜单

	public String status;

	public String mealId;


	/*牛人案例*/
	public String infoImg;
	public String batchName;
	public String wltime;
	public String mealImg;



}
