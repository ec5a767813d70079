/*
 * Shows a fixed list of evaluations in a RecyclerView. onCreateViewHolder inflates one item
 * binding per holder. onBindViewHolder passes the item at that position to setContent, which fills
 * in name, avatar, comment, star rating, date and an optional company reply. Holders are recycled,
 * so setContent sets both the shown and the hidden state of each optional block on every bind.
 */
package evaluation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.capitalizeFirst
import app.legacy.DrawableIds
import app.legacy.StringIds
import app.ui.binding.EvaluationItemBinding
import app.util.hide
import app.util.loadImage
import app.util.relativeTimeAgo
import app.util.show
import app.util.timeFromNow
import br.com.jalvirel.gastro.models.evaluation.EvaluationDM

class EvaluationsAdapter(
    private val reviews: List<EvaluationDM>,
) : RecyclerView.Adapter<EvaluationsAdapter.EvaluationViewHolder>() {

    private fun setContent(holder: EvaluationViewHolder, evaluation: EvaluationDM) = with(holder) {
        val context = itemView.context
        val consumer = evaluation.consumer
        // A missing consumer or a missing name falls back to the generic user string.
        val userName = consumer?.name?.capitalizeFirst() ?: context.getString(StringIds.pUIUser)
        // A missing image becomes an empty string. loadImage still receives the drawable id and
        // rounded corners.
        val userImage = consumer?.image.orEmpty()

        binding.apply {
            reviewUserImage.loadImage(userImage, DrawableIds.UIDrawable, corners = true)

            val reviewText = evaluation.userComment
            // Both branches set visibility because a recycled holder may still show the previous
            // item's comment.
            if (reviewText.isNullOrBlank()) {
                commentText.hide()
            } else {
                commentText.text = reviewText
                commentText.show()
            }
            titleText.text = context.getString(StringIds.evaluationTitle, userName)
            // Takes the first non-null score: company, then order, then overall. For example,
            // company null and order 4 shows 4 stars, and all null shows 0.
            ratingBar.rating = evaluation.scoreCompany ?: evaluation.scoreOrder ?: evaluation.score ?: 0f
            // A null date sets the text to null, clearing any date left by a recycled item.
            dateText.text = evaluation.date?.timeFromNow(context)


            // The reply block is only visible when the review has a reply
            evaluation.companyReply?.let { reply ->
                replyText.text = reply.description
                // A reply without a date likewise clears the reply date text.
                replyDateText.text = reply.date?.relativeTimeAgo(context)
                replyContainer.show()
            } ?: replyContainer.hide()
        }
    }

    override fun onBindViewHolder(holder: EvaluationViewHolder, position: Int) {
        setContent(holder, reviews[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluationViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to itself.
        val binding = EvaluationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EvaluationViewHolder(binding)
    }

    override fun getItemCount(): Int = reviews.size

    /**
     * Keeps the binding so setContent can reach the item's views without looking them up again.
     */
    class EvaluationViewHolder(val binding: EvaluationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
