/*
 * Asks the connected watch for its language list and turns the numeric codes into a
 * comma-separated list of locale tags for speech recognition. setLanguage sends the query through
 * EABleManager. When the watch answers, languageInfo converts the list with getWatchLanguage and
 * hands the result to AiManager. The query is asynchronous, so the parameter changes only after
 * the reply arrives, and a failed query leaves it as it was.
 */
package com.pelrorel.watch_app.callback.self;

import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.LanguageCallback;
import com.pelrorel.taihe_bluetooth.model.EABleDeviceLanguage;
import com.pelrorel.taihe_bluetooth.model.enumeration.EADataInfoType;
import com.pelrorel.watch_app.ai.AiManager;

import java.util.List;

/**
 * 获取当前手表语言类型
 */
public class AiLanguage {
    /**
     * Returns at once, and the result only comes through the callback below; the fail and
     * send-success callbacks do nothing.
     */
    public void setLanguage() {
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.language,new LanguageCallback() {
            @Override
            public void mutualFail(int reason_code, String reason) {

            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void languageInfo(EABleDeviceLanguage language) {
                // A null reply is ignored, but a reply whose list is null or empty still passes
                // null on to AiManager.
                if(language !=null){
                    List<Integer> languageList = language.getNameList();
                    String param = getWatchLanguage(languageList);
                    AiManager.getInstance().setLanguageParam(param);
                }
            }
        });
    }

    /**
     * 将手表语言格式化为语音识别需要的语言参数，以逗号分隔
     */
    private String getWatchLanguage(List<Integer> mLanguageList) {
        // Null or empty input returns null rather than an empty string, which also keeps the
        // substring call at the end from running on an empty builder.
        if (null == mLanguageList || mLanguageList.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if (null != mLanguageList && !mLanguageList.isEmpty()) {
            // Each code adds one tag and a comma, in list order, and repeated codes give repeated
            // tags. For example, [2, 7] builds "zh-CN,es-ES," before the last comma is cut.
            for (Integer languages : mLanguageList) {
                if (languages == 2) {//中文
                    sb.append("zh-CN").append(",");
                } else if (languages == 3) {//中文（台湾省）
                    sb.append("zh-TW").append(",");
                } else if (languages == 4) {//韩国语
                    sb
                            .append("ko-KR")
                            .append(",");
                } else if (languages == 5) {//泰国语
                    sb
                            .append("th-TH")
                            .append(",");
                } else if (languages == 6) {//日语
                    sb
                            .append("ja-JP")
                            .append(",");
                } else if (languages == 7) {//西班牙语
                    sb.append("es-ES").append(",");
                } else if (languages == 8) {//法语
                    sb.append("fr-FR").append(",");
                } else if (languages == 9) {//德语
                    sb.append("de-DE").append(",");
                } else if (languages == 10) {//意大利语
                    sb.append("it-IT").append(",");
                } else if (languages == 11) {//波兰语
                    sb.append("pl-PL").append(",");
                } else if (languages == 12) {//葡萄牙语
                    sb.append("pt-PT").append(",");
                } else if (languages == 13) {//俄语
                    sb.append("ru-RU").append(",");
                } else if (languages == 14) {//荷兰语
                    sb.append("nl-NL").append(",");
                } else if (languages == 15) {//阿拉伯语
                    sb.append("ar-EG").append(",");
                } else if (languages == 16) {//希腊语
                    sb.append("el-GR").append(",");
                } else if (languages == 17) {//希伯来语
                    sb
                            .append("he-IL")
                            .append(",");
                } else if (languages == 18) {//瑞典语
                    sb.append("sv-SE").append(",");
                } else if (languages == 19) {//土耳其语
                    sb.append("tr-TR").append(",");
                } else if (languages == 20) {//捷克语
                    sb.append("cs-CZ").append(",");
                } else if (languages == 21) {//印尼语
                    sb.append("id-ID").append(",");
                } else if (languages == 22) {//马来语
                    sb.append("ms-MY").append(",");
                } else if (languages == 23) {//波斯语
                    sb.append("fa-IR").append(",");
                } else if (languages == 24) {//越南语
                    sb.append("vi-VN").append(",");
                } else if (languages == 26) {//匈牙利语
                    sb.append("hu-HU").append(",");
                } else if (languages == 27) {//印地语
                    sb.append("hi-IN").append(",");
                } else if (languages == 28) {//乌克兰
                    sb.append("uk-UA").append(",");
                } else if (languages == 29) {//罗马尼亚
                    sb.append("ro-RO").append(",");
                } else if (languages == 31) {//孟加拉语
                    sb
                            .append("bn-IN")
                            .append(",");
                } else if (languages == 32) {//斯洛伐克
                    sb.append("sk-SK").append(",");
                } else if (languages == 33) {//丹麦
                    sb.append("da-DK").append(",");
                } else if (languages == 34) {//挪威
                    sb.append("nb-NO").append(",");
                } else if (languages == 35) {//芬兰
                    sb.append("fi-FI").append(",");
                } else if (languages == 36) {//柬埔寨
                    sb.append("km-KH").append(",");
                } else {//英语
                    sb.append("en-US").append(",");
                }
            }
        }
        String result = sb.toString();
        // Drops the trailing comma. The list is non-empty here, so the builder holds at least one
        // tag and comma.
        result = result.substring(0, result.length() - 1);
        return result;
    }
}
