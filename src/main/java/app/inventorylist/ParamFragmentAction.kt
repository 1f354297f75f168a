/*
 * Shows DismissableFragment as a dialog over the host's content view, carrying a record id and a
 * slot number. The host's fragment factory creates the fragment, both values are attached as
 * arguments, and the dialog is tagged with the class name followed by both values.
 */
package app.inventorylist

import app.nav.core.AltFragmentEffect
import app.nav.core.BundleKeyFactory
import app.nav.core.BundlePair
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import dismissable.DismissableFragment

class ParamFragmentAction(private val slot: Int, private val recordId: Long): AltFragmentEffect {

    override operator fun invoke(target: FragmentHost) {
        val fragment = target.fragmentFactory.instantiate(
            DismissableFragment::class.java.classLoader,
            DismissableFragment::class.java.name
        ) as DismissableFragment
        // recordId goes under the first key and slot under the second, which is the reverse of the
        // constructor order.
        fragment.withArguments(
            BundlePair(BundleKeyFactory.createKey1(fragment), recordId),
            BundlePair(BundleKeyFactory.createKey2(fragment), slot)
        )
        // For example, recordId 42 and slot 3 append "423" to the class name to form the tag.
        showDialogOnce(target, DismissableFragment::class.java.name + recordId + slot, fragment, android.R.id.content)
    }

}
