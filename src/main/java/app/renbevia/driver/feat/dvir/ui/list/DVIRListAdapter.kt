/*
 * Shows DVIR records in a RecyclerView, one DvirCellBinding cell per model. Each cell shows the
 * update time formatted in the chosen time zone and a colored status label. Assigning data or
 * timeZone redraws every row, and a tap on a row passes that row's model to onItemClick.
 */
package app.renbevia.driver.feat.dvir.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.databinding.DvirCellBinding
import app.renbevia.driver.ext.formatToDayWithTime
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.feat.dvir.logic.DvirModel

class DVIRListAdapter(
    val onItemClick: (DvirModel) -> Unit,
) : RecyclerView.Adapter<DVIRListAdapter.DVIRInspectionViewHolder>() {

    var data: List<DvirModel> = arrayListOf()
        set(value) {
            field = value
            // No diff is computed, so all rows rebind. Only assigning a new list triggers this
            // refresh.
            notifyDataSetChanged()
        }

    /**
     * The same zone string is used to format every row's date; changing it rebinds all cells.
     */
    var timeZone = "UTC"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DVIRInspectionViewHolder {
        val binding = DvirCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = DVIRInspectionViewHolder(binding)
        // The listener is set once per holder and looks up the row's position at click time, so it
        // stays correct after the holder is reused. getOrNull ignores taps when the position is
        // NO_POSITION (-1) or past the end of data.
        holder.binding.root.setOnClickListener {
            data.getOrNull(holder.absoluteAdapterPosition)?.let { item ->
                onItemClick(item)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: DVIRInspectionViewHolder,
        position: Int
    ) {
        holder.onBind(data[position], timeZone)
    }

    class DVIRInspectionViewHolder(val binding: DvirCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: DvirModel, timeZone: String) {
            // If updatedAt is null, the safe calls leave the text null and the date view shows
            // nothing.
            binding.textViewDate.text = item.updatedAt?.formatToUTCLong()?.formatToDayWithTime(timeZone)
            val green = ContextCompat.getColor(itemView.context, R.color.green)
            val red = ContextCompat.getColor(itemView.context, R.color.error)
            // The order of checks matters. A resolved record shows Resolved in green even when
            // isSafe is false. Otherwise isSafe true shows Safe in green, and false or null shows
            // Unsafe in red. The color is set in every branch because a reused holder would
            // otherwise keep the previous row's color.
            binding.textViewStatus.text = when {
                item.isResolved == true -> {
                    binding.textViewStatus.setTextColor(green)
                    itemView.context.getString(R.string.resolved)
                }
                item.isSafe == true -> {
                    binding.textViewStatus.setTextColor(green)
                    itemView.context.getString(R.string.safe)
                }
                else -> {
                    binding.textViewStatus.setTextColor(red)
                    itemView.context.getString(R.string.unsafe)
                }
            }
        }
    }
}
