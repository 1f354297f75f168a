/*
 * Combines one ScrewInConcreteComponent with three plain numbers for the screw-in concrete anchor
 * feature. The first two numbers come from static settings, and the third is the default of the
 * second regular setting. A permutation can override each of the three before it loads the
 * component from its first setting. getValues reports the component's value, then the three
 * numbers in order.
 */
package app.feature.impl

import components.ScrewInConcreteComponent
import components.SettingsSnapshot
import app.util2.Utils
import callbacks.FeatureSettingChangeListener
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.featureitem.FeatureStaticSetting
import onekey.tools.moded.values.permutation.Permutation
import core.FeatureBase
import types.FeatureType

class ScrewInConcreteAnchorFeature(
    featureSettingChangeListener: FeatureSettingChangeListener?,
    feature: Feature?,
    permutation: Permutation?,
    initialValue: Int
) : FeatureBase(featureSettingChangeListener, feature, permutation, initialValue) {
    lateinit var component: ScrewInConcreteComponent
    private var firstValue = 0
    private var secondValue = 0
    private var thirdValue = 0

    override fun getComponents(): List<SettingsSnapshot?> {
        return Utils.singletonListOf(component)
    }

    override fun getValues(): List<Int> {
        return Utils.listOf(component.value, firstValue, secondValue, thirdValue)
    }

    override fun getType(): FeatureType? {
        return FeatureType.SCREW_IN_CONCRETE_ANCHOR
    }

    override fun initComponents() {
        component = ScrewInConcreteComponent(this)
    }

    override fun applySettings(featureSettings: List<FeatureSetting?>) {
        val setting = featureSettings.get(1)
        // Only the default of setting 1 is kept, not a current value, and a null entry throws
        // through the !!.
        thirdValue = setting!!.defaultValue

        // Setting 0 feeds the component, so at least two settings are needed.
        component.applySetting((featureSettings.get(0)))
    }

    override fun applyStaticSettings(featureStaticSettings: List<FeatureStaticSetting?>) {
        firstValue = featureStaticSettings.get(0)!!.value
        secondValue = featureStaticSettings.get(1)!!.value
    }

    override fun applyPermutation(permutation: Permutation) {
        // The numbers load before the component: permutation indices 1, 2 and 3 map to the first,
        // second and third numbers, and index 0 feeds the component, so at least four settings are
        // needed.
        loadPermutationValues(permutation)

        component.setFromPermutation((permutation.settings.get(0)))
    }

    // Only overrides a value when the permutation setting carries one.
    private fun loadPermutationValues(permutation: Permutation) {
        val settings4First = permutation.settings.get(1).numberValue
        // A null numberValue at index 1 leaves firstValue as applyStaticSettings set it, or 0 if
        // that never ran.
        if (settings4First != null) {
            firstValue = settings4First.toInt()
        }
        val settings = permutation.settings

        val settings4Second = settings.get(2).numberValue
        if (settings4Second != null) {
            secondValue = settings4Second.toInt()
        }

        val settings4Third = settings.get(3).numberValue
        // When absent, thirdValue keeps the default taken in applySettings.
        if (settings4Third != null) {
            thirdValue = settings4Third.toInt()
        }
    }
}
