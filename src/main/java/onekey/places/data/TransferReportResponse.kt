package onekey.places.data

/** A transfer's report: the document's bytes, which the kit transfer keeps. */
class TransferReportResponse(val bytes: List<Byte> = emptyList())
