/*
 * Pushes AI voice-recognition text, AI answer text, error categories and a network-connected event
 * to the watch through the EABleManager voiceTxt channel. sendData turns each non-empty string
 * into one or more EABleAITxt packets via getAiYuyinData and sends them in order, voice text
 * before result text. sendError folds numeric error codes into a few event types, and sendNetConn
 * sends one fixed event. Each send only logs its outcome to Logcat and the log file, and no state
 * is kept between calls.
 */
package com.pelrorel.watch_app.callback.self;

import android.text.TextUtils;
import android.util.Log;

import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel8801Callback;
import com.pelrorel.taihe_bluetooth.model.EABleAITxt;
import com.pelrorel.taihe_bluetooth.model.enumeration.AiTxtType;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.pelrorel.watch_app.ai.AiManager;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

///将AI语音、结果、错误码和网络状态同步给手表
public class SendAiResult {
    /**
     * Tag comes from the runtime class name, so a subclass would log under its own name.
     */
    final String TAG = getClass().getSimpleName();

     /**
      * Either argument may be null or empty and is then skipped; when both are present, the voice
      * packets are issued before the result packets.
      */
     public void sendData(String yuyinTxt, String resultTxt){
         if (!TextUtils.isEmpty(yuyinTxt)){
             List<EABleAITxt> yuyinList = getAiYuyinData(yuyinTxt, true);
             // Packets go to voiceTxt one after another in list order; the loop does not wait for
             // a callback before issuing the next chunk.
             for (int i = 0; i < yuyinList.size(); i++) {
                 EABleAITxt eableAITxt=yuyinList.get(i);
                 EABleManager.getInstance().voiceTxt(eableAITxt, new Channel8801Callback() {
                     @Override
                     public void responseData(Boolean b, int code) {
                         Log.i(TAG, "同步AI语音成功："+b);
                         LogData2File.getInstance().saveLogData("同步AI语音成功");
                     }

                     @Override
                     public void mutualFail(int code, String msg) {
                         Log.i(TAG, "同步AI语音失败："+code);
                         LogData2File.getInstance().saveLogData("同步AI语音失败:"+code);
                     }

                     @Override
                     public void sendSuccess() {

                     }
                 });
             }
         }

        // Result text passes bl=false, so a one-packet answer is typed txt_end and a longer one
        // starts with txt_begin.
        if (!TextUtils.isEmpty(resultTxt)){
            List<EABleAITxt> resList =getAiYuyinData(resultTxt, false);
            for (int i = 0; i < resList.size(); i++) {
                EABleAITxt eableAITxt=resList.get(i);
                EABleManager.getInstance().voiceTxt(eableAITxt, new Channel8801Callback() {
                    @Override
                    public void responseData(Boolean b, int code) {
                        Log.i(TAG, "同步AI结果成功："+b);
                        LogData2File.getInstance().saveLogData("同步AI结果成功");
                    }

                    @Override
                    public void mutualFail(int code, String msg) {
                        Log.i(TAG, "同步AI结果失败："+code);
                        LogData2File.getInstance().saveLogData("同步AI结果失败:"+code);
                    }

                    @Override
                    public void sendSuccess() {

                    }
                });
            }
        }
    }

    public void sendError(int errCode){
        Log.i(TAG, "同步错误AI码给手表");
        LogData2File.getInstance().saveLogData("同步错误AI码给手表");
        EABleAITxt txt=new EABleAITxt();
        // Codes that match no branch fall to evt_other_errors; for example, 20009 becomes
        // evt_voice_not_recognized and 1200 becomes evt_network_dis.
        if (errCode==20009||errCode==20010){
            txt.aiTxtType= AiTxtType.evt_voice_not_recognized;
        }else if (errCode==1000||errCode==1200||errCode==20000||errCode==20001||
                errCode==20004||errCode==20005){
            txt.aiTxtType= AiTxtType.evt_network_dis;
        }else if (errCode==20006||errCode==20014||errCode==20015||errCode==20019){
            txt.aiTxtType= AiTxtType.evt_exceeded_limit;
        }else if (errCode==20018||errCode==20023||errCode==20011||errCode==20003){
            txt.aiTxtType= AiTxtType.evt_cmd_invalid;
        }else {
            txt.aiTxtType= AiTxtType.evt_other_errors;
        }
        // AiManager data is cleared for every error code, before the packet is sent and whatever
        // the send's outcome.
        AiManager.getInstance().clearData();
        EABleManager.getInstance().voiceTxt(txt, new Channel8801Callback() {
            @Override
            public void responseData(Boolean b, int code) {
                Log.i(TAG, "发送AI错误码成功");
                LogData2File.getInstance().saveLogData("发送AI错误码成功");
            }

            @Override
            public void mutualFail(int code, String msg) {
                Log.i(TAG, "发送AI错误码失败："+code);
                LogData2File.getInstance().saveLogData("发送AI错误码失败:"+code);
            }

            @Override
            public void sendSuccess() {

            }
        });
    }

