package br.com.jalvirel.gastro.modules.neworders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.domain.model.Order

/**
 * The legacy orders list: a row per order (its code and store), opened by a tap, and a last row
 * whose button leads to the stores.
 */
class OrdersAdapter(
    private val orders: ArrayList<Order>,
    private val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onOrderClick(order: Order)
        fun onMenuClick()
    }

    /** Lists [items] after the orders already shown when [append], else in their place. */
    fun update(items: List<Order>, append: Boolean) {
        if (!append) orders.clear()
        orders.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = orders.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position < orders.size) R.layout.new_orders_item else R.layout.new_orders_footer

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val order = orders.getOrNull(position)
        if (order == null) {
            view.setOnClickListener { listener.onMenuClick() }
            return
        }
        view.requireViewById<TextView>(R.id.orderCode).text = view.context.getString(R.string.order_code_label, order.code)
        view.requireViewById<TextView>(R.id.orderCompany).text = order.company?.name
        view.setOnClickListener { listener.onOrderClick(order) }
    }
}
