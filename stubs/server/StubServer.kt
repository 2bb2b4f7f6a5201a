// Stand-in for the app's miniapp_api server (the real one is not available), for tests and the
// start command. Plain JDK HttpServer + Gson; seed data comes from the classpath resource
// /stub-data.json and all answers are computed from the in-memory state.
package stubs.server

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HexFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

// ---- seed file shapes (stub-data.json) ----
private class Seed(val groups: List<SGroup>, val forums: List<SForum>, val threads: List<SThread>,
                   val products: List<SProduct>, val members: List<SMember>)
private class SGroup(val fid: Int, val name: String)
private class SForum(val fid: Int, val gid: Int, val name: String, val color: String)
private class SThread(val tid: Int, val fid: Int, val title: String, val author: String, val views: Int,
                      val replies: Int, val ago: Long, val elite: Boolean, val banner: Boolean,
                      val vip: Boolean, val images: Int)
private class SProduct(val aid: Int, val pname: String, val rank: Int, val exptime: Int, val money: String)
private class SMember(val mid: Int, val userid: String, val password: String, val uname: String,
                      val rank: Int, val vipDays: Int, val messages: List<SMessage>?)
private class SMessage(val content: String, val ago: Long, val reply: String?, val reply_admin: String?)

// ---- runtime state ----
private class Post(val s: SThread, val dateline: Long)
private class Member(val mid: Int, val userid: String, var password: String, val uname: String,
                     var rank: Int, var vipUntil: Long)
private class Message(val seq: Int, val mid: Int, val content: String, val addtime: Long,
                      val reply: String?, val replyAdmin: String?)
private class Order(val buyid: String, val mid: Int, val product: SProduct, val created: Long,
                    var paid: Boolean = false, var applied: Boolean = false)
private class ApiError(val code: Int, msg: String) : Exception(msg)

class StubServer {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val lock = Any()
    private val random = SecureRandom()
    private val logLines = mutableListOf<String>()
    private val pngCache = ConcurrentHashMap<String, ByteArray>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    private val seed: Seed = run {
        val stream = StubServer::class.java.getResourceAsStream("/stub-data.json")
            ?: error("classpath resource /stub-data.json not found")
        stream.reader(Charsets.UTF_8).use { gson.fromJson(it, Seed::class.java) }
    }
    private val loadedAt = now()
    private val forums = seed.forums.associateBy { it.fid }
    private val threads = seed.threads.map { Post(it, loadedAt - it.ago) }.sortedByDescending { it.dateline }
    private val members = LinkedHashMap<String, Member>()          // userid -> member
    private val tokens = HashMap<String, Int>()                    // token -> mid
    private val messages = mutableListOf<Message>()
    private val orders = LinkedHashMap<String, Order>()            // buyid -> order
    private val emailCodes = HashMap<String, String>()             // email -> code
    private var orderSeq = 0
    private var messageSeq = 0

    init {
        for (m in seed.members) {
            members[m.userid] = Member(m.mid, m.userid, m.password, m.uname, m.rank,
                if (m.vipDays > 0) loadedAt + m.vipDays * DAY else 0)
            m.messages.orEmpty().forEach {
                messages += Message(++messageSeq, m.mid, it.content, loadedAt - it.ago, it.reply, it.reply_admin)
            }
        }
    }

    val log: List<String> get() = synchronized(logLines) { logLines.toList() }

    val baseUrl: String
        get() = "http://127.0.0.1:${server?.address?.port ?: error("StubServer not started")}/miniapp_api/"

    fun start(port: Int = 0): StubServer {
        check(server == null) { "StubServer already started" }
        val ex = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        s.createContext("/miniapp_api") { handleApi(it) }
        s.createContext("/img/") { handleImage(it) }
        s.createContext("/") { send(it, 404, "application/json; charset=utf-8", envelope(404, "未知路径", null)) }
        s.executor = ex
        s.start()
        server = s; executor = ex
        log("started at $baseUrl")
        return this
    }

    fun stop() {
        server?.stop(0); executor?.shutdownNow()
        server = null; executor = null
    }

    /** Marks an order as paid, as the payment provider's callback would. */
    fun markPaid(buyid: String) {
        synchronized(lock) { (orders[buyid] ?: throw IllegalArgumentException("no order $buyid")).paid = true }
        log("markPaid $buyid")
    }

    // ---------------- HTTP plumbing ----------------

    private fun log(line: String) {
        println("[stub] $line")
        synchronized(logLines) { logLines += line }
    }

