/*
 * Describes a firmware update by product, version name, revision, file name and notes, with value
 * equality over all five fields. It implements Serializable, so instances can go through Java
 * serialization when ProductId can too.
 */
package firmware.update

import onekey.data.primitive.ProductId
import java.io.Serializable

class UpdateInfo(
    val productId: ProductId,
    val versionName: String,
    val revision: String,
    val fileName: String,
    val notes: String,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateInfo) return false

        if (productId != other.productId) return false
        if (versionName != other.versionName) return false
        if (revision != other.revision) return false
        if (fileName != other.fileName) return false
        if (notes != other.notes) return false

        return true
    }

    /**
     * Mixes the same five fields as equals with the multiply-by-31 scheme, so equal infos hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + revision.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + notes.hashCode()
        return result
    }

    /**
     * Includes every field, notes in full, with no quoting or truncation.
     */
    override fun toString(): String {
        return "UpdateInfo(productId=$productId, versionName=$versionName, revision=$revision, fileName=$fileName, notes=$notes)"
    }
}
