/*
 * Saves user configuration: the ranking flag and the calorie, distance, sleep, sport, step and
 * weight targets are serialized into a JSON body for the path from getApi, while SATOKEN goes in a
 * header. GetConfigRequest reads configuration from the matching get path.
 */
package com.net.request_api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class SetConfigRequest implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "/watch/client/userConfig/save";
    }

    /**
     * Header only; it is not written into the JSON body.
     */
    @HttpHeader
    private String SATOKEN;

    public String getSATOKEN() {
        return SATOKEN;
    }

    public void setSATOKEN(String SATOKEN) {
        this.SATOKEN = SATOKEN;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * Every body field is primitive, so each one is always sent. A target that was never set goes
     * out as 0, which the request cannot tell apart from a real 0.
     */
    private int rankingFlag;

    public int getRankingFlag() {
        return rankingFlag;
    }

    public void setRankingFlag(int rankingFlag) {
        this.rankingFlag = rankingFlag;
    }

    private int targetCalorie;

    public int getTargetCalorie() {
        return targetCalorie;
    }

    public void setTargetCalorie(int targetCalorie) {
        this.targetCalorie = targetCalorie;
    }

    /**
     * targetDistance and targetWeight are floats, unlike the other int targets, so they keep
     * fractional values.
     */
    private float targetDistance;

    public float getTargetDistance() {
        return targetDistance;
    }

    public void setTargetDistance(float targetDistance) {
        this.targetDistance = targetDistance;
    }

    private int targetSleepDuration;

    public int getTargetSleepDuration() {
        return targetSleepDuration;
    }

    public void setTargetSleepDuration(int targetSleepDuration) {
        this.targetSleepDuration = targetSleepDuration;
    }

    private int targetSportDuration;

    public int getTargetSportDuration() {
        return targetSportDuration;
    }

    public void setTargetSportDuration(int targetSportDuration) {
        this.targetSportDuration = targetSportDuration;
    }

    private int targetStep;

    public int getTargetStep() {
        return targetStep;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    private float targetWeight;

    public float getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(float targetWeight) {
        this.targetWeight = targetWeight;
    }

}
