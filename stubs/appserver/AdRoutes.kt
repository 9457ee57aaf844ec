// Part of the app's server stand-in (AppServer): the ad server's endpoints under /ad/, with real state.
// Ad config per device (blacklist by OAID), loop-play rules, the app's own ("local") ads, and the reports
// the ad layer sends (kept in order for a test to read).
package appserver

class AdRoutes {
    /** OAIDs of blacklisted devices. */
    val blacklisted = HashSet<String>()
    /** Loop-play rules (videoLoopPlay, feedLoopPlay, splashLoopPlay, insertLoopPlay); empty = server default. */
    val loopRules = HashMap<String, String>()
    /** The local insert and feed ads the server hands out at random (InsertBean / FeedBean fields). */
    val insertAds = ArrayList<Map<String, Any?>>()
    val feedAds = ArrayList<Map<String, Any?>>()
    /** Every report received: path and fields. */
    val reports = ArrayList<Pair<String, Map<String, String>>>()

    fun handles(path: String) = path.startsWith("/ad/")

    fun route(path: String, p: Map<String, String>): Any? = when (path) {
        "/ad/config" -> {
            val black = (p["oaid"] ?: "") in blacklisted
            mapOf("isBlack" to if (black) "1" else "0", "isCompliant" to "1", "compliantAdInit" to "1", "businessId" to "hidden", "blackType" to if (black) "1" else "0")
        }
        "/ad/loop-config" -> HashMap(loopRules)
        "/ad/insert/random" -> insertAds.randomOrNull()
        "/ad/feed/random" -> feedAds.randomOrNull()
        else -> {
            if (path.startsWith("/ad/report/")) reports.add(path to p)
            null
        }
    }
}
