/*
 * Fills a RecyclerView with suggested events, one card per SuggestedInfoModel. Each card shows the
 * title, location, vehicle, odometer, engine hours, notes and the start time formatted in the
 * adapter's time zone. The card also shows a status label, a short code and a card colour, each
 * picked from the event code. Setting either the items or the time zone rebinds every row. The
 * three lookups from event code repeat the same eight codes and must be kept in step.
 */
package app.renbevia.driver.feat.suggested.ui.info

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getString
import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.R
import app.renbevia.driver.databinding.SuggestedInfoCellBinding
import app.renbevia.driver.ext.formatToDayWithTime
import app.renbevia.driver.feat.event.logic.StatusModel
import app.renbevia.driver.feat.suggested.logic.SuggestedInfoModel

class SuggestedInfoEventsAdapter : RecyclerView.Adapter<SuggestedInfoEventsAdapter.ViewHolder>() {

    /**
     * Each new list redraws every row; nothing is diffed, so small changes cost a full rebind.
     */
    var items: List<SuggestedInfoModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Rows are formatted in GMT until a zone is set; changing the zone rebinds every row so all
     * the shown times move to it.
     */
    var timeZone: String = "GMT"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SuggestedInfoCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The zone is passed in on each bind, so the holder keeps no state between binds.
        holder.onBind(items[position], timeZone)
    }

    class ViewHolder(val binding: SuggestedInfoCellBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: SuggestedInfoModel, timeZone: String) {
            binding.tvSuggestedEventTitle.text = item.title

            // Any code outside these eight gives an empty label.
            binding.textViewStatusTitle.text = when(item.eventCode) {
                "DS_ON" -> getString(itemView.context, R.string.on_duty_txt)
                "DS_D" -> getString(itemView.context, R.string.driving)
                "DS_SB" -> getString(itemView.context, R.string.sleeper_birth)
                "DS_OFF" -> getString(itemView.context, R.string.duty_off_txt)
                "ENG_UP_NORMAL" -> getString(itemView.context, R.string.engine_power_up_txt)
                "ENG_DOWN_NORMAL" -> getString(itemView.context, R.string.engine_shutdown)
                "DR_IND_PC" -> getString(itemView.context, R.string.personal_conveyance)
                "DR_IND_YM" -> getString(itemView.context, R.string.yard_move)
                else -> ""
            }

            binding.textViewLocation.text = item.calculatedLocation
            // A vehicle number of 12 with id 7 shows as "12 (7)".
            binding.textViewVehicle.text = "${item.vehicleNumber} (${item.vehicleId})"
            // A null odometer or engine hours value sets null text, which leaves the field empty.
            binding.textViewOdometer.text = item.odometer?.toString()
            binding.textViewEngineHours.text = item.engineHours?.toString()
            binding.textViewTime.text = item.startTime.formatToDayWithTime(timeZone)
            // Notes are joined with a bare comma, so ["a", "b"] shows as "a,b"; null notes leave
            // the field empty.
            binding.textViewNotes.text = item.notes?.joinToString(",")

            // Gives the short code for the same eight event codes as the label above; an unknown
            // code shows nothing.
            binding.textViewStatus.text = when(item.eventCode) {
                "DS_ON" -> StatusModel.ON.short
                "DS_D" -> StatusModel.D.short
                "DS_SB" -> StatusModel.SB.short
                "DS_OFF" -> StatusModel.OFF.short
                "ENG_UP_NORMAL" -> StatusModel.ENGU.short
                "ENG_DOWN_NORMAL" -> StatusModel.ENGD.short
                "DR_IND_PC" -> StatusModel.PC.short
                "DR_IND_YM" -> StatusModel.YM.short
                else -> ""
            }
            // An unknown code still gets the ON colour, so such a card is coloured even though its
            // label and code are empty.
            binding.cardViewStatus.setCardBackgroundColor(
                ContextCompat.getColor(itemView.context, when(item.eventCode) {
                    "DS_ON" -> StatusModel.ON.color
                    "DS_D" -> StatusModel.D.color
                    "DS_SB" -> StatusModel.SB.color
                    "DS_OFF" -> StatusModel.OFF.color
                    "ENG_UP_NORMAL" -> StatusModel.ENGU.color
                    "ENG_DOWN_NORMAL" -> StatusModel.ENGD.color
                    "DR_IND_PC" -> StatusModel.PC.color
                    "DR_IND_YM" -> StatusModel.YM.color
                    else -> StatusModel.ON.color
                })
            )
        }
    }
}
