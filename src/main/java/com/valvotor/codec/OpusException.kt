package com.valvotor.codec

/**
 * Opus 編解碼異常
 *
 * @property errorCode Opus 錯誤碼
 */
class OpusException(
    message: String,
    val errorCode: Int = OPUS_BAD_ARG
) : Exception(message) {

    /**
     * Values mirror the native Opus error codes; errorCode defaults to OPUS_BAD_ARG when no code
     * is given.
     */
    companion object {
        /** 錯誤碼：無錯誤 */
        const val OPUS_OK = 0

        /** 錯誤碼：錯誤的參數 */
        const val OPUS_BAD_ARG = -1

        /** 錯誤碼：緩衝區過小 */
        const val OPUS_BUFFER_TOO_SMALL = -2

        /** 錯誤碼：內部錯誤 */
        const val OPUS_INTERNAL_ERROR = -3

        /** 錯誤碼：無效的封包 */
        const val OPUS_INVALID_PACKET = -4

        /** 錯誤碼：未實現 */
        const val OPUS_UNIMPLEMENTED = -5

        /** 錯誤碼：無效狀態 */
        const val OPUS_INVALID_STATE = -6

        /** 錯誤碼：記憶體分配失敗 */
        const val OPUS_ALLOC_FAIL = -7
    }
}
