/*
 * Optional alternate settings for a permutation. Every field is nullable, so any subset of the six
 * keys decodes. The JSON key "speed-selector" is mapped explicitly onto a camel-case property.
 */
package onekey.tools.moded.values.permutation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
      data class PermutationAlternateSetting(
      @Json(name = "speed-selector")
      val speedSelector: Int?,
      @Json(name = "shutdown")
      val shutdown: Int?,
      @Json(name = "materialCategory")
      val materialCategory: PermutationMaterialCategory?,
      @Json(name = "material")
      val material: PermutationMaterial?,
      @Json(name = "blade")
      val blade: PermutationBlade?,
      @Json(name = "materialSize")
      val materialSize: PermutationMaterialSize?,
      )
