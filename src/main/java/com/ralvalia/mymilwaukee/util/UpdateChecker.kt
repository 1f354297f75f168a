/*
 * Decides whether to show a Play Store update prompt and posts it as a global view effect. run
 * starts the check only for Play Store builds or when a feature flag forces it. checkPlayStore
 * fetches the published Android version in a coroutine on the injected scope. The dialog is posted
 * only when that version is newer than the installed one and the minimum interval has passed since
 * the user last chose "no". The "no" button records that time and the "yes" button opens the store
 * URL.
 */
package com.ralvalia.mymilwaukee.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventQueue
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import configuration.repo.ConfigurationRepository
import app.core.AppVersion
import app.core.Result
import alertdialog.DialogButton
import alertdialog.DialogState
import effect.ViewEffect
import app.featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import launcher.LaunchUtils
import logging.Logger2
import app.store.AppStoreStrings
import time.DateProvider
import timestamps.Timestamps
import java.util.Date

class UpdateChecker(
    private val globalViewEffect: LiveEventQueue<ViewEffect>,
    private val context: Context,
    private val appVersion: AppVersion,
    private val configuration: ConfigurationRepository,
    private val featureToggleLocal: FeatureFlags,
    private val timestamps: Timestamps,
    private val dateProvider: DateProvider,
    private val rowUtils: AppStoreStrings,
    resourceProvider: ResourceProvider,
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {
    /**
     * Opens the store URL from AppStoreStrings with an ACTION_VIEW intent.
     */
    internal val playStoreUpdatePositiveBlock: () -> Unit = {
        val uri = Uri.parse(rowUtils.getStoreUrl())
        val intent = Intent(Intent.ACTION_VIEW, uri)

        context.startActivity(intent)
    }

    /**
     * The time saved here is what shouldShowPlayStorePrompt measures the ignore interval from.
     */
    internal val playStoreUpdateIgnoreBlock: () -> Unit = {
        timestamps.saveLastPlayStoreIgnore(now)
    }

    /**
     * Built once at construction, so its strings are resolved then; buttons are listed "no" then
     * "yes".
     */
    internal val playStoreUpdateDialog: DialogState = DialogState(
        title = resourceProvider.getString(R.string.update_available_title),
        message = resourceProvider.getString(R.string.update_available_message),
        buttons = listOf(
            DialogButton(
                title = resourceProvider.getString(R.string.no),
                action = playStoreUpdateIgnoreBlock
            ),
            DialogButton(
                title = resourceProvider.getString(R.string.yes),
                action = playStoreUpdatePositiveBlock
            ),
        ),
        cancelable = false,
    )

    /**
     * Read from the DateProvider on every access rather than stored.
     */
    internal val now: Date
        get() = dateProvider.now()

    fun run() {
        if (appVersion.isPlayStoreBuild() || featureToggleLocal.alwaysUsePlayStoreUpdateCheck2) {
            checkPlayStore()
        }
    }

    /**
     * A non-success result or an older remote version posts nothing and logs nothing.
     */
    internal fun checkPlayStore(): Job = LaunchUtils.launch(this) {
        val result = configuration.getAndroidVersions().await()

        if (result is Result.Success && shouldShowPlayStorePrompt(result.data.version)) {
            globalViewEffect.postValue(playStoreUpdateDialog)
        }
    }

    /**
     * A missing ignore time counts as 0, so the elapsed time is the whole of now.time. Example:
     * ignored at 1000 ms and now 5000 ms gives 4000 ms, which is compared with the minimum
     * interval.
     */
    fun shouldShowPlayStorePrompt(apiVersion: String): Boolean =
        updateAvailable(apiVersion) &&
            (now.time - (timestamps.lastPlayStoreIgnore()?.time ?: 0L)) >= MINIMUM_PLAY_STORE_IGNORE_INTERVAL_MILLISECONDS

    // Compares dotted version numbers part by part; missing parts count as 0
    fun updateAvailable(apiVersion: String): Boolean =
        try {
            // Any part that is not a plain integer, such as "1.2-beta", throws
            // NumberFormatException and the result is false.
            val propertiesAsNums =
                apiVersion.split(".").map {
                    it.toInt()
                }

            val versionAsNums =
                appVersion.name.split(".").map {
                    it.toInt()
                }

            propertiesAsNums.forEachIndexed { index, num ->
                when {
                    num > versionAsNums.getOrElse(index) { 0 } -> return true
                    num < versionAsNums.getOrElse(index) { 0 } -> return false
                }
            }

            // Equal versions reach here, so they report no update.
            false
        } catch (e: NumberFormatException) {
            // A parse failure is logged at error level with an empty message and never triggers a
            // prompt.
            if (Logger2.isLoggable(Log.ERROR, null)) {
                Logger2.log(Log.ERROR, "", e)
            }
            false
        }
}
