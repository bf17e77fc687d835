/*
 * Describes a status as a code, short label, display title and color resource, with a fixed set of
 * ready-made statuses in the companion object.
 */
package app.renbevia.driver.feat.event.logic

import app.renbevia.driver.R

/**
 * Data-class equality compares every field, so a copy with isSelected or isTemp set to true no
 * longer equals its predefined constant.
 */
data class StatusModel(
    val code : String,
    val short : String,
    val title : String,
    val color : Int,
    val isSelected : Boolean? = false,
    val isTemp : Boolean? = false
) {
    /**
     * Each constant leaves both flags at their false defaults.
     */
    companion object {
        val SB = StatusModel("DS_SB", "SB", "SB",R.color.yellow)
        val OFF = StatusModel("DS_OFF", "OFF", "OFF Duty",R.color.gray)
        val ON = StatusModel("DS_ON", "ON", "ON Duty",R.color.primary)
        val PC = StatusModel("DR_IND_PC", "PC", "PC",R.color.purple)
        val YM = StatusModel("DR_IND_YM", "YM", "YM",R.color.orange_dark)
        val D = StatusModel("DS_D", "D", "D",R.color.green)
        val ENGD = StatusModel("ENG_DOWN_NORMAL", "ENGD", "Engin Power Up",R.color.gray)
        val ENGU = StatusModel("ENG_UP_NORMAL", "ENGU", "Engin Power Up",R.color.gray)
    }
}
