/*
 * Wraps one shared OkHttp client that sends every call to a single endpoint, choosing the
 * operation by an act query parameter. Each public method picks an act and its fields, then goes
 * through get or post and then execute. An interceptor adds a bearer token whenever TokenStore
 * holds a non-empty one. Each reply is parsed as an ApiResp envelope: code 0 with data present is
 * converted to the caller's class, and anything else, including network and parse errors, reaches
 * failure as a message. Both callbacks are posted to the main looper.
 */
package com.cynenor.app.api

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.cynenor.app.BASE_URL
import com.cynenor.app.TokenStore
import com.cynenor.app.model.ApiResp
import com.cynenor.app.model.AuthData
import com.cynenor.app.model.CategoryData
import com.cynenor.app.model.DetailData
import com.cynenor.app.model.ForumsData
import com.cynenor.app.model.MessageListResp
import com.cynenor.app.model.Home2Data
import com.cynenor.app.model.OrderData
import com.cynenor.app.model.ProductData
import com.cynenor.app.model.SearchData
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object ApiClient {
    private val gson = Gson()
    /**
     * Built lazily on first request. It allows 15 seconds each for connecting and reading.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = TokenStore.getToken()
                val req = chain.request().newBuilder()
                // The token is read on each request, so a token saved after login applies to the
                // next call without rebuilding the client. An empty token sends no header.
                if (token.isNotEmpty()) req.header("Authorization", "Bearer $token")
                chain.proceed(req.build())
            }
            .build()
    }

    /**
     * OkHttp runs callbacks on its own worker threads, so results are handed to the main thread
     * through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun <T : Any> execute(
        request: Request,
        clazz: Class<T>,
        success: (T) -> Unit,
        failure: (String) -> Unit
    ) {
        // enqueue returns at once, and the outcome arrives later through this callback.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // IOException covers connection failures and timeouts. A null message falls back
                // to a fixed text.
                mainHandler.post { failure(e.message ?: "网络错误") }
            }

            override fun onResponse(call: Call, response: Response) {
                // The HTTP status is not consulted here; only the envelope's code decides between
                // success and failure.
                val body = response.body?.string() ?: ""
                try {
                    val envelope = gson.fromJson(body, ApiResp::class.java)
                    // Both conditions are needed, so code 0 with null data still goes to failure.
                    if (envelope.code == 0 && envelope.data != null) {
                        // data 字段从 Any 变回目标类型
                        val dataJson = gson.toJson(envelope.data)
                        // Round trip, for example: data {"uid":5} is turned back into JSON text
                        // and read into clazz.
                        val typed = gson.fromJson(dataJson, clazz)
                        mainHandler.post { success(typed) }
                    } else {
                        mainHandler.post {
                            // An empty msg is replaced by a text carrying the code. For example,
                            // code 3 with msg "" yields a message ending "(code=3)".
                            failure(envelope.msg.ifEmpty { "请求失败 (code=${envelope.code})" })
                        }
                    }
                } catch (e: Exception) {
                    // Only parsing errors land here. success and failure run later inside posted
                    // runnables, so exceptions they throw are not caught by this block.
                    mainHandler.post { failure(e.message ?: "数据解析失败") }
                }
            }
        })
    }

    /**
     * Builds, for example, act search with keyword "a b" and page 1 as the base URL followed by
     * ?act=search&keyword=a+b&page=1.
     */
    private fun getUrl(act: String, params: Map<String, String> = emptyMap()): String {
        // The system property "cynenor.api" points the app at another server, such as the local stand-in.
        val sb = StringBuilder(System.getProperty("cynenor.api") ?: BASE_URL).append("?act=").append(act)
        // Only values are URL-encoded, so a keyword containing & is sent as %26. Keys and act are
        // appended as they are, in map insertion order.
        params.forEach { (k, v) -> sb.append("&").append(k).append("=").append(URLEncoder.encode(v, "UTF-8")) }
        return sb.toString()
    }

    fun <T : Any> get(
        clazz: Class<T>,
        act: String,
        params: Map<String, String> = emptyMap(),
        success: (T) -> Unit,
        failure: (String) -> Unit
    ) {
        val req = Request.Builder().url(getUrl(act, params)).build()
        execute(req, clazz, success, failure)
    }

    /**
     * The act still travels in the URL, while the fields go in a form-encoded body.
     */
    fun <T : Any> post(
        clazz: Class<T>,
        act: String,
        form: Map<String, String>,
        success: (T) -> Unit,
        failure: (String) -> Unit
    ) {
        val fb = FormBody.Builder()
        form.forEach { (k, v) -> fb.add(k, v) }
        val req = Request.Builder().url(getUrl(act)).post(fb.build()).build()
        execute(req, clazz, success, failure)
    }

    // ========== 公开 API 方法 ==========

    fun home2(page: Int, type: String = "latest", success: (Home2Data) -> Unit, failure: (String) -> Unit) =
        get(Home2Data::class.java, "home2", mapOf("page" to page.toString(), "type" to type), success, failure)

    /**
     * Takes no parameters; like member and products, it sends only the act.
     */
    fun forums(success: (ForumsData) -> Unit, failure: (String) -> Unit) =
        get(ForumsData::class.java, "forums", emptyMap(), success, failure)

    /**
     * fid and page are sent as decimal strings in the query.
     */
    fun category(fid: Int, page: Int, success: (CategoryData) -> Unit, failure: (String) -> Unit) =
        get(CategoryData::class.java, "category", mapOf("fid" to fid.toString(), "page" to page.toString()), success, failure)

    fun detail(tid: Int, success: (DetailData) -> Unit, failure: (String) -> Unit) =
        get(DetailData::class.java, "detail", mapOf("tid" to tid.toString()), success, failure)

    /**
     * The keyword is encoded by getUrl, so spaces and symbols are safe in the query.
     */
    fun search(keyword: String, page: Int, success: (SearchData) -> Unit, failure: (String) -> Unit) =
        get(SearchData::class.java, "search", mapOf("keyword" to keyword, "page" to page.toString()), success, failure)

    /**
     * No user id is sent; the server can identify the user only through the Authorization header
     * the interceptor adds.
     */
    fun member(success: (AuthData) -> Unit, failure: (String) -> Unit) =
        get(AuthData::class.java, "member", emptyMap(), success, failure)

    fun products(success: (ProductData) -> Unit, failure: (String) -> Unit) =
        get(ProductData::class.java, "products", emptyMap(), success, failure)

    // ========== 登录/注册 ==========

    fun login(userid: String, pwd: String, success: (AuthData) -> Unit, failure: (String) -> Unit) =
        post(AuthData::class.java, "account", mapOf("action" to "login", "userid" to userid, "pwd" to pwd), success, failure)

    /**
     * Posts to the same account act as login and changePwd; the action field selects the
     * operation.
     */
    fun register(userid: String, pwd: String, uname: String, success: (AuthData) -> Unit, failure: (String) -> Unit) =
        post(AuthData::class.java, "account", mapOf("action" to "register", "userid" to userid, "pwd" to pwd, "uname" to uname), success, failure)

    /**
     * send and verify share the email_verify act and differ only in the action field.
     */
    fun sendEmail(email: String, success: (EmailResp) -> Unit, failure: (String) -> Unit) =
        post(EmailResp::class.java, "email_verify", mapOf("action" to "send", "email" to email), success, failure)

    fun verifyEmail(email: String, code: String, success: (EmailResp) -> Unit, failure: (String) -> Unit) =
        post(EmailResp::class.java, "email_verify", mapOf("action" to "verify", "email" to email, "code" to code), success, failure)

    // ========== 支付 ==========

    fun wxOrder(pid: Int, success: (OrderData) -> Unit, failure: (String) -> Unit) =
        post(OrderData::class.java, "order", mapOf("pid" to pid.toString()), success, failure)

    /**
     * Creating an order sends the pid, while the confirm step below sends a buyid string instead.
     */
    fun aliOrder(pid: Int, success: (OrderData) -> Unit, failure: (String) -> Unit) =
        post(OrderData::class.java, "alipay", mapOf("action" to "create", "pid" to pid.toString()), success, failure)

    fun aliConfirm(buyid: String, success: (OrderData) -> Unit, failure: (String) -> Unit) =
        post(OrderData::class.java, "alipay", mapOf("action" to "confirm", "buyid" to buyid), success, failure)

    // ========== 修改密码 ==========

    fun changePwd(pwd: String, success: (EmailResp) -> Unit, failure: (String) -> Unit) =
        post(EmailResp::class.java, "account", mapOf("action" to "changepwd", "pwd" to pwd), success, failure)

    // ========== 留言 ==========

    fun addMessage(content: String, success: (EmailResp) -> Unit, failure: (String) -> Unit) =
        post(EmailResp::class.java, "message", mapOf("action" to "add", "content" to content), success, failure)

    /**
     * Uses GET with the action in the query, while addMessage posts to the same message act.
     */
    fun listMessage(success: (MessageListResp) -> Unit, failure: (String) -> Unit) =
        get(MessageListResp::class.java, "message", mapOf("action" to "list"), success, failure)
}
