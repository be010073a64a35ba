/*
 * A backend record that extends BmobObject and holds one user message with details about the
 * device that sent it. It stores the contact name, the message text, the send time, a device id,
 * the phone model, the SDK level and the app version. The class has no logic: each field has a
 * plain getter and setter. The send time, SDK level and contact fields use boxed types, so each of
 * them can be null as well as set.
 */
package com.selletor.entity;

import cn.bmob.v3.BmobObject;

public class MXAppManager extends BmobObject {
    private String contact ;//联系人名字
    private String content ;//联系内容
    private Long send_time;//发送时间
    private String imei ;//机器号
    private String phone;//手机型号
    private Integer sdkVersion;//sdk版本
    private String appVersion;//app版本

    /**
     * The no-argument constructor leaves all seven fields null.
     */
    public MXAppManager() {
        super();
    }

    /**
     * The arguments arrive in the same order as the fields are declared, and each one is stored as
     * given, without checks.
     */
    public MXAppManager(String contact, String content, Long send_time, String imei, String phone, Integer sdkVersion, String appVersion) {
        this.contact = contact;
        this.content = content;
        this.send_time = send_time;
        this.imei = imei;
        this.phone = phone;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public String getImei() {
        return imei;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getSdkVersion() {
        return sdkVersion;
    }

    /**
     * The accessor names follow camel case, but the field underneath is still named send_time.
     */
    public Long getSendTime() {
        return send_time;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSdkVersion(Integer sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSendTime(Long send_time) {
        this.send_time = send_time;
    }
}
