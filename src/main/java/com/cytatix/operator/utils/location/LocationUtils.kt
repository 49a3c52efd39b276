package com.cytatix.operator.utils.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.base.ResultCallback
import app.core.OperatorConfig
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.common.HttpServerManager
import com.cytatix.operator.manager.AppManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.Country
import com.cytatix.operator.remote.model.request.LocData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.permissionx.guolindev.PermissionX
import logging.Logger
import java.util.Locale

/**
 * The country list of the phone fields (with the country the device is in as the default choice),
 * one-off positions for the screens, and the staff position trace that is uploaded while location
 * upload is on.
 */
object LocationUtils {

    /** getCurrentLocation failure codes. */
    const val ERROR_NO_PERMISSION = 1
    const val ERROR_NO_PROVIDER = 2
    const val ERROR_NO_FIX = 3

    /** How long a position request waits for a fix. */
    private const val FIX_TIMEOUT_MS = 15_000L

    /** Trace status of a position change (LocData: 1 signed in, 2 position change, 3 signed out). */
    private const val TRACE_STATUS_MOVED = 2

    interface LocationCallback {
        fun onSuccess(location: Location)

        fun onFailure(errCode: Int)

        /** A fix that is known only as coordinates (the last collected one). */
        fun onCoordinate(lng: Double, lat: Double)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private var countryList: List<Country>? = null

    var selectedCountry: Country? = null

    /** Collected trace points not uploaded yet; uploadLocationList clears it on success. */
    private val pendingTrace: MutableList<LocData> = ArrayList()

    private var lastLng: Double? = null
    private var lastLat: Double? = null

    fun isCountryLoaded(): Boolean = !countryList.isNullOrEmpty()

    fun getCountryList(): List<Country> = countryList ?: emptyList()

    /**
     * Fetches the country list and hands on the selected country (the one of the device when none
     * was chosen yet, or null when no country matches).
     */
    fun fetchCountryList(context: Context, callback: (Country?) -> Unit) {
        loadCountries(context, true, callback)
    }

    /**
     * Hands on the selected country, loading the list first when it isn't loaded yet or when
     * [reload] asks for it (the names follow the language).
     */
    fun loadCountries(context: Context, reload: Boolean, callback: (Country?) -> Unit) {
        if (!reload && isCountryLoaded()) {
            callback(selectOrDefault(context))
            return
        }
        AppManager.getInstance().commonManager.fetchCountryList(false, object : ResultCallback<List<Country>> {
            override fun onResult(result: List<Country>?) {
                onCountriesLoaded(context, result, callback)
            }

            override fun onError(e: Throwable) {
                Logger.logThrowable(e)
                // Without the server the bundled list (in the app's language) is used.
                onCountriesLoaded(context, AppManager.getInstance().commonManager.loadCountryListFromAssets(context), callback)
            }
        })
    }

    private fun onCountriesLoaded(context: Context, list: List<Country>?, callback: (Country?) -> Unit) {
        if (!list.isNullOrEmpty()) {
            countryList = list
            // The names may have changed language, so the selection is taken from the new list.
            selectedCountry = selectedCountry?.let { old -> list.firstOrNull { it.countryId == old.countryId } }
        }
        callback(selectOrDefault(context))
    }

    /** The selected country, else the one the SIM, network or locale names. */
    private fun selectOrDefault(context: Context): Country? {
        selectedCountry?.let { return it }
        val list = countryList ?: return null
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val codes = listOf(telephony?.simCountryIso, telephony?.networkCountryIso, Locale.getDefault().country)
        for (code in codes) {
            if (code.isNullOrEmpty()) continue
            val match = list.firstOrNull { code.equals(it.gecCode, ignoreCase = true) }
            if (match != null) {
                selectedCountry = match
                return match
            }
        }
        return null
    }

