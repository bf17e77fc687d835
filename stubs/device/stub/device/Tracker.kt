// Stand-in for an ELD tracker (the vehicle's Bluetooth LE device, which can't be had here): a peripheral on Robolectric's Bluetooth layer.
package stub.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One tracker in the cab. Switched on, it advertises its name (found by LE scans and, while the
 * phone runs a classic discovery, by answerDiscovery), accepts GATT connections and offers a UART
 * service: the app writes to RX, the tracker notifies on TX (enabled through the 0x2902
 * descriptor). What it says depends on its kind:
 * - PT: "$TYPE,key=value,...\r" frames. It answers the app's requests (tracker info with the VIN,
 *   vehicle info, stored events, their count, system variables) and sends each reading it is
 *   given as a live telemetry event, whose kind (engine on/off, trip start/end, periodic) it
 *   works out from the change against the previous reading.
 * - SOLLARIA: record lines ended by '\n'; each reading goes out as a "Data:" record, and the
 *   readings it stored go out as "Cached:" records once the app listens.
 * Readings it stored while no app was connected (stored) are handed over on connection.
 */
class Tracker(val kind: Kind, val address: String, val name: String, var rssi: Int = -60) {

    enum class Kind { PT, SOLLARIA }

    /** What the tracker reads from the vehicle and its GPS at one moment. */
    data class Reading(
        val engineOn: Boolean = true,
        val speedKmh: Int = 0,
        val odometerKm: Double = 245000.0,
        val engineHours: Double = 8130.5,
        val rpm: Int = 700,
        val lat: Double = 39.9730,
        val lon: Double = -82.9990,
        val heading: Int = 90,
        val satellites: Int = 9,
        val time: Long = System.currentTimeMillis()
    )

    var vin = "1FUJGLDR5CLBP8834"
    var product = "PT30"
    var serial = "PT30-000101"
    var firmware = "2.4.1"
    var bleVersion = "1.0"
    var imei = "356938035643809"
    var make = "Freightliner"
    var model = "Cascadia"
    var year = "2019"

    /** Events kept while no app was connected, handed over when the app asks (PT) or listens (SOLLARIA). */
    val stored = mutableListOf<Reading>()

    /** Frames (PT) the app wrote to the tracker, in order. */
    val received = CopyOnWriteArrayList<String>()

    /** System variables the app set (PT). */
    val systemVars = linkedMapOf("EV" to "0", "SE" to "0", "PE" to "60", "HUC" to "0")

