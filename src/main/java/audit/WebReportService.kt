package audit

/**
 * The audit's web report API, as its provider (di.providers.audit.WebReportServiceProviderFactory) makes it
 * through Retrofit; no file of the first commit calls a member of it.
 */
interface WebReportService
