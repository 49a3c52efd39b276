/*
 * Shows the device position on two tabs of web map pages, one fed by Google Play services' fused
 * location and one by LocationUtils. onPreInit builds parallel tabs and fragments lists, putting
 * NoGMSFragment in the first slot when Play services are unavailable; initData links the tab
 * layout and ViewPager2 to each other and then starts location. Once fine location permission is
 * granted, a location-update request acts as a trigger: its first non-empty result removes the
 * updates and asks getCurrentLocation for a high-accuracy fix, while the system fix arrives
 * separately. Each fix is stored as strings and turned into a map URL loaded into its tab's
 * KpWebViewFragment on the UI thread.
 */
package com.cytatix.operator.biz.more.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.cytatix.operator.base.KpWebViewFragment
import com.cytatix.operator.biz.more.setting.moresetting.HttpLogActivity
import com.cytatix.operator.common.HttpServerManager
import com.cytatix.operator.databinding.ActivityGoogleMapBinding
import com.cytatix.operator.entity.TabBean
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.utils.KeyboardAdjuster
import com.cytatix.operator.utils.location.LocationUtils
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

@AndroidEntryPoint
class MyLocationActivity: Hilt_MyLocationActivity<ActivityGoogleMapBinding>() {

    /**
     * Created in startLocationUpdates; locationCallback is kept so it can be unregistered both
     * after its first result and in onDestroy.
     */
    private  var  locationClient : FusedLocationProviderClient? = null
    private  var  locationCallback: LocationCallback? = null
    /**
     * Cancelled in onDestroy; its token handles listener registration for the token passed to
     * getCurrentLocation.
     */
    private val cancellationSource = CancellationTokenSource()

    @Inject
    lateinit var  apiManager: KpOperatorApiManager

    /**
     * googleFragment and noGmsFragment exclude each other: onPreInit sets exactly one, depending
     * on Play services availability.
     */
    private var googleFragment : Fragment? = null
    private var systemFragment : Fragment? = null
    private var noGmsFragment : Fragment? = null
    private var gmsAvailable = false

    /**
     * tabs and fragments are filled in the same order, so index i of one matches index i of the
     * other; the pager adapter relies on this.
     */
    private val tabs = ArrayList<CustomTabEntity>()
    private val fragments = ArrayList<Fragment>()

    /**
     * Coordinates are kept as Double.toString strings and stay empty until a fix arrives.
     */
    private var googleLatitude = ""
    private var googleLongitude = ""
    private var systemLatitude = ""
    private var systemLongitude = ""


    companion object {
        fun start(context: Context){
            val intent = Intent(context,MyLocationActivity::class.java)
            intent.putExtra("needWXAppJS", true)
            context.startActivity(intent)
        }
    }


    override fun createBinding(): ActivityGoogleMapBinding {
        binding = ActivityGoogleMapBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * The first tab is always labelled as the Google one, even when its page is NoGMSFragment;
     * only an unavailability that is not user-resolvable is logged.
     */
    override fun onPreInit() {
        super.onPreInit()
        tabs.add(TabBean(getString(R.string.google_location)))
        val api = GoogleApiAvailability.getInstance()
        val resultCode = api.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (!api.isUserResolvableError(resultCode)) {
                HttpServerManager.appendLog(getString(R.string.error_no_gms))
            }
            noGmsFragment = NoGMSFragment()
            fragments.add(noGmsFragment!!)
        }else{
            gmsAvailable = true
            googleFragment  = KpWebViewFragment()
            fragments.add(googleFragment!!)
        }
        tabs.add(TabBean(getString(R.string.sys_location)))
        systemFragment = KpWebViewFragment()
        fragments.add(systemFragment!!)
    }

    /**
     * Tab clicks set the pager page and page changes set the current tab, keeping both in step;
     * location starts only after the adapter is attached.
     */
    override fun initData() {
        KeyboardAdjuster.assistActivity(hostActivity)
        binding.simpleTextActionBar.setRightOnClickListener {
            startActivity(Intent(this, HttpLogActivity::class.java))
        }

        binding.tabLayout.setTabData(tabs)

        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
                binding.tabLayout.postDelayed({
                }, 200)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.viewPager.adapter = MyPagerAdapter(this)

        startLocationUpdates()
    }

    /**
     * With permission already granted both sources start now; otherwise the prompt with request
     * code 1 defers them to onRequestPermissionsResult. locationClient is created either way.
     */
    private fun startLocationUpdates(){
        locationClient = LocationServices.getFusedLocationProviderClient(this)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startGoogleUpdates()
            requestSystemLocation()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
    }

