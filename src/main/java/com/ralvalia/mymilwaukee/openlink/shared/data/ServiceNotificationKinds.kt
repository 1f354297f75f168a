package com.ralvalia.mymilwaukee.openlink.shared.data

/** A tool's service notice by its id: an alert or a warning, as `ServiceNotification(id, type)` makes them. */
sealed class ServiceNotification(val id: Int) {
    class ServiceAlert(id: Int) : ServiceNotification(id)

    class ServiceWarning(id: Int) : ServiceNotification(id)
}
