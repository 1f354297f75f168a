/*
 * Provides the navigation effects for the kit transfer flow. Each navigation instance builds the
 * three searchable list effects for division, person and place once and returns them on every
 * request. When invoked, each one creates its list fragment through the host's fragment factory,
 * passes SearchableParams carrying the matching result marker, and adds the fragment to the host.
 * Finish and pop build new effects on each read, and openPdf wraps a PDF view intent in a chooser
 * effect.
 */
package app.transfer3

import app.support.AppUtils
import android.content.Intent
import android.net.Uri
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.IntentResolverNavigationEffect
import app.nav.core.NavigationEffect
import app.places.search.PlaceListFragment
import division.DivisionListFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import onekey.base.searchable.SearchableParams
import onekey.kits.transfer.KitTransferNavigation

internal class TransferNavigationImpl : KitTransferNavigation
{

    // These effects hold no state, so one instance of each can be reused across invocations.
    private val divisionSearch = DivisionListAction()
    private val personSearch = PersonListAction()
    private val placeSearch = PlaceListAction()

	override
	// A new finish effect is created on every read, unlike the cached search effects.
	val finish: NavigationEffect
		get(){
			return FinishActivityEffect()
		}

	override
	val pop: FragmentEffect
		get(){
			return ClearScreenStackAction()
		}

	override
    // Returns the same DivisionListAction object on every read.
    val searchableDivisionList: FragmentEffect
        get() = divisionSearch

	override
    fun searchablePersonList(): FragmentEffect = personSearch

	override
    fun searchablePlaceList(): FragmentEffect = placeSearch

    override
    fun openPdf(
        uri: Uri?,
        chooserMessage: String,
        errorMessage: String
    ): IntentResolverNavigationEffect {

        // setDataAndType sets the URI and the MIME type together, and a null uri is passed through
        // unchanged.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // NO_HISTORY keeps the viewer activity off the back stack, and
            // GRANT_READ_URI_PERMISSION lets the chosen app read the content URI.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // The chooser message titles the app picker, and errorMessage is handed over alongside it
        // for the wrapper to use.
        return AppUtils.toChooserWrapper(this, intent, chooserMessage, errorMessage)
    }

    private class DivisionListAction : FragmentEffect
	{

        override
        fun invoke(host: FragmentHost) {
            // The DivisionId result marker goes into SearchableParams, which travels under the
            // fragment's own BUNDLE_KEY.
            val params = SearchableParams(KitTransferNavigation.KitTransferResults.DivisionId)
            val fragment =
                host.fragmentFactory.instantiate(
                    DivisionListFragment::class.java.classLoader!!,
                    DivisionListFragment::class.java.name
                ) as DivisionListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            host.addFragment(fragment, true)
        }
    }

    // Follows the same pattern as the division action, with the PersonId marker and the searchable
    // person list fragment.
    internal class PersonListAction : FragmentEffect
	{

        override
        fun invoke(host: FragmentHost) {
            val params = SearchableParams(KitTransferNavigation.KitTransferResults.PersonId)
            val fragment =
                host.fragmentFactory.instantiate(
                    SearchablePersonListFragment::class.java.classLoader!!,
                    SearchablePersonListFragment::class.java.name
                ) as SearchablePersonListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            host.addFragment(fragment, true)
        }
    }

    // Follows the same pattern again, with the PlaceId marker and PlaceListFragment.
    internal class PlaceListAction : FragmentEffect
	{

        override
        fun invoke(host: FragmentHost) {
            val params = SearchableParams(KitTransferNavigation.KitTransferResults.PlaceId)
            val fragment =
                host.fragmentFactory.instantiate(
                    PlaceListFragment::class.java.classLoader!!,
                    PlaceListFragment::class.java.name
                ) as PlaceListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            host.addFragment(fragment, true)
        }
    }
}
