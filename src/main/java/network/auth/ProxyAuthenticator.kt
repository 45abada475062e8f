/*
 * Answers Basic authentication challenges for OkHttp by asking the process-wide
 * java.net.Authenticator for credentials, as a proxy on 407 and as a server otherwise. The first
 * challenge that yields credentials produces a copy of the request with the matching header.
 * resolveProxyAddress supplies the InetAddress that the credentials request takes.
 */
package network.auth

import java.io.IOException
import java.net.Authenticator
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.PasswordAuthentication
import java.net.Proxy
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class ProxyAuthenticator(private val defaultDns: Dns = Dns.SYSTEM) : okhttp3.Authenticator {
    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        val challenges = response.challenges()
        val request = response.request
        val url = request.url
        // Only 407 is treated as a proxy challenge; 401 or any other code takes the server path.
        val useProxy = response.code == 407
        // Without a route this is NO_PROXY, whose type is DIRECT, so the address is then resolved
        // through DNS.
        val proxy = route?.proxy ?: Proxy.NO_PROXY

        for (challenge in challenges) {
            if (!"Basic".equals(challenge.scheme, ignoreCase = true)) continue

            // Prefers the route's Dns and otherwise uses the constructor's, which defaults to the
            // system resolver.
            val passwordAuth = route?.address?.dns ?: defaultDns
            val auth: PasswordAuthentication? = if (useProxy) {
                val proxyAddr = proxy.address() as InetSocketAddress
                Authenticator.requestPasswordAuthentication(
                    proxyAddr.hostName,
                    resolveProxyAddress(proxy, url, passwordAuth),
                    proxyAddr.port,
                    url.scheme,
                    challenge.realm,
                    challenge.scheme,
                    url.toUrl(),
                    Authenticator.RequestorType.PROXY
                )
            } else {
                Authenticator.requestPasswordAuthentication(
                    url.host,
                    resolveProxyAddress(proxy, url, passwordAuth),
                    url.port,
                    url.scheme,
                    challenge.realm,
                    challenge.scheme,
                    url.toUrl(),
                    Authenticator.RequestorType.SERVER
                )
            }

            if (auth != null) {
                val header = if (useProxy) "Proxy-Authorization" else "Authorization"
                // Encodes the user name and password with the charset that the challenge names.
                val credential = Credentials.basic(
                    auth.userName,
                    String(auth.password),
                    challenge.charset
                )
                return request.newBuilder().header(header, credential).build()
            }
        }
        // Reached when no Basic challenge produced credentials; null tells OkHttp not to retry.
        return null
    }

    @Throws(IOException::class)
    private fun resolveProxyAddress(proxy: Proxy, url: HttpUrl, dns: Dns): InetAddress {
        return if (proxy.type() == Proxy.Type.DIRECT) {
            // For direct connections the URL host is looked up and the first address returned is
            // used.
            dns.lookup(url.host).first()
        } else {
            (proxy.address() as InetSocketAddress).address
        }
    }
}
