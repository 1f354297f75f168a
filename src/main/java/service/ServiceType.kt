package service

/** A tool's service notice kind, which `ServiceNotification(id, type)` reads; only SERVICE_ALERT is named by a file. */
enum class ServiceType {
    SERVICE_ALERT,
}
