/*
 * Dagger module that adds the edit-note view model's class to a class-keyed map of view-model
 * classes, under that same class as key.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
public object TangleAppScope_VMInject_Module {
  @Provides
  @IntoMap
  @ClassKey(ServiceRecordEditNoteViewModel::class)
  public
      fun provide_ServiceRecordEditNoteViewModelKey(): Class<out ViewModel> =
      ServiceRecordEditNoteViewModel::class.java
}
