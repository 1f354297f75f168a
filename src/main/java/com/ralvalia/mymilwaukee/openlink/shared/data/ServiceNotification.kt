/*
 * Builds a notification from an id and service type, choosing its variant by the type.
 */
package com.ralvalia.mymilwaukee.openlink.shared.data

import service.ServiceType

fun ServiceNotification(
    id: Int,
    type: ServiceType,
): ServiceNotification =
    when (type) {
        ServiceType.SERVICE_ALERT -> ServiceNotification.ServiceAlert(id)
        else -> ServiceNotification.ServiceWarning(id)
    }
