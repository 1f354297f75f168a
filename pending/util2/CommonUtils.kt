/*
 * Builds LittleData byte containers for the DataFactory interface and keeps unrelated static
 * helpers in a companion object. The factory methods turn lists, arrays, single bytes and numbers
 * into LittleData, and only ofArray reorders its input. The helpers do several separate jobs. They
 * run a MotionEvent through a callback at a shifted position. They check an ID token's claims in a
 * fixed order and throw on the first failure. They convert between hex text and bytes and between
 * primitive and wrapper classes, clamp a mode value, and build camera updates. The three camera
 * helpers share the cameraUpdateFactory field, which has to be assigned before any of them is
 * called.
 */
package util2

import J4.Z2_2
import L0.h_2
import L0.m_2
import N9.y_2
import android.os.RemoteException
import android.text.TextUtils
import android.view.MotionEvent
import app.core.BinaryData
import app.core.DataFactory
import app.core.LittleData
import com.auth0.android.request.internal.Jwt
import com.google.android.gms.internal.clearcut.f_2
import com.google.android.gms.internal.measurement.o2_2
import com.google.android.gms.internal.measurement.p2_2
import com.google.android.gms.internal.measurement.q2_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import d0.v1_2
import java.io.Serializable
import java.util.Calendar
import java.util.Collections
import java.util.Date
import kotlin.reflect.KClass
import m3.A_2
import m3.B_2
import m3.F_2
import m3.G_2
import m3.H_2
import m3.g_2
import m3.n_2
import m3.o_2
import m3.q_2
import m3.s_2
import m3.t_2
import m3.v_2
import m3.w_2
import q4.i_2

/**
 * Every factory method returns a new LittleData; they differ only in how the byte list handed to
 * it is produced.
 */
class CommonUtils : DataFactory {

    /**
     * Hands the caller's list straight to LittleData with no conversion. wrapBytes does the same,
     * while wrapList first passes the list through N9.w_2.F0.
     */
    override fun copyBytes(bytes: List<Byte>): BinaryData {
        return LittleData(bytes)
    }

    override fun ofArray(bytes: ByteArray): BinaryData {
        val reversedBytes: List<Byte>
        // An empty array takes y_2.c instead of going through the conversion and reversal below.
        if (bytes.isEmpty()) {
            reversedBytes = y_2.c
        } else {
            reversedBytes = N9.o_2.A0(bytes)
            // Collections.reverse works in place, so the list returned by N9.o_2.A0 is itself
            // reordered. Its last element becomes the first, and LittleData gets the bytes in the
            // opposite order to that list.
            Collections.reverse(reversedBytes)
        }
        return LittleData(reversedBytes)
    }

    override fun ofByte(value: Byte): BinaryData {
        return LittleData(Z2_2.x(value))
    }

    override fun wrapList(bytes: List<Byte>): BinaryData {
        return LittleData(N9.w_2.F0(bytes))
    }

    override fun ofNumber(size: Int, number: Number): BinaryData {
        // Any Number is first narrowed with toLong, so a fractional value loses its fraction
        // toward zero before v1_2.r is called with size and that Long. For example, 3.9 becomes 3
        // and -2.7 becomes -2.
        return LittleData(N9.w_2.F0(v1_2.r(size, number.toLong())))
    }

    override fun wrapBytes(bytes: List<Byte>): BinaryData {
        return LittleData(bytes)
    }

