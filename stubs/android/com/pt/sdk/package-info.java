// Stand-in for the PT tracker SDK (the vendor SDK is not available here): the wire exchange this stand-in speaks.
/**
 * Tracker link of this stand-in. Over BLE the tracker offers the GATT service
 * {@link com.pt.sdk.Uart#RX_SERVICE_UUID}: the app writes frames to RX_CHAR (write), the tracker
 * notifies frames on TX_CHAR (notify, with the 0x2902 descriptor).
 * <p>
 * Frames are ASCII {@code $TYPE,key=value,...\r} (see {@link com.pt.sdk.ControlFrame}); one
 * notification may hold several frames or part of one.
 * <ul>
 * <li>App requests and tracker answers (all answers carry st, 0 = OK):
 * rIF -> SIF (prod, sn, mvi, bvi, imei, vin); rVI -> SVI (vin, make, model, year);
 * rRS -> SRS (dt), then the stored events as RSE; rSEC -> SSEC (cnt);
 * rSSV (NAME=value...) -> SSSV; rGSV (var=NAME) -> SGSV (NAME=value); rCVD (en) -> SCVD (eng).
 * System variable names: EV, SE, PE (SystemVar), others as given (e.g. HUC).</li>
 * <li>Tracker requests: REV live telemetry (le, ev = an EventParam name, dt yyyy-MM-dd and
 * tm HH:mm:ss in UTC, lat, lon, sat, gs, hdg, lck, odo km, vel km/h, eh, rpm, seq), no answer;
 * RSE stored telemetry (same fields), answered sSE (st, seq, dt); RSPN (spn, val), no answer;
 * RVD virtual dashboard (sen, eng "index:value|..."), answered sVD (st, sen).</li>
 * <li>Firmware: rFS (fn, fs, crc = XModem CRC-16) -> SFS; then rFD chunks (off, d = hex);
 * the tracker ends with RFE (fus, 0 = file OK), answered sCFT (st).</li>
 * </ul>
 */
package com.pt.sdk;
