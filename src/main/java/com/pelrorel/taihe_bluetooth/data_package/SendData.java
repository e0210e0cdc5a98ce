/*
 * Turns app-side settings, queries and responses into outgoing Bluetooth models. Most public
 * methods ask a PackageOrder instance to build the payload bytes for one command, then hand them
 * to addData2SendData. That method splits the bytes into chunks no longer than
 * EABleBluetoothOption.maxMtu and wraps them in an EABleBaseModel with a channel type, command
 * number and query type. Reads share one entry point that maps an EADataInfoType to a command
 * index. Firmware and dial transfers take a separate path: a window of a file or byte array is cut
 * out by offset and length, then split by the larger of the OTA and regular MTU into a model on
 * the east_apex_05 channel.
 */
package com.pelrorel.taihe_bluetooth.data_package;

import android.util.Log;

import com.pelrorel.taihe_bluetooth.core.EABleBluetoothOption;
import com.pelrorel.taihe_bluetooth.model.AppLaunchSport;
import com.pelrorel.taihe_bluetooth.model.EABleAITxt;
import com.pelrorel.taihe_bluetooth.model.EABleAiDial;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSw;
import com.pelrorel.taihe_bluetooth.model.EABleAppScreenSport;
import com.pelrorel.taihe_bluetooth.model.EABleAutoCheckSleep;
import com.pelrorel.taihe_bluetooth.model.EABleAutoMonitor;
import com.pelrorel.taihe_bluetooth.model.EABleAutoStressDetection;
import com.pelrorel.taihe_bluetooth.model.EABleBTStatus;
import com.pelrorel.taihe_bluetooth.model.EABleBatInfo;
import com.pelrorel.taihe_bluetooth.model.EABleBinding;
import com.pelrorel.taihe_bluetooth.model.EABleBloodPressure;
import com.pelrorel.taihe_bluetooth.model.EABleCombination;
import com.pelrorel.taihe_bluetooth.model.EABleContact;
import com.pelrorel.taihe_bluetooth.model.EABleCustom707Dial;
import com.pelrorel.taihe_bluetooth.model.EABleDailyGoal;
import com.pelrorel.taihe_bluetooth.model.EABleDataRespond;
import com.pelrorel.taihe_bluetooth.model.EABleDev;
import com.pelrorel.taihe_bluetooth.model.EABleDevUnit;
import com.pelrorel.taihe_bluetooth.model.EABleDeviceLanguage;
import com.pelrorel.taihe_bluetooth.model.EABleDevicePwd;
import com.pelrorel.taihe_bluetooth.model.EABleDistanceFormat;
import com.pelrorel.taihe_bluetooth.model.EABleGesturesBrightScreen;
import com.pelrorel.taihe_bluetooth.model.EABleHabit;
import com.pelrorel.taihe_bluetooth.model.EABleHomePage;
import com.pelrorel.taihe_bluetooth.model.EABleHomeTimeZone;
import com.pelrorel.taihe_bluetooth.model.EABleHr;
import com.pelrorel.taihe_bluetooth.model.EABleInfoPush;
import com.pelrorel.taihe_bluetooth.model.EABleMonitorReminder;
import com.pelrorel.taihe_bluetooth.model.EABleMotionParam;
import com.pelrorel.taihe_bluetooth.model.EABleMusicRespond;
import com.pelrorel.taihe_bluetooth.model.EABleMuslimCalendar;
import com.pelrorel.taihe_bluetooth.model.EABleMuslimTime;
import com.pelrorel.taihe_bluetooth.model.EABleNotDisturb;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRequest;
import com.pelrorel.taihe_bluetooth.model.EABleOtaUserDial;
import com.pelrorel.taihe_bluetooth.model.EABlePeriod;
import com.pelrorel.taihe_bluetooth.model.EABlePeriodReminder;
import com.pelrorel.taihe_bluetooth.model.EABlePersonInfo;
import com.pelrorel.taihe_bluetooth.model.EABlePhoneRespond;
import com.pelrorel.taihe_bluetooth.model.EABlePhoneSeek;
import com.pelrorel.taihe_bluetooth.model.EABleReminder;
import com.pelrorel.taihe_bluetooth.model.EABleSedentariness;
import com.pelrorel.taihe_bluetooth.model.EABleSleepBloodSwitch;
import com.pelrorel.taihe_bluetooth.model.EABleSocialContact;
import com.pelrorel.taihe_bluetooth.model.EABleSosContact;
import com.pelrorel.taihe_bluetooth.model.EABleStartCheck;
import com.pelrorel.taihe_bluetooth.model.EABleStartMotion;
import com.pelrorel.taihe_bluetooth.model.EABleSyncTime;
import com.pelrorel.taihe_bluetooth.model.EABleTemplateCheckInfo;
import com.pelrorel.taihe_bluetooth.model.EABleUpload;
import com.pelrorel.taihe_bluetooth.model.EABleWatchFace;
import com.pelrorel.taihe_bluetooth.model.EABleWeather;
import com.pelrorel.taihe_bluetooth.model.EABleWeightFormat;
import com.pelrorel.taihe_bluetooth.model.enumeration.BindingOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleDataType;
import com.pelrorel.taihe_bluetooth.model.enumeration.EADataInfoType;
import com.pelrorel.taihe_bluetooth.model.enumeration.VibrationIntensity;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;

/**
 * @Description：    发送数据的打包与分包
 */
public final class SendData {

    /**
     * Log tag taken from the runtime class's simple name; every Log.e call in this class uses it,
     * so log filters should match on that name.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Builds the raw payload bytes for every command; each command builder calls one of its
     * package methods and then passes the result on. It is created once in the constructor and
     * shared by all calls on this instance.
     */
    private PackageOrder packageOrder;

