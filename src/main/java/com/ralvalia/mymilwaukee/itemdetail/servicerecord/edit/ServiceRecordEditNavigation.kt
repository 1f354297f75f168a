/*
 * Marks the edit screen's navigation as the shared add/edit navigation contract.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit

import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddEditNavigation

interface ServiceRecordEditNavigation : ServiceRecordAddEditNavigation
