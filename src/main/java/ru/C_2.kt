package ru

import retrofit2.Retrofit

/**
 * The app's Retrofit under the name that the service providers take; b makes
 * the service of an API interface.
 */
class C_2(private val retrofit: Retrofit) {
    fun <T> b(service: Class<T>): T = retrofit.create(service)

    /** The same, as the scope providers call it. */
    fun <T> getInstance(service: Class<T>): T = b(service)

    /** The same, as the API providers call it. */
    fun <T> create(service: Class<T>): T = b(service)
}
