package audit

/**
 * The audit's web report API, as its provider (di.providers.audit.WebReportServiceProviderFactory) makes it
 * through Retrofit: the place audit's summary, the personal audit's summary and the kit's audit send their reports here.
 */
interface WebReportService {
    /** The audit's report, as a PDF document's bytes. */
    @retrofit2.http.POST("web/reports/v2/audit")
    suspend fun sendAudit(@retrofit2.http.Body request: onekey.audit.data.AuditRequest): app.core.Result<onekey.audit.data.AuditResponse>

    /** A person's audit's report, as a PDF document's bytes. */
    @retrofit2.http.POST("web/reports/v2/personalaudit")
    suspend fun sendPersonalAudit(@retrofit2.http.Body request: onekey.audit.data.SeldeRaRequest): app.core.Result<onekey.audit.data.AuditResponse>

    /** A kit's audit's report, as a PDF document's bytes: the kit's audit opens it. */
    @retrofit2.http.POST("web/reports/v2/kitaudit")
    suspend fun sendKitAudit(@retrofit2.http.Body request: onekey.audit.data.KitAuditRequest): app.core.Result<onekey.audit.data.AuditResponse>
}

/** [WebReportService], under the name that the place audit's summary takes it by. */
typealias AuditReporter = WebReportService
