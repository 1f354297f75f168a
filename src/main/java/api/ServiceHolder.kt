/*
 * Implementers expose a FirmwareRepository through the single read-only service property.
 */
package api

import repository.FirmwareRepository

interface ServiceHolder {
    val service: FirmwareRepository
}
