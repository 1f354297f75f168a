/*
 * Moshi JSON qualifier, kept at runtime so Moshi can see it when picking adapters.
 */
package onekey.data.moshi

import com.squareup.moshi.JsonQualifier

@Retention(
        AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class Hex
