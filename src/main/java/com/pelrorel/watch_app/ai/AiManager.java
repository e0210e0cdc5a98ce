/*
 * Wraps an agent SDK behind one shared manager that turns recorded watch audio or text into chat
 * replies, transcripts or generated watch-face images. A caller runs init once, feeds audio chunks
 * through addVoiceData, then calls startAiFunction, aiDial or aiDialFromTxt. Each request copies
 * and clears the buffered audio, destroys the previous agent, builds a new one and streams results
 * back through an AiResultListener. Text chunks are joined inside the callback and handed on only
 * when a result's status is 1. The cancel flag, the transcript that voice2Txt keeps for
 * aiDialFromTxt, the single live agent and the single image download are shared by every call.
 */
package com.pelrorel.watch_app.ai;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.peldenix.oa.OTek;
import com.peldenix.oa.core.agent.AgentApi;
import com.peldenix.oa.core.agent.AgentCallback;
import com.peldenix.oa.core.agent.AgentFactory;
import com.peldenix.oa.core.agent.data.AgentConfig;
import com.peldenix.oa.core.agent.data.AgentError;
import com.peldenix.oa.core.agent.data.AgentRequest;
import com.peldenix.oa.core.agent.data.AgentResult;
import com.peldenix.oa.core.data.InputFormat;
import com.peldenix.oa.core.data.InputType;
import com.peldenix.oa.core.data.OutputType;
import com.peldenix.oa.core.data.Ratio;
import com.peldenix.oa.core.data.SourceType;
import com.peldenix.oa.core.init.data.DeviceConfig;
import com.peldenix.oa.core.init.data.DeviceInfo;
import com.peldenix.oa.core.init.data.InitConfig;
import com.peldenix.oa.core.init.data.ProductInfo;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Ai管理
 * 1.初始化ai
 * 2.设置ai功能
 * 3.释放资源
 */
public class AiManager {
   /**
    * Full class name, used as the log tag for every message written here.
    */
   final String TAG  = getClass().getName();
    /**
     * Written once under the class lock by getInstance; the field is volatile, so the outer
     * null check only ever sees a fully built manager.
     */
    private static volatile AiManager aiManager;
    /**
     * Set to 1 or 2 only by the callbacks and the exception path in startInit, and put back to 0
     * by release.
     */
    int initSuccess;//是否已经初始化  0代表未初始化，1已初始化成功，2.初始化失败
    /**
     * The single live agent: each request method destroys the old one and stores a fresh one here,
     * and release or clearData destroy it and null the field.
     */
    AgentApi agentApi;
    //选择的ai功能
    private int aiType=-1;
    //是否取消
    private boolean isCancel;
    /**
     * Holds the user id that init actually registered, including the fixed fallback id when the
     * name was empty; it is null after a failure or a release.
     */
    String registerUserId;

