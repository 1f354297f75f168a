package permutation.viewmodel

import components.SettingsSnapshot
import modedsetup.ModedSetup
import modedsetup.PermutationModedSetup
import onekey.tools.moded.values.permutation.Permutation
import onekey.tools.moded.values.permutation.PermutationItemEntity

/**
 * The screw-in concrete anchor setup that [PermutationViewModel] edits: its permutation (chosen by id among its
 * item's), its depth, its trigger ramp-up and its work light.
 */
interface PermutationSetup : PermutationModedSetup {
    fun depthSettings(): SeekBarSetting

    fun triggerRampUp(): TriggerRampUpSetting

    fun workLightSettings(): WorkLightSettings

    /** The item whose permutations the setup chooses among, null for none. */
    fun currentPermutationItem(): PermutationItemEntity?
}

/** A setting shown on a seek bar: its position [value] of [max]. */
interface SeekBarSetting {
    fun seekBar(): SeekBarPosition
}

data class SeekBarPosition(val max: Int, val value: Int)

interface TriggerRampUpSetting {
    fun settings(): SettingsSnapshot
}

interface WorkLightSettings {
    fun brightnessSeekBar(): SeekBarPosition

    fun workLightDuration(): DurationSetting
}

/** The work light's duration as an index of its choices (`WorkLightResourceIds.durationLabelIds`), null for none. */
interface DurationSetting {
    fun selectedIndex(): Int?

    fun setSelectedIndex(index: Int)
}

/** The view model's setup is the [PermutationSetup] of its setup type. */
val ModedSetup.permutation: Permutation? get() = (this as PermutationSetup).permutation()

fun ModedSetup.depthSettings() = (this as PermutationSetup).depthSettings()

fun ModedSetup.triggerRampUp() = (this as PermutationSetup).triggerRampUp()

fun ModedSetup.workLightSettings() = (this as PermutationSetup).workLightSettings()

fun ModedSetup.currentPermutationItem() = (this as PermutationSetup).currentPermutationItem()

fun ModedSetup.setPermutationId(id: Int) = (this as PermutationSetup).setPermutationId(id)
