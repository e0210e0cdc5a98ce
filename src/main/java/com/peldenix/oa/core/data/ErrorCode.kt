package com.peldenix.oa.core.data

/**
 * Encapsulates error information with an error code and message.
 * Provides predefined error codes for common SDK errors.
 *
 * @property code Integer error code
 * @property message Human-readable error description
 */
class ErrorCode(
    val code: Int,
    val message: String
) {
    /**
     * Codes are grouped in hundreds by area: 1000 initialization, 1100 ASR, 1200 server access;
     * each code is paired with the message constant below it.
     */
    companion object {
        /** Error code when SDK initialization failed */
        const val INITIALIZE_FAILED_CODE = 1000

        /** Error message when SDK initialization failed */
        const val INITIALIZE_FAILED_MESSAGE = "Please call the initialize function first."

        /** Error code when ASR startup failed */
        const val FAILED_TO_START_ASR_CODE = 1100

        /** Error message when ASR startup failed */
        const val FAILED_TO_START_ASR_MESSAGE = "ASR startup failed, please start the ASR engine first"

        /** Error code when unable to access server */
        const val UNABLE_TO_ACCESS_SERVER_CODE = 1200

        /** Error message when unable to access server */
        const val UNABLE_TO_ACCESS_SERVER_MESSAGE = "Unable to access server"
    }
}
