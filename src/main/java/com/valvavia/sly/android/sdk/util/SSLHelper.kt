/*
 * On devices below API 21, replaces the process-wide HTTPS socket factory with one that turns on
 * TLS 1.2, 1.1 and 1.0 for each socket it creates. installIfNeeded builds a fresh TLS context,
 * wraps its factory in TLSSocketFactory and sets that as the HttpsURLConnection default.
 * Reflection clears the cached SSLSocketFactory default before and after, so getDefault is rebuilt
 * from the new context. LoggingTrustManager logs each chain check and passes it on to the
 * platform's default X509 trust manager.
 */
package com.valvavia.sly.android.sdk.util

import android.os.Build
import android.util.Log
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.net.InetAddress
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * SSL/TLS 帮助类
 * 在 API 21 以下的系统上安装启用 TLS 1.2 的 SSLSocketFactory
 */
object SSLHelper {
    private const val TAG = "SSLHelper"
    
    /**
     * Set only after a successful install or on API 21 and above, so a failed attempt leaves it
     * false and the next call tries again.
     */
    @Volatile
    private var installed = false
    
    /**
     * 安装 TLS 1.2 支持的 SSLSocketFactory
     */
    fun installIfNeeded() {
        if (installed) {
            return
        }
        
        // API 21 及以上无需安装
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            installed = true
            return
        }
        
