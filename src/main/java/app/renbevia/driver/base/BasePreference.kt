/*
 * Empty open class that preference types can extend; it has no members.
 */
package app.renbevia.driver.base

open class BasePreference {}
