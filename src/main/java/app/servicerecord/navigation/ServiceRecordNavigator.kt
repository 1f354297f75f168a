/*
 * Implements service-record detail navigation by returning deferred effects that each push one
 * fragment: edit, edit-note or uploads. Each fragment comes from its own injected factory. The
 * edit screen also receives the item's view-model params, while the other two screens need only
 * the record summary.
 */
package app.servicerecord.navigation

import app.nav.core.FragmentEffect
import app.nav.core.addFragment
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsNavigation
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.ServiceRecordEditNoteFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.ServiceRecordUploadsFragment

/**
 * Holds one factory per destination, and ServiceRecordNavigatorFactory passes them in this same
 * order.
 */
class ServiceRecordNavigator(
    private val editFragmentFactory: ServiceRecordEditFragment.Factory,
    private val editNoteFragmentFactory: ServiceRecordEditNoteFragment.Factory,
    private val uploadsFragmentFactory: ServiceRecordUploadsFragment.Factory,
) : ServiceRecordDetailsNavigation {
    // Fragments are only created once the effect is run.
    override fun serviceRecordEdit(
        serviceRecordSummary: ServiceRecordSummary,
        params: InventoryItemViewModelParams,
    ): FragmentEffect = FragmentEffect { t ->
        t.addFragment(
            editFragmentFactory.create(serviceRecordSummary, params),
            true
        )
    }

    /**
     * Unlike serviceRecordEdit, no InventoryItemViewModelParams are passed here, so the note
     * screen gets only the summary.
     */
    override fun serviceRecordEditNote(
        serviceRecordSummary: ServiceRecordSummary
    ): FragmentEffect = FragmentEffect { t ->
        t.addFragment(
            editNoteFragmentFactory.create(serviceRecordSummary),
            true
        )
    }

    /**
     * Follows the same pattern for uploads, and the factory is called again every time the effect
     * runs.
     */
    override fun serviceRecordUploads(
        serviceRecordSummary: ServiceRecordSummary
    ): FragmentEffect = FragmentEffect { t ->
        t.addFragment(
            uploadsFragmentFactory.create(serviceRecordSummary),
            true
        )
    }
}
