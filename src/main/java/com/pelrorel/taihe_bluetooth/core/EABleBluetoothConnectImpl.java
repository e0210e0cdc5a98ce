/*
 * Drives GATT traffic with one device over characteristics 8801, 8802 and 8803 (service 8800),
 * 9901 and 9902 (service 9900), and ae01/ae02. Callers queue requests per channel. Every 10 ms,
 * sendRunnable gives each idle channel its next request, marks it in flight and puts its first
 * chunk on sendQueue. A self-rescheduling 5 ms Timer writes sendQueue one chunk at a time, and
 * each successful onCharacteristicWrite queues the next chunk, while timeouts and send counts
 * retry or fail the request. Notifications are buffered per channel and reassembled by scheduled
 * parsers that hand complete frames to ReadData and release the in-flight flag.
 */
package com.pelrorel.taihe_bluetooth.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;
import android.util.Log;

import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel9901Callback;
import com.pelrorel.taihe_bluetooth.api.EABleBluetoothConnectListener;
import com.pelrorel.taihe_bluetooth.api.EABleResponse;
import com.pelrorel.taihe_bluetooth.api.EABleSportDataCallback;
import com.pelrorel.taihe_bluetooth.api.JieliDataCallback;
import com.pelrorel.taihe_bluetooth.core.impl.ActiveReportImpl;
import com.pelrorel.taihe_bluetooth.core.listener.ActiveReportListener;
import com.pelrorel.taihe_bluetooth.core.listener.TaskExecuteListener;
import com.pelrorel.taihe_bluetooth.data_package.EABleBaseModel;
import com.pelrorel.taihe_bluetooth.data_package.EABleSendData;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class EABleBluetoothConnectImpl implements EABleBluetoothConnectListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * One flag per outgoing channel, true while that channel's current request is in flight;
     * sendRunnable starts no new request on a channel while its flag is set. Depending on the
     * channel, acks, parsers, timeouts or failures clear it. mutual_9901 covers both OTA
     * characteristics, 9901 and 9902.
     */
    private volatile boolean mutual_8801, mutual_8802, mutual_8803, mutual_jieli, mutual_9901;
    //是否正在OTA
    private volatile boolean isOta;
    //是否已销毁
    private volatile boolean isDestroy;
    //连接成功的后的服务数据对象
    private BluetoothGatt mBluetoothGatt;
    //需要订阅的特征通道
    private ArrayBlockingQueue<BluetoothGattCharacteristic> gattCharacteristicList;
    //数据返回回调
    private EABleResponse channel8801Callback;
    //主动上报回调
    private ActiveReportListener activeReportListener;
    //运动数据回调
    private EABleSportDataCallback channel8803Callback;
    //收到数据执行状态变更回调
    private TaskExecuteListener mTaskExecuteListener;
    //ota事件回调
    private Channel9901Callback channel9901Callback;
    //连续交互线程池
    private ScheduledExecutorService sendExecutorService;
    //解析缓存数据线程池
    private ScheduledExecutorService parseCacheDataService_8803, parseCacheDataService_8801, parseCacheDataService_8802, parseCacheDataService_9901;
    //缓存收到还未解析的数据
    private ConcurrentLinkedQueue<byte[]> linkedQueue8803, linkedQueue9901, linkedQueue8801, linkedQueue8802;
    /**
     * Reassembly buffers. Notification bytes for a channel are appended here until
     * ReadData.dataCheck accepts the whole buffer; the buffer is then handed to the parser and
     * reset to null. closeBluetooth also drops them.
     */
    private byte[] bytes_8801 = null, bytes_8802 = null, bytes_8803 = null, bytes_9901 = null;

    /**
     * Marks that a parse pass on the 8801, 8803 or 9901 buffer is under way; a parser run that
     * sees its flag set does nothing. The 8801 and 8803 exception handlers reset their flag as
     * well as the normal path.
     */
    volatile boolean parsing8803, parsing8801, parsing9901;
    //其他的数据交互回调
    JieliDataCallback jieliDataCallback;
    //发送队列缓存
    private ConcurrentLinkedQueue<BlueSendQueueData> sendQueue;
    //待发送的数据
    private ConcurrentLinkedQueue<QueueBeen> writeQueue8801, writeQueue8802, writeQueue8803, writeQueue9900, writeQueueJieli;
    /**
     * Wall-clock millis at which the current request's first chunk was queued. sendRunnable
     * compares the current time against these for the per-channel timeouts: 5 s for 8801 and 8802,
     * 2 s for 8803, 10 or 25 s for OTA, and 25 s for ae01.
     */
    private long startSendTime_8803, startSendTime_8802, startSendTime_jieli, startSendTime_9901, startSendTime_8801;
    /**
     * The request each channel is currently sending; null means the slot is free for sendRunnable
     * to fill. sendData_9901 holds the OTA request whether it goes to 9901 or 9902, and each stack
     * is drained one chunk per write acknowledgement.
     */
    private EABleSendData sendData_8802, sendData_8803, sendData_jieli, sendData_9901, sendData_8801;
    //通道连接状态
    private int blueState;

    /**
     * Creates one single-threaded scheduler for sending and one per parsed channel, plus the
     * unbounded queues they share. Nothing is scheduled yet; that happens in executeTask once
     * setBlueState(1) is called. Callbacks for 8801 and 9901 are not given here; they are taken
     * from each request as it is dequeued.
     */
    public EABleBluetoothConnectImpl(ActiveReportListener activeReportListener, EABleSportDataCallback channel8803Callback, TaskExecuteListener mTaskExecuteListener) {
        this.channel8803Callback = channel8803Callback;
        this.activeReportListener = activeReportListener;
        this.mTaskExecuteListener = mTaskExecuteListener;
        sendExecutorService = Executors.newScheduledThreadPool(1);
        parseCacheDataService_8803 = Executors.newScheduledThreadPool(1);
        parseCacheDataService_8801 = Executors.newScheduledThreadPool(1);
        parseCacheDataService_8802 = Executors.newScheduledThreadPool(1);
        parseCacheDataService_9901 = Executors.newScheduledThreadPool(1);
        linkedQueue8803 = new ConcurrentLinkedQueue<>();
        linkedQueue8801 = new ConcurrentLinkedQueue<>();
        linkedQueue8802 = new ConcurrentLinkedQueue<>();
        linkedQueue9901 = new ConcurrentLinkedQueue<>();
        writeQueue8801 = new ConcurrentLinkedQueue<>();
        writeQueue8802 = new ConcurrentLinkedQueue<>();
        writeQueue8803 = new ConcurrentLinkedQueue<>();
        writeQueue9900 = new ConcurrentLinkedQueue<>();
        writeQueueJieli = new ConcurrentLinkedQueue<>();
        sendQueue = new ConcurrentLinkedQueue<>();
    }

    public void setJieliDataCallback(JieliDataCallback jieliDataCallback) {
        this.jieliDataCallback = jieliDataCallback;
    }

    /**
     * Must be set before sending starts. sendData looks up services and characteristics on this
     * object; if it is null, every write fails with code 6 on the channel's callback and task
     * state 2 is reported.
     */
    public void setmBluetoothGatt(BluetoothGatt mBluetoothGatt) {
        this.mBluetoothGatt = mBluetoothGatt;
    }

    @Override
    public void setBlueState(int blueState) {
        this.blueState = blueState;
        // Any state value is stored, but only 1 starts the timer, the parsers and the send loop.
        // sendRunnable reads the stored value and clears isOta on every tick while it is -1.
        if (blueState == 1) executeTask();
    }

    @Override
    public void addJieliData(EABleBaseModel sendData) {
        // Requests for ae01 carry no response object, so an invalid request (null, or with no
        // chunks) is only logged and dropped. A running OTA does not block queueing; it is only
        // logged.
        if (sendData == null || sendData.getArrayBlockingQueue() == null || sendData.getArrayBlockingQueue().isEmpty()) {
            Log.e(TAG, "参数错误");
            return;
        }
        if (isOta)
            Log.e(TAG, "加入的时候正在OTA");
        QueueBeen queueBeen = new QueueBeen();
        queueBeen.setEaBleSendData(sendData);
        // writeQueueJieli is null after closeBluetooth, so requests added after that are discarded
        // without any notice.
        if (writeQueueJieli != null) {
            try {
                writeQueueJieli.add(queueBeen);
                Log.e(TAG, "入栈成功--" + sendData.getCommandSendNum());
            } catch (IllegalStateException | NullPointerException ignored) {
            }
        }
    }

    /**
     * 执行任务
     */
    private void executeTask() {
        // Starts three loops: the Timer that writes sendQueue, the four parsers that consume
        // notification buffers, and the send loop that fills sendQueue. After closeBluetooth the
        // executors are null, so calling this throws and ends up in the catch below.
        try {
            startSendBLEData();
            //解析队列
            parseQueue();
            //执行队列数据
            executeQueue();
        } catch (Exception e) {
            // A failed start is reported only once. The first failure marks the object destroyed
            // and reports task state 2; any later failure returns silently because isDestroy is
            // already set.
            if (isDestroy) return;
            isDestroy = true;
            if (mTaskExecuteListener != null) {
                mTaskExecuteListener.taskChangeListener(2);
            }
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Log.e(TAG, "旧的状态:" + status + ",新的状态:" + newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Log.e(TAG, "onServicesDiscovered");
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The value is read immediately and routed by characteristic UUID. Notifications on 8801,
        // 8802, 8803 and 9901 are only queued here and parsed on their own scheduler threads, so
        // this callback thread does no decoding. The queues are null after closeBluetooth, hence
        // the null checks.
        byte[] data = characteristic.getValue();
        if (data != null) {
            try {
                String uuidStr = characteristic.getUuid().toString();
                if (uuidStr.equalsIgnoreCase("00008801-0000-1000-8000-00805f9b34fb")) { //接收到的数据放入队列解析
                    if (linkedQueue8801 != null)
                        linkedQueue8801.add(data);
                    // Each byte is masked with 255 before Integer.toHexString, so -16 (0xF0)
                    // prints as "f0" instead of "fffffff0". Single digits print without padding,
                    // e.g. 0x05 as "5".
                    String str = "";
                    for (byte aData : data) {
                        String s = Integer.toHexString((aData & 255));
                        str += s + " ";
                    }
                } else if (uuidStr.equalsIgnoreCase("00008802-0000-1000-8000-00805f9b34fb")) {
                    if (linkedQueue8802 != null)
                        linkedQueue8802.add(data);
                    String str = "";
                    for (byte aData : data) {
                        String s = Integer.toHexString((aData & 255));
                        str += s + " ";
                    }
                    Log.e(TAG, "收到的8802数据:" + str);
                } else if (uuidStr.equalsIgnoreCase("00008803-0000-1000-8000-00805f9b34fb")) {
                    if (linkedQueue8803 != null)
                        linkedQueue8803.add(data);
                    String str = "";
                    for (byte aData : data) {
                        String s = Integer.toHexString((aData & 255));
                        str += s + " ";
                    }
                    Log.e(TAG, "收到的8803数据:" + str);
                } else if (uuidStr.equalsIgnoreCase("00009901-0000-1000-8000-00805f9b34fb")) { // OTA
                    if (linkedQueue9901 != null)
                        linkedQueue9901.add(data);
                    String str = "";
                    for (byte aData : data) {
                        String s = Integer.toHexString((aData & 255));
                        str += s + " ";
                    }
                    Log.e(TAG, "收到的9901数据:" + str);
                } else if (uuidStr.equalsIgnoreCase("0000ae02-0000-1000-8000-00805f9b34fb")) { //来自杰理通道
                    Log.i(TAG, "Channel jieli receiving data");
                    if (jieliDataCallback != null) {
                        jieliDataCallback.jieliData(gatt.getDevice(), data);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "接收数据时出现错误:" + e.getMessage());
            }
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Write acknowledgements drive chunked sending. On success, the channel's current request
        // gives up its next chunk, which is queued for the Timer; when the stack is empty, the
        // request's success is reported. On a failure status, the channel's request is retried or
        // failed. Acks that arrive when the channel has no in-flight request are ignored or only
        // logged.
        String uuidStr = characteristic.getUuid().toString();
        Log.e(TAG, "收到了onCharacteristicWrite回调,状态:" + status + ",UUID:" + uuidStr);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (uuidStr.equalsIgnoreCase("00008801-0000-1000-8000-00805f9b34fb")) {
                // Acks on 8801 are acted on only while an 8801 request is set and marked in
                // flight.
                if (sendData_8801 != null && mutual_8801) {
                    EABleDataStack<byte[]> bleDataStack = sendData_8801.getArrayBlockingQueue();
                    // All chunks are written. sendSuccess is reported, but sendData_8801 and
                    // mutual_8801 stay set, so the channel stays busy until parse8801Runnable gets
                    // a result of 0 or 3 or the 5-second timeout in sendRunnable fires.
                    if (bleDataStack == null || bleDataStack.isEmpty()) {
                        if (channel8801Callback != null)
                            channel8801Callback.sendSuccess();
                        return;
                    }
                    try {
                        // One chunk is sent per ack. With a stack of three chunks, sendRunnable
                        // sends the first, the first two acks send the second and third, and the
                        // third ack finds the stack empty.
                        byte[] sendData = bleDataStack.poll();
                        if (sendData != null) {
                            Log.e(TAG, "继续发送8801数据");
                            addData2SendQueue(sendData, "00008800-0000-1000-8000-00805f9b34fb", "00008801-0000-1000-8000-00805f9b34fb");
                        }
                    } catch (Exception e) {
                        // Queueing the next chunk failed. Failure code 5 reaches the callback only
                        // once getSendNum() exceeds 2, and the request is dropped either way, so
                        // the next queued 8801 request can start.
                        e.printStackTrace();
                        if (sendData_8801 != null) {
                            if (sendData_8801.getSendNum() > 2 && channel8801Callback != null) {
                                channel8801Callback.mutualFail(5, e.getMessage());
                            }
                            // Command number 76 gets setNum(3) instead of changeSendNum(); the
                            // same split appears in the other 8801 retry paths below.
                            if (((EABleBaseModel) sendData_8801).getCommandSendNum() != 76) {
                                sendData_8801.changeSendNum();
                            } else {
                                ((EABleBaseModel) sendData_8801).setNum(3);
                            }
                        }
                        sendData_8801 = null;
                        mutual_8801 = false;
                    }
                }
            } else if (uuidStr.equalsIgnoreCase("00008802-0000-1000-8000-00805f9b34fb")) {
                if (sendData_8802 != null && mutual_8802) {
                    EABleDataStack<byte[]> bleDataStack = sendData_8802.getArrayBlockingQueue();
                    // Unlike 8801 and OTA, an 8802 request ends as soon as its last chunk is
                    // acknowledged, freeing the channel without waiting for a reply.
                    if (bleDataStack == null || bleDataStack.isEmpty()) {
                        if (activeReportListener != null)
                            activeReportListener.sendSuccess();
                        sendData_8802 = null;
                        mutual_8802 = false;
                        return;
                    }
                    try {
                        byte[] sendData = bleDataStack.poll();
                        if (sendData != null)
                            addData2SendQueue(sendData, "00008800-0000-1000-8000-00805f9b34fb", "00008802-0000-1000-8000-00805f9b34fb");
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (sendData_8802 != null) {
                            if (sendData_8802.getSendNum() > 2 && activeReportListener != null) {
                                activeReportListener.mutualFail(5, e.getMessage());
                            }
                            sendData_8802.changeSendNum();
                        }
                        sendData_8802 = null;
                        mutual_8802 = false;
                    }
                }
            } else if (uuidStr.equalsIgnoreCase("00008803-0000-1000-8000-00805f9b34fb")) {
                if (sendData_8803 != null && mutual_8803) {
                    EABleDataStack<byte[]> arrayBlockingQueue = sendData_8803.getArrayBlockingQueue();
                    // 8803 also finishes on the last acknowledgement, and its failure reporting
                    // here does not depend on send counts.
                    if (arrayBlockingQueue == null || arrayBlockingQueue.isEmpty()) {
                        Log.e(TAG, "8803发送成功");
                        if (channel8803Callback != null)
                            channel8803Callback.sendSuccess();
                        sendData_8803 = null;
                        mutual_8803 = false;
                        return;
                    }
                    try {
                        byte[] poll = arrayBlockingQueue.poll();
                        if (poll != null) {
                            Log.e(TAG, "继续发送8803数据");
                            addData2SendQueue(poll, "00008800-0000-1000-8000-00805f9b34fb", "00008803-0000-1000-8000-00805f9b34fb");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "8803发送失败");
                        if (sendData_8803 != null && channel8803Callback != null) {
                            channel8803Callback.mutualFail(5, e.getMessage());
                        }
                        sendData_8803 = null;
                        mutual_8803 = false;
                    }
                } else {
                    Log.e(TAG, "sendData_8803==null或mutual_8803为false");
                }
            } else if (uuidStr.equalsIgnoreCase("00009901-0000-1000-8000-00805f9b34fb")) {
                if (sendData_9901 != null && mutual_9901) {
                    EABleDataStack<byte[]> arrayBlockingQueue = sendData_9901.getArrayBlockingQueue();
                    // The OTA request stays in flight after its last 9901 chunk; parse9900Runnable
                    // or the OTA timeout in sendRunnable later clears mutual_9901 and
                    // sendData_9901.
                    if (arrayBlockingQueue == null || arrayBlockingQueue.isEmpty()) {
                        Log.e(TAG, "OTA信息数据发送成功");
                        LogData2File.getInstance().saveLogData("OTA信息数据发送成功");
                        if (channel9901Callback != null)
                            channel9901Callback.sendSuccess();
                        return;
                    }
                    try {
                        byte[] poll = arrayBlockingQueue.poll();
                        if (poll != null) {
                            Log.e(TAG, "继续发送OTA信息数据");
                            LogData2File.getInstance().saveLogData("继续发送OTA信息数据");
                            addData2SendQueue(poll, "00009900-0000-1000-8000-00805f9b34fb", "00009901-0000-1000-8000-00805f9b34fb");
                        } else {
                            LogData2File.getInstance().saveLogData("此次OTA信息数据已发送完成");
                        }
                    } catch (Exception e) {
                        // Any OTA failure here also clears isOta, ending the OTA state along with
                        // the request.
                        e.printStackTrace();
                        Log.e(TAG, "OTA数据发送失败");
                        if (sendData_9901 != null && channel9901Callback != null) {
                            channel9901Callback.mutualFail(5, e.getMessage());
                        }
                        sendData_9901 = null;
                        mutual_9901 = false;
                        isOta = false;
                    }
                } else {
                    Log.e(TAG, "sendData_9901==null或mutual_9901为false");
                }
            } else if (uuidStr.equalsIgnoreCase("00009902-0000-1000-8000-00805f9b34fb")) {
                // 9902 shares sendData_9901, mutual_9901 and channel9901Callback with 9901,
                // because sendRunnable sends each OTA request to one of the two characteristics
                // depending on its channel type.
                if (sendData_9901 != null && mutual_9901) {
                    EABleDataStack<byte[]> arrayBlockingQueue = sendData_9901.getArrayBlockingQueue();
                    if (arrayBlockingQueue == null || arrayBlockingQueue.isEmpty()) {
                        Log.e(TAG, "OTA数据发送成功");
                        LogData2File.getInstance().saveLogData("OTA数据发送成功");
                        if (channel9901Callback != null)
                            channel9901Callback.sendSuccess();
                        return;
                    }
                    try {
                        byte[] poll = arrayBlockingQueue.poll();
                        if (poll != null) {
                            LogData2File.getInstance().saveLogData("继续发送OTA数据");
                            addData2SendQueue(poll, "00009900-0000-1000-8000-00805f9b34fb", "00009902-0000-1000-8000-00805f9b34fb");
                            Log.e(TAG, "继续发送OTA数据");
                        } else {
                            LogData2File.getInstance().saveLogData("此次OTA数据已发送完成");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "OTA数据发送失败");
                        if (sendData_9901 != null && channel9901Callback != null) {
                            channel9901Callback.mutualFail(5, e.getMessage());
                        }
                        sendData_9901 = null;
                        mutual_9901 = false;
                        isOta = false;
                    }
                } else {
                    Log.e(TAG, "sendData_9901==null或mutual_9901为false");
                }
            } else if (uuidStr.equalsIgnoreCase("0000ae01-0000-1000-8000-00805f9b34fb")) {
                // ae01 requests have no callback. The request simply ends when its stack is empty
                // or yields no chunk. An exception while queueing is only logged, leaving
                // mutual_jieli set until the 25-second timeout.
                if (sendData_jieli == null || !mutual_jieli)
                    return;
                EABleDataStack<byte[]> stack = sendData_jieli.getArrayBlockingQueue();
                if (stack != null && !stack.isEmpty()) {
                    try {
                        byte[] sendData = stack.poll();
                        if (sendData != null) {
                            Log.e(TAG, "继续发送杰理数据");
                            addData2SendQueue(sendData, "0000ae00-0000-1000-8000-00805f9b34fb", "0000ae01-0000-1000-8000-00805f9b34fb");
                        } else {
                            mutual_jieli = false;
                            sendData_jieli = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogData2File.getInstance().saveLogData("jieli数据通道发送数据出现异常:" + e.getMessage());
                    }
                } else {
                    mutual_jieli = false;
                    sendData_jieli = null;
                }
            }
        } else {
            // The write was rejected. For 8801, code 5 is reported only once getSendNum() exceeds
            // 2; otherwise the send number is changed. Either way the slot is freed, so
            // sendRunnable moves on to the next queued request rather than resending this one.
            if (uuidStr.equalsIgnoreCase("00008801-0000-1000-8000-00805f9b34fb")) {
                if (sendData_8801 != null) {
                    if (sendData_8801.getSendNum() > 2 && channel8801Callback != null) {
                        channel8801Callback.mutualFail(5, null);
                    }
                    Log.e(TAG, "发送失败,修改发送编号");
                    if (((EABleBaseModel) sendData_8801).getCommandSendNum() != 76) {
                        sendData_8801.changeSendNum();
                    } else {
                        ((EABleBaseModel) sendData_8801).setNum(3);
                    }
                }
                sendData_8801 = null;
                mutual_8801 = false;
            } else if (uuidStr.equalsIgnoreCase("00008802-0000-1000-8000-00805f9b34fb")) {
                // 8802 follows the same rule as 8801 and also writes a log line to file when it
                // gives up.
                if (sendData_8802 != null) {
                    if (sendData_8802.getSendNum() > 2) {
                        LogData2File.getInstance().saveLogData("主动上报通道数据发送失败");
                        if (activeReportListener != null)
                            activeReportListener.mutualFail(5, null);
                    }
                    sendData_8802.changeSendNum();
                }
                sendData_8802 = null;
                mutual_8802 = false;
            } else if (uuidStr.equalsIgnoreCase("00008803-0000-1000-8000-00805f9b34fb")) {
                // 8803 and both OTA characteristics report code 5 on the first failed write; the
                // OTA cases also end the OTA state.
                Log.e(TAG, "8803数据发送失败");
                if (sendData_8803 != null) {
                    LogData2File.getInstance().saveLogData("运动数据通道数据发送失败");
                    if (channel8803Callback != null) {
                        channel8803Callback.mutualFail(5, null);
                    }
                }
                sendData_8803 = null;
                mutual_8803 = false;
            } else if (uuidStr.equalsIgnoreCase("00009901-0000-1000-8000-00805f9b34fb")) {
                if (sendData_9901 != null && channel9901Callback != null) {
                    channel9901Callback.mutualFail(5, null);
                }
                sendData_9901 = null;
                mutual_9901 = false;
                isOta = false;
            } else if (uuidStr.equalsIgnoreCase("00009902-0000-1000-8000-00805f9b34fb")) {
                if (sendData_9901 != null && channel9901Callback != null) {
                    channel9901Callback.mutualFail(5, null);
                }
                sendData_9901 = null;
                mutual_9901 = false;
                isOta = false;
            } else if (uuidStr.equalsIgnoreCase("0000ae01-0000-1000-8000-00805f9b34fb")) {
                // ae01 failures are only logged to file, since there is no callback to notify.
                LogData2File.getInstance().saveLogData("jieli数据通道数据发送失败");
                sendData_jieli = null;
                mutual_jieli = false;
            }
        }
    }

    /**
     * Descriptor reads, descriptor writes and MTU changes are not acted on. The subscription in
     * setChannelNotice does not wait for onDescriptorWrite.
     */
    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
    }

    /**
     * 获取私有数据通道的特征,9902特征移到队尾
     * @param bluetoothGatt 蓝牙gatt对象
     */
    private void getPrivateBluetoothGattCharacteristic(BluetoothGatt bluetoothGatt) {
        // Collects the five private characteristics into a queue of capacity 5.
        // ArrayBlockingQueue.add throws IllegalStateException if a sixth match is found, e.g. the
        // same UUID appearing under two services.
        if (gattCharacteristicList == null) {
            gattCharacteristicList = new ArrayBlockingQueue<>(5);
        }
        if (gattCharacteristicList != null) {
            gattCharacteristicList.clear();
        }
        // A null gatt, or one with no services, leaves the queue empty, and the reordering below
        // is then skipped.
        if (bluetoothGatt != null) {
            List<BluetoothGattService> services = bluetoothGatt.getServices();
            if (services != null && !services.isEmpty()) {
                List<BluetoothGattCharacteristic> characteristics;
                for (BluetoothGattService bluetoothGattService : services) {
                    characteristics = bluetoothGattService.getCharacteristics();
                    if (characteristics != null && !characteristics.isEmpty()) {
                        for (BluetoothGattCharacteristic bluetoothGattCharacteristic : characteristics) {
                            String uuid = bluetoothGattCharacteristic.getUuid().toString();
                            if (!TextUtils.isEmpty(uuid) && ("00008801-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuid)
                                    || "00008802-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuid) ||
                                    "00008803-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuid) ||
                                    "00009901-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuid)
                                    ||
                                    "00009902-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuid))) {
                                gattCharacteristicList.add(bluetoothGattCharacteristic);
                            }
                        }
                    }
                }
            }
        }
        // Each pass reads the head with element() without removing it. When the head is 9902,
        // remove followed by add moves it to the tail, so it comes after the other characteristics
        // when the queue is consumed in order.
        if (!gattCharacteristicList.isEmpty()) {
            BluetoothGattCharacteristic gattCharacteristic;
            for (int i = 0; i < gattCharacteristicList.size(); i++) {
                gattCharacteristic = gattCharacteristicList.element();
                if (gattCharacteristic != null && gattCharacteristic.getUuid().toString().equalsIgnoreCase("00009902-0000-1000-8000-00805f9b34fb")) {
                    gattCharacteristicList.remove(gattCharacteristic);
                    gattCharacteristicList.add(gattCharacteristic);
                    break;
                }
            }
        }
    }

    private void setChannelNotice(BluetoothGattCharacteristic gattCharacteristic) {
        // Subscribes only characteristics that have PROPERTY_NOTIFY, and only while a gatt is set
        // and the object is not destroyed. Notifications need both the local enable via
        // setCharacteristicNotification and the remote enable via the descriptor.
        if (gattCharacteristic != null && (gattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 && mBluetoothGatt != null && !isDestroy) {
            // The write type is switched to WRITE_TYPE_DEFAULT around the descriptor write and
            // restored from this saved value afterwards. If the descriptor is missing, the default
            // type is left in place.
            int originalWriteType = gattCharacteristic.getWriteType();
            Log.e(TAG, "bluetoothGattCharacteristic原始的写入类型:" + originalWriteType);
            boolean isEnableNotification = mBluetoothGatt.setCharacteristicNotification(gattCharacteristic, true);
            gattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            if (!isEnableNotification) Log.e("------", "Setting proper notification status for characteristic failed!");
            else Log.e("------", "Setting proper notification status for characteristic success!");
            // 0x2902 is the standard Client Characteristic Configuration descriptor; writing
            // ENABLE_NOTIFICATION_VALUE to it asks the device to send notifications.
            // writeDescriptor only reports whether the request was started.
            BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                boolean booleanResult = mBluetoothGatt.writeDescriptor(descriptor);
                gattCharacteristic.setWriteType(originalWriteType);
                if (booleanResult)
                    Log.e(TAG, gattCharacteristic.getUuid().toString() + "订阅通知成功");
                else Log.e(TAG, gattCharacteristic.getUuid().toString() + "订阅通知失败");
            }
        }
    }

    @Override
    public void closeBluetooth() {
        // isDestroy is set first, so that sendData, addData2SendQueue and startSendBLEData refuse
        // new work while the resources below are torn down.
        isDestroy = true;
        // activeReportListener must be an ActiveReportImpl here and in sendData; otherwise the
        // cast throws ClassCastException.
        if (activeReportListener != null) ((ActiveReportImpl) activeReportListener).setDisconnect(true);
        isOta = false;
        // shutdownNow interrupts running tasks and discards scheduled repeats. Each field is then
        // nulled, so a later executeTask fails instead of reusing a stopped executor.
        if (sendExecutorService != null) {
            if (!sendExecutorService.isShutdown()) {
                sendExecutorService.shutdownNow();
            }
            sendExecutorService = null;
        }
        activeReportListener = null;
        if (parseCacheDataService_8801 != null) {
            if (!parseCacheDataService_8801.isShutdown()) {
                parseCacheDataService_8801.shutdownNow();
            }
            parseCacheDataService_8801 = null;
        }
        if (parseCacheDataService_8802 != null) {
            if (!parseCacheDataService_8802.isShutdown()) {
                parseCacheDataService_8802.shutdownNow();
            }
            parseCacheDataService_8802 = null;
        }
        if (parseCacheDataService_8803 != null) {
            if (!parseCacheDataService_8803.isShutdown()) {
                parseCacheDataService_8803.shutdownNow();
            }
            parseCacheDataService_8803 = null;
        }
        if (parseCacheDataService_9901 != null) {
            if (!parseCacheDataService_9901.isShutdown()) {
                parseCacheDataService_9901.shutdownNow();
            }
            parseCacheDataService_9901 = null;
        }
        // Cancelling the timer drops the pending tick. A tick that is already running calls
        // startSendBLEData, which returns because isDestroy is set.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Queued requests and unparsed notifications are discarded without callbacks. With the
        // queues null, the add methods drop new requests and onCharacteristicChanged stops
        // buffering.
        if (writeQueue8801 != null) {
            writeQueue8801.clear();
            writeQueue8801 = null;
        }
        if (linkedQueue8803 != null) {
            linkedQueue8803.clear();
            linkedQueue8803 = null;
        }
        if (linkedQueue9901 != null) {
            linkedQueue9901.clear();
            linkedQueue9901 = null;
        }
        if (linkedQueue8802 != null) {
            linkedQueue8802.clear();
            linkedQueue8802 = null;
        }
        if (linkedQueue8801 != null) {
            linkedQueue8801.clear();
            linkedQueue8801 = null;
        }
        if (writeQueue8802 != null) {
            writeQueue8802.clear();
            writeQueue8802 = null;
        }
        if (writeQueue8803 != null) {
            writeQueue8803.clear();
            writeQueue8803 = null;
        }
        if (writeQueue9900 != null) {
            writeQueue9900.clear();
            writeQueue9900 = null;
        }
        if (writeQueueJieli != null) {
            writeQueueJieli.clear();
            writeQueueJieli = null;
        }
        if (sendQueue != null) {
            sendQueue.clear();
            sendQueue = null;
        }
        sendData_8801 = null;
        sendData_8802 = null;
        sendData_8803 = null;
        sendData_9901 = null;
        bytes_8801 = null;
        bytes_8802 = null;
        bytes_8803 = null;
        bytes_9901 = null;
        mTaskExecuteListener = null;
        parse8801Runnable = null;
        parse8802Runnable = null;
        parse8803Runnable = null;
        parse9900Runnable = null;
    }

    @Override
    public boolean getOtaState() {
        return isOta;
    }

    @Override
    public void setOtaState(boolean otaState) {
        // Writes only when the value changes, so the net effect equals assigning otaState. isOta
        // is also cleared by OTA failures and by sendRunnable while blueState is -1.
        if (otaState) {
            if (!isOta) {
                isOta = otaState;
            }
        } else {
            if (isOta) {
                isOta = otaState;
            }
        }
    }

    /**
     * 数据发送
     *
     * @param sendData 待发送的数据
     * @param channel  数据通道
     */
    private void sendData(final byte[] sendData, String serviceUUid, String channel) throws Exception {
        // Performs one GATT write of a single chunk and is called only from the Timer task. A null
        // chunk or a destroyed object is ignored without any callback.
        if (sendData == null || isDestroy) {
            Log.e(TAG, "参数不存在或者正在销毁");
            return;
        }
        // A missing gatt, service or characteristic is treated as a lost link. The channel's
        // callback gets code 6 via failCallBack, the active-report side is marked disconnected,
        // task state 2 is reported, and the chunk is dropped.
        if (mBluetoothGatt == null) {
            Log.e(TAG, "蓝牙对象为空");
            failCallBack(channel);
            if (activeReportListener != null) {
                ((ActiveReportImpl) activeReportListener).setDisconnect(true);
            }
            if (mTaskExecuteListener != null) {
                mTaskExecuteListener.taskChangeListener(2);
            }
            return;
        }
        BluetoothGattService bluetoothGattService = mBluetoothGatt.getService(UUID.fromString(serviceUUid));
        if (bluetoothGattService == null) {
            Log.e(TAG, "服务通道不存在");
            failCallBack(channel);
            if (activeReportListener != null) {
                ((ActiveReportImpl) activeReportListener).setDisconnect(true);
            }
            if (mTaskExecuteListener != null) {
                mTaskExecuteListener.taskChangeListener(2);
            }
            return;
        }
        BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(UUID.fromString(channel));
        if (characteristic == null) {
            Log.e(TAG, "特征值不存在");
            failCallBack(channel);
            if (activeReportListener != null) {
                ((ActiveReportImpl) activeReportListener).setDisconnect(true);
            }
            if (mTaskExecuteListener != null) {
                mTaskExecuteListener.taskChangeListener(2);
            }
            return;
        }
        // setValue stores the chunk on the characteristic object, and writeCharacteristic only
        // starts the write. The result arrives later in onCharacteristicWrite, which queues the
        // next chunk.
        boolean isSuccess = characteristic.setValue(sendData);
        boolean writeSuccess = mBluetoothGatt.writeCharacteristic(characteristic);
        Log.e(TAG, "特征通知结果:" + isSuccess + ",数据交互结果:" + writeSuccess);
        // A write the stack refuses is queued again, so the chunk goes out on a later tick.
        if (!writeSuccess) {
            addData2SendQueue(sendData, serviceUUid, channel);
        }
    }

    private Timer mTimer;

    /***
     * 开始发送队列中的数据
     */
    private void startSendBLEData() {
        // A destroyed object stops the self-rescheduling chain here, since every tick calls this
        // method again.
        if (isDestroy) return;
        // Any previous timer is cancelled before a new one is made, so only one tick is pending at
        // a time; each Timer is used for a single schedule call.
        if (mTimer != null) mTimer.cancel();
        try {
            mTimer = new Timer();
            // A one-shot task 5 ms out. It writes at most one chunk from sendQueue and then
            // reschedules, so chunks go out roughly one per 5 ms plus the write call, in queue
            // order. A chunk requeued after a refused write goes to the tail.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (sendQueue != null && !sendQueue.isEmpty()) {
                            BlueSendQueueData blueSendQueueData = sendQueue.poll();
                            if (blueSendQueueData != null) {
                                try {
                                    Log.e(TAG, "开始发送数据,数据通道:" + blueSendQueueData.channelUUid);
                                    sendData(blueSendQueueData.sendData, blueSendQueueData.serviceUUid, blueSendQueueData.channelUUid);
                                } catch (Exception e) {
                                    // A throw from sendData is mapped back to its channel by
                                    // service and characteristic UUID, and that channel's request
                                    // ends. 8801 and 8802 report code 5 only once getSendNum()
                                    // exceeds 2; 8803 and OTA report it at once.
                                    if ("00008800-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(blueSendQueueData.serviceUUid)) {
                                        if ("00008801-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(blueSendQueueData.channelUUid)) {
                                            if (sendData_8801 != null) {
                                                if (sendData_8801.getSendNum() > 2 && channel8801Callback != null) {
                                                    channel8801Callback.mutualFail(5, e.getMessage());
                                                }
                                                sendData_8801.changeSendNum();
                                            }
                                            sendData_8801 = null;
                                            mutual_8801 = false;
                                        } else if ("00008802-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(blueSendQueueData.channelUUid)) {
                                            if (sendData_8802 != null) {
                                                if (sendData_8802.getSendNum() > 2 && activeReportListener != null) {
                                                    activeReportListener.mutualFail(5, e.getMessage());
                                                }
                                                sendData_8802.changeSendNum();
                                            }
                                            sendData_8802 = null;
                                            mutual_8802 = false;
                                        } else if ("00008803-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(blueSendQueueData.channelUUid)) {
                                            if (sendData_8803 != null && channel8803Callback != null) {
                                                channel8803Callback.mutualFail(5, e.getMessage());
                                            }
                                            sendData_8803 = null;
                                            mutual_8803 = false;
                                        }
                                    } else if ("00009900-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(blueSendQueueData.serviceUUid)) {
                                        // A failure on either OTA characteristic clears isOta as
                                        // well as the shared OTA request.
                                        if ("00009901-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(blueSendQueueData.channelUUid)) {
                                            if (sendData_9901 != null && channel9901Callback != null) {
                                                channel9901Callback.mutualFail(5, e.getMessage());
                                            }
                                            sendData_9901 = null;
                                            mutual_9901 = false;
                                            isOta = false;
                                        } else if ("00009902-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(blueSendQueueData.channelUUid)) {
                                            if (sendData_9901 != null && channel9901Callback != null) {
                                                channel9901Callback.mutualFail(5, e.getMessage());
                                            }
                                            sendData_9901 = null;
                                            mutual_9901 = false;
                                            isOta = false;
                                        }
                                    } else if ("0000ae00-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(blueSendQueueData.serviceUUid)) {
                                        // ae01 failures free the channel without a callback.
                                        if ("0000ae01-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(blueSendQueueData.channelUUid)) {
                                            sendData_jieli = null;
                                            mutual_jieli = false;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "发送队列出现异常:" + e.getMessage());
                    }
                    // Rescheduling happens after the catch, so an exception in one tick does not
                    // stop later ticks.
                    startSendBLEData();
                }
            }, 5);
        } catch (Exception e) {
            Log.e(TAG, "BLE发送队列异常:" + e.getMessage());
        }
    }

    private void failCallBack(String channel) {
        // Reports code 6 to the callback for the given characteristic. For the OTA characteristics
        // it also clears isOta and mutual_9901. For 8801 to 8803 the in-flight flag stays set, so
        // sendRunnable's timeout handles the request later. ae01 gets no report.
        if (channel.equalsIgnoreCase("00008801-0000-1000-8000-00805f9b34fb")) {
            if (channel8801Callback != null)
                channel8801Callback.mutualFail(6, null);
        } else if (channel.equalsIgnoreCase("00008802-0000-1000-8000-00805f9b34fb")) {
            if (activeReportListener != null)
                activeReportListener.mutualFail(6, null);
        } else if (channel.equalsIgnoreCase("00008803-0000-1000-8000-00805f9b34fb")) {
            if (channel8803Callback != null)
                channel8803Callback.mutualFail(6, null);
        } else if (channel.equalsIgnoreCase("00009901-0000-1000-8000-00805f9b34fb")) {
            if (channel9901Callback != null)
                channel9901Callback.mutualFail(6, null);
            isOta = false;
            mutual_9901 = false;
        } else if (channel.equalsIgnoreCase("00009902-0000-1000-8000-00805f9b34fb")) {
            if (channel9901Callback != null)
                channel9901Callback.mutualFail(6, null);
            isOta = false;
            mutual_9901 = false;
        }
    }

    /** 执行发送队列 */
    private void executeQueue() {
        // scheduleWithFixedDelay waits 10 ms after each run ends before starting the next. An
        // exception escaping a run would cancel all later runs, so each channel step in
        // sendRunnable catches its own exceptions.
        sendExecutorService.scheduleWithFixedDelay(sendRunnable, 0, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * 开启数据缓存解析队列
     */
    private void parseQueue() {
        // Each channel has its own single thread, so a slow parse on one channel does not delay
        // the others, and runs of the same parser never overlap.
        parseCacheDataService_8801.scheduleWithFixedDelay(parse8801Runnable, 0, 10, TimeUnit.MILLISECONDS);
        parseCacheDataService_8802.scheduleWithFixedDelay(parse8802Runnable, 0, 10, TimeUnit.MILLISECONDS);
        parseCacheDataService_8803.scheduleWithFixedDelay(parse8803Runnable, 0, 10, TimeUnit.MILLISECONDS);
        parseCacheDataService_9901.scheduleWithFixedDelay(parse9900Runnable, 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    public void add8801ChannelSendData(EABleBaseModel sendData, EABleResponse response) {
        // 8801 requests need at least one chunk; a null request or an empty stack gets code 9 at
        // once. The response passed here is stored with the request and becomes the channel's
        // active callback only when sendRunnable dequeues it.
        if (sendData == null || sendData.getArrayBlockingQueue() == null || sendData.getArrayBlockingQueue().isEmpty()) {
            Log.e(TAG, "参数错误");
            if (response != null)
                response.mutualFail(9, null);
            return;
        }
        // An OTA in progress does not reject the request; it is only logged.
        if (isOta)
            Log.e(TAG, "加入的时候正在OTA");
        QueueBeen queueBeen = new QueueBeen();
        queueBeen.setEaBleResponse(response);
        queueBeen.setEaBleSendData(sendData);
        // Code 10 reports an exception from add. After closeBluetooth the queue is null, and the
        // request is dropped with no callback.
        if (writeQueue8801 != null) {
            try {
                writeQueue8801.add(queueBeen);
                Log.e(TAG, "入栈成功--" + sendData.getCommandSendNum());
            } catch (IllegalStateException e) {
                if (response != null) {
                    response.mutualFail(10, e.getMessage());
                }
            } catch (NullPointerException e) {
                if (response != null) {
                    response.mutualFail(10, e.getMessage());
                }
            }
        }
    }

    @Override
    public void add8802ChannelSendData(EABleBaseModel sendData) {
        // 8802 requests carry no response, and failures go to activeReportListener. Only a null
        // request is rejected, and without any callback.
        if (sendData == null)
            return;
        QueueBeen queueBeen = new QueueBeen();
        queueBeen.setEaBleSendData(sendData);
        if (writeQueue8802 != null) {
            try {
                writeQueue8802.add(queueBeen);
            } catch (IllegalStateException e) {
                if (activeReportListener != null) {
                    activeReportListener.mutualFail(10, e.getMessage());
                }
            } catch (NullPointerException e) {
                if (activeReportListener != null) {
                    activeReportListener.mutualFail(10, e.getMessage());
                }
            }
        }
    }

    @Override
    public void add8803ChannelSendData(EABleBaseModel sendData) {
        // Same pattern as 8802, with failures sent to channel8803Callback. An empty stack is
        // accepted here; sendRunnable later takes such a request but sends nothing for it.
        if (sendData == null) {
            Log.e(TAG, "8803回复的参数不存在");
            return;
        }
        QueueBeen queueBeen = new QueueBeen();
        queueBeen.setEaBleSendData(sendData);
        if (writeQueue8803 != null) {
            try {
                writeQueue8803.add(queueBeen);
            } catch (IllegalStateException e) {
                if (channel8803Callback != null) {
                    channel8803Callback.mutualFail(10, e.getMessage());
                }
            } catch (NullPointerException e) {
                if (channel8803Callback != null) {
                    channel8803Callback.mutualFail(10, e.getMessage());
                }
            }
        }
    }

    @Override
    public void add9901ChannelSendData(EABleBaseModel sendData, EABleResponse eaBleResponse) {
        // 9901 and 9902 requests share writeQueue9900. The characteristic a request is written to
        // is decided later from its channel type, not from which of the two methods queued it.
        if (sendData == null) {
            if (eaBleResponse != null)
                eaBleResponse.mutualFail(9, null);
            return;
        }
        QueueBeen queueBeen = new QueueBeen();
        queueBeen.setEaBleSendData(sendData);
        queueBeen.setEaBleResponse(eaBleResponse);
        if (writeQueue9900 != null) {
            try {
                Log.e(TAG, "添加OTA请求信息");
                writeQueue9900.add(queueBeen);
            } catch (IllegalStateException e) {
                if (eaBleResponse != null)
                    eaBleResponse.mutualFail(10, e.getMessage());
            } catch (NullPointerException e) {
                if (eaBleResponse != null)
                    eaBleResponse.mutualFail(10, e.getMessage());
            }
        }
    }

    @Override
    public void add9902ChannelSendData(EABleBaseModel sendData, EABleResponse eaBleResponse) {
        // Identical to add9901ChannelSendData apart from the log text.
        if (sendData == null) {
            if (eaBleResponse != null)
                eaBleResponse.mutualFail(9, null);
            return;
        }
        QueueBeen queueBeen = new QueueBeen();
        queueBeen.setEaBleSendData(sendData);
        queueBeen.setEaBleResponse(eaBleResponse);
        if (writeQueue9900 != null) {
            try {
                Log.e(TAG, "添加OTA数据");
                writeQueue9900.add(queueBeen);
            } catch (IllegalStateException e) {
                if (eaBleResponse != null)
                    eaBleResponse.mutualFail(10, e.getMessage());
            } catch (NullPointerException e) {
                if (eaBleResponse != null)
                    eaBleResponse.mutualFail(10, e.getMessage());
            }
        }
    }

    /**
     * 获取8801可交互的发送数据
     *
     * @return EABleSendData
     */
    private EABleSendData get8801SendEABleSendData() {
        // Takes requests from the head of writeQueue8801 and switches channel8801Callback to the
        // taken request's response, so replies parsed from then on go to that caller.
        if (writeQueue8801 != null && !writeQueue8801.isEmpty()) {
            QueueBeen queueBeen = writeQueue8801.poll();
            if (queueBeen != null) {
                EABleSendData eaBleSendData = queueBeen.getEaBleSendData();
                if (eaBleSendData != null) {
                    channel8801Callback = queueBeen.getEaBleResponse();
                    Log.e(TAG, "获取到需要交互的指令");
                    return eaBleSendData;
                }
            }
            get8801SendEABleSendData();
        }
        return null;
    }

    /**
     * 获取8802可交互的发送数据
     *
     * @return EABleSendData
     */
    private EABleSendData get8802SendEABleSendData() {
        if (writeQueue8802 != null && !writeQueue8802.isEmpty()) {
            QueueBeen queueBeen = writeQueue8802.poll();
            if (queueBeen != null) {
                EABleSendData eaBleSendData = queueBeen.getEaBleSendData();
                if (eaBleSendData != null) {
                    return eaBleSendData;
                }
            }
            get8802SendEABleSendData();
        }
        return null;
    }

    /**
     * 获取8803可交互的发送数据
     *
     * @return EABleSendData
     */
    private EABleSendData get8803SendEABleSendData() {
        if (writeQueue8803 != null && !writeQueue8803.isEmpty()) {
            QueueBeen queueBeen = writeQueue8803.poll();
            if (queueBeen != null) {
                EABleSendData eaBleSendData = queueBeen.getEaBleSendData();
                if (eaBleSendData != null) {
                    return eaBleSendData;
                }
            }
            get8803SendEABleSendData();
        }
        return null;
    }

    /**
     * 获取9901可交互的发送数据
     *
     * @return EABleSendData
     */
    private EABleSendData get9901SendEABleSendData() {
        if (writeQueue9900 != null && !writeQueue9900.isEmpty()) {
            QueueBeen queueBeen = writeQueue9900.poll();
            if (queueBeen != null) {
                EABleSendData eaBleSendData = queueBeen.getEaBleSendData();
                if (eaBleSendData != null) {
                    // The response must be a Channel9901Callback or null, since it is cast here.
                    // Any other EABleResponse throws ClassCastException, which sendRunnable's OTA
                    // handler catches, clearing the OTA slot.
                    channel9901Callback = (Channel9901Callback) queueBeen.getEaBleResponse();
                    return eaBleSendData;
                }
            }
            get9901SendEABleSendData();
        }
        return null;
    }

    /**
     * 将待发送的数据放入发送队列
     *
     * @param sendData 待发送的数据
     * @param channel  数据通道
     */
    private void addData2SendQueue(byte[] sendData, String serviceUUid, String channel) throws Exception {
        // Only queues the chunk for the Timer; nothing is written here. A destroyed object drops
        // the chunk with just a log line.
        if (isDestroy) {
            Log.e(TAG, "已销毁,不在保存数据");
            return;
        }
        BlueSendQueueData queueData = new BlueSendQueueData();
        queueData.sendData = sendData;
        queueData.channelUUid = channel;
        queueData.serviceUUid = serviceUUid;
        if (sendQueue == null) {
            sendQueue = new ConcurrentLinkedQueue<>();
        }
        sendQueue.add(queueData);
    }

    /**
     * 数据交互的指令执行,定时发送8801,8802,8803,9901及杰理通道指令
     */
    private Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            // While blueState is -1, every tick clears isOta, so the OTA flag cannot outlive that
            // state.
            if (blueState == -1) {
                isOta = false;
            }
            try {
                // 8801 step. When idle, it fills the slot, or gives up on a request that has been
                // tried too often, and then queues the first chunk. When busy, it applies the
                // 5-second reply timeout, or 90 seconds for a pairing request.
                if (!mutual_8801) {
                    if (sendData_8801 == null) {
                        sendData_8801 = get8801SendEABleSendData();
                    } else if (sendData_8801.getSendNum() > 2) {
                        // A stored request whose getSendNum() exceeds 2 is abandoned with code 3.
                        // Task state 2 is reported unless it is command 76, and the method
                        // returns, so 8802, 8803, OTA and ae01 wait until the next tick.
                        if (channel8801Callback != null)
                            channel8801Callback.mutualFail(3, null);
                        int commandSendNum = ((EABleBaseModel) sendData_8801).getCommandSendNum();
                        sendData_8801 = null;
                        mutual_8801 = false;
                        if (commandSendNum != 76) {
                            if (mTaskExecuteListener != null) {
                                mTaskExecuteListener.taskChangeListener(2);
                            }
                        }
                        return;
                    }
                    // Chunks are queued only while EABleManager reports connect state 99 and the
                    // object is alive; otherwise the request waits in the slot and is checked
                    // again on the next tick.
                    if (sendData_8801 != null && EABleManager.getInstance().getCurrentConnectState() == 99 && !isDestroy) {
                        EABleDataStack<byte[]> bleDataStack = sendData_8801.getArrayBlockingQueue();
                        if (bleDataStack != null && !bleDataStack.isEmpty()) {
                            byte[] poll = bleDataStack.poll();
                            if (poll != null) {
                                // The flag and the start time are set before queueing, so the ack
                                // handler, the parser and the timeout all see the request as in
                                // flight.
                                mutual_8801 = true;
                                startSendTime_8801 = System.currentTimeMillis();
                                int commandSendNum = ((EABleBaseModel) sendData_8801).getCommandSendNum();
                                try {
                                    addData2SendQueue(poll, "00008800-0000-1000-8000-00805f9b34fb", "00008801-0000-1000-8000-00805f9b34fb");
                                } catch (Exception e) {
                                    if (sendData_8801 != null) {
                                        // If queueing throws, a request already tried more than
                                        // twice fails with code 5 and task state 2. Otherwise its
                                        // send number is changed, or set to 3 for command 76, and
                                        // the flag is cleared so the next tick tries again.
                                        if (sendData_8801.getSendNum() > 2) {
                                            Log.e(TAG, "发送已超3次:" + (((EABleBaseModel) sendData_8801).getCommandSendNum() != 2 ? "命令:" + ((EABleBaseModel) sendData_8801).getCommandSendNum() : "查询命令:" + ((EABleBaseModel) sendData_8801).getQueryType()));
                                            if (channel8801Callback != null)
                                                channel8801Callback.mutualFail(5, e.getMessage());
                                            sendData_8801 = null;
                                            mutual_8801 = false;
                                            if (mTaskExecuteListener != null) {
                                                Log.e(TAG, "通知断连");
                                                mTaskExecuteListener.taskChangeListener(2);
                                            }
                                        } else {
                                            if (commandSendNum != 76) {
                                                sendData_8801.changeSendNum();
                                            } else {
                                                ((EABleBaseModel) sendData_8801).setNum(3);
                                            }
                                            mutual_8801 = false;
                                            mutual_8801 = false;
                                        }
                                    }
                                }
                            } else {
                                Log.e(TAG, "要交互的指令数据不存在");
                            }
                        } else if (System.currentTimeMillis() - startSendTime_8801 > 5000L && sendData_8801 != null) {
                            // Idle with an empty chunk stack. Once 5 s have passed since the last
                            // start, a request past two tries fails with code 3 and task state 2;
                            // otherwise its send number is changed and the flag cleared.
                            if (sendData_8801.getSendNum() > 2) {
                                if (channel8801Callback != null)
                                    channel8801Callback.mutualFail(3, null);
                                sendData_8801 = null;
                                mutual_8801 = false;
                                if (mTaskExecuteListener != null) {
                                    Log.e(TAG, "通知断连!!!");
                                    mTaskExecuteListener.taskChangeListener(2);
                                }
                            } else {
                                if (((EABleBaseModel) sendData_8801).getCommandSendNum() != 76) {
                                    sendData_8801.changeSendNum();
                                } else {
                                    ((EABleBaseModel) sendData_8801).setNum(3);
                                }
                                mutual_8801 = false;
                            }
                        }
                    }
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    // In flight for more than 5 s without a reply. For an ordinary request started
                    // at t=0 and still busy at t=5001 ms, the request fails if getSendNum()
                    // exceeds 2; otherwise it is marked for resend by clearing the flag.
                    if (currentTimeMillis - startSendTime_8801 > 5000L) {
                        if (sendData_8801 != null && !((EABleBaseModel) sendData_8801).isPair()) {
                            if (sendData_8801.getSendNum() > 2) {
                                if (channel8801Callback != null)
                                    channel8801Callback.mutualFail(3, null);
                                sendData_8801 = null;
                                mutual_8801 = false;
                                if (mTaskExecuteListener != null) {
                                    mTaskExecuteListener.taskChangeListener(2);
                                }
                            } else {
                                if (((EABleBaseModel) sendData_8801).getCommandSendNum() != 76) {
                                    sendData_8801.changeSendNum();
                                } else {
                                    ((EABleBaseModel) sendData_8801).setNum(3);
                                }
                                mutual_8801 = false;
                            }
                        } else if (sendData_8801 != null && ((EABleBaseModel) sendData_8801).isPair() && (currentTimeMillis - startSendTime_8801 > 90000L)) {
                            // Pairing requests are exempt from the 5-second rule and get 90000 ms
                            // instead. After that, the object marks itself destroyed, reports task
                            // state 2 and skips the other channels for this tick.
                            Log.e(TAG, "设备配对超过2分钟无反应,直接断连");
                            isDestroy = true;
                            if (mTaskExecuteListener != null) {
                                mTaskExecuteListener.taskChangeListener(2);
                            }
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the 8801 step frees the slot and drops the request without a
                // callback, and the other channels still run in this same tick.
                sendData_8801 = null;
                mutual_8801 = false;
                Log.e(TAG, "8801数据发送出现异常:" + e.getMessage());
            }
            //8801通道交互发送结束，8802通道交互发送开始
            try { //主动上报
                // 8802 step. A request that has used up its tries is replaced by the next queued
                // one without a callback. A busy channel gets a 5-second timeout, after which the
                // request is dropped, reporting code 3 only once getSendNum() exceeds 2.
                if (!mutual_8802) {
                    if (sendData_8802 == null) {
                        sendData_8802 = get8802SendEABleSendData();
                    } else if (sendData_8802.getSendNum() > 2) {
                        sendData_8802 = get8802SendEABleSendData();
                    }
                    if (sendData_8802 != null && EABleManager.getInstance().getCurrentConnectState() == 99 && !isDestroy) {
                        EABleDataStack<byte[]> bleDataStack = sendData_8802.getArrayBlockingQueue();
                        if (bleDataStack != null && !bleDataStack.isEmpty()) {
                            byte[] poll = bleDataStack.poll();
                            if (poll != null) {
                                mutual_8802 = true;
                                startSendTime_8802 = System.currentTimeMillis();
                                try {
                                    addData2SendQueue(poll, "00008800-0000-1000-8000-00805f9b34fb", "00008802-0000-1000-8000-00805f9b34fb");
                                    Log.e(TAG, "8802发送时间:" + startSendTime_8802);
                                } catch (Exception e) {
                                    // A queueing failure drops the request; code 5 reaches
                                    // activeReportListener only once getSendNum() exceeds 2.
                                    if (sendData_8802 != null) {
                                        if (sendData_8802.getSendNum() > 2) {
                                            Log.e(TAG, "8802发送已超三次");
                                            if (activeReportListener != null)
                                                activeReportListener.mutualFail(5, e.getMessage());
                                        } else {
                                            sendData_8802.changeSendNum();
                                        }
                                    }
                                    sendData_8802 = null;
                                    mutual_8802 = false;
                                }
                            }
                        }
                    }
                } else if (System.currentTimeMillis() - startSendTime_8802 > 5000L) {
                    if (sendData_8802 != null) {
                        if (sendData_8802.getSendNum() > 2) {
                            Log.e(TAG, "8802连续三次5秒未成功发送数据");
                            if (activeReportListener != null)
                                activeReportListener.mutualFail(3, null);
                        } else {
                            sendData_8802.changeSendNum();
                        }
                    }
                    sendData_8802 = null;
                    mutual_8802 = false;
                }
            } catch (Exception e) {
                Log.e(TAG, "8802数据发送出现异常:" + e.getMessage());
                sendData_8802 = null;
                mutual_8802 = false;
            }
            try {
                // 8803 step. Each idle tick polls writeQueue8803 and takes any request found. It
                // is sent only if connected and its stack is non-empty; otherwise it stays in the
                // slot only until another request is dequeued. A busy request fails with code 3
                // after 2000 ms, with no retry.
                if (!mutual_8803) {
                    EABleSendData eaBleSendData = get8803SendEABleSendData();
                    if (eaBleSendData != null) {
                        sendData_8803 = eaBleSendData;
                        if (EABleManager.getInstance().getCurrentConnectState() == 99 && !isDestroy) {
                            EABleDataStack<byte[]> bleDataStack = sendData_8803.getArrayBlockingQueue();
                            if (bleDataStack != null && !bleDataStack.isEmpty()) {
                                byte[] poll = bleDataStack.poll();
                                if (poll != null) {
                                    mutual_8803 = true;
                                    startSendTime_8803 = System.currentTimeMillis();
                                    try {
                                        Log.e(TAG, "8803开始发送第" + sendData_8803.getSendNum() + "次数据");
                                        addData2SendQueue(poll, "00008800-0000-1000-8000-00805f9b34fb", "00008803-0000-1000-8000-00805f9b34fb");
                                    } catch (Exception e) {
                                        if (sendData_8803 != null) {
                                            if (channel8803Callback != null)
                                                channel8803Callback.mutualFail(5, e.getMessage());
                                        }
                                        sendData_8803 = null;
                                        mutual_8803 = false;
                                    }
                                } else {
                                    Log.e(TAG, "未获取到需要发送的数据");
                                }
                            }
                        }
                    }
                } else if (System.currentTimeMillis() - startSendTime_8803 >= 2000L) {
                    if (sendData_8803 != null) {
                        Log.e(TAG, "8803连续三次5秒未成功发送数据");
                        if (channel8803Callback != null)
                            channel8803Callback.mutualFail(3, null);
                    }
                    sendData_8803 = null;
                    mutual_8803 = false;
                }
            } catch (Exception e) {
                Log.e(TAG, "8803数据发送出现异常:" + e.getMessage());
                sendData_8803 = null;
                mutual_8803 = false;
            }

            try {
                // OTA step. An in-flight OTA request times out with code 3 after 25000 ms when
                // EABleBluetoothOption.isHisPlatform is set, otherwise after 10000 ms. For
                // example, on the second setting a request started at t=0 fails on the tick at
                // t=10010 ms. This timeout does not change isOta.
                if (mutual_9901) {
                    if (EABleBluetoothOption.isHisPlatform) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis - startSendTime_9901 > 25000L) {
                            if (sendData_9901 != null && channel9901Callback != null) {
                                channel9901Callback.mutualFail(3, null);
                            }
                            sendData_9901 = null;
                            mutual_9901 = false;
                        }
                    } else {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis - startSendTime_9901 > 10000L) {
                            if (sendData_9901 != null && channel9901Callback != null) {
                                channel9901Callback.mutualFail(3, null);
                            }
                            sendData_9901 = null;
                            mutual_9901 = false;
                        }
                    }
                } else {
                    // When idle, the next OTA request is taken, and its callback becomes
                    // channel9901Callback inside get9901SendEABleSendData.
                    EABleSendData eaBleSendData = get9901SendEABleSendData();
                    if (eaBleSendData != null) {
                        sendData_9901 = eaBleSendData;
                        if (EABleManager.getInstance().getCurrentConnectState() == 99 && !isDestroy) {
                            EABleDataStack<byte[]> bleDataStack = sendData_9901.getArrayBlockingQueue();
                            if (bleDataStack != null && !bleDataStack.isEmpty()) {
                                byte[] poll = bleDataStack.poll();
                                if (poll != null) {
                                    mutual_9901 = true;
                                    startSendTime_9901 = System.currentTimeMillis();
                                    try {
                                        // ChannelType.east_apex_04 requests go to 9901 and all
                                        // others to 9902, both under service 9900. Later chunks
                                        // stay on the same characteristic, because each ack
                                        // requeues on the characteristic it came from.
                                        if (sendData_9901.getChannelType() == EABleSendData.ChannelType.east_apex_04) {
                                            LogData2File.getInstance().saveLogData("开始OTA信息");
                                            addData2SendQueue(poll, "00009900-0000-1000-8000-00805f9b34fb", "00009901-0000-1000-8000-00805f9b34fb");
                                        } else {
                                            LogData2File.getInstance().saveLogData("开始OTA数据");
                                            addData2SendQueue(poll, "00009900-0000-1000-8000-00805f9b34fb", "00009902-0000-1000-8000-00805f9b34fb");
                                        }
                                    } catch (Exception e) {
                                        // A queueing failure ends the OTA request with code 5 but
                                        // leaves isOta unchanged.
                                        if (channel9901Callback != null)
                                            channel9901Callback.mutualFail(5, e.getMessage());
                                        sendData_9901 = null;
                                        mutual_9901 = false;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "发送9901数据出现异常:" + e.getMessage());
                sendData_9901 = null;
                mutual_9901 = false;
            }

            try {
                // ae01 step. A busy channel times out after 25000 ms with log lines only; an idle
                // one takes the next request and queues its first chunk. mutual_jieli is set
                // before queueing, so a throw there leaves the channel busy until the timeout.
                if (mutual_jieli) {
                    if (System.currentTimeMillis() - startSendTime_jieli > 25000L) {
                        if (sendData_jieli != null) {
                            Log.i(TAG, "Command interaction timeout");
                            LogData2File.getInstance().saveLogData("jieli指令超时!!!!");
                        }
                        sendData_jieli = null;
                        mutual_jieli = false;
                    }
                } else {
                    if (writeQueueJieli != null && !writeQueueJieli.isEmpty()) {
                        // The chunk stack is not checked for emptiness here; addJieliData already
                        // rejects empty stacks when queueing.
                        QueueBeen queueBeen = writeQueueJieli.poll();
                        sendData_jieli = queueBeen.getEaBleSendData();
                        if (EABleManager.getInstance().getCurrentConnectState() == 99 && !isDestroy && sendData_jieli != null) {
                            mutual_jieli = true;
                            try {
                                addData2SendQueue(sendData_jieli.getArrayBlockingQueue().poll(), "0000ae00-0000-1000-8000-00805f9b34fb", "0000ae01-0000-1000-8000-00805f9b34fb");
                                startSendTime_jieli = System.currentTimeMillis();
                                Log.i(TAG, "Channel jieli command sending time:" + startSendTime_jieli);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any other exception in this step frees the ae01 channel and is logged to file.
                sendData_jieli = null;
                mutual_jieli = false;
                Log.e(TAG, "发送jieli数据时捕获到异常:" + e.getMessage());
                LogData2File.getInstance().saveLogData("jieli数据通道捕获到异常:" + e.getMessage());
            }
        }
    };

    /**
     * 8801,数据解析
     */
    private Runnable parse8801Runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Handles one notification per run: the new chunk is appended to bytes_8801 and
                // the whole buffer is checked. Ticks with no new chunk do nothing, so a partial
                // frame waits for the next notification.
                if (linkedQueue8801 != null && !linkedQueue8801.isEmpty() && !parsing8801) {
                    parsing8801 = true;
                    byte[] message = linkedQueue8801.poll(); //从缓存接收队列获取数据
                    if (bytes_8801 == null) {
                        bytes_8801 = message;
                    } else {
                        byte[] tempBytes = bytes_8801;
                        // Worked example: a 20-byte buffer plus a 7-byte chunk gives a 27-byte
                        // array, with the old bytes first and the new ones after.
                        bytes_8801 = new byte[tempBytes.length + message.length]; //开辟一个新的数组
                        System.arraycopy(tempBytes, 0, bytes_8801, 0, tempBytes.length);
                        System.arraycopy(message, 0, bytes_8801, tempBytes.length, message.length);
                    }
                    ReadData readData = new ReadData();
                    // dataCheck decides whether the buffer is a complete frame; if not, the buffer
                    // is kept to be extended by the next chunk.
                    if (readData.dataCheck(bytes_8801)) { //如果校验通过
                        try {
                            byte[] data = bytes_8801;
                            // The buffer is cleared before parsing, so a parse error cannot leave
                            // a bad frame to be joined with the next notification.
                            bytes_8801 = null;
                            int result = readData.parse8801Data(data, channel8801Callback);
                            // A parse8801Data result of 0 or 3 ends the request and frees the
                            // channel for the next one. Other results leave it in flight until a
                            // later frame or the 5-second timeout.
                            if (result == 0 || result == 3) {
                                sendData_8801 = null;
                                mutual_8801 = false;
                            }
                            parsing8801 = false;
                        } catch (InvalidProtocolBufferException e) {
                            // The callback is read once into a local, so a switch of
                            // channel8801Callback by the send thread cannot change it between the
                            // null check and the call.
                            EABleResponse tempCallback = channel8801Callback;
                            if (tempCallback != null) {
                                tempCallback.mutualFail(4, e.getMessage());
                            }
                            sendData_8801 = null;
                            mutual_8801 = false;
                            parsing8801 = false;
                        }
                    } else {
                        parsing8801 = false; //校验未通过,等待后续数据
                    }
                }
            } catch (Exception e) {
                // Any other exception ends the request with code 4 when one is active, and
                // discards the partial buffer so parsing restarts from empty on the next
                // notification.
                if (channel8801Callback != null && sendData_8801 != null) {
                    channel8801Callback.mutualFail(4, e.getMessage());
                }
                sendData_8801 = null;
                mutual_8801 = false;
                parsing8801 = false;
                bytes_8801 = null;
                Log.e(TAG, "解析8801时,线程出现错误:" + e.getMessage());
            }
        }
    };

    /**
     * 8802数据解析
     */
    private Runnable parse8802Runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // 8802 parses without a busy flag and without touching the send side: replies here
                // never end an 8802 request, which finishes on its last write acknowledgement
                // instead.
                if (linkedQueue8802 != null && !linkedQueue8802.isEmpty()) {
                    byte[] message = linkedQueue8802.poll();
                    String str = "";
                    for (byte aMessage : message) {
                        String s = Integer.toHexString((aMessage & 255));
                        str += s + " ";
                    }
                    Log.e(TAG, "8802收到的命令:" + str);
                    if (bytes_8802 == null) {
                        bytes_8802 = message;
                    } else {
                        byte[] tempBytes = bytes_8802;
                        bytes_8802 = new byte[tempBytes.length + message.length];
                        System.arraycopy(tempBytes, 0, bytes_8802, 0, tempBytes.length);
                        System.arraycopy(message, 0, bytes_8802, tempBytes.length, message.length);
                    }
                    ReadData readData = new ReadData();
                    // An incomplete buffer is kept for the next chunk. A complete one is cleared
                    // before parse8802Data, and protocol errors go to activeReportListener with
                    // code 4.
                    if (readData.dataCheck(bytes_8802)) {
                        try {
                            byte[] data = bytes_8802;
                            bytes_8802 = null;
                            readData.parse8802Data(data, activeReportListener);
                        } catch (InvalidProtocolBufferException e) {
                            if (activeReportListener != null) {
                                activeReportListener.mutualFail(4, e.getMessage());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                bytes_8802 = null;
                Log.e(TAG, "解析8802时,线程出现错误:" + e.getMessage());
            }
        }
    };

    /**
     * 8803数据解析
     */
    private Runnable parse8803Runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // 8803 takes one chunk per run while data is queued. When the queue is empty, the
                // else branch reprocesses any leftover buffer, so held-back frames are retried
                // without waiting for new data.
                if (linkedQueue8803 != null && !linkedQueue8803.isEmpty()) {
                    if (!parsing8803) {
                        parsing8803 = true;
                        byte[] message = linkedQueue8803.poll();
                        if (message != null) {
                            if (bytes_8803 == null) {
                                bytes_8803 = message;
                            } else {
                                // The old buffer is copied out before the larger array is made;
                                // for example, 30 stored bytes plus a 20-byte chunk give a 50-byte
                                // buffer.
                                int length = bytes_8803.length;
                                byte[] tempBytes = new byte[length]; //临时存放
                                System.arraycopy(bytes_8803, 0, tempBytes, 0, length);
                                bytes_8803 = new byte[message.length + length]; //开辟新的数组
                                System.arraycopy(tempBytes, 0, bytes_8803, 0, length);
                                System.arraycopy(message, 0, bytes_8803, length, message.length);
                            }
                            ReadData readData = new ReadData();
                            // checkBigData splits the buffer into candidate frames. The buffer is
                            // then emptied and rebuilt below only from the frames that fail
                            // dataCheck.
                            List<byte[]> sportResultDataList = readData.checkBigData(bytes_8803);
                            bytes_8803 = null;
                            if (sportResultDataList != null && !sportResultDataList.isEmpty()) {
                                for (int i = 0; i < sportResultDataList.size(); i++) {
                                    // Frames that pass are parsed in order and passed to
                                    // channel8803Callback; a frame that fails is appended to
                                    // bytes_8803. With frames A (valid), B (partial) and C
                                    // (partial), the buffer ends as B followed by C.
                                    if (readData.dataCheck(sportResultDataList.get(i))) {
                                        try {
                                            readData.parse8803Data(sportResultDataList.get(i), channel8803Callback);
                                            Log.e(TAG, "8803数据解析成功");
                                        } catch (InvalidProtocolBufferException e) {
                                            e.printStackTrace();
                                            LogData2File.getInstance().saveLogData("Channel 3 instruction result parsing error:" + e.getMessage());
                                            if (channel8803Callback != null) {
                                                channel8803Callback.mutualFail(4, e.getMessage());
                                            }
                                            // A protocol error reports code 4 and stops the loop;
                                            // frames after it in the list are neither parsed nor
                                            // kept.
                                            break;
                                        }
                                    } else {
                                        if (bytes_8803 == null) {
                                            bytes_8803 = sportResultDataList.get(i);
                                        } else {
                                            byte[] tempBytes = new byte[bytes_8803.length + sportResultDataList.get(i).length];
                                            System.arraycopy(bytes_8803, 0, tempBytes, 0, bytes_8803.length);
                                            System.arraycopy(sportResultDataList.get(i), 0, tempBytes, bytes_8803.length, sportResultDataList.get(i).length);
                                            bytes_8803 = tempBytes;
                                        }
                                    }
                                }
                            }
                        }
                        parsing8803 = false;
                    }
                } else {
                    // With no new chunks, a leftover buffer goes through the same split, parse and
                    // rebuild steps. A buffer holding only incomplete frames is rebuilt every 10
                    // ms until new data arrives.
                    if (!parsing8803 & (bytes_8803 != null)) {
                        parsing8803 = true;
                        ReadData readData = new ReadData();
                        List<byte[]> sportResultDataList = readData.checkBigData(bytes_8803);
                        bytes_8803 = null;
                        if (sportResultDataList != null && !sportResultDataList.isEmpty()) {
                            for (int i = 0; i < sportResultDataList.size(); i++) {
                                if (readData.dataCheck(sportResultDataList.get(i))) {
                                    try {
                                        readData.parse8803Data(sportResultDataList.get(i), channel8803Callback);
                                        Log.e(TAG, "8803数据解析成功");
                                    } catch (InvalidProtocolBufferException e) {
                                        e.printStackTrace();
                                        LogData2File.getInstance().saveLogData("Channel 3 instruction result parsing error:" + e.getMessage());
                                        if (channel8803Callback != null) {
                                            channel8803Callback.mutualFail(4, e.getMessage());
                                        }
                                        break;
                                    }
                                } else {
                                    if (bytes_8803 == null) {
                                        bytes_8803 = sportResultDataList.get(i);
                                    } else {
                                        byte[] tempBytes = new byte[bytes_8803.length + sportResultDataList.get(i).length];
                                        System.arraycopy(bytes_8803, 0, tempBytes, 0, bytes_8803.length);
                                        System.arraycopy(sportResultDataList.get(i), 0, tempBytes, bytes_8803.length, sportResultDataList.get(i).length);
                                        bytes_8803 = tempBytes;
                                    }
                                }
                            }
                        }
                        parsing8803 = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                parsing8803 = false;
                Log.e(TAG, "解析8803时,线程出现错误:" + e.getMessage());
            }
        }
    };

    /***
     * 9901数据解析
     */
    private Runnable parse9900Runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The 9901 parser mirrors 8801 but also has an empty-queue branch, so a buffered
                // OTA frame is re-checked even without new notifications.
                if (linkedQueue9901 != null && !linkedQueue9901.isEmpty()) {
                    if (!parsing9901) {
                        parsing9901 = true;
                        byte[] message = linkedQueue9901.poll();
                        if (bytes_9901 == null) {
                            bytes_9901 = message;
                        } else {
                            byte[] tempBytes = bytes_9901;
                            bytes_9901 = new byte[tempBytes.length + message.length]; //开辟一个新的数组
                            System.arraycopy(tempBytes, 0, bytes_9901, 0, tempBytes.length);
                            System.arraycopy(message, 0, bytes_9901, tempBytes.length, message.length);
                        }
                        ReadData readData = new ReadData();
                        if (readData.dataCheck(bytes_9901)) { //如果校验通过
                            try {
                                byte[] data = bytes_9901;
                                bytes_9901 = null;
                                readData.parse9901Data(data, channel9901Callback);
                                // A parsed OTA reply ends the in-flight OTA request, letting
                                // sendRunnable send the next queued OTA request; isOta is left as
                                // it is.
                                mutual_9901 = false;
                                sendData_9901 = null;
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                                Log.e(TAG, "OTA解析错误:" + e.getMessage());
                                if (channel9901Callback != null) {
                                    channel9901Callback.mutualFail(4, e.getMessage());
                                }
                                mutual_9901 = false;
                                sendData_9901 = null;
                            }
                        }
                        parsing9901 = false;
                    }
                } else {
                    if (!parsing9901 & (bytes_9901 != null)) {
                        parsing9901 = true;
                        ReadData readData = new ReadData();
                        if (readData.dataCheck(bytes_9901)) { //如果校验通过
                            try {
                                byte[] data = bytes_9901;
                                bytes_9901 = null;
                                readData.parse9901Data(data, channel9901Callback);
                                mutual_9901 = false;
                                sendData_9901 = null;
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                                Log.e(TAG, "OTA解析错误:" + e.getMessage());
                                if (channel9901Callback != null) {
                                    channel9901Callback.mutualFail(4, e.getMessage());
                                }
                                mutual_9901 = false;
                                sendData_9901 = null;
                            }
                        }
                        parsing9901 = false;
                    }
                }
            } catch (Exception e) {
                // An unexpected error drops the buffer and the OTA request without notifying
                // channel9901Callback.
                bytes_9901 = null;
                mutual_9901 = false;
                sendData_9901 = null;
                Log.e(TAG, "解析9900时,线程出现错误:" + e.getMessage());
            }
        }
    };
}
