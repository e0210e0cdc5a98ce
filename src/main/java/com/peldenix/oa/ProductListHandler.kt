/*
 * Hands the device subscription Result to ProductsResponseHandler, together with the success and
 * error callbacks it was built with.
 */
package com.peldenix.oa

import com.peldenix.oa.core.init.data.ProductInfo

import device.DeviceOuterClass

import kotlin.Result

internal class ProductListHandler(
    val successCallback: (List<ProductInfo>) -> Unit,
    val errorCallback: (code: Int, message: String) -> Unit
) : (Result<DeviceOuterClass.DeviceSubRes>) -> Unit {
    override fun invoke(result: Result<DeviceOuterClass.DeviceSubRes>) {
        ProductsResponseHandler.handleProductsResult(result, successCallback, errorCallback)
    }
}
