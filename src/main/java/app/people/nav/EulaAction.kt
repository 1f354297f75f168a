/*
 * Shows the document screen as a dialog. invoke instantiates EulaFragment through the host's
 * fragment factory, stores the document path in its arguments, and hands it to showDialogOnce over
 * the root content view.
 */
package app.people.nav

import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import eula.EulaFragment

class EulaAction(private val documentPath: String) : AltFragmentEffect {
    override fun invoke(fragmentOverride:FragmentHost) {
        val fragmentFactory = fragmentOverride.fragmentManager.fragmentFactory
        val classLoader = EulaFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader!!,
            EulaFragment::class.java.name
        ) as EulaFragment
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, documentPath))
        // The tag is the class name with the path appended and no separator, so "a.txt" gives
        // "eula.EulaFragmenta.txt". Different paths always give different tags.
        fragmentOverride.showDialogOnce(
            EulaFragment::class.java.name + documentPath,
            fragment,
            android.R.id.content
        )
    }
}
