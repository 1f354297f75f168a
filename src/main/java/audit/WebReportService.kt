package audit

/**
 * The audit's web report API, as its provider (di.providers.audit.WebReportServiceProviderFactory) makes it
 * through Retrofit; no file calls a member of it.
 */
interface WebReportService
