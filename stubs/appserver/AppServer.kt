// Stand-in for the app's own API server (the Koin property "host"): a small HTTP server on
// 127.0.0.1 that serves every endpoint LoginService declares, with real state (users, tokens,
// SMS codes, WeChat codes turned into their WeChat users, notes, orders, uploads). Only the VIP
// plans and help articles are seed data.
// Start: AppServer(port).start() on the port that the app's setting "host" names (assets/koin.properties,
// 127.0.0.1:8765), before the App starts: tests do so in testsupport/AppTest.kt. AppServer() takes a free port.
package appserver

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class AppServer(private val port: Int = 0) {
    class User(val id: Int, var loginType: Int, var token: String, val deviceId: String?) {
        var mobile = ""
        var nickname = "游客$id"
        var openId = ""
        var vipDueTime = 0L
        var everVip = false
    }

    class Plan(val id: Int, val title: String, val amount: String, val days: Int)

    class Order(val id: Int, val orderNo: String, val user: User, val plan: Plan, val payType: String, val created: Long) {
        var paid = false
    }

    /** The server's clock (/currentTime, order and VIP times); a test may set it. */
    @Volatile
    var clock: () -> Long = { System.currentTimeMillis() }

    private val gson = Gson()
    private val ids = AtomicInteger(0)
    private val users = ArrayList<User>()
    private val smsCodes = HashMap<String, String>()
    private val usedWechatCodes = HashSet<String>()
    private val notes = HashMap<Int, ArrayList<Map<String, Any?>>>()
    private val orders = HashMap<String, Order>()
    private val files = HashMap<String, ByteArray>()
    private lateinit var server: HttpServer
    /** The ad server's part (AdRoutes.kt). */
    val ads = AdRoutes()

    val plans = listOf(Plan(1, "月度会员", "12.00", 30), Plan(2, "年度会员", "68.00", 365), Plan(3, "永久会员", "128.00", 36500))

    private val articles = mapOf(
        "ISSUE" to listOf("如何隐藏应用？" to "点击首页的“+”，勾选要隐藏的应用。", "忘记密码怎么办？" to "在计算器中输入预留的找回口令。"),
        "COURSE" to listOf("开始使用" to "设置入口密码后，应用以计算器的样子出现。", "隐藏应用" to "点击首页的“+”，勾选要隐藏的应用。"),
    )

    /** The base URL, e.g. http://127.0.0.1:40123/ */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): AppServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** The SMS code last sent to [mobile] (what the phone would receive). */
    @Synchronized
    fun sentCode(mobile: String): String? = smsCodes[mobile]

    /** The payment of [orderNo] arrived (only a test's own call does this): its buyer becomes VIP. */
    @Synchronized
    fun markPaid(orderNo: String) {
        val order = orders.getValue(orderNo)
        if (order.paid) return
        order.paid = true
        val user = order.user
        user.vipDueTime = maxOf(user.vipDueTime, clock()) + order.plan.days * 86_400_000L
        user.everVip = true
    }

    private class Reply(val status: Int, val code: Int, val msg: String, val data: Any?)

    private fun ok(data: Any?) = Reply(200, 0, "ok", data)
    private fun fail(code: Int, msg: String) = Reply(200, code, msg, null)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "GET" && path.startsWith("/files/")) {
            val bytes = synchronized(this) { files[path.removePrefix("/files/")] }
            exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            bytes?.let { exchange.responseBody.write(it) }
            return
        }
        if (exchange.requestMethod == "GET" && path.startsWith("/h5/")) {
            val title = mapOf("service" to "用户协议", "policy" to "隐私政策", "member" to "会员服务协议")[path.removePrefix("/h5/")]
            val page = "<html><body><h1>${title ?: path}</h1></body></html>".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html;charset=utf-8")
            exchange.sendResponseHeaders(if (title == null) 404 else 200, page.size.toLong())
            exchange.responseBody.write(page)
            return
        }
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val reply = synchronized(this) {
            if (type.startsWith("multipart/")) {
                upload(user(exchange.requestHeaders.getFirst("token")), type, body)
            } else {
                val params = params(type, String(body, Charsets.UTF_8))
                route(path, params, user(exchange.requestHeaders.getFirst("token") ?: params["token"]))
            }
        }
        val json = gson.toJson(mapOf("code" to reply.code, "msg" to reply.msg, "data" to reply.data)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
        exchange.sendResponseHeaders(reply.status, json.size.toLong())
        exchange.responseBody.write(json)
    }

    private fun params(type: String, text: String): Map<String, String> = when {
        text.isBlank() -> emptyMap()
        type.contains("json") -> JsonParser.parseString(text).asJsonObject.entrySet()
            .associate { (k, v) -> k to if (v.isJsonPrimitive) v.asString else v.toString() }
        else -> text.split("&").filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }

    private fun user(token: String?): User? = users.firstOrNull { token != null && it.token.isNotEmpty() && it.token == token }

    private fun route(path: String, p: Map<String, String>, user: User?): Reply = when (path) {
        "/login/tourist-register" -> {
            val deviceId = p["deviceId"]
            val tourist = users.firstOrNull { it.loginType == 1 && deviceId != null && it.deviceId == deviceId }
                ?: User(ids.incrementAndGet(), 1, "", deviceId).also { users.add(it) }
            if (tourist.token.isEmpty()) tourist.token = UUID.randomUUID().toString()
            ok(info(tourist))
        }
        "/login/send-mobile-code" -> {
            val mobile = p["mobile"] ?: ""
            if (!Regex("1\\d{10}").matches(mobile)) fail(400, "手机号格式错误")
            else { smsCodes[mobile] = Random.nextInt(100000, 1000000).toString(); ok(null) }
        }
        "/login/mobile" -> {
            val mobile = p["mobile"] ?: ""
            if (p["code"].isNullOrEmpty() || smsCodes[mobile] != p["code"]) fail(400, "验证码错误")
            else {
                smsCodes.remove(mobile)
                val account = users.firstOrNull { it.loginType == 2 && it.mobile == mobile }
                    ?: User(ids.incrementAndGet(), 2, "", p["deviceId"]).also {
                        it.mobile = mobile; it.nickname = "用户" + mobile.takeLast(4); users.add(it)
                    }
                account.token = UUID.randomUUID().toString()
                ok(info(account))
            }
        }
        "/login/wechat" -> {
            // The WeChat stand-in's code, "<openId>.<nonce>", names the device's WeChat user and is good once.
            val code = p["code"] ?: ""
            val openId = code.substringBefore('.', "")
            if (openId.isEmpty() || code.length <= openId.length + 1 || !usedWechatCodes.add(code)) fail(400, "微信授权失败")
            else {
                val account = users.firstOrNull { it.loginType == 3 && it.openId == openId }
                    ?: User(ids.incrementAndGet(), 3, "", p["deviceId"]).also {
                        it.openId = openId; it.nickname = "微信用户${it.id}"; users.add(it)
                    }
                account.token = UUID.randomUUID().toString()
                ok(info(account))
            }
        }
        "/currentTime" -> ok(clock().toString())
        "/order/vip-index" -> ok(mapOf("list" to plans.map { plan ->
            mapOf("id" to plan.id, "title" to plan.title, "amount" to plan.amount, "pay_remain" to plan.days,
                "pay_remain_unit" to "天", "pay_type" to 1, "is_renew" to 0, "is_recommend" to if (plan.id == 2) 1 else 0,
                "asset_info" to user?.let { asset(it) })
        }))
        "/article/index" -> {
            val list = articles[p["type"]].orEmpty().mapIndexed { i, (title, content) ->
                mapOf("id" to i + 1, "title" to title, "content" to content, "urls" to emptyList<String>())
            }
            ok(mapOf("list" to list, "total" to list.size))
        }
        else -> if (ads.handles(path)) ok(ads.route(path, p)) else if (user == null) Reply(403, 403, "请先登录", null) else userRoute(path, p, user)
    }

    private fun userRoute(path: String, p: Map<String, String>, user: User): Reply = when (path) {
        "/customer/detail" -> ok(info(user))
        "/customer/asset" -> ok(mapOf("vip" to asset(user)))
        "/login/logout-handle" -> { user.token = ""; ok(null) }
        "/order/store" -> {
            val plan = plans.firstOrNull { it.id.toString() == p["productId"] }
            if (plan == null) fail(400, "商品不存在")
            else {
                val order = Order(orders.size + 1, "NO" + clock() + (orders.size + 1), user, plan, p["payType"] ?: "", clock())
                orders[order.orderNo] = order
                ok(orderJson(order))
            }
        }
        "/order/purchase" -> {
            val order = orders[p["orderNo"] ?: ""]
            if (order == null || order.user !== user) fail(400, "订单不存在")
            else ok(mapOf("order_no" to order.orderNo, "pay_type" to order.payType, "paid" to order.paid,
                "pay_data" to mapOf("applyPayStr" to "order_no=${order.orderNo}&amount=${order.plan.amount}")))
        }
        "/note/index" -> {
            val all = notes[user.id].orEmpty().reversed()
            val size = p["pageSize"]?.toIntOrNull() ?: 20
            val page = p["page"]?.toIntOrNull() ?: 1
            ok(mapOf("list" to all.drop((page - 1) * size).take(size), "total" to all.size))
        }
        "/note/create" -> {
            val content = p["content"] ?: ""
            if (content.isBlank()) fail(400, "内容不能为空")
            else {
                val list = notes.getOrPut(user.id) { ArrayList() }
                list.add(mapOf("id" to list.size + 1, "content" to content, "urls" to p["urls"], "created_time" to now(clock())))
                ok(mapOf("list" to list.reversed(), "total" to list.size))
            }
        }
        else -> Reply(404, 404, "not found: $path", null)
    }

    private fun upload(user: User?, type: String, body: ByteArray): Reply {
        // The app sends uploads as multipart without its token (SignedFormInterceptor signs form bodies only).
        val boundary = "--" + type.substringAfter("boundary=").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        val part = text.split(boundary).firstOrNull { it.contains("filename=") } ?: return fail(400, "没有文件")
        val name = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1) ?: "file"
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        val key = "${user?.id ?: 0}-${System.nanoTime()}-$name"
        files[key] = content.toByteArray(Charsets.ISO_8859_1)
        return ok(mapOf("url" to url + "files/" + key))
    }

    private fun now(time: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(time))

    private fun isVip(user: User) = user.vipDueTime > clock()

    private fun asset(user: User) = mapOf("expire_time" to if (user.vipDueTime > 0) now(user.vipDueTime) else "", "is_ever_vip" to if (user.everVip) 1 else 0)

    private fun info(user: User) = mapOf(
        "id" to user.id, "token" to user.token, "login_type" to user.loginType, "mobile" to user.mobile,
        "nickname" to user.nickname, "head_img_url" to "", "is_vip" to isVip(user),
        "expire_time" to if (user.vipDueTime > 0) now(user.vipDueTime) else "",
        "is_bind_wechat" to user.openId.isNotEmpty(), "score_count" to 0, "usable_count" to 0,
    )

    private fun orderJson(order: Order) = mapOf(
        "id" to order.id, "order_no" to order.orderNo, "amount" to order.plan.amount, "pay_amount" to order.plan.amount,
        "pay_type" to order.payType, "product_id" to order.plan.id.toString(), "product_title" to order.plan.title,
        "customer_id" to order.user.id, "created_time" to now(order.created),
        "product_info" to mapOf("id" to order.plan.id, "title" to order.plan.title, "amount" to order.plan.amount),
    )

    companion object {
        /** Runs the stand-in until the process ends: `AppServer [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = AppServer(args.firstOrNull()?.toInt() ?: 8765).start()
            println("app server stand-in at ${server.url}")
        }
    }
}
