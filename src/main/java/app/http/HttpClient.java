/*
 * Collects OkHttp settings through fluent methods on one OkHttpClient.Builder, while the factory
 * methods write straight into HttpManager's shared Retrofit builder. Nothing here builds a client.
 * HttpManager.createRetrofit builds one from this builder, so settings added later only reach
 * later builds. Application interceptors run in the order they are added, so headers, logging and
 * retries stack in call order.
 */
package app.http;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import retrofit2.Converter;

public class HttpClient {

    public static final String BASE_URL ="http://square.github.io/retrofit/";
    /**
     * The field is volatile so that the double-checked locking in getInstance hands other threads
     * a fully constructed instance.
     */
    public volatile static HttpClient INSTANCE;
    public OkHttpClient.Builder builder = new OkHttpClient.Builder();
    
    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static HttpClient getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpClient();
                }
            }
        }
        return INSTANCE;
    }
    
    public HttpClient addCallAdapterFactory(CallAdapter.Factory callAdapterFactory) {
        HttpManager.getRetrofitBuilder().addCallAdapterFactory(callAdapterFactory);
        return this;
    }

    public HttpClient addConverterFactory(Converter.Factory converterFactory) {
        HttpManager.getRetrofitBuilder().addConverterFactory(converterFactory);
        return this;
    }
    
    public HttpClient addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }
    
    public HttpClient addNetworkInterceptor(Interceptor interceptor) {
        builder.addNetworkInterceptor(interceptor);
        return this;
    }
    
    /**
     * Retrofit's client() also sets the call factory, and createRetrofit calls client() whenever a
     * client exists, so that later call replaces the factory set here.
     */
    public HttpClient addCallFactory(Call.Factory callFactory) {
        HttpManager.getRetrofitBuilder().callFactory(callFactory);
        return this;
    }
    
    public HttpClient connectTimeout(int timeout) {
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        return this;
    }

    public HttpClient writeTimeout(int timeout) {
        builder.writeTimeout(timeout, TimeUnit.SECONDS);
        return this;
    }
    
    public HttpClient readTimeout(int timeout) {
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        return this;
    }
    
    /**
     * keepAliveMinutes is in minutes. For example, (5, 5) keeps up to five idle connections, each
     * for five minutes.
     */
    public HttpClient connectionPool(int maxIdleConnections, int keepAliveMinutes) {
        builder.connectionPool(new ConnectionPool(maxIdleConnections, keepAliveMinutes, TimeUnit.MINUTES)); // 最大空闲连接数和连接存活时间
        return this;
    }
    
    public HttpClient dispatcher(Dispatcher dispatcher) {
        builder.dispatcher(dispatcher);
        return this;
    }
    
    /**
     * Passing false changes nothing. Passing true adds a body-level logging interceptor and also
     * forces direct connections with no proxy.
     */
    public HttpClient logging(boolean enable) {
        if (enable) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            addInterceptor(loggingInterceptor);
            // 不使用代理
            proxy(Proxy.NO_PROXY);
        }
        return this;
    }
    
    /**
     * This replaces any dispatcher set earlier through dispatcher(). For example, (64, 5) allows
     * 64 concurrent asynchronous calls, with at most 5 to one host.
     */
    public HttpClient dispatcherLimits(int maxRequests, int maxRequestsPerHost) {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(maxRequests);
        dispatcher.setMaxRequestsPerHost(maxRequestsPerHost);
        builder.dispatcher(dispatcher);
        return this;
    }

    public OkHttpClient.Builder getBuilder(){
        return builder;
    }

    public HttpClient proxy(Proxy proxy) {
        builder.proxy(proxy);
        return this;
    }

    public HttpClient proxySelector(ProxySelector selector) {
        builder.proxySelector(selector);
        return this;
    }
    
    /**
     * RetryInterceptor is added as an application interceptor. Interceptors added before it run
     * once per call, and those added after it run on every attempt.
     */
    public HttpClient retryOnFailure(int maxRetries) {
        addInterceptor(new RetryInterceptor(maxRetries));
        return this;
    }

    /**
     * Installs the SSL socket factory and trust manager from {@link SslHelper}
     * on the client builder.
     */
    public final void initSsl() {
        // The trust manager is fetched first because the socket factory is built from it, and
        // OkHttp takes both together.
        X509TrustManager trustManager = SslHelper.getTrustManager();
        SSLSocketFactory sslSocketFactory = SslHelper.getSslSocketFactory(trustManager);
        builder.sslSocketFactory(sslSocketFactory, trustManager).hostnameVerifier(SslHelper.getHostnameVerifier());
    }

    /**
     * Calls reset on the shared HttpRequestHelper and then adds an interceptor that puts these
     * headers on every request of clients built afterwards. Because addHeader is used, any
     * existing headers with the same name are kept.
     */
    public HttpClient addHeaders(Map<String, String> headers){
        HttpRequestHelper.getInstance().reset();
        addInterceptor(new HeaderInterceptor(headers));
        return this;
    }
}
