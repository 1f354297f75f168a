package modehandler

import Vr.ModeSettings
import callbacks.FeatureSettingChangeListener
import callbacks.ResultListener
import com.ralvalia.onekey.core.util.observable.DefaultLiveData
import core.FeatureBase
import formatting.padHex
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.Setup
import types.FeatureType

/**
 * The mode of a legacy moded tool of one setup ([modeType]): its features, with the setup's defaults, and the
 * [settings] that they make. A change of a feature's value makes new settings, which go to [listener] (the tool's
 * session, which writes them to the tool); settings that the tool holds are taken with [applySettings].
 */
abstract class ModeHandler(private val listener: ResultListener, modeSetup: Setup) : FeatureSettingChangeListener {
    /** The setup and the features that it gives the mode. */
    val setup = ModeSetup(modeSetup, this)

    val settings = DefaultLiveData(encode())

    /** The setup of the mode, whose id is its type. */
    fun modeType(): Setup = setup.setup

    /** The setup's type code, as a mode's header starts with it. */
    fun typeCode(): String = padHex(setup.setup.setupIdValue, 4)

    /** The variant of the setup that the mode holds, 0 for the setup itself. */
    open fun profileType(): Int = 0

    fun features(): List<FeatureBase> = setup.features

    /** Each feature's code and values, in the order of the setup. */
    fun encodedFeatures(): List<String> = setup.features.map { it.toCode() }

    /** Takes [settings] (what the tool holds): each feature that they give takes its values from them. */
    open fun applySettings(settings: ModeSettings) {
        setFeatures(settings.data())
        this.settings.value = settings
    }

    /** Each feature that [data] gives (its code, then its values) takes its values from it. */
    protected fun setFeatures(data: String) {
        var rest = data
        while (rest.length >= 4) {
            val feature = setup.features.firstOrNull { it.featureType()?.code == rest.take(4) } ?: return
            val values = rest.drop(4).chunked(4).take(feature.values().size)
            feature.take(values.map { it.toInt(16) })
            rest = rest.drop(4 + 4 * values.size)
        }
    }

    private fun encode() = ModeSettings.fromFeatures(profileType(), typeCode(), encodedFeatures())

    override fun onSettingChanged() {
        val changed = encode()
        settings.value = changed
        listener.onMessage(changed)
    }
}

/** The setup of a mode with the [features] that it gives it. */
class ModeSetup(val setup: Setup, listener: FeatureSettingChangeListener) {
    val features = setup.features.orEmpty().map { ModeFeature(listener, it) }

    val id: Int get() = setup.id

    /** The time that the setup's time plunge cut runs for, its last value. */
    fun timeSetting(): ModeFeature.Value =
        ModeFeature.Value(features.firstOrNull { it.featureType() == FeatureType.TIME_PLUNGE_CUT }?.values()?.lastOrNull() ?: 0)
}

/** A feature of a mode: its type by its code, and its values, each starting at its setting's default. */
class ModeFeature(listener: FeatureSettingChangeListener, feature: Feature) : FeatureBase(listener, feature, null, 0) {
    private val values = feature.settings.map { it.defaultValue }.toMutableList()

    class Value(val value: Int)

    override fun initComponents() {}

    override fun featureType(): FeatureType? = FeatureType.entries.firstOrNull { it.code.equals(feature.wirelessFeatureId, true) }

    override fun values(): List<Int> = values

    /** The feature's value at [index] is [value]; the mode's settings follow. */
    fun set(index: Int, value: Int) {
        values[index] = value
        notifyLinked()
    }

    /** The feature takes the values that the tool holds. */
    fun take(held: List<Int>) = held.forEachIndexed { i, value -> values[i] = value }

    fun toCode(): String = feature.wirelessFeatureId.uppercase() + values.joinToString("") { padHex(it, 4) }
}
