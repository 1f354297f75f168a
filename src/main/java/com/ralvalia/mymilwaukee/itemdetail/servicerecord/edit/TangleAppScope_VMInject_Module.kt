/*
 * Supplies the ServiceRecordEditViewModel class object, typed as a ViewModel subclass, for use as
 * its key.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit

import androidx.lifecycle.ViewModel

public object TangleAppScope_VMInject_Module {
  public fun provide_ServiceRecordEditViewModelKey(): Class<out ViewModel> =
      ServiceRecordEditViewModel::class.java
}
