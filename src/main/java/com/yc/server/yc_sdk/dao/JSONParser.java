/*
 * Turns a server response string into a MyMessage: flag becomes true only when the JSON field
 * "flag", read as a string and parsed as an integer, is above zero, and msg copies the "msg"
 * field.
 */
package com.yc.server.yc_sdk.dao;

import com.yc.server.yc_sdk.common.CommonUtil;
import com.yc.server.yc_sdk.objects.MyMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
    public static MyMessage parse(String responseString) {
        MyMessage msg = new MyMessage();
        // 默认返回狀態爲false
        msg.setFlag(false);
        try {
            JSONObject object = new JSONObject(responseString);
            // 服務器返回的flag大於0時
            if (Integer.parseInt(object.getString("flag")) > 0) {
                // 修改返回狀態
                msg.setFlag(true);
            }
            msg.setMsg(object.getString("msg"));
        } catch (JSONException e1) {
            CommonUtil.printLog("JSONParser.parse->e1=" + e1.toString());
        } catch (NumberFormatException e2) {
            CommonUtil.printLog("JSONParser.parse->e2=" + e2.toString());
        } catch (Exception e3) {
            CommonUtil.printLog("JSONParser.parse->e3=" + e3.toString());
        }
        return msg;
    }
}
