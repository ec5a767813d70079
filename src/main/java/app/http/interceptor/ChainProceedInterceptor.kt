package app.http.interceptor

import Bh.g_2
import java.io.IOException
import vh.A_2
import vh.u_2

object ChainProceedInterceptor : u_2 {
    @Throws(IOException::class)
    override fun a(chain: u_2.a_2): A_2 {
        // The cast throws ClassCastException for any chain that is not a g_2.
        val _chain = chain as g_2

        // Opens the exchange for this call and proceeds with a chain that carries it.
        val exchange = _chain.e().y(_chain)

        return _chain.d(exchange = exchange).a(_chain.j())
    }
}
