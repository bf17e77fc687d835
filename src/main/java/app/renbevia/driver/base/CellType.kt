/*
 * Four cell positions, each tied to an integer value from 2 to 5.
 */
package app.renbevia.driver.base

enum class CellType (val value: Int) {
    TOP(2),
    SINGLE(3),
    MIDDLE(4),
    BOTTOM(5)
}
