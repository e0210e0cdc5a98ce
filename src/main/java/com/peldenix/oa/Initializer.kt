/*
 * Builds a device init request from an InitConfig, sends it through a DeviceInitClient for the
 * domain that DomainResolver returns, and reports the outcome only through the success or error
 * callbacks, never as a return value. Success yields the session's DeviceInfo plus the subscribed
 * products. A transport failure becomes error 1200, and a nonzero server code is passed through.
 */
package com.peldenix.oa

import com.peldenix.oa.core.init.data.DeviceInfo
import com.peldenix.oa.core.init.data.InitConfig
import com.peldenix.oa.core.init.data.ProductInfo
import device.DeviceOuterClass.App
import device.DeviceOuterClass.DeviceConfig
import device.DeviceOuterClass.DeviceInitReq
import device.DeviceOuterClass.DeviceInitRes
import device.DeviceOuterClass.InitData
import kotlin.Result

object Initializer {
    /**
     * simpleName can be null, for example for anonymous classes, so "OA" is the fallback tag.
     */
    internal val TAG = Initializer::class.simpleName ?: "OA"
    fun getTag(): String {
        return TAG
    }

    fun initialize(config: InitConfig,
                   success: (DeviceInfo,  List<ProductInfo>) -> Unit,
                   error: (Int, String) -> Unit) {
        startInit(config, success, error)
    }

    private fun startInit(config: InitConfig,
                          success: (DeviceInfo,  List<ProductInfo>) -> Unit,
                          error: (Int, String) -> Unit) {
        Logger.debug(TAG, "initializing for url: ${DomainResolver.getDomain()}, channelId: $${config.channelId}," +
                " deviceId: ${config.deviceConfig.deviceId}")
        // A new client is created on each initialize call, for the domain resolved at that moment.
        val client = DeviceInitClient.ChannelFactory.create(DomainResolver.getDomain())
        val app = App.newBuilder()
            .setAppUuid(config.appUuid)
            .setSdkUuid(SdkState.getSdkUuid())
            .setSdkVersion("1.2.2")
            .setOs(0)

        val deviceConfig = DeviceConfig.newBuilder()
            .setDeviceName(config.deviceConfig.deviceName)
            .setResolution(config.deviceConfig.resolution)
            .setSystemLanguage(config.deviceConfig.systemLanguage)
            .setSupportedLanguage(config.deviceConfig.supportedLanguages)

        // Unbuilt builders are passed in, and protobuf builds them when they are set on the
        // parent.
        val initData = InitData.newBuilder()
            .setApp(app)
            .setDeviceConfig(deviceConfig)

        val request = DeviceInitReq.newBuilder()
            .setDeviceId(config.deviceConfig.deviceId)
            .setChannelId(config.channelId)
            .setData(initData)
            .build()

        // The request is built once here, so later changes to config have no effect on it.
        client.initDevice(request) { result ->
            handleInitResult(result, success, error)
        }
    }

    private fun handleInitResult(result: Result<DeviceInitRes>,
                                 success: (DeviceInfo, List<ProductInfo>) -> Unit,
                                 error: (Int, String) -> Unit) {
        // Because let returns non-null Unit, the run branch executes only when the call did not
        // fail.
        result.exceptionOrNull()?.let { errorc ->
            Logger.error(TAG, "initialize failed", errorc)
            error(1200, "Unable to access server")
        } ?: run {
            val res = result.getOrThrow()
            if (res.code == 0) {
                Logger.debug(TAG,"initialize successful")
                // The device id goes in through the constructor, while deviceName is assigned
                // afterwards through apply.
                success(DeviceInfo(res.data.deviceSession.deviceId).apply {
                    deviceName = res.data.deviceSession.deviceName
                }, res.data.subscriptionsList.mapNotNull {
                    it?.toProductInfo()
                })
            } else {
                Logger.warn(TAG,"initialize failed code: ${res.code}, message: ${res.info}")
                error(res.code, res.info)
            }
        }
    }
}

/**
 * Other callbacks log through LogTags.TAG, which is this object's tag.
 */
internal typealias LogTags = Initializer
