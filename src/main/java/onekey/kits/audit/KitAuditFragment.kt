package onekey.kits.audit

/** The kit's audit screen. */
typealias KitAuditFragment = AuditKitFragment
