package com.ralvalia.mymilwaukee.itemdetail.servicerecord.details

import javax.inject.Provider

/** Provides the details screen's factory, which puts the record's params into the fragment's arguments. */
object Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordDetailsFragment_FactoryFactory : Provider<ServiceRecordDetailsFragment.Factory> {
    override fun get(): ServiceRecordDetailsFragment.Factory =
        ServiceRecordDetailsFragment_Factory_Impl.create(ServiceRecordDetailsFragment_Factory).get()
}
