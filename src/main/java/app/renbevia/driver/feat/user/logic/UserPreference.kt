/*
 * Keeps a driver session's state in one Android SharedPreferences, with one key per scalar value
 * and every setter committing its own edit through apply(). The composite properties (user,
 * settings, coDriver, status, date, doc and dataDiagnosticModel) have no key of their own. Each
 * read builds a new model from several backing properties, and each write splits the model back
 * into those properties, one edit per field rather than one transaction. Nullable model fields are
 * stored as empty strings, false or numeric defaults, so a model read back after a write never
 * holds null in those fields. Some keys feed more than one view: userName is read by both user and
 * settings, coDriverId by user and coDriver, and timeZone by settings and directly. clear() wipes
 * every key at once.
 */
package app.renbevia.driver.feat.user.logic

import android.content.SharedPreferences
import app.renbevia.driver.base.BasePreference
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.diagnostic.logic.DiagnosticModel
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.driver.logic.DriverModel

/**
 * Every property reads the injected preferences on each access, so no value is cached in this
 * object and changes made through another reference to the same file show up at once.
 */
class UserPreference(private val preference: SharedPreferences):BasePreference() {
    /**
     * Stored under "isUserLoggedIn", a key separate from the private "isLoggedIn" that the user
     * model carries, so setting one never changes the other.
     */
    var isUserLoggedIn
        get()= preference.getBoolean("isUserLoggedIn",false)
        set(status){
            preference.edit().putBoolean("isUserLoggedIn",status).apply()
        }

    /**
     * This flag and the other plain boolean flags below read as false until first written, and
     * again after clear().
     */
    var violation
        get() = preference.getBoolean("violation",false)
        set(status){
            preference.edit().putBoolean("violation",status).apply()
        }

    var dayChange
        get() = preference.getBoolean("dayChange",false)
        set(status){
            preference.edit().putBoolean("dayChange",status).apply()
        }

    var form
        get() = preference.getBoolean("form",false)
        set(status){
            preference.edit().putBoolean("form",status).apply()
        }

    var fetched
        get() = preference.getBoolean("fetched",false)
        set(status){
            preference.edit().putBoolean("fetched",status).apply()
        }

    var isNetworkError
        get() = preference.getBoolean("isNetworkError",false)
        set(status){
            preference.edit().putBoolean("isNetworkError",status).apply()
        }

    var isDataDiagnosticEventCreated
        get()=preference.getBoolean("isDataDiagnosticEventCreated",false)
        set(status){
            preference.edit().putBoolean("isDataDiagnosticEventCreated",status).apply()
        }

    var isMalfunctionEventCreated
        get()=preference.getBoolean("isMalfunctionEventCreated",false)
        set(status){
            preference.edit().putBoolean("isMalfunctionEventCreated",status).apply()
        }

    /**
     * Never stored as one value: reading combines the time and type keys, so before any write it
     * yields a model holding -1 for both.
     */
    var dataDiagnosticModel
        get()= DiagnosticModel(dataDiagnosticTime,diagnosticType)
        set(diagnostic){
            // Time and type go out in two separate apply() calls, in this order.
            dataDiagnosticTime=diagnostic.diagnosticTime
            diagnosticType=diagnostic.diagnosticType
        }
    /**
     * Key "diagnosticTime", with -1 when never written.
     */
    private var dataDiagnosticTime
        get()=preference.getLong("diagnosticTime",-1)
        set(time){
            preference.edit().putLong("diagnosticTime",time).apply()
        }
    /**
     * Key "diagnosticType", with -1 when never written.
     */
    private var diagnosticType
        get()=preference.getInt("diagnosticType",-1)
        set(type){
            preference.edit().putInt("diagnosticType",type).apply()
        }

    /**
     * Built from two string keys, so before any write both parts read as empty strings.
     */
    var date
        get()= DateEntity(dateId,dateValue)
        set(date){
            dateId=date.id
            // A null logDate is kept as an empty string, so it reads back as "" and not null.
            dateValue= date.logDate ?:""
        }

