package onekey.addflow.editUniqueInfo

import androidx.fragment.app.Fragment
import javax.inject.Provider
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Placeholder for the editor of an item's unique information that the multi-item add's navigation
 * (app.addflow.navigation3.EvtaNexImpl, EditUniqueInfoAction) opens, which no file holds: the
 * navigation names it app.inventory.ui.EvnoRelScreen, the name of another screen (the alerts' list, whose
 * factory takes a result key and a level), so its imports point here. Only its factory, as the navigation makes it;
 * it opens empty. An item's summary opens it.
 */
class EditUniqueInfoScreen : Fragment() {
    interface Factory {
        fun create(params: EditUniqueInfoParams, resultKey: ResultKeyGroup<EditUniqueInfoParams>): EditUniqueInfoScreen
    }

    companion object {
        /** The editor's factory, as the app's graph hands it to the navigation's factory. */
        val factories: Provider<Factory> = Provider {
            object : Factory {
                override fun create(params: EditUniqueInfoParams, resultKey: ResultKeyGroup<EditUniqueInfoParams>) = EditUniqueInfoScreen()
            }
        }
    }
}
