/*
 * Wraps a lookup of EldRepository in a no-argument function, so resolution is deferred until
 * invoke is called.
 */
package app.renbevia.driver.feat.eld.service

import android.content.ComponentCallbacks
import app.renbevia.driver.feat.eld.logic.EldRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EldServiceInjectEldRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> EldRepository {
    /**
     * Resolves from the Koin scope of callbacks and throws if no matching definition exists.
     */
    override fun invoke(): EldRepository =
        callbacks.getKoinScope().get(EldRepository::class, qualifier, parameters)
}
