/*
 * Wraps a lookup of UserRepository in a no-argument function, so resolution is deferred until
 * invoke is called.
 */
package app.renbevia.driver.feat.eld.service

import android.content.ComponentCallbacks
import app.renbevia.driver.feat.user.logic.UserRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EldServiceInjectUserRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UserRepository {
    /**
     * Resolves from the Koin scope of callbacks and throws if no matching definition exists.
     */
    override fun invoke(): UserRepository =
        callbacks.getKoinScope().get(UserRepository::class, qualifier, parameters)
}
