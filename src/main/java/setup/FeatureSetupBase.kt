package setup

import adaptive.AdaptiveSetupSettings
import callbacks.SettingsCallback
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import core.FeatureBase
import featurekeys.FeatureKey
import ids.ModeType
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.Setup
import setups.SetupBase
import summary.FeatureSummary
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

/**
 * A setup of [type] made of the features that its [layout] makes, in that order, each holding the tool data's feature
 * of [setup] under its key. Its settings hold one feature a feature (as [SetupBase] gives them); a change of a
 * feature's setting goes to the [settingsCallback] (the screen that keeps the mode).
 */
abstract class FeatureSetupBase(
    val listener: FeatureSetup.Listener,
    val setup: Setup,
    val type: ModeType,
    vararg layout: FeatureLayoutFactory,
) : FeatureSetup, SetupContext {

    /** The tool data's feature of the setup under a key, null where the setup has none. */
    fun interface FeatureKeyFunction {
        operator fun invoke(key: FeatureKey): Any?
    }

    val features: List<FeatureBase> = layout.map { factory ->
        factory.create(this) { key -> setup.features?.firstOrNull { it.featureId == key.type.id } }
    }

    private val base = object : SetupBase(setup, 0) {
        override fun getSetupType() = type

        /** The features that the tool data gives the setup; the others are not the tool's. */
        override fun getFeatures() = features.filter { it.feature != null }.toTypedArray()

        override fun initFeatures() {}

        /** Each feature takes the one of [features] with its id. */
        override fun applyFeatures(features: List<Feature>) {
            getFeatures().forEach { feature ->
                features.firstOrNull { it.featureId == feature.feature?.featureId }?.let(feature::applyFeature)
            }
        }
    }

    init {
        // Each feature is on or off as the tool data's feature is by default.
        base.busy.set(true)
        features.forEach { feature -> feature.feature?.let { feature.isEnabled = it.enabledByDefault } }
        base.busy.set(false)
    }

    /** The feature of [type] among the setup's features. */
    fun <F : FeatureBase> featureDelegate(type: KClass<F>): ReadOnlyProperty<Any?, F> {
        val feature = type.java.cast(features.first { type.java.isInstance(it) })
        return ReadOnlyProperty { _, _ -> feature }
    }

    /** The title of the setup's summary: the setup's name. */
    val summaryTitle: String get() = setup.name

    /** What the setup's summary shows of its features. */
    abstract fun ResourceProvider.buildSummary(): FeatureSummary

    override val name: String get() = base.name

    override val settings: AdaptiveSetupSettings get() = base.settings

    override val defaults: AdaptiveSetupSettings get() = base.defaults

    override var settingsCallback: SettingsCallback? by base::settingsCallback

    override fun onSettingChanged() = base.onSettingChanged()

    override fun applySettings(settings: AdaptiveSetupSettings) = base.applySettings(settings)

    override fun loadSettings(settings: AdaptiveSetupSettings) = base.loadSettings(settings)

    override fun applyDefault(defaults: AdaptiveSetupSettings) = base.applyDefault(defaults)

    override fun setPendingSettings(settings: AdaptiveSetupSettings?) = base.setPendingSettings(settings)

    override fun prepare() = base.prepare()
}