    companion object {
        /**
         * Lets block see the MotionEvent behind a pointer event as if its location were shifted
         * back by offset, optionally as a cancel. Afterwards it puts the event back: the location
         * is shifted forward by the same amounts and the original action is restored. The event is
         * changed in place, so restoring both keeps later users of the same event from seeing the
         * shift or the cancel.
         */
        fun dispatchOffsetPointerEvent(pointerEvent: m_2, offset: Long, block: (MotionEvent) -> Unit, cancel: Boolean) {
            val internalEvent: h_2? = pointerEvent.b
            val receiverEvent: MotionEvent? = internalEvent?.let { it.b.b }

            val motionEvent = when(receiverEvent) {
                // A pointer event without an underlying h_2, or whose nested event is null, is
                // rejected here rather than passed to block.
                null -> throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
                else -> receiverEvent
            }
            // Saved before any change so the action can be put back after block returns, even when
            // cancel replaced it.
            val originalAction = motionEvent.action
            if (cancel) {
                motionEvent.action = MotionEvent.ACTION_CANCEL
            }

            // Both values come from the single offset via A0.c_2.d and A0.c_2.e. Subtracting them
            // here and adding the same values after block makes the two shifts cancel out.
            motionEvent.offsetLocation(-A0.c_2.d(offset), -A0.c_2.e(offset))
            block(motionEvent)
            motionEvent.offsetLocation(A0.c_2.d(offset), A0.c_2.e(offset))
            motionEvent.action = originalAction
        }

        /**
         * Shared by newCameraPositionUpdate, newLatLngBoundsUpdate and newLatLngZoomUpdate. It
         * starts null, and each of them fails until it is assigned.
         */
        var cameraUpdateFactory: O4.a_2? = null

        /**
         * Checks an ID token's signature and claims against options, throwing a distinct exception
         * type for each failed check and returning normally only when all pass. The checks run in
         * a fixed order: signature, issuer, subject, audience, expiry, issued-at presence, nonce,
         * organization, authorized party, then authentication age. The first failing check
         * therefore decides which exception the caller sees.
         */
        fun validateIdToken(token: Jwt, options: q_2, isSigned: Boolean) {
            if (isSigned) {
                val verifier: F_2? = options.c
                // When options.c is null, let is skipped and the result stays null, which triggers
                // the G_2 below. With a verifier present, the block ends in a Unit-typed call, so
                // the result is non-null.
                val signatureVerifiedToken: Unit? = verifier?.let { it ->
                    val algorithms = it.a
                    val tokenAlgorithm: String = token.d
                    // An algorithm is refused if it is missing from the verifier's list or equals
                    // "none" in any letter case, so "NONE" is refused even when the list contains
                    // it.
                    if (!algorithms.contains(tokenAlgorithm) || "none".equals(
                            tokenAlgorithm,
                            ignoreCase = true
                        )
                    ) {
                        // With a one-element list the message names that algorithm alone;
                        // otherwise it prints the whole list.
                        val errorMessage: String =
                            if (algorithms.size == 1) "Signature algorithm of \"$tokenAlgorithm\" is not supported. Expected the ID token to be signed with ${algorithms[0]}."
                            else
                                "Signature algorithm of \"$tokenAlgorithm\" is not supported. Expected the ID token to be signed with any of $algorithms."
                        throw n_2(errorMessage, null)
                    }
                    // Runs the verifier's a method on token.c only after the algorithm has been
                    // accepted.
                    it.a(token.c)
                }
                if (signatureVerifiedToken == null) {
                    throw G_2("Signature Verifier should not be null", null)
                }
            }
            val issuer: String? = token.g
            // TextUtils.isEmpty is true for both null and "", so a missing issuer and a blank
            // issuer fail alike.
            if (TextUtils.isEmpty(issuer)) {
                throw t_2("Issuer (iss) claim must be a string present in the ID token", null)
            }
            val expectedIssuer = options.a
            // Plain string equality with options.a, so the comparison is exact and case-sensitive.
            if (issuer != expectedIssuer) {
                throw s_2(
                    "Issuer (iss) claim mismatch in the ID token, expected \"$expectedIssuer\", found \"$issuer\"",
                    null
                )
            }
            val subject: String? = token.f
            if (TextUtils.isEmpty(subject)) {
                throw H_2("Subject (sub) claim must be a string present in the ID token", null)
            }
            val audience: List<String?> = token.n
            // The claim is a list here, so an empty list counts as missing.
            if (audience.isEmpty()) {
                throw m3.c_2(
                    "Audience (aud) claim must be a string or array of strings present in the ID token",
                    null
                )
            }
            val expectedAudience = options.b
            // Only membership is required. Extra audiences are allowed here but trigger the azp
            // check further down.
            if (!audience.contains(expectedAudience)) {
                throw m3.b_2("Audience (aud) claim mismatch in the ID token; expected \"$expectedAudience\" but was not one of \"$audience\"",
                    null)
            }
            // Calendar.getTime returns a new Date, so now keeps this instant even though
            // currentTime is later reset to the exp and auth_time values.
            val currentTime: Calendar = Calendar.getInstance()
            val clock: Date? = options.h
            // When options.h is set, it replaces the current time as now, so a fixed instant can
            // be supplied.
            val now = if (clock != null) clock else currentTime.time
            // Leeway is in seconds and defaults to 60 when options.g is null.
            val leeway: Int = options.g ?: 60

            val expiredTime = token.k
            if (expiredTime != null) {
                // Worked example: exp at 1000 s and leeway 60 give a limit of 1060 s. A now of
                // 1060 s passes because after is strict, and 1061 s throws o_2.
                currentTime.time = expiredTime
                currentTime.add(Calendar.SECOND, leeway)
                val exp: Date = currentTime.time
                if (now.after(exp))
                    throw o_2("Expiration Time (exp) claim error in the ID token; " +
                                "current time (${now.time / 1000}) is after expiration time (${exp.time / 1000})", null)
            }else{
              // A missing exp is an error in its own right; it is not treated as a token that
              // never expires.
              throw m3.l_2("Expiration Time (exp) claim must be a number present in the ID token", null)
            }

            val issuedTime = token.j
            // iat only has to be present; its value is never compared with now.
            if (issuedTime == null) {
                throw m3.m_2("Issued At (iat) claim must be a number present in the ID token", null)
            }
            // Nonce is checked only when options.e is set. In that case the token's nonce must be
            // non-empty and equal it exactly.
            if (options.e != null) {
                val tokenNonce: String? = token.h
                if (TextUtils.isEmpty(tokenNonce)) {
                    throw w_2("Nonce (nonce) claim must be a string present in the ID token", null)
                }
                if (options.e != tokenNonce) {
                    throw v_2("Nonce (nonce) claim mismatch in the ID token; expected \"" + options.e + "\", found \"" + tokenNonce + "\"",
                         null)
                }
            }
            // Same pattern as the nonce: the org_id claim in token.i is required and compared only
            // when options.d is set.
            if (options.d != null) {
                val os: String? = token.i
                if (TextUtils.isEmpty(os)) {
                    throw B_2("Organization Id (org_id) claim must be a string present in the ID token", null)
                }
                if (options.d != os) {
                    throw A_2("Organization Id (org_id) claim mismatch in the ID token; expected \"" + options.d + "\", found \"" + os + "\"",
                         null)
                }
            }
            // With two or more audiences, azp must also equal the expected audience. A
            // single-audience token skips this check even if azp is present.
            if (audience.size > 1) {
                val azp: String? = token.l
                if (TextUtils.isEmpty(azp)) {
                    throw m3.h_2("Authorized Party (azp) claim must be a string present in the ID token when Audience (aud) claim has multiple values",
                         null)
                }
                if (expectedAudience != azp)
                    throw g_2(
                        "Authorized Party (azp) claim mismatch in the ID token; expected \"" + expectedAudience + "\", found \"" + azp + "\"",
                        null
                    )
            }
            if (options.f != null) {
                val authTimeClaim = token.m
                if (authTimeClaim != null) {
                    currentTime.time = authTimeClaim
                    // The limit is auth_time plus options.f seconds plus leeway. For example,
                    // auth_time at 1000 s, options.f of 300 and leeway 60 give 1360 s, and any now
                    // after that throws m3.d_2.
                    currentTime.add(Calendar.SECOND, options.f!!)
                    currentTime.add(Calendar.SECOND, leeway)
                    val authExpiration: Date = currentTime.time
                    if (now.after(authExpiration)) {
                        throw m3.d_2("Authentication Time (auth_time) claim in the ID token indicates that too much time has passed since the last end-user authentication. " +
                                    "Current time (${now.time / 1000}) is after last auth at (${authExpiration.time / 1000})",
                            null)
                    }
                }else{
                        // When options.f is set, a token without auth_time fails here instead of
                        // skipping the age check.
                        throw m3.e_2("Authentication Time (auth_time) claim must be a number present in the ID token when Max Age (max_age) is specified",
                        null);
                }
            }
        }

        /**
         * Compares exact runtime classes, so an instance of a subclass and an instance of its
         * parent give false.
         */
        fun isSameClass(o1: Any, o2: Any): Boolean {
            return o1.javaClass == o2.javaClass
        }

        /**
         * Reads two characters per byte, high digit first. Character.digit accepts upper and lower
         * case, so "0aFF" gives the bytes 10 and -1, and an empty string gives an empty array.
         */
        fun hexToBytes(s: String): ByteArray {
            require(s.length % 2 == 0) { "Expected a string of even length" }
            return ByteArray(s.length / 2) {
                val high = Character.digit(s[it * 2], 16)
                val low = Character.digit(s[it * 2 + 1], 16)
                // Each pair is checked while the array is filled, so a bad character anywhere
                // throws before anything is returned. high * 16 + low lies in 0..255, and toByte
                // wraps values above 127 to negatives, so 255 becomes -1.
                require(!(high == -1 || low == -1)) { "input is not hexadecimal" }
                (high * 16 + low).toByte()
            }
        }

        fun bytesToHex(bytes: ByteArray): String {
            val hexChars = "0123456789abcdef"
            val builder = StringBuilder(bytes.size * 2)
            bytes.forEach {
                // Masking with 0xFF undoes sign extension, so -1 becomes 255 and is written as
                // "ff". Each byte yields exactly two lowercase characters, which hexToBytes reads
                // back.
                val unsigned = it.toInt() and 0xFF
                builder.apply {
                    append(hexChars[unsigned / 16])
                    append(hexChars[unsigned % 16])
                }
            }
            return builder.toString()
        }

        fun annotationToKClass(annotation: Annotation): KClass<out Annotation> {
            return annotation.annotationClass
        }

        fun kClassToJavaClass(kClass: KClass<out Any>): Class<out Any> {
            return kClass.java
        }

        /**
         * Maps a primitive class to its boxed counterpart, for example int to java.lang.Integer
         * and void to java.lang.Void. Non-primitive classes come back unchanged.
         */
        fun kClassToWrapperClass(kClass: KClass<out Any>): Class<out Any> {
            val javaClass = kClassToJavaClass(kClass)
            return when {
                javaClass.isPrimitive -> {
                    when (javaClass.name) {
                        "int" -> Int::class.javaObjectType
                        "float" -> Float::class.javaObjectType
                        "short" -> Short::class.javaObjectType
                        "char" -> Char::class.javaObjectType
                        "boolean" -> Boolean::class.javaObjectType
                        "byte" -> Byte::class.javaObjectType
                        "long" -> Long::class.javaObjectType
                        "void" -> Void::class.java
                        "double" -> Double::class.javaObjectType
                        else -> javaClass
                    }
                }
                else -> javaClass
            }
        }

        /**
         * Reverse of kClassToWrapperClass: primitives come back as they are, the nine wrapper
         * classes map to their primitive types, and any other class gives null.
         */
        fun kClassToPrimitiveClass(kClass: KClass<out Any>): Class<out Any>? {
            val javaClass = kClassToJavaClass(kClass)
            return when {
                javaClass.isPrimitive -> javaClass
                else -> {
                    when(javaClass.name) {
                        "java.lang.Integer" -> Int::class.javaPrimitiveType
                        "java.lang.Float" -> Float::class.javaPrimitiveType
                        "java.lang.Short" -> Short::class.javaPrimitiveType
                        "java.lang.Character" -> Char::class.javaPrimitiveType
                        "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                        "java.lang.Byte" -> Byte::class.javaPrimitiveType
                        "java.lang.Long" -> Long::class.javaPrimitiveType
                        "java.lang.Void" -> Void.TYPE
                        "java.lang.Double" -> Double::class.javaPrimitiveType
                        else -> null
                    }
                }
            }
        }

        fun javaClassToKClass(c: Class<out Any>): KClass<out Any> {
            return c.kotlin
        }

        fun sanitizeMode(modeKey: Int): Int {
            // Only the low eight bits count, and any value there other than 1 or 2 falls back to
            // 1. For example, 0x102 gives 2, while 0, 3 and 0x100 give 1.
            val mode = modeKey and 0xFF
            return when (mode) {
                1 -> 1
                2 -> 2
                else -> 1
            }
        }

        /**
         * Each camera helper reads the shared cameraUpdateFactory, wraps what it returns in f_2
         * and rethrows a RemoteException as P4.i_2. Callers therefore get P4.i_2 rather than
         * RemoteException from these calls.
         */
        fun newCameraPositionUpdate(cameraPosition: CameraPosition): f_2 {
            i_2.i(cameraPosition, "cameraPosition must not be null")
            try {
                val dynamicResult = this.cameraUpdateFactory
                i_2.i(dynamicResult, "CameraUpdateFactory is not initialized")
                // Because of the !!, a factory that is still null at this point throws here at the
                // latest.
                val cameraUpdateResult: y4.b_2 = dynamicResult!!.n0(cameraPosition)
                return f_2(cameraUpdateResult)
            } catch (e: RemoteException) {
                throw P4.i_2(e)
            }
        }

        fun newLatLngBoundsUpdate(latLngBounds: LatLngBounds, padding: Int): f_2 {
            try {
                val dynamicResult = this.cameraUpdateFactory
                i_2.i(dynamicResult, "CameraUpdateFactory is not initialized")
                // padding is handed to the factory's w call unchanged, together with the bounds.
                val cameraUpdateResult: y4.b_2 = dynamicResult!!.w(latLngBounds, padding)
                return f_2(cameraUpdateResult)
            } catch (e: RemoteException) {
                throw P4.i_2(e)
            }
        }

        fun newLatLngZoomUpdate(latLng: LatLng, zoom: Float): f_2 {
            i_2.i(latLng, "latLng must not be null")
            try {
                val dynamicResult = this.cameraUpdateFactory
                i_2.i(dynamicResult, "CameraUpdateFactory is not initialized")
                val cameraUpdateResult: y4.b_2 = dynamicResult!!.x0(latLng, zoom)
                return f_2(cameraUpdateResult)
            } catch (e: RemoteException) {
                throw P4.i_2(e)
            }
        }

			  /**
			   * Makes a supplier fit for serialization. One already of type p2_2 or q2_2 is
			   * returned as it is, a Serializable one is wrapped in p2_2, and any other is placed
			   * in the c field of a new q2_2.
			   */
			  fun <T> wrapForSerialization(supplier: o2_2<T>): o2_2<T> {
				 // The p2_2 and q2_2 branches come first, so a supplier that is already wrapped is
				 // not wrapped again, even if it is also Serializable.
				 return when(supplier) {
						is p2_2<T> -> supplier
						is q2_2<T> -> supplier
						is Serializable -> p2_2(supplier)
						else -> q2_2<T>().apply { this.c = supplier }
					}
				}
        }

}
