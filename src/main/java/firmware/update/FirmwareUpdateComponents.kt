/*
 * Holds a lazily created named logger and a fresh DataFactoryImpl, both made per instance.
 */
package firmware.update

import app.core.DataFactoryImpl
import logging.NamedLogger

class FirmwareUpdateComponents {

    val factory: kotlin.Lazy<Any?> = lazy { NamedLogger("openlink.engine.ota.OtaFirmwareFileFactory") }
    val registry: DataFactoryImpl = DataFactoryImpl()
}
