/*
 * A full-screen wake-up alert. It shows a message passed in through navigation arguments and keeps
 * the user on this screen until they press the okay button. While the screen is shown, the host
 * activity's three buttons are switched off with empty actions. Pressing okay cancels the
 * notification whose id arrived in the arguments and then moves to the dashboard.
 */
package app.renbevia.driver.feat.awake

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.AwakeFragmentBinding
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.feat.home.HomeActivity

class AwakeFragment : BaseFragment() {

    /**
     * The binding is non-null only between onCreateView and onDestroyView. Reading binding outside
     * that window throws.
     */
    private var _binding: AwakeFragmentBinding? = null
    private var notificationManager: NotificationManager? = null
    private var notificationId: Int = 0
    private val binding get() = _binding!!
    private val navArgs: AwakeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to a container. The fragment framework
        // attaches the returned root itself.
        _binding = AwakeFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the old view hierarchy after its
        // view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setFirstButton(false) {}
        (activity as? HomeActivity)?.setSecondButton(false) {}
        (activity as? HomeActivity)?.setThirdButton(false) {}

        notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //init layout and values
        binding.apply {
            textViewBody.text = navArgs.body
        }

        // The id is stored in a field so the click listener cancels the id that was received on
        // arrival.
        notificationId = navArgs.notificationId
        binding.btnOkayWakeup.setOnClickListener {
            // Cancelling removes the matching notification from the shade. Nothing happens if it
            // has already been dismissed.
            notificationManager?.cancel(notificationId)
            findNavController().safeNavigate(AwakeFragmentDirections.actionAlarmNotificationToNavigationDashboard())
        }

        // Back press is swallowed so the alert can only be dismissed with the button
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        // Registered with the view lifecycle owner, so the callback is removed when this view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

}
