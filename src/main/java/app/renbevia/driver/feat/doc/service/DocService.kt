/*
 * Runs a started, unbound Android service that polls on an IO thread every 30 seconds while
 * active. When UserRepository flags a day change, it carries the previous day's documents into
 * today's record. The companion helpers send start or stop actions, and onStartCommand dispatches
 * them. check loads today's record, then change loads yesterday's and saves the merged model
 * locally. change also resets today's form flag, passes the model to OfflineRepository and finally
 * publishes it to AppNotificationCenter. The Disposable fields hold the running subscriptions so
 * that stopChecking can cancel them.
 */
package app.renbevia.driver.feat.doc.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.lastDate
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DocService : Service() {

    public companion object {
        const val ACTION_START = "eld.drive.hos.doc.start"
        const val ACTION_STOP = "eld.drive.hos.doc.stop"



        fun start(context: Context) {
            val intent = Intent(context, DocService::class.java)
            intent.action = ACTION_START
            context.startService(intent)
        }

        /**
         * The stop request also goes through startService, so that the action reaches
         * onStartCommand, which disposes the subscriptions and calls stopSelf.
         */
        fun stop(context: Context) {
            val intent = Intent(context, DocService::class.java)
            intent.action = ACTION_STOP
            context.startService(intent)
        }

    }

    internal val offlineRepository by inject<OfflineRepository>()
    internal val userRepository by inject<UserRepository>()
    internal val docRepository by inject<DocRepository>()
    private var disposable: Disposable? = null
    private var docDisposable: Disposable? = null
    private var date: String? = null
    private var uploadDisposable: Disposable? = null
    private var currentDayDocDisposable: Disposable? = null
    private var nextDayDocDisposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        date = currentDate(userRepository.getTimeZone())
        uploadDisposable = CompositeDisposable()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> startChecking()
            ACTION_STOP -> {
                stopChecking()
                stopSelf()
            }
        }
        // With START_STICKY the system may recreate the service and pass a null intent. A null
        // action matches neither branch, so polling resumes only when ACTION_START is sent again.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        stopChecking()
        super.onDestroy()
    }


    // Polls every 30 seconds and carries the documents over when the day has changed
    private fun startChecking() {
        Timber.e("Doc service running")
        // Disposes any earlier poll first, so that repeated ACTION_START requests do not stack
        // several intervals.
        disposable?.dispose()
        // The initial delay of 0 makes the first check run immediately. Errors from the ticks are
        // swallowed by the empty handler.
        disposable = Observable.interval(0, 30, TimeUnit.SECONDS)
            .flatMap {
                Observable.fromCallable {
                    if (userRepository.dayChange)
                        check()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({

            }, {

            })
    }

    private fun stopChecking() {
        disposable?.dispose()
        docDisposable?.dispose()
        currentDayDocDisposable?.dispose()
    }

    private fun check() {
        // Today's date is worked out in the user's time zone. A failed load lands in the empty
        // error handler, and then change is never called.
        currentDayDocDisposable = docRepository.getFromLocal(currentDate(userRepository.getTimeZone()))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                Timber.tag("TrailerShipping").e(
                    "CurrentDay -> " + "${it.trailers.toString()}",
                    "CurrentDay -> " + "${it.shippingDocuments.toString()}"
                )
                change(it)
            }, {

            })
    }

    // Copies the previous day's trailers, shipping documents and form state into the current day's log
    private fun change(docModel: DocModel) {
        var doc: DocModel? = null
        docDisposable = docRepository.getFromLocal(lastDate(userRepository.getTimeZone()))
            .flatMap {
                // The log date and log id come from today's record, while the form, trailers and
                // shipping documents come from yesterday's. saveToLocal writes only when all of
                // these are non-null, so a day with null trailers saves nothing locally.
                doc = DocModel(
                    0,
                    docModel.logDate,
                    docModel.logId,
                    it.form,
                    it.trailers,
                    it.shippingDocuments
                )
                // The flag is cleared as soon as yesterday's record loads, so later ticks stop
                // calling check.
                userRepository.dayChange = false
                docRepository.saveToLocal(doc!!)
                // Runs after the save, so today's form flag ends as false even though the save
                // copied yesterday's form.
                docModel.logDate?.let { logDate ->
                    docRepository.setForm(logDate, false)
                }
                offlineRepository.changeDoc(userRepository.getUser(), doc!!)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                // doc was assigned inside flatMap before success is emitted, so it is non-null
                // here.
                AppNotificationCenter.setDoc(doc!!)
            }, {

            })
    }
}
