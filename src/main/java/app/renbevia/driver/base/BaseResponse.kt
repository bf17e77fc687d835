/*
 * Generic response envelope; every field is nullable and defaults to null.
 */
package app.renbevia.driver.base

data class BaseResponse<T>(

    val message: String? = null,
    val success: Boolean? = null,
    val token: String? = null,

    val data: T? = null,
    val code: Int? = null
): BaseModel()
