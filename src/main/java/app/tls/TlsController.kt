package app.tls

import com.ralvalia.mymilwaukee.manager.FoundItemManager
import com.ralvalia.onekey.core.BackgroundState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import nearby.scan.LinkScope
import tlsupload.TlsUploader

/**
 * What the tool location service acts on as the app turns active or inactive: the delay between its uploads, the
 * found items' prompt, the upload of the tool locations and the link to the tools nearby.
 */
interface TlsController {
    val backgroundState: BackgroundState
    val delayState: DelayState
    val cache: FoundItemManager
    val uploader: TlsUploader
    val settings: Settings
    val linkScope: LinkScope

    /** The delay between the uploads ([delay], in ms), which [app.delay.TlsDelayUpdate] puts in force ([delays]) in [scope]. */
    class DelayState(val scope: CoroutineScope) {
        var delay = TlsDelays.FOREGROUND
        val delays = MutableStateFlow(delay)
    }

    /** The user's setting of how the tools nearby are scanned (mode 1 keeps the link open while the app is inactive). */
    fun interface Settings {
        fun scanMode(): Int
    }
}
