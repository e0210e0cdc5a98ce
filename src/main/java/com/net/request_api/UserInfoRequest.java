/*
 * Describes a profile update sent as a JSON body. SATOKEN goes out as a header, and the remaining
 * fields, from nickName and avatar through gender, unit, height and weight, form the JSON object.
 */
package com.net.request_api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Profile edit, sent as JSON with the SATOKEN header.
 */
public class UserInfoRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/user/update";
    }

    @HttpHeader
    private String SATOKEN;

    public String getSATOKEN() {
        return SATOKEN;
    }

    public void setSATOKEN(String SATOKEN) {
        this.SATOKEN = SATOKEN;
    }

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * A plain String. This class applies no date format, so the caller must supply the layout the
     * server accepts.
     */
    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * A primitive int with no unset state. An edit that never calls setGender still carries 0, and
     * the same holds for unit, height and weight.
     */
    private int gender;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    private int unit;

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * A float, so a value such as 170.5 keeps its decimal part. This class ties it to no unit, and
     * the unit field is only passed along.
     */
    private float height;

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    private float weight;

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
