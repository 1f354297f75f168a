/*
 * Assembles a VersionCheckInitializer on each call to get from the preferences, install record and
 * app version factories plus the system clock, asking each source once per call. The preferences
 * come through AppPreferencesImplFactory, so each get also builds a new AppPreferencesImpl.
 */
package app.versioning

import com.ralvalia.onekey.core.di.modules.ApplicationTypeModule_Companion_ProvideAppVersionFactory
import dagger.internal.Factory
import javax.inject.Provider
import qp.InstallRecord
import qp.InstallRecordFactory
import app.core.AppVersion
import yi.SystemDateProvider

class VersionCheckInitializerFactory(
	preferencesFactory: AppPreferencesImplFactory,
	installRecordFactory: InstallRecordFactory,
	appVersionFactory: ApplicationTypeModule_Companion_ProvideAppVersionFactory
) : Factory<VersionCheckInitializer> {

	private val preferencesProvider: Provider<out AppPreferences> = preferencesFactory
	private val installRecordProvider: Provider<out InstallRecord> = installRecordFactory
	private val appVersionProvider: Provider<out AppVersion> = appVersionFactory
	/**
	 * The clock comes from SystemDateProvider directly instead of a constructor parameter, so this
	 * factory offers no way to swap it.
	 */
	private val clockProvider = SystemDateProvider

	override fun get(): VersionCheckInitializer {
		val preferences = preferencesProvider.get()
		val installRecord = installRecordProvider.get()
		val appVersion = appVersionProvider.get()
		val clock = clockProvider.get()

		return VersionCheckInitializer(preferences, installRecord, appVersion, clock)
	}
}
