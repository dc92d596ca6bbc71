/*
 * Wraps a fragment as a function that returns it, so it can be passed as a lazy owner producer.
 */
package app.imagepicker

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
