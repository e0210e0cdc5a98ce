/*
 * Gives each notification source app a fixed code from 0 to 31, with unknow as 0.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum PushInfo {

    unknow(0),
    wechat(1),
    qq(2),
    facebook(3),
    twitter(4),
    messenger(5),
    hangouts(6),
    gmail(7),
    viber(8),
    snapchat(9),
    whatsApp(10),
    instagram(11),
    linkedin(12),
    line(13),
    skype(14),
    booking(15),
    airbnb(16),
    flipboard(17),
    spotify(18),
    pandora(19),
    telegram(20),
    dropbox(21),
    waze(22),
    lift(23),
    slack(24),
    shazam(25),
    deliveroo(26),
    kakaotalk(27),
    pinterest(28),
    tumblr(29),
    vk(30),
    youtube(31);


    /**
     * Codes are set explicitly and match declaration order, so getValue and ordinal() agree. A new
     * source needs 32 or above to leave the existing codes as they are.
     */
    private int value;
    private PushInfo(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
