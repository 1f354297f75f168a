package profiles2

import app.modecontrol.ActiveTool
import onekey.data.primitive.ProductId
import onekey.tools.legacy.profiles.LegacyToolProfileFeature
import java.util.Date

/** A legacy tool's saved profile: the product's settings under a [name], as features. */
class ProfileRecord(
    val isDefault: Boolean,
    val productId: ProductId,
    val id: Int,
    val featureItemId: Int,
    val setupTypeId: Int,
    val typeCode: Int?,
    val variantCode: Int?,
    val name: String,
    val savedAt: Date,
    var features: List<LegacyToolProfileFeature>,
    var modes: List<Any>,
)

/** The legacy tools' saved profiles, by product and name, kept while the app runs. */
class ProfileRepository {
    private val profiles = mutableMapOf<Pair<ProductId, String>, ProfileRecord>()

    fun findProfile(productId: ProductId, name: String): ProfileRecord? = synchronized(profiles) { profiles[productId to name] }

    suspend fun saveProfileTask(record: ProfileRecord) {
        synchronized(profiles) { profiles[record.productId to record.name] = record }
    }

    companion object {
        val instance = ProfileRepository()
    }
}

/** Hands a profile to the legacy tool session that is open ([ActiveTool.current]), which loads it into the tool. */
class ConnectionManager {
    fun applyProfile(record: ProfileRecord) {
        ActiveTool.current?.loadProfile(record)
    }

    companion object {
        val instance = ConnectionManager()
    }
}
