/*
 * Creates ServiceRecordDetailsFragment with no arguments; get and newInstance both call the
 * constructor, so each call yields a new fragment.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.details

import dagger.internal.Factory

object ServiceRecordDetailsFragment_Factory : Factory<ServiceRecordDetailsFragment> {
  override fun get(): ServiceRecordDetailsFragment = newInstance()

  @JvmStatic
  public fun create(): ServiceRecordDetailsFragment_Factory = this

  @JvmStatic
  public fun newInstance(): ServiceRecordDetailsFragment = ServiceRecordDetailsFragment()
}
