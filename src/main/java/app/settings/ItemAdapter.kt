/*
 * Turns the list of ListItem rows into RecyclerView rows. Each row inflates list_item and fills
 * its icon, title and subtitle from its ListItem. Each row also gets an ActionClickListener built
 * from this adapter and the row's position, so which action a row runs depends only on the list's
 * order. The Helper is made once per adapter from the same context, for those listeners to read.
 */
package app.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.a10.a20.a30.a40.a50.a60.a70.a80.wallpapers.R

/** Binds the settings rows; a tap on row n runs ActionClickListener case n. */
class ItemAdapter(val context : Context, val list : List<ListItem>) : RecyclerView.Adapter<ItemAdapter.Holder>() {
  val helper = Helper(context)

  class Holder(view : View) : RecyclerView.ViewHolder(view) {
    val icon : ImageView = view.findViewById(R.id.icon)
    val title : TextView = view.findViewById(R.id.title)
    val subtitle : TextView = view.findViewById(R.id.subtitle)
  }

  /**
   * attachToRoot is false because RecyclerView attaches the row itself.
   */
  override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) =
    Holder(LayoutInflater.from(context).inflate(R.layout.list_item, parent, false))

  override fun getItemCount() = list.size

  override fun onBindViewHolder(holder : Holder, position : Int) {
    val item = list[position]
    holder.icon.setImageResource(item.icon)
    holder.title.text = item.title
    holder.subtitle.text = item.subtitle
    // The listener is set again on every bind, so a recycled view always acts on the position it
    // now shows.
    holder.itemView.setOnClickListener(ActionClickListener(this, position))
  }
}
