/*
 * Shows a date's violations as one vertical stack of cards, choosing a top, middle, bottom or
 * single frame for each row so the rows look like one joined block. Assigning `data` or `timeZone`
 * redraws every row. Each new row inflates its frame layout, then inflates the violation cell
 * separately and puts it inside the frame's card. The holder turns the regulation code into a
 * localized label and shows the start time in the current zone.
 */
package app.renbevia.driver.feat.violation.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.base.CellType
import app.renbevia.driver.databinding.ViolationCellBinding
import app.renbevia.driver.ext.formatToDayWithTime
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.feat.violation.logic.ViolationModel
import com.google.android.material.card.MaterialCardView

class DateViolationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list redraws the whole list with no diffing, so every visible row is
     * rebound.
     */
    var data: List<ViolationModel> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Zone passed to `formatToDayWithTime` at bind time; changing it rebinds all rows so the shown
     * times follow the new zone.
     */
    var timeZone: String = "GMT"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // The one-item check must come first, because position 0 is then also `lastIndex` and
        // would otherwise get TOP. With 3 items the types are TOP, MIDDLE, BOTTOM; with 2, TOP and
        // BOTTOM.
        return when {
            data.count() == 1 -> CellType.SINGLE.value
            position == 0 -> CellType.TOP.value
            position == data.lastIndex -> CellType.BOTTOM.value
            else -> CellType.MIDDLE.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val id: Int = when (viewType) {
            CellType.SINGLE.value -> R.layout.cell_vertical_single
            CellType.TOP.value -> R.layout.cell_vertical_top
            CellType.BOTTOM.value -> R.layout.cell_vertical_bottom
            CellType.MIDDLE.value -> R.layout.cell_vertical_middle
            else -> R.layout.cell_vertical_middle
        }
        // The frame is inflated without attaching it to the parent. If it has no `cardViewCell`
        // card, the cell content is never added, yet the holder still binds to that content.
        val vg = inflater.inflate(id, parent, false) as ViewGroup
        val lay = vg.findViewById<MaterialCardView>(R.id.cardViewCell)
        val binding = ViolationCellBinding.inflate(inflater, parent, false)
        lay?.addView(binding.root)
        return LogViewHolder(vg, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // `getOrNull` makes a position past the end of the list bind nothing, leaving the old row
        // contents.
        data.getOrNull(position)?.let {
            when (holder) {
                is LogViewHolder -> {
                    holder.bind(it, timeZone)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class LogViewHolder(
        cell: View,
        val binding: ViolationCellBinding
    ) : RecyclerView.ViewHolder(cell) {

        fun bind(
            violation: ViolationModel,
            timeZone: String
        ) {
            val context = itemView.context

            when {
                // Codes match regardless of case, and the number is passed as the string
                // resource's format argument.
                violation.regulation.equals("14H_SHIFT_LIMIT", ignoreCase = true) -> {
                    binding.textViewName.text = context.getString(R.string.number_hours_shift_limit_exceeded, "14")
                }
                violation.regulation.equals("70H_CYCLE_LIMIT", ignoreCase = true) -> {
                    binding.textViewName.text = context.getString(R.string.number_hours_cycle_limit_exceeded, "70")
                }
                violation.regulation.equals("11H_DRIVE_LIMIT", ignoreCase = true) -> {
                    binding.textViewName.text = context.getString(R.string.number_hours_driving_limit_exceeded, "11")
                }
                violation.regulation.equals("30M_REST_BREAK", ignoreCase = true) -> {
                    binding.textViewName.text = context.getString(R.string.minute_break_required, "30")
                }
                else -> {
                    // Unknown regulation codes show a single space as the label.
                    binding.textViewName.text = " "
                }
            }
            // `startTime` is first parsed to a UTC long and then formatted in `timeZone`. If
            // parsing returns null, the text is set to null.
            binding.textViewDuration.text =  violation.startTime.formatToUTCLong()?.formatToDayWithTime(timeZone)
        }
    }
}
