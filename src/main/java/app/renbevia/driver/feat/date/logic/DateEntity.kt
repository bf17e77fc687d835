/*
 * Defines the Room row for one log date, keyed by id with logDate kept unique, holding driving
 * time and the certification, violation, suggestion, form, sync and co-driver values.
 * toCertifyNetwork turns a row into a one-date CertifyNetwork stamped with a caller-given time.
 */
package app.renbevia.driver.feat.date.logic

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.formatToUTCString

@Entity(
    tableName = "date",
    indices = [
        Index(value = ["logDate"], unique = true)
    ]
)
data class DateEntity(
    @PrimaryKey val id: String,
    val logDate: String? = null,
    val timeDriven: Long? = null,
    val certified: Boolean? = false,
    val violation: Boolean? = null,
    val suggested: Boolean? = null,
    @ColumnInfo(name = "hasForm") val form: Boolean? = null,
    val sync: Boolean? = false,
    val coDriverUsername: String? = null,
    val coDriverFullName: String? = null,
    val certificationNumber: Int? = null,
) : BaseModel() {
    /**
     * A null logDate is sent as an empty string, and time is formatted through formatToUTCString.
     */
    fun toCertifyNetwork(time: Long): CertifyNetwork {
        return CertifyNetwork(
            logDates = arrayListOf(logDate ?: ""),
            eventTime = time.formatToUTCString()
        )
    }
}
