/*
 * Lists DVIR defects with a checkbox icon, and shows a category header above the first defect of
 * each group. getItemViewType chooses the header variant, and onCreateViewHolder fixes the header
 * visibility once per view type. The list is therefore expected to be ordered so that defects of
 * one group sit together. Assigning data redraws the whole list, and a tap on a cell passes that
 * row's defect to the callback.
 */
package app.renbevia.driver.feat.dvir.ui.defect

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.R
import app.renbevia.driver.databinding.DvirDefectCellBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.dvir.logic.DvirDefect

class DVIRDefectAdapter(
    private val onItemClickListener: (DvirDefect) -> Unit
) : RecyclerView.Adapter<DVIRDefectAdapter.DefectViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, so all rows are rebound, with no per-item
     * diffing.
     */
    var data: List<DvirDefect> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefectViewHolder {
        return DefectViewHolder(
            DvirDefectCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                // Visibility is set only here, not in onBind, which works because RecyclerView
                // reuses holders only for the same view type.
                when (viewType) {
                    1 -> {
                        textViewCategory.visible()
                    }

                    else -> {
                        textViewCategory.gone()
                    }
                }
            }
        ).apply {
            content.root.setOnClickListener {
                // During layout changes absoluteAdapterPosition can be NO_POSITION (-1). getOrNull
                // then yields null and the tap is ignored.
                data.getOrNull(absoluteAdapterPosition)?.let {
                    onItemClickListener(it)
                }
            }
        }
    }

    // 1 marks the first item of a group, which shows the category header
    override fun getItemViewType(position: Int): Int {
        // At position 0 the previous item is getOrNull(-1), which is null, so the first row gets a
        // header unless its group is null. Groups [A, A, B] give types 1, 0, 1.
        return if (data.getOrNull(position)?.group != data.getOrNull(position - 1)?.group) {
            1
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: DefectViewHolder, position: Int) {
        data.getOrNull(position)?.let {
            holder.onBind(it)
        }
    }

    class DefectViewHolder(val content: DvirDefectCellBinding) :
        RecyclerView.ViewHolder(content.root) {
        fun onBind(model: DvirDefect) {
            content.apply {
                textViewDefect.text = model.name
                textViewCategory.text = model.group
                // The checkbox only reflects isSelected, and toggling is left to the click
                // callback and a data reassignment.
                if (model.isSelected) {
                    imageViewCheck.setImageResource(R.drawable.ic_checkbox_checked)
                } else {
                    imageViewCheck.setImageResource(R.drawable.ic_checkbox_unchecked)
                }
            }
        }
    }
}
