/*
 * Declares ServiceRecordEditDraraLorImpl as an implementation of ServiceRecordEditDraraLor that
 * adds no members of its own.
 */
package app.servicerecord

import com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.ServiceRecordEditDraraLor

class ServiceRecordEditDraraLorImpl : ServiceRecordEditDraraLor
