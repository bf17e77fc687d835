/*
 * Shows the connected device's address from its navigation arguments, then after a short delay
 * asks the hosting EldActivity to move on. A timer started with the view does this off the main
 * thread, and its one subscription field is disposed on restart and on teardown.
 */
package app.renbevia.driver.feat.eld.ui.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.EldConnectedFragmentBinding
import app.renbevia.driver.feat.eld.ui.EldActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class EldConnectedFragment : BaseFragment() {

    private var binding: EldConnectedFragmentBinding? = null
    private var disposable: Disposable? = null


    private val args: EldConnectedFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EldConnectedFragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvMacAddress?.text = args.deviceAddress

        startChecking()
    }

    // Ticks every second and moves on once more than two seconds have passed.
    private fun startChecking() {
        // Drops any earlier timer so two never run at once.
        disposable?.dispose()
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS).
        flatMap {
            Observable.fromCallable {

                // interval emits 0 at once, then 1, 2, 3 a second apart, so 3 is the first value
                // past 2 and launch runs about three seconds in.
                if (it > 2) {
                    disposable?.dispose()

                    launch()
                }

            }
        }.subscribe(
            { },
            { Timber.e(it) }
        )
    }

    private fun launch(){
        // Ticks arrive on a background scheduler, so the step is posted to the main thread; a host
        // that isn't EldActivity gets no call.
        activity?.runOnUiThread { (activity as? EldActivity)?.goToNext() }
    }


    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }
}
