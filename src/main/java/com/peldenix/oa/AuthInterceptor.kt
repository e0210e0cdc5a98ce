/*
 * Adds authentication headers to every call made through a stub it is attached to. When each call
 * starts, it builds a JSON object from SDK state plus the optional agent code and input language.
 * It then encrypts that object using the channel id as key and sends it as the authorization
 * header, along with a channel_id header.
 */
package com.peldenix.oa

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import org.json.JSONObject

/**
 * 对所有请求进行身份验证的客户拦截器。
 */
class AuthInterceptor(
    val inputLanguage: String? = null,
    val agentCode: String? = null
) : ClientInterceptor {
    /**
     * [mode] is the kind of call made by OTek (2 with a language, 3 without); it adds no header.
     */
    constructor(inputLanguage: String?, mode: Int) : this(inputLanguage)

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions, next: Channel
    ): ClientCall<ReqT, RespT> {
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
            next.newCall(method, callOptions)
        ) {
            override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
                val auth = JSONObject()
                auth.put("deviceId", SdkState.getDeviceId())
                auth.put("sdkUuid", SdkState.sdkUuid)
                auth.put("appUuid", (SdkState.initConfig.get())?.appUuid)
                // A null agentCode or inputLanguage leaves its field out of the JSON.
                // JSONObject.put with a null value, as for a missing appUuid, removes the key.
                agentCode?.let {
                    auth.put("agentCode", it)
                }
                inputLanguage?.let {
                    auth.put("inputLanguage", it)
                }

                val channelId = SdkState.getChannelId()
                // The channel id's bytes serve as the AesGcmCipher key, and without a channel id
                // the authorization header is not sent.
                if (channelId != null) {
                    headers.put(
                        Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER),
                        AesGcmCipher.encrypt(auth.toString(), channelId.toByteArray())
                    )
                }

                // Put only when a channel id exists; calls without one proceed without this header.
                if (channelId != null) {
                    headers.put(
                        Metadata.Key.of("channel_id", Metadata.ASCII_STRING_MARSHALLER),
                        channelId
                    )
                }

                super.start(responseListener, headers)
            }
        }
    }
}

/**
 * A second name for the same interceptor within this module.
 */
internal typealias HeaderInterceptor = AuthInterceptor
