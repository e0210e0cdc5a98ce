/*
 * Holds the GATT service, characteristic and descriptor identifiers used to talk to the device.
 * These cover the simple data service with its notify and write characteristics in plain and "5"
 * variants, battery level, heart rate, and the SPOTA and OTA firmware-update services. Most are
 * 16-bit values placed on the standard Bluetooth base UUID ending in -0000-1000-8000-00805f9b34fb,
 * while the SPOTA characteristics and OTA services use full custom 128-bit values.
 */
package com.yc.pedometer.utils;

import java.util.UUID;

/**
 * Every field is a non-final public static, so a reassignment anywhere is seen by all later
 * readers. The simple-service and descriptor entries are Strings and need UUID.fromString wherever
 * a UUID is required; the SPOTA and OTA entries are already UUID objects.
 */
public class UUIDUtils {

	/**
	 *      简单服务的UUID
	 */
	public static String SIMPLE_SERVICE_UUID = "000055ff-0000-1000-8000-00805f9b34fb";

	/**
	 *      五分頻設備  簡單服務的UUID
	 */
	public static String SIMPLE_SERVICE_UUID_5 = "000056ff-0000-1000-8000-00805f9b34fb";

	/**
	 *      簡單特征
	 */
	public static String ONLY_READ_UUID = "000033f2-0000-1000-8000-00805f9b34fb";
	/**
	 *      五分頻的簡單特征   设备从机发送的通知接受数据的UUID ， 手机必须启动notify通知
	 */
	public static String ONLY_READ_UUID_5 =  "000034f2-0000-1000-8000-00805f9b34fb";
    /**
     *      写数据的UUID,即向设备发送指令数据,必须使用该WRITE UUID
     */
    public static String ONLY_WRITE_UUID = "000033f1-0000-1000-8000-00805f9b34fb";
    /**
     *      五分頻的特征  手机发送数据给设备的UUID,必须通过该UUID,发送数据
     */
    public static String ONLY_WRITE_UUID_5 =  "000034f1-0000-1000-8000-00805f9b34fb";
    /**
     *      电池电量的UUID
     */
    public static String BATTERY_LEVELE = "00002a19-0000-1000-8000-00805f9b34fb";

	/**
	 * This is the standard Client Characteristic Configuration descriptor, which is written to
	 * switch on notifications from a characteristic.
	 */
	public static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
	/**
	 * This is the standard Server Characteristic Configuration descriptor, and the next field is
	 * the standard Alert Level characteristic.
	 */
	public static String SERVER_CHARACTERISTIC_CONFIG = "00002903-0000-1000-8000-00805f9b34fb";
	public static String AlERT_UUID_CHARACTERISTIC = "00002a06-0000-1000-8000-00805f9b34fb";

    /**
     * SPOTA服务的UUID
     */
    public static UUID SPOTA_SERVICE_UUID = UUID.fromString("0000fef5-0000-1000-8000-00805f9b34fb");

    /**
     * SPOTA_MEM_DEV : OTA使用的内存类型
     */
    public static UUID SPOTA_MEM_DEV_UUID = UUID.fromString("8082caa8-41a6-4021-91c6-56f9b954cc34");

    /**
     * SPOTA_GPIO_MAP : 参与OTA升级的GPIO引脚
     */
    public static UUID SPOTA_GPIO_MAP_UUID = UUID.fromString("724249f0-5ec3-4b5f-8804-42345af08651");

    /**
     * SPOTA_MEM_INFO : 从机告诉主机需写的数据量
     */
    public static UUID SPOTA_MEM_INFO_UUID = UUID.fromString("6c53db25-47a1-45fe-a022-7c92fb334fd4");

    /**
     * SPOTA_PATCH_LEN : 一次写入Image镜像文件的固件数据量
     */
    public static UUID SPOTA_PATCH_LEN_UUID = UUID.fromString("9d84b9a3-000c-49d8-9183-855b673fda31");

    /**
     * SPOTA_PATCH_DATA : 每次SPOTA_PATCH_LEN长度的数据量，需要拆包
     */
    public static UUID SPOTA_PATCH_DATA_UUID = UUID.fromString("457871e8-d516-4ca1-9116-57d0b17b9cb2");

    /**
     * SPOTA_SERV_STATUS : 写入数据后，返回从机状态
     */
    public static UUID SPOTA_SERV_STATUS_UUID = UUID.fromString("5f78df94-798c-46f5-990a-b3eb6a065c88");


    /**
     * OTA静默模式的UUID
     */
    public static UUID OTA_SERVICE_RK_SLIENT_MODE_UUID = UUID.fromString("00006287-3c17-d293-8e48-14fe2e4da212");

    /**
     * OTA服务的UUID
     */
    public static UUID OTA_SERVICE_UUID = UUID.fromString("0000d0ff-3c17-d293-8e48-14fe2e4da212");

    /**
     * OTA读取升级数据的特征UUID
     */
    public static UUID OTA_READ_PATCH_CHARACTERISTIC_UUID = UUID.fromString("0000ffd3-0000-1000-8000-00805f9b34fb");

    /**
     * 心率
     */
    public static UUID UUID_HEART_RATE_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");

}
