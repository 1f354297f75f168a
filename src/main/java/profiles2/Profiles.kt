package profiles2

import app.modecontrol.ActiveTool
import onekey.data.primitive.ProductId
import onekey.data.primitive.Mpbid
import onekey.tools.legacy.profiles.LegacyToolProfileFeature
import onekey.tools.legacy.profiles.LegacyToolProfileModeEntity
import kotlinx.coroutines.runBlocking
import java.util.Date

/** A legacy tool's saved profile: the product's settings under a [name], as features, and the tools' [modes] that hold it. */
class ProfileRecord(
    val isDefault: Boolean,
    val productId: ProductId,
    val id: Int,
    val featureItemId: Int,
    val setupTypeId: Int,
    val typeCode: Int?,
    val variantCode: Int?,
    val name: String?,
    val savedAt: Date,
    var features: List<LegacyToolProfileFeature>,
    var modes: List<LegacyToolProfileModeEntity>?,
)

/**
 * The legacy tools' saved profiles, by product and name, kept while the app runs, and which profile each mode of a
 * tool holds (the profile's [ProfileRecord.modes]; a mode holds one profile at a time).
 */
class ProfileRepository {
    private val profiles = mutableMapOf<Pair<ProductId, String?>, ProfileRecord>()

    fun findProfile(productId: ProductId, name: String): ProfileRecord? = synchronized(profiles) { profiles[productId to name] }

    suspend fun saveProfileTask(record: ProfileRecord) {
        synchronized(profiles) { profiles[record.productId to record.name] = record }
    }

    /** The mode [modeId] of the tool [mpbid] takes a new profile: the profile that it held no longer holds it. */
    suspend fun saveMode(modeId: String, mpbid: Mpbid) = synchronized(profiles) {
        profiles.values.forEach { profile -> profile.modes = profile.modes?.filterNot { it.modeId == modeId && it.mpbid == mpbid } }
    }

    /** The modes of the tool [mpbid] that hold a saved profile. */
    suspend fun loadModes(mpbid: Mpbid): List<LegacyToolProfileModeEntity> = synchronized(profiles) {
        profiles.values.flatMap { it.modes.orEmpty() }.filter { it.mpbid == mpbid }
    }

    suspend fun loadProfile(id: Int): ProfileRecord? = synchronized(profiles) { profiles.values.firstOrNull { it.id == id } }

    companion object {
        val instance = ProfileRepository()
    }
}

/**
 * Hands a profile to the legacy tool session that is open ([ActiveTool.current]), which loads it into the tool, or
 * [save]s it.
 */
class ConnectionManager {
    /** Told whether the legacy tool session that is open is connected, each time that changes. */
    fun interface ConnectionListener {
        fun onSessionStateChanged(connected: Boolean)
    }

    val listeners = java.util.concurrent.CopyOnWriteArrayList<ConnectionListener>()

    fun save(record: ProfileRecord) = runBlocking { ProfileRepository.instance.saveProfileTask(record) }

    fun applyProfile(record: ProfileRecord) {
        ActiveTool.current?.loadProfile(record)
    }

    companion object {
        val instance = ConnectionManager()
    }
}
