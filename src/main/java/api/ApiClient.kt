/*
 * Builds the Retrofit service once, on the first getService call, and returns the same instance
 * after that. The base URL is read from the system property only at that moment, so setting the
 * property later has no effect.
 */
package api

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit client of the exchange-rate API, with Gson for the JSON bodies.
 */
object ApiClient {

    // System property that sets the API's base URL; the tests and the start command point it at
    // the local stand-in server.
    const val BASE_URL_PROPERTY = "currency.api.baseUrl"

    // Used when the property is not set.
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8717/"

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
     * service.
     */
    private val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            // Answers reach the callbacks on the main thread, as Retrofit does by itself on a
            // device; on a plain JVM (the tests) it would call them on OkHttp's threads.
            .callbackExecutor { command -> Handler(Looper.getMainLooper()).post(command) }
            .build()
            .create(ApiService::class.java)
    }

    @JvmStatic
    fun getService(): ApiService = apiService
}
