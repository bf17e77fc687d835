/*
 * Shows vehicles in a RecyclerView and filters them by a text query matched against vehicle number
 * and VIN. setData puts the full list into both data and filterList. The filter builds a subset of
 * data on a worker thread, and publishResults swaps it into filterList. Item count, cell type and
 * binding all read filterList. Tapping a row passes the bound model to the constructor's callback.
 */
package app.renbevia.driver.feat.vehicle.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.base.CellType
import app.renbevia.driver.databinding.VehicleCellBinding
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

import java.util.ArrayList
import java.util.Locale

class VehicleListAdapter(private val onItemClick: (VehicleModel) -> Unit) :
    RecyclerView.Adapter<VehicleListAdapter.ViewHolder>(), Filterable {

    /**
     * data always holds the full unfiltered list, so every search starts again from the whole set
     * rather than from the last result.
     */
    private var data: List<VehicleModel> = ArrayList()
    private var filterList: List<VehicleModel> = ArrayList()

    fun getData(): List<VehicleModel> = data

    fun setData(value: List<VehicleModel>) {
        data = value
        filterList = value
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // A one-item list always gets SINGLE. For three items, position 0 is TOP, 2 is BOTTOM
            // and 1 is MIDDLE.
            filterList.size == 1 -> CellType.SINGLE.value
            position == 0 -> CellType.TOP.value
            position == filterList.size - 1 -> CellType.BOTTOM.value
            else -> CellType.MIDDLE.value
        }
    }

    /**
     * viewType is not read, so every cell type inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            VehicleCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull skips binding when the position is outside filterList.
        filterList.getOrNull(position)?.let {
            holder.onBind(it)
        }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val results = FilterResults()
                // An empty query restores the full list. Any other query keeps items whose number
                // or VIN contains it, ignoring case; a null field never matches. For example,
                // "ab1" matches number "XAB12".
                val filtered = if (charSequence.isEmpty()) data else {
                    val filtered = ArrayList<VehicleModel>()
                    // Trimming runs only on a non-empty query, so an all-space query becomes an
                    // empty string, which every non-null number or VIN contains.
                    val searchText = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    data.forEach {
                        if (it.vehicleNumber?.lowercase(Locale.getDefault())
                                ?.contains(searchText) == true ||
                            it.vin?.lowercase(Locale.getDefault())
                                ?.contains(searchText) == true
                        )
                            filtered.add(it)
                    }
                    filtered
                }

                results.values = filtered
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, results: FilterResults) {
                // A missing or non-list result leaves the list empty.
                filterList = results.values as? List<VehicleModel> ?: emptyList()
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(private val content: VehicleCellBinding) :
        RecyclerView.ViewHolder(content.root) {
        fun onBind(model: VehicleModel) {
            content.textViewNumber.text = model.vehicleNumber
            content.textViewModel.text = model.vehicleMaker
            content.textViewVin.text = model.vin
            // The listener is set again on every bind so a recycled row reports the model it
            // currently shows.
            content.llItem.setOnClickListener { onItemClick.invoke(model) }
        }
    }
}