    private var dateId
        get()= preference.getString("dateId","") ?: ""
        set(id){
            preference.edit().putString("dateId",id).apply()
        }

    private var dateValue
        get()= preference.getString("dateValue","") ?: ""
        set(value){
            preference.edit().putString("dateValue",value).apply()
        }

    /**
     * Lists are kept as comma-joined strings. On read the string is split and empty pieces are
     * dropped, so ["A","B"] is stored as "A,B" and comes back as ["A","B"], while a null or empty
     * list is stored as "" and comes back as an empty list. An entry that itself contains a comma
     * comes back as two entries. The first two constructor arguments are always 0L and "", so only
     * trailers and shippingDocuments survive a write and read.
     */
    var doc
        get()=DocModel(0L, "", trailers = trailers.split(",").filter { it.isNotEmpty() }, shippingDocuments = shipping.split(",").filter { it.isNotEmpty() })
        set(doc) {
            trailers=doc.trailers?.joinToString(",")?:""
            shipping=doc.shippingDocuments?.joinToString(",")?:""
        }
    private var trailers
        get()= preference.getString("trailers","") ?: ""
        set(values){
            preference.edit().putString("trailers",values).apply()
        }

    private var shipping
        get()=preference.getString("shipping","") ?: ""
        set(value){
            preference.edit().putString("shipping",value).apply()
        }

    /**
     * The name goes under key "status" and the time under key "time"; before any write this reads
     * as an empty name with time 0.
     */
    var status
        get()= Status(statusName,statusUpdateTime)
        set(status) {
            statusName=status.name
            statusUpdateTime=status.time
        }
    private var statusName
        get() = preference.getString("status","") ?: ""
        set(name){
            preference.edit().putString("status",name).apply()
        }
    private var statusUpdateTime
        get() = preference.getLong("time",0L)
        set(time){
            preference.edit().putLong("time",time).apply()
        }

    /**
     * An absent key reads as an empty string, like the string properties below.
     */
    var pin
        get() = preference.getString("pin","") ?: ""
        set(pin){
            preference.edit().putString("pin",pin).apply()
        }

    /**
     * Uses key "auth_token", which differs from the "token" key behind the user model, so the two
     * values are held independently.
     */
    var authToken
        get() = preference.getString("auth_token","") ?: ""
        set(token){
            preference.edit().putString("auth_token",token).apply()
        }

    /**
     * Only the id and both names survive a write and read; any other field of the DriverModel
     * passed in is dropped. The id shares the "coDriverId" key with the user model and the public
     * coDriverId property.
     */
    var coDriver
        get() = DriverModel(_id = coDriverId, firstName = coDriverFirstName, lastName = coDriverLastName)
        set(value) {
            coDriverId= value._id?:""
            coDriverFirstName= value.firstName?:""
            coDriverLastName= value.lastName?:""
        }
    private var coDriverFirstName
        get() = preference.getString("coDriverFirstName","") ?: ""
        set(v){
            preference.edit().putString("coDriverFirstName",v).apply()
        }

    /**
     * Assembled from the backing properties on every read, so a change to id, coDriverId or
     * eldMacAddress through their public setters is seen here at once. userName is also written by
     * the settings setter, so whichever model is written last decides its value.
     */
    var user
        get() = UserModel(_id = id,
            companyId = companyId,
            userName = userName,
            firstName = firstName,
            lastName = lastName,
            coDriverId = coDriverId,
            eldAssignedId = eldAssignedId,
            eldSerialNumber = eldSerialNumber,
            eldMacaddress = eldMacAddress,
            uniquedeviceid = uniqueDeviceId,
            isLoggedIn = isLoggedIn,
            token = token)
        set(user) {
            // Each field is its own apply(), and nulls become "" or false, so the model read back
            // never holds null in these fields.
            id= user._id?:""
            companyId= user.companyId?:""
            userName= user.userName?:""
            firstName= user.firstName?:""
            lastName= user.lastName?:""
            coDriverId= user.coDriverId?:""
            eldAssignedId= user.eldAssignedId?:""
            eldSerialNumber= user.eldSerialNumber?:""
            eldMacAddress= user.eldMacaddress?:""
            uniqueDeviceId= user.uniquedeviceid?:""
            isLoggedIn= user.isLoggedIn?:false
            token= user.token?:""
        }

