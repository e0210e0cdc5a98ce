/*
 * Handles the route reply for the primary domain decoded from the appKey. Code zero stores the
 * router as the shared domain and reports success, and any other code is passed on with the
 * server's info as a failure. A transport failure retries once against sub_domain through
 * DomainResolver.fetchRouterDomain, whose own callback has no further fallback.
 */
package com.peldenix.oa

import org.json.JSONObject
import router.RouterOuterClass

internal class DomainFetchCallback(
    private val callback: (Int, Result<String>) -> Unit,
    private val domainJson: JSONObject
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
                    // The router is stored before the callback runs, so code inside the callback
                    // already reads the new host through getDomain.
                    DomainResolver.getDomainRef().set(router)
                    Logger.log(DomainResolver.getTag(), "Router name: $router")
                    callback(response.code, Result.success(router))
                }
            },
            onFailure = { throwable ->
                Logger.log(DomainResolver.getTag(), "Failed to fetch domain", throwable)
                // 主域名请求失败时改用备用域名 sub_domain
                val backupUrl = domainJson.optString("sub_domain")
                if (backupUrl.isEmpty()) {
                    callback(
                        1200,
                        Result.failure(Exception("Failed to fetch domain name: Unable to access server"))
                    )
                } else {
                    DomainResolver.fetchRouterDomain(backupUrl, callback)
                }
            }
        )
    }
}
