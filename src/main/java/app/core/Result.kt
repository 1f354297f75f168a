package app.core

sealed class Result<out T>
{
    /**
     * This is not a data class. Equality and hash depend only on data, and null data hashes to 0.
     */
    class Success<out T>(val data:T): Result<T>()
    {
        override fun equals(other:Any?):Boolean
        {
            if (this === other)
            {
                return true
            }
            if (other !is Success<*>)
            {
                return false
            }

            if (data != other.data)
            {
                return false
            }

            return true
        }

        override fun hashCode():Int
        {
            return data?.hashCode() ?: 0
        }

        override fun toString():String
        {
            return "Success(data=$data)"
        }
    }

    /**
     * Failure's API code is optional. Error also needs its own errorCode.
     */
    data class Failure(val errorMessage:String, val apiErrorCode: Int? = null): Result<Nothing>()
    {
        val message: String get() = errorMessage
        /** The failure itself, under the name that the item's update reads its message by. */
        val exception: Failure get() = this
    }

    data class Error(val errorMessage:String, val errorCode: Int, val apiErrorCode: Int? = null): Result<Nothing>()
    {
        /** The same error, in the order and under the names that the feature toggles give it. */
        constructor(code: Int, message: String, subCode: Int?): this(message, code, subCode)

        val code: Int get() = errorCode
        val message: String get() = errorMessage
        val subCode: Int? get() = apiErrorCode
    }
}
