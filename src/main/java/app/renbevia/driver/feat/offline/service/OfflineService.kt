/*
 * Runs a started, unbound Android service that repeatedly calls OfflineRepository.sync while the
 * user is logged in. Companion helpers send intents, and onStartCommand routes each intent's
 * action to startChecking, stopChecking or a one-off check. The poller is held in disposable and
 * the running sync in updateDisposable, and both are disposed on stop and on destroy.
 */
package app.renbevia.driver.feat.offline.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import timber.log.Timber

class OfflineService : Service() {


    private val offlineRepository: OfflineRepository by inject()
    private val userRepository: UserRepository by inject()

    private var disposable: Disposable? = null
    private var updateDisposable: Disposable? = null


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Both start actions behave alike, and a missing action, as in the null intent of a sticky
        // restart, does nothing.
        when (intent?.action) {
            ACTION_START ->
                startChecking()
            ACTION_RE_START ->
                startChecking()
            ACTION_STOP -> {
                stopChecking()
                stopSelf()
            }
            ACTION_CHECK -> {
                check()
            }
            else -> {
            }
        }
        return START_STICKY
    }

    private fun startChecking() {
        Timber.tag("MainService").e("Offline Service start")
        // Disposing first keeps repeated start intents from stacking pollers.
        disposable?.dispose()
        // Every 30 seconds, sync if the user is logged in and the last update is older than 45 seconds
        disposable = Observable.interval(0, 30, TimeUnit.SECONDS)
            .flatMap { _ ->
                Observable.fromCallable {
                    // If lastUpdateTime equals the start time, the 0 s and 30 s ticks fail because
                    // 30000 is not above 45000, so the first sync fires at 60 s.
                    if (userRepository.getUser().isLogged() && System.currentTimeMillis() > lastUpdateTime + 45000)
                        check()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({

            }, {

            })
    }

    private fun stopChecking() {
        updateDisposable?.dispose()
        disposable?.dispose()
        Timber.tag("MainService").e("Offline Service stop")
    }

    /**
     * Synchronized because the interval's io thread and the main thread (through ACTION_CHECK)
     * both call it, which keeps the dispose-and-replace of updateDisposable atomic.
     */
    @Synchronized
    private fun check() {
        updateDisposable?.dispose()
        // The second argument is the one OfflineViewModel.refresh calls isNeedToSyncEvent, and
        // results and errors are dropped.
        updateDisposable = offlineRepository.sync(userRepository.getUser(), true)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({

            }, {

            })

    }

    override fun onDestroy() {
        stopChecking()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {

        /**
         * Lives in the companion, so it outlives service instances within the process, and it is
         * set when the class loads rather than when polling starts.
         */
        private var lastUpdateTime: Long = System.currentTimeMillis()
        fun setLastUpdateTime(time: Long) { lastUpdateTime = time }

        const val ACTION_START = "eld.drive.hos.offline.start"
        const val ACTION_RE_START = "eld.drive.hos.offline.restart"
        const val ACTION_STOP = "eld.drive.hos.offline.stop"
        const val ACTION_CHECK = "eld.drive.hos.offline.check"

        fun start(context: Context) {
            val intent = Intent(context, OfflineService::class.java)
            intent.action = ACTION_START
            context.startService(intent)
        }

        fun restart(context: Context) {
            val intent = Intent(context, OfflineService::class.java)
            intent.action = ACTION_RE_START
            context.startService(intent)
        }


        fun stop(context: Context) {
            val intent = Intent(context, OfflineService::class.java)
            intent.action = ACTION_STOP
            context.startService(intent)
        }

        fun checkEvent(context: Context) {
            val intent = Intent(context, OfflineService::class.java)
            intent.action = ACTION_CHECK
            context.startService(intent)
        }
    }
}
