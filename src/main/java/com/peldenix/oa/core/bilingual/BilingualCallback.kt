/*
 * Receives bilingual recognition outcomes: each result, each error, and notice that recognition
 * stopped.
 */
package com.peldenix.oa.core.bilingual

import com.peldenix.oa.core.bilingual.data.BilingualError
import com.peldenix.oa.core.bilingual.data.BilingualResult

interface BilingualCallback {
    fun onResult(bilingualResult: BilingualResult)
    fun onError(bilingualError: BilingualError)
    fun onRecognitionStopped()
}
