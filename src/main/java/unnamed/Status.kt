/*
 * Maps raw duty-status and event code strings to flags and short labels. `isEvent` accepts the six
 * status codes plus four engine and precision codes. Unknown inputs give false or an empty string,
 * except "Cleared", which maps to a space.
 */
package unnamed

fun isStatus(code: String): Boolean = when (code) {
    "DR_IND_PC", "DR_IND_YM", "DS_D", "DS_ON", "DS_SB", "DS_OFF" -> true
    else -> false
}

fun String.isEvent(): Boolean = when (this) {
    "DR_IND_PC", "DR_IND_YM", "DS_D", "DS_ON", "DS_SB", "INTER_REDUCED_PRECISION", "ENG_DOWN_NORMAL", "INTER_NORMAL_PRECISION", "ENG_UP_NORMAL", "DS_OFF" -> true
    else -> false
}

fun String.toStatus(): String = when (this) {
    "DR_IND_PC" -> "PC"
    "DR_IND_YM" -> "YM"
    "DS_D" -> "D"
    "DS_ON" -> "ON"
    "DS_SB" -> "SB"
    "DS_OFF" -> "OFF"
    else -> ""
}

fun String.toTyp(): String = when (this) {
    "Cleared" -> " "
    "Malfunctions" -> "M"
    "Diagnostic" -> "D"
    else -> ""
}

fun Int.toDiagnosticType(): String = when (this) {
    0 -> "D"
    1 -> "M"
    2 -> "C"
    else -> ""
}