    //当前语音数据
    byte[] currentVoiceData;
    //对话内容
    private String dialContent;
    //生成图片类
    private DownImage downImage;

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private AiManager() {
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    public static AiManager getInstance() {
        if (aiManager == null) {
            synchronized (AiManager.class) {
                if (aiManager == null) {
                    aiManager = new AiManager();
                }
            }
        }
        return aiManager;
    }

    public int getAiType() {
        return aiType;
    }

    /**
     * Setting 0 before startAiFunction selects the chat dialogue, and any other value selects
     * transcription; clearData and release put it back to -1.
     */
    public void setAiType(int aiType) {
        this.aiType = aiType;
    }

    //设置语音语言指令的参数
    public void setLanguageParam(String language){
        if(TextUtils.isEmpty(language)){
        }
    }

    /**
     * 初始化ai
     * @param userName 用户唯一账号
     * @param mContext 上下文
     * @param initResultListener 初始化结果
     */
    public void init(String userName,Context mContext,InitResultListener initResultListener){
        // An empty or null name falls back to a fixed id, so the SDK always receives a device user
        // id.
        if(TextUtils.isEmpty(userName)){
            startInit("123456789",mContext,initResultListener);
        }else{
            startInit(userName,mContext,initResultListener);
        }
    }


    private void startInit(String userId,Context mContext,InitResultListener initResultListener){
        DeviceConfig deviceConfig = new DeviceConfig(userId);
        // The app credentials and the device config built from the user id together make up the
        // SDK init config.
        InitConfig initConfig = new InitConfig(
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                deviceConfig
        );

        // The application context is passed so the SDK never holds on to an activity.
        // A refused app key is thrown out of initialize instead of reaching the failure callback.
        try {
        OTek.INSTANCE.initialize(mContext.getApplicationContext(), initConfig, new Function2<DeviceInfo, List<ProductInfo>, Unit>() {
            @Override
            public Unit invoke(DeviceInfo deviceInfo, List<ProductInfo> productInfos) {
                Log.i(TAG, "初始化成功");
                // Success callback: marks the manager initialised, remembers the id, then reports
                // true to the listener.
                initSuccess=1;
                registerUserId = userId;
                if (initResultListener!=null){
                    initResultListener.changeResult(true);
                }
                return null;
            }
        }, new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer code, String error) {
                Log.i(TAG, "初始化失败:" + error+",错误码："+code);
                initSuccess=2;
                // The failure callback clears the id, so a value left from an earlier successful
                // init is not kept.
                registerUserId = null;
                if (initResultListener!=null){
                    initResultListener.changeResult(false);
                }
                return null;
            }
        });
        } catch (IllegalArgumentException e) {
            Log.i(TAG, "初始化失败:" + e.getMessage());
            initSuccess = 2;
            registerUserId = null;
            if (initResultListener != null) {
                initResultListener.changeResult(false);
            }
        }

