package cn.zenrito.okhttp.core.http.client

import cn.zenrito.base.constans.Constants
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor

/**
 * The settings of the shared OkHttpClient: its interceptors, its TLS setup and the timeout.
 */
class OkHttpClientConfigBuilder {
    var interceptorMap: Map<String, Interceptor> = HashMap()
    var sslSocketFactory: SSLSocketFactory? = null
        private set
    var trustManager: X509TrustManager? = null
        private set

    /** TLS through the certificates the system trusts. */
    fun sslSocketFactory() {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        val manager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(manager), null)
        trustManager = manager
        sslSocketFactory = context.socketFactory
    }

    companion object {
        /** Milliseconds for connecting, reading and writing; the loading dialogs wait as long. */
        val timeout = Constants.DEFAULT_TIMEOUT
    }
}
