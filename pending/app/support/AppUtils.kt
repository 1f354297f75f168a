/*
 * Groups static helpers the app calls from many places: wrapping intents as navigation effects,
 * copying rate-sheet responses into items, checking and locking down SQLite tables and files,
 * reading a device's tool details, filling a default weekly schedule, doubling a 16-byte block,
 * and several routines that walk Kotlin type descriptors through their arguments, upper bounds,
 * projections and flexible bounds. The companion keeps no fields, so its helpers need no call
 * order between them. Instances also serve as a ResponseListener that ignores every response and
 * as a P6.m_2 whose g2 hands out a fresh concurrent map.
 */
package app.support

import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Looper
import android.text.TextUtils
import devices.Device
import gb.FlexibleType
import gb.KotlinType
import gb.KotlinTypeFactory
import gb.SimpleType
import gb.StarProjectionImpl
import gb.TypeConstructor
import gb.TypeParameterUpperBoundEraser
import gb.TypeProjection
import gb.TypeProjectionImpl
import gb.UnwrappedType
import gb.Variance
import java.io.Closeable
import java.io.File
import java.util.Calendar
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import na.KotlinBuiltIns
import app.nav.core.IntentNavigationEffect
import app.nav.core.IntentResolverNavigationEffect
import app.nav.core.NavigationEffects
import onekey.data.primitive.Mpbid
import onekey.rentalrates.data.RentalRateSheetResponse
import Pa.Name
import qa.ClassDescriptor
import qa.ClassKind
import qa.ClassifierDescriptorWithTypeParameters
import qa.TypeParameterDescriptor
import ra.Annotations
import rentalrates.RentalRateSheetItem
import schedule.ScheduleSettings
import time.DateConversions
import time.DateProvider
import time.DayFlag
import time.TimeValue

/**
 * Generic helper utilities used throughout the app.
 */
class AppUtils() : ResponseListener, P6.m_2 {

    /**
     * The flag is never read; this only delegates to the no-argument constructor.
     */
    constructor(flag: Int) : this()

