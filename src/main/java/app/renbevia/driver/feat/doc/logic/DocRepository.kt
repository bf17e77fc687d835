/*
 * Stores and reads per-day document records (trailers, shipping documents and a form flag) through
 * DocDao, and builds suggestion lists from every stored record. Writes go straight to the DAO.
 * Reads come back as RxJava Single or Maybe with no scheduler set here, so callers choose the
 * thread.
 */
package app.renbevia.driver.feat.doc.logic

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class DocRepository(
    private val dao: DocDao
) {

    // Only writes when every field of the model is present
    fun saveToLocal(model: DocModel) {
        val form = model.form ?: return
        val logDate = model.logDate ?: return
        val trailers = model.trailers ?: return
        val shippingDocuments = model.shippingDocuments ?: return
        val logId = model.logId ?: return
        // Every save passes isSync = false, whatever sync state the record had before.
        dao.updateDoc(
            trailer = trailers,
            shipping = shippingDocuments,
            form = form,
            isSync = false,
            logId = logId,
            logDate = logDate
        )
    }

    fun setForm(logDate: String, isForm: Boolean) {
        dao.setForm(logDate, isForm)
    }

    fun getFromLocal(date: String): Single<DocModel> = dao.getByDate(date)

    /**
     * Records with null trailers are skipped. Each entry is trimmed before toSet, so " T1" and "T1
     * " collapse into one "T1". The kept order is the order of first appearance.
     */
    fun getTrailersSuggestion(): Maybe<List<String>> =
        dao.getAll()
            .map { list ->
                list.asSequence()
                    .mapNotNull { it.trailers }
                    .flatten()
                    .map {
                        it.trim()
                    }.toSet().toList()
            }

    /**
     * Uses the same trim and dedupe steps as the trailer suggestions, applied to shipping
     * documents.
     */
    fun getShippingSuggestion(): Maybe<List<String>> =
        dao.getAll()
            .map { list ->
                list.asSequence()
                    .mapNotNull { it.shippingDocuments }
                    .flatten()
                    .map {
                        it.trim()
                    }.toSet().toList()
            }



    fun clear() {
        dao.clear()
    }

}
