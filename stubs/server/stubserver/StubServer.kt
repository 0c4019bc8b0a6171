// Stand-in for the app's backend (not available): serves the WallpaperApi paths from seed.json (stubs/data).
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * API: POST <path> with form fields; reply {"code","msg","data"}, code "200" on success, another code and a
 * message for an unknown path or bad input. Lists answer {"records":[...],"total":n}, paged by pageNo (from 1,
 * default 1) and pageSize (default 20); classId filters where given. The user is the "token" field (or header)
 * from login/doMobileCodeLogin | login/doMobileLogin (mobile + code from login/sendMobileCode, printed to
 * stdout) or login/doRegisterTourist. Collect paths take type (1 video, 2 wallpaper, 3 group, 4 avatar,
 * 5 meme) and id; collect/collect toggles; isCollect answers {"isCollect":1|0}. search/search takes keyword
 * and type (1 wallpaper, 2 video, 3 group, 4 avatar, 5 meme). GET img/<rrggbb>[_<w>x<h>].png and
 * video/<n>.mp4 are placeholders; PUT/GET <bucket>/<key> is the OSS object store (path style); GETs honour Range.
 * reportIp/report stands in for the app's report server: it takes projectId and oaid (also channel, appClient,
 * version), records the report and answers the agreement its seed holds for that project.
 */
class StubServer private constructor(port: Int) {
    private class Fail(val code: String, msg: String) : Exception(msg)
    private class Ok(val msg: String, val data: Any?)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val pool = Executors.newFixedThreadPool(4)
    val baseUrl = "http://127.0.0.1:${server.address.port}/"
    private val gson = Gson()
    private val seed = JsonParser().parse(
        StubServer::class.java.getResourceAsStream("/seed.json")!!.reader().readText().replace("{base}", baseUrl)
    ).asJsonObject
    private val users = HashMap<String, JsonObject>()            // token -> user
    private val byMobile = HashMap<String, JsonObject>()         // mobile (or tourist key) -> user
    private val codes = HashMap<String, String>()                // mobile -> login code
    private val collects = HashMap<String, LinkedHashSet<String>>() // user id -> "v|type|id"
    private val feedback = ArrayList<Map<String, String>>()
    private val reports = ArrayList<Map<String, String>>()
    private val stsKeys = HashSet<String>()
    private val objects = ConcurrentHashMap<String, ByteArray>()
    private val images = ConcurrentHashMap<String, ByteArray>()
    private val collectTypes = mapOf(1 to "videos", 2 to "wallpapers", 3 to "groups", 4 to "avatars", 5 to "memes")
    private val searchTypes = mapOf(1 to "wallpaper", 2 to "video", 3 to "group", 4 to "avatar", 5 to "meme")

    private fun list(name: String) = seed.getAsJsonArray(name).map { it.asJsonObject }
    private fun int(p: Map<String, String>, key: String) =
        p[key]?.takeIf { it.isNotEmpty() }?.let { it.toIntOrNull() ?: throw Fail("400", "参数错误: $key") }
    private fun need(p: Map<String, String>, key: String) =
        p[key]?.trim()?.takeIf { it.isNotEmpty() } ?: throw Fail("400", "缺少参数: $key")
    private fun records(items: List<JsonElement>, total: Int = items.size) =
        JsonObject().apply { add("records", JsonArray().apply { items.forEach(::add) }); addProperty("total", total) }
    private fun page(p: Map<String, String>, items: List<JsonElement>): JsonObject {
        val no = int(p, "pageNo") ?: 1
        val size = int(p, "pageSize") ?: 20
        if (no < 1 || size < 1) throw Fail("400", "参数错误: pageNo/pageSize")
        val from = minOf((no - 1).toLong() * size, items.size.toLong()).toInt()
        return records(items.subList(from, minOf(from + size, items.size)), items.size)
    }
    private fun byClass(p: Map<String, String>, name: String) =
        int(p, "classId").let { c -> list(name).filter { c == null || it["classId"].asInt == c } }
    private fun daily(items: List<JsonObject>) = items.shuffled(Random(LocalDate.now().toEpochDay()))
    private fun hot(items: List<JsonObject>) = items.sortedByDescending { it["collectNum"].asInt }
    private fun user(p: Map<String, String>) = users[p["token"] ?: ""] ?: throw Fail("401", "请先登录")
    /** The account under [key] (a mobile number, or a tourist's own key), signed in with a new token. */
    private fun login(key: String, mobile: String, nickname: String) = byMobile.getOrPut(key) {
        JsonObject().apply {
            addProperty("id", (byMobile.size + 1000).toString()); addProperty("mobile", mobile)
            addProperty("nickname", nickname); addProperty("headimgurl", "${baseUrl}img/7e57c2_200x200.png")
            addProperty("signature", "")
        }
    }.also { u -> users.values.removeIf { it === u }; u.addProperty("token", UUID.randomUUID().toString()); users[u["token"].asString] = u }

