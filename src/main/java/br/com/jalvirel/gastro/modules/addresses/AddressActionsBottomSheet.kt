/*
 * A bottom sheet that offers three options; a tap on any of them waits for the platform's long
 * animation time, then reports the tapped view's id to the listener and dismisses the sheet. One
 * shared flag lets only the first tap through. The view binding exists only between onCreateView
 * and onDestroyView, and setListener has to be called before a dispatch runs or the selection is
 * lost.
 */
package br.com.jalvirel.gastro.modules.addresses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.StatsBinding

class AddressActionsBottomSheet : BottomSheetDialogFragment() {
    private var binding: StatsBinding? = null
    private var listener: AddressOptionListener? = null
    /**
     * Shared by all three click handlers and never cleared in this class, so after the first tap
     * on any option every later tap returns early.
     */
    private var optionPending = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StatsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy; the click wiring
        // reaches it only through safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Option one is wired to labelThree, option two to labelFour and option three to labelTwo;
        // each handler receives the tapped view, whose id is what the listener gets.
        binding?.labelThree?.setOnClickListener { onOptionOneClick(it) }
        binding?.labelFour?.setOnClickListener { onOptionTwoClick(it) }
        binding?.labelTwo?.setOnClickListener { onOptionThreeClick(it) }
    }

    fun setListener(listener: AddressOptionListener) {
        this.listener = listener
    }

    private fun onOptionOneClick(view: View) {
        if (optionPending) return
        optionPending = true
        // The delay is read from resources at click time, so the listener call and the dismiss
        // happen only after the system long animation duration has passed.
        val delayMillis =
            this@AddressActionsBottomSheet.resources.getInteger(android.R.integer.config_longAnimTime)
                .toLong()
        view.postDelayed(
            { dispatchOptionOne(view) },
            delayMillis
        )
    }

    private fun dispatchOptionOne(view: View) {
        // With no listener set the selection is dropped, but dismiss still runs.
        listener?.onOptionSelected(view.id)
        this@AddressActionsBottomSheet.dismiss()
    }

    private fun onOptionTwoClick(view: View) {
        if (optionPending) return
        optionPending = true
        val delayMillis =
            this@AddressActionsBottomSheet.resources.getInteger(android.R.integer.config_longAnimTime)
                .toLong()
        view.postDelayed(
            { dispatchOptionTwo(view) },
            delayMillis
        )
    }

    private fun dispatchOptionTwo(view: View) {
        listener?.onOptionSelected(view.id)
        this@AddressActionsBottomSheet.dismiss()
    }

    private fun onOptionThreeClick(view: View) {
        if (optionPending) return
        optionPending = true
        val delayMillis =
            this@AddressActionsBottomSheet.resources.getInteger(android.R.integer.config_longAnimTime)
                .toLong()
        view.postDelayed(
            { dispatchOptionThree(view) },
            delayMillis
        )
    }

    private fun dispatchOptionThree(view: View) {
        listener?.onOptionSelected(view.id)
        this@AddressActionsBottomSheet.dismiss()
    }
}
