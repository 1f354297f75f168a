/*
 * Moshi JSON qualifier, kept at runtime, that selects the -1-as-null conversions in
 * NullableIntAdapter.
 */
package onekey.data.moshi

import com.squareup.moshi.JsonQualifier

@Retention(
        AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class NullableInt
