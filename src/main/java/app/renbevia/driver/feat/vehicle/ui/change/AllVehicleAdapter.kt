/*
 * Shows VehicleData rows in a RecyclerView and lets the user narrow them with a search string.
 * Assigning data replaces the visible list. The Filter builds a narrowed list on a worker thread,
 * and publishResults swaps it into filterList, which the item count and binding read. Tapping a
 * row passes its VehicleData to onItemClick.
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

class AllVehicleAdapter(
    private val onItemClick: (vehicleData: VehicleData) -> Unit
): RecyclerView.Adapter<AllVehicleAdapter.ViewHolder>(), Filterable {

    /**
     * Full, unfiltered list. Setting it also resets filterList, so any search in effect is dropped
     * until the filter runs again.
     */
    var data: List<VehicleData> = listOf()
        set(value) {
            field = value
            filterList = value
            notifyDataSetChanged()
        }

    /**
     * Rows actually shown. This list changes only through the data setter or publishResults.
     */
    private var filterList: List<VehicleData> = listOf()

    override fun getItemViewType(position: Int): Int {
        when {
            data.size == 1 -> return CellType.SINGLE.value
            position == 0 -> return CellType.TOP.value
            position == data.size - 1 -> return CellType.BOTTOM.value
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

                // The listener captures this model, so a click reports the row the holder was last
                // bound to.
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
        // getOrNull skips binding instead of throwing when position is outside filterList.
        filterList.getOrNull(position)?.let { holder.onBind(it) }
    }

    override fun getItemCount() = filterList.size

    override fun getFilter(): Filter {
        return object: Filter() {

            override fun performFiltering(searchText: CharSequence): FilterResults {
                val newList = when {
                    // The emptiness check runs before trimming. A query of only spaces therefore
                    // trims to "", which every non-null number or VIN contains.
                    searchText.isEmpty() -> {
                        data
                    }
                    else -> {

                        val list: MutableList<VehicleData> = mutableListOf()
                        for (i in data){

                            val number = searchText.toString().lowercase(
                                Locale.getDefault()
                            ).trim { it <= ' ' }

                            // Case-insensitive substring match on either field, so "ab12" matches
                            // number "XAB123". A row whose number and VIN are both null never
                            // matches.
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
                // A result that is not a List falls back to empty, hiding every row.
                filterList = results.values as? List<VehicleData> ?: listOf()
                notifyDataSetChanged()
            }
        }
    }
}