    public SendData (){
        // Must run before any builder method, since the builders call packageOrder without a null
        // check.
        packageOrder = new PackageOrder();
    }


    /***
     * 读取指令
     * @param dataInfoType 读取的指令类型，不能为空
     * @param queryType   附带的读取参数
     * @return 待发送的model
     */
    public EABleBaseModel getReadCurrencyOrder(EADataInfoType dataInfoType, int queryType) {
        // A null type yields null rather than a model, so callers must check the result before
        // queueing it.
        if (dataInfoType == null) {
            return null;
        }

        // Stays 0 only until a branch matches; any type not listed below reaches the final else
        // and returns null, so a new EADataInfoType needs its own branch here before it can be
        // read.
        int commandIndex = 0;

        // Each branch picks the device's command index for one readable item. The indices are not
        // contiguous: 0x0013, 0x0017 and 0x001D have no branch, while later ones such as 0x004D,
        // 0x0051 and 0x0052 do.
        if (dataInfoType == EADataInfoType.watch_info) {
            commandIndex = 0x0003;//读表本信息指令
        } else if (dataInfoType == EADataInfoType.user_info) {
            commandIndex = 0x0004;//读表用户信息
        } else if (dataInfoType == EADataInfoType.sync_time) {
            commandIndex = 0x0005;//读表本时间
        } else if (dataInfoType == EADataInfoType.screen_light) {
            commandIndex = 0x0007;//读亮屏设置
        } else if (dataInfoType == EADataInfoType.black_screen_time) {
            commandIndex = 0x0008;//读灭屏时间设置
        } else if (dataInfoType == EADataInfoType.battery_info) {
            commandIndex = 0x0009;//读电池电量
        } else if (dataInfoType == EADataInfoType.language) {
            commandIndex = 0x000A;//读语言
        } else if (dataInfoType == EADataInfoType.unit_format) {
            commandIndex = 0x000B;//读统一单位设置
        } else if (dataInfoType == EADataInfoType.not_disturb) {
            commandIndex = 0x000D;//读免打扰设置
        } else if (dataInfoType == EADataInfoType.time_zone) {
            commandIndex = 0x000E;//读时区
        } else if (dataInfoType == EADataInfoType.daily_goal) {
            commandIndex = 0x000f;//读计划运动目标
        } else if (dataInfoType == EADataInfoType.sleep_check) {
            commandIndex = 0x0010;//读睡眠自动检测
        } else if (dataInfoType == EADataInfoType.heart_rate_check) {
            commandIndex = 0x0011;//心率自动检测
        } else if (dataInfoType == EADataInfoType.sit_check) {
            commandIndex = 0x0012;//久坐提醒
        } else if (dataInfoType == EADataInfoType.weather) {
            commandIndex = 0x0014;//读天气指令
        } else if (dataInfoType == EADataInfoType.ancs_sw) {
            commandIndex = 0x0015;//ANCS开关
        } else if (dataInfoType == EADataInfoType.reminder) {
            commandIndex = 0x0016;//未接来电提醒
        } else if (dataInfoType == EADataInfoType.distance_unit) {
            commandIndex = 0x0018;//读距离格式
        } else if (dataInfoType == EADataInfoType.weight_unit) {
            commandIndex = 0x0019;//读体重格式
        } else if (dataInfoType == EADataInfoType.heart_rate_limit) {
            commandIndex = 0x001A;//读心率上下限
        } else if (dataInfoType == EADataInfoType.base_calories) {
            commandIndex = 0x001B;//基础代谢
        } else if (dataInfoType == EADataInfoType.gestures) {
            commandIndex = 0x001C;//读抬腕亮屏开关和抬腕亮屏方式
        } else if (dataInfoType == EADataInfoType.combination) {
            commandIndex = 0x001E;//联合阈值
        } else if (dataInfoType == EADataInfoType.home_page) {
            commandIndex = 0x001F;//主界面设置
        } else if (dataInfoType == EADataInfoType.menstrual_cycle) {
            commandIndex = 0x0020;//月经周期
        } else if (dataInfoType == EADataInfoType.dial) {
            commandIndex = 0x0021;//读表盘
        } else if (dataInfoType == EADataInfoType.push_info) {
            commandIndex = 0x0022;//程序启动交互
        } else if (dataInfoType == EADataInfoType.read_dev_debug) {
            commandIndex = 0x0023;//读开启关闭调试模式
        } else if (dataInfoType == EADataInfoType.blood_pressure) {
            commandIndex = 0x0024;//读血压阈值
        } else if (dataInfoType == EADataInfoType.auto_monitor) {
            commandIndex = 0x0025;//自动检测配置
        } else if (dataInfoType == EADataInfoType.habit) {
            commandIndex = 0x0026;//习惯设置
        } else if (dataInfoType == EADataInfoType.todayData) {
            commandIndex = 0x0028;//今天数据
        } else if (dataInfoType == EADataInfoType.pairState) {
            commandIndex = 0x0029;//连接状态
        } else if (dataInfoType == EADataInfoType.bookList) {
            commandIndex = 0x002b;//通讯录列表
        } else if (dataInfoType == EADataInfoType.features) {
            commandIndex = 0x002c;//读功能集
        } else if (dataInfoType == EADataInfoType.monitor_reminder) {
            commandIndex = 0x002d;//监测提醒
        } else if (dataInfoType == EADataInfoType.sleep_blood_monitor) {
            commandIndex = 0x0032;//睡眠看血氧
        } else if (dataInfoType == EADataInfoType.stress_monitor) {
            commandIndex = 0x0033;//压力监测
        } else if (dataInfoType == EADataInfoType.vibrate_mode) {
            commandIndex = 0x0035;//震动模式
        } else if (dataInfoType == EADataInfoType.period_reminder) {
            commandIndex = 0x0037;//月经提醒
        } else if (dataInfoType == EADataInfoType.sos_contact) {
            commandIndex = 0x003A;//sos联系人
        } else if (dataInfoType == EADataInfoType.bt_status) {
            commandIndex = 0x003B;//Bt切换
        } else if (dataInfoType == EADataInfoType.bk_address) {
            commandIndex = 0x003E;//百科
        } else if (dataInfoType == EADataInfoType.stocks) {
            commandIndex = 0x0040;//股票
        } else if (dataInfoType == EADataInfoType.device_pass) {
            commandIndex = 0x0041;//密码
        } else if (dataInfoType == EADataInfoType.body_temp) {
            commandIndex = 0x0042;//人体模板开关
        } else if (dataInfoType == EADataInfoType.ambient_temp) {
            commandIndex = 0x0043;//环境模板开关
        } else if (dataInfoType == EADataInfoType.support_motion) {
            commandIndex = 0x0044;//设备支持的运动数据
        } else if (dataInfoType == EADataInfoType.support_max_min_hr) {
            commandIndex = 0x0045;//设备支持的获取最大，最小，平均心率
        } else if (dataInfoType == EADataInfoType.ai_think) {
            commandIndex = 0x004D;//思考返回
        } else if (dataInfoType == EADataInfoType.early707Dial) {
            commandIndex = 0x0051;//707以前的自定义表盘
        } else if (dataInfoType == EADataInfoType.cus707Dial) {
            commandIndex = 0x0052;//707及以后自定义表盘
        } else {
            // Unmapped types come back as null, the same as a null argument, so the caller cannot
            // tell the two cases apart from the result.
            return null;
        }

        // The index and the caller's queryType go into the payload bytes. The model is then built
        // with command number 2, which all reads share, and with the command index passed in the
        // queryType slot, so the model's queryType tells which item was read. For example,
        // language gives payload index 0x000A, command number 2 and model queryType 10.
        byte[] data = packageOrder.packageReadCurrencyOrder(commandIndex, queryType);

        //加入到SendData
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 2, commandIndex);
    }


    /**
     * 用户信息
     * @param personInfo 用户信息
     * @return  待发送的model
     * */
    public EABleBaseModel getPersonInfoOrder(EABlePersonInfo personInfo) {
        // Writes pass query type 0 and use the item's own command number. For this and many other
        // setters that number equals the read index above: person info is 4 here and 0x0004 in
        // getReadCurrencyOrder.
        byte[] data = packageOrder.packagePerson_infoOrder(personInfo);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 4, 0);
    }


    /**
     * 设置手环本地时间
     *
     * @param syncTime 同步时间
     * @return 待发送的model
     */
    public EABleBaseModel getSyncTimeOrder(EABleSyncTime syncTime) {
        byte[] data = packageOrder.packageSync_timeOrder(syncTime);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 5, 0);
    }


    /**
     * ANDROID 绑定，配对，同步
     *
     * @param binding 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getBindingOpsOrder(EABleBinding binding) {
        byte[] data =  packageOrder.packageBinding_opsOrder(binding);
        EABleBaseModel baseModel = addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 6, 0);

        // Only the normal_begin operation marks the model as a pairing request; other binding
        // operations go out as ordinary command-6 writes.
        if(binding != null && binding.getE_ops() != null && binding.getE_ops() == BindingOps.normal_begin){
            baseModel.setPair(true); //设置为配对
        }
        return baseModel;
    }

    /**
     * 设置屏幕亮度
     *
     * @param level 亮度等级
     * @return 待发送的model
     */
    public EABleBaseModel getScreenBrightnessOrder(int level) {
        byte[] data = packageOrder.packageBlack_light_levelOrder(level);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 7, 0);
    }


    /**
     * 灭屏时间
     *
     * @param second 灭屏时间
     * @return 待发送的model
     */
    public EABleBaseModel getBlackScreenTimeoutOrder(int second) {
        byte[] data = packageOrder.packageBlack_light_timeoutOrder(second);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 8, 0);
    }

    /**
     * 电池信息
     *
     * @param infoBle 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getBatteryInfoOrder(EABleBatInfo infoBle) {
        byte[] data = packageOrder.packageBat_infoOrder(infoBle);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 9, 0);
    }

    /**
     * 设置语言
     *
     * @param language 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getLanguageOrder(EABleDeviceLanguage language) {
        byte[] data = packageOrder.packageLanguageOrder(language);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 10, 0);
    }

    /**
     * 统一单位设置
     *
     * @param devUnit 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getUnifiedUnitOrder(EABleDevUnit devUnit) {
        byte[] data = packageOrder.packageUnit_formatOrder(devUnit);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 11, 0);
    }


    /****
     * 设备操作
     * @param dev 设备数据模型
     * @return 待发送的model
     */
    public EABleBaseModel getDeviceOpsOrder(EABleDev dev) {
        byte[] data = packageOrder.packageDev_opsOrder(dev);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 12, 0);
    }


    /***
     * 免打扰
     * @param disturb 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getNotDisturbOrder(EABleNotDisturb disturb) {
        byte[] data = packageOrder.packageNot_disturbOrder(disturb);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 13, 0);
    }

    /***
     * 时区
     * @param homeTimeZone 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getHomeTimeZoneOrder(EABleHomeTimeZone homeTimeZone) {
        byte[] data = packageOrder.packageHome_time_zoneOrder(homeTimeZone);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 14, 0);
    }


    /***
     * 计划运动目标
     * @param goal 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getDailyGoalOrder(EABleDailyGoal goal) {
        byte[] data = packageOrder.packageDaily_goalOrder(goal);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 15, 0);
    }

    /***
     * 睡眠自动检测
     * @param sleep 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getSleepCheckOrder(EABleAutoCheckSleep sleep) {
        byte[] data = packageOrder.packageAuto_check_sleepOrder(sleep);
        // From here the command numbers are written in hex; 0x0010 is 16, continuing the sequence
        // after getDailyGoalOrder's 15.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0010, 0);
    }

    /***
     * 心率自动检测
     * @param rate 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getHeartRateCheckOrder(int rate) {
        byte[] data = packageOrder.packageAuto_check_hrOrder(rate);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0011, 0);
    }


    /***
     * 久坐自动检测
     * @param sedentariness 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getSitCheckOrder(EABleSedentariness sedentariness) {
        byte[] data = packageOrder.packageAuto_check_sedentarinessOrder(sedentariness);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0012, 0);
    }


    /***
     * 安卓发送联系人，通话
     * @param social 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getAndroidAncsOrder(EABleSocialContact social) {
        byte[] data = packageOrder.packageAndroid_ancsOrder(social);

        // Dumps the packed bytes to the error log before sending. Each byte is masked with 0xFF so
        // a negative byte prints as two hex digits: (byte)0xA5 becomes "a5", not "ffffffa5".
        // Values below 0x10 print as one digit, so 0x05 shows as "5".
        if(data != null) {
            String d = "";
            for (int i = 0; i < data.length; i++) {
                d += Integer.toHexString(data[i] & 0xFF) + " ";
            }
            Log.e(TAG, "原始字节:" + d);
        }

        // Sent with command 0x0013, which has no read counterpart in getReadCurrencyOrder.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0013, 0);
    }

    /***
     * 天气
     * @param weather 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getWeatherOrder(EABleWeather weather) {
        byte[] data = packageOrder.packageWeatherOrder(weather);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0014, 0);
    }


    /***
     * ANCS 开关
     * @param ancsSw 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getAncsSwitchOrder(EABleAncsSw ancsSw) {
        byte[] data = packageOrder.packageAncs_swOrder(ancsSw);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0015, 0);
    }

    /***
     * 未接来电提醒
     * @param reminder 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getReminderOrder(EABleReminder reminder) {
        byte[] data = packageOrder.packageReminderOrder(reminder);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0016, 0);
    }

    /***
     * 距离单位格式
     * @param distanceFormat 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getDistanceUnitOrder(EABleDistanceFormat distanceFormat) {
        byte[] data = packageOrder.packageDistance_formatOrder(distanceFormat);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0018, 0);
    }

    /***
     * 体重格式
     * @param weightFormat 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getWeightUnitOrder(EABleWeightFormat weightFormat) {
        byte[] data = packageOrder.packageWeight_formatOrder(weightFormat);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0019, 0);
    }

    /***
     * 心率上下限
     * @param hr 数据模型
     * @return 待发送的model
     */
    public EABleBaseModel getHeartRateLimitOrder(EABleHr hr) {
        byte[] data =packageOrder.packageHrOrder(hr);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x001A, 0);
    }


    /***
     * 基础热量(基础代谢)
     * @param base_calories 基础热量
     * @return 待发送的model
     */
    public EABleBaseModel getCaloriesStatusOrder(int base_calories) {
        byte[] data = packageOrder.packageBase_caloriesOrder(base_calories);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x001B, 0);
    }


    /***
     * 抬腕亮屏开关和抬腕亮屏方式
     * @param screen 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getGesturesScreenBrightnessOrder(EABleGesturesBrightScreen screen) {
        byte[] data =  packageOrder.packageGesturesOrder(screen);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x001C, 0);
    }

    /***
     * 上传数据
     * @param upload 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getUploadDataOrder(EABleUpload upload) {
        byte[] data = packageOrder.packageUpload_dataOrder(upload);
        // 0x001D is likewise write-only here; the read table skips from 0x001C to 0x001E.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x001D, 0);
    }

    /***
     * 联合阈值
     * @param combination 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getCombinationOrder(EABleCombination combination) {
        byte[] data =  packageOrder.packageCombinationOrder(combination);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x001E, 0);
    }

    /***
     * 主界面设置
     * @param homePage 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getHomepage(EABleHomePage homePage) {
        byte[] data = packageOrder.packageHomepageOrder(homePage);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x001F, 0);
    }

    /***
     * 月经周期
     * @param period 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getMenstrualCycle(EABlePeriod period) {
        byte[] data = packageOrder.packageMenstrualCycleOrder(period);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0020, 0);
    }

    /***
     * 表盘设置
     * @param watchFace 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getWatchFace(EABleWatchFace watchFace) {
        byte[] data =  packageOrder.packageWatchFaceOrder(watchFace);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0021, 0);
    }


    /***
     * 程序启动交互
     * @param pushInfo 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getPushInfo(EABleInfoPush pushInfo) {
        byte[] data = packageOrder.packagePushInfoOrder(pushInfo);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0022, 0);
    }


    /***
     * 血压
     * @param bp 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getBloodPressure(EABleBloodPressure bp) {
        byte[] data = packageOrder.packageBloodPressure(bp);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0024, 0);
    }

    /***
     * 全时段数据配置
     * @param autoMonitor 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getAutoMonitor(EABleAutoMonitor autoMonitor) {
        byte[] data = packageOrder.packageAutoMonitor(autoMonitor);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0025, 0);
    }

    /***
     * 习惯设置
     * @param habit 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getHabit(EABleHabit habit) {
        byte[] data =  packageOrder.packageHabit(habit);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0026, 0);
    }


    /***
     * 写联系人
     * @param bookList 联系人列表
     * @param index 序列号
     * @return 待发送的model，打包失败时为null
     */
    public EABleBaseModel getBookList(List<EABleContact> bookList, int index) {
        byte[] data = packageOrder.packageBookList(bookList, index);
        // A null result from packageBookList returns early, before the log line and before
        // addData2SendData.
        if(data == null){
            return null;
        }
        // Logs the payload as signed decimal values via Arrays.toString, unlike the hex dump in
        // getAndroidAncsOrder; bytes above 0x7F appear negative, so 0xA5 shows as -91.
        Log.e(TAG, "联系人传输数据:" + Arrays.toString(data));
        // Writes use 0x002A, while the matching bookList read in getReadCurrencyOrder uses 0x002b,
        // so this setter's number differs from its read index.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x002A, 0);
    }


    /***
     * 监测提醒
     * @param monitorReminder 提醒信息
     * @return 待发送的model
     */
    public EABleBaseModel getMonitorReminder(EABleMonitorReminder monitorReminder) {
        byte[] data = packageOrder.packageMonitorReminder(monitorReminder);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x002D, 0);
    }

    /***
     * 运动开始/暂停/继续/结束
     * @param motion 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getStartMotion(EABleStartMotion motion) {
        byte[] data =  packageOrder.packageStartMotion(motion);
        // getCheckSportStatus below sends under the same command number 0x002E, with a payload
        // from a different packager method.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x002E, 0);
    }

    /***
     * 运动参数
     * @param param 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getMotionParam(EABleMotionParam param) {
        byte[] data =  packageOrder.packageMotionParam(param);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x002F, 0);
    }


    /***
     * 开始检测
     * @param check 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getStartCheck(EABleStartCheck check) {
        byte[] data = packageOrder.packageStartCheck(check);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0030, 0);
    }


    /***
     * 获取单类型运动数据
     * @param dataType 数据类型
     * @return 待发送的model
     */
    public EABleBaseModel getMotionDataWithType(EABleDataType dataType) {
        byte[] data = packageOrder.packageMotionDataWithType(dataType);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0031, 0);
    }

    /***
     * 睡眠血氧开关
     * @param sleepSwitch 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getSleepBloodSwitchData(EABleSleepBloodSwitch sleepSwitch) {
        byte[] data = packageOrder.packageSleepBloodSwitch(sleepSwitch);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0032, 0);
    }


    /***
     * 压力监测
     * @param monitorData 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getStressMonitorData(EABleAutoStressDetection monitorData) {
        byte[] data = packageOrder.packageStressMonitor(monitorData);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0033, 0);
    }

    /****
     * 开启实时数据
     * @param status 状态
     * @return 待发送的model
     */
    public EABleBaseModel getRealTimeDataReport(int status) {
        byte[] data = packageOrder.packageRealTimeDataReport(status);
        // The status int goes to the packager unchanged; no range is checked here.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0034, 0);
    }

    /****
     * 震动模式
     * @param vibrationIntensity 震动强度
     * @return 待发送的model
     */
    public EABleBaseModel getVibrateMode(VibrationIntensity vibrationIntensity) {
        byte[] data = packageOrder.packageVibrateMode(vibrationIntensity);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0035, 0);
    }

    /****
     * APP 运动画面
     * @param appScreenSport 实体
     * @return 待发送的model
     */
    public EABleBaseModel getAppScreenSport(EABleAppScreenSport appScreenSport) {
        byte[] data = packageOrder.packageAppScreenSport(appScreenSport);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0036, 0);
    }


    /****
     * 月经提醒
     * @param reminder 实体
     * @return 待发送的model
     */
    public EABleBaseModel getPeriodReminder(EABlePeriodReminder reminder) {
        byte[] data = packageOrder.packagePeriodReminder(reminder);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0037, 0);
    }


    /****
     * SOS 联系人
     * @param contact 实体
     * @return 待发送的model
     */
    public EABleBaseModel addSos(EABleSosContact contact) {
        byte[] data = packageOrder.packageSos(contact);
        // SOS contacts, the BT switch and the device password use the same numbers as their reads
        // in getReadCurrencyOrder (0x003A, 0x003B, 0x0041).
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x003A, 0);
    }


    /****
     * 蓝牙和经典蓝牙
     * @param bt 实体
     * @return 待发送的model
     */
    public EABleBaseModel switchBt(EABleBTStatus bt) {
        byte[] data = packageOrder.packageBtSwitch(bt);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x003B, 0);
    }

    /****
     * 设备密码
     * @param devicePwd 实体
     * @return 待发送的model
     */
    public EABleBaseModel addDevicePwd(EABleDevicePwd devicePwd) {
        byte[] data = packageOrder.packageDevicePwd(devicePwd);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0041, 0);
    }


    /****
     * 穆斯林时间设置
     * @param muslimTime 实体
     * @return 待发送的model
     */
    public EABleBaseModel addMuslimTime(EABleMuslimTime muslimTime) {
        byte[] data = packageOrder.packageMuslimTime(muslimTime);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0046, 0);
    }

    /****
     * 穆斯林日历设置
     * @param calendar 实体
     * @return 待发送的model
     */
    public EABleBaseModel addMuslimCalendar(EABleMuslimCalendar calendar) {
        byte[] data = packageOrder.packageMuslimCalendar(calendar);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0047, 0);
    }

    /****
     * 发送语音转文字
     * @param aiTxt 实体
     * @return 待发送的model
     */
    public EABleBaseModel voiceTxt(EABleAITxt aiTxt) {
        byte[] data = packageOrder.packageVoiceTxt(aiTxt);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x004C, 0);
    }

    /****
     * 发送手机定位
     * @param lat 纬度
     * @param lng 经度
     * @return 待发送的model
     */
    public EABleBaseModel sendLocation(double lat, double lng) {
        byte[] data = packageOrder.packageLocation(lat,lng);
        // Location uses 0x0048, between the calendar's 0x0047 and voice text's 0x004C; none of
        // these has a read branch.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0048, 0);
    }


    /****
     * 707及以后的自定义表盘
     * @param customEApexDial 实体
     * @return 待发送的model
     */
    public EABleBaseModel custom707Dial(EABleCustom707Dial customEApexDial) {
        byte[] data = packageOrder.packageCustom707Dial(customEApexDial);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0052, 0);
    }


    /****
     * 人体模板校验
     * @param checkInfo 实体
     * @return 待发送的model
     */
    public EABleBaseModel setBodyTemplateCheck(EABleTemplateCheckInfo checkInfo) {
        byte[] data = packageOrder.packageBodyTemplateCheck(checkInfo);
        // Reuses 0x0042, the index the read table maps to body_temp; the environment check below
        // does the same with 0x0043 and ambient_temp.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0042, 0);
    }

    /****
     * 环境模板校验
     * @param checkInfo 实体
     * @return 待发送的model
     */
    public EABleBaseModel setEnvironmentTemplateCheck(EABleTemplateCheckInfo checkInfo) {
        byte[] data = packageOrder.packageEnvironmentTemplateCheck(checkInfo);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0043, 0);
    }

    /****
     * 添加或编辑AI表盘
     * @param aiDial 表盘实体
     * @return 待发送的model
     */
    public EABleBaseModel addOrEditDial(EABleAiDial aiDial) {
        byte[] data = packageOrder.addOrEditAiDial(aiDial);
        // 0x0054 has no read branch in getReadCurrencyOrder.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x0054, 0);
    }



    /**
     * EAST_APEX_02的通道
     */
    /**
     * 寻机
     *
     * @param seek 数据实体
     * @return 数据实体
     */
    public EABleBaseModel getPhoneSeekOrder(EABlePhoneSeek seek) {
        byte[] data =  packageOrder.packagePhoneSeekOrder(seek);
        // Commands on the east_apex_02 channel are numbered in the 2000 range: 0x07D1 is 2001 and
        // 0x07D3 below is 2003.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_02, 0x07D1,0);
    }


    /**
     * 音乐响应
     *
     * @param musicRespond 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getMusicResponseOrder(EABleMusicRespond musicRespond) {
        byte[] data =  packageOrder.packageMusicResponseOrder(musicRespond);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_02, 0x07D3,0);
    }


    /**
     * 默认响应
     *
     * @param phoneRespond 数据实体
     * @return 待发送的model
     */
    public EABleBaseModel getDefaultResponse(EABlePhoneRespond phoneRespond) {
        byte[] data =  packageOrder.packagePhoneResponse(phoneRespond);
        // 2000 is 0x07D0, the lowest number on this channel, written here in decimal while its
        // neighbours are in hex.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_02, 2000, 0);
    }


    /**
     * EAST_APEX_03 通道
     */
    /**
     * 数据传输
     * @param dataRespond 响应数据
     * @return 待发送的model
     */
    public EABleBaseModel getDataResponse(EABleDataRespond dataRespond) {
        byte[] data =  packageOrder.packageDataResponse(dataRespond);
        // 0x0BB8 is 3000, the number for data-transfer responses on east_apex_03.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_03, 0x0BB8, 0);
    }


    /**
     * EAST_APEX_04 通道
     */
    /**
     * ota升级
     * @param updateRequest 参数
     * @return 待发送的model
     */
    public EABleBaseModel getOtaUpdateInfo(EABleOtaRequest updateRequest) {
        byte[] data =  packageOrder.packageOtaUpdateInfo(updateRequest);
        // OTA requests on east_apex_04 use 0x2329 (9001) for firmware and 0x232A (9002) below for
        // user dials.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_04, 0x2329, 0);
    }

    /**
     * ota表盘升级
     * @param eaBleUserDialRequest 参数
     * @return 待发送的model
     */
    public EABleBaseModel getUserDialInfo(EABleOtaUserDial eaBleUserDialRequest) {
        byte[] data = packageOrder.packageOtaUserDialInfo(eaBleUserDialRequest);
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_04, 0x232A, 0);
    }


    /**
     * EAST_APEX_05 通道
     */
    /**
     * 获取固件传递dat数据[带偏移量]
     * @param offset 收到硬件响应的偏移量
     * @param mtu 本次读取的长度
     * @param file 发送的文件
     * @return 数据实体
     */
    public EABleBaseModel getOtaData(File file, int offset, int mtu) {
        // Forwards to the File overload of getPackageOtaData; offset is the byte position
        // acknowledged by the device and mtu is the window to read, not the packet size.
        return getPackageOtaData(file, offset, mtu);
    }

    /****
     * 表盘拆包也用这个函数
     * @param file 待发送的数据
     * @param offset 偏移量
     * @param mtu 本次截取的长度
     * @return 数据实体，数据已取完时为null
     */
    public EABleBaseModel getOtaData(byte[] file, int offset, int mtu) {
        // A null array returns null, the same result as running past the end, so a caller that
        // stops on null also stops on missing input.
        if(file != null) {
            // Clamps the window to the bytes left. A 100-byte array with offset 80 and mtu 32
            // gives 100 < 112, so mtu becomes 20 and bytes 80 to 99 are copied.
            if (file.length < (offset + mtu)) {
               mtu =  file.length - offset;
            }

            // Once offset reaches the array length the clamp gives 0 (or less, past it), and null
            // signals that everything has been handed out; without this check, new byte[mtu] would
            // throw on a negative size.
            if(mtu <= 0){
                return null;
            }

            byte[] data = new byte[mtu];
            System.arraycopy(file, offset, data, 0, data.length);
            // The window is split again by getPackageOtaData using the larger of otaMtu and
            // maxMtu, so a window bigger than that size yields several packets in one model.
            return getPackageOtaData(data);
        }
        return null;
    }

    /**
     * 按MTU拆包并封装为待发送的model
     */
    private EABleBaseModel addData2SendData(byte[] dataArr, EABleSendData.ChannelType channelType, int commandSendNum,
            int queryType) {
        // A null payload from a packager gives a null model instead of an exception, so a builder
        // that forwards the result passes null on to its caller.
        if (dataArr != null) {
            int packageCount; //分包数量
            // Read once per call, so a changed maxMtu applies to the next command but never splits
            // one command with two sizes.
            final int Mtu = EABleBluetoothOption.maxMtu;
            Log.e(TAG, "分包字节数:" + Mtu);
            // Ceiling division: a 50-byte payload with Mtu 20 gives 50 % 20 = 10, so 50 / 20 + 1 =
            // 3 packets; 40 bytes gives exactly 2. An empty array still counts as one packet.
            if (dataArr.length <= Mtu) {
                packageCount = 1;
            } else {
                if (dataArr.length % Mtu == 0) {
                    packageCount = dataArr.length / Mtu;
                } else {
                    packageCount = dataArr.length / Mtu + 1;
                }
            }

            // The model is created with the packet count up front, then filled in order by
            // addData. This path sets mutualState, commandSendNum and queryType; the OTA builders
            // below do not set them.
            EABleBaseModel eaBleSendData = new EABleBaseModel(packageCount, channelType);
            eaBleSendData.mutualState = EABleSendData.MutualState.start_mutual;
            eaBleSendData.setCommandSendNum(commandSendNum);
            eaBleSendData.setQueryType(queryType);

            if (packageCount == 1) {
                eaBleSendData.addData(dataArr);
            } else {
                for (int i = 0; i < packageCount; i++) {
                    byte[] bytes;
                    // Every packet but the last is full size; the last takes the remainder, 50 -
                    // 20 * 2 = 10 bytes in the 50-byte example.
                    if (i < packageCount - 1) {
                        bytes = new byte[Mtu];
                    } else {
                        bytes = new byte[dataArr.length - (Mtu * (packageCount - 1))];
                    }

                    // The source offset i * Mtu walks the payload without overlap, so joining the
                    // packets in order rebuilds dataArr.
                    System.arraycopy(dataArr, i * Mtu, bytes, 0, bytes.length);

                    eaBleSendData.addData(bytes);
                }
            }
            return eaBleSendData;
        }
        return null;
    }


    /***
     * 运动启动/停止确认指令
     * @param launchSport 启动数据
     * @return 数据实体
     */
    public EABleBaseModel getCheckSportStatus(AppLaunchSport launchSport) {
        byte[] data = packageOrder.packageCheckSportStatus(launchSport);
        // Shares 0x002E with getStartMotion; the two differ only in the packager method that
        // builds the payload.
        return addData2SendData(data, EABleSendData.ChannelType.east_apex_01, 0x002E, 0);
    }


    /**
     * @param file 文件
     * @return 获取整个将文件读取到字节数组中，读取失败时为null
     */
    private byte[] getOriginalFileBytes(File file) {
        // Reads the whole file into memory. A null file returns null at once; a missing file or
        // any read error prints the stack trace and returns null.
        if (file == null) {
            return null;
        }

        FileInputStream in = null;
        ByteArrayOutputStream out = null;
        byte[] buffer = null;
        try {
            in = new FileInputStream(file);
            out = new ByteArrayOutputStream();
            // buffer first serves as the 1024-byte read chunk and is then replaced by the full
            // file contents, which is what the method returns.
            buffer = new byte[1024];
            int len = 0;
            // read returns -1 only at end of file; a short read is written with its actual length,
            // so the last partial chunk is not padded.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            buffer = out.toByteArray();
            //关闭流
            in.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return buffer;
    }


    /***
     * 获取传输的数据
     * @param file 升级文件
     * @param beginPos 开始位置
     * @return 处于开始位置之后的文件
     */
    private byte[] getUsableBytes(File file, int beginPos) {
        byte[] dataBytes = getOriginalFileBytes(file);
        if (dataBytes == null) {
            return null;
        }

        // A start of zero or below returns the whole file unchanged.
        if (beginPos <= 0) {
            return dataBytes;
        }

        // Keeps the bytes from beginPos onward: a 1000-byte file with beginPos 200 gives an
        // 800-byte array starting at the file's byte 200.
        byte[] newBytes = new byte[dataBytes.length - beginPos];
        System.arraycopy(dataBytes, beginPos, newBytes, 0, newBytes.length);

        return newBytes;
    }


    /***
     * 生成OTA数据包
     * @param usableByte 分包数据
     * @return 数据实体
     */
    public EABleBaseModel getPackageOtaData(byte[] usableByte) {
        //先拿到总共可以传输多少个包
        int mtu = Math.max(EABleBluetoothOption.otaMtu, EABleBluetoothOption.maxMtu);
        // The packet size is the larger of the OTA and regular MTU, so a small otaMtu never
        // shrinks packets below maxMtu; the size is logged both to the system log and to the log
        // file.
        Log.e(TAG, "OTA分包字节数:" + mtu);
        LogData2File.getInstance().saveLogData("OTA分包字节数:" + mtu);
        int packageCount;
        // Same ceiling split as addData2SendData: 500 bytes with a packet size of 180 gives 500 %
        // 180 = 140, so 2 + 1 = 3 packets of 180, 180 and 140 bytes. usableByte must be non-null,
        // since its length is read here.
        if (usableByte.length <= mtu) {
            packageCount = 1;
        } else {
            if (usableByte.length % mtu == 0) {
                packageCount = usableByte.length / mtu;
            } else {
                packageCount = usableByte.length / mtu + 1;
            }
        }

        // This builder puts every slice on east_apex_05 and sets no command number, query type or
        // mutual state on the model.
        EABleBaseModel eaBleSendData = new EABleBaseModel(packageCount, EABleSendData.ChannelType.east_apex_05);

        if (packageCount == 1) {
            eaBleSendData.addData(usableByte);
        } else {
            for (int i = 0; i < packageCount; i++) {
                byte[] bytes;
                if (i < packageCount - 1) {
                    bytes = new byte[mtu];
                } else {
                    bytes = new byte[usableByte.length - (mtu * (packageCount - 1))];
                }

                System.arraycopy(usableByte, i * mtu, bytes, 0, bytes.length);

                eaBleSendData.addData(bytes);
            }
        }
        return eaBleSendData;
    }


    /***
     * 生成OTA数据包
     * @param file 升级文件
     * @param beginPos 开始位置
     * @param mtu 本次读取的长度
     * @return 数据实体
     */
    public EABleBaseModel getPackageOtaData(File file, int beginPos, int mtu) {
        // A FileNotFoundException or IOException is caught below and returns null, the same as the
        // end-of-file case, so null alone does not tell a finished transfer from a failed one.
        try {
            Log.e(TAG, "文件大小:" + file.length());
            // file.length() is a long, so the clamp is done in long arithmetic before narrowing. A
            // 1000-byte file with beginPos 960 and mtu 64 gives 1000 < 1024, so mtu becomes 40.
            if (file.length() < (beginPos + mtu)) {
                mtu =(int)(file.length() - beginPos);
            }

            // A beginPos at or beyond the file size leaves nothing to read, and null tells the
            // caller the transfer is complete.
            if(mtu <= 0){
                Log.e(TAG, "文件已读完");
                return null;
            }

            Log.e(TAG, "读取文件的长度:" + mtu);
            byte[] bytes =new byte[mtu];//创建合适文件大小的数组

            // The file is reopened on each call and closed in the finally block, even if skipping
            // or reading throws.
            RandomAccessFile randomFile = new RandomAccessFile(file, "r");//创建RandomAccessFile
            try {
                // skipBytes moves to beginPos and read then fills the array from that position,
                // giving the slice the device asked for by offset.
                randomFile.skipBytes(beginPos);// 跳到开始位置后读取
                randomFile.read(bytes);
            } finally {
                randomFile.close();
            }


            int packageCount; //需要打包的包数
            // mtu is reused: up to here it was the read window, from here on it is the packet
            // size. A 40-byte window with a packet size of 180 becomes one packet.
            mtu = Math.max(EABleBluetoothOption.otaMtu, EABleBluetoothOption.maxMtu);
            Log.e(TAG, "OTA分包字节数:" + mtu);
            LogData2File.getInstance().saveLogData("OTA分包字节数:" + mtu);
            // Same ceiling split as the byte-array overload, with the comparison written the other
            // way round.
            if (mtu >= bytes.length) {
                packageCount = 1;
            } else {
                if (bytes.length % mtu == 0) {
                    packageCount = bytes.length / mtu;
                } else {
                    packageCount = bytes.length / mtu + 1;
                }
            }

            EABleBaseModel eaBleSendData = new EABleBaseModel(packageCount, EABleSendData.ChannelType.east_apex_05);

            if (packageCount == 1) {
                eaBleSendData.addData(bytes);
                Log.e(TAG, "只有一包数据");
            }else {
                Log.e(TAG, "有" + packageCount + "包数据");
                for (int i = 0; i < packageCount; i++) {
                    byte[] bytes1;
                    if (i < packageCount - 1) {
                        bytes1 = new byte[mtu];
                    } else {
                        // The last packet gets the remainder: a 500-byte window with a packet size
                        // of 180 ends with 500 - 360 = 140 bytes.
                        bytes1 = new byte[bytes.length - (mtu * (packageCount - 1))];
                    }

                    System.arraycopy(bytes, i * mtu, bytes1, 0, bytes1.length);

                    eaBleSendData.addData(bytes1);
                }
            }
            return eaBleSendData;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /***
     * 杰理
     * @param dataArr 待发送的数据
     * @return 待发送的model，数据为空时为null
     */
    public EABleBaseModel sendJieli(byte[] dataArr){
        // Wraps caller-supplied bytes on the channel type this method passes, with command number
        // 9999 and query type 0. The bytes skip PackageOrder and are only split by maxMtu.
        if (dataArr != null) {
         return   addData2SendData(dataArr, EABleSendData.ChannelType.jieli, 9999, 0);
        }
        return null;
    }

}
