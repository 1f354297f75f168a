/*
 * Returns UploadsViewModel's Class object, which the key factory in this package hands to Dagger
 * as a ViewModel key.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.lifecycle.ViewModel

public object TangleAppScope_VMInject_Module {
  public fun provide_UploadsViewModelKey(): Class<out ViewModel> = UploadsViewModel::class.java
}
