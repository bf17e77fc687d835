/*
 * Backs a grid of driver status cells with a list of StatusModel items and reports taps on cells
 * that are not already selected through the onItemSelected callback. Each bind first resets the
 * cell to neutral colours, then tints it by status code when the item is temporary, and finally
 * dims and disables it when it is selected, so selection styling wins over the tint.
 */
package app.renbevia.driver.feat.event.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.R
import app.renbevia.driver.databinding.EventStatusCellBinding
import app.renbevia.driver.feat.event.logic.StatusModel

class EventStatusAdapter (private val onItemSelected: (StatusModel) -> Unit)  : RecyclerView.Adapter<EventStatusAdapter.GridViewHolder>() {

    /**
     * Only assigning a new list runs this setter, which redraws every row; changing items inside
     * the current list does not refresh the grid.
     */
    var data: List<StatusModel> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The cell is inflated without attaching to the parent because RecyclerView adds the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val binding = EventStatusCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GridViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        // getOrNull leaves the holder showing its previous contents instead of throwing when the
        // position is past the end of the list.
        data.getOrNull(position)?.let { holder.bind(it) }

        // The listener looks up the item at this position when the tap happens, so it reports
        // whatever the current list holds there; a null or false isSelected counts as not
        // selected.
        holder.itemView.setOnClickListener {
            if(data.getOrNull(position)?.isSelected != true){
                data.getOrNull(position)?.let { it1 -> onItemSelected(it1) }
            }
        }
    }

    inner class GridViewHolder (private val content: EventStatusCellBinding) : RecyclerView.ViewHolder(content.root){
        fun bind(model: StatusModel){

            // Recycled cells can carry a previous tint, so colours are reset here; a temporary
            // item whose code matches no branch below keeps these neutral colours.
            content.cvSbCardBtn.setCardBackgroundColor(ContextCompat.getColor(itemView.context,R.color.bg_color_surface))
            content.tvSbTxt.setTextColor(ContextCompat.getColor(itemView.context,R.color.on_bg_secondary))

            content.tvSbTxt.text = model.short
            // Comparing with true treats a null isTemp as not temporary.
            if(model.isTemp == true){
                when(model.code){
                    "DS_OFF" -> {
                        content.cvSbCardBtn.setCardBackgroundColor(ContextCompat.getColor(itemView.context,R.color.gray))
                        content.tvSbTxt.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
                    }
                    "DS_SB" -> {
                        content.cvSbCardBtn.setCardBackgroundColor(ContextCompat.getColor(itemView.context,R.color.yellow))
                        content.tvSbTxt.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
                    }
                    "DS_D" -> {
                        content.cvSbCardBtn.setCardBackgroundColor(ContextCompat.getColor(itemView.context,R.color.green))
                        content.tvSbTxt.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
                    }
                    "DS_ON" -> {
                        content.cvSbCardBtn.setCardBackgroundColor(ContextCompat.getColor(itemView.context,R.color.primary))
                        content.tvSbTxt.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
                    }
                    "DR_IND_PC" -> {
                        content.cvSbCardBtn.setCardBackgroundColor(ContextCompat.getColor(itemView.context,R.color.purple))
                        content.tvSbTxt.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
                    }
                    "DR_IND_YM" -> {
                        content.cvSbCardBtn.setCardBackgroundColor(ContextCompat.getColor(itemView.context,R.color.orange_dark))
                        content.tvSbTxt.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
                    }
                }
            }else{
                content.cvSbCardBtn.setCardBackgroundColor(ContextCompat.getColor(itemView.context,R.color.bg_color_surface))
                content.tvSbTxt.setTextColor(ContextCompat.getColor(itemView.context,R.color.on_bg_secondary))
            }
            // A selected item is shown neutral at 0.4 alpha and disabled even if it is temporary,
            // e.g. a temporary "DS_D" item loses its green tint once selected.
            if(model.isSelected == true){
                content.cvSbCardBtn.setCardBackgroundColor(ContextCompat.getColor(itemView.context,R.color.bg_color_surface))
                content.tvSbTxt.setTextColor(ContextCompat.getColor(itemView.context,R.color.on_bg_secondary))
                content.cvSbCardBtn.alpha = 0.4f
                content.cvSbCardBtn.isEnabled = false
            }else{
                content.cvSbCardBtn.alpha = 1f
                content.cvSbCardBtn.isEnabled = true
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
