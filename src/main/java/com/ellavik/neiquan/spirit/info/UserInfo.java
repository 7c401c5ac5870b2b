/*
 * Every field is a String exposed only through a getter. The class declares no setters and no
 * constructor, so any field not filled in from outside stays null.
 */
package com.ellavik.neiquan.spirit.info;

/**
 * The signed-in user as the login and register answers give it.
 */
public class UserInfo {
    private String account;
    /**
     * Returned exactly as held; no format or expiry check happens here.
     */
    private String token;
    private String phone;
    private String nickname;
    private String headpic;
    private String mysign;
    private String userState;
    /**
     * expireTime and studyTime are kept as text; any date or number parsing is left to the code
     * that reads them.
     */
    private String expireTime;
    private String companyType;
    private String corporateName;
    private String studyTime;

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getMysign() {
        return mysign;
    }

    public String getUserState() {
        return userState;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public String getStudyTime() {
        return studyTime;
    }
}
