// STAND-IN: the app's verification server can't be had, so this small replacement answers the calls
// that api.ApiService makes, written from the app's own calls and models. It listens on 127.0.0.1
// only and keeps its state in memory, seeded from stubs/seed.json: users, PDS sheets, the history
// rows that 007 scans record, and the lock that a rejected tag sets.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class StubServer(port: Int, seed: File = File("stubs/seed.json")) {

    private class User(
        val id: Int, val username: String, val password: String,
        val name: String, val lastname: String, val manage: Boolean
    )

    private class Item(val ItemNo: String, val PartNo: String, val Qty: Int, val GroupType: String, var DelQty: Int)
    private class Sheet(val barcode: String, val po: String, val items: List<Item>)
    private class Seed(val users: List<User>, val sheets: List<Sheet>)
    private class Rejected(message: String) : Exception(message)

    private val gson = Gson()
    private val data = gson.fromJson(seed.readText(), Seed::class.java)
    private val history = mutableListOf<Map<String, Any?>>()
    private var lock: Map<String, String>? = null
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = server.address.port

    init {
        route("/login", ::login)
        route("/scan-pds", ::scanPds)
        route("/scan-tag", ::scanTag)
        route("/history", ::history)
        route("/lock") { 200 to mapOf("status" to "success", "is_locked" to (lock != null), "lock_data" to lock) }
        route("/unlock") { req ->
            if (req.str("action") != "unlock") error(400, "Unknown action")
            else {
                lock = null
                200 to mapOf("status" to "success", "message" to "Unlocked", "is_locked" to false)
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    /** Each call takes the JSON body, or the query of a GET, and answers JSON. */
    private fun route(path: String, handler: (JsonObject) -> Pair<Int, Any>) {
        server.createContext(path) { ex ->
            val (code, body) = handler(request(ex))
            val bytes = gson.toJson(body).toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }

    private fun request(ex: HttpExchange): JsonObject {
        val text = ex.requestBody.readBytes().decodeToString()
        val json = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        ex.requestURI.rawQuery?.split("&")?.forEach { pair ->
            val (key, value) = (pair.split("=", limit = 2) + "").map { URLDecoder.decode(it, "UTF-8") }
            json.addProperty(key, value)
        }
        return json
    }

    private fun ok(message: String, data: Any?) = 200 to mapOf("status" to "success", "message" to message, "data" to data)

    private fun error(code: Int, message: String) = code to mapOf("status" to "error", "message" to message)

    private fun login(req: JsonObject): Pair<Int, Any> {
        val user = data.users.find { it.username == req.str("username") && it.password == req.str("password") }
            ?: return error(401, "Invalid username or password")
        return ok(
            "Login successful", mapOf(
                "id" to user.id, "username" to user.username, "name" to user.name, "lastname" to user.lastname,
                "fullname" to "${user.name} ${user.lastname}", "manage" to user.manage,
                "token" to UUID.randomUUID().toString()
            )
        )
    }

    private fun scanPds(req: JsonObject): Pair<Int, Any> {
        val sheet = data.sheets.find { it.barcode == req.str("pds_barcode") }
            ?: return error(404, "PDS not found: ${req.str("pds_barcode")}")
        return ok("PDS ${sheet.po} loaded", sheetData(sheet))
    }

    private fun sheetData(sheet: Sheet) = mapOf(
        "po" to sheet.po,
        "is_complete" to sheet.items.all { it.DelQty >= it.Qty },
        "items" to sheet.items.map {
            mapOf("ItemNo" to it.ItemNo, "PartNo" to it.PartNo, "Qty" to it.Qty, "DelQty" to it.DelQty, "Diff" to it.Qty - it.DelQty)
        }
    )

    /** Every rejected tag locks the system until a manager unlocks it. */
    private fun scanTag(req: JsonObject): Pair<Int, Any> = try {
        ok("${req.str("tag_type")} OK", verifyTag(req))
    } catch (e: Rejected) {
        lock = mapOf("user_sys" to req.str("scan_by"), "date_sys" to now())
        error(400, e.message!!)
    }

    private fun reject(message: String): Nothing = throw Rejected(message)

    private fun verifyTag(req: JsonObject): Map<String, Any?> {
        val sheet = data.sheets.find { it.po == req.str("po") } ?: reject("No PDS for PO ${req.str("po")}")
        val tag = req.str("tag_barcode")
        return when (req.str("tag_type")) {
            "Kanban" -> {
                val fields = tag.split("|")
                if (fields.size < 15) reject("Kanban format is wrong")
                if (fields[2].trim() != sheet.po) reject("Kanban PO ${fields[2]} is not ${sheet.po}")
                val item = sheet.items.find { samePart(it.PartNo, fields[13]) } ?: reject("Part ${fields[13]} is not on this PDS")
                val qty = fields[14].trim().toIntOrNull()?.takeIf { it > 0 } ?: reject("Kanban qty is wrong")
                val nextTag = if (item.GroupType == "CUSTOMER") "Customer" else "007"
                mapOf("part_no" to item.PartNo, "qty" to qty, "group_type" to item.GroupType, "next_tag" to nextTag)
            }
            "Customer" -> {
                val fields = tag.split("|")
                if (fields.size < 3 || !samePart(fields[0], req.str("part_no"))) reject("Customer tag part is not the Kanban's")
                if (fields[2].trim().toIntOrNull() != req.int("qty")) reject("Customer tag qty is not the Kanban's")
                mapOf("next_tag" to "007")
            }
            "007" -> {
                val fields = tag.split("$")
                val item = sheet.items.find { samePart(it.PartNo, req.str("part_no")) }
                if (fields.size != 3 || item == null || !samePart(fields[0], item.PartNo)) reject("007 tag part is not the Kanban's")
                val qty = fields[2].trim().toIntOrNull()?.takeIf { it > 0 } ?: reject("007 tag qty is wrong")
                item.DelQty += qty
                history.add(
                    0, mapOf(
                        "ID" to history.size + 1, "PO" to sheet.po, "PartNo" to item.PartNo, "ItemNo" to item.ItemNo,
                        "TAGKanban" to req.str("tag_kanban"), "TAGPart" to req.str("tag_part").ifEmpty { null }, "TAG007" to tag,
                        "Qty" to qty, "CreatedByUser" to req.str("scan_by"), "CreatedDate" to now(), "PdsBarcode" to sheet.barcode
                    )
                )
                sheetData(sheet)
            }
            else -> reject("Unknown tag type ${req.str("tag_type")}")
        }
    }

    private fun history(req: JsonObject): Pair<Int, Any> {
        val dates = req.str("date_from")..req.str("date_to")
        val rows = history.filter { (it["CreatedDate"] as String).take(10) in dates }
        val page = rows.drop(req.int("offset") ?: 0).take(req.int("limit") ?: rows.size)
        return 200 to mapOf("status" to "success", "message" to "${rows.size} records", "count" to rows.size, "data" to page)
    }

    private fun samePart(a: String, b: String) = a.replace("-", "").replace(" ", "").equals(b.replace("-", "").replace(" ", ""), ignoreCase = true)

    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    private fun JsonObject.str(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    private fun JsonObject.int(key: String) = str(key).toIntOrNull()
}

/** Starts the stand-in alone: the port is the first argument, 8080 by default. */
fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8080)
    println("Stand-in server on http://127.0.0.1:${server.port}/")
}
