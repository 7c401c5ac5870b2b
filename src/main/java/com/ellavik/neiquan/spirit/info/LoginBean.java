/*
 * Holds a login reply: a code plus a ResponseInfoBean with a number, an identity and two Info
 * records, shopInfo and user. Both records share one Info type, so which of its fields are filled
 * depends on the record.
 */
package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;

public class LoginBean implements Serializable {

    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean  implements Serializable {
        public String number;
        public String identity;
        public Info shopInfo;//企业信息
        public Info user;

    }

    public static class Info {

        public String shopType;
        public String account;
        public String phone;
        /**
         * token and pushtoken are held as plain Strings in the record; nothing here stores or
         * refreshes them.
         */
        public String token;
        public String studyTime;
        public String nickname;
        public String companyType;
        public String userState;
        public String headpic;//头像
        public String corporateName;//脑圈法人名称
        public String remainingDay;//脑圈剩余时间
        public String expireTime;//服务到期时间
        public String password;//登录密码
        public String pushtoken ;//推送

    }
}
