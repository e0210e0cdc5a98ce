/*
 * Sends an AI watch-face style and its data to the watch through EABleManager in three
 * asynchronous stages. sendAiDialData registers the style with addOrEditAiDial. A success reply
 * with status 0 leads to startRequestOta, which claims the manager's shared OTA flag and sends an
 * OTA request carrying the data size and a 16-bit CRC. Each accept or proceed reply then runs
 * sendDialData, which sends on a new thread and continues on its own replies. The volatile
 * isCancel flag is checked between stages, and terminal results release the flag and drop the data
 * through cleanData.
 */
package com.pelrorel.watch_app.utils;

import android.util.Log;

import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel8801Callback;
import com.pelrorel.taihe_bluetooth.api.Channel9901Callback;
import com.pelrorel.taihe_bluetooth.model.EABleAiDial;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRequest;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRespond;
import com.pelrorel.taihe_bluetooth.model.enumeration.OtaRequestType;
import com.pelrorel.taihe_bluetooth.model.enumeration.OtaStatus;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.google.gson.Gson;

/**
 * One instance handles one transfer: once cleanData has nulled both fields, sendAiDialData returns
 * at once, so sending again needs a new instance.
 */
public class SendAiDialUtils {
    EABleAiDial eaBleAiDial;
    /**
     * Whole payload: its length is sent as both current and total size, and the same array is
     * handed to each sendOtaData call.
     */
    byte[] dialData;
    final String TAG = getClass().getSimpleName();

    public SendAiDialUtils(EABleAiDial eaBleAiDial, byte[] dialData) {
        this.eaBleAiDial = eaBleAiDial;
        this.dialData = dialData;
    }

    /**
     * Returns nothing and notifies no listener; outcomes reach only the log and the log file. A
     * null field (including after cleanData) or a set cancel flag makes it return before any
     * Bluetooth call.
     */
    public void sendAiDialData() {
        if (eaBleAiDial == null) {
            return;
        }
        if (dialData == null) {
            return;
        }
        if (isCancel) {
            return;
        }
        //要先把AI表盘风格add或edit
        EABleManager.getInstance().addOrEditAiDial(eaBleAiDial, new Channel8801Callback() {
            @Override
            public void responseData(Boolean isSuccess, int rcv_status) {
                // Any reply other than success with status 0 drops the data; the OTA flag has not
                // been claimed yet, so nothing else needs undoing.
                if (isSuccess && rcv_status == 0) {
                    //手表端正确处理数据，发送OTA请求
                    if (isCancel) {
                        Log.i(TAG,"已被取消");
                        return;
                    }
                    startRequestOta();
                } else {
                    cleanData();
                }
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int errorCode, String errorMessage) {
                Log.i(TAG, "ai表盘风格出现错误：" + errorCode);
                LogData2File.getInstance().saveLogData("ai表盘风格出现错误：" + errorCode);
                cleanData();
            }
        });
    }


    private void cleanData() {
        dialData = null;
        eaBleAiDial = null;
    }

