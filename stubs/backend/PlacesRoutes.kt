/*
 * Stand-in for the backend's routes of places' audits and events (the backend can't be had here): a place's inventory
 * audit report, which its summary e-mails, a person's audit report, which its summary opens, a kit's audit's report, and a
 * check-in at an event's station.
 */
package stubs.backend

/** The answer of the routes here for a signed-in user; null for any other route. */
internal fun BackendServer.placesRoutes(route: String, body: Map<String, Any?>, signedIn: Boolean): Pair<Int, Map<String, Any?>>? {
    if (route != "POST /web/reports/v2/audit" && route != "POST /web/reports/v2/personalaudit" && route != "POST /web/reports/v2/kitaudit" && route != "POST /marketing/leaderboard") return null
    if (!signedIn) return 401 to mapOf("message" to "Sign in first.")
    return when {
        route.endsWith("personalaudit") -> personalAuditReport(body)
        route.endsWith("kitaudit") -> kitAuditReport(body)
        route.endsWith("audit") -> auditReport(body)
        else -> eventCheckIn(body)
    }
}

/** POST web/reports/v2/kitaudit: a kit's audit's report ("pdfBuffer"): a plain text of the kit and the items confirmed. */
private fun kitAuditReport(body: Map<String, Any?>): Pair<Int, Map<String, Any?>> {
    val kitId = (body["kitId"] as? Number)?.toLong() ?: return 400 to mapOf("message" to "An audit names its kit.")
    val confirmed = (body["confirmed"] as? List<*>).orEmpty().map { (it as Number).toLong() }
    return 200 to mapOf("pdfBuffer" to "kitId: $kitId\nconfirmed: $confirmed".encodeToByteArray().toList())
}

/**
 * POST web/reports/v2/audit: the report of the audit sent, as its document's bytes ("pdfBuffer"): a plain text of the place,
 * the scan's time and the items detected, not detected and not assigned there, in place of the rendered document.
 */
private fun auditReport(body: Map<String, Any?>): Pair<Int, Map<String, Any?>> {
    val place = body["placeName"] as? String ?: return 400 to mapOf("message" to "An audit names its place.")
    val report = listOf("placeName: $place", "scanTime: ${body["scanTime"]}") +
        listOf("detected", "undetected", "unassigned").map { "$it: ${(body[it] as? List<*>).orEmpty().map { id -> (id as Number).toLong() }}" }
    return 200 to mapOf("pdfBuffer" to report.joinToString("\n").encodeToByteArray().toList())
}

/**
 * POST web/reports/v2/personalaudit: the report of a person's audit, as its document's bytes ("pdfBuffer"): a plain text
 * of the place and the person's items confirmed and not, in place of the rendered document.
 */
private fun personalAuditReport(body: Map<String, Any?>): Pair<Int, Map<String, Any?>> {
    val place = body["placeName"] as? String ?: return 400 to mapOf("message" to "An audit names its place.")
    val report = listOf("placeName: $place") +
        listOf("confirmedItems", "unconfirmedItems").map { "$it: ${(body[it] as? List<*>).orEmpty().map { id -> (id as Number).toLong() }}" }
    return 200 to mapOf("pdfBuffer" to report.joinToString("\n").encodeToByteArray().toList())
}

/** POST marketing/leaderboard: a check-in names its event and station, and is kept in [BackendServer.checkIns]; one that doesn't is refused. */
private fun BackendServer.eventCheckIn(body: Map<String, Any?>): Pair<Int, Map<String, Any?>> {
    val named = listOf("eventName", "stationId").all { !(body[it] as? String).isNullOrBlank() }
    if (named) checkIns += body
    return if (named) 200 to emptyMap() else 400 to mapOf("message" to "A check-in names its event and station.")
}