    /** What a collect call of [type] may name: v1 the type's items; v2 also the picture sets. */
    private fun items(v: String, type: Int) = list(collectTypes[type] ?: throw Fail("400", "参数错误: type")) +
        (if (v == "v2") list("v2Wallpapers") else emptyList())

    /** The item a collect call names, or a failure; key is "v|type|id". */
    private fun collectKey(p: Map<String, String>, v: String): String {
        val id = int(p, "id") ?: throw Fail("400", "缺少参数: id")
        val type = int(p, "type") ?: 2
        if (items(v, type).none { it["id"].asInt == id }) throw Fail("404", "内容不存在")
        return "$v|$type|$id"
    }
    private fun isCollect(p: Map<String, String>, v: String) =
        JsonObject().apply { addProperty("isCollect", if (collects[user(p)["id"].asString]?.contains(collectKey(p, v)) == true) 1 else 0) }
    private fun toggle(p: Map<String, String>, v: String): Ok {
        val set = collects.getOrPut(user(p)["id"].asString) { LinkedHashSet() }
        val key = collectKey(p, v)
        val on = set.add(key) || !set.remove(key)
        return Ok(if (on) "收藏成功" else "取消收藏成功", JsonObject().apply { addProperty("isCollect", if (on) 1 else 0) })
    }
    /** The user's collected items of one type, newest first, as stored items plus "v". */
    private fun collected(p: Map<String, String>, v: String, defType: Int): JsonObject {
        val type = int(p, "type") ?: defType
        val items = items(v, type)
        val keys = collects[user(p)["id"].asString].orEmpty().reversed()
        return page(p, keys.mapNotNull { k ->
            val (kv, kt, kid) = k.split("|")
            items.find { kv == v && kt == type.toString() && it["id"].asString == kid }?.deepCopy()?.apply {
                addProperty("v", v)
                val url = this["url"]
                if (v == "v2" && !has("urls")) { addProperty("urls", url.asString); add("urlList", JsonArray().apply { add(url) }) }
            }
        })
    }
    private fun groupPics(p: Map<String, String>) = (int(p, "groupId") ?: int(p, "id")).let { g ->
        list("groups").filter { g == null || it["id"].asInt == g }.ifEmpty { throw Fail("404", "相册不存在") }
            .flatMap { it.getAsJsonArray("picList").map { pic -> pic.asJsonObject.deepCopy().apply { addProperty("type", 2) } } }
    }