    /**
     * Read inside Bluetooth callbacks and the sender thread while setCancel may write it from
     * another thread, hence volatile; only setCancel changes it.
     */
    volatile boolean isCancel;

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    private void startRequestOta() {
        //开始请求OTA
        try {
            // The OTA flag lives in the EABleManager singleton and is shared with other transfers;
            // while one is running, this transfer is dropped, not queued.
            if (EABleManager.getInstance().getCurrentOtaState()) {
                Log.i(TAG, "正在OTA");
                cleanData();
                return;
            }
            // Null if cleanData ran after the style step; returning here keeps the OTA flag
            // unclaimed.
            if(dialData==null){
                return;
            }
            Log.i(TAG, "数据大小：" + dialData.length);
            // Claimed before the request goes out; the terminal branches and mutualFail below set
            // it back to false so later transfers pass the check above.
            EABleManager.getInstance().setCurrentOtaState(true);
            EABleOtaRequest eaBleOtaRequest = new EABleOtaRequest();
            eaBleOtaRequest.setE_type(OtaRequestType.aiDial);
            // Current and total size are both the full length, so the request describes the whole
            // array in one piece.
            eaBleOtaRequest.setCurrent_size(dialData.length);
            eaBleOtaRequest.setTotal_size(dialData.length);
            CrcUtils crcUtils = new CrcUtils();
            // The CRC covers every byte of dialData; a crc_error status in the replies below ends
            // the transfer.
            eaBleOtaRequest.setCrc(crcUtils.get16BitCrc(dialData, dialData.length, false));
            eaBleOtaRequest.setWait_bytes(2048);
            eaBleOtaRequest.setPop_up_interface(1);
            eaBleOtaRequest.setIs_test_mode(1);
            EABleManager.getInstance().updateOtaInfo(eaBleOtaRequest, new Channel9901Callback() {
                @Override
                public void otaInfo(EABleOtaRespond otaRespond) {
                    try {
                        // A cancel that arrives while this reply is pending releases the shared
                        // flag and the data before any bytes are sent.
                        if (isCancel) {
                            EABleManager.getInstance().setCurrentOtaState(false);
                            cleanData();
                            return;
                        }
                        if (otaRespond != null) {
                            Log.i(TAG, "请求时获取到的结果：" + new Gson().toJson(otaRespond));
                            OtaStatus otaStatus = otaRespond.getOtaStatus();
                            int receiveBytes = otaRespond.getReceive_bytes();
                            // accept and proceed both continue the transfer by handing the watch's
                            // receive_bytes to sendDialData; every other listed status ends it.
                            if (otaStatus == OtaStatus.accept || otaStatus == OtaStatus.proceed) {
                                sendDialData(receiveBytes);
                            } else if (otaStatus == OtaStatus.reject) {
                                EABleManager.getInstance().setCurrentOtaState(false);
                                LogData2File.getInstance().saveLogData("Ai表盘被拒绝");
                                cleanData();
                            } else if (otaStatus == OtaStatus.reject_version_error) {
                                EABleManager.getInstance().setCurrentOtaState(false);
                                LogData2File.getInstance().saveLogData("ai表盘版本被拒绝");
                                cleanData();
                            } else if (otaStatus == OtaStatus.crc_error) {
                                EABleManager.getInstance().setCurrentOtaState(false);
                                LogData2File.getInstance().saveLogData("ai表盘校验码错误");
                                cleanData();
                            } else if (otaStatus == OtaStatus.complete) {
                                EABleManager.getInstance().setCurrentOtaState(false);
                                LogData2File.getInstance().saveLogData("ai表盘安装成功");
                                cleanData();
                            } else if (otaStatus == OtaStatus.his_json_req) {
                                EABleManager.getInstance().setCurrentOtaState(false);
                                LogData2File.getInstance().saveLogData("ai表盘时出现海思错误");
                                cleanData();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void sendSuccess() {

                }

                @Override
                public void mutualFail(int errorCode, String errorMessage) {
                    Log.i(TAG, "开始请求AI表盘时失败：" + errorCode);
                    EABleManager.getInstance().setCurrentOtaState(false);
                    LogData2File.getInstance().saveLogData("开始请求AI表盘时失败："+errorCode);
                    cleanData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    Thread mThread;

    /**
     * Runs once per accept or proceed reply, first from startRequestOta and then from its own
     * callback, so each round replaces the previous sender thread with a new one.
     */
    private void sendDialData(int receiveBytes) {
        destroyThread();
        // A cancel between rounds releases the flag and the data before another send starts.
        if (isCancel) {
            EABleManager.getInstance().setCurrentOtaState(false);
            cleanData();
            return;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                EABleManager.getInstance().sendOtaData(new Channel9901Callback() {
                    @Override
                    public void otaInfo(EABleOtaRespond otaRespond) {
                        if (otaRespond != null) {
                            try {
                                Log.i(TAG, new Gson().toJson(otaRespond));
                                OtaStatus otaStatus = otaRespond.getOtaStatus();
                                // Shadows the parameter, so the next round uses the count from
                                // this newer reply.
                                int receiveBytes = otaRespond.getReceive_bytes();
                                // Any status not listed here leaves the transfer stuck with the
                                // flag set.
                                if (otaStatus == OtaStatus.accept || otaStatus == OtaStatus.proceed) {
                                    sendDialData(receiveBytes);
                                } else if (otaStatus == OtaStatus.reject) {
                                    EABleManager.getInstance().setCurrentOtaState(false);
                                    LogData2File.getInstance().saveLogData("ai表盘被拒绝");
                                    cleanData();
                                } else if (otaStatus == OtaStatus.reject_version_error) {
                                    EABleManager.getInstance().setCurrentOtaState(false);
                                    LogData2File.getInstance().saveLogData("ai表盘版本被拒绝");
                                    cleanData();
                                } else if (otaStatus == OtaStatus.crc_error) {
                                    EABleManager.getInstance().setCurrentOtaState(false);
                                    LogData2File.getInstance().saveLogData("ai表盘校验码错误");
                                    cleanData();
                                } else if (otaStatus == OtaStatus.complete) {
                                    EABleManager.getInstance().setCurrentOtaState(false);
                                    LogData2File.getInstance().saveLogData("Ai表盘安装成功");
                                    cleanData();
                                } else if (otaStatus == OtaStatus.his_json_req) {
                                    EABleManager.getInstance().setCurrentOtaState(false);
                                    LogData2File.getInstance().saveLogData("ai表盘时出现海思错误");
                                    cleanData();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void sendSuccess() {

                    }

                    @Override
                    public void mutualFail(int errorCode, String errorMessage) {
                        EABleManager.getInstance().setCurrentOtaState(false);
                        LogData2File.getInstance().saveLogData("Ai表盘安装错误："+errorCode);
                    }
                }, dialData, receiveBytes, 2048);
            }
        };
        mThread.start();
    }


    /**
     * interrupt only asks the old thread to stop and does not wait for it; the reference is
     * cleared right away.
     */
    private void destroyThread() {
        try {
            if (mThread != null) {
                mThread.interrupt();
                mThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
