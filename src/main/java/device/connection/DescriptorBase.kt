/*
 * Base class whose instances all carry the same fixed descriptor UUID; its one subclass is the
 * ClientCharacteristicConfigDescriptor object.
 */
package device.connection

import java.util.UUID

abstract class DescriptorBase {

  val descriptorUuid : UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

  object ClientCharacteristicConfigDescriptor : DescriptorBase()
}
