package links

import ads.ui.framework.Url
import firebase.FirebaseEvent

/** A link whose click is logged as [event]. */
data class TrackedUrl(val url: String, val event: FirebaseEvent) : Url {
    override fun href() = url

    override fun firebaseEvent() = event
}

/** A download page of the desktop and phone apps; its click logs nothing. */
sealed class DownloadUrl(private val url: String) : Url {
    override fun href() = url

    override fun firebaseEvent(): FirebaseEvent? = null
}

object AndroidDownloadUrl : DownloadUrl("https://download.example/android")

object IosDownloadUrl : DownloadUrl("https://download.example/ios")

object WindowsDownloadUrl : DownloadUrl("https://download.example/windows")

object MacOsDownloadUrl : DownloadUrl("https://download.example/macos")
