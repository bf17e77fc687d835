/*
 * Looks up one DocModel by log date, delivered as an RxJava Single.
 */
package app.renbevia.driver.feat.dvir.logic

import app.renbevia.driver.feat.doc.logic.DocModel
import io.reactivex.rxjava3.core.Single

interface DvirDao {
    fun getDoc(logDate: String): Single<DocModel>
}
