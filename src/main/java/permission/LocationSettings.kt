package permission

/** [app.domain.LocationSettings], under the package that the audit's scan imports. */
typealias LocationSettings = app.domain.LocationSettings
