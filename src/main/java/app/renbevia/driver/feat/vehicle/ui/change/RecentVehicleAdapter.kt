/*
 * Shows VehicleData rows with a search filter and reports taps through onItemClick. data holds the
 * full list, and filterList holds what is displayed. The Filter computes matches from data on a
 * worker thread, then publishResults replaces filterList and redraws. The item count, row shape
 * and binding all read filterList.
 */
package app.renbevia.driver.feat.vehicle.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.base.CellType
import app.renbevia.driver.databinding.VehicleCellBinding
import app.renbevia.driver.feat.vehicle.logic.VehicleData
import java.util.Locale

class RecentVehicleAdapter(
    private val onItemClick: (vehicleData: VehicleData) -> Unit
): RecyclerView.Adapter<RecentVehicleAdapter.ViewHolder>(), Filterable {

    /**
     * Assigning this resets filterList to the whole list, dropping any active search, and redraws
     * every row.
     */
    var data: List<VehicleData> = listOf()
        set(value) {
            field = value
            filterList = value
            notifyDataSetChanged()
        }

    private var filterList: List<VehicleData> = listOf()

    /**
     * The row's cell shape comes from its place in the visible list. With 3 filtered rows,
     * positions 0, 1 and 2 give TOP, MIDDLE and BOTTOM. With 1 row, the result is SINGLE.
     */
    override fun getItemViewType(position: Int): Int {
        when {
            filterList.size == 1 -> return CellType.SINGLE.value
            position == 0 -> return CellType.TOP.value
            position == filterList.size - 1 -> return CellType.BOTTOM.value
            else -> return CellType.MIDDLE.value
        }
    }

    inner class ViewHolder(
        private val content: VehicleCellBinding
    ): RecyclerView.ViewHolder(content.root){

        fun onBind(model: VehicleData) {

            content.apply {
                textViewNumber.text = model.vehicleNumber
                textViewModel.text = model.vehicleMaker
                textViewVin.text = model.vin

                // Each bind replaces the listener, so a recycled holder reports only its current
                // model.
                llItem.setOnClickListener { onItemClick(model) }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = VehicleCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An out-of-range position leaves the holder unbound rather than throwing.
        filterList.getOrNull(position)?.let { holder.onBind(it) }
    }

    override fun getItemCount() = filterList.size

    override fun getFilter(): Filter {
        return object: Filter() {

            override fun performFiltering(searchText: CharSequence): FilterResults {
                val newList = when {

                    // An untrimmed empty query returns data itself, not a copy.
                    searchText.isEmpty() -> {
                        data
                    }

                    else -> {

                        val list: MutableList<VehicleData> = mutableListOf()
                        for (i in data){

                            // "  Ab12 " becomes "ab12": characters at or below space are stripped
                            // from both ends, and the rest is lower-cased in the default locale.
                            val number = searchText.toString().lowercase(
                                Locale.getDefault()
                            ).trim { it <= ' ' }

                            // Either field containing the query keeps the row. A null field counts
                            // as no match.
                            if (i.vehicleNumber?.lowercase(Locale.getDefault())?.contains(number) == true ||
                                    i.vin?.lowercase(Locale.getDefault())?.contains(number) == true){
                                list.add(i)
                            }

                        }

                        list
                    }

                }

                return FilterResults().apply { values = newList }
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Non-List values become an empty list.
                filterList = results.values as? List<VehicleData> ?: listOf()
                notifyDataSetChanged()
            }
        }
    }
}
