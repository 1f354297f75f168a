/*
 * Models an over-the-air firmware file as its name, its raw bytes and an optional header. The
 * header is a mutable holder whose fields are assigned one by one after construction. Its lateinit
 * fields must all be set before equals, hashCode or toString runs, or reading them throws
 * UninitializedPropertyAccessException. Because the outer class is a data class, two files compare
 * equal only when their names, data and headers all compare equal.
 */
package firmware.update

import app.core.BinaryData
import app.util.convert.ValueHelpers
import onekey.data.primitive.ProductId
import java.util.Date

data class OtaFirmwareFile(
    val name: String,
    val fileData: BinaryData,
    val fileHeader: OtaFirmwareFileHeader?
) {

    /**
     * This is not a data class, so its value semantics come only from the hand-written overrides
     * below. Int fields start at zero and the others start unset.
     */
    class OtaFirmwareFileHeader {
        lateinit var productId: ProductId
        lateinit var timestamp: Date
        var firmwareVersion: Int = 0
        var hardwareVersion: Int = 0
        var compatibilityVersion: Int = 0
        var destination: Int = 0
        var firmwareImageLength: Int = 0
        lateinit var firmwareImageHashDigest: BinaryData
        var crc: Int = 0
        lateinit var initializationVector: BinaryData
        lateinit var pad: BinaryData
        lateinit var headerSignature: BinaryData

        /**
         * Compares all twelve fields in declaration order and returns false at the first mismatch.
         * Only another OtaFirmwareFileHeader can be equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OtaFirmwareFileHeader) return false

            if (productId != other.productId) return false
            if (timestamp != other.timestamp) return false
            if (firmwareVersion != other.firmwareVersion) return false
            if (hardwareVersion != other.hardwareVersion) return false
            if (compatibilityVersion != other.compatibilityVersion) return false
            if (destination != other.destination) return false
            if (firmwareImageLength != other.firmwareImageLength) return false
            if (firmwareImageHashDigest != other.firmwareImageHashDigest) return false
            if (crc != other.crc) return false
            if (initializationVector != other.initializationVector) return false
            if (pad != other.pad) return false
            if (headerSignature != other.headerSignature) return false

            return true
        }

        /**
         * Folds the same twelve fields as equals with the multiply-by-31 scheme, so headers that
         * are equal hash alike. Int fields are added as they are, and overflow wraps silently.
         */
        override fun hashCode(): Int {
            var result = productId.hashCode()
            result = 31 * result + timestamp.hashCode()
            result = 31 * result + firmwareVersion
            result = 31 * result + hardwareVersion
            result = 31 * result + compatibilityVersion
            result = 31 * result + destination
            result = 31 * result + firmwareImageLength
            result = 31 * result + firmwareImageHashDigest.hashCode()
            result = 31 * result + crc
            result = 31 * result + initializationVector.hashCode()
            result = 31 * result + pad.hashCode()
            result = 31 * result + headerSignature.hashCode()
            return result
        }

        /**
         * Builds multi-line debug text. Both version numbers appear in decimal followed by hex,
         * and pad is printed as an ellipsis rather than its bytes.
         */
        override fun toString(): String {
            val firmwareVersionHex = ValueHelpers.toHexPadded8(firmwareVersion, 8)
            val hardwareVersionHex = ValueHelpers.toHexPadded8(hardwareVersion, 8)
            // The byte fields are rendered through hexString, so each of them must be initialized
            // here as well.
            val imageHashDigestHex = firmwareImageHashDigest.hexString
            val initializationVectorHex = initializationVector.hexString
            val headerSignatureHex = headerSignature.hexString

            // @formatter:off
            return """
              OtaFirmwareFileHeader(
                productId = ${productId},
                timestamp = ${timestamp},
                firmwareVersion = ${firmwareVersion} (${firmwareVersionHex}),
                hardwareVersion = ${hardwareVersion} (${hardwareVersionHex}),
                compatibilityVersion = ${compatibilityVersion},
                destination = ${destination},
                firmwareImageLength = ${firmwareImageLength},
                firmwareImageHashDigest = "${imageHashDigestHex}",
                crc = ${crc},
                initializationVector = "${initializationVectorHex}",
                pad = ...,
                headerSignature = "${headerSignatureHex}"
              )
            """.trimIndent()
            // @formatter:on
        }
    }
}