    fun isGooglePlayServiceAvailable(): Boolean {
        return try {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(KpApp.getApp()) == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            Logger.logThrowable(e)
            false
        }
    }

    private fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Goes on at once when location may be used; otherwise asks for it and hands the number of
     * refused permissions and whether all were granted to [onResult].
     */
    fun requestLocationPermission(activity: FragmentActivity, onResult: (Int, Boolean) -> Unit, onGranted: () -> Unit) {
        if (hasLocationPermission(activity)) {
            onGranted()
            return
        }
        PermissionX.init(activity)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { allGranted, _, deniedList -> onResult(deniedList.size, allGranted) }
    }

    /**
     * One position for a screen, on the main thread: a fresh fix from the platform providers,
     * else the last known one, else the last collected coordinates, else a failure code.
     */
    @JvmStatic
    fun getCurrentLocation(tag: String, activity: Activity, callback: LocationCallback) {
        HttpServerManager.appendLog("请求定位【$tag】")
        requestFix(activity.applicationContext) { location, errCode ->
            val lng = lastLng
            val lat = lastLat
            when {
                location != null -> callback.onSuccess(location)
                errCode != ERROR_NO_PERMISSION && lng != null && lat != null -> callback.onCoordinate(lng, lat)
                else -> {
                    HttpServerManager.appendLog("定位失败【$tag】$errCode")
                    callback.onFailure(errCode)
                }
            }
        }
    }

    /**
     * Adds the current position to the staff trace, marked with [remark], and uploads the trace
     * when [upload] is set. Only while location upload is on and a staff member is logged in.
     */
    fun collectLocation(remark: String, upload: Boolean) {
        if (!OperatorConfig.getInstance().isLocationUploadEnabled) return
        val context: Context = KpApp.getApp()
        requestFix(context) { location, _ ->
            if (location != null) {
                pendingTrace.add(LocData(TRACE_STATUS_MOVED, location.latitude.toString(), location.longitude.toString(),
                    System.currentTimeMillis(), remark))
            }
            if (upload) uploadTrace()
        }
    }

    private fun uploadTrace() {
        val session = UserSession.getInstance()
        if (pendingTrace.isEmpty() || session.sessionState != 4) return
        session.uploadLocationList(pendingTrace, object : ResultCallback<Any?> {
            override fun onResult(result: Any?) {
                HttpServerManager.appendLog("轨迹上报成功")
            }

            override fun onError(e: Throwable) {
                // The points stay for the next upload.
                Logger.logThrowable(e)
            }
        })
    }

    @SuppressLint("MissingPermission")
    private fun requestFix(context: Context, done: (Location?, Int) -> Unit) {
        if (!hasLocationPermission(context)) {
            done(null, ERROR_NO_PERMISSION)
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val providers = manager?.getProviders(true)?.filter { it != LocationManager.PASSIVE_PROVIDER }
        if (manager == null || providers.isNullOrEmpty()) {
            done(null, ERROR_NO_PROVIDER)
            return
        }
        var finished = false
        lateinit var listener: LocationListener
        val finish = { location: Location? ->
            if (!finished) {
                finished = true
                manager.removeUpdates(listener)
                val fix = location ?: providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
                if (fix != null) {
                    lastLng = fix.longitude
                    lastLat = fix.latitude
                }
                done(fix, if (fix == null) ERROR_NO_FIX else 0)
            }
        }
        listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                finish(location)
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}
        }
        for (provider in providers) {
            manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
        }
        mainHandler.postDelayed({ finish(null) }, FIX_TIMEOUT_MS)
    }

    /** Shows the point in Google Maps, or in any map app when that one is missing. */
    fun openInGoogleMaps(context: Context, lat: String, lng: String, label: String) {
        val uri = Uri.parse("geo:$lat,$lng?q=" + Uri.encode("$lat,$lng($label)"))
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.google.android.apps.maps")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) intent.setPackage(null)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.logThrowable(e)
        }
    }
}
