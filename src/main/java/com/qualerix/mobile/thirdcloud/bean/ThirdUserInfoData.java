/*
 * Holds one user's profile as nine strings (user and account ids, region code, mobile number,
 * email, user name, avatar, id card number and creation time) and carries it between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order. CREATOR rebuilds
 * an instance through the Parcel constructor, which reads them back in that same order. The
 * getters and setters only read and assign fields.
 */
package com.qualerix.mobile.thirdcloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  Description :用户信息实体
 */

public class ThirdUserInfoData implements Parcelable{

    /**
     * 用户 id
     */
    String userId;

    /**
     * 账户 id
     */
    String accountId;

    /**
     * 地区编码
     */
    String regionCode;

    /**
     * 手机号
     */
    String mobile;

    /**
     * 邮箱
     */
    String email;

    /**
     * 用户名
     */
    String userName;

    /**
     * 头像
     */
    String headIcon;

    /**
     * 证件号
     */
    String idCard;

    /**
     * 创建时间
     */
    String gmtCreate;



    /**
     * Reads the strings in the same order writeToParcel writes them, so adding, dropping or
     * reordering a field must change both methods alike, or every later value lands in the wrong
     * field.
     */
    public ThirdUserInfoData(Parcel in) {
        userId = in.readString();
        accountId = in.readString();
        regionCode = in.readString();
        mobile = in.readString();
        email = in.readString();
        userName = in.readString();
        headIcon = in.readString();
        idCard = in.readString();
        gmtCreate = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class, so it
     * must keep this name.
     */
    public static final Creator<ThirdUserInfoData> CREATOR = new Creator<ThirdUserInfoData>() {
        @Override
        public ThirdUserInfoData createFromParcel(Parcel in) {
            return new ThirdUserInfoData(in);
        }

        @Override
        public ThirdUserInfoData[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new ThirdUserInfoData[size];
        }
    };

    public String getAccountId() {
        return accountId;
    }

    public String getEmail() {
        return email;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // The text includes the mobile number, email and id card number, and gmtCreate is printed
        // without the quotes the other fields get.
        return "ThirdUserInfoData{" +
                "userId='" + userId + '\'' +
                ", accountId='" + accountId + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", userName='" + userName + '\'' +
                ", headIcon='" + headIcon + '\'' +
                ", idCard='" + idCard + '\'' +
                ", gmtCreate=" + gmtCreate +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the layout that the Parcel constructor depends on.
        parcel.writeString(userId);
        parcel.writeString(accountId);
        parcel.writeString(regionCode);
        parcel.writeString(mobile);
        parcel.writeString(email);
        parcel.writeString(userName);
        parcel.writeString(headIcon);
        parcel.writeString(idCard);
        parcel.writeString(gmtCreate);
    }
}
