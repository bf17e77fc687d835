/*
 * Feeds a RecyclerView with one cell per vehicle, showing its number, VIN, odometer and
 * engine-hour ranges, and the distance between the two odometer readings. Assigning data replaces
 * the shown list and redraws every cell. Binding reads from filterList, which the setter keeps
 * equal to data.
 */
package app.renbevia.driver.feat.vehicle.ui.dot

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.databinding.VehicleDotCellBinding
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

class VehicleDotAdapter : RecyclerView.Adapter<VehicleDotAdapter.ViewHolder>() {

    @field:SuppressLint("NotifyDataSetChanged")
    var data: List<VehicleModel> = listOf()
        set(value) {
            field = value
            filterList = value
            notifyDataSetChanged()
        }
    private var filterList: List<VehicleModel> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(VehicleDotCellBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        filterList.getOrNull(position)?.let(holder::onBind)
    }

    override fun getItemCount(): Int = filterList.size

    inner class ViewHolder(private val content: VehicleDotCellBinding) : RecyclerView.ViewHolder(content.root) {

        fun onBind(model: VehicleModel) {
            content.viewId.setTextInfo(model.vehicleNumber)
            content.viewVin.setTextInfo(model.vin)
            // A range shows as "first-second" only when both ends are present, e.g. 1200 and 1350
            // give "1200-1350"; otherwise the field is blank.
            content.viewOdometr.setTextInfo(model.odometr?.run {
                if (first != null && second != null) "$first-$second" else ""
            })
            content.viewEngineHours.setTextInfo(model.engineHours?.run {
                if (first != null && second != null) "$first-$second" else ""
            })

            // Distance is the second reading minus the first, so 1350 minus 1200 shows "150 mi";
            // "0 mi" appears only when odometr itself is null.
            model.odometr?.run {
                if (first != null && second != null) (second!!.minus(first!!)).toString() else ""
            }.let { totalDistance ->
                if (totalDistance != null) {
                    content.viewDistance.setTextInfo("$totalDistance mi")
                } else {
                    content.viewDistance.setTextInfo("0 mi")
                }
            }
        }
    }
}
