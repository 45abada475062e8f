package http.connection

import java.io.IOException

import mb0.f0_2
import mb0.w_2
import tb0.g_2

object ConnectInterceptor : w_2 {
    @Throws(IOException::class)
    override fun a(chain: w_2.a_2): f0_2 {
        // Any other chain type fails here with ClassCastException.
        val realChain = chain as g_2
        // Obtain an exchange from the call and continue on a copy of the chain that carries it.
        val exchange = realChain.k().s(realChain)
        val connectedChain = realChain.j(exchange = exchange)
        return connectedChain.c(realChain.o())
    }
}