    private val routes: Map<String, (Map<String, String>) -> Any?> = mapOf(
        "wallpaper/getClassList" to { _ -> records(list("wallpaperClasses")) },
        "video/getClassList" to { _ -> records(list("videoClasses")) },
        "groups/getGroupClassList" to { _ -> records(list("groupClasses")) },
        "avatar/getClassList" to { _ -> records(list("avatarClasses")) },
        "emots/getClassList" to { _ -> records(list("memeClasses")) },
        "copywriting/getCopywritingClassList" to { _ -> records(list("copywritingClasses")) },
        "wallpaper/getList" to { p -> page(p, byClass(p, "wallpapers")) },
        "video/getList" to { p -> page(p, byClass(p, "videos")) },
        "groups/getGroupList" to { p -> page(p, byClass(p, "groups")) },
        "avatar/getList" to { p -> page(p, byClass(p, "avatars")) },
        "emots/getList" to { p -> page(p, byClass(p, "memes")) },
        "copywriting/getCopywritingList" to { p -> page(p, byClass(p, "copywritings")) },
        "wallpaper/getNewList" to { p -> page(p, byClass(p, "wallpapers").sortedByDescending { it["id"].asInt }) },
        "video/getNewList" to { p -> page(p, byClass(p, "videos").sortedByDescending { it["id"].asInt }) },
        "find/wallpaper/guessYouLikeWallpaper" to { p -> page(p, daily(list("wallpapers"))) },
        "find/wallpaper/guessYouLikeVideo" to { p -> page(p, daily(list("videos"))) },
        "find/wallpaper/hotAvatarList" to { p -> page(p, hot(list("avatars"))) },
        "find/wallpaper/hotEmotsList" to { p -> page(p, hot(list("memes"))) },
        "ranking/wallpaper/getRankingList" to { p -> page(p, hot(byClass(p, "wallpapers"))) },
        "v2/wallpaper/getListByClassId" to { p -> need(p, "classId"); page(p, byClass(p, "v2Wallpapers")) },
        "v2/wallpaper/getRandAllByParentId" to { p ->
            val id = int(p, "classId") ?: throw Fail("400", "缺少参数: classId")
            val classes = list("v2Classes").filter { it["id"].asInt == id || it["parentId"].asInt == id }.map { it["id"].asInt }
            // single pictures: a set answers with its cover as urls
            records(list("v2Wallpapers").filter { it["classId"].asInt in classes }.shuffled().take(int(p, "pageSize") ?: 7)
                .map { w -> w.deepCopy().apply { addProperty("urls", w["url"].asString) } })
        },
        "groups/getGroupPicList" to { p -> page(p, groupPics(p)) },
        "v2/groups/getRandAllChildPic" to { p -> records(groupPics(p).shuffled().take(int(p, "pageSize") ?: 10)) },
        "center/getCarousel" to { _ -> records(list("carousel")) },
        "momentsImage/getMomentsImageList" to { p -> page(p, list("moments")) },
        "search/search" to { p ->
            val word = need(p, "keyword")
            val kind = searchTypes[int(p, "type") ?: 1] ?: throw Fail("400", "参数错误: type")
            val classes = list("${kind}Classes").filter { it["name"].asString.contains(word) }.map { it["id"].asInt }
            page(p, list("${kind}s").filter { it["name"].asString.contains(word) || it["classId"].asInt in classes })
        },
        "collect/isCollect" to { p -> isCollect(p, "v1") },
        "v2/collect/isCollect" to { p -> isCollect(p, "v2") },
        "collect/collect" to { p -> toggle(p, "v1") },
        "v2/collect/collect" to { p -> toggle(p, "v2") },
        "collect/getVideoList" to { p -> collected(p, "v1", 1) },
        "collect/getWallpaperList" to { p -> collected(p, "v1", 2) },
        "collect/getGroupList" to { p -> collected(p, "v1", 3) },
        "collect/getAvatarList" to { p -> collected(p, "v1", 4) },
        "v2/collect/getWallpaperList" to { p -> collected(p, "v2", 2) },
        "login/sendMobileCode" to { p ->
            val mobile = need(p, "mobile").takeIf { it.matches(Regex("1\\d{10}")) } ?: throw Fail("400", "手机号格式错误")
            codes[mobile] = (100000 + Random.nextInt(900000)).toString()
            println("[stub server] login code for $mobile: ${codes[mobile]}")
            Ok("验证码已发送", null)
        },
        "login/doMobileCodeLogin" to { p -> codeLogin(p) },
        "login/doMobileLogin" to { p -> codeLogin(p) },
        "login/doRegisterTourist" to { _ -> login("tourist-" + UUID.randomUUID(), "", "游客${byMobile.size + 1}") },
        "center/updateInfo" to { p ->
            val u = user(p)
            listOf("nickname", "signature", "headimgurl").filter { it in p }.forEach { u.addProperty(it, p[it]) }
            if (u["nickname"].asString.isBlank()) throw Fail("400", "昵称不能为空")
            Ok("修改成功", u)
        },
        "center/logout" to { p -> users.remove(user(p)["token"].asString); Ok("已退出登录", null) },
        "feedback/submit" to { p ->
            feedback += mapOf("content" to need(p, "content"), "contact" to (p["contact"] ?: ""))
            println("[stub server] feedback: ${feedback.last()}")
            Ok("感谢您的反馈", null)
        },
        "reportIp/report" to { p ->
            val project = need(p, "projectId")
            need(p, "oaid")
            val agreement = list("reportProjects").find { it["projectId"].asString == project }
                ?: throw Fail("404", "项目不存在: $project")
            reports += p
            println("[stub server] report: $p")
            JsonObject().apply { add("agreement", agreement["agreement"]) }
        },
        "common/getPutObjectSts" to { _ ->
            val ak = "STS." + UUID.randomUUID().toString().replace("-", "")
            stsKeys += ak
            JsonObject().apply {
                addProperty("accessKeyId", ak); addProperty("accessKeySecret", UUID.randomUUID().toString())
                addProperty("securityToken", UUID.randomUUID().toString()); addProperty("endpoint", baseUrl.removeSuffix("/"))
                addProperty("cname", baseUrl + "sqkj-money"); addProperty("expiration", Instant.now().plusSeconds(3600).toString())
            }
        },
    )

