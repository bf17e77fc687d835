/*
 * Room access to the date table: rows are inserted or replaced whole, read back as RxJava Singles,
 * or changed one column at a time for the row whose logDate matches.
 */
package app.renbevia.driver.feat.date.logic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single

@Dao
interface DateDao {

    /**
     * Because logDate has a unique index, a new row that clashes on either id or logDate makes
     * SQLite delete the old row and insert this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(dateEntity: DateEntity)

    @Query("SELECT * FROM date")
    fun getAll(): Single<List<DateEntity>>

    /**
     * IN with one bound value acts as equality; if no row matches, the Single errors instead of
     * emitting.
     */
    @Query("SELECT * FROM date WHERE logDate IN (:logDate)")
    fun getById(logDate: String): Single<DateEntity>

    /**
     * certified is nullable, so rows never given a value count as uncertified along with false
     * ones.
     */
    @Query("SELECT * FROM date WHERE certified IS NULL OR certified = 0")
    fun getUnCertified(): Single<List<DateEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(data: List<DateEntity>)

    @Query("SELECT * FROM date")
    fun getAllDates(): Single<List<DateEntity>>

    @Query("DELETE FROM date")
    fun clear()

    /**
     * IS is NULL-aware equality; an update that matches no row changes nothing and does not fail.
     */
    @Query("UPDATE date SET hasForm = :form WHERE logDate is :logDate")
    fun setForm(logDate: String, form: Boolean)

    @Query("UPDATE date SET certified = :certified WHERE logDate is :logDate")
    fun setCertify(logDate: String, certified: Boolean)

    @Query("UPDATE date SET suggested = :suggested WHERE logDate is :logDate")
    fun setSuggested(logDate: String, suggested: Boolean)

    @Query("UPDATE date SET coDriverUsername = :userName, coDriverFullName = :fullName  WHERE logDate is :logDate")
    fun setCoDriver(logDate: String, userName: String, fullName: String)

    @Query("UPDATE date SET certificationNumber = :number  WHERE logDate is :logDate")
    fun setNumber(logDate: String, number: Int)
}
