package customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.legacy.DrawableIds
import databinding.BadgeBinding
import app.util.loadImage
import br.com.jalvirel.gastro.models.company.newCompany.BadgeDM

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    badge: BadgeDM,
) : LinearLayout(context, attrs, defStyleAttr) {


    val binding: BadgeBinding = BadgeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The framework calls this only after XML inflation; code-built instances keep their default
     * size and orientation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        layoutParams.height = LayoutParams.WRAP_CONTENT
        layoutParams.width = LayoutParams.MATCH_PARENT
        orientation = HORIZONTAL
    }

    init {
        bindBadge(badge)
    }
    /**
     * A null rule shows as empty text rather than "null".
     */
    private fun bindBadge(badge: BadgeDM){
        binding.badgeImage.loadImage(badge.getBadgeImageUrl(), placeholder = DrawableIds.placeholder, corners = true)
        binding.badgeText.text = badge.getRule() ?: ""
    }
}
