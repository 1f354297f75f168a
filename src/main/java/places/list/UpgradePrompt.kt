package places.list

import alertdialog.DialogButton
import alertdialog.DialogState
import android.content.res.Resources
import com.ralvalia.mymilwaukee.R

/** What a place that needs the plan's full access shows to an account without it. */
class UpgradePrompt(private val resources: Resources) {
    fun create() = DialogState(
        resources.getString(R.string.places_upgrade_title),
        resources.getString(R.string.places_upgrade_message),
        DialogButton(resources.getString(android.R.string.ok)),
    )
}