    val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)

    /** A GATT client of the phone is connected to the tracker (and not closed). */
    val isConnected get() = links.any { it.isUp }

    /** How many GATT clients of the phone are connected: the phone's stack connects each one on its own. */
    val connections get() = links.count { it.isUp }

    /** The app has turned on the TX notifications: what the tracker sends now reaches it. */
    val isListening get() = links.any { it.isUp && it.listening }

    /** In the phone's reach: connection requests are answered; while out of it they wait (as auto-connect ones do). */
    private var inRange = true
    private var seq = 0
    private var last: Reading? = null
    private val links = CopyOnWriteArrayList<Link>()
    private val incoming = StringBuilder()
    private val main = Handler(Looper.getMainLooper())

    /** Powers the tracker: it advertises and accepts connections. */
    fun switchOn(): Tracker {
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { onNewConnection(it) }
        val nameBytes = name.toByteArray()
        val advertisement = byteArrayOf(2, 0x01, 0x06, (nameBytes.size + 1).toByte(), 0x09) + nameBytes
        val result = ScanResult(device, ScanRecord.parseFromBytes(advertisement), rssi, System.nanoTime())
        shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).addScanResult(result)
        return this
    }

    /** Answers a classic discovery the phone is running, as the Bluetooth stack reports a found device. */
    fun answerDiscovery(context: Context) {
        if (!BluetoothAdapter.getDefaultAdapter().isDiscovering || !inRange) return
        context.sendBroadcast(
            Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, rssi.toShort())
        )
    }

    /** Sends what the tracker reads now, as a live event (PT) or a data record (SOLLARIA). */
    fun send(reading: Reading) {
        when (kind) {
            Kind.PT -> notify(frame("REV", listOf("le" to "1") + fields(eventOf(reading), reading)))
            Kind.SOLLARIA -> notify("Data: " + record(reading) + "\n")
        }
        last = reading
    }

    /** The vehicle drives off with the tracker out of the phone's reach: the links drop. */
    fun goOutOfRange() {
        inRange = false
        links.filter { it.isUp }.forEach { link -> main.post { shadowOf(link.gatt).notifyDisconnection(address) } }
    }

    /** Back within reach: the connection requests still waiting are answered. */
    fun comeBack() {
        inRange = true
        links.filter { it.isOpen && !it.up && it.waiting }.forEach { link -> main.post { shadowOf(link.gatt).notifyConnection(address) } }
    }

    private fun onNewConnection(g: BluetoothGatt) {
        val shadow = shadowOf(g)
        val service = BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val rxChar = BluetoothGattCharacteristic(
            RX_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        )
        val txChar = BluetoothGattCharacteristic(
            TX_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ
        )
        txChar.addDescriptor(
            BluetoothGattDescriptor(
                CCCD_UUID, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE
            )
        )
        service.addCharacteristic(rxChar)
        service.addCharacteristic(txChar)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(txChar)
        val link = Link(g, shadow.gattCallback, txChar)
        shadow.gattCallback = link
        links += link
        if (inRange) main.post { shadowOf(g).notifyConnection(address) }
    }

    /** One GATT client of the phone: its callback, with the tracker listening in between. */
    private inner class Link(
        val gatt: BluetoothGatt,
        private val app: BluetoothGattCallback,
        val tx: BluetoothGattCharacteristic
    ) : BluetoothGattCallback() {
        var up = false
        var listening = false
        /** Asked to connect (a new client, or connect() again) and not yet connected. */
        var waiting = true
        val isOpen get() = !shadowOf(gatt).isClosed
        val isUp get() = up && isOpen

        fun deliver(bytes: ByteArray) {
            if (isUp && listening) app.onCharacteristicChanged(gatt, tx, bytes)
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED && !inRange) {
                waiting = true
                return
            }
            waiting = false
            up = newState == BluetoothProfile.STATE_CONNECTED
            if (!up) listening = false
            app.onConnectionStateChange(gatt, status, newState)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val value = characteristic.value
            app.onCharacteristicWrite(gatt, characteristic, status)
            if (characteristic.uuid == RX_UUID && value != null) main.post { onWritten(String(value)) }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            app.onDescriptorWrite(gatt, descriptor, status)
            if (descriptor.uuid != CCCD_UUID) return
            listening = descriptor.value?.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == true
            if (listening && kind == Kind.SOLLARIA) main.post { handOverStored() }
        }

        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int, value: ByteArray) =
            app.onDescriptorRead(gatt, descriptor, status, value)

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            app.onCharacteristicRead(gatt, characteristic, value, status)

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) =
            app.onCharacteristicChanged(gatt, characteristic, value)

        override fun onReliableWriteCompleted(gatt: BluetoothGatt, status: Int) = app.onReliableWriteCompleted(gatt, status)

        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(gatt, rssi, status)

        override fun onPhyUpdate(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) = app.onPhyUpdate(gatt, txPhy, rxPhy, status)

        override fun onPhyRead(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) = app.onPhyRead(gatt, txPhy, rxPhy, status)

        override fun onServiceChanged(gatt: BluetoothGatt) = app.onServiceChanged(gatt)
    }

    /** Bytes to the app as TX notifications, cut to the connection's packet size; every listening client gets them. */
    private fun notify(text: String) {
        text.toByteArray().toList().chunked(PACKET).forEach { chunk ->
            val bytes = chunk.toByteArray()
            main.post { links.forEach { it.deliver(bytes) } }
        }
    }

    /** PT: what the app wrote, frame by frame. */
    private fun onWritten(text: String) {
        incoming.append(text)
        while (true) {
            val start = incoming.indexOf("$")
            val end = incoming.indexOf("\r", start.coerceAtLeast(0))
            if (start < 0 || end < 0) return
            val frame = incoming.substring(start + 1, end)
            incoming.delete(0, end + 1)
            received += frame
            answer(frame)
        }
    }

    private fun answer(frame: String) {
        val parts = frame.split(",")
        val type = parts[0]
        val params = parts.drop(1).associate { it.substringBefore("=") to it.substringAfter("=", "") }
        when (type) {
            "rIF" -> notify(frame("SIF", listOf("st" to "0", "prod" to product, "sn" to serial, "mvi" to firmware,
                "bvi" to bleVersion, "imei" to imei, "vin" to vin)))
            "rVI" -> notify(frame("SVI", listOf("st" to "0", "vin" to vin, "make" to make, "model" to model, "year" to year)))
            "rSEC" -> notify(frame("SSEC", listOf("st" to "0", "cnt" to stored.size.toString())))
            "rSSV" -> {
                systemVars.putAll(params)
                notify(frame("SSSV", listOf("st" to "0")))
            }
            "rGSV" -> {
                val varName = params["var"].orEmpty()
                notify(frame("SGSV", listOf("st" to "0", varName to systemVars[varName].orEmpty())))
            }
            "rRS" -> {
                notify(frame("SRS", listOf("st" to "0", "dt" to day(System.currentTimeMillis()))))
                handOverStored()
            }
            // The app took a stored event: the tracker drops it.
            "sSE" -> if (params["st"] == "0") handedOver.remove(params["seq"])?.let { stored.remove(it) }
        }
    }

    /** Stored events sent to the app and not yet acknowledged, by sequence number. */
    private val handedOver = HashMap<String, Reading>()

    private fun handOverStored() {
        var previous: Reading? = null
        stored.toList().forEach { r ->
            when (kind) {
                Kind.PT -> {
                    handedOver[seq.toString()] = r
                    notify(frame("RSE", fields(eventOf(r, previous), r)))
                }
                Kind.SOLLARIA -> notify("Cached: " + record(r) + "\n")
            }
            previous = r
        }
        if (kind == Kind.SOLLARIA) stored.clear()
    }

    /** The event a reading makes, against the one before: engine on/off first, then trip start/end. */
    private fun eventOf(r: Reading, before: Reading? = last): String = when {
        before == null && r.engineOn && r.speedKmh > 0 -> "EV_TRIP_START"
        before == null -> if (r.engineOn) "EV_ENGINE_ON" else "EV_ENGINE_OFF"
        r.engineOn != before.engineOn -> if (r.engineOn) "EV_ENGINE_ON" else "EV_ENGINE_OFF"
        r.speedKmh > 0 && before.speedKmh == 0 -> "EV_TRIP_START"
        r.speedKmh == 0 && before.speedKmh > 0 -> "EV_TRIP_END"
        else -> "EV_PERIODIC"
    }

    private fun fields(event: String, r: Reading): List<Pair<String, String>> = listOf(
        "ev" to event, "dt" to day(r.time), "tm" to clock(r.time),
        "lat" to r.lat.toString(), "lon" to r.lon.toString(), "sat" to r.satellites.toString(),
        "gs" to r.speedKmh.toString(), "hdg" to r.heading.toString(), "lck" to "1",
        "odo" to r.odometerKm.toString(), "vel" to r.speedKmh.toString(), "eh" to r.engineHours.toString(),
        "rpm" to r.rpm.toString(), "seq" to (seq++).toString()
    )

    /** SOLLARIA record fields: seq,gpsDateTime,lat,lon,odometer,speed,engineHours,rpm,engineState,vin,firmware. */
    private fun record(r: Reading) = listOf(
        (seq++).toString(), day(r.time) + "T" + clock(r.time), r.lat.toString(), r.lon.toString(),
        r.odometerKm.toString(), r.speedKmh.toDouble().toString(), r.engineHours.toString(), r.rpm.toString(),
        if (r.engineOn) "1" else "0", vin, firmware
    ).joinToString(",")

    private fun frame(type: String, fields: List<Pair<String, String>>) =
        "$" + (listOf(type) + fields.map { "${it.first}=${it.second}" }).joinToString(",") + "\r"

    private fun day(time: Long) = utc("yyyy-MM-dd").format(Date(time))

    private fun clock(time: Long) = utc("HH:mm:ss").format(Date(time))

    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    companion object {
        val SERVICE_UUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        val RX_UUID: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        val TX_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private const val PACKET = 20
    }
}