    /**
     * The anonymous token reports cancellation once the activity is destroyed and forwards
     * listener registration to cancellationSource, so onDestroy's cancel reaches it. A null
     * location on success is ignored, leaving the Google tab unloaded.
     */
    private fun getGoogleCurrentLocation() {
        locationClient?.let {
            it.getCurrentLocation(PRIORITY_HIGH_ACCURACY, object : CancellationToken() {
                override fun onCanceledRequested(onTokenCanceledListener: OnTokenCanceledListener): CancellationToken = cancellationSource.token.onCanceledRequested(onTokenCanceledListener)
                override fun isCancellationRequested(): Boolean = isDestroyed
            }).addOnSuccessListener { location ->
                location?.let {
                    googleLatitude = it.latitude.toString()
                    googleLongitude = it.longitude.toString()
                    HttpServerManager.appendLog("获取到定位【google】$googleLongitude,$googleLatitude")
                    postGoogleMapLoad()
                }
            }
        }
    }

    /**
     * Failure and raw-coordinate callbacks are ignored, so a failed system fix leaves the system
     * tab without a map.
     */
    private fun requestSystemLocation() {
        LocationUtils.getCurrentLocation("Location-Any", this, object : LocationUtils.LocationCallback {
            override fun onSuccess(location: Location) {
                systemLatitude = location.latitude.toString()
                systemLongitude = location.longitude.toString()
                postSystemMapLoad()
            }
            override fun onFailure(i: Int) {}
            override fun onCoordinate(v: Double, v1: Double) {}
        })
    }

    /**
     * The URL is the leads server base plus "/map?" and "latitude,longitude": latitude 1.5 and
     * longitude 2.5 give ".../map?1.5,2.5". setLocation receives longitude first. With no
     * googleFragment nothing is loaded.
     */
    private  fun postGoogleMapLoad(){
        runOnUiThread {
            val point =
                "（谷歌）$googleLatitude,$googleLongitude"
            HttpServerManager.appendLog("当前定位：$point")

            var url = HttpServerManager.getUrl("leads") + "/map?" + "$googleLatitude,$googleLongitude"
            googleFragment?.let {
                (it as KpWebViewFragment).loadUrl(url)
                it.setLocation(googleLongitude, googleLatitude)
            }
        }
    }

    /**
     * Same shape as postGoogleMapLoad but for the system fix and systemFragment, which onPreInit
     * always creates.
     */
    private  fun postSystemMapLoad(){
        runOnUiThread {
            val point =
                "（系统）$systemLatitude,$systemLongitude"
            HttpServerManager.appendLog("当前定位：$point")

            val url = HttpServerManager.getUrl("leads") + "/map?" + "$systemLatitude,$systemLongitude"
            systemFragment?.let {
                (it as KpWebViewFragment).loadUrl(url)
                it.setLocation(systemLongitude, systemLatitude)
            }
        }
    }

    private fun startGoogleUpdates(){
        // Builder(100) sets a 100 ms interval; the request only serves to wake the fused provider
        // until the first result.
        val request = LocationRequest.Builder(100).build()
         locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                super.onLocationResult(result)
                // Removing the callback inside its own first non-empty result makes it one-shot;
                // the reported locations are not used, and a fresh getCurrentLocation fix is
                // fetched instead.
                if (result.locations.isNotEmpty()) {
                    HttpServerManager.appendLog("请求更新定位成功【google】")

                    locationCallback?.let {
                        locationClient?.removeLocationUpdates(it)
                    }
                    getGoogleCurrentLocation()
                }
            }
        }

        // Results are delivered on the main looper.
        locationClient?.requestLocationUpdates(request, locationCallback!!, Looper.getMainLooper())
    }

    /**
     * Only request code 1 with the first permission granted starts location; a denial leaves both
     * tabs without a map load.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startGoogleUpdates()
            requestSystemLocation()
        }
    }

    /**
     * Cancels pending current-location requests and unregisters the update callback before the
     * base teardown.
     */
    override fun onDestroy() {
        cancellationSource.cancel()
        locationCallback?.let {
            locationClient?.removeLocationUpdates(it)
        }
        super.onDestroy()
    }


    /**
     * Returns the prebuilt fragment instances from fragments by position; the item count comes
     * from tabs, which has the same length.
     */
    inner class MyPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        override fun createFragment(index: Int): Fragment {
            return fragments[index]
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }
}
