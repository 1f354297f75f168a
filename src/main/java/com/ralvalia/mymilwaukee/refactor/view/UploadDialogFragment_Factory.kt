/*
 * Supplies UploadDialogFragment instances: create returns one shared factory, while get builds a
 * new fragment each call with no job or completion set.
 */
package com.ralvalia.mymilwaukee.refactor.view

import slider.InstanceFactory

class UploadDialogFragment_Factory : InstanceFactory<UploadDialogFragment> {

  override fun get(): UploadDialogFragment = newInstance()

  companion object {
    @JvmField
    val INSTANCE = UploadDialogFragment_Factory()

    @JvmStatic
    fun create(): UploadDialogFragment_Factory = INSTANCE

    @JvmStatic
    fun newInstance(): UploadDialogFragment = UploadDialogFragment()
  }
}
