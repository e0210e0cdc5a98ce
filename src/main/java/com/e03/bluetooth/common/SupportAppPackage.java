/*
 * Holds Android package names of common apps as string constants and groups some of them into two
 * fixed arrays. The arrays are built from the constants, so editing a constant's value changes the
 * matching array entry too.
 */
package com.e03.bluetooth.common;

public class SupportAppPackage {

    // 常见APP包名
    public final static String GMAIL = "com.google.android.gm";
    public final static String TWITTER = "com.twitter.android";
    public final static String FACEBOOK = "com.facebook.katana";
    public final static String INSTAGRAM = "com.instagram.android";
    public final static String WHATSAPP = "com.whatsapp";
    public final static String LINE = "jp.naver.line.android";
    public final static String QQ = "com.tencent.mobileqq";
    public final static String WECHAT = "com.tencent.mm";
    public final static String VIBER = "com.viber.voip";
    public final static String VKONTAKTE = "com.vkontakte.android";
    public final static String KAKAO_TALK = "com.kakao.talk";
    public final static String SNAPCHAT = "com.snapchat.android";
    public final static String YOUTUBE = "com.google.android.youtube";
    public final static String IMO = "com.imo.android.imoim";
    public final static String SKYPE = "com.skype.raider";
    public final static String GOOGLE_PLUS = "com.admans.googleplus";
    public final static String TELEGRAM = "org.telegram.messenger";
    public final static String HANGOUTS = "com.google.android.talk";
    public final static String TUMBLR = "com.tumblr";
    public final static String LINKEDIN = "com.linkedin.android";
    public final static String FLICKR = "com.smartgreenst.flickrapp";
    public final static String PINTEREST = "com.pinterest";
    public final static String FACEBOOK_MESSENGER = "com.facebook.orca";
    public final static String PAYTM = "net.one97.paytm";
    public final static String MICROSOFT_TEAMS = "com.microsoft.teams";
    public final static String TRUECALLER = "com.truecaller";
    public final static String ZALO = "com.zing.zalo";

    /**
     * Two entries, QQ then WeChat, which are also the first two entries of APP_LIST_2 in the same
     * order.
     */
    public final static String[] APP_LIST_3 = {QQ,WECHAT};
    /**
     * Twenty-one entries in a fixed order; six declared constants (IMO, TELEGRAM, PAYTM,
     * MICROSOFT_TEAMS, TRUECALLER, ZALO) are not included.
     */
    public final static String[] APP_LIST_2 = {QQ,WECHAT,FACEBOOK,TWITTER,WHATSAPP,SKYPE,FACEBOOK_MESSENGER
            ,HANGOUTS,LINE,LINKEDIN,INSTAGRAM,VIBER,KAKAO_TALK,VKONTAKTE,SNAPCHAT,GOOGLE_PLUS,GMAIL,
            FLICKR,TUMBLR,PINTEREST,YOUTUBE};


}
