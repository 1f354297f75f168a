package app.tls

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import tlsupload.TlsUploader

/** The block that uploads [uploader]'s tool locations, as its scope launches it ([continuation] is the launch's to give). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TlsUploadTask(uploader: TlsUploader, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { uploader.upload() }