    private var coDriverLastName
        get() = preference.getString("coDriverLastName","") ?: ""
        set(v){
            preference.edit().putString("coDriverLastName",v).apply()
        }

    var id
        get() =preference.getString("id","") ?: ""
        set(s) {
            preference.edit().putString("id",s).apply()
        }

    /**
     * Wraps a counter kept under "seqId", which reads 0 until first written.
     */
    var seqId
        get() = preference.getInt("seqId",0)
        set(i) {
            // Any value of 65535 or more is stored as 0, with no remainder carried: 65534 stays
            // 65534, 65535 becomes 0 and 70000 also becomes 0. Negative values are stored
            // unchanged.
            if (i>=65535){
                preference.edit().putInt("seqId",0).apply()
            }else{
                preference.edit().putInt("seqId",i).apply()
            }

        }

    /**
     * Shared with the user model and coDriver, so setting either of those overwrites this value
     * too.
     */
    var coDriverId
        get() =preference.getString("coDriverId","") ?: ""
        set(s) {
            preference.edit().putString("coDriverId",s).apply()
        }

    /**
     * Also a field of settings, so writing settings replaces whatever was set here.
     */
    var timeZone
        get() =preference.getString("timeZone","") ?: ""
        set(s) {
            preference.edit().putString("timeZone",s).apply()
        }

    var password
        get() = preference.getString("password","") ?: ""
        set(s) {
            preference.edit().putString("password",s).apply()
        }

    var coDriverPassword
        get() = preference.getString("coDriverPassword","") ?: ""
        set(s) {
            preference.edit().putString("coDriverPassword",s).apply()
        }

    /**
     * Backs the user model's eldMacaddress field as well, so writing user overwrites it.
     */
    var eldMacAddress
        get()=preference.getString("eldMacAddress","") ?: ""
        set(value){
            preference.edit().putString("eldMacAddress",value).apply()
        }
    /**
     * Key "eldId", separate from the "eldAssignedId" key held by the user model.
     */
    var eldId
        get()=preference.getString("eldId","") ?: ""
        set(id){
            preference.edit().putString("eldId",id).apply()
        }

    /**
     * This private property and the ones after it back the user model only, except userName, which
     * settings also reads and writes.
     */
    private var companyId
        get() = preference.getString("companyId","") ?: ""
        set(value) {
            preference.edit().putString("companyId",value).apply()
        }
    private var userName
        get() =  preference.getString("userName","") ?: ""
        set(value) {
            preference.edit().putString("userName",value).apply()
        }

    private var firstName
        get() =  preference.getString("firstName","") ?: ""
        set(value) {
            preference.edit().putString("firstName",value).apply()
        }
    private var lastName
        get() = preference.getString("lastName","") ?: ""
        set(value) {
            preference.edit().putString("lastName",value).apply()
        }

    private var eldAssignedId
        get() =  preference.getString("eldAssignedId","") ?: ""
        set(value) {
            preference.edit().putString("eldAssignedId",value).apply()
        }

    private var eldSerialNumber
        get() =  preference.getString("eldSerialNumber","") ?: ""
        set(value) {
            preference.edit().putString("eldSerialNumber",value).apply()
        }

    private var uniqueDeviceId
        get() =  preference.getString("uniqueDeviceId","") ?: ""
        set(value) {
            preference.edit().putString("uniqueDeviceId",value).apply()
        }

