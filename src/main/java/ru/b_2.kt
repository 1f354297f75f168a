package ru

/** Retrofit's Call under the name that the HTTP helpers take. */
typealias b_2<T> = retrofit2.Call<T>
