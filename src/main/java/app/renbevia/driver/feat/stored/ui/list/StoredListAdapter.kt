/*
 * Shows stored records as rows in a RecyclerView, each with a start time formatted in the
 * adapter's time zone, the vehicle number with its id, and a status label and card colour chosen
 * by event code. Assigning either items or timeZone rebinds every row. Taps on a row or on its
 * action card look up the row's current position and pass the matching record to one of the two
 * callbacks.
 */
package app.renbevia.driver.feat.stored.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.databinding.StoredCellBinding
import app.renbevia.driver.ext.formatToDayWithTime
import app.renbevia.driver.feat.event.logic.StatusModel
import app.renbevia.driver.feat.stored.logic.StoredModel

class StoredListAdapter(
    private val onItemClick: (StoredModel) -> Unit,
    private val onItemClaim: (StoredModel) -> Unit
) : RecyclerView.Adapter<StoredListAdapter.ViewHolder>() {

    /**
     * Each assignment redraws the whole list with no item diffing, so a new list is shown in full
     * even when few records changed.
     */
    var items: List<StoredModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Stays "GMT" until the screen sets it; changing it rebinds every row so all dates are
     * formatted again in the new zone.
     */
    var timeZone: String = "GMT"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = StoredCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding).apply {
            binding.root.setOnClickListener {
                // The position is read at click time, not bind time, so it follows later moves;
                // getOrNull gives null for NO_POSITION (-1) or a list that has since shrunk, and
                // then the tap is dropped.
                onItemClick(items.getOrNull(absoluteAdapterPosition) ?: return@setOnClickListener)
            }
            binding.cardViewAction.setOnClickListener {
                onItemClaim(items.getOrNull(absoluteAdapterPosition) ?: return@setOnClickListener)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(items[position], timeZone)
    }

    class ViewHolder(val binding: StoredCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: StoredModel, timeZone: String) {
            binding.textViewDate.text = item.startTime.formatToDayWithTime(timeZone)
            binding.textViewTruck.text = "${item.vehicleNumber} (${item.vehicleId})"
            // Maps the five known event codes to short labels, for example "DS_D" gives
            // StatusModel.D.short; any other code gives an empty label.
            binding.textViewStatus.text = when(item.eventCode) {
                "DS_OFF" -> StatusModel.OFF.short
                "DS_ON" -> StatusModel.ON.short
                "DS_D" -> StatusModel.D.short
                "ENG_UP_NORMAL" -> StatusModel.ENGU.short
                "ENG_DOWN_NORMAL" -> StatusModel.ENGD.short
                else ->  ""
            }
            // The same five codes pick the colour resource, and any other code falls back to ON's
            // colour, so an unknown code shows a blank label on ON's background.
            binding.cardViewStatus.setCardBackgroundColor(ContextCompat.getColor(itemView.context, when(item.eventCode) {
                "DS_OFF" -> StatusModel.OFF.color
                "DS_ON" -> StatusModel.ON.color
                "DS_D" -> StatusModel.D.color
                "ENG_UP_NORMAL" -> StatusModel.ENGU.color
                "ENG_DOWN_NORMAL" -> StatusModel.ENGD.color
                else -> StatusModel.ON.color
            }))
        }
    }
}
