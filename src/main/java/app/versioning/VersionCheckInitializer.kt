package app.versioning

import android.content.Context
import qp.InstallRecord
import app.core.AppVersion
import ui.Initializer
import yi.DateProvider

class VersionCheckInitializer(
	private val preferences: AppPreferences,
	private val installRecord: InstallRecord,
	private val appVersion: AppVersion,
	private val clock: DateProvider
) : Initializer {

	override val priority = Initializer.Priority.LOWEST

	override fun apply(context: Context) {
		val storedVersion = preferences.lastDetectedAppVersion
		if (storedVersion == null || storedVersion != appVersion.code) {
			// We have a new version, let app know it needs to perform permutations
			preferences.needPermutationsAndFeaturesUpdate = true
		}

		// Update the app version with current code
		preferences.lastDetectedAppVersion = appVersion.code

		// An install date at epoch zero counts as never recorded, so only the first such run
		// stamps the current time and later runs keep it.
		if (installRecord.installDate().time == 0L) {
			installRecord.setInstallTime(clock.now())
		}
	}
}