    companion object {
        // Duplicates are dropped and toSet keeps first-seen order, so (1, 2, 1) gives {1, 2}, and
        // no arguments give the empty set.
        @JvmStatic
        fun varargToSet(vararg values: Any?): Set<*> =
            if (values.isNotEmpty()) values.toSet() else emptySet<Any?>()

        // navigationEffects is not read; the effect only wraps the given intent, which may be
        // null.
        @JvmStatic
        fun toIntentWrapper(navigationEffects: NavigationEffects, intent: Intent?): IntentNavigationEffect {
            return IntentNavigationEffect(intent)
        }

        // Each number is turned into an Int and passed with sizeBytes to J1.l0_2.J4, and the
        // per-number results are joined in input order; an empty list gives an empty list.
        @JvmStatic
        fun mapWithOffset(sizeBytes: Int, numbers: List<Number>): List<Byte> {
            return numbers.map { J1.l0_2.J4(it.toInt(), sizeBytes) }.flatten()
        }

        @JvmStatic
        fun toRateSheetItems(responses: List<RentalRateSheetResponse>): List<RentalRateSheetItem> {
            // One item per response, in the same order, copying id, name, description and
            // isDefault.
            return responses.map { response ->
                RentalRateSheetItem(
                    id = response.id,
                    name = response.name,
                    description = response.description,
                    isDefault = response.isDefault
                )
            }
        }

        // Works in two phases: it first looks tableName up in SQLITE_MASTER and runs
        // createTableSql when no row is found or the lookup throws, then it reads the table's
        // actual column names and checks them against requiredColumnsCsv and columnChecks. Columns
        // left over after both checks are only logged. Any SQLiteException in the column phase is
        // reported through helper.f and rethrown to the caller.
        @JvmStatic
        fun verifyTableSchema(
            helper: R4.l1_2,
            database: SQLiteDatabase,
            tableName: String,
            createTableSql: String,
            requiredColumnsCsv: String,
            columnChecks: Array<String>?,
        ) {
            val logger = helper.i

            // Also set on a query error, so a failed lookup is treated like an absent table.
            var tableMissing = false
            var cursor: Cursor? = null
            try {
                cursor = database.query(
                    "SQLITE_MASTER",
                    arrayOf("name"),
                    "name=?",
                    arrayOf(tableName),
                    null,
                    null,
                    null
                )
                // moveToFirst is true only when SQLITE_MASTER holds a row with this exact name.
                val exists = cursor.moveToFirst()
                tableMissing = !exists
            } catch (e: SQLiteException) {
                logger.c(tableName, e, "Error querying for table")
                tableMissing = true
            } finally {
                // Closed in finally so the cursor is released on the found, missing and error
                // paths alike.
                cursor?.close()
            }

            if (tableMissing) {
                // Runs before the column phase, so a table created here is checked in the same
                // call.
                database.execSQL(createTableSql)
            }

            try {
                val existingColumns = HashSet<String>()
                // LIMIT 0 returns no rows, but the cursor still reports every column name of the
                // table.
                val query = "SELECT * FROM $tableName LIMIT 0"
                database.rawQuery(query, null).use { c ->
                    Collections.addAll(existingColumns, *c.columnNames)
                }

                // Names are not trimmed, so "id, name" looks for " name". Each one is removed from
                // the set, so a name listed twice fails on its second turn. Example: "id,name"
                // against {id, name, extra} leaves {extra}.
                for (requiredColumn in Pattern.compile(",").split(requiredColumnsCsv)) {
                    val removed = existingColumns.remove(requiredColumn)
                    if (!removed) {
                        // Thrown inside the try, so it reaches the catch below, is reported there
                        // and then rethrown.
                        throw SQLiteException("Table $tableName is missing required column: $requiredColumn")
                    }
                }

                // Pairs of column name and the statement that adds the column when it is absent
                if (columnChecks != null) {
                    // Read two entries at a time: a missing column at index i runs the statement
                    // at i + 1, so the array needs an even length. Optional columns that are
                    // present are removed too, so they never count as extra.
                    var i = 0
                    while (i < columnChecks.size) {
                        val removed = existingColumns.remove(columnChecks[i])
                        if (!removed) {
                            database.execSQL(columnChecks[i + 1])
                        }
                        i += 2
                    }
                }

                // What remains is in the table but in neither list; it is logged and left in
                // place.
                if (existingColumns.isNotEmpty()) {
                    logger.c(tableName, TextUtils.join(", ", existingColumns), "Table has extra columns. table, columns")
                }
            } catch (e2: SQLiteException) {
                helper.f.b(tableName, "Failed to verify columns on table that was just created")
                throw e2
            }
        }

        @JvmStatic
        fun asTypeProjection(type: KotlinType): TypeProjectionImpl {
            // Uses the one-argument constructor, so no variance is passed.
            return TypeProjectionImpl(type)
        }

        @JvmStatic
        fun extractMpbid(toolProvider: Device): Mpbid? {
            // Null when the device has no tool details; otherwise their mpbid, which may itself be
            // null.
            val toolDetails = toolProvider.toolDetails() ?: return null
            return toolDetails.mpbid
        }

        @JvmStatic
        fun getDisplayName(toolProvider: Device): String? {
            // Prefers displayName and falls back to name, calling toolDetails() a second time for
            // it; null when there are no details or both fields are null.
            val toolDetails = toolProvider.toolDetails()
            val displayName = toolDetails?.displayName
            return displayName ?: toolProvider.toolDetails()?.name
        }

        @JvmStatic
        fun nonEmptyOrDefault(list: O9.f_2): O9.f_2 {
            list.c.d()
            // The list itself when it holds any element, otherwise the shared O9.f_2.d.
            return if (list.size > 0) list else O9.f_2.d
        }

        @JvmStatic
        fun checkMainThread() {
            // Passes the message and whether the current thread is the main looper's thread to
            // K4.l4_2.u4.
            K4.l4_2.u4("Not in application's main thread", Looper.getMainLooper().thread == Thread.currentThread())
        }

        @JvmStatic
        fun restrictDatabaseFilePermissions(helper: R4.l1_2, database: SQLiteDatabase) {
            // Clears read and write for everyone, then grants both back to the owner only; each
            // failed step is logged and the later steps still run. The order matters, because
            // granting the owner first would be undone by the clear-for-everyone calls.
            val dbFile = File(database.path)
            if (!dbFile.setReadable(false, false)) {
                helper.i.a("Failed to turn off database read permission")
            }
            if (!dbFile.setWritable(false, false)) {
                helper.i.a("Failed to turn off database write permission")
            }
            if (!dbFile.setReadable(true, true)) {
                helper.i.a("Failed to turn on database read permission for owner")
            }
            if (!dbFile.setWritable(true, true)) {
                helper.i.a("Failed to turn on database write permission for owner")
            }
        }

        // With no pending exception, a close failure propagates to the caller; when cause is set,
        // a close failure is attached to cause as suppressed so the original exception stays the
        // one thrown. A null closeable does nothing.
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?): Unit {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        // True when the type's constructor equals render or any type argument contains it at any
        // depth. Star projections are skipped, as are arguments whose declared type parameter is
        // in pair; arguments with no matching declared parameter are still searched. Example:
        // Map<K, List<T>> with render set to T's constructor returns true through the nested List
        // argument.
        @JvmStatic
        fun containsTypeRecursively(
            container: KotlinType,
            render: TypeConstructor,
            pair: Set<TypeParameterDescriptor>?,
        ): Boolean {
            if (container.constructor == render) {
                return true
            }

            val classifier = container.constructor.declarationDescriptor
            val typeParameters = if (classifier is ClassifierDescriptorWithTypeParameters) classifier else null
            val descriptors = typeParameters?.declaredTypeParameters

            val typeArguments = container.arguments.withIndex()
            for ((index, argument) in typeArguments) {
                val parameter = if (descriptors != null) descriptors.getOrNull(index) else null

                if (parameter != null && pair != null && pair.contains(parameter)) {
                    continue
                }

                if (argument.isStarProjection) {
                    continue
                }

                val argumentType = argument.type
                if (containsTypeRecursively(argumentType, render, pair)) {
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun createTypeProjection(
            type: KotlinType,
            variance: Variance,
            typeParameter: TypeParameterDescriptor?,
        ): TypeProjectionImpl {
            // A variance equal to the parameter's declared one collapses to INVARIANT, so out for
            // an out-declared parameter gives a plain projection; with a null parameter the given
            // variance is kept.
            return TypeProjectionImpl(type, if (typeParameter?.variance == variance) Variance.INVARIANT else variance)
        }

        // Shifts the 16 bytes left by one bit as a single big-endian 128-bit value and, when the
        // top bit of the first byte was set, xors the last byte with 135. Any size other than 16
        // throws IllegalArgumentException.
        @JvmStatic
        fun doubleCmacBlock(block: ByteArray): ByteArray {
            if (block.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val result = ByteArray(16)
            for (i in 0..15) {
                // The low bit is cleared here and filled from the next byte's top bit; the last
                // byte takes no carry in.
                result[i] = (((block[i].toInt() shl 1) and 254).toByte()).toByte()
                if (i < 15) {
                    result[i] = (result[i].toInt() or (((block[i + 1].toInt() shr 7) and 1).toByte().toInt())).toByte()
                }
            }
            // A signed byte with its top bit set gives -1 after shr 7, so and 135 yields 135;
            // otherwise 0 and the xor leaves the byte alone. Example: block[0] = 0x80 makes
            // result[15] xor 135.
            result[15] = (result[15].toInt() xor ((((block[0].toInt() shr 7) and 135).toByte()).toByte().toInt())).toByte()
            return result
        }

        // Adds to result each type parameter reached from type, depth-first. When the type is
        // baseType's own parameter, its upper bounds are walked instead of adding it. An argument
        // is skipped if its declared parameter is in visited, it is a star projection, its
        // classifier is already in result, or its constructor is baseType's; the last two stop
        // repeated and self-referencing walks such as T : Comparable<T>. LinkedHashSet keeps
        // parameters in the order they were first found.
        @JvmStatic
        fun collectTypeParameters(
            type: KotlinType,
            baseType: SimpleType,
            result: LinkedHashSet<TypeParameterDescriptor>,
            visited: Set<TypeParameterDescriptor>?,
        ) {
            val classifier = type.constructor.declarationDescriptor
            if (classifier is TypeParameterDescriptor) {
                if (type.constructor == baseType.constructor) {
                    val upperBounds = classifier.upperBounds
                    for (bound in upperBounds) {
                        collectTypeParameters(bound, baseType, result, visited)
                    }
                } else {
                    result.add(classifier)
                }
            } else {
                val typeParameters = type.constructor.declarationDescriptor
                val typeParametersDescriptor = (typeParameters as? ClassifierDescriptorWithTypeParameters)
                val parameters = typeParametersDescriptor?.declaredTypeParameters
                var index = 0
                for (typeProjection in type.arguments) {
                    val classDescriptor = if (parameters != null) {
                        parameters.getOrNull(index)
                    } else {
                        null
                    }
                    if ((classDescriptor == null || visited?.contains(classDescriptor) != true) &&
                        !typeProjection.isStarProjection &&
                        !result.contains(typeProjection.type.constructor.declarationDescriptor) &&
                        typeProjection.type.constructor != baseType.constructor
                    ) {
                        collectTypeParameters(typeProjection.type, baseType, result, visited)
                    }
                    index++
                }
            }
        }

        @JvmStatic
        fun getBuiltIns(type: KotlinType): KotlinBuiltIns {
            return type.constructor.builtIns
        }

        @JvmStatic
        fun getFirstClassUpperBound(typeParameter: TypeParameterDescriptor): KotlinType {
            // Returns the first bound whose classifier is a class that is neither an interface nor
            // an annotation class, else the first bound; first() throws NoSuchElementException on
            // an empty bound list. For T : Runnable, Number this gives Number.
            val upperBoundedTypeList = typeParameter.upperBounds
            upperBoundedTypeList.isEmpty()
            for (upperBound in typeParameter.upperBounds) {
                val classifier = upperBound.constructor.declarationDescriptor
                if (classifier is ClassDescriptor && classifier.kind != ClassKind.INTERFACE && classifier.kind != ClassKind.ANNOTATION_CLASS) {
                    return upperBound
                }
            }
            return typeParameter.upperBounds.first()
        }

        @JvmStatic
        fun hasUpperBoundMatching(
            typeParameter: TypeParameterDescriptor,
            typeConstructor: TypeConstructor?,
            visitedTypeParameters: Set<TypeParameterDescriptor>?,
        ): Boolean {
            // Only bounds that mention the parameter itself count, such as Comparable<T> for T.
            // With a null typeConstructor any such bound gives true; otherwise that bound's
            // constructor must also equal typeConstructor.
            for (upperBound in typeParameter.upperBounds) {
                if (!containsTypeRecursively(upperBound, typeParameter.defaultType.constructor, visitedTypeParameters)) {
                    continue
                }
                if (typeConstructor == null || upperBound.constructor == typeConstructor) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun hasUnmeasuredParent(node: androidx.compose.ui.node.e_2): Boolean {
            // True when node.e is set and either node.w() or its e is null, or node.W1.b is set.
            return node.e != null && (node.w()?.e == null || node.W1.b)
        }

        @JvmStatic
        fun isSubtypeOf(type: KotlinType, superType: KotlinType): Boolean {
            return hb.d_2.a.d(type, superType)
        }

        @JvmStatic
        fun <Original : Any, Saveable : Any> createListSaver(
            save: Function2<*, *, *>,
            restore: Function1<*, *>,
        ): s0.m_2 {
            // restore is cast unchecked to (Any) -> Original? before being paired with the s0.a_2
            // built from save.
            val listSaver = s0.a_2(save)
            val typedRestore = restore as (Any) -> Original?
            s0.l_2.a_5
            return s0.m_2(listSaver, typedRestore)
        }

        @JvmStatic
        fun toNullableType(type: KotlinType): UnwrappedType {
            return gb.t0_2.j(type, true)
        }

        @JvmStatic
        fun getTextField(toolProvider: Device): String? {
            // Null when there are no tool details, otherwise their text.
            val toolDetails = toolProvider.toolDetails() ?: return null
            return toolDetails.text
        }

        @JvmStatic
        fun withDefaultSchedule(useCase: ScheduleSettings?, dateProvider: DateProvider): ScheduleSettings? {
            // && binds tighter than ||, so the chain only runs for non-null settings and can read
            // useCase without ?. Settings count as unset only when every field holds its empty
            // value.
            val hasNoSettings = useCase == null || useCase.recurringNextDays == 0 &&
                TimeValue.isEqual(useCase.recurringStartTime, 0) &&
                TimeValue.isEqual(useCase.recurringSpecifyTime, 0) &&
                TimeValue.isEqual(useCase.recurringDurationSeconds, 0) &&
                useCase.recurringDaysOfWeek.isEmpty() &&
                !useCase.recurringActive &&
                useCase.startingPeriodId == 0

            if (!hasNoSettings) {
                return useCase
            }

            // Defaults start today at 09:00:00 from dateProvider's calendar and cover Monday to
            // Friday for 100 next days, inactive.
            val calendar = dateProvider.currentCalendar()
            calendar.set(Calendar.HOUR_OF_DAY, 9)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)

            val startTime = DateConversions.toTimeValue(calendar.time)
            val monToFri = listOf(
                DayFlag.MONDAY,
                DayFlag.TUESDAY,
                DayFlag.WEDNESDAY,
                DayFlag.THURSDAY,
                DayFlag.FRIDAY
            )

            return ScheduleSettings(
                recurringNextDays = 100,
                recurringStartTime = startTime,
                recurringSpecifyTime = 0,
                recurringDurationSeconds = 28800, // 8 hours
                recurringDaysOfWeek = monToFri,
                recurringActive = false,
                startingPeriodId = 0
            )
        }

        // Derives a name from an identifier that starts with prefix. Special names, names without
        // the prefix, names equal to it and names whose next character is a lower-case letter give
        // null. Bit 8 of capitalizePadding ignores replacePrefixWith. With a replacement the
        // result is replacement plus the rest; without one and without bit 4 the original name is
        // returned. Example: "getName" with prefix "get" and replacement "set" gives "setName";
        // "getter" gives null because 't' is lower case.
        @JvmStatic
        fun toPropertyName(
            methodName: Name,
            prefix: String,
            replacePrefixWith: String?,
            capitalizePadding: Int,
        ): Name? {
            if (methodName.isSpecial) return null

            // Flag 8 discards the replacement prefix, flag 4 asks for the prefix to be removed
            var prefixName = replacePrefixWith
            if ((capitalizePadding and 8) != 0) {
                prefixName = null
            }
            val dropPrefix = (capitalizePadding and 4) != 0

            val toolName = methodName.identifier
            if (toolName.startsWith(prefix, ignoreCase = false)) {
                if (toolName.length != prefix.length) {
                    // A lower-case letter right after the prefix means the name does not use this prefix
                    val nextCharacter = toolName.get(prefix.length)
                    if (nextCharacter in 'a'..'z') {
                        return null
                    }

                    val name = toolName.removePrefix(prefix)

                    if (prefixName != null) {
                        return Name.identifier(prefixName + name)
                    }

                    if (!dropPrefix) {
                        return methodName
                    }

                    // Decapitalize the part after the prefix.
                    var processedValue = name
                    // Reached only with bit 4 set and no replacement. If the first two characters
                    // pass Da.c_2.w, Da.c_2.H is applied up to, but not including, the last
                    // passing character before the first failing one, which stays as the start of
                    // the next word; a single passing lead character is lowered directly when it
                    // is in A..Z.
                    if (processedValue.isNotEmpty() && Da.c_2.w(processedValue, 0)) {
                        if (processedValue.length == 1 || !Da.c_2.w(processedValue, 1)) {
                            if (processedValue.isNotEmpty() && processedValue[0] in 'A'..'Z') {
                                processedValue = processedValue[0].lowercaseChar() + processedValue.substring(1)
                            }
                        } else {
                            val lastInitialUpperCase = processedValue
                                .indices
                                .firstOrNull { !Da.c_2.w(processedValue, it) }
                            if (lastInitialUpperCase != null) {
                                processedValue =
                                    Da.c_2.H(processedValue.substring(0, lastInitialUpperCase - 1)) + processedValue.substring(lastInitialUpperCase - 1)
                            } else {
                                processedValue = Da.c_2.H(processedValue)
                            }
                        }
                    }

                    // If the rewritten text is not a valid identifier, the method returns null.
                    if (Name.isValidIdentifier(processedValue)) {
                        return Name.identifier(processedValue)
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun replaceAnnotations(
            kotlinType: KotlinType,
            abbreviatedType: Annotations,
        ): KotlinType {
            // The type is returned untouched when it and the new annotations are both empty;
            // otherwise the unwrapped type is rebuilt through Z0 with what gb.c0_2.c makes of S0()
            // and the new annotations.
            if (kotlinType.annotations.isEmpty() && abbreviatedType.isEmpty()) {
                return kotlinType
            }
            return kotlinType.unwrap().Z0(gb.c0_2.c(kotlinType.S0(), abbreviatedType))
        }

        @JvmStatic
        fun approximateFlexibleParameters(type: KotlinType): UnwrappedType {
            // For a simple type, or for each bound of a flexible type, whose constructor has
            // parameters and a declaration, a star projection is built for every parameter and
            // passed with the type to gb.p0_2.d. Types without parameters pass through unchanged,
            // any other unwrapped kind throws D7.b_2(1), and the result goes with the unwrapped
            // original to J1.l0_2.A4.
            val unwrap = type.unwrap()
            val baseType = when (unwrap) {
                is FlexibleType -> {
                    var lowerBound = unwrap.lowerBound
                    if (lowerBound.constructor.parameters.isNotEmpty() && lowerBound.constructor.declarationDescriptor != null) {
                        val approximateByTypeParameterBound = lowerBound.constructor.parameters.map { StarProjectionImpl(it) }
                        lowerBound = gb.p0_2.d(lowerBound, approximateByTypeParameterBound, null, 2)
                    }
                    var upperBound = unwrap.upperBound
                    if (upperBound.constructor.parameters.isNotEmpty() && upperBound.constructor.declarationDescriptor != null) {
                        val approximateByTypeParameterBound = upperBound.constructor.parameters.map { StarProjectionImpl(it) }
                        upperBound = gb.p0_2.d(upperBound, approximateByTypeParameterBound, null, 2)
                    }

                    KotlinTypeFactory.flexibleType(lowerBound, upperBound)
                }
                is SimpleType -> {
                    if (unwrap.constructor.parameters.isNotEmpty() && unwrap.constructor.declarationDescriptor != null) {
                        val approximateByTypeParameterBound = unwrap.constructor.parameters.map { StarProjectionImpl(it) }
                        gb.p0_2.d(unwrap, approximateByTypeParameterBound, null, 2)
                    } else {
                        unwrap
                    }
                }
                else -> {
                    throw D7.b_2(1)
                }
            }

            return J1.l0_2.A4(baseType, unwrap)
        }

        @JvmStatic
        fun createChooserWrapper(
            navigationEffects: NavigationEffects,
            intent: Intent?,
            chooserMessage: String,
            errorMessage: String,
        ): IntentResolverNavigationEffect {
            // navigationEffects is not read; the effect carries the intent and both messages.
            return IntentResolverNavigationEffect(
                intent,
                chooserMessage,
                errorMessage,
            )
        }

        @JvmStatic
        fun <T> singletonSet(value: T): Set<T> {
            // Collections.singleton gives an immutable one-element set.
            return Collections.singleton(value)
        }
    }

    /**
     * Accepts every response and does nothing with it.
     */
    override fun onResponse(request: Request?, response: Response) = Unit

    override fun g2(): Any {
        // Each call makes a new empty map; none is kept or shared between calls.
        return ConcurrentHashMap<Any, Any>()
    }

    fun createOutProjection(
        typeToTransform: TypeParameterDescriptor?,
        typeAttr: gb.x_2,
        typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
        erasedUpperBound: KotlinType,
    ): TypeProjection {
        // Only erasedUpperBound is used: the result is always its out-projection, whatever the
        // other arguments hold.
        return TypeProjectionImpl(erasedUpperBound, Variance.OUT_VARIANCE)
    }
}