    /**
     * Key "isLoggedIn", reached only through the user model and independent of isUserLoggedIn.
     */
    private var isLoggedIn
        get() = preference.getBoolean("isLoggedIn",false)
        set(value) {
            preference.edit().putBoolean("isLoggedIn",value).apply()
        }

    private var token
        get() = preference.getString("token","") ?: ""
        set(value) {
            preference.edit().putString("token",value).apply()
        }

    var isCoDriverLoggedIn
        get() = preference.getBoolean("isCoDriverLoggedIn",false)
        set(value) {
            preference.edit().putBoolean("isCoDriverLoggedIn",value).apply()
        }

    /**
     * Like user, this is rebuilt from its backing keys on each read. Numeric-looking values such
     * as restartHours and truckYear are kept as strings, and absent booleans read as false.
     */
    var settings
        get() = SettingData(id = settingsId,
            companyName = companyName,
            companyDot = companyDot,
            address = address,
            timeZone = timeZone,
            homeTerminal = homeTerminal,
            phoneNumber = phoneNumber,
            licenseNumber = licenseNumber,
            licenseState = licenseState,
            userName = userName,
            coDriverUsername = coDriverUsername,
            email = email,
            driverName = driverName,
            coDriverName = coDriverName,
            pcAllowed = pcAllowed,
            ymAllowed = ymAllowed,
            manualDriveAllowed = manualDriveAllowed,
            cycle = cycle,
            shortHaulAllowed = shortHaulAllowed,
            cargoType = cargoType,
            restartHours = restartHours,
            restBreak = restBreak,
            vinNumber = vinNumber,
            truckType = truckType,
            truckYear = truckYear,
            disableSleepMode = disableSleepMode )
        set(value) {
            // The settings id has its own key, "settingsId", apart from the "id" key used for the
            // user id.
            settingsId = value.id?:""
            companyName= value.companyName?:""
            companyDot = value.companyDot?:""
            address = value.address?:""
            // Writes through the public timeZone property, changing the value that direct readers
            // of timeZone see.
            timeZone = value.timeZone?:""
            homeTerminal = value.homeTerminal ?:""
            phoneNumber = value.phoneNumber ?:""
            licenseNumber = value.licenseNumber ?:""
            licenseState = value.licenseState ?:""
            // Writes the same "userName" key that the user model reads.
            userName = value.userName ?:""
            coDriverUsername = value.coDriverUsername ?:""
            email = value.email ?:""
            driverName = value.driverName ?:""
            coDriverName = value.coDriverName ?:""
            // Null permission flags become false, so an unspecified permission reads back as not
            // allowed.
            pcAllowed = value.pcAllowed ?:false
            ymAllowed = value.ymAllowed ?:false
            manualDriveAllowed = value.manualDriveAllowed ?:false
            cycle = value.cycle ?:""
            shortHaulAllowed = value.shortHaulAllowed ?:false
            cargoType = value.cargoType ?:""
            restartHours = value.restartHours ?:""
            restBreak = value.restBreak ?:""
            vinNumber = value.vinNumber ?:""
            truckType = value.truckType ?:""
            truckYear = value.truckYear ?:""
            disableSleepMode = value.disableSleepMode ?:false
        }

    /**
     * This and the following private properties, except those that user also reads, back the
     * settings model only.
     */
    private var settingsId
        get() = preference.getString("settingsId","") ?: ""
        set(value) {
            preference.edit().putString("settingsId",value).apply()
        }

    private var companyName
        get() = preference.getString("companyName","") ?: ""
        set(value) {
            preference.edit().putString("companyName",value).apply()
        }
    private var companyDot
        get() = preference.getString("companyDot","") ?: ""
        set(value) {
            preference.edit().putString("companyDot",value).apply()
        }
    private var address
        get() = preference.getString("address","") ?: ""
        set(value) {
            preference.edit().putString("address",value).apply()
        }

