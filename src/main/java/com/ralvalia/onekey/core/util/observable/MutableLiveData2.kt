/*
 * Gives MutableLiveData a second name within this package.
 */
package com.ralvalia.onekey.core.util.observable

typealias MutableLiveData2<T> = androidx.lifecycle.MutableLiveData<T>
