/*
 * Process-wide holder of observable state that services post to and the UI observes. Each stream
 * keeps a private mutable backing field and exposes it as a read-only property, except the
 * SingleLiveEvent streams, which are exposed as the same mutable type. Most setters use postValue,
 * so they can be called from any thread, and the value reaches observers later on the main thread.
 * clear and switch reset a shared set of streams.
 */
package app.renbevia.driver.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renbevia.driver.base.SingleLiveEvent
import app.renbevia.driver.feat.dashboard.hos.ResetHOSTimeModel
import app.renbevia.driver.feat.dashboard.logic.DashboardModel
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.device.logic.DeviceModel
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.eld.logic.EldModel

object AppNotificationCenter {
    /**
     * Only isForeground writes this, and AppLifecycleObserver drives it from the process resume
     * and pause events.
     */
    private val _isAppInForeground = MutableLiveData<Boolean>()
    val isAppInForeground: LiveData<Boolean> = _isAppInForeground
    private val _logout = SingleLiveEvent<Boolean>()
    /**
     * logout, refresh, refreshSuggested, refreshSuggestedEvents and refreshDateInfo are
     * SingleLiveEvent instances. logOut, refresh() and refreshSuggested() only ever post true.
     */
    val logout: SingleLiveEvent<Boolean> = _logout
    private val _refresh = SingleLiveEvent<Boolean>()
    val refresh: SingleLiveEvent<Boolean> = _refresh
    private val _refreshSuggested = SingleLiveEvent<Boolean>()
    val refreshSuggested: SingleLiveEvent<Boolean> = _refreshSuggested
    private val _eld = MutableLiveData<EldModel>()
    val eld: LiveData<EldModel> = _eld
    private val _device = MutableLiveData<DeviceModel>()
    val device: LiveData<DeviceModel> = _device
    private val _isStationary = MutableLiveData<Boolean>()
    val isStationary: LiveData<Boolean> = _isStationary
    private val _inMotion = MutableLiveData<Boolean>()
    val inMotion: LiveData<Boolean> = _inMotion
    private val _isDriving = MutableLiveData<Boolean>()
    val isDriving: LiveData<Boolean> = _isDriving
    private val _dashboard = MutableLiveData<DashboardModel>()
    val dashboard: LiveData<DashboardModel> = _dashboard
    private val _resetHOSTime = MutableLiveData<ResetHOSTimeModel>()
    val resetHOSTime: LiveData<ResetHOSTimeModel> = _resetHOSTime
    private val _updateDoc = MutableLiveData<DocModel>()
    val updateDoc: LiveData<DocModel> = _updateDoc
    private val _status = MutableLiveData<Status>()
    val status: LiveData<Status> = _status
    private val _connectionStatus = MutableLiveData<Boolean>()
    val connectionStatus: LiveData<Boolean> = _connectionStatus
    private val _isNeedToEventSync = MutableLiveData<Boolean>()
    val isNeedToEventSync: LiveData<Boolean> = _isNeedToEventSync
    private val _dataDiagnostic = MutableLiveData<Boolean>()
    val dataDiagnostic: LiveData<Boolean> = _dataDiagnostic
    private val _refreshSuggestedEvents = SingleLiveEvent<Boolean>()
    val refreshSuggestedEvents: SingleLiveEvent<Boolean> = _refreshSuggestedEvents
    private val _refreshDateInfo = SingleLiveEvent<Boolean>()
    val refreshDateInfo: SingleLiveEvent<Boolean> = _refreshDateInfo

    /**
     * These are plain flags rather than LiveData: reads see the latest write, but nobody is
     * notified when they change.
     */
    var isManualDriving: Boolean = false
    var needEldWorking: Boolean = false

    /**
     * With postValue, if several posts arrive before the main thread runs, only the last one is
     * kept, so observers may never see an intermediate value.
     */
    fun setDataDiagnosticEvent(value: Boolean) = _dataDiagnostic.postValue(value)

    fun setRefreshSuggestedEvent(value: Boolean) = _refreshSuggestedEvents.postValue(value)

    fun setRefreshDateInfo(value: Boolean) = _refreshDateInfo.postValue(value)

    fun setIsNeedToEventSync(value: Boolean) = _isNeedToEventSync.postValue(value)

    fun setConnectionStatus(value: Boolean) = _connectionStatus.postValue(value)

    fun logOut() = _logout.postValue(true)

    fun refresh() = _refresh.postValue(true)

    fun refreshSuggested() = _refreshSuggested.postValue(true)

    fun setEld(model: EldModel) = _eld.postValue(model)

    // Set at once (its callers run on the main thread): each caller copies the current value, so a
    // pending post would be overwritten by the next caller's copy and lose its field.
    fun setDevice(model: DeviceModel) = _device.setValue(model)

    fun inMotion(value: Boolean) = _inMotion.postValue(value)

    fun isStationary(value: Boolean) = _isStationary.postValue(value)

    fun setUserStatus(status: Status) = _status.postValue(status)

    fun setDoc(model: DocModel) = _updateDoc.postValue(model)

    fun setDashboard(model: DashboardModel) = _dashboard.postValue(model)

    fun setResetHOSTime(model: ResetHOSTimeModel) = _resetHOSTime.postValue(model)

    fun isForeground(isForeground: Boolean) = _isAppInForeground.postValue(isForeground)

    fun isDriving(isDriving: Boolean) {
        _isDriving.postValue(isDriving)
    }

    /**
     * Resets the driving, stationary, dashboard, status, ELD and refresh streams. The dashboard
     * becomes DashboardModel.empty() and the status becomes Status built from an empty string and
     * 0.
     */
    fun clear() {
        _isDriving.postValue(false)
        _dashboard.postValue(DashboardModel.empty())
        _isStationary.postValue(false)
        _status.postValue(Status("", 0))
        _eld.postValue(EldModel())
        _refresh.postValue(false)
    }

    /**
     * Performs the same reset as clear, except the ELD stream is not reset, so observers keep
     * seeing the last posted EldModel.
     */
    fun switch() {
        _isDriving.postValue(false)
        _dashboard.postValue(DashboardModel.empty())
        _isStationary.postValue(false)
        _status.postValue(Status("", 0))
        _refresh.postValue(false)
    }
}
