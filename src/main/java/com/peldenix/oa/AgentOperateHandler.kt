/*
 * Interprets an agent operation response. Code zero passes the response's status flag to
 * successCallback. Any other code forwards that code and its info to errorCallback. A failed call
 * is reported as code 1200 with a fixed message.
 */
package com.peldenix.oa

import agentConfig.AgentConfigOuterClass

import kotlin.Result

internal class AgentOperateHandler(val successCallback: (Boolean) -> Unit,
                                   val errorCallback: (code: Int, message: String) -> Unit
    ) : (Result<AgentConfigOuterClass.AgentOperateRes>) -> Unit {
    override fun invoke(result: Result<AgentConfigOuterClass.AgentOperateRes>) {
        result.onSuccess { it ->
            if (it.code == 0) {
                LogHelper.info(Constants.OA_TAG, "operate agent success ")
                successCallback(it.status)
            } else {
                errorCallback(it.code, it.info)
            }
        }.onFailure { throwable ->
            LogHelper.error(Constants.OA_TAG, "Failed operate agent", throwable)
            errorCallback(1200, "Unable to access server")
        }
    }
}
