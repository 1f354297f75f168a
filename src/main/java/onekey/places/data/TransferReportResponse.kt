package onekey.places.data

/** A transfer's report; nothing in the build reads it yet. */
class TransferReportResponse
