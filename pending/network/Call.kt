package network

import dc0.u0_2
import java.io.IOException

internal interface Call {
    @Throws(IOException::class)
    fun execute(): u0_2

    fun abort()
}
