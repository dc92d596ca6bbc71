/*
 * Replaces MapView's map with a Robolectric shadow built from reflection proxies of the Maps
 * delegate interfaces, then opens a company's Stores tab and checks the markers that get added.
 * getMapAsync installs proxy factories for camera updates and bitmaps, then posts a fresh map to
 * the callback on the main looper. The shadow's companion holds the state that every such map
 * shares: the camera position, the idle listener and the added markers. Each moveCamera or
 * animateCamera stores the new position and posts the idle listener, so code waiting for the
 * camera to stop runs after each move.
 */
package app.drariza

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.company2.CompanyDetailsFragment
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.material.tabs.TabLayout
import com.sydara.sydara.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.click
import java.lang.reflect.Proxy

/** A company's stores on the map of its Stores tab, against stubs/backend; the map is the Maps host's (MapHost). */
@Config(instrumentedPackages = ["backend", "companystores"], shadows = [CompanyStoresJobsTest.MapHost::class])
class CompanyStoresJobsTest : JobTest() {

    /**
     * The Maps host, which needs Play services: MapView hands over a map whose camera stops (camera idle) after each
     * move and which keeps the markers added to it. Everything else the map is asked answers a default.
     */
    @Implements(MapView::class)
    class MapHost : org.robolectric.shadows.ShadowViewGroup() {
        companion object {
            /**
             * Lives in the companion, so it outlasts each map and each test; only the map's clear
             * call empties it.
             */
            val markers = mutableListOf<MarkerOptions>()
            /**
             * Starting camera at 0,0 with zoom 2 and no tilt or bearing; each move replaces it,
             * and getCameraPosition and the projection read it.
             */
            private var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
            /**
             * Null until setOnCameraIdleListener is called, in which case the call posted by a
             * move does nothing.
             */
            private var idle: zzp? = null

            /**
             * Builds a dynamic proxy for an interface whose calls go to answer with their name and
             * arguments; a Unit or null answer falls back to a default for the return type, and an
             * interface return type gets a fresh stub, so calls chained through returned
             * interfaces do not get null.
             */
            @Suppress("UNCHECKED_CAST")
            private fun <T> stub(type: Class<T>, answer: (String, Array<out Any?>) -> Any? = { _, _ -> Unit }): T =
                Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
                    val given = args ?: emptyArray()
                    // These checks run before answer, so each proxy is equal only to itself and
                    // hashes by identity.
                    when (method.name to method.returnType) { // a marker's equals and hashCode (zzC, zzg), the proxy's own
                        "equals" to java.lang.Boolean.TYPE, "zzC" to java.lang.Boolean.TYPE -> return@newProxyInstance proxy === given[0]
                        "hashCode" to Integer.TYPE, "zzg" to Integer.TYPE -> return@newProxyInstance System.identityHashCode(proxy)
                    }
                    // A boolean getter without an answer yields false, an int 0, a float 0f and a
                    // String an empty string.
                    answer(method.name, given).takeIf { it != Unit } ?: when (method.returnType) {
                        java.lang.Boolean.TYPE -> false
                        Integer.TYPE -> 0
                        java.lang.Float.TYPE -> 0f
                        String::class.java -> ""
                        else -> if (method.returnType.isInterface) stub(method.returnType) else null
                    }
                } as T

            /**
             * Each update from the stub factory wraps a CameraPosition; the idle call is posted,
             * so it runs only after the calling code has returned.
             */
            private fun moved(update: IObjectWrapper) {
                camera = ObjectWrapper.unwrap(update) as CameraPosition
                Handler(Looper.getMainLooper()).post { idle?.zzb() }
            }