    private fun handleApi(ex: HttpExchange) {
        var act = ""
        var shown = ""
        val body = try {
            val p = params(ex)
            act = p["act"].orEmpty()
            shown = p.filterKeys { it != "act" }.entries.joinToString(" ") { (k, v) -> "$k=" + if (k == "pwd") "***" else v }
            val token = ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer").trim()
            val data = synchronized(lock) { dispatch(act, p, token, hostOf(ex)) }
            log("${ex.requestMethod} $act $shown -> 0")
            envelope(0, "", data)
        } catch (e: Exception) {   // bad input or a bug answers as a JSON error, never kills the server
            val (code, msg) = when (e) {
                is ApiError -> e.code to e.message.orEmpty()
                is IllegalArgumentException -> 400 to "参数错误"   // also NumberFormatException, bad %-escapes
                else -> 500 to "服务器错误"
            }
            log("${ex.requestMethod} $act $shown -> $code ${if (e is ApiError) msg else e.toString()}")
            envelope(code, msg, null)
        }
        send(ex, 200, "application/json; charset=utf-8", body)
    }

    private fun envelope(code: Int, msg: String, data: Any?) =
        gson.toJson(mapOf("code" to code, "msg" to msg, "data" to data)).toByteArray(Charsets.UTF_8)

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        try {
            ex.responseHeaders.set("Content-Type", type)
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        } catch (e: Exception) {
            log("send failed: $e")
        } finally {
            ex.close()
        }
    }

    private fun params(ex: HttpExchange): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        fun parse(s: String?) = s?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val i = it.indexOf('=')
            val k = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
            out[k] = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }
        parse(ex.requestURI.rawQuery)
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        if (ex.requestMethod == "POST" && (type.isEmpty() || type.contains("x-www-form-urlencoded"))) {
            val act = out["act"]
            parse(body)
            if (act != null) out["act"] = act   // act stays the one from the query
        }
        return out
    }

    /** "http://host:port" as the client addressed us, so image urls work via 10.0.2.2 too. */
    private fun hostOf(ex: HttpExchange): String {
        val h = ex.requestHeaders.getFirst("Host").orEmpty()
        return "http://" + if (h.matches(Regex("[A-Za-z0-9.\\-\\[\\]:]+"))) h else "127.0.0.1:${server?.address?.port}"
    }

    private fun handleImage(ex: HttpExchange) {
        val m = IMG_PATH.matchEntire(ex.requestURI.path)
        val (w, h) = m?.groupValues?.let { it[1].toInt() to it[2].toInt() } ?: (0 to 0)
        if (m == null || w !in 1..600 || h !in 1..600) {
            send(ex, 404, "application/json; charset=utf-8", envelope(404, "图片不存在", null)); return
        }
        val png = pngCache.getOrPut("${w}x$h/${m.groupValues[3]}") {
            val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
            img.createGraphics().apply { color = Color(m.groupValues[3].toInt(16)); fillRect(0, 0, w, h); dispose() }
            ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        }
        ex.responseHeaders.set("Cache-Control", "max-age=86400")
        send(ex, 200, "image/png", png)
    }

    // ---------------- acts ----------------

    private fun dispatch(act: String, p: Map<String, String>, token: String, host: String): Any {
        val page = (p["page"]?.takeIf { it.isNotBlank() }?.toInt() ?: 1).coerceAtLeast(1)
        fun caller() = tokens[token]?.let { mid -> members.values.find { it.mid == mid } }
        fun me(): Member = caller() ?: throw ApiError(401, "请先登录")
        fun item(t: Post) = threadItem(t, host)
        return when (act) {
            "home2" -> {
                val list = when (p["type"]) {
                    "hot" -> threads.sortedByDescending { it.s.views }
                    "elite" -> threads.filter { it.s.elite }
                    else -> threads
                }
                mapOf(
                    "banner" to threads.filter { it.s.banner }.map {
                        mapOf("tid" to it.s.tid, "title" to it.s.title, "image" to img(host, 600, 300, color(it.s.tid, 0)))
                    },
                    "categories" to seed.forums.map { mapOf("fid" to it.fid, "name" to it.name, "icon" to icon(host, it)) },
                    "list" to list.paged(page).map(::item),
                    "page" to page)
            }
            "forums" -> mapOf(
                "groups" to seed.groups.map { mapOf("fid" to it.fid, "name" to it.name) },
                "children" to seed.groups.associate { g ->
                    g.fid.toString() to seed.forums.filter { it.gid == g.fid }.map { f ->
                        val own = threads.filter { it.s.fid == f.fid }
                        mapOf("fid" to f.fid, "name" to f.name, "threads" to own.size,
                            "posts" to own.sumOf { it.s.images },
                            "todayposts" to own.count { it.dateline > now() - DAY },
                            "icon" to icon(host, f))
                    }
                })
            "category" -> {
                val fid = p["fid"]?.takeIf { it.isNotBlank() }?.toInt() ?: 0
                val name = if (fid == 0) "全部" else forums[fid]?.name ?: fail("板块不存在")
                val list = threads.filter { fid == 0 || it.s.fid == fid }
                mapOf("forum" to name, "total" to list.size, "list" to list.paged(page).map(::item))
            }
            "detail" -> {
                val t = threads.find { it.s.tid.toString() == p["tid"] } ?: fail("帖子不存在")
                mapOf("tid" to t.s.tid, "title" to t.s.title, "forum" to forumName(t), "total" to t.s.images,
                    "is_vip" to (caller()?.let(::isVip) ?: false), "locked" to t.s.vip,
                    "images" to (0 until t.s.images).map { imageUrl(host, t.s.tid, it) })
            }
            "search" -> {
                val kw = p["keyword"].orEmpty().trim()
                if (kw.isEmpty()) fail("请输入搜索关键词")
                val list = threads.filter { it.s.title.contains(kw, ignoreCase = true) }
                mapOf("total" to list.size, "list" to list.paged(page).map(::item))
            }
            "member" -> auth(me(), token)
            "products" -> mapOf("list" to seed.products.map {
                mapOf("aid" to it.aid, "pname" to it.pname, "rank" to it.rank, "exptime" to it.exptime, "money" to it.money)
            })
            "account" -> when (p["action"]) {
                "login" -> {
                    val m = members[p["userid"].orEmpty().trim()]
                    if (m == null || m.password != p["pwd"]) fail("账号或密码错误")
                    login(m)
                }
                "register" -> {
                    val userid = p["userid"].orEmpty().trim()
                    val pwd = p["pwd"].orEmpty()
                    if (userid.isEmpty() || pwd.isEmpty()) fail("账号和密码不能为空")
                    if (userid in members) fail("账号已存在")
                    val mid = (members.values.maxOfOrNull { it.mid } ?: 0) + 1
                    val uname = p["uname"].orEmpty().trim().ifEmpty { userid }
                    login(Member(mid, userid, pwd, uname, 0, 0).also { members[userid] = it })
                }
                "changepwd" -> {
                    val m = me()
                    m.password = p["pwd"].orEmpty().takeIf { it.length >= 6 } ?: fail("密码至少6位")
                    emailResp("密码修改成功")
                }
                else -> fail(UNKNOWN)
            }
            "email_verify" -> {
                val email = p["email"].orEmpty().trim()
                if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) fail("邮箱格式不正确")
                when (p["action"]) {
                    "send" -> {
                        val code = (100_000 + random.nextInt(900_000)).toString()
                        emailCodes[email] = code
                        log("email code for $email: $code")
                        emailResp("验证码已发送")
                    }
                    "verify" -> {
                        if (emailCodes[email] != p["code"].orEmpty().trim()) fail("验证码错误")
                        emailCodes.remove(email)
                        emailResp("验证成功")
                    }
                    else -> fail(UNKNOWN)
                }
            }
            "order" -> {
                val o = newOrder(me(), p, "W")
                // Unlike a WeChat Pay prepay answer, appId and paySign stay empty (from orderData)
                // and prepay_id is built from the buyid instead of being issued by WeChat.
                orderData(o) + mapOf("timeStamp" to o.created.toString(), "nonceStr" to randomHex(16),
                    "packageStr" to "prepay_id=wx${o.buyid}")
            }
            "alipay" -> when (p["action"]) {
                "create" -> {
                    val o = newOrder(me(), p, "A")
                    // Unlike an Alipay app-pay order string, this one has no sign, sign_type,
                    // charset, version or biz_content, and out_trade_no, total_amount and subject
                    // sit at the top level.
                    orderData(o) + mapOf("orderInfo" to listOf(
                        "app_id" to "stub", "method" to "alipay.trade.app.pay", "out_trade_no" to o.buyid,
                        "total_amount" to "%.2f".format(Locale.ROOT, o.product.money.toDouble()), "subject" to o.product.pname,
                        "timestamp" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date(o.created * 1000))
                    ).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") })
                }
                "confirm" -> {
                    val m = me()
                    val o = orders[p["buyid"].orEmpty()]?.takeIf { it.mid == m.mid } ?: fail("订单不存在")
                    if (!o.paid) fail("订单未支付")
                    if (!o.applied) {
                        m.vipUntil = maxOf(m.vipUntil, now()) + o.product.exptime * DAY
                        m.rank = o.product.rank
                        o.applied = true
                    }
                    orderData(o)
                }
                else -> fail(UNKNOWN)
            }
            "message" -> when (p["action"]) {
                "list" -> {
                    val mid = me().mid
                    mapOf("list" to messages.filter { it.mid == mid }
                        .sortedWith(compareByDescending<Message> { it.addtime }.thenByDescending { it.seq })
                        .map {
                            mapOf("content" to it.content, "addtime" to it.addtime, "is_reply" to if (it.reply.isNullOrEmpty()) 0 else 1,
                                "reply" to it.reply, "reply_admin" to it.replyAdmin)
                        })
                }
                "add" -> {
                    val m = me()
                    val content = p["content"].orEmpty().trim()
                    if (content.isEmpty()) fail("内容不能为空")
                    if (content.length > 500) fail("内容不能超过500字")
                    messages += Message(++messageSeq, m.mid, content, now(), null, null)
                    emailResp("留言成功")
                }
                else -> fail(UNKNOWN)
            }
            else -> fail(UNKNOWN)
        }
    }

    // ---------------- helpers ----------------

    private fun fail(msg: String): Nothing = throw ApiError(1, msg)

    private fun login(m: Member): Map<String, Any> {
        val token = randomHex(32)
        tokens[token] = m.mid
        return auth(m, token)
    }

    private fun auth(m: Member, token: String) = mapOf("token" to token, "member" to mapOf(
        "mid" to m.mid, "uname" to m.uname, "userid" to m.userid, "rank" to m.rank,
        "is_vip" to isVip(m), "exptime" to daysLeft(m)))

    private fun isVip(m: Member) = m.vipUntil > now()
    private fun daysLeft(m: Member) = if (isVip(m)) ((m.vipUntil - now() + DAY - 1) / DAY).toInt() else 0

    private fun emailResp(msg: String) = mapOf("code" to 0, "msg" to msg)

    private fun newOrder(m: Member, p: Map<String, String>, prefix: String): Order {
        val product = seed.products.find { it.aid.toString() == p["pid"] } ?: fail("套餐不存在")
        val created = now()
        val buyid = prefix + SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(Date(created * 1000)) + (++orderSeq).toString().padStart(4, '0')
        log("order $buyid: ${product.pname} for ${m.userid}")
        return Order(buyid, m.mid, product, created).also { orders[buyid] = it }
    }

    private fun orderData(o: Order): Map<String, Any> = mapOf(
        "appId" to "", "timeStamp" to "", "nonceStr" to "", "packageStr" to "", "paySign" to "",
        "buyid" to o.buyid, "orderInfo" to "", "money" to o.product.money.toDouble(), "name" to o.product.pname)

    private fun threadItem(t: Post, host: String) = mapOf(
        "tid" to t.s.tid, "title" to t.s.title, "author" to t.s.author,
        "avatar" to img(host, 64, 64, hsb(t.s.author.hashCode().mod(360), 0.5f, 0.75f)),
        "forum" to forumName(t), "views" to t.s.views, "replies" to t.s.replies,
        "dateline" to t.dateline, "cover" to imageUrl(host, t.s.tid, 0))

    private fun forumName(t: Post) = forums[t.s.fid]?.name.orEmpty()
    private fun icon(host: String, f: SForum) = img(host, 96, 96, f.color)

    /** Image [i] of thread [tid]: size and colour vary per thread and per image. */
    private fun imageUrl(host: String, tid: Int, i: Int): String {
        val (w, h) = SIZES[(tid + i * 3) % SIZES.size]
        return img(host, w, h, color(tid, i))
    }

    private fun color(tid: Int, i: Int) = hsb((tid * 47 + i * 29) % 360, 0.45f, 0.85f)
    private fun hsb(hue: Int, s: Float, b: Float) = HexFormat.of().toHexDigits(Color.HSBtoRGB(hue / 360f, s, b)).substring(2)
    private fun img(host: String, w: Int, h: Int, rgb: String) = "$host/img/${w}x$h/$rgb.png"

    private fun <T> List<T>.paged(page: Int) = drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
    private fun randomHex(bytes: Int) = HexFormat.of().formatHex(ByteArray(bytes).also(random::nextBytes))
    private fun now() = System.currentTimeMillis() / 1000

    private companion object {
        const val DAY = 86_400L
        const val PAGE_SIZE = 10
        const val UNKNOWN = "未知操作"
        val SIZES = listOf(300 to 400, 400 to 300, 300 to 600, 360 to 480, 400 to 400, 300 to 450, 480 to 360)
        val IMG_PATH = Regex("/img/(\\d{1,4})x(\\d{1,4})/([0-9a-fA-F]{6})\\.png")
    }
}

