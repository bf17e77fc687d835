/*
 * Shows drivers in a RecyclerView and filters them by first or last name. `data` holds the full
 * list given to `setData`, while `filterList` holds the rows on screen, which is what counting,
 * binding and clicks use. The filter always searches `data` and then replaces `filterList` with
 * the matches.
 */
package app.renbevia.driver.feat.driver.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.databinding.DriverCellBinding
import app.renbevia.driver.feat.driver.logic.DriverModel
import java.util.Locale

class DriverListAdapter(
    private val onItemSelected: (DriverModel) -> Unit
) : RecyclerView.Adapter<DriverListAdapter.CoDriverViewHolder>(), Filterable {

    class CoDriverViewHolder(val binding: DriverCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(model: DriverModel) {
            binding.tvUsernmeTxt.text = model.firstName + "   " +model.lastName
        }
    }



    /**
     * Full, unfiltered list; the filter always searches this one.
     */
    private var data: List<DriverModel> = listOf()
    /**
     * Rows on screen; item count, binding and click lookup all index into this list.
     */
    private var filterList: List<DriverModel> = listOf()

    fun getData(): List<DriverModel> = data

    /**
     * Replacing both lists drops any active search, so the full new list is shown until the filter
     * runs again.
     */
    fun setData(value: List<DriverModel>) {
        data = value
        filterList = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filterList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoDriverViewHolder {
        val binding = DriverCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CoDriverViewHolder(binding)
        // The listener is attached once per holder, so the position is read when the click
        // happens; `getOrNull` ignores -1 (no position) or an index past the current list.
        binding.rlMaincLayout.setOnClickListener {
            filterList.getOrNull(holder.adapterPosition)?.let {
                onItemSelected(it)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: CoDriverViewHolder, position: Int) {
        filterList.getOrNull(position)?.let{
            holder.onBind(it)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(searchText: CharSequence): FilterResults {
                val tempList: List<DriverModel>
                // An empty query returns the full list.
                if (!searchText.isEmpty()) {
                    val matches = ArrayList<DriverModel>()
                    // Lowercase and strip leading/trailing control and space characters
                    val searchText = searchText.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    for (item in data) {
                        // `else if` adds a driver only once when both names match; for example,
                        // query "an" matches "Ann Hanson" on the first name only.
                        if (item.firstName?.lowercase(Locale.getDefault())?.contains(searchText) == true) {
                            matches.add(item)
                        } else if (item.lastName?.lowercase(Locale.getDefault())?.contains(searchText) == true) {
                            matches.add(item)
                        }
                    }
                    tempList = matches
                } else {
                    tempList = data
                }
                val filterResults = FilterResults()
                filterResults.values = tempList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Any result that is not a list shows an empty list.
                filterList = if (filterResults.values is List<*>) filterResults.values as List<DriverModel> else listOf()
                notifyDataSetChanged()
            }
        }
    }

}
