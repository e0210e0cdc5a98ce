/*
 * Public entry point. initialize stores the device uuid and config in SessionState, then resolves
 * the router host through DomainResolver. Every other call opens a channel to that resolved host
 * and builds a protobuf request from its arguments plus ids from SessionState. It then attaches an
 * AuthInterceptor and registers a Guava callback that hands the reply to the caller's onSuccess or
 * onFailure. initialize must have succeeded before the query and operate calls, since until then
 * the shared domain is an empty string.
 */
package com.peldenix.oa

import agentConfig.AgentConfigOuterClass
import android.content.Context
import com.peldenix.oa.core.agent.data.AgentInfo
import com.peldenix.oa.core.data.DepotType
import com.peldenix.oa.core.data.OperateType
import com.peldenix.oa.core.init.data.DeviceInfo
import com.peldenix.oa.core.init.data.InitConfig
import com.peldenix.oa.core.init.data.ProductInfo
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import device.DeviceOuterClass
import io.grpc.ManagedChannel

/**
 * OA SDK 主入口
 * 提供设备初始化、智能体管理、产品查询等功能
 */
object OTek {

    /**
     * 初始化 SDK
     * 保存设备 uuid 与初始化配置，并通过 appKey 获取服务器地址信息
     *
     * @param context Android 上下文
     * @param config 初始化配置
     * @param onSuccess 初始化成功回调，返回设备信息和产品列表
     * @param onFailure 初始化失败回调，返回错误码和错误信息
     */
    fun initialize(
        context: Context,
        config: InitConfig,
        onSuccess: (DeviceInfo, List<ProductInfo>) -> Unit,
        onFailure: (Int, String) -> Unit
    ) {
        // Both values are stored before fetchRouter, whose router request takes its ids from
        // SessionState rather than from config.
        SessionState.sdkUuid.set(UuidStore.loadOrCreateUuid(context))
        SessionState.initConfig.set(config)

        // Invalid config, a failed appKey decryption or malformed JSON throw out of initialize
        // itself; only network and server outcomes reach InitUrlHandler as a code and Result.
        DomainResolver.fetchRouter(config, InitUrlHandler(config, onSuccess, onFailure))
    }

    /**
     * 查询智能体详情
     *
     * @param language 语言信息
     * @param agentCode 智能体编码，唯一标识符
     * @param onSuccess 查询成功回调，返回智能体信息
     * @param onFailure 查询失败回调，返回错误码和错误信息
     */
    fun loadAgentDetail(
        language: String,
        agentCode: String,
        onSuccess: (AgentInfo) -> Unit,
        onFailure: (Int, String) -> Unit
    ) {
        // getDomain returns the host stored by the last zero-code route reply, or an empty string
        // before any.
        val channel: ManagedChannel = ChannelFactory.getChannel(DomainResolver.getDomain())
        val stubHolder = AgentConfigStubHolder(channel)
        val request = AgentConfigOuterClass.AgentDetailedReq.newBuilder()
            .setChannelId(SessionState.getChannelId())
            .setDeviceId(SessionState.getDeviceId())
            .setAgentCode(agentCode)
            .setLanguage(language)
            .build()
        val callback = AgentDetailCallback(onSuccess, onFailure)
        // Agent queries pass the language and 2 to AuthInterceptor; operateAgent and queryProducts
        // pass null and 3.
        val future = stubHolder.stub
            .withInterceptors(AuthInterceptor(language, 2))
            .getAgentDetailed(request)
        // directExecutor runs the callback on whichever thread completes the future, or on this
        // thread if it is already done, so callers that touch UI must switch threads themselves.
        Futures.addCallback(future, AgentDetailedCallback(callback), MoreExecutors.directExecutor())
    }

    /**
     * 分页查询智能体列表
     *
     * @param language 语言信息
     * @param pageNum 页码
     * @param pageSize 每页数量
     * @param onSuccess 查询成功回调，返回分页信息和智能体列表
     * @param onFailure 查询失败回调，返回错误码和错误信息
     */
    fun loadAgents(
        language: String,
        pageNum: Int,
        pageSize: Int,
        onSuccess: (Int, Int, List<AgentInfo>) -> Unit,
        onFailure: (Int, String) -> Unit
    ) {
        val channel: ManagedChannel = ChannelFactory.getChannel(DomainResolver.getDomain())
        val stubHolder = AgentConfigStubHolder(channel)
        // The list request carries the channel id, language and paging but no device id, unlike
        // the detail and depot requests.
        val request = AgentConfigOuterClass.GetAllAgentReq.newBuilder()
            .setChannelId(SessionState.getChannelId())
            .setLanguage(language)
            .setPageSize(pageSize)
            .setPageNum(pageNum)
            .build()
        val callback = AgentListCallback(onSuccess, onFailure)
        val future = stubHolder.stub
            .withInterceptors(AuthInterceptor(language, 2))
            .getAllAgent(request)
        Futures.addCallback(
            future,
            GetAllAgentCallback(callback),
            MoreExecutors.directExecutor()
        )
    }

