/*
 * Carries one list item (a paper, menu entry or answer) as private fields behind getters and
 * setters, and can travel between Android components as a Parcelable. writeToParcel writes
 * twenty-three values in a fixed sequence, and the Parcel constructor reads them back in that same
 * sequence; CREATOR is how the framework reaches that constructor. Only fields in that sequence
 * survive a round trip: the nested lists, itemInfo, id, isValid, the name fields, accountType,
 * remarks, userId, useranswer and titleCore come back null. A field added to the parcel must go at
 * the same position in both methods.
 */
package com.ellavik.neiquan.spirit.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SaleItemInfo implements Parcelable  {

    /**
     * twoLabelList and contentList nest further SaleItemInfo objects, so items can form a tree;
     * neither list is written to the parcel.
     */
    private List<SaleItemInfo> twoLabelList; //二级标签信息
    private List<SaleItemInfo> contentList; //题库列表
    /**
     * itemInfo is not parcelled, so it is null after createFromParcel.
     */
    private ItemInfo itemInfo;//词穷是否选中


    private String id; //ID
    /**
     * isValid, isShelves and isCache hold "1" or "0" as strings per their notes, not booleans.
     */
    private String isValid; //是否可用（1是0否）
    private String mealName; //餐别名字
    private String passName; //轮次名字
    private String unitName; //面试官名字
    private String name; //试卷名称
    private String url; //试卷URL
    private String timeLength; //答题时长
    private String isShelves; //是否上架（1已上架0未上架）
    private String isCache; //是否暂存（1是0否）
    private String onPic; //考试规则
    private String accountType; //用于模考大赛类型
    private String answer; //点评
    private String remarks; //备注
    /**
     * userId and useranswer, like id and the name fields above, are left out of writeToParcel.
     */
    private String userId; //用于查看我的考试套餐ID
    private String useranswer; //用于查看我的考试套餐答案ID
    private String titleCore;

    public List<SaleItemInfo> getTwoLabelList() {
        return twoLabelList;
    }

    public void setTwoLabelList(List<SaleItemInfo> twoLabelList) {
        this.twoLabelList = twoLabelList;
    }

    public List<SaleItemInfo> getContentList() {
        return contentList;
    }

    public void setContentList(List<SaleItemInfo> contentList) {
        this.contentList = contentList;
    }

    public ItemInfo getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(ItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUseranswer() {
        return useranswer;
    }

    public void setUseranswer(String useranswer) {
        this.useranswer = useranswer;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public String getPassName() {
        return passName;
    }

    public void setPassName(String passName) {
        this.passName = passName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public String getIsShelves() {
        return isShelves;
    }

    public void setIsShelves(String isShelves) {
        this.isShelves = isShelves;
    }

    public String getTitleCore() {
        return titleCore;
    }

    public void setTitleCore(String titleCore) {
        this.titleCore = titleCore;
    }

    public String getIsCache() {
        return isCache;
    }

    public void setIsCache(String isCache) {
        this.isCache = isCache;
    }

    public String getOnPic() {
        return onPic;
    }

    public void setOnPic(String onPic) {
        this.onPic = onPic;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * selected and itemSelected are separate flags; both are parcelled, each as a single byte.
     */
    private boolean selected;
    private boolean itemSelected;
    private String cover;
    private String title;
    private String type;
    private String dataId;
    /**
     * clickNum and indexs are the only int fields and go through writeInt and readInt, not as
     * strings.
     */
    private int clickNum;
    private String content;
    private String dtCreat;
    private String nickname;
    private String account;
    private String remark;
    private String describes;
    private String uanswer;
    private String score;
    private int indexs;
    private String relevanceId;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDtCreat() {
        return dtCreat;
    }

    public void setDtCreat(String dtCreat) {
        this.dtCreat = dtCreat;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getUanswer() {
        return uanswer;
    }

    public void setUanswer(String uanswer) {
        this.uanswer = uanswer;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getIndexs() {
        return indexs;
    }

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    public String getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(String relevanceId) {
        this.relevanceId = relevanceId;
    }


    /**
     * Reads values in exactly the order writeToParcel wrote them; a Parcel has no field names, so
     * a shift in either method moves every later value into the wrong field, e.g. swapping the
     * cover and title reads would put each string in the other field.
     */
    public SaleItemInfo(Parcel in) {
        byte itemSelectedByte =in.readByte();
        // Any non-zero byte reads as true; writeToParcel only ever writes 0x01 or 0x00.
        itemSelected= itemSelectedByte == 0x00 ? false : true;
        cover = in.readString();
        title = in.readString();
        type = in.readString();
        dataId = in.readString();
        onPic = in.readString();
        isCache = in.readString();
        isShelves = in.readString();
        timeLength = in.readString();
        url = in.readString();
        describes = in.readString();
        uanswer = in.readString();
        score = in.readString();
        answer = in.readString();
        // indexs and clickNum are the 15th and 17th values, read as ints to match writeInt;
        // reading either as a string would misalign everything after it.
        indexs = in.readInt();
        relevanceId = in.readString();
        clickNum = in.readInt();
        content = in.readString();
        dtCreat = in.readString();
        byte selectedByte =in.readByte();
        selected= selectedByte == 0x00 ? false : true;
        nickname = in.readString();
        account = in.readString();
        remark = in.readString();
    }

    /**
     * The framework finds this public static CREATOR field by name to rebuild instances, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<SaleItemInfo> CREATOR = new Creator<SaleItemInfo>() {
        @Override
        public SaleItemInfo createFromParcel(Parcel in) {
            return new SaleItemInfo(in);
        }

        @Override
        public SaleItemInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new SaleItemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero says none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go as one byte: 0x01 for true, 0x00 for false, matching the byte reads in the
        // constructor.
        dest.writeByte((byte) (itemSelected ? 0x01 : 0x00));
        dest.writeString(cover);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(dataId);
        dest.writeString(onPic);
        dest.writeString(isCache);
        dest.writeString(isShelves);
        dest.writeString(timeLength);
        dest.writeString(url);
        dest.writeString(describes);
        dest.writeString(uanswer);
        dest.writeString(score);
        dest.writeString(answer);
        // indexs sits between answer and relevanceId here and in the constructor; keep those
        // positions in step.
        dest.writeInt(indexs);
        dest.writeString(relevanceId);
        dest.writeInt(clickNum);
        dest.writeString(content);
        dest.writeString(dtCreat);
        dest.writeByte((byte) (selected ? 0x01 : 0x00));
        dest.writeString(nickname);
        dest.writeString(account);
        // remark is written but remarks is not, so remarks is null on a rebuilt object.
        dest.writeString(remark);
    }
}
