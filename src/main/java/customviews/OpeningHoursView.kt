/*
 * Row showing one day's name and its opening hours, bound once during construction from three
 * optional strings.
 */
package customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.HeaderBinding

class OpeningHoursView(
    context: Context,
    attrs: AttributeSet?,
    day: String?,
    startHour: String?,
    endHour: String?,
) : LinearLayout(context, attrs) {

    val binding: HeaderBinding = HeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        bindSchedule(day, startHour, endHour)
    }

    private fun bindSchedule(day: String?, startHour: String?, endHour: String?) {
        // A null or blank day leaves primaryText as inflated.
        if (!day.isNullOrBlank()) {
            binding.primaryText.text = day
        }

        // This outer check skips the secondary text entirely when both hours are null or blank, so
        // the else branch below only ever sees a non-blank endHour.
        if (!startHour.isNullOrBlank() || !endHour.isNullOrBlank()) {
            when {
                // Both present: they are joined with a dash, e.g. "10:00" and "22:00" give
                // "10:00 - 22:00".
                !startHour.isNullOrBlank() && !endHour.isNullOrBlank() ->
                    binding.secondaryText.text = "$startHour - $endHour"

                // Only a start hour, e.g. "10:00", shows just "10:00" with no dash; only an end
                // hour falls to the else branch.
                !startHour.isNullOrBlank() && endHour.isNullOrBlank() ->
                    binding.secondaryText.text = startHour

                else -> binding.secondaryText.text = endHour
            }
        }
    }
}
