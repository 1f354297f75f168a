/*
 * Typed identifiers for GATT characteristics. Each known characteristic is a singleton in its
 * subclass's companion, and the outer companion adds alias getters for two of them.
 * GattCharacteristicIdParser turns a UUID back into one of the registered singletons, or into a
 * new GenericCharacteristic when none matches. Identity depends only on the uuid string, so the
 * subclass and name do not affect equality or hashing.
 */
package device.connection

import java.util.UUID

sealed class GattCharacteristicId(val uuid: String, val name: String) {

  /**
   * Parsing only validates the id: UUID.fromString throws IllegalArgumentException for a malformed
   * string, so a bad id fails when it is constructed.
   */
  init {
    UUID.fromString(uuid)
  }

  /**
   * Only the uuid strings are compared, and the comparison is case-sensitive; the subclass and
   * name are ignored. A GenericCharacteristic built with the communication uuid therefore equals
   * COMMUNICATION.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GattCharacteristicId) return false
    if (uuid != other.uuid) return false
    return true
  }

  /**
   * The hash comes only from uuid, which keeps it consistent with equals, so instances of
   * different subclasses with the same uuid share a bucket.
   */
  override fun hashCode(): Int {
    return uuid.hashCode()
  }

  override fun toString(): String {
    return "GattCharacteristicId(string='$uuid', name='$name')"
  }

  class CommunicationCharacteristic(
    uuid: String,
    name: String
  ) : GattCharacteristicId(uuid = uuid, name = name) {
    companion object {
      val COMMUNICATION = CommunicationCharacteristic(
        uuid = "80c7b47e-0d04-44d9-9fa7-245e83c4fc66",
        name = "Communication"
      )
    }
  }

  class EncryptionCommunicationCharacteristic(
    uuid: String,
    name: String
  ) : GattCharacteristicId(uuid = uuid, name = name) {
    companion object {
      val ENCRYPTION_COMMUNICATION = EncryptionCommunicationCharacteristic(
        uuid = "0030fd5f-0000-1000-8000-00805f9b0165",
        name = "Encryption communication"
      )
    }

  }

  class LegacyEncryptionCommunicationCharacteristic(
    uuid: String,
    name: String
  ) : GattCharacteristicId(uuid = uuid, name = name) {
    companion object {
      val LEGACY_ENCRYPTION_COMMUNICATION = LegacyEncryptionCommunicationCharacteristic(
        uuid = "0021fd5f-0000-1000-8000-00805f9b0165",
        name = "Legacy encryption communication"
      )
    }

  }

  class EncryptionControlCharacteristic(
    uuid: String,
    name: String
  ) : GattCharacteristicId(uuid = uuid, name = name) {
    companion object {
      val ENCRYPTION_CONTROL = EncryptionControlCharacteristic(
        uuid = "0031fd5f-0000-1000-8000-00805f9b0165",
        name = "Encryption control"
      )
    }

  }

  class LegacyEncryptionControlCharacteristic(
    uuid: String,
    name: String
  ) : GattCharacteristicId(uuid = uuid, name = name) {
    companion object {
      val LEGACY_ENCRYPTION_CONTROL = LegacyEncryptionControlCharacteristic(
        uuid = "0020fd5f-0000-1000-8000-00805f9b0165",
        name = "Legacy encryption control"
      )
    }

  }

  class GenericCharacteristic(
    uuid: String,
    name: String
  ) : GattCharacteristicId(uuid = uuid, name = name)

  class OtaControlCharacteristic(
    uuid: String,
    name: String
  ) : GattCharacteristicId(uuid = uuid, name = name) {
    companion object {
      val OTA_CONTROL = OtaControlCharacteristic(
        uuid = "f7bf3564-fb6d-4e53-88a4-5e37e0326063",
        name = "OTA control"
      )
    }

  }

  class OtaDataCharacteristic(
    uuid: String,
    name: String
  ) : GattCharacteristicId(uuid = uuid, name = name) {
    companion object {
      val OTA_DATA = OtaDataCharacteristic(
        uuid = "984227f3-34fc-4045-a5d0-2c581f81a153",
        name = "OTA Data"
      )
    }

  }

  companion object {
    /** The communication characteristic, as the tool classes name it. */
    val COMMUNICATION get() = CommunicationCharacteristic.COMMUNICATION
    /**
     * Both this alias and the one above return the same CommunicationCharacteristic instance.
     */
    val Communication get() = CommunicationCharacteristic.COMMUNICATION
    /**
     * Both encryption aliases resolve to the single ENCRYPTION_COMMUNICATION instance.
     */
    val EncryptedCommunication get() = EncryptionCommunicationCharacteristic.ENCRYPTION_COMMUNICATION
    val ENCRYPTION_COMMUNICATION get() = EncryptionCommunicationCharacteristic.ENCRYPTION_COMMUNICATION
  }

  /**
   * Looks up a characteristic id from a UUID taken off a live connection.
   */
  object GattCharacteristicIdParser {
    /**
     * UUID.toString produces lowercase text, and the registry constants are lowercase, so the
     * exact string comparison matches. A UUID outside the list yields a new GenericCharacteristic
     * named "Generic" on every call.
     */
    fun fromUuid(uuid: UUID): GattCharacteristicId {
      val asString = uuid.toString()
      return gattCharacteristicIds.firstOrNull {
        it.uuid == asString
      } ?: GenericCharacteristic(uuid = asString, name = "Generic")
    }

    /**
     * This is the lookup registry, searched in order. A constant that is declared but not listed
     * here, or a mixed-case uuid, comes back from fromUuid as Generic.
     */
    private val gattCharacteristicIds = listOf(
      CommunicationCharacteristic.COMMUNICATION,
      LegacyEncryptionCommunicationCharacteristic.LEGACY_ENCRYPTION_COMMUNICATION,
      LegacyEncryptionControlCharacteristic.LEGACY_ENCRYPTION_CONTROL,
      EncryptionCommunicationCharacteristic.ENCRYPTION_COMMUNICATION,
      EncryptionControlCharacteristic.ENCRYPTION_CONTROL,
      OtaControlCharacteristic.OTA_CONTROL,
      OtaDataCharacteristic.OTA_DATA
    )
  }
}
