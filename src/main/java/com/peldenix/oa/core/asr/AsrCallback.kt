/*
 * Receives recognition outcomes: each result, each error, and notice that recognition stopped.
 */
package com.peldenix.oa.core.asr

import com.peldenix.oa.core.asr.data.AsrError
import com.peldenix.oa.core.asr.data.AsrResult

interface AsrCallback {
    fun onResult(asrResult: AsrResult)
    fun onError(asrError: AsrError)
    fun onRecognitionStopped()
}
