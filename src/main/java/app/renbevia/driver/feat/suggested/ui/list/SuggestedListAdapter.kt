/*
 * Shows suggested events in a RecyclerView; each cell gets the event's start time formatted in the
 * adapter's time zone and a status badge whose short label and card color are picked from the
 * event code. Setting either `items` or `timeZone` rebinds every row. Row taps and taps on the
 * action card are wired once per holder. The item is looked up by adapter position when the tap
 * happens and passed to `onItemClick` or `onItemClaim`.
 */
package app.renbevia.driver.feat.suggested.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.databinding.SuggestedCellBinding
import app.renbevia.driver.ext.formatToDayWithTime
import app.renbevia.driver.feat.event.logic.StatusModel
import app.renbevia.driver.feat.suggested.logic.SuggestedModel

class SuggestedListAdapter(
    private val onItemClick: (SuggestedModel) -> Unit,
    private val onItemClaim: (SuggestedModel) -> Unit
) : RecyclerView.Adapter<SuggestedListAdapter.ViewHolder>() {

    /**
     * Any assignment redraws all rows through notifyDataSetChanged, with no diffing, even when the
     * new list equals the old one.
     */
    var items: List<SuggestedModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Zone id that onBind passes to formatToDayWithTime for every row's date, so a change must
     * rebind all rows; it defaults to "GMT".
     */
    var timeZone: String = "GMT"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binder = SuggestedCellBinding.inflate(inflater, parent, false)

        val holder = ViewHolder(binder)

        // The item is resolved at click time rather than captured at creation, so a recycled
        // holder reports its current row. getOrNull drops the tap when the position is NO_POSITION
        // (-1) or past the end after the list was replaced.
        binder.root.setOnClickListener {
            items.getOrNull(holder.absoluteAdapterPosition)?.let(onItemClick)
        }

        binder.cardViewAction.setOnClickListener {
            items.getOrNull(holder.absoluteAdapterPosition)?.let(onItemClaim)
        }

        return holder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(items[position], timeZone)
    }

    class ViewHolder(val binding: SuggestedCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: SuggestedModel, timeZone: String) {
            binding.textViewDate.text = item.startTime.formatToDayWithTime(timeZone)

            // An unrecognised code such as "DS_X" gives an empty label.
            binding.textViewStatus.text = when (item.eventCode) {
                "DS_OFF" -> StatusModel.OFF.short
                "DS_ON" -> StatusModel.ON.short
                "DS_SB" -> StatusModel.SB.short
                "DS_D" -> StatusModel.D.short
                "ENG_UP_NORMAL" -> StatusModel.ENGU.short
                "ENG_DOWN_NORMAL" -> StatusModel.ENGD.short
                "DR_IND_PC" -> StatusModel.PC.short
                "DR_IND_YM" -> StatusModel.YM.short
                else -> ""
            }

            // The color mapping repeats the label mapping, but unknown codes fall back to ON's
            // color. "DS_X" therefore shows an ON-colored badge with no text.
            binding.cardViewStatus.setCardBackgroundColor(
                ContextCompat.getColor(
                itemView.context,
                when (item.eventCode) {
                    "DS_OFF" -> StatusModel.OFF.color
                    "DS_ON" -> StatusModel.ON.color
                    "DS_SB" -> StatusModel.SB.color
                    "DS_D" -> StatusModel.D.color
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
