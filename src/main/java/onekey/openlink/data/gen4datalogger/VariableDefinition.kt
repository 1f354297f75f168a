package onekey.openlink.data.gen4datalogger

import com.squareup.moshi.JsonClass

/**
 * 表示数据记录器中的一个变量定义（ID + 大小）。
 *
 * @param id 变量ID
 * @param size 大小
 *
 * @property id 变量ID
 * @property size 大小
 */
@JsonClass(generateAdapter = true)
data class VariableDefinition(
	val id: Int,
	val size: Int
)
