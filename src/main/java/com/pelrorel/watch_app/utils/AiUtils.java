/*
 * Runs one voice request from the watch on a background thread. The thread saves the current voice
 * bytes from AiManager to a file and has the audio transcode manager convert it. It then reads the
 * converted file back, makes it AiManager's only voice data, and starts the AI function. Text,
 * answers and error codes go to the watch through SendAiResult. Certain AI error codes trigger a
 * fresh AI init, after which the language is set again.
 */
package com.pelrorel.watch_app.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.peldenix.oa.core.agent.data.AgentError;
import com.common.lib.WatchApplication;
import com.common.lib.utils.BackSharedUtils;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.pelrorel.watch_app.ai.AiDialNet;
import com.pelrorel.watch_app.ai.AiManager;
import com.pelrorel.watch_app.ai.AiResultListener;
import com.pelrorel.watch_app.ai.InitResultListener;
import com.pelrorel.watch_app.callback.self.AiLanguage;
import com.pelrorel.watch_app.callback.self.SendAiResult;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class AiUtils {
    final String TAG = getClass().getSimpleName();

    /**
     * The work runs off the calling thread; any exception inside run is caught and printed, and no
     * error is sent for it.
     */
    public void withData() {
        //开启线程处理
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    //首先保存数据
                    byte[] voiceData = AiManager.getInstance().getCurrentVoiceData();
                    if (voiceData != null) {
                        Log.i(TAG, "要转换的数据大小：" + voiceData.length);
                        // Each call overwrites the same file named source, so only the latest
                        // recording is kept on disk.
                        String savePath = saveVoice(voiceData, "source");
                        //重置对象
                        AiManager.getInstance().removeData();
                        //直接通过路径发送给他转换
                        JieliAudioTransManager.getInstance().startFileTranscode(savePath, new JieliAudioTransManager.TransResult() {
                            @Override
                            public void result(byte[] result) {
                                // Chunks added here are discarded again in complete, which calls
                                // removeData before adding the whole converted file.
                                Log.i(TAG, "数据转换之后的大小：" + result.length);
                                //利用AI去处理
                                AiManager.getInstance().addVoiceData(result);
                            }

                            @Override
                            public void fail(int source) {
                                // On failure the transcoder's own code is passed straight to the
                                // watch, and both the voice data and the transcoder are reset.
                                Log.i(TAG, "数据转换失败：" + source);
                                LogData2File.getInstance().saveLogData("语音转OGG失败");
                                //直接清空数据
                                AiManager.getInstance().clearData();
                                //重置转换
                                JieliAudioTransManager.getInstance().destroy();
                                //直接将错误发送给手表端
                                SendAiResult sendAiResult = new SendAiResult();
                                sendAiResult.sendError(source);
                            }

                            @Override
                            public void complete(String path) {
                                // The transcoder is destroyed before the output is checked, so
                                // every exit below leaves it torn down; missing path, missing file
                                // or unreadable data each send error 20003.
                                JieliAudioTransManager.getInstance().destroy();
                                if (TextUtils.isEmpty(path)) {
                                    Log.i(TAG, "转换的文件不存在");
                                    LogData2File.getInstance().saveLogData("语音转OGG文件不存在");
                                    SendAiResult sendAiResult = new SendAiResult();
                                    sendAiResult.sendError(20003);
                                    return;
                                }
                                File information = new File(path);
                                if (!information.exists() || !information.isFile()) {
                                    Log.i(TAG, "文件不存在");
                                    LogData2File.getInstance().saveLogData("语音转OGG文件不存在");
                                    SendAiResult sendAiResult = new SendAiResult();
                                    sendAiResult.sendError(20003);
                                    return;
                                }
                                //重新读取
                                byte[] transData = getTransData(path);
                                if (transData == null) {
                                    Log.i(TAG, "未获取到转换数据");
                                    LogData2File.getInstance().saveLogData("获取OGG语音失败");
                                    SendAiResult sendAiResult = new SendAiResult();
                                    sendAiResult.sendError(20003);
                                    return;
                                }
                                //因为在这里，重新组建对象，所以，以前的对象全部清空
                                AiManager.getInstance().removeData();
                                //保存转换后的数据
                                AiManager.getInstance().addVoiceData(transData);
                                // At this point AiManager holds just the bytes read back from the
                                // converted file.
                                Log.i(TAG, "转换结束，数据大小：" + AiManager.getInstance().getCurrentVoiceData().length);
                                // The listener results are forwarded as they come: recognised text
                                // is sent as the first field and the answer as the second; aiDial
                                // is ignored.
                                AiManager.getInstance().startAiFunction(WatchApplication.getmContext(), "1", new AiResultListener() {
                                    @Override
                                    public void voice2Txt(String result) {
                                        //语音转文字
                                        SendAiResult sendAiResult = new SendAiResult();
                                        sendAiResult.sendData(result, null);
                                    }

                                    @Override
                                    public void aiDial(AiDialNet aiDialNet) {

                                    }

                                    @Override
                                    public void askResult(String result) {
                                        //分析的结果
                                        SendAiResult sendAiResult = new SendAiResult();
                                        sendAiResult.sendData(null, result);
                                    }

                                    @Override
                                    public void error(AgentError error) {
                                        //错误信息
                                        Log.i(TAG, "错误：" + new Gson().toJson(error));
                                        // The AI's error code is forwarded unchanged and the voice
                                        // data is cleared; only codes 1000 and 20007 also cause a
                                        // re-init.
                                        int errorCode = error.getCode();
                                        SendAiResult sendAiResult = new SendAiResult();
                                        sendAiResult.sendError(errorCode);
                                        //清空对象
                                        AiManager.getInstance().clearData();
                                        //需要重新初始化
                                        if (errorCode == 1000 || errorCode == 20007) {
                                            //重新初始化
                                            LogData2File.getInstance().saveLogData("AI重新初始化");
                                            initAi();
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        //发送异常，手表端失败
                        Log.i(TAG, "语音数据不存在");
                        LogData2File.getInstance().saveLogData("原始语音不存在");
                        SendAiResult sendAiResult = new SendAiResult();
                        // When no recording is present, the watch gets error 20003 and AiManager
                        // is cleared.
                        sendAiResult.sendError(20003);
                        //清空所有的数据
                        AiManager.getInstance().clearData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Writes data to a file called name in an ai folder, under the app's external downloads
     * directory, or under the cache directory when that directory does not exist; returns the
     * absolute path, or null on any exception.
     */
    private String saveVoice(byte[] data, String name) {
        try {
            //语音保存路径，先看看有没有外部
            File fis = WatchApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File parentFile;
            // The ai subfolder is created on demand, and an old file of the same name is deleted
            // first.
            if (!fis.exists()) {
                //获取缓存路径
                parentFile = WatchApplication.getInstance().getCacheDir();
            } else {
                parentFile = fis;
            }
            File dataFile = new File(parentFile.getAbsolutePath() + File.separator + "ai");
            if (!dataFile.exists()) {
                dataFile.mkdirs();
            }
            //单个这个文件只保存一个
            File voiceFile = new File(dataFile, name);
            if (voiceFile.exists() && voiceFile.isFile()) {
                //删除文件
                voiceFile.delete();
            }
            voiceFile.createNewFile();
            //创建不同的流去保存
            FileOutputStream fileOutputStream = new FileOutputStream(voiceFile);
            fileOutputStream.write(data);
            fileOutputStream.flush();
            fileOutputStream.close();
            return voiceFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取转码数据
     */
    private byte[] getTransData(String savePath) {
        // Reads the whole file into memory and returns null if opening or reading throws.
        byte[] transData = null;
        try {
            //重新获取数据
            FileInputStream msgStream = new FileInputStream(savePath);
            ByteArrayOutputStream fos = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int size = 0;
            // Copies in 1024-byte chunks until read returns -1; an empty file gives an empty array
            // rather than null.
            while ((size = msgStream.read(bytes)) != (-1)) {
                fos.write(bytes, 0, size);
            }
            transData = fos.toByteArray();
            msgStream.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return transData;
    }

    /**
     * 重新初始化AI
     */
    private void initAi() {
        // Re-initialises the AI with the user id cached under back_user_id.
        AiManager.getInstance().init(BackSharedUtils.getCacheString("back_user_id"), WatchApplication.getmContext(), new InitResultListener() {
            @Override
            public void changeResult(boolean isOpen) {
                // The language is set after every init result, whether isOpen is true or false.
                AiLanguage aiLanguage = new AiLanguage();
                aiLanguage.setLanguage();
            }
        });
    }
}