    /**
     * 查询智能体仓库
     *
     * @param language 语言信息
     * @param pageNum 页码
     * @param pageSize 每页数量
     * @param depotType 仓库类型
     * @param onSuccess 查询成功回调，返回分页信息和智能体列表
     * @param onFailure 查询失败回调，返回错误码和错误信息
     */
    fun loadDepotAgents(
        language: String,
        pageNum: Int,
        pageSize: Int,
        depotType: DepotType,
        onSuccess: (Int, Int, List<AgentInfo>) -> Unit,
        onFailure: (Int, String) -> Unit
    ) {
        // The domain is read at call time, so a later initialize that resolves a different host
        // affects only calls made after it.
        val channel: ManagedChannel = ChannelFactory.getChannel(DomainResolver.getDomain())
        val stubHolder = AgentConfigStubHolder(channel)
        val request = AgentConfigOuterClass.GetAgentDepotReq.newBuilder()
            .setChannelId(SessionState.getChannelId())
            .setDeviceId(SessionState.getDeviceId())
            .setLanguage(language)
            .setPageSize(pageSize)
            .setPageNum(pageNum)
            .setDepotType(AgentConfigOuterClass.DepotType.forNumber(depotType.value))
            .build()
        val callback = AgentDepotHandler(onSuccess, onFailure)
        val future = stubHolder.stub
            .withInterceptors(AuthInterceptor(language, 2))
            .getAgentDepot(request)
        Futures.addCallback(
            future,
            AgentDepotCallback(callback),
            MoreExecutors.directExecutor()
        )
    }

    /**
     * 对智能体列表执行操作
     *
     * @param operateType 操作类型
     * @param agentCodes 智能体编码列表
     * @param onSuccess 操作成功回调，返回布尔结果
     * @param onFailure 操作失败回调，返回错误码和错误信息
     */
    fun operateAgent(
        operateType: OperateType,
        agentCodes: List<String>,
        onSuccess: (Boolean) -> Unit,
        onFailure: (Int, String) -> Unit
    ) {
        val channel: ManagedChannel = ChannelFactory.getChannel(DomainResolver.getDomain())
        val stubHolder = AgentConfigStubHolder(channel)
        val request = AgentConfigOuterClass.AgentOperateReq.newBuilder()
            .setChannelId(SessionState.getChannelId())
            .setDeviceId(SessionState.getDeviceId())
            .addAllAgentCodeList(agentCodes)
            .setOperateType(AgentConfigOuterClass.OperateType.forNumber(operateType.value))
            .build()
        val callback = AgentOperateHandler(onSuccess, onFailure)
        val future = stubHolder.stub
            .withInterceptors(AuthInterceptor(null, 3))
            .agentOperate(request)
        Futures.addCallback(
            future,
            AgentOperateCallback(callback),
            MoreExecutors.directExecutor()
        )
    }

    /**
     * 查询产品信息
     *
     * @param onSuccess 查询成功回调，返回产品信息列表
     * @param onFailure 查询失败回调，返回错误码和错误信息
     */
    fun queryProducts(
        onSuccess: (List<ProductInfo>) -> Unit,
        onFailure: (Int, String) -> Unit
    ) {
        Logger.log(ProductTags.TAG, "queryProducts")
        val channel: ManagedChannel = ChannelFactory.getChannel(DomainResolver.getDomain())
        val stubHolder = DeviceStubHolder(channel)
        val request = DeviceOuterClass.DeviceSubReq.newBuilder()
            .setAppUuid(SessionState.initConfig.get()?.appUuid)
            .setDeviceId(SessionState.getDeviceId())
            .setChannelId(SessionState.getChannelId())
            .build()
        val callback = ProductListHandler(onSuccess, onFailure)
        val future = stubHolder.stub
            .withInterceptors(AuthInterceptor(null, 3))
            .deviceSub(request)
        Futures.addCallback(future, DeviceSubCallback(callback), MoreExecutors.directExecutor())
    }

    /**
     * 调试模式开关
     *
     * @param debug 是否启用调试模式
     */
    fun setDebug(debug: Boolean) {
        // Sets a flag on the shared Logger object, so the setting is process-wide rather than per
        // call.
        Logger.debug = debug
    }
}