    private fun codeLogin(p: Map<String, String>): JsonObject {
        val mobile = need(p, "mobile")
        if (codes[mobile] == null || codes[mobile] != p["code"]?.trim()) throw Fail("400", "验证码错误")
        codes.remove(mobile)
        return login(mobile, mobile, "用户" + mobile.takeLast(4))
    }

    private fun handle(ex: HttpExchange) = try {
        val path = ex.requestURI.path.removePrefix("/")
        when (ex.requestMethod) {
            "POST" -> api(ex, path)
            "PUT" -> putObject(ex, path)
            "GET", "HEAD" -> file(path)?.let { sendBytes(ex, it, if (path.endsWith(".mp4")) "video/mp4" else if (path.startsWith("agreement/")) "text/html; charset=utf-8" else URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream") }
                ?: ex.sendResponseHeaders(404, -1)
            else -> ex.sendResponseHeaders(405, -1)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        ex.close()
    }

    private fun api(ex: HttpExchange, path: String) {
        val text = ex.requestBody.reader().readText() + "&" + (ex.requestURI.rawQuery ?: "")
        val p = text.split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }.let { q -> ex.requestHeaders.getFirst("token")?.let { q + ("token" to it) } ?: q }
        val reply = JsonObject()
        try {
            val route = routes[path] ?: throw Fail("404", "接口不存在: $path")
            val result = synchronized(this) { route(p) }
            reply.addProperty("code", "200")
            reply.addProperty("msg", (result as? Ok)?.msg ?: "success")
            reply.add("data", gson.toJsonTree(if (result is Ok) result.data else result))
        } catch (f: Fail) {
            reply.addProperty("code", f.code)
            reply.addProperty("msg", f.message)
        }
        val body = gson.toJson(reply).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.write(body)
    }

    /** OSS PutObject, path style (<bucket>/<key>): only keys signed with an access key this server issued. */
    private fun putObject(ex: HttpExchange, path: String) {
        // Only the access key id in the "OSS <key>:<signature>" header is checked, and issued keys
        // never expire. Real OSS also verifies the request signature and the security token, and
        // it refuses requests once the STS expiration has passed.
        val ak = ex.requestHeaders.getFirst("Authorization")?.removePrefix("OSS ")?.substringBefore(":")
        if (ak !in stsKeys) {
            val body = "<Error><Code>InvalidAccessKeyId</Code><Message>unknown access key</Message></Error>".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/xml")
            ex.sendResponseHeaders(403, body.size.toLong())
            return ex.responseBody.write(body)
        }
        val bytes = ex.requestBody.readBytes()
        objects[path] = bytes
        ex.responseHeaders.add("ETag", "\"" + MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) } + "\"")
        ex.responseHeaders.add("x-oss-request-id", UUID.randomUUID().toString())
        ex.sendResponseHeaders(200, -1)
    }