    private var homeTerminal
        get() = preference.getString("homeTerminal","") ?: ""
        set(value) {
            preference.edit().putString("homeTerminal",value).apply()
        }
    private var phoneNumber
        get() = preference.getString("phoneNumber","") ?: ""
        set(value) {
            preference.edit().putString("phoneNumber",value).apply()
        }
    private var licenseNumber
        get() = preference.getString("licenseNumber","") ?: ""
        set(value) {
            preference.edit().putString("licenseNumber",value).apply()
        }

    /**
     * Kept under its own key and not tied to the date model's stored value.
     */
    var suggestedLogDate: String
        get()= preference.getString("suggestedLogDate","") ?: ""
        set(value) {
            preference.edit().putString("suggestedLogDate",value).apply()
    }

    private var licenseState
        get() = preference.getString("licenseState","") ?: ""
        set(value) {
            preference.edit().putString("licenseState",value).apply()
        }

    /**
     * Public as well as part of settings, so writing settings overwrites a value set here
     * directly.
     */
    var coDriverUsername
        get() = preference.getString("coDriverUsername","") ?: ""
        set(value) {
            preference.edit().putString("coDriverUsername",value).apply()
        }

    /**
     * Public as well as part of settings, so writing settings overwrites a value set here
     * directly.
     */
    var email
        get() = preference.getString("email","") ?: ""
        set(value) {
            preference.edit().putString("email",value).apply()
        }
    private var driverName
        get() = preference.getString("driverName","") ?: ""
        set(value) {
            preference.edit().putString("driverName",value).apply()
        }
    private var coDriverName
        get() = preference.getString("coDriverName","") ?: ""
        set(value) {
            preference.edit().putString("coDriverName",value).apply()
        }

    private var pcAllowed
        get() = preference.getBoolean("pcAllowed",false)
        set(value) {
            preference.edit().putBoolean("pcAllowed",value).apply()
        }

    private var disableSleepMode
        get() = preference.getBoolean("disableSleepMode",false)
        set(value) {
            preference.edit().putBoolean("disableSleepMode",value).apply()
        }

    private var ymAllowed
        get() = preference.getBoolean("ymAllowed",false)
        set(value) {
            preference.edit().putBoolean("ymAllowed",value).apply()
        }
    private var manualDriveAllowed
        get() = preference.getBoolean("manualDriveAllowed",false)
        set(value) {
            preference.edit().putBoolean("manualDriveAllowed",value).apply()
        }
    private var cycle
        get() = preference.getString("cycle","") ?: ""
        set(value) {
            preference.edit().putString("cycle",value).apply()
        }
    private var shortHaulAllowed
        get() = preference.getBoolean("shortHaulAllowed",false)
        set(value) {
            preference.edit().putBoolean("shortHaulAllowed",value).apply()
        }
    private var cargoType
        get() = preference.getString("cargoType","") ?: ""
        set(value) {
            preference.edit().putString("cargoType",value).apply()
        }
    private var restartHours
        get() = preference.getString("restartHours","") ?: ""
        set(value) {
            preference.edit().putString("restartHours",value).apply()
        }
    private var restBreak
        get() = preference.getString("restBreak","") ?: ""
        set(value) {
            preference.edit().putString("restBreak",value).apply()
        }
    private var vinNumber
        get() = preference.getString("vinNumber","") ?: ""
        set(value) {
            preference.edit().putString("vinNumber",value).apply()
        }
    private var truckType
        get() = preference.getString("truckType","") ?: ""
        set(value) {
            preference.edit().putString("truckType",value).apply()
        }
    private var truckYear
        get() = preference.getString("truckYear","") ?: ""
        set(value) {
            preference.edit().putString("truckYear",value).apply()
        }

    /**
     * Removes every key in this preferences file in one edit, including keys written by other code
     * using the same file. Afterwards the getters return their defaults: false, "", 0 for seqId, 0
     * for the status time and -1 for the diagnostic parts.
     */
    fun clear(){
        preference.edit().clear().apply()
    }
}
