/*
 * Shows each DateEntity as a RecyclerView cell with its formatted date, labelled as today when it
 * matches the current date in the adapter's time zone. Each cell also shows an optional suggested
 * tag, hours and minutes driven, and check or cross marks for form and certification. Assigning
 * either data or timeZone redraws every row. A tap looks up the entity by the holder's position at
 * tap time and passes it to onItemClick.
 */
package app.renbevia.driver.feat.date.ui.list

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.R
import app.renbevia.driver.databinding.DateCellBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLogDateFormatOnLogs
import app.renbevia.driver.feat.date.logic.DateEntity

class DateListAdapter(
    private val onItemClick: ((DateEntity) -> Unit)
) : RecyclerView.Adapter<DateListAdapter.LogListViewHolder>() {

    var data = listOf<DateEntity>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var timeZone = "UTC"
        set(value) {
            field = value
            // Every row must be rebound here because the today label in bind depends on timeZone.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogListViewHolder {
        val binding = DateCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LogListViewHolder(binding).also {
            // The listener is attached once per holder, so the position is read when the tap
            // happens. getOrNull ignores taps while the position is NO_POSITION (-1) or past the
            // end of data.
            binding.root.setOnClickListener { _ ->
                data.getOrNull(it.absoluteAdapterPosition)?.let { it1 -> onItemClick(it1) }
            }
        }
    }

    override fun onBindViewHolder(holder: LogListViewHolder, position: Int) {
        data.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * True when the value is at least 39,600 seconds (11 hours); null counts as 0.
     */
    fun Long?.drivenALot(): Boolean = (this ?: 0) >= (11 * 3600)

    inner class LogListViewHolder(
        private val content: DateCellBinding
    ) : RecyclerView.ViewHolder(content.root) {
        fun bind(model: DateEntity) {
            val context: Context = itemView.context
            val color = ContextCompat.getColor(context, R.color.error)
            val color1 = ContextCompat.getColor(context, R.color.green)
            // Green is applied on every bind so that a recycled view which last showed a violation
            // loses its red; the violation check further down only ever switches to red.
            content.imageViewTime.setColorFilter(color1, PorterDuff.Mode.SRC_IN)
            content.textViewTime.setTextColor(color1)

            val current = currentDate(timeZone)

            // The match ignores case; a null logDate never matches and is formatted from an empty
            // string.
            if (current.equals(model.logDate, true)) {
                content.textViewDate.text =
                    context.getString(R.string.today_date, getLogDateFormatOnLogs(model.logDate ?: ""))
            } else {
                content.textViewDate.text = getLogDateFormatOnLogs(model.logDate ?: "")
            }
            if (model.suggested == true) {
                content.textViewSuggested.visibility = View.VISIBLE
            } else {
                content.textViewSuggested.visibility = View.GONE
            }

            // timeDriven is in seconds. For example, 5,430 gives 5430/3600 = 1 hour and (5430 %
            // 3600)/60 = 30 minutes, with leftover seconds dropped. Null and 0 both show the zero
            // text.
            model.timeDriven?.let {
                if (it != 0L) {
                    content.textViewTime.text =
                        context.getString(R.string.total_hour_and_min, it / 3600, (it % 3600) / 60)
                } else {
                    content.textViewTime.text = context.getString(R.string.zero_hr_zero_min)
                }
            } ?: run {
                content.textViewTime.text = context.getString(R.string.zero_hr_zero_min)
            }

            if (model.violation == true) {
                content.textViewTime.setTextColor(color)
                content.imageViewTime.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }

            // Here false shows a check and true or null shows a cross, while for certified below
            // only true shows a check.
            if (model.form == false) {
                content.imageViewForm.setBackgroundResource(R.drawable.ic_check)
                content.textViewForm.setTextColor(color1)
            } else {
                content.imageViewForm.setBackgroundResource(R.drawable.ic_close)
                content.textViewForm.setTextColor(color)
            }

            if (model.certified == true) {
                content.imageViewCertify.setBackgroundResource(R.drawable.ic_check)
                content.textViewCertify.setTextColor(color1)
            } else {
                content.imageViewCertify.setBackgroundResource(R.drawable.ic_close)
                content.textViewCertify.setTextColor(color)
            }

        }
    }
}
