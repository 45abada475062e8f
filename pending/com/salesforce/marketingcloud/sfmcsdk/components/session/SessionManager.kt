/*
 * Keeps one shared SessionManager whose sessionId is a random UUID fixed at build time. create()
 * uses double-checked locking on the volatile _instance, so callers that race get the same
 * instance. getInstance() throws until create() or setInstance() has run, while getSessionId()
 * returns null instead. After reset(), the next create() yields a new session id.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.session

import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

import java.util.UUID

class SessionManager private constructor() {

    companion object {

        private const val TAG = "SessionManager"

        @Volatile internal var _instance: SessionManager? = null

        internal fun create(): SessionManager {
            return _instance ?: synchronized(this) {
                _instance ?: SessionManager().also { _instance = it }
            }
        }

        fun getInstance(): SessionManager = checkNotNull(_instance) {
            "You must initialize the SDK before attempting to use SessionManager."
        }

        fun getSessionId(): String? = _instance?.sessionId

        fun setInstance(value: SessionManager) {
            SdkLogger.Unified.d(TAG) { "instance = $value, _instance = ${_instance}" }
            _instance = value
        }

        internal fun reset() {
            _instance = null
        }
    }

    val sessionId = UUID.randomUUID().toString()
}
