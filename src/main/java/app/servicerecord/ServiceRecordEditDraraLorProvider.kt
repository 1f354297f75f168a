/*
 * Supplies a ServiceRecordEditDraraLor as a Factory, building a new ServiceRecordEditDraraLorImpl
 * on every get call.
 */
package app.servicerecord

import app.di.Factory
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.ServiceRecordEditDraraLor

object ServiceRecordEditDraraLorProvider : Factory<ServiceRecordEditDraraLor> {
    override fun get(): ServiceRecordEditDraraLor = ServiceRecordEditDraraLorImpl()
}
