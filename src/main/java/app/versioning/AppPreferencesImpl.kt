/*
 * Backs the AppPreferences properties with PreferenceStore entries, mostly through delegates from
 * PreferenceStoreBase, and most properties declare a default for when nothing is stored. The UUID
 * set has its own delegate, and tray-notification flags use one key per entry id.
 */
package app.versioning

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import qi.LongPreferenceProperty
import qi.NullableIntPreferenceProperty
import qi.PreferenceStore
import qi.PreferenceStoreBase
import app.core.AppVersion
import java.util.Locale

private const val SERVICE_UUIDS_KEY = "non_one_key_service_uuids_for_scanning"

class AppPreferencesImpl(
	store: PreferenceStore,
	private val appVersion: AppVersion,
	coroutineScope: CoroutineScope
) : PreferenceStoreBase(store, coroutineScope), AppPreferences {
	override var lastSeenNewInventoryFeaturesVersion by intPreference(defaultValue = -1, key = "last_new_inventory_features_version_seen")

	override var lastSeenNewPlacesFeaturesVersion by intPreference(defaultValue = -1, key = "last_new_place_features_version_seen")

	override var lastSeenNewPeopleFeaturesVersion by intPreference(defaultValue = -1, key = "last_new_people_features_version_seen")

	override var epochTimeToShowNextSurveyPrompt: Long by LongPreferenceProperty(store, 0L)

	/**
	 * Reads and writes under the fixed SERVICE_UUIDS_KEY, not a name taken from the property; with
	 * no stored value it returns the default set passed in.
	 */
	class ScanUuidDelegate(val privateStore: PreferenceStore, val default: LinkedHashSet<String>) : ReadWriteProperty<Any?, Set<String>> {
		override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String> {
			@Suppress("UNCHECKED_CAST")
			return privateStore.getValue(Set::class.java, SERVICE_UUIDS_KEY) as Set<String>? ?: default
		}

		override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>) {
			privateStore.putValue(value, SERVICE_UUIDS_KEY)
		}
	}

	override var nonOneKeyServiceUUIDS: Set<String> by ScanUuidDelegate(store, LinkedHashSet())

	// Canada or a build flagged by AppVersion defaults to 2, everything else to 1
	private fun initialUnitOfMeasure(): Int {
		// The country check ignores case, so "ca" also yields 2; an empty country gives 1 unless
		// the build check passes.
		return if (Locale.getDefault().country.equals("CA", ignoreCase = true) || appVersion.isPrimaryBuild()) {
			2
		} else {
			1
		}
	}

	/**
	 * The default is computed once, when this instance is built, so a later locale change does not
	 * alter the fallback for an unset value.
	 */
	override var defaultUnitOfMeasure by intPreference(defaultValue = initialUnitOfMeasure(), key = "default_unit_of_measure")

	override var defaultUomSelected: Boolean by booleanPreference(key = "default_uom_selected", defaultValue = false)

	override var lastDetectedAppVersion: Int? by NullableIntPreferenceProperty(store, "last_detected_app_version")

	override var legacyPreferencesMigrationComplete: Boolean by booleanPreference("legacy_preferences_migration_complete", false)

	/**
	 * Defaults to true, so a store with no value reports that the update is needed.
	 */
	override var needPermutationsAndFeaturesUpdate: Boolean by booleanPreference("need_permutations_and_features_update", true)

	override var serviceCenterEducationShown: Boolean by booleanPreference("service_center_education_shown", false)

	override fun isTrayNotificationIgnored(entryId: Int): Boolean {
		// For example, entry 7 uses key tray_notification_ignored7; a missing key reads as false.
		val key = "tray_notification_ignored$entryId"
		return preferenceStore.getValue(Boolean::class.javaObjectType, key) as Boolean? ?: false
	}

	/**
	 * Only ever stores true; this class offers no way to clear the flag.
	 */
	override fun ignoreTrayNotification(entryId: Int) {
		val key = "tray_notification_ignored$entryId"
		preferenceStore.putValue(true, key)
	}
}
