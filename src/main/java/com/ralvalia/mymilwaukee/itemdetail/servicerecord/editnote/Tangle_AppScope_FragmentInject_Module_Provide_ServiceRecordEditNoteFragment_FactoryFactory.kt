package com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote

import javax.inject.Provider

/** Provides the note editor's factory, which puts the record's summary into the fragment's arguments. */
object Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordEditNoteFragment_FactoryFactory : Provider<ServiceRecordEditNoteFragment.Factory> {
    override fun get(): ServiceRecordEditNoteFragment.Factory =
        ServiceRecordEditNoteFragment_Factory_Impl.create(ServiceRecordEditNoteFragment_Factory).get()
}
