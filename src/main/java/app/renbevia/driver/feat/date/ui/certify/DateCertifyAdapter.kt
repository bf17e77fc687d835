/*
 * Shows one grid cell per date entity. Each cell holds the date reformatted for display, coloured
 * as an error when that day has a violation. The dialog replaces the whole list through the data
 * property, which redraws every cell.
 */
package app.renbevia.driver.feat.date.ui.certify

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.databinding.DateCertifyCellBinding
import app.renbevia.driver.ext.changeDateAccordingToSpecificFormat
import app.renbevia.driver.feat.date.logic.DateEntity

class DateCertifyAdapter : RecyclerView.Adapter<DateCertifyAdapter.GridViewHolder>() {
    /**
     * Assigning a new list calls notifyDataSetChanged, so the grid fully rebinds; there is no
     * per-item diffing, and changes made inside the held list are not noticed.
     */
    var data: List<DateEntity> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GridViewHolder(DateCertifyCellBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        // getOrNull leaves a cell unbound instead of throwing if the position is past the end of
        // the list.
        data.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class GridViewHolder(val view: DateCertifyCellBinding) :
        RecyclerView.ViewHolder(view.root) {
        fun bind(model: DateEntity) {
            // The stored logDate is read with the yyyy-MM-dd pattern and shown with the MMM d, E
            // pattern, that is month, day and weekday.
            view.txtName.text = changeDateAccordingToSpecificFormat(
                model.logDate,
                "yyyy-MM-dd",
                "MMM d, E"
            )
            // Only violation == true picks the error colour; false and null both fall back to the
            // normal text colour.
            view.txtName.setTextColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    if (model.violation == true) R.color.error else R.color.on_bg_main,
                    null
                )
            )
        }
    }
}
