/*
 * Routes a live event's value to one of four handlers chosen by kind, casting target to the
 * matching type. Kind 0 cancels a notification on false, 1 dismisses a fragment on true, 2 starts
 * barcode scanning, and any other kind updates the TLS delay and then starts either an upload or a
 * link scan.
 */
package app.route

import app.delay.TlsDelayUpdate
import app.eula.EulaFragment
import app.tls.TlsController
import app.tls.TlsDelays
import app.tls.TlsUploadTask
import barcode.BarcodeFragment
import barcode.BarcodeScreen
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventObserver
import kotlinx.coroutines.launch
import nearby.scan.LinkScan
import onekey.application.shared.service.TaskRemovalService

// One observer class shared by several screens; kind selects the target type and handling.
class LiveEventDispatcher(
    private val kind: Int,
    private val target: Any
) : LiveEventObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                target as TaskRemovalService
                // Every branch casts value to Boolean, so a null or non-Boolean event throws.
                value as Boolean

                if (!value) {
                    target.notificationUtil.cancel(102004)
                }
            }
            1 -> {
                target as EulaFragment
                value as Boolean

                if (value) target.dismiss()
            }
            2 -> {
                target as BarcodeFragment
                value as Boolean

                // Scanning starts on each event, whatever its value.
                BarcodeScreen.start(target, target.binding.scanner)
            }
            else -> {
                target as TlsController
                value as Boolean

                // A false value counts as becoming active: false gives hasChangedToActive true.
                val hasChangedToActive = !value

                // The delay is reset on every event, before branching, using the background or
                // foreground timeout.
                val timeout = if (target.backgroundState.inBackground) TlsDelays.IN_BACKGROUND else TlsDelays.FOREGROUND
                target.delayState.apply {
                    delay = timeout
                    scope.launch(block = TlsDelayUpdate(this, null))
                }

                if (hasChangedToActive) {
                    target.cache.clear()
                    val uploader = target.uploader
                    uploader.scope.launch(block = TlsUploadTask(uploader, null))
                } else if (target.settings.scanMode() == 1) {
                    val linkScope = target.linkScope
                    linkScope.scope.launch(block = LinkScan(linkScope, null))
                }

            }
        }
    }
}
