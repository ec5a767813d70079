/*
 * Returns the same Fragment on every invoke, wherever a Function0<Fragment> is expected.
 */
package br.com.jalvirel.gastro.modules.home

import androidx.fragment.app.Fragment

public class NewHomeFragmentSpecialViewModelsDefault1(
    private val fragment: Fragment
) : Function0<Fragment> {

    public override fun invoke(): Fragment {
        return this.fragment
    }
}
