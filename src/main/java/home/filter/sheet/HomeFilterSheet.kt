/*
 * Shows a bottom sheet with delivery, pickup and scheduled options plus a close control, and the
 * icon it shows reflects the order type of the filter passed in. Tapping an option waits the
 * platform's long animation time, then reports the tapped view's id to the listener set through
 * setListener and dismisses the sheet. The optionPending flag lets only the first option tap take
 * effect. The binding exists only between onCreateView and onDestroyView.
 */
package home.filter.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.legacy.StyleIds
import app.ui.binding.ProfileBinding2
import app.util.hide
import app.util.show
import br.com.jalvirel.gastro.models.FilterNewHome
import br.com.jalvirel.gastro.modules.addresses.AddressOptionListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class HomeFilterSheet(private val homeFilter: FilterNewHome) :
    BottomSheetDialogFragment() {

    /**
     * Null outside the view lifecycle; later uses go through ?. so they do nothing when the view
     * is gone.
     */
    private var binding: ProfileBinding2? = null
    /**
     * Stays null unless setListener is called, in which case a selection is not reported but the
     * sheet still dismisses.
     */
    private var listener: AddressOptionListener? = null
    /**
     * Set by the first option tap and never cleared, so every later option tap is ignored for the
     * life of this sheet.
     */
    private var optionPending = false


    override fun getTheme(): Int = StyleIds.bottomSheetTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileBinding2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // These views are nullable in the binding, so a view that is absent simply gets no
            // click handler.
            firstContainer?.setOnClickListener(::onDeliveryClick)
            secondContainer?.setOnClickListener(::onPickupClick)
            thirdContainer?.setOnClickListener(::onScheduledClick)
            text?.setOnClickListener(::onCloseClick)
        }

        updateButtonStates()
    }

    private fun updateButtonStates() {
        // Exactly one icon is shown: iconFour for "DELIVERY", iconSix for "PICKUP", and iconOne
        // for any other order type.
        when {
            homeFilter.orderType == "DELIVERY" -> {
                binding?.iconOne.hide()
                binding?.iconFour.show()
                binding?.iconSix.hide()
            }

            homeFilter.orderType == "PICKUP" -> {
                binding?.iconOne.hide()
                binding?.iconFour.hide()
                binding?.iconSix.show()
            }
            else -> {
                binding?.iconOne.show()
                binding?.iconFour.hide()
                binding?.iconSix.hide()
            }
        }
    }

    //region [Delivery panel click]
    private fun onDeliveryClick(view: View) {
        // The check comes before posting, so a double tap within the delay posts only one
        // selection.
        if (optionPending) return
        optionPending = true
        // A delay is introduced before handling the click.
        view.postDelayed(
            { selectDelivery(view) }, resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        )
    }

    private fun selectDelivery(view: View) {
        // Passes the id of the tapped view, which tells the listener which option was chosen.
        listener?.onOptionSelected(view.id)

        // Runs even when no listener was set.
        dismiss()
    }

    //endregion

    //region [Pickup panel click]
    private fun onPickupClick(view: View) {
        // Same single-selection guard as the delivery tap; the flag is shared across all three
        // options.
        if (optionPending) return
        optionPending = true
        // A delay is introduced before handling the click.
        view.postDelayed(
            { selectPickup(view) }, resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        )
    }

    private fun selectPickup(view: View) {
        listener?.onOptionSelected(view.id)

        dismiss()
    }
    //endregion

    //region [Scheduled panel click]
    private fun onScheduledClick(view: View) {
        // A tap here is ignored if any option was already tapped.
        if (optionPending) return
        optionPending = true
        // A delay is introduced before handling the click.
        view.postDelayed(
            { selectScheduled(view) }, resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        )
    }

    private fun selectScheduled(view: View) {
        listener?.onOptionSelected(view.id)

        dismiss()
    }
    //endregion

    //region [Dismiss panel click]
    private fun onCloseClick(view: View) {
        // A delay is introduced before handling the click.
        view.postDelayed({ dismissDelayed() }, resources.getInteger(android.R.integer.config_longAnimTime).toLong())
    }

    private fun dismissDelayed() {
        dismiss()
    }

    //endregion

    fun setListener(listener: AddressOptionListener) {
        this.listener = listener
    }

}
