package modesettings

import adaptive.AdaptiveSetupSettings
import adaptive.ParsedFeature
import adaptive.toDefaultSettings
import adaptive.toSettings
import ids.ModeType
import onekey.data.primitive.ProductId
import onekey.tools.moded.profiles.ToolProfileEntity
import onekey.tools.moded.profiles.ToolProfileFeature
import onekey.tools.moded.values.featureitem.DefaultModeSetup

/** A mode's settings, under the name that the mode manager keeps them by. */
typealias SetupSettings = AdaptiveSetupSettings

typealias ModeSummary = modedata.ModeSummary

/** Settings that may name a profile of the mode library (0 for none). */
interface ProfileReference {
    val profileId: Int
}

/** The settings that the mode at this default starts with on the product [productId]. */
fun DefaultModeSetup.toSetupSettings(productId: ProductId): SetupSettings =
    toDefaultSettings().copy(modeType = ModeType.of(productId, setupIdValue))

/** The settings of a mode that holds this profile, on its setup. */
fun ToolProfileEntity.toSetupSettings(): SetupSettings =
    toSettings(ModeType.of(productId, modeTypeId)).copy(setupData = permutationId)

/** The settings as a profile named [name] of [productId]'s mode library, not saved yet (id 0). */
fun SetupSettings.toProfileEntity(name: String, productId: ProductId): ToolProfileEntity = ToolProfileEntity(
    id = 0,
    productId = productId,
    setupIdValue = setupType.id.value,
    interfaceIdValue = setupType.value,
    permutationId = permutationId,
    name = name,
    features = features.map { it.toProfileFeature() },
)

/** A feature as a profile keeps it: its values two bytes each (high first), after the enabled byte. */
private fun ParsedFeature.toProfileFeature() = ToolProfileFeature(
    id,
    value.drop(1).chunked(2) { bytes -> bytes.fold(0) { acc, byte -> (acc shl 8) or (byte.toInt() and 0xFF) } },
)
