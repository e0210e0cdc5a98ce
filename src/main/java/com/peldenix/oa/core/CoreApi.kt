package com.peldenix.oa.core

import com.peldenix.oa.AuthInterceptor
import com.peldenix.oa.ChannelPool
import com.peldenix.oa.DomainResolver
import com.peldenix.oa.OssConfigFutureCallback
import com.peldenix.oa.OssConfigHandler
import com.peldenix.oa.SdkState
import com.peldenix.oa.SfListHandler
import com.peldenix.oa.TalneViaClient
import com.peldenix.oa.core.sf.SFInfo
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import talneVia.TalneViaOuterClass

/**
 * An entry point of the OA SDK.
 */
object CoreApi {

    /**
     * Get all SFInfo data, from the cache when already loaded, otherwise from cloud.
     *
     * @param onSuccess :callback when API call succeed
     * @param onFailure :callback when API call failed.
     */
    fun pullSFInfo(onSuccess: (List<SFInfo>) -> Unit, onFailure: (Int, String) -> Unit) {
        // A cached list is served directly; a null or empty cache falls through to a remote call.
        var sfInfo = SdkState.sfInfos.get()
        // sf data already retrieved before
        sfInfo?.also {
            // An empty cached list counts as not loaded, so it triggers a fresh fetch instead of
            // returning no entries.
            if(it.isEmpty()){
                sfInfo = null
            }else{
                onSuccess(it)
                // Returning here skips the remote call, so onSuccess fires at most once per call.
                return
            }
        }
        // make remote call to get sf data from the TalneVia service.
        // The channel is looked up per domain, so the domain resolved at call time decides which
        // endpoint is queried.
        val domain: String = DomainResolver.getDomain()
        ChannelPool
            .getChannel(domain).let {
                TalneViaClient(it)
            }.futureStub.withInterceptors(AuthInterceptor())
            .getOssConfig(
                TalneViaOuterClass.GetOssConfigReq
                    .newBuilder()
                    // set channel id from SdkState
                    .setChannelId(SdkState.getChannelId())
                    .build()
            ).also { listenableFuture ->
                Futures.addCallback(
                    listenableFuture, OssConfigFutureCallback(SfListHandler(onSuccess, onFailure)),
                    MoreExecutors.directExecutor()
                )
            }
    }
}
