/*
 * Starts the ELD service for the device passed in the navigation arguments, then polls it once a
 * second. After the startup ticks, it either moves on to the connected screen or pops back. The
 * polling subscription is kept in disposable and is cancelled once that decision is made or when
 * the fragment is destroyed.
 */
package app.renbevia.driver.feat.eld.ui.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.EldConnectFragmentBinding
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.feat.eld.service.EldService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class EldConnectFragment : BaseFragment() {
    private val args: EldConnectFragmentArgs by navArgs()
    private var binding: EldConnectFragmentBinding? = null

    private var disposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is held only between onCreateView and onDestroyView, which clears it.
        binding = EldConnectFragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            EldService.start(it, args.deviceAddress, args.deviceName, args.type)
        }
        startChecking()
    }

    // After a few seconds, move on if the service connected, otherwise go back.
    private fun startChecking() {
        // Cancelling any earlier poll first keeps only one subscription running.
        disposable?.dispose()
        // interval emits 0 at once and then one tick per second. Ticks 0 to 5 are skipped, so the
        // first check happens at tick 6, about six seconds in.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .flatMap { tick ->
                Observable.fromCallable {
                    if (tick > 5) {
                        if (EldService.isConnected()) {
                            disposable?.dispose()
                            try {
                                // interval delivers its ticks on a background scheduler, so
                                // navigation is posted to the UI thread.
                                activity?.runOnUiThread {
                                    findNavController().safeNavigate(
                                        EldConnectFragmentDirections.actionNavigationEldConnectToNavigationEldConnected(args.deviceAddress))
                                }
                            } catch (e: Exception) {
                                Timber.i(e)
                            }
                        } else {
                            activity?.runOnUiThread {
                                findNavController().safePopBackStack()
                            }
                            disposable?.dispose()
                        }
                    }
                }
            }
            .subscribe({ }, { })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here also stops the poll if the screen is left before a decision was made.
        disposable?.dispose()
    }

}