        // Double-checked: the outer test skips the lock once installed, and the inner one stops
        // two threads that both passed it from installing twice.
        synchronized(this) {
            if (installed) {
                return
            }
            
            try {
                // 先清除已初始化的 SSLSocketFactory 缓存
                clearSSLSocketFactoryCache()
                
                // 创建 SSLContext，使用系统默认的 TrustManager 校验证书
                val sslContext = SSLContext.getInstance("TLS")
                // With null key managers, no client certificate is presented.
                sslContext.init(null, null, SecureRandom())
                
                // 获取 SSLSocketFactory 并包装它以启用 TLS 1.2
                val originalFactory = sslContext.socketFactory
                // Only this wrapper enables the older-protocol list; the context set as default
                // below keeps its unwrapped factory.
                val tlsSocketFactory = TLSSocketFactory(originalFactory)
                
                // 设置默认的 SSLContext（影响 SSLSocketFactory.getDefault()）
                SSLContext.setDefault(sslContext)
                
                // 设置默认的 HttpsURLConnection SSLSocketFactory（影响所有新创建的 HttpsURLConnection）
                HttpsURLConnection.setDefaultSSLSocketFactory(tlsSocketFactory)
                
                // 再次清除缓存，确保下次使用时重新初始化
                clearSSLSocketFactoryCache()
                
                installed = true
                Log.i(TAG, "TLS 1.2 SSLSocketFactory 安装成功 (API ${Build.VERSION.SDK_INT})")
            } catch (e: Exception) {
                // Errors are only logged, so installIfNeeded returns normally whether or not the
                // factory was installed.
                Log.e(TAG, "安装 TLS 1.2 SSLSocketFactory 失败", e)
            }
        }
    }
    
    /**
     * 清除 SSLSocketFactory 的缓存
     * 使用反射访问内部私有字段
     */
    private fun clearSSLSocketFactoryCache() {
        // Every reflection error, including a field that cannot be written, lands in the outer
        // catch as a warning, so clearing never stops installation.
        try {
            // 不同 Android 版本的字段名可能不同：先尝试 defaultSocketFactory，
            // 不存在时查找第一个静态 SSLSocketFactory 字段
            val cacheField: Field? = try {
                SSLSocketFactory::class.java.getDeclaredField("defaultSocketFactory")
            } catch (e: NoSuchFieldException) {
                // The fallback picks the first static field whose declared type is
                // SSLSocketFactory; firstOrNull yields null when there is none.
                SSLSocketFactory::class.java.declaredFields.firstOrNull { field ->
                    field.type == SSLSocketFactory::class.java && Modifier.isStatic(field.modifiers)
                }
            }
            if (cacheField != null) {
                cacheField.isAccessible = true
                // A null receiver addresses the static field, and storing null empties the cached
                // default.
                cacheField.set(null, null)
                Log.d(TAG, "已清除 SSLSocketFactory 缓存")
            } else {
                Log.w(TAG, "未找到 SSLSocketFactory 缓存字段，尝试直接替换 defaultFactory")
                // Both names are tried in turn, and each attempt fails silently if the field is
                // missing or cannot be set.
                tryClearField(SSLSocketFactory::class.java, "defaultFactory")
                tryClearField(SSLSocketFactory::class.java, "sDefault")
            }
        } catch (e: Exception) {
            Log.w(TAG, "清除 SSLSocketFactory 缓存失败: ${e.message}")
        }
    }
    
    /**
     * 将指定的静态字段置空，失败时忽略
     */
    private fun tryClearField(clazz: Class<*>, fieldName: String) {
        try {
            val field = clazz.getDeclaredField(fieldName)
            field.isAccessible = true
            field.set(null, null)
            Log.d(TAG, "已清除 SSLSocketFactory.$fieldName 缓存")
        } catch (e: Exception) {
        }
    }
    
    /**
     * 记录日志的 TrustManager，证书校验交给系统默认的 TrustManager
     */
    class LoggingTrustManager : X509TrustManager {
        /**
         * Built on the first check rather than at construction, from the platform default
         * algorithm with a null KeyStore, which loads the system's installed roots; first() throws
         * if no X509 manager is returned.
         */
        private val defaultTrustManager: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }
        
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            Log.d(TAG, "checkClientTrusted: chain length=${chain?.size}, authType=$authType")
            // Only logs here; the accept-or-throw decision belongs to the default manager, so a
            // rejected chain surfaces as its CertificateException.
            defaultTrustManager.checkClientTrusted(chain, authType)
        }
        
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            Log.d(TAG, "checkServerTrusted: chain length=${chain?.size}, authType=$authType")
            defaultTrustManager.checkServerTrusted(chain, authType)
        }
        
        override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTrustManager.acceptedIssuers
    }
    
    /**
     * 包装的 SSLSocketFactory，在创建的 SSLSocket 上启用 TLS 1.2/1.1/1.0
     */
    class TLSSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {
        
        override fun getDefaultCipherSuites(): Array<String> {
            return delegate.defaultCipherSuites
        }
        
        override fun getSupportedCipherSuites(): Array<String> {
            return delegate.supportedCipherSuites
        }
        
        override fun createSocket(s: java.net.Socket, host: String, port: Int, autoClose: Boolean): java.net.Socket {
            // Layers TLS over an existing socket, and autoClose decides whether closing the TLS
            // socket also closes s.
            val socket = delegate.createSocket(s, host, port, autoClose)
            return enableTLS(socket)
        }
        
        override fun createSocket(host: String, port: Int): java.net.Socket {
            val socket = delegate.createSocket(host, port)
            return enableTLS(socket)
        }
        
        override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): java.net.Socket {
            val socket = delegate.createSocket(host, port, localHost, localPort)
            return enableTLS(socket)
        }
        
        override fun createSocket(host: InetAddress, port: Int): java.net.Socket {
            val socket = delegate.createSocket(host, port)
            return enableTLS(socket)
        }
        
        override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): java.net.Socket {
            val socket = delegate.createSocket(address, port, localAddress, localPort)
            return enableTLS(socket)
        }
        
        /**
         * 启用 TLS 1.2/1.1/1.0 协议
         */
        private fun enableTLS(socket: java.net.Socket): java.net.Socket {
            // A non-SSL socket from the delegate is returned unchanged.
            if (socket is SSLSocket) {
                try {
                    // Replaces the enabled set rather than adding to it; if the device rejects any
                    // of the three names, the setter throws and the socket keeps its own defaults.
                    socket.enabledProtocols = arrayOf("TLSv1.2", "TLSv1.1", "TLSv1")
                } catch (e: Exception) {
                    Log.w(TAG, "设置 TLS 协议失败: ${e.message}")
                }
            }
            return socket
        }
    }
}