    public void sendNetConn(){
        EABleAITxt txt=new EABleAITxt();
        txt.aiTxtType= AiTxtType.evt_network_con;
        Log.i(TAG, "开始发送AI网络连接");
        LogData2File.getInstance().saveLogData("同步网络连接给手表");
        EABleManager.getInstance().voiceTxt(txt, new Channel8801Callback() {
            @Override
            public void responseData(Boolean b, int code) {
                Log.i(TAG, "AI网络已连接同步成功");
                LogData2File.getInstance().saveLogData("AI网络连接结果同步成功");
            }

            @Override
            public void mutualFail(int code, String msg) {
                Log.i(TAG, "AI网络连接发送失败");
                LogData2File.getInstance().saveLogData("AI网络连接结果同步失败:"+code);
            }

            @Override
            public void sendSuccess() {

            }
        });
    }

    //按1950字节分包
    private List<EABleAITxt> getAiYuyinData(String str, boolean bl){
        // Always returns at least one packet, and its order matches the input's byte order. Sizes
        // count UTF-8 bytes, not characters, because both txtLen and the 1950 limit are byte
        // counts.
        List<EABleAITxt> resData = new ArrayList<>();
        int countNum = 0;
        byte[] datas = null;
        if (!TextUtils.isEmpty(str)) {
            datas = str.getBytes(Charset.forName("UTF-8"));
            // Ceiling division: 4000 bytes gives 4000/1950 = 2, plus 1 for the 100-byte remainder,
            // so 3. This estimate only chooses between the single-packet and multi-packet paths.
            countNum = datas.length / 1950 + (datas.length % 1950 > 0 ? 1 : 0);
        }
        // Zero occurs only for a null or empty string, which still yields one packet with txtLen
        // 0.
        if (countNum == 0 || countNum == 1) {
            EABleAITxt mEABleAITxt = new EABleAITxt();
            if (bl){
                mEABleAITxt.aiTxtType = AiTxtType.voice_result;
            }else {
                mEABleAITxt.aiTxtType = AiTxtType.txt_end;
            }
            mEABleAITxt.ai_txt = str;
            if (datas != null){
                mEABleAITxt.txtLen = datas.length;
            }else {
                mEABleAITxt.txtLen = 0;
            }
            resData.add(mEABleAITxt);
        } else {
            int startIndex = 0;
            int defLength = 1950;
            // Each chunk holds at most 1950 bytes and ends on a UTF-8 character boundary.
            List<Integer> chunkLens = new ArrayList<>();
            for (int pos = 0; pos < datas.length; ) {
                int len = Math.min(defLength, datas.length - pos);
                // A byte whose top two bits are 10 is a UTF-8 continuation byte. Stepping back
                // until the next chunk would start on a lead byte keeps each multi-byte character
                // whole.
                while (pos + len < datas.length && (datas[pos + len] & 0xC0) == 0x80) {
                    len--;
                }
                chunkLens.add(len);
                pos += len;
            }
            // Backing off can add a chunk: 3900 bytes estimate 2, but if the first chunk shrinks
            // to 1948, the remaining 1952 bytes need two more, giving 3.
            countNum = chunkLens.size();

            for (int i = 0; i < countNum; i++) {
                EABleAITxt mEABleAITxt = new EABleAITxt();
                // Only the first voice packet is typed voice_result; later voice packets get
                // txt_process and txt_end as result text does. A 3-chunk answer runs txt_begin,
                // txt_process, txt_end.
                if (i == 0) {
                    if (bl){
                        mEABleAITxt.aiTxtType = AiTxtType.voice_result;
                    }else {
                        mEABleAITxt.aiTxtType = AiTxtType.txt_begin;
                    }
                    mEABleAITxt.txtLen = chunkLens.get(i);
                } else if (i == countNum - 1) {
                    mEABleAITxt.aiTxtType = AiTxtType.txt_end;
                    mEABleAITxt.txtLen = chunkLens.get(i);
                } else {
                    mEABleAITxt.aiTxtType = AiTxtType.txt_process;
                    mEABleAITxt.txtLen = chunkLens.get(i);
                }
                // Chunk boundaries fall between whole UTF-8 characters, so each chunk decodes
                // cleanly and the text the watch reassembles matches the input.
                mEABleAITxt.ai_txt = new String(datas, startIndex, mEABleAITxt.txtLen, Charset.forName("UTF-8"));
                // The offset advances by the length of the chunk just sent.
                startIndex += mEABleAITxt.txtLen;
                resData.add(mEABleAITxt);
            }

        }

        return resData;
    }
}
