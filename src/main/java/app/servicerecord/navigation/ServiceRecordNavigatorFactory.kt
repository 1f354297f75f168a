/*
 * Supplies ServiceRecordNavigator instances through Dagger's Factory interface. Two of its three
 * inputs arrive as plain Provider types, and the edit-note input arrives as a generated Tangle_
 * factory class. Each one is stored as a Provider, so get() can treat them alike. get() resolves
 * all three factories at call time and passes them to the navigator's constructor in edit,
 * edit-note, uploads order.
 */
package app.servicerecord.navigation

import dagger.internal.Factory
import javax.inject.Provider
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.ServiceRecordEditNoteFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordEditNoteFragment_FactoryFactory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.ServiceRecordUploadsFragment

// Builds a ServiceRecordNavigator from the providers of its fragment factories.
class ServiceRecordNavigatorFactory(
    serviceRecordEditFragment: Provider<ServiceRecordEditFragment.Factory>,
    serviceRecordEditNoteFragmentFactory: Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordEditNoteFragment_FactoryFactory,
    serviceRecordUploadsFragmentFactory: Provider<ServiceRecordUploadsFragment.Factory>,
): Factory<ServiceRecordNavigator> {
    /**
     * This is kept as a Provider rather than as the factory itself, so resolution waits until
     * get() runs.
     */
    private val editFactory: Provider<ServiceRecordEditFragment.Factory> = serviceRecordEditFragment
    /**
     * This compiles only because the Tangle_ factory class is itself a Provider of
     * ServiceRecordEditNoteFragment.Factory, so all three fields share one type shape.
     */
    private val editNoteFactory: Provider<ServiceRecordEditNoteFragment.Factory> = serviceRecordEditNoteFragmentFactory
    /**
     * As with the other two fields, nothing is resolved until get() is called.
     */
    private val uploadsFactory: Provider<ServiceRecordUploadsFragment.Factory> = serviceRecordUploadsFragmentFactory

    /**
     * Builds a new navigator on every call, with each factory fetched fresh from its provider in
     * the order the constructor declares.
     */
    override fun get(): ServiceRecordNavigator = ServiceRecordNavigator(
        editFactory.get(), editNoteFactory.get(), uploadsFactory.get()
    )

    companion object {
        // A static entry point that takes the same three inputs, in the same order, as the
        // constructor.
        @JvmStatic
        fun create(
            serviceRecordEditFragment: Provider<ServiceRecordEditFragment.Factory>,
            serviceRecordEditNoteFragmentFactory: Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordEditNoteFragment_FactoryFactory,
            serviceRecordUploadsFragmentFactory: Provider<ServiceRecordUploadsFragment.Factory>,
        ): ServiceRecordNavigatorFactory = ServiceRecordNavigatorFactory(
            serviceRecordEditFragment, serviceRecordEditNoteFragmentFactory, serviceRecordUploadsFragmentFactory
        )
    }
}
