package playback.util

import ce0.b_2
import rd.k_2
import wd.m_2

/**
 * Routes the base class's output through the shared logger under one tag.
 */
class ExoEventLogger(trackSelector: k_2) : m_2(trackSelector) {
    companion object {
        private const val TAG = "ExoEventLogger"
    }

    override fun O0(msg: String) {
        b_2.a.H(TAG).a(msg)
    }

    override fun R0(msg: String) {
        b_2.a.H(TAG).d(msg)
    }
}
