/*
 * Stand-in for the backend's audit reports (a place's inventory audit, which its summary e-mails): POST
 * web/reports/v2/audit answers the report of the audit sent, as its document's bytes ("pdfBuffer"): a plain text of the
 * place, the scan's time and the items detected, not detected and not assigned there, in place of the rendered document.
 */
package stubs.backend

/** The report of the audit in [body] for a signed-in user; null for any other route. */
internal fun auditReport(route: String, body: Map<String, Any?>, signedIn: Boolean): Pair<Int, Map<String, Any?>>? {
    if (route != "POST /web/reports/v2/audit") return null
    if (!signedIn) return 401 to mapOf("message" to "Sign in first.")
    val place = body["placeName"] as? String ?: return 400 to mapOf("message" to "An audit names its place.")
    val report = listOf("placeName: $place", "scanTime: ${body["scanTime"]}") +
        listOf("detected", "undetected", "unassigned").map { "$it: ${(body[it] as? List<*>).orEmpty().map { id -> (id as Number).toLong() }}" }
    return 200 to mapOf("pdfBuffer" to report.joinToString("\n").encodeToByteArray().toList())
}
