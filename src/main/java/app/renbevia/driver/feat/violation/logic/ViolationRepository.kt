/*
 * Thin pass-through over ViolationDao: date reads stay a deferred Single, while both saveToLocal
 * overloads upsert and clear empties the table.
 */
package app.renbevia.driver.feat.violation.logic

import io.reactivex.rxjava3.core.Single

class ViolationRepository (private val dao: ViolationDao) {
    fun getViolationByDate(date: String): Single<List<ViolationModel>> {
        return dao.getByDate(date)
    }

    fun saveToLocal(data: List<ViolationModel>) {
        dao.upsertAll(data)
    }

    fun saveToLocal(model: ViolationModel) {
        dao.upsert(model)
    }

    fun clear() {
        dao.clear()
    }
}
