/*
 * Passes each call straight through to DateDao, keyed by a log date string. Only the certification
 * check adds logic of its own.
 */
package app.renbevia.driver.feat.date.logic

import app.renbevia.driver.ext.currentDate
import io.reactivex.rxjava3.core.Single

class DateRepository constructor(
    private val dao: DateDao
) {
    fun getUnCertified(): Single<List<DateEntity>> = dao.getUnCertified()
    fun setForm(logDate: String, isform: Boolean) = dao.setForm(logDate, isform)
    fun setCertified(logDate: String, isCertified: Boolean) = dao.setCertify(logDate, isCertified)
    fun setNumber(logDate: String, number: Int) = dao.setNumber(logDate, number)
    fun getByLogDate(logDate: String): Single<DateEntity> = dao.getById(logDate)
    fun getLogListData(): Single<List<DateEntity>> = dao.getAll()
    fun add(data: DateEntity) = dao.upsert(data)
    fun clear() = dao.clear()

    // True when any day other than today is still not certified
    fun getCertify(timeZone: String): Single<Boolean> {
        // currentDate is recomputed for every row. A null certified flag counts as uncertified,
        // and an empty table yields false.
        return dao.getAllDates()
            .map { list ->
                list.filter { it.logDate != currentDate(timeZone) }.any { it.certified != true }
            }
    }
}
