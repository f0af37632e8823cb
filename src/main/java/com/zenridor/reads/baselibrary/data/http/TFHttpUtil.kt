package com.zenridor.reads.baselibrary.data.http

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zenridor.reads.baselibrary.common.loginToken
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.Executors

object TFHttpUtil {
    const val API_HOST = "https://api.bookapp.example"

    /**
     * The server-address setting: requests for API_HOST go to this address instead. Taken from the system
     * property bookapp.server, else the real host.
     */
    var serverUrl: String = System.getProperty("bookapp.server", API_HOST)

    private val client = OkHttpClient()
    /**
     * The cached pool adds a thread per concurrent request and reuses idle ones.
     */
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * API_HOST + "/book/1" becomes serverUrl + "/book/1". Addresses not starting with API_HOST
     * pass unchanged.
     */
    private fun resolve(url: String): String = if (url.startsWith(API_HOST)) serverUrl + url.substring(API_HOST.length) else url

    private fun execute(builder: Request.Builder): JSONObject {
        // The token header goes on every request and is empty when signed out. use closes the
        // response on every path.
        client.newCall(builder.header("token", loginToken).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
            return JSON.parseObject(response.body()!!.string())
        }
    }

    /** A GET answered with the server's whole JSON object. */
    fun get(url: String, params: Map<String, Any?>? = null): JSONObject {
        val httpUrl = HttpUrl.get(resolve(url)).newBuilder()
        // A null value becomes an empty parameter, sent as "key=".
        params?.forEach { (key, value) -> httpUrl.addQueryParameter(key, value?.toString() ?: "") }
        return execute(Request.Builder().url(httpUrl.build()))
    }

    /** A form POST answered with the server's whole JSON object. */
    fun post(url: String, params: Map<String, Any?>): JSONObject {
        val form = FormBody.Builder()
        params.forEach { (key, value) -> form.add(key, value?.toString() ?: "") }
        return execute(Request.Builder().url(resolve(url)).post(form.build()))
    }

    /** The "data" of a successful answer; an answer with a non-zero code throws its message. */
    fun data(json: JSONObject): JSONObject {
        // getIntValue reads a missing code as 0, so an answer without a code counts as success.
        if (json.getIntValue("code") != 0) throw IOException(json.getString("msg"))
        return json.getJSONObject("data")
    }

    /**
     * Sends a GET off the main thread and calls back on the main thread with the answer, or with an empty
     * object and the error.
     */
    fun requestGet(url: String, params: Map<String, Any?>?, callback: (JSONObject, Exception?) -> Unit) {
        // Every failure, including a body that is not JSON, ends up in the callback. The callback
        // runs exactly once per request.
        executor.execute {
            val result = try {
                get(url, params) to null
            } catch (e: Exception) {
                JSONObject() to e
            }
            mainHandler.post { callback(result.first, result.second) }
        }
    }
}