            /**
             * Each call builds a new GoogleMap over a new delegate proxy, but all state it touches
             * lives in the companion.
             */
            private fun map() = GoogleMap(stub(IGoogleMapDelegate::class.java) { name, args ->
                when (name) {
                    "getCameraPosition" -> camera
                    "moveCamera", "animateCamera" -> moved(args[0] as IObjectWrapper)
                    "setOnCameraIdleListener" -> { idle = args[0] as zzp? }
                    "clear" -> markers.clear()
                    "addMarker" -> (args[0] as MarkerOptions).let { options ->
                        markers += options
                        // The returned marker answers only zzi, with the options' position; every
                        // other call gets the stub defaults.
                        stub(com.google.android.gms.internal.maps.zzx::class.java) { get, _ -> if (get == "zzi") options.position else Unit }
                    }
                    "getProjection" -> stub(IProjectionDelegate::class.java) { get, _ ->
                        if (get != "getVisibleRegion") Unit else camera.target.let {
                            // The visible region is a square 0.1 degrees wide around the target:
                            // for a target at 10.0, 20.0, south is 9.95, 19.95 and north is 10.05,
                            // 20.05.
                            val (south, north) = LatLng(it.latitude - .05, it.longitude - .05) to LatLng(it.latitude + .05, it.longitude + .05)
                            // Corners in the order near-left, near-right, far-left and far-right,
                            // followed by the bounds.
                            VisibleRegion(south, LatLng(south.latitude, north.longitude), LatLng(north.latitude, south.longitude), north, LatLngBounds(south, north))
                        }
                    }
                    else -> Unit
                }
            })
        }

        /**
         * Both factories are installed before the map is handed over, since onMapReady may build
         * camera updates or marker icons right away.
         */
        @Implementation
        fun getMapAsync(callback: OnMapReadyCallback) {
            // newLatLngZoom takes target and zoom, newLatLng keeps the current zoom,
            // newCameraPosition passes its position through, and any other update leaves the
            // camera where it is.
            CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate::class.java) { name, args ->
                when (name) {
                    "newLatLngZoom" -> ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f))
                    "newLatLng" -> ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, camera.zoom, 0f, 0f))
                    "newCameraPosition" -> ObjectWrapper.wrap(args[0] as CameraPosition)
                    else -> ObjectWrapper.wrap(camera)
                }
            })
            BitmapDescriptorFactory.zza(stub(com.google.android.gms.internal.maps.zzi::class.java))
            // Posted, so onMapReady runs on a later looper turn, after getMapAsync and its caller
            // have returned.
            Handler(Looper.getMainLooper()).post { callback.onMapReady(map()) }
        }
    }

    /** The Stores tab's map fetches the stores around the user once the camera stops, and shows them as markers. */
    @Test
    fun theStoresTabShowsTheCompanysStoresOnTheMap() {
        val main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        main.findViewById<View>(R.id.btn_user_icon).performClick()
        AppDriver.frames(main)
        main.click("Top companies")
        val list = main.findViewById<RecyclerView>(R.id.rv_companies)
        // Waits until at least three company rows are laid out before it looks for Green Grocer's
        // row.
        AppDriver.waitFor("no companies") { list.childCount >= 3 }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_company_name).text == "Green Grocer" }.performClick()
        AppDriver.waitFor("no company") { (main.supportFragmentManager.findFragmentById(R.id.fl_company_details) as? CompanyDetailsFragment)?.view != null }
        val details = main.supportFragmentManager.findFragmentById(R.id.fl_company_details) as CompanyDetailsFragment
        val tabs = details.requireView().findViewById<TabLayout>(R.id.company_detail_tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Stores" }.select()

        val stores = listOf("Green Grocer Mitte", "Green Grocer Hamburg")
        // containsAll ignores any other markers, including ones left in the shared list from
        // earlier maps.
        AppDriver.waitFor("no store markers") { MapHost.markers.map { it.title }.containsAll(stores) }
        // The marker's options keep the position that the app gave them when it added the marker.
        assertEquals(LatLng(52.531, 13.3849), MapHost.markers.first { it.title == "Green Grocer Mitte" }.position)
    }
}
