/*
 * Builds the list of ad pages from the purchase-path flags when started and publishes it as view
 * state. It also handles URL button taps by logging their event and emitting a navigation effect.
 * Page text comes from string resources, and the links and pages depend on the app's region and
 * support flag. The state starts with no pages, so the pager sees an empty list until onStart
 * calls setState.
 */
package ads.ui

import ads.ui.framework.Page
import ads.ui.framework.Url
import ads.ui.framework.UrlButton
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.AppVersion
import firebase.FirebaseEvent
import firebase.FirebaseLogger
import links.AndroidDownloadUrl
import links.IosDownloadUrl
import links.MacOsDownloadUrl
import links.TrackedUrl
import links.WindowsDownloadUrl
import mvi.MviViewModel
import settings.AppSettingsStore
import tracking.PathToPurchaseFlags

class AdsUiViewModel(
    appSettingsStore: AppSettingsStore,
    val urlResolver: UrlResolver,
    val resourceProvider: ResourceProvider,
    val appVersion: AppVersion,
    val effectSink: FirebaseLogger,
    val args: PathToPurchaseFlags
) : MviViewModel<AdsUiViewState>(
    coroutineScope = appSettingsStore,
    initialState = AdsUiViewState(
        pages = listOf()
    )
) {

    /**
     * The tracking page, when present, is always added before the asset-ID page, and the pager
     * shows them in that order. For example, both flags true on a supported app yield two pages,
     * while both flags false yield an empty list.
     */
    override fun onStart() {

        val pages = buildList<Page> {

            if (args.trackingTag) {

                // The region picks every tracking link below, and each when on it is exhaustive,
                // so a new region would need a URL in each one.
                val urlTypeUtil = appVersion.region

                val title = resourceProvider.getString(R.string.tag_tracking)

                val imageResId = R.drawable.tile_image_handyman

                val message = resourceProvider.getString(R.string.path_to_purchase)

                val noThanksUrlText = resourceProvider.getString(R.string.article_title)

                val noThanksUrlHref = resourceProvider.getString(R.string.article_link)

                // Capacity 3 matches the most buttons added: NA and EMEA get three, and ANZ gets
                // two because the asset button is skipped.
                val urlList = buildList<UrlButton>(3) {

                    add(
                        UrlButton(
                            text = resourceProvider.getString(R.string.path_to_purchase_tag),
                            href = TrackedUrl(
                                when (urlTypeUtil) {
                                    AppVersion.Region.NA -> "https://links.example/tag/1"
                                    AppVersion.Region.EMEA -> "https://links.example/tag/2"
                                    AppVersion.Region.ANZ -> "https://links.example/tag/3"
                                },
                                FirebaseEvent.AdsUi.LinkClicked(1)
                            ),
                            isPrimaryAction = false
                        )
                    )

                    // Skipping the asset button for ANZ is what keeps the error branch below from
                    // running.
                    if (urlTypeUtil != AppVersion.Region.ANZ)
                        add(
                            UrlButton(
                                text = resourceProvider.getString(R.string.asset_id_tag),
                                href = TrackedUrl(
                                    when (urlTypeUtil) {
                                        AppVersion.Region.NA -> "https://links.example/asset/1"
                                        AppVersion.Region.EMEA -> "https://links.example/asset/2"
                                        // Present so the when expression covers every region; the
                                        // guard above means this branch is never reached.
                                        AppVersion.Region.ANZ -> error("No URL exists for ANZ")
                                    },
                                    FirebaseEvent.AdsUi.LinkClicked(2)
                                ),
                                isPrimaryAction = false
                            )
                        )

                    // The promo button is the only primary action on this page and is always added
                    // last.
                    add(
                        UrlButton(
                            text = resourceProvider.getString(R.string.promo_tag),
                            href = TrackedUrl(
                                when (urlTypeUtil) {
                                    AppVersion.Region.NA -> "https://links.example/promo/1"
                                    AppVersion.Region.EMEA -> "https://links.example/promo/2"
                                    AppVersion.Region.ANZ -> "https://links.example/promo/3"
                                },
                                FirebaseEvent.AdsUi.LinkClicked(10)
                            ),
                            isPrimaryAction = true
                        )
                    )
                }

                // The no-thanks button here has both a label and an article link, unlike the
                // asset-ID page.
                val page = Page.Info(
                    title = title,
                    imageResId = imageResId,
                    message = message,
                    contentDescription = null,
                    noThanksButton = noThanksUrlText,
                    noThanksUrl = noThanksUrlHref,
                    urls = urlList
                )

                add(page)
            }

            if (args.assetIdTag) {

                // On unsupported app versions, no asset-ID page is added even when the flag is
                // set.
                val page = if (appVersion.isSupported)
                    // Its no-thanks button has text but a null URL, and none of its four download
                    // buttons is marked primary.
                    Page.Info(
                        title = resourceProvider.getString(R.string.asset_id_track_down),
                        imageResId = R.drawable.asset_id_walkthrough_image,
                        message = resourceProvider.getString(R.string.item_to_purchase),
                        contentDescription = null,
                        noThanksButton = resourceProvider.getString(R.string.article_title),
                        noThanksUrl = null,
                        urls = listOf(
                            UrlButton(
                                text = resourceProvider.getString(R.string.android_download),
                                href = AndroidDownloadUrl,
                                isPrimaryAction = false
                            ),
                            UrlButton(
                                text = resourceProvider.getString(R.string.ios_download),
                                href = IosDownloadUrl,
                                isPrimaryAction = false
                            ),
                            UrlButton(
                                text = resourceProvider.getString(R.string.windows_download),
                                href = WindowsDownloadUrl,
                                isPrimaryAction = false
                            ),
                            UrlButton(
                                text = resourceProvider.getString(R.string.macOS_download),
                                href = MacOsDownloadUrl,
                                isPrimaryAction = false
                            )
                        )
                    )
                else
                    null

                if (page != null)
                    add(page)
            }
        }

        // Replaces the whole state with the freshly built list, so calling onStart again rebuilds
        // the pages rather than appending to them.
        setState { AdsUiViewState(pages) }
    }

    /**
     * InfoPage calls this for button taps through the function reference passed in AdsPager.
     */
    internal fun onUrlButtonClicked(url: Url) {

        // Logs only when the URL supplies an event; a null event skips logging, but navigation
        // still happens.
        url.firebaseEvent()?.also(effectSink::log)

        // The event is logged first, and then the href string is resolved into an intent
        // navigation effect.
        val effect = urlResolver.resolveUrl(url.href())

        // Emits the resolved effect through the base view model's effect call.
        effect(effect)
    }
}
