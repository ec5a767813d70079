package app.address

import androidx.appcompat.app.AppCompatActivity
import contract.ResultSource

interface AddressSelectionDelegate {
    /**
     * Takes no input and yields the chosen AddressInfo.
     */
    val result: ResultSource<Unit, AddressInfo>

    fun show(activity: AppCompatActivity)
}
