/*
 * Shows a list of suggestion strings in a RecyclerView, one text cell each, and passes the tapped
 * string to onSelect. Assigning data swaps the whole list and redraws every row.
 */
package app.renbevia.driver.feat.doc.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.databinding.DocSuggationCellBinding

class DocSuggestionAdapter(
    private val onSelect: (String) -> Unit
) : RecyclerView.Adapter<DocSuggestionAdapter.ViewHolder>() {
    var data: List<String> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DocSuggationCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        // The listener is set once per holder and reads the position at tap time, so it stays
        // right after rebinding. getOrNull ignores a tap when the position is NO_POSITION (-1) or
        // out of range.
        binding.cardView.setOnClickListener {
            data.getOrNull(holder.absoluteAdapterPosition)?.let(onSelect)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data.getOrNull(position)?.let {
            holder.onBind(it)
        }
    }

    override fun getItemCount() = data.size

    class ViewHolder(
        private val binding: DocSuggationCellBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(model: String) {
            binding.tvPickTxt.text = model
        }
    }
}
