/*
 * Worker that, on each run, opens the link in background or foreground mode to match the app
 * state, launches the TLS upload in the uploader's own scope and reloads the nearby devices. Both
 * launches are fire-and-forget, so doWork neither waits for them nor sees their failures.
 */
package onekey.nearby.tls

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.launch
import nearby.scan.LinkScope
import nearby.scan.OpenLinkObserver
import logging.Logger2
import nearbymodel.NearbyDevices
import tlsupload.TlsUploader

/**
 * Worker that starts the open link in the current app mode, launches the TLS upload
 * and reloads the nearby devices.
 */
class TlsWorker(
    private val nearbyDevices: NearbyDevices,
    private val tlsUploader: TlsUploader,
    private val openLink: OpenLinkObserver,
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        // Checks the same level the log call uses, so the message is only logged when that level
        // is enabled.
        if (Logger2.isLoggable(4, null)) {
            Logger2.log(4, "TlsWorker start", null)
        }

        // The app state is read once per run; a later change does not switch the mode of the
        // launch below.
        val inBackground = openLink.appState.inBackground
        val linkScope = openLink.linkScope
        if (inBackground) {
            linkScope.scope.launch { linkScope.open(LinkScope.Mode.BACKGROUND, mainEntry = true) }
        } else {
            linkScope.scope.launch { linkScope.open(LinkScope.Mode.FOREGROUND, mainEntry = true) }
        }

        tlsUploader.scope.launch { tlsUploader.upload() }
        nearbyDevices.reload()

        // Success is returned before the launched coroutines finish, so their outcome never
        // changes this work's result.
        return Result.success()
    }

    override fun onStopped() {}

}
