/*
 * Shows notifications in a RecyclerView. updateNotifications replaces or extends the shared
 * mutable list and then redraws every row. onCreateViewHolder inflates one item binding per row.
 * onBindViewHolder fills in the title, message, icon and relative date, and sends row taps to the
 * listener.
 */
package app.addresses.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.company.Notification2
import app.ui.binding.NotificationItemBinding
import app.util.timeSince
import java.util.Date

class NotificationAdapter(
    private val context: Context,
    val notifications: MutableList<Notification2>,
    private val listener: OnNotificationClickListener
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    /**
     * When the flag is true the list is cleared first, so the call replaces the contents;
     * otherwise the new items are added after the existing ones.
     */
    fun updateNotifications(notification: List<Notification2>, isRefreshOrNewNotificatios: Boolean) {
        if (isRefreshOrNewNotificatios)
            notifications.clear()
        notifications.addAll(notification)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = notifications[position]
        val binding = holder.binding
        binding.notificationTitle.text = notification.title
        binding.notificationMessage.text = notification.message
        binding.notificationIcon.setImageResource(notification.type)
        // A null date falls back to the current time, so the row then shows a time relative to
        // now.
        binding.notificationDate.text = timeSince(notification.date ?: Date())
        // The click listener is set again on every bind, so a recycled row reports the
        // notification it now shows.
        holder.itemView.setOnClickListener { listener.onNotificationClick(notification) }

    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            NotificationViewHolder {
        val binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    interface OnNotificationClickListener {
        fun onNotificationClick(notification: Notification2)
    }

    class NotificationViewHolder(val binding: NotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
