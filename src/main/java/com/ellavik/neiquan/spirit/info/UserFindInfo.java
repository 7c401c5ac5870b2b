/*
 * Models a response envelope whose Respon payload holds profile text, one UserData block and seven
 * lists of DataProduct entries. DataProduct is one wide record shared by all seven lists and by
 * TopicInfo.ResponseInfoBean.topicTag, so any field left unassigned in a given entry stays null.
 * DataProduct nests through skillList. None of these types has methods, and none of the lists is
 * initialized.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;
import java.util.List;

public class UserFindInfo implements Serializable{


    public String code;
    public Respon response;

    public static class Respon implements Serializable{

        public String address;
        public String email;
        public String position;
        public String remark;
        public String id;
        public String info;
        public String sex;
        public String major;
        public String workName;
        public String age;
        public String phone;
        public String professionalTitle;
        public String rank;
        public String status;
        public String certificates;
        public String workYears;
        public String name;
        public String companyYearsInPosition;
        public String userId;
        public String userType;
        public String location;
        public String certificate;
        /**
         * A single nested block, null until assigned.
         */
        public UserData userData;

        public List<DataProduct> dataCity;
        public List<DataProduct> dataData;
        public List<DataProduct> dataProduct;
        public List<DataProduct> dataTie;
        public List<DataProduct> dataTitle;
        /**
         * Here company is a list of DataProduct, whereas in UserData it is a single String.
         */
        public List<DataProduct> company;
        /**
         * Product starts with a capital letter and is a separate field from dataProduct; the two
         * lists can hold different entries.
         */
        public List<DataProduct> Product;

    }

    public static class DataProduct implements Serializable{

        public String remark;
        public String title_id;
        public String tier_name;
        public String number;
        public String industry_name;
        public String userContent;
        public String featured_city_id;
        public String title_state;
        public String company_state;
        public String tier_id;
        public String time;
        public String company_id;
        public String company_name;
        public String classText;
        public String product_name;
        public String featured_data_name;
        public String tagText;
        public String title_name;
        public String industry_id;
        public String userTitle;
        public String featured_city_name;
        public String userAnswer;
        public String product_state;
        public String product_id;
        public String content;
        public String featured_data_state;
        public String featured_city_state;
        public String featured_data_id;
        public String tier_state;
        public String titleCore;
        public String title;
        /**
         * Starts false only for entries built with new; this is the one initialized field in
         * DataProduct.
         */
        public boolean isSelect = false;
        /**
         * Holds further DataProduct entries, so a recursive walk must stop at null.
         */
        public List<DataProduct> skillList;
    }

    /**
     * A flat record of text fields. Many of its names also appear in UserBean.Friend, but the
     * classes are unrelated types, so moving data between them means copying field by field.
     */
    public static class UserData implements Serializable{

        public String sales_merit;
        public String user_sex;
        public String constellation;
        public String company;
        public String tradeName;
        public String mouthAccept;
        public String work_address;
        public String title_name;
        public String blood_type;
        public String featured_city_name;
        public String tieName;
        public String status;
        public String age;
        public String product_name;
        public String introduce_my;
        public String main_product;
        public String trade;
        public String level;
        public String job;
        public String main_city;
        public String main_data;
        public String data_id;
        public String mouthMent;
        public String featured_data_name;
        public String user_status;
    }
}
