/*
 * Screen where a user rates an order and its service with two rating bars and an optional comment,
 * then submits. onCreate builds EvaluationPresenter2 and hands it the launching intent. The
 * presenter then drives the screen through the EvaluationView2 callbacks, supplying the order id,
 * company id, title, an existing review or errors. Listeners copy user input into the shared
 * evaluation object, which onSubmitClicked passes to the presenter. Pause, resume and destroy are
 * forwarded to the presenter.
 */
package br.com.jalvirel.gastro.modules.evaluation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RatingBar
import br.com.jalvirel.gastro.models.evaluation.old.Evaluation
import br.com.jalvirel.gastro.utils.extensions.showConfirmDialog
import app.ui.binding.RatingFormBinding
import javax.inject.Inject
import app.legacy.StringIds
import app.remoteconfig.ConfigStore
import app.account.TokenProvider
import app.util.setAfterTextChangedListener

class EvaluationActivity : EvaluationBaseActivity(),
    EvaluationView2 {
    private lateinit var _binding: RatingFormBinding

    @Inject
    lateinit var getTokenUseCase: TokenProvider

    @Inject
    lateinit var remoteConfigProvider: ConfigStore

    /**
     * Created in onCreate and set to null in onDestroy, so later calls through ?. do nothing.
     */
    private var presenter: EvaluationSubmitter? = null
    private var orderId: String? = null
    private var companyId: String? = null

    /**
     * Collects the input: secondRatingBar fills scoreOrder, ratingBar fills scoreCompany, and the
     * comment field fills description.
     */
    val evaluation = Evaluation()
    private var active = true


    private fun onFoodRatingChanged(simpleRatingBar: RatingBar, fl: Float, b: Boolean) {
        evaluation.scoreOrder = fl
    }

    private fun onServiceRatingChanged(simpleRatingBar: RatingBar, fl: Float, b: Boolean) {

        evaluation.scoreCompany = fl
    }

    /**
     * Copies the presenter-supplied companyId in just before sending. The request goes out only
     * when both scores are non-null; otherwise a dismissable dialog asks for every option to be
     * rated. orderId!! throws if neither showOrderId nor showReviewSuccess has set an id.
     */
    private fun onSubmitClicked(view: View) {
        evaluation.companyId = companyId
        if (evaluation.scoreOrder != null && evaluation.scoreCompany != null) {
            presenter?.submitEvaluation(orderId!!, evaluation)
        } else {
            showDialogWithCallback(message = "Avalie todas as opções.", title = null, callback = null, cancelable = true)
        }
    }

    override fun showCompanyId(companyId: String?) {
        this.companyId = companyId
    }

    /**
     * If the evaluation already carries both scores, the review is shown read-only. The bars
     * become indicators, the comment is locked only when it is non-empty, and submit is disabled
     * and hidden. Otherwise both bars and the submit button are unlocked for input.
     */
    override fun showReviewSuccess(
        evaluation: Evaluation?,
        orderId: String?,
        reviewId: String?
    ) {
        // A null orderId keeps the id already held instead of clearing it.
        if (orderId != null) {
            this.orderId = orderId
        }

        if (evaluation?.scoreOrder != null && evaluation.scoreCompany != null) {
            // scoreOrder goes to secondRatingBar and scoreCompany to ratingBar, the same pairing
            // the change listeners use.
            _binding.secondRatingBar.setRating(evaluation.scoreOrder!!)
            _binding.ratingBar.setRating(evaluation.scoreCompany!!)

            if (evaluation.description != null && evaluation.description!!.isNotEmpty()) {
                _binding.inputEvaluationComment.setText(evaluation.description)
                _binding.inputEvaluationComment.setEnabled(false)
            }

            _binding.secondRatingBar.setIsIndicator(true)
            _binding.ratingBar.setIsIndicator(true)
            _binding.submitButton.setEnabled(false)
            _binding.submitButton.setVisibility(View.GONE)

        } else {
            _binding.secondRatingBar.setIsIndicator(false)
            _binding.ratingBar.setIsIndicator(false)
            _binding.submitButton.setEnabled(true)
            _binding.submitButton.setVisibility(View.VISIBLE)
        }
    }

    override fun showOrderId(orderId: String?) {
        this.orderId = orderId
    }

    /**
     * Tapping OK in the dialog leaves the screen through onBackPressed.
     */
    override fun showError(message: String?) {
        showConfirmDialog(message = message, positiveButton = StringIds.okButton, onPositiveClick = {
            onBackPressed()
        })
    }

    /**
     * Only disables submit; the button stays visible.
     */
    override fun showReviewPrompt() {
        _binding.submitButton.setEnabled(false)
    }

    override fun showCompanyName(company: String?) {
        // The toolbar is installed here, so the title and up button appear once the presenter
        // reports the company name.
        setSupportActionBar(_binding.includedLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle("Avalie $company")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = RatingFormBinding.inflate(layoutInflater)

        setContentView(_binding.getRoot())

        presenter = EvaluationPresenter2(
            view = this,
            getTokenUseCase = getTokenUseCase,
            remoteConfigProvider = remoteConfigProvider
        )
        // The presenter reads the intent before any input listeners are attached.
        presenter?.onNewIntent(this.getIntent())

        _binding.secondRatingBar.setIsIndicator(false)
        _binding.ratingBar.setIsIndicator(false)

        _binding.inputEvaluationComment.setAfterTextChangedListener {
            evaluation.description = it
        }

        _binding.secondRatingBar.setOnRatingBarChangeListener { simpleRatingBar, rate, b ->
            onFoodRatingChanged(simpleRatingBar, rate, b)
        }

        _binding.ratingBar.setOnRatingBarChangeListener { simpleRatingBar, rate, b ->
            onServiceRatingChanged(
                simpleRatingBar,
                rate,
                b
            )
        }
        _binding.submitButton.setOnClickListener { v ->
            onSubmitClicked(v)
        }

    }

    /**
     * The presenter is torn down and released before the activity's own destruction runs.
     */
    override fun onDestroy() {

        presenter?.onDestroy()
        presenter = null

        super.onDestroy()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // Up navigation closes this screen directly.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onResume() {

        super.onResume()
        presenter?.onResume()
    }

    override fun showDeliveryMethodHint(method: String?) {
        // The delivery method text is shown in the label next to the second rating bar.
        _binding.secondLabel.setText(method)
    }

    companion object {
        /**
         * Same value as View.GONE in the Android SDK.
         */
        const val GONE = 8
    }
}
