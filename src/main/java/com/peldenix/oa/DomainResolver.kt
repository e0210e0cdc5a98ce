/*
 * Resolves the router host that later gRPC calls use and keeps it in one AtomicReference shared
 * with DomainFetchCallback. fetchRouter decrypts the appKey, reads the primary domain from the
 * resulting JSON and asks that host for a route. On a transport failure, the backup host is tried
 * through fetchRouterDomain. Both paths report through the same (code, Result) callback, and the
 * domain stays an empty string until a zero-code reply arrives.
 */
package com.peldenix.oa

import com.peldenix.oa.core.init.data.InitConfig
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import router.RouterOuterClass

internal object DomainResolver {
    private val TAG = DomainResolver::class.simpleName ?: "OA"
    private val domain = AtomicReference("")

    fun getTag() = TAG
    fun getDomainRef() = domain
    fun getDomain() = domain.get()

    fun fetchRouter(config: InitConfig, callback: (Int, Result<String>) -> Unit) {
        // These checks, the decryption and the JSON parse all throw synchronously to the caller
        // before any network request, instead of reaching the callback.
        require(config.appKey.isNotEmpty()) { "appKey cannot be empty" }
        require(config.channelId.isNotEmpty()) { "channelId cannot be empty" }

        // The channelId bytes act as the AES key, so only a channelId of 16, 24 or 32 UTF-8 bytes
        // can decrypt; any other length, or an appKey sealed under a different key, gives null
        // here.
        val decryptedData = AesGcmCipher.decrypt(
            config.appKey,
            config.channelId.toByteArray(Charsets.UTF_8)
        ) ?: throw IllegalArgumentException("appKey validation failed")

        val domainJson = JSONObject(decryptedData)
        val domainUrl = domainJson.optString("domain")

        // The decrypted JSON must name the same channel_id it was opened with; a missing field
        // reads as an empty string and fails.
        require(domainJson.optString("channel_id") == config.channelId) {
            "Parameter error, please use the correct parameters, if still unable to resolve, please contact technical support."
        }
        require(domainUrl.isNotEmpty()) {
            "Parameter error, domain is empty, if still unable to resolve, please contact technical support."
        }

        Logger.log(TAG, "Fetching domain for url: $domainUrl, channelId: ${SessionState.getChannelId()},  deviceId: ${SessionState.getDeviceId()}")

        // The device and channel ids sent come from SessionState, not from config, so session
        // state must be stored before this call.
        val client = RouterClient.create(domainUrl)
        val request = RouterOuterClass.RouterChoiceReq.newBuilder()
            .setDeviceId(SessionState.getDeviceId())
            .setChannelId(SessionState.getChannelId())
            .build()
        client.chooseRoute(request, DomainFetchCallback(callback, domainJson))
    }

    fun fetchRouterDomain(url: String, callback: (Int, Result<String>) -> Unit) {
        fetchRouterByUrl(url, callback)
    }

    private fun fetchRouterByUrl(url: String, callback: (Int, Result<String>) -> Unit) {
        Logger.log(TAG, "Fetching domain for url: $url, channelId: ${SessionState.getChannelId()},  deviceId: ${SessionState.getDeviceId()}")

        val client = RouterClient.create(url)
        val request = RouterOuterClass.RouterChoiceReq.newBuilder()
            .setDeviceId(SessionState.getDeviceId())
            .setChannelId(SessionState.getChannelId())
            .build()
        // Unlike the primary path, this callback has no backup host, which caps the retries at
        // one.
        client.chooseRoute(request, RouterFetchCallback(callback))
    }

    private class RouterFetchCallback(
        private val callback: (Int, Result<String>) -> Unit
    ) : (Result<RouterOuterClass.RouterChoiceRes>) -> Unit {

        override fun invoke(result: Result<RouterOuterClass.RouterChoiceRes>) {
            result.fold(
                onSuccess = { response ->
                    if (response.code != 0) {
                        callback(
                            response.code,
                            Result.failure(Exception("Failed to fetch domain name: ${response.info}"))
                        )
                    } else {
                        val router = response.data.router
                        domain.set(router)
                        Logger.log(TAG, "Router name: $router")
                        callback(response.code, Result.success(router))
                    }
                },
                onFailure = { throwable ->
                    Logger.log(TAG, "Failed to fetch domain", throwable)
                    callback(
                        1200,
                        Result.failure(Exception("Failed to fetch domain name: Unable to access server"))
                    )
                }
            )
        }
    }
}
