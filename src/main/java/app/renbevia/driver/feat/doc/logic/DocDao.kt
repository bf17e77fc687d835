/*
 * Room access to the shipping_docs table: rows are read and updated by logDate, and rows with sync
 * = 0 are collected for upload.
 */
package app.renbevia.driver.feat.doc.logic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Dao
interface DocDao {

    /**
     * REPLACE means a row with the same eventTime primary key is replaced instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(model: DocModel)

    /**
     * The Single errors when no row has this date; when several do, Room returns the first.
     */
    @Query("SELECT * FROM shipping_docs WHERE logDate = :logDate")
    fun getByDate(logDate: String): Single<DocModel>

    @Query("UPDATE shipping_docs SET form = :form WHERE logDate = :logDate")
    fun setForm(
        logDate: String,
        form: Boolean
    )

    /**
     * Room emits an empty list here rather than completing empty when no row is unsynced.
     */
    @Query("SELECT * FROM shipping_docs WHERE sync = 0")
    fun getAll(): Maybe<List<DocModel>>

    @Query(
        "UPDATE shipping_docs SET trailers = :trailer," +
                " shippingDocuments = :shipping," +
                " form = :form," +
                " sync = :isSync," +
                " logId = :logId" +
                " WHERE logDate = :logDate"
    )
    fun updateDoc(
        trailer: List<String>?,
        shipping: List<String>?,
        form: Boolean,
        isSync: Boolean,
        logId: String?,
        logDate: String?
    )

    @Query("DELETE FROM shipping_docs")
    fun clear()

}
