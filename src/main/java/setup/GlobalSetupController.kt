/*
 * Setup controller for the digital torque wrench's global setup, covering work light, rundown
 * torque percent, LCD and LED brightness, speaker, haptics and language. Seven feature objects are
 * tied to positions 0 to 6 of the setup's feature list. initFeatures builds them in that order,
 * applyFeatures feeds each its updated item at the same position, and getFeatures returns them in
 * the same order. Each control getter returns what the matching feature's o gives, and the work
 * light level comes from p. initFeatures must run before any getter, getFeatures or applyFeatures,
 * since the lateinit fields throw UninitializedPropertyAccessException until assigned.
 */
package setup

import controls.HapticsControls
import controls.LanguageControls
import controls.LedBrightnessControls
import controls.SpeakerControls
import controls.TorqueSetupControls
import controls.WorkLightControls
import toolstate.WorkLightToolState
import settings.VelreTraViewModel
import settings.SettingsSnapshot
import settings.TorquePercentSettings
import ids.ModeType
import feature.FeatureBase
import worklight.WorkLightFeature
import globalsetup.HapticsControlFeature
import globalsetup.LanguageControlFeature
import globalsetup.LcdBrightnessFeature
import globalsetup.LedBrightnessFeature
import globalsetup.RundownTorquePercentFeature
import globalsetup.SpeakerControlFeature
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.Setup
import setups.SetupBase as BaseSetupControlViewModel

class GlobalSetupController(setup: Setup, params: Map<*, *>) :
    BaseSetupControlViewModel(setup, params),
    WorkLightControls,
    WorkLightToolState,
    TorqueSetupControls,
    LedBrightnessControls,
    SpeakerControls,
    HapticsControls,
    LanguageControls {
    override fun getSetupType(): ModeType {
        return ModeType.DIGITAL_TORQUE_WRENCH_GLOBAL_SETUP
    }

    /**
     * These stay unassigned until initFeatures runs.
     */
    private lateinit var workLightFeature: WorkLightFeature
    private lateinit var rundownTorquePercentFeature: RundownTorquePercentFeature
    private lateinit var lcdBrightnessFeature: LcdBrightnessFeature
    private lateinit var ledBrightnessFeature: LedBrightnessFeature
    
    private lateinit var speakerControlFeature: SpeakerControlFeature
    override fun getSpeakerControl(): SettingsSnapshot {
        return speakerControlFeature.o()
    }
    
    private lateinit var hapticsControlFeature: HapticsControlFeature
    override fun getHapticsControl(): SettingsSnapshot {
        return hapticsControlFeature.o()
    }

    private lateinit var languageControlFeature: LanguageControlFeature
    override val languageControl: SettingsSnapshot
        get() = languageControlFeature.o()

    override fun getWorkLightLevel(): VelreTraViewModel {
        return workLightFeature.p()
    }

    override fun getWorkLight(): SettingsSnapshot {
        return workLightFeature.o()
    }

    override fun getLcdBrightnessControl(): SettingsSnapshot {
        return lcdBrightnessFeature.o()
    }

    override fun getLedBrightnessControl(): SettingsSnapshot {
        return ledBrightnessFeature.o()
    }

    override fun getRundownTorquePercent(): TorquePercentSettings {
        return rundownTorquePercentFeature.o()
    }

    /**
     * The array order matches the positions used by initFeatures and applyFeatures.
     */
    override fun getFeatures(): Array<FeatureBase> {
        return arrayOf(
                workLightFeature,
                rundownTorquePercentFeature,
                lcdBrightnessFeature,
                ledBrightnessFeature,
                speakerControlFeature,
                hapticsControlFeature,
                languageControlFeature
        )
    }

    override fun initFeatures() {
        // When setup.features is null, the safe calls pass null to every feature constructor.
        val features = setup.features
        // Each feature gets this controller and the list item at its fixed position: 0 work light,
        // 1 rundown torque, 2 LCD, 3 LED, 4 speaker, 5 haptics, 6 language.
        workLightFeature = WorkLightFeature(this, features?.get(0))
        rundownTorquePercentFeature = RundownTorquePercentFeature(this, features?.get(1))
        lcdBrightnessFeature = LcdBrightnessFeature(this, features?.get(2))
        ledBrightnessFeature = LedBrightnessFeature(this, features?.get(3))
        speakerControlFeature = SpeakerControlFeature(this, features?.get(4))
        hapticsControlFeature = HapticsControlFeature(this, features?.get(5))
        languageControlFeature = LanguageControlFeature(this, features?.get(6))
    }

    /**
     * updatedFeature must hold seven items in the initFeatures order. With fewer, indexing throws
     * IndexOutOfBoundsException after the earlier features have already been updated.
     */
    override fun applyFeatures(updatedFeature: List<Feature>) {
        workLightFeature.k(updatedFeature[0])
        rundownTorquePercentFeature.k(updatedFeature[1])
        lcdBrightnessFeature.k(updatedFeature[2])
        ledBrightnessFeature.k(updatedFeature[3])
        speakerControlFeature.k(updatedFeature[4])
        hapticsControlFeature.k(updatedFeature[5])
        languageControlFeature.k(updatedFeature[6])
    }
}
