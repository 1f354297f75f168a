package audit

/** An item of a personal audit's scan, by its [id], which a tap picks or unpicks (ListClickListener, kind 3). */
class AuditEntry(val id: Long)
