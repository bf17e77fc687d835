/*
 * Outcomes an action reports: loading, success, expired token, connection error, an unhandled code
 * with body, or an unknown message.
 */
package app.renbevia.driver.base

abstract class ActionState {
    object Loading : ActionState()
    object Success : ActionState()
    object TokenExpired : ActionState()
    object ConnectionError : ActionState()
    class UnhandledError(val code: Int, val body: String) : ActionState()
    data class UnknownError(val message: String) : ActionState()
}
