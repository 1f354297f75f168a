package onekey.data.sdssyncsummary

/** A tool's sync summary that `app.api.ItemInstanceApi.postItemInstanceDiagnostics` posts; types only: nothing makes one. */
class SdsSyncSummaryRequest