        // Debug output is switched on after every init attempt, including one that failed or
        // threw.
        OTek.INSTANCE.setDebug(true);
    }

    /**
     * 开启对话
     * @param mContext
     * @param contextId
     * @param aiResultListener
     */
    private void startDialogue(Context mContext,String contextId, AiResultListener aiResultListener){
        // Any exception from agent creation or the request is printed and reported to the
        // listener as an error.
        try {
            // A pending cancel makes the call return with no error callback and no agent.
            if (isCancel)return;
            if (initSuccess!=1){
                Log.i(TAG, "未初始化成功");
            }
            // With no buffered audio, the listener gets code 20003 and no agent is created.
            if(currentVoiceData==null||currentVoiceData.length<=0){
                Log.i(TAG, "数据不存在");
                if (aiResultListener!=null){
                    aiResultListener.error(new AgentError("",20003,""));
                }
                return;
            }
            // The audio is copied and the buffer cleared before the request. New chunks from
            // addVoiceData therefore start a fresh recording, and a repeat call without new audio
            // reports 20003.
            byte[] copyData =Arrays.copyOf(currentVoiceData,currentVoiceData.length);
            currentVoiceData = null;
            // The dialogue uses the chat agent id with an English config.
            AgentConfig agentConfig = new AgentConfig("YOUR_CHAT_AGENT_ID", "en");
            // Each call destroys the previous agent before replacing agentApi, so release or
            // clearData only has the latest one left to destroy.
            if(agentApi!=null){
                agentApi.destroy();
            }
            agentApi = AgentFactory.INSTANCE.create(mContext.getApplicationContext(),agentConfig);
            agentApi.setCallback(new AgentCallback() {
                // Per-request accumulators: txt collects the reply and yuYinTxt the recognised
                // speech. Because they live in the callback object, each request starts with empty
                // text.
                String txt = "";
                String yuYinTxt = "";
                @Override
                public void onResult(AgentResult result) {
                    Log.i(TAG, "获取到的结果：" + new Gson().toJson(result));
                    if(result!=null){
                        byte[] data = result.getData();
                        int status = result.getStatus();
                        SourceType soucreType = result.getSourceType();
                        OutputType outputType = result.getOutputType();
                        // STT results carry the recognised speech, and every other source is
                        // treated as the chat reply.
                        if (soucreType==SourceType.STT){
                            // Streaming chunks are appended, so chunks "Hel" then "lo" give
                            // "Hello"; a static result replaces the whole text instead.
                            if (outputType == OutputType.TEXT_STREAM_BYTES) {
                                if (data != null && data.length > 0) {
                                    String content = new String(data, Charset.forName("UTF-8"));
                                    yuYinTxt = yuYinTxt + content;
                                }
                            } else if (outputType==OutputType.TEXT_STATIC_STREAM_BYTES){
                                String content = new String(data, Charset.forName("UTF-8"));
                                yuYinTxt = content;
                            }
                            Log.i(TAG, "语音结果："+yuYinTxt);
                            // Status 1 marks the final result, and only then is the text logged to
                            // file and passed to the listener.
                            if (status==1){
                                LogData2File.getInstance().saveLogData("对话语音:"+yuYinTxt);

                                // The transcript is written to the log file before the cancel
                                // check, so it is kept even when the user cancelled.
                                if (isCancel) {
                                    return;
                                }
                                if(aiResultListener!=null){
                                    aiResultListener.voice2Txt(yuYinTxt);
                                }
                            }
                        }else {
                            if (outputType == OutputType.TEXT_STREAM_BYTES) {
                                if (data != null && data.length > 0) {
                                    String content = new String(data, Charset.forName("UTF-8"));
                                    txt = txt + content;
                                }
                            } else if (outputType==OutputType.TEXT_STATIC_STREAM_BYTES){
                                String content = new String(data, Charset.forName("UTF-8"));
                                txt = content;
                            }
                            Log.i(TAG, "语音结果："+txt);
                            // The final reply goes to askResult, while the listener's voice2Txt
                            // only ever receives the transcript.
                            if (status==1){
                                LogData2File.getInstance().saveLogData("对话结果:"+txt);
                                if (isCancel) {
                                    return;
                                }
                                if(aiResultListener!=null){
                                    aiResultListener.askResult(txt);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(AgentError error) {
                    // SDK errors are passed to the listener unchanged unless the user cancelled.
                    if (isCancel) {
                        return;
                    }
                    if(aiResultListener!=null){
                        aiResultListener.error(error);
                    }
                }

                @Override
                public void onRecognitionStopped() {

                }
            });
            // The buffered OGG audio is sent as a file, with the caller's contextId, and Chinese
            // or English are listed as reply languages.
            AgentRequest agentRequest = new AgentRequest.Builder()
                    .setOutputLanguage("zh-CN,en-US")
                    .setInputFormat(InputFormat.OGG)
                    .setInputType(InputType.AUDIO_FILE_BYTES)
                    .setData(copyData)
                    .setContextId(contextId)
                    .build();
            // Cancel is checked again just before run, since building the agent comes first; after
            // run only the callbacks honour the flag.
            if (isCancel) {
                return;
            }
            agentApi.run(agentRequest);
        }catch (Exception e){
            e.printStackTrace();
            if (!isCancel && aiResultListener!=null){
                aiResultListener.error(new AgentError("",20003,""));
            }
        }
    }

    /**
     * 生成ai表盘
     * @param mContext
     * @param info 手表表盘信息
     * @param aiResultListener 结果回调
     */
    public void aiDial(Context mContext, ImageInfo info, AiResultListener aiResultListener) {
        try {
            if (isCancel)return;
            if (initSuccess!=1){
                Log.i(TAG, "未初始化");
            }
            if(currentVoiceData==null||currentVoiceData.length<=0){
                Log.i(TAG, "数据不存在");
                if (isCancel)return;
                if (aiResultListener!=null){
                    aiResultListener.error(new AgentError("",20003,""));
                }
                return;
            }

            byte[] copyData =Arrays.copyOf(currentVoiceData,currentVoiceData.length);
            currentVoiceData = null;
            // Uses the drawing agent, which takes the spoken description directly as audio.
            AgentConfig agentConfig = new AgentConfig("YOUR_DRAW_AGENT_ID", "en");
            if(agentApi!=null){
                agentApi.destroy();
            }
            agentApi = AgentFactory.INSTANCE.create(mContext.getApplicationContext(),agentConfig);
            agentApi.setCallback(new AgentCallback() {
                String txt = "";
                String yuYin = "";
                @Override
                public void onResult(AgentResult result) {
                    Log.i(TAG, "信息：" + new Gson().toJson(result));
                    if (result!=null){
                        byte[] data = result.getData();
                        int status = result.getStatus();
                        SourceType soucreType = result.getSourceType();
                        OutputType outputType = result.getOutputType();
                        // As in the dialogue, STT chunks build the transcript, which reaches the
                        // listener's voice2Txt once the result is final.
                        if (soucreType==SourceType.STT){
                            if (outputType == OutputType.TEXT_STREAM_BYTES) {
                                if (data != null && data.length > 0) {
                                    String content = new String(data, Charset.forName("UTF-8"));
                                    yuYin = yuYin + content;
                                }
                            } else if (outputType==OutputType.TEXT_STATIC_STREAM_BYTES){
                                String content = new String(data, Charset.forName("UTF-8"));
                                yuYin = content;
                            }
                            Log.i(TAG, "语音结果："+yuYin);
                            if (status==1){
                                if (isCancel)return;
                                if(aiResultListener!=null){
                                    aiResultListener.voice2Txt(yuYin);
                                }
                            }
                        }else {
                            if (outputType == OutputType.TEXT_STREAM_BYTES) {
                                if (data != null && data.length > 0) {
                                    String content = new String(data, Charset.forName("UTF-8"));
                                    txt = txt + content;
                                }
                            } else if (outputType==OutputType.TEXT_STATIC_STREAM_BYTES){
                                String content = new String(data, Charset.forName("UTF-8"));
                                txt = content;
                            }
                            // The final reply is parsed as AiDialNet JSON; empty or malformed text
                            // is reported as code 20024, as in aiDialFromTxt.
                            if(status==1){
                                if (isCancel)return;
                                // Any download still running from an earlier request is cancelled,
                                // so only the newest face image is fetched.
                                if(downImage!=null){
                                    downImage.cancelDown();
                                }
                                AiDialNet aiDialNet = null;
                                try {
                                    aiDialNet = new Gson().fromJson(txt, new TypeToken<AiDialNet>() {
                                    }.getType());
                                } catch (JsonParseException e) {
                                    Log.i(TAG, "解析失败：" + e.getMessage());
                                }
                                if (isCancel)return;
                                if (aiDialNet == null) {
                                    if(aiResultListener!=null){
                                        aiResultListener.error(new AgentError("", 20024, ""));
                                    }
                                    return;
                                }
                                // The parsed reply is handed to a new DownImage, which receives
                                // the listener and reports through it from here on.
                                downImage = new DownImage(aiDialNet);
                                downImage.down(mContext,aiResultListener);
                            }
                        }
                    }
                }

                @Override
                public void onError(AgentError error) {
                    Log.i(TAG, "错误信息：" + new Gson().toJson(error));
                    if (isCancel) return;
                    if(aiResultListener!=null){
                        aiResultListener.error(error);
                    }
                }

                @Override
                public void onRecognitionStopped() {

                }
            });

            int imageShape = 0;//表盘形状
            int roundCorner = 0;//圆角
            // Defaults of 390 wide by 450 high are kept when info is null or a size is 0 or less;
            // this path does not clamp the size.
            int imageHigh = 450;
            int imageWidth = 390;
            if (info!=null){
                if (info.imageHigh>0){
                    imageHigh = info.imageHigh;
                }
                if (info.imageWidth>0){
                    imageWidth = info.imageWidth;
                }
                if (info.imageShape>=0){
                    imageShape = info.imageShape;
                }
                if (info.roundCorner>=0){
                    roundCorner = info.roundCorner;
                }
            }

            // For example, info with width 466 and height 0 gives a ratio built from 466 by 450.
            Ratio ratio = Ratio.Companion.of(imageWidth,imageHigh);
            // Audio is sent as OGG bytes with the fixed context id "1" and English output.
            AgentRequest agentRequest = new AgentRequest.Builder()
                    .setInputFormat(InputFormat.OGG)
                    .setInputType(InputType.AUDIO_FILE_BYTES)
                    .setData(copyData)
                    .setDrawResolution(ratio)
                    .setContextId("1")
                    .setOutputLanguage("en-US")
                    .build();
            if (isCancel) {
               return;
            }
            agentApi.run(agentRequest);
        }catch (Exception e){
            e.printStackTrace();
            if (!isCancel && aiResultListener!=null){
                // Exceptions on the drawing paths report code 20024, while the speech paths use
                // 20003.
                aiResultListener.error(new AgentError("",20024,""));
            }
        }
    }

    /**
     * 开始执行某项功能
     * @param mContext 上下文
     * @param contextId id
     * @param aiResultListener 回调
     */
    public void startAiFunction(Context mContext,String contextId, AiResultListener aiResultListener){
        // Only aiType 0 starts the dialogue; every other value, including the reset value -1, runs
        // speech-to-text.
        if (aiType==0){
            startDialogue(mContext,contextId,aiResultListener);
        }else{
            voice2Txt(mContext,aiResultListener);
        }
    }
    /**
     * 保存语音数据
     * @param voice
     */
    public void addVoiceData(byte[] voice) {
        // A null chunk is ignored. Other chunks are copied, so later changes to the caller's array
        // do not alter the buffer.
        if (voice != null) {
            byte[] copyData = Arrays.copyOf(voice, voice.length);
            if(currentVoiceData==null){
                currentVoiceData = copyData;
                Log.i(TAG,"开始保存语音数据");
            }else{
                // Each chunk is appended by allocating an array of the combined length: 3 buffered
                // bytes plus a 2-byte chunk give a 5-byte buffer, with the new bytes at indexes 3
                // and 4.
                byte[]newbyte =  new byte[copyData.length+currentVoiceData.length];
                System.arraycopy(currentVoiceData,0,newbyte,0,currentVoiceData.length);
                System.arraycopy(copyData,0,newbyte,currentVoiceData.length,copyData.length);
                currentVoiceData= newbyte;
                Log.i(TAG,"保存语音数据");
            }
        }
    }

    /**
     * 释放ai资源
     */
    public void release() {
        // A full reset: destroys the agent, cancels any download, clears the stored transcript and
        // init state, so init has to run again before use.
        if(agentApi!=null){
            agentApi.destroy();
            agentApi = null;
        }
        // Cancel is reset so the next request is not blocked by an earlier cancel.
        isCancel = false;
        initSuccess=0;
        registerUserId = null;
        currentVoiceData = null;
        dialContent = null;
        aiType = -1;
        if(downImage!=null) {
            downImage.cancelDown();
            downImage = null;
        }
    }

    /**
     * 删除数据
     */
    public void removeData(){
        // Drops only the buffered audio; the agent, the transcript and the cancel flag stay as
        // they are.
        currentVoiceData = null;
    }

    /**
     * While true, request methods return early and callbacks drop their results; clearData and
     * release set it back to false.
     */
    public void setCancel(boolean b){
        isCancel= b;
    }

    /**
     * Ends the current request without touching init state or the stored transcript, so
     * aiDialFromTxt can still run afterwards.
     */
    public synchronized void clearData(){
        if(agentApi!=null){
            agentApi.destroy();
            agentApi = null;
        }
        aiType = -1;
        isCancel = false;
        currentVoiceData = null;
        if (downImage!=null){
            downImage.cancelDown();
            downImage=null;
        }
    }



    /**
     * 语音转文字
     * @param mContext 上下文
     * @param aiResultListener 回调
     */
    private void voice2Txt(Context mContext,AiResultListener aiResultListener){
        try {
            if (isCancel)return;
            if (initSuccess != 1) {
                Log.i(TAG, "未初始化");
            }
            if (currentVoiceData == null || currentVoiceData.length <= 0) {
                Log.i(TAG, "数据不存在");
                if (isCancel)return;
                if (aiResultListener!=null){
                    aiResultListener.error(new AgentError("",20003,""));
                }
                return;
            }
            byte[] copyData =Arrays.copyOf(currentVoiceData,currentVoiceData.length);
            currentVoiceData = null;
            // Transcription uses the STT agent, and its request sets no output language.
            AgentConfig agentConfig = new AgentConfig("YOUR_STT_AGENT_ID", "en");
            if(agentApi!=null){
                agentApi.destroy();
            }
            agentApi = AgentFactory.INSTANCE.create(mContext.getApplicationContext(),agentConfig);
            agentApi.setCallback(new AgentCallback() {
                String txt = "";
                String yuYinTxt = "";

                @Override
                public void onResult(AgentResult result) {
                    Log.i(TAG, "获取到的结果：" + new Gson().toJson(result));
                    if(result!=null){
                        byte[] data = result.getData();
                        int status = result.getStatus();
                        SourceType soucreType = result.getSourceType();
                        OutputType outputType = result.getOutputType();
                        if (soucreType==SourceType.STT){
                            if (outputType == OutputType.TEXT_STREAM_BYTES) {
                                if (data != null && data.length > 0) {
                                    String content = new String(data, Charset.forName("UTF-8"));
                                    yuYinTxt = yuYinTxt + content;
                                }
                            } else if (outputType==OutputType.TEXT_STATIC_STREAM_BYTES){
                                String content = new String(data, Charset.forName("UTF-8"));
                                yuYinTxt = content;
                            }
                            Log.i(TAG, "语音结果："+yuYinTxt);
                            if (status==1){
                                // The final transcript is stored in dialContent before the cancel
                                // check, so aiDialFromTxt can use it even after a cancel.
                                dialContent = yuYinTxt;
                                if (isCancel)return;
                                if(aiResultListener!=null){
                                    aiResultListener.voice2Txt(yuYinTxt);
                                }
                            }
                        }else {
                            if (outputType == OutputType.TEXT_STREAM_BYTES) {
                                if (data != null && data.length > 0) {
                                    String content = new String(data, Charset.forName("UTF-8"));
                                    txt = txt + content;
                                }
                            } else if (outputType==OutputType.TEXT_STATIC_STREAM_BYTES){
                                String content = new String(data, Charset.forName("UTF-8"));
                                txt = content;
                            }
                            Log.i(TAG, "语音结果："+txt);
                            // Non-STT text is written to the log file on every chunk, not only on
                            // the final one.
                            LogData2File.getInstance().saveLogData("语音结果："+txt);
                            if (status==1){
                                if (isCancel)return;
                                if(aiResultListener!=null){
                                    aiResultListener.askResult(txt);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(AgentError error) {
                    if (isCancel) return;
                    if(aiResultListener!=null){
                        aiResultListener.error(error);
                    }
                }

                @Override
                public void onRecognitionStopped() {

                }
            });
            AgentRequest agentRequest = new AgentRequest.Builder()
                    .setInputFormat(InputFormat.OGG)
                    .setInputType(InputType.AUDIO_FILE_BYTES)
                    .setData(copyData)
                    .setContextId("1")
                    .build();
            if (isCancel) return;
            agentApi.run(agentRequest);
        }catch (Exception e){
            e.printStackTrace();
            if (!isCancel && aiResultListener!=null){
                aiResultListener.error(new AgentError("",20003,""));
            }
        }
    }

    /**
     * 文字生成表盘
     * @param mContext
     * @param info
     * @param aiResultListener 回调
     */
    public void aiDialFromTxt(Context mContext, ImageInfo info,AiResultListener aiResultListener) {
        try {
            if (initSuccess!=1){
                Log.i(TAG, "未初始化");
            }
            // Needs a transcript stored by an earlier voice2Txt. dialContent is not cleared here,
            // so the same text can be drawn again.
            if(TextUtils.isEmpty(dialContent)){
                Log.i(TAG, "数据不存在");
                if (isCancel)return;
                if (aiResultListener!=null){
                    aiResultListener.error(new AgentError("",20003,""));
                }
                return;
            }

            Log.i(TAG, "要生成的表盘内容："+dialContent+",手表信息:"+new Gson().toJson(info));

            // The transcript itself is sent as UTF-8 text bytes in place of audio.
            byte[] copyData =dialContent.getBytes(StandardCharsets.UTF_8);
            AgentConfig agentConfig = new AgentConfig("YOUR_DRAW_AGENT_ID", "en");
            if(agentApi!=null){
                agentApi.destroy();
            }
            agentApi = AgentFactory.INSTANCE.create(mContext.getApplicationContext(),agentConfig);
            agentApi.setCallback(new AgentCallback() {
                String txt = "";
                String yuYin = "";
                @Override
                public void onResult(AgentResult result) {
                    Log.i(TAG, "信息：" + new Gson().toJson(result));
                    if (result!=null){
                        byte[] data = result.getData();
                        int status = result.getStatus();
                        SourceType soucreType = result.getSourceType();
                        OutputType outputType = result.getOutputType();
                        // Only results from the AGENT source are used; any other source, such as
                        // STT, is ignored.
                        if (soucreType==SourceType.AGENT){
                            if (outputType == OutputType.TEXT_STREAM_BYTES) {
                                if (data != null && data.length > 0) {
                                    String content = new String(data, Charset.forName("UTF-8"));
                                    txt = txt + content;
                                }
                            } else if (outputType==OutputType.TEXT_STATIC_STREAM_BYTES){
                                String content = new String(data, Charset.forName("UTF-8"));
                                txt = content;
                            }
                            if(status==1){
                                Log.i(TAG, "表盘结果："+txt);
                                LogData2File.getInstance().saveLogData("表盘结果:"+txt);
                                LogData2File.getInstance().saveLogData("Ai表盘原始返回数据:"+new Gson().toJson(result));
                                if (isCancel)return;
                                // A final reply counts as usable only when it is non-empty and
                                // contains "image". It is then parsed as AiDialNet, and any
                                // earlier download is replaced by a new DownImage.
                                if(!TextUtils.isEmpty(txt)&&txt.contains("image")) {
                                    AiDialNet aiDialNet = new Gson().fromJson(txt, new TypeToken<AiDialNet>() {
                                    }.getType());
                                    Log.i(TAG, "解析出来的数据：" + new Gson().toJson(aiDialNet));
                                    if (downImage != null) {
                                        downImage.cancelDown();
                                    }
                                    if (isCancel) return;
                                    downImage = new DownImage(aiDialNet);
                                    downImage.down(mContext, aiResultListener);
                                }else{
                                    // The cancel flag is read before clearing resets it, so a
                                    // cancelled user gets no error.
                                    boolean cancelled = isCancel;
                                    clearData();
                                    if (cancelled) return;
                                    if(aiResultListener!=null){
                                        aiResultListener.error(new AgentError("", 20024, ""));
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(AgentError error) {
                    Log.i(TAG, "错误信息：" + new Gson().toJson(error));
                    // The cancel flag is read before clearData resets it, so a cancelled user
                    // gets no error.
                    boolean cancelled = isCancel;
                    clearData();
                    if (cancelled) return;
                    if(aiResultListener!=null){
                        aiResultListener.error(error);
                    }
                }

                @Override
                public void onRecognitionStopped() {

                }
            });
            int imageShape = 0;//表盘形状
            int roundCorner = 0;//圆角
            int imageHigh = 450;
            int imageWidth = 390;
            if (info!=null){
                if (info.imageHigh>0){
                    imageHigh = info.imageHigh;
                }
                if (info.imageWidth>0){
                    imageWidth = info.imageWidth;
                }
                if (info.imageShape>=0){
                    imageShape = info.imageShape;
                }
                if (info.roundCorner>=0){
                    roundCorner = info.roundCorner;
                }
            }

            // Both sides are clamped to 256 through 768: a 200 by 900 watch becomes 256 by 768,
            // while the 390 by 450 default passes unchanged.
            if (imageWidth<256){
                imageWidth=256;
            }
            if (imageWidth>768) {
                imageWidth=768;
            }

            if (imageHigh<256) {
                imageHigh=256;
            }

            if (imageHigh>768) {
                imageHigh=768;
            }

            Ratio ratio = Ratio.Companion.of(imageWidth,imageHigh);
            // Text input is sent as a text block, with no context id and no output language.
            AgentRequest agentRequest = new AgentRequest.Builder()
                    .setInputFormat(InputFormat.TEXT)
                    .setInputType(InputType.TEXT_BLOCK_BYTES)
                    .setData(copyData)
                    .setDrawResolution(ratio)
                    .build();
            if (isCancel) return;
            agentApi.run(agentRequest);
        }catch (Exception e){
            e.printStackTrace();
            if (!isCancel && aiResultListener!=null){
                aiResultListener.error(new AgentError("",20024,""));
            }
        }
    }

    /**
     * Returns the buffer itself, not a copy; it is null before recording and after any request has
     * taken the audio.
     */
    public byte[] getCurrentVoiceData(){
        return currentVoiceData;
    }


}