    private fun file(path: String): ByteArray? = objects[path]
        ?: Regex("img/([0-9a-fA-F]{6})(?:_(\\d{1,4})x(\\d{1,4}))?\\.png").matchEntire(path)?.let { m ->
            images.getOrPut(path) {
                val (w, h) = (m.groupValues[2].toIntOrNull() ?: 270).coerceAtLeast(1) to (m.groupValues[3].toIntOrNull() ?: 480).coerceAtLeast(1)
                val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
                image.setRGB(0, 0, w, h, IntArray(w * h) { m.groupValues[1].toInt(16) }, 0, w)
                ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
            }
        }
        ?: VIDEO.takeIf { path.matches(Regex("video/\\d+\\.mp4")) }
        ?: mapOf("agreement/user" to "用户协议", "agreement/privacy" to "隐私政策")[path]?.let { "<html><body><h1>$it</h1></body></html>".toByteArray() }

    /** Whole file, or the one byte range asked for (206 + Content-Range; 416 when it can't be met). */
    private fun sendBytes(ex: HttpExchange, bytes: ByteArray, type: String) {
        val size = bytes.size.toLong()
        var (from, to, code) = Triple(0L, size - 1, 200)
        ex.responseHeaders.add("Content-Type", type)
        ex.responseHeaders.add("Accept-Ranges", "bytes")
        ex.requestHeaders.getFirst("Range")?.let { range ->
            val m = Regex("bytes=(\\d{0,18})-(\\d{0,18})").matchEntire(range.trim())
            val (a, b) = m?.destructured?.let { it.component1() to it.component2() } ?: ("" to "")
            if (a.isEmpty()) from = if (b.isEmpty()) -1 else maxOf(0, size - b.toLong())
            else { from = a.toLong(); if (b.isNotEmpty()) to = minOf(b.toLong(), size - 1) }
            if (m == null || from < 0 || from > to) {
                ex.responseHeaders.add("Content-Range", "bytes */$size")
                return ex.sendResponseHeaders(416, -1)
            }
            code = 206
            ex.responseHeaders.add("Content-Range", "bytes $from-$to/$size")
        }
        if (ex.requestMethod == "HEAD") {
            ex.responseHeaders.add("Content-Length", (to - from + 1).toString())
            return ex.sendResponseHeaders(code, -1)
        }
        ex.sendResponseHeaders(code, to - from + 1)
        ex.responseBody.write(bytes, from.toInt(), (to - from + 1).toInt())
    }

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    companion object {
        /** A small MP4 container placeholder: an ftyp box and a free box. */
        private val VIDEO = ByteBuffer.allocate(4096).putInt(24).put("ftypisom".toByteArray()).putInt(0x200)
            .put("isommp41".toByteArray()).putInt(4096 - 24).put("free".toByteArray()).array()

        @JvmStatic
        fun start(port: Int) = StubServer(port).apply {
            server.executor = pool
            server.createContext("/") { handle(it) }
            server.start()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8086)
            println("[stub server] serving at ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
