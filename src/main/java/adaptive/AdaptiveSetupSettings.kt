package adaptive

import byteutils.toHex
import ids.ModeType

/**
 * What a moded tool holds in one mode: the setup's [modeType], the profile applied to it ([profileId], 0 for
 * none), the setup's own data word and the features that the mode sets. A mode without features takes its
 * setup's defaults.
 */
data class AdaptiveSetupSettings(
    val modeType: ModeType,
    override val profileId: Int,
    val setupData: Int,
    val features: List<ParsedFeature>,
) : modesettings.ProfileReference {
    /** Settings whose features are given by their ids, each with its value's bytes. */
    constructor(modeType: ModeType, profileId: Int, setupData: Int, features: Map<Int, List<Byte>>) :
        this(modeType, profileId, setupData, features.map { (id, value) -> ParsedFeature(id, value) })

    val type: ModeType get() = modeType

    /** The mode's setup type, as the mode manager names it. */
    val setupType: ModeType get() = modeType

    /** The permutation (material, blade, size) that the mode's setup works with: its data word. */
    val permutationId: Int get() = setupData

    /** The mode sets nothing of its own: no profile and no features. */
    val isEmpty: Boolean get() = profileId == 0 && features.isEmpty()

    /** The mode's features as its analytics carry them: [featureList]'s bytes in hex. */
    val profileFormat: String get() = featureList().toHex()

    /** The mode sets no feature of its own, so its setup's defaults stand. */
    val usesDefault: Boolean get() = features.isEmpty()

    /** The mode holds only its type, as it does when it is first set up, and takes the defaults. */
    val isTypeInit: Boolean get() = usesDefault

    /** The mode's setup takes its defaults ([usesDefault]), as the saw's modes ask. */
    val useDefault: Boolean get() = usesDefault

    /** The settings hold nothing of the mode's own (a mode just cleared), so the mode's defaults stand for them. */
    val isStale: Boolean get() = usesDefault

    /** The mode's setup type ([modeType]), as the saw's modes name it. */
    val mode: ModeType get() = modeType

    /** The setup type that the settings are built on ([modeType]), as the drill's modes name it. */
    val base: ModeType get() = modeType

    /** The features as the tool keeps them: each one's two-byte id, then its value's bytes. */
    fun featureList(): List<Byte> =
        features.flatMap { listOf((it.id shr 8).toByte(), it.id.toByte()) + it.value }
}

/** One feature of a mode as read from the tool: its id and its value's bytes. */
data class ParsedFeature(val id: Int, val value: List<Byte>)

fun AdaptiveSetupSettings.withProfileId(profileId: Int) = copy(profileId = profileId)
