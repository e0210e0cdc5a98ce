/*
 * Parses device subscription responses into lists of ProductInfo. A failed call reports code 1200.
 * A nonzero response code is logged as a warning and reported with its info. Code zero maps the
 * subscriptions to ProductInfo values.
 */
package com.peldenix.oa

import com.peldenix.oa.core.init.data.ProductInfo

import device.DeviceOuterClass

import kotlin.Result

internal object ProductsResponseHandler {
    /**
     * simpleName can be null, so the log tag falls back to "OA".
     */
    private val TAG = ProductsResponseHandler::class.simpleName ?: "OA"

    fun handleProductsResult(
        result: Result<DeviceOuterClass.DeviceSubRes>,
        onSuccess: (List<ProductInfo>) -> Unit,
        onError: (code: Int, message: String) -> Unit
    ) {
        result.onSuccess { response ->
            if (response.code == 0) {
                LogHelper.info(TAG, "queryProducts successful")
                // Null entries are skipped rather than failing. For example, three non-null
                // subscriptions give three ProductInfo values in the same order.
                val products = response.data.subscriptionsList.mapNotNull { product ->
                    product?.let {
                        ProductInfo(
                            source = it.source,
                            type = it.type,
                            remNum = it.remaining,
                            expireAt = it.expire
                        )
                    }
                }
                onSuccess(products)
            } else {
                LogHelper.warn(
                    TAG,
                    "queryProducts failed code: ${response.code}, message: ${response.info}"
                )
                onError(response.code, response.info)
            }
        }.onFailure { throwable ->
            LogHelper.error(TAG, "queryProducts failed", throwable)
            onError(1200, "Unable to access server")
        }
    }
}

/**
 * Builds a ProductInfo from one subscription using positional arguments rather than named ones.
 */
internal fun DeviceOuterClass.Subscription.toProductInfo() =
    ProductInfo(source, type, remaining, expire)
