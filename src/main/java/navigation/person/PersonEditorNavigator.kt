/*
 * Provides the change-email navigation effect, which opens ChangeEmailFragment as a dialog over
 * the activity content and passes it the result marker it should report. The effect instance is
 * created once per navigator with the change-email result fixed.
 */
package navigation.person

import android.os.Parcelable
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.people.management.PersonEditorNavigation
import com.ralvalia.mymilwaukee.people.management.PersonManagementNavigation
import ui.changeemail.ChangeEmailFragment

class PersonEditorNavigator: PersonEditorNavigation {

    /**
     * result may be any Parcelable, which lets it be stored in the fragment's argument bundle.
     */
    private class ChangeEmailAction(private val result: Parcelable) : AltFragmentEffect {

        override fun invoke(t: FragmentHost) {
            val fragment = t.fragmentFactory.instantiate(
                ChangeEmailFragment::class.java.classLoader,
                ChangeEmailFragment::class.java.name
            ) as ChangeEmailFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, result))
            // The tag joins the fragment class name with the result's string form; showDialogOnce
            // uses it as the key for the dialog, placed in android.R.id.content, the activity's
            // root content container.
            t.showDialogOnce(
                ChangeEmailFragment::class.java.name.plus(result),
                fragment,
                android.R.id.content
            )
        }
    }

    override val changeEmail: AltFragmentEffect = ChangeEmailAction(
        result = PersonManagementNavigation.PersonManagementResults.ChangeEmailResult
    )
}
