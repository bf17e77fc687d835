/*
 * Maps each diagnostic kind to a fixed code from 0 to 2, which statusCode returns unchanged.
 */
package app.renbevia.driver.feat.diagnostic.logic

enum class DiagnosticType(val code: Int) {

    DIAGNOSTIC(0),
    MALFUNCTION(1),
    CLEAR(2);

    val statusCode: Int
        get() {
            return code
        }
}
