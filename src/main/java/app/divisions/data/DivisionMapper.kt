/*
 * Turns division and bulk place responses into entities, putting fixed defaults in place of
 * missing values, and also holds small standalone helpers: bit packing for longs, copy and XOR
 * over four-long arrays, coroutine scope factories, a Composable colour set and a focus-loss hook.
 * The object keeps no state, so its methods do not depend on each other or on call order. The only
 * links between them are that toDivisionEntities calls toDivisionEntity, and that some colour
 * defaults are built from other colour parameters.
 */
package app.divisions.data

import app.util.NotificationMapper

import androidx.compose.runtime.Composable

import graphics.ColorSpec
import graphics.CreateTransferViewModel

import mapping.Mapper

import scopes.DispatcherSource
import scopes.ScopeA
import scopes.ScopeB
import scopes.ScopeC
import scopes.ScopeD

import content.Alphas

import com.ralvalia.onekey.core.util.extension.view.EditTextUtils

import theme.ColorLocals
import theme.ItemCallbacks

import kotlinx.coroutines.SupervisorJob

import onekey.divisions.data.DivisionResponse
import onekey.inventory.bulk.PlaceBulkResponse
import onekey.places.data.PlaceEntity
import onekey.shared.ui.TextEntry
import onekey.shared.ui.textField

object DivisionMapper : Mapper {
    /**
     * Splits the long into its upper and lower 32 bits and passes them to
     * NotificationMapper.combine. For example, 0x0000000500000007 gives high 5 and low 7.
     */
    inline fun hashPacked(value: Long): Long {
        val high = value.shr(32).toInt()
        val low = (value and 0xFFFFFFFFL).toInt()
        return NotificationMapper.combine(high, low)
    }

    // Packs two ints into one long, the first in the high 32 bits.
    fun packInts(first: Int, second: Int): Long {
        // The masks stop a negative int from sign-extending. For example, packInts(1, -1) gives
        // 0x00000001FFFFFFFF, while without the mask on second the OR would set every high bit and
        // give -1.
        val firstLong = first.toLong() and 4294967295L
        val secondLong = second.toLong() and 4294967295L
        return (firstLong shl 32) or secondLong
    }

    /**
     * Both arrays need at least four elements or an ArrayIndexOutOfBoundsException is thrown; only
     * indices 0 to 3 are copied.
     */
    fun copyVector(source: LongArray, target: LongArray) {
        target[0] = source[0]
        target[1] = source[1]
        target[2] = source[2]
        target[3] = source[3]
    }

    /**
     * Each slot is read before it is written, so out may be the same array as a or b. All three
     * arrays need at least four elements.
     */
    fun xorVectors(a: LongArray, b: LongArray, out: LongArray) {
        out[0] = a[0] xor b[0]
        out[1] = a[1] xor b[1]
        out[2] = a[2] xor b[2]
        out[3] = a[3] xor b[3]
    }

    /**
     * Each call builds a new scope with its own SupervisorJob, so a failing child does not cancel
     * its siblings, and scopes from separate calls do not cancel each other.
     */
    fun createScopeA(): ScopeA = ScopeA(SupervisorJob(), DispatcherSource.provider())
    fun createScopeC(): ScopeC = ScopeC(SupervisorJob(), DispatcherSource.provider())
    fun createScopeB(): ScopeB = ScopeB(SupervisorJob(), DispatcherSource.provider())
    fun createScopeD(): ScopeD = ScopeD(SupervisorJob(), DispatcherSource.provider())

    /**
     * It must be Composable because the defaults read LocalColors.current. Later defaults use
     * earlier parameters: surface and onSurface come from tertiary, container from surface and
     * scrim from secondary, so overriding tertiary also changes those three. The fourth and sixth
     * values passed to ItemCallbacks are not parameters; they are always tertiary at 0.24 alpha
     * and secondary at 0.12 alpha.
     */
    @Composable
    fun createColorScheme(
        primary: Long = ColorLocals.LocalColors.current.primary(),
        onPrimary: Long = CreateTransferViewModel.composite(
            ColorSpec.withAlpha(ColorLocals.LocalColors.current.content(), Alphas.muted()),
            ColorLocals.LocalColors.current.background()
        ),
        tertiary: Long = ColorLocals.LocalColors.current.primary(),
        secondary: Long = ColorSpec.withAlpha(ColorLocals.LocalColors.current.content(), 0.32f),
        surface: Long = ColorSpec.withAlpha(ColorLocals.dim(tertiary), 0.54f),
        onSurface: Long = ColorSpec.withAlpha(tertiary, 0.54f),
        container: Long = ColorSpec.withAlpha(surface, 0.12f),
        scrim: Long = ColorSpec.withAlpha(ColorSpec.withAlpha(secondary, 0.12f), 0.12f)
    ) = ItemCallbacks(
        primary,
        onPrimary,
        tertiary,
        ColorSpec.withAlpha(tertiary, 0.24f),
        secondary,
        ColorSpec.withAlpha(secondary, 0.12f),
        surface,
        onSurface,
        container,
        scrim
    )

    /**
     * A null id becomes -1 and a null name becomes an empty string, so the entity never holds
     * nulls.
     */
    fun toDivisionEntity(r: DivisionResponse): DivisionEntity = DivisionEntity(
        divisionId = r.id ?: -1L,
        divisionName = r.name.orEmpty()
    )

    /**
     * Keeps input order and sizes the list to the input; an empty input gives an empty list.
     */
    fun toDivisionEntities(input: ArrayList<DivisionResponse>): ArrayList<DivisionEntity> {
        val result = ArrayList<DivisionEntity>(input.size)
        for (i in input) {
            result.add(toDivisionEntity(i))
        }
        return result
    }

    /**
     * A missing id becomes -1, a missing name "", a missing type 1 and missing people an empty
     * list. The null slots are never filled from the response.
     */
    fun toPlaceEntities(input: ArrayList<PlaceBulkResponse>): ArrayList<PlaceEntity> {
        // One entity per response, in input order.
        val result = ArrayList<PlaceEntity>(input.size)
        for (i in input) {
            result.add(
                PlaceEntity(
                    i.id ?: -1,
                    i.itemCount,
                    i.name ?: "",
                    i.jobNumber,
                    i.startDate,
                    i.endDate,
                    i.typeId ?: 1,
                    i.latitude,
                    i.longitude,
                    i.licensePlate,
                    i.vehicleMake,
                    i.vehicleModel,
                    i.vehicleYear,
                    null,
                    i.addressLine,
                    i.cityStateZip,
                    i.imageUrl,
                    i.phoneNumber,
                    i.divisionId,
                    i.peopleCount,
                    null,
                    null,
                    null,
                    null,
                    null,
                    i.personIds ?: emptyList(),
                    null,
                    i.createdOn,
                    i.rentalRateSheetId
                )
            )
        }
        return result
    }

    /**
     * Passes the field's inner textField and the callback to EditTextUtils.onFocusLost; that
     * helper decides when the callback runs.
     */
    fun onTextFieldFocusLost(field: TextEntry, action: (String) -> Unit) {
        EditTextUtils.onFocusLost(field.textField, action)
    }
}
