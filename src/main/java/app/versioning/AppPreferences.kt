/*
 * Declares the app-wide settings that callers read and assign as plain properties, plus a
 * per-entry check and setter for ignored tray notifications.
 */
package app.versioning

interface AppPreferences {
	var lastSeenNewInventoryFeaturesVersion: Int

	var lastSeenNewPlacesFeaturesVersion: Int

	var lastSeenNewPeopleFeaturesVersion: Int

	var epochTimeToShowNextSurveyPrompt: Long

	var nonOneKeyServiceUUIDS: Set<String>

	var defaultUnitOfMeasure: Int

	var defaultUomSelected: Boolean

	var legacyPreferencesMigrationComplete: Boolean

	var needPermutationsAndFeaturesUpdate: Boolean

	/**
	 * Nullable, so an unset value stays distinct from any version code.
	 */
	var lastDetectedAppVersion: Int?

	var serviceCenterEducationShown: Boolean

	fun isTrayNotificationIgnored(entryId: Int): Boolean

	fun ignoreTrayNotification(entryId: Int)
}
