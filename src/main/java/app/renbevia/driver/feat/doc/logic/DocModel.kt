/*
 * Room entity for one shipping_docs row keyed by eventTime, with trailer and shipping lists plus
 * form and sync flags.
 */
package app.renbevia.driver.feat.doc.logic

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.renbevia.driver.base.BaseModel

@Entity(tableName = "shipping_docs")
data class DocModel(
    @PrimaryKey val eventTime: Long,
    val logDate: String? = null,
    val logId: String? = null,
    val form: Boolean? = false,
    val trailers: List<String>? = null,
    val shippingDocuments: List<String>? = null,
    val sync:Boolean? = false
) : BaseModel() {


    /**
     * Keeps only the date and both lists, dropping eventTime, logId, form and sync.
     */
    fun toNetwork() : DocNetwork = DocNetwork(
        logDate, trailers, shippingDocuments
    )
}
