/*
 * Shows a company's stores as numbered, clustered markers on a Google map, with a matching list
 * below it. Company emissions trigger a store fetch that uses the current searchCenter and
 * searchRadius. Each store result goes to showStores, which zooms out and redraws the markers. The
 * renderer's coordinate callback updates the search area and can refetch, while its store callback
 * fills the list. googleMap and clusterManager exist only between onMapReady and onDestroyView, so
 * marker and camera work is skipped outside that window. zoomAttempts runs from 1 to 3 and links
 * the zoom-out search with the coordinate callback.
 */
package app.drariza

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ActionDispatcher
import app.common.hasPermission
import app.common.isFirstZero
import app.company2.CompanyDetailsViewModel
import app.drariza.CompanyStoresViewModel as DrariZaViewModel
import app.imaging.createMarkerBitmap
import app.map.StoreClusterItem
import app.map.StoreClusterRenderer
import app.shoppinglist2.BaseSpeechFragment
import app.shoppinglist2.longFlow
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.company.Store
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager

class DrariZaFragment : OnMapReadyCallback, BaseSpeechFragment() {
    /**
     * Used only when neither an item id nor a loaded company id is available.
     */
    private val companyId: Long by getArgs().longFlow("company_id")

    private lateinit var drariZaViewModel: DrariZaViewModel
    /**
     * Taken from the activity, so its company and user details are shared beyond this fragment.
     */
    private lateinit var companyDetailViewModel: CompanyDetailsViewModel

    private var clusterManager: ClusterManager<StoreClusterItem>? = null
    private var locationIcon: com.google.android.gms.maps.model.BitmapDescriptor? = null
    /**
     * Rebuilt in onMapReady from the saved user location and re-added after every map clear,
     * because GoogleMap.clear removes it too.
     */
    @JvmField var userLocationMarker: MarkerOptions? = null

    /**
     * Both stay null until the renderer first reports a coordinate, so the first fetch passes null
     * for the area.
     */
    @JvmField var searchRadius: Double? = null
    @JvmField var searchCenter: LatLng? = null
    @JvmField var selectedStoreId: Long? = null

    private var itemId: Long? = null
    /**
     * True only when a non-zero item_id argument was given; it tells the fetch that the id it gets
     * is an item id.
     */
    private var shouldLoadItem: Boolean = false

    /**
     * Values 1 and 2 mean empty results still trigger a zoom-out; 3 means the search is settled.
     */
    private var zoomAttempts = 1
    private var zoomLevel = 12f

    // Half of the larger visible side of the map, in meters
    fun calculateVisibleRadius(): Double {
        // Returns 0.0 before the map is ready or after the view is destroyed.
        val googleMap = googleMap ?: return 0.0
        val projection = googleMap.projection
        val bounds = projection.visibleRegion
        val nearLeftResults = FloatArray(1)
        val farRightResults = FloatArray(1)
        val farLeft = bounds.farLeft
        val nearLeft = bounds.nearLeft
        val farRight = bounds.farRight
        Location.distanceBetween(
            farLeft.latitude,
            farLeft.longitude,
            nearLeft.latitude,
            nearLeft.longitude,
            nearLeftResults
        )
        Location.distanceBetween(
            farLeft.latitude,
            farLeft.longitude,
            farRight.latitude,
            farRight.longitude,
            farRightResults
        )
        val radius = nearLeftResults.first()
        val vicinity = farRightResults.first()
        // For example, a 4000 m tall and 2500 m wide view gives 4000 / 2 = 2000 m.
        return radius.coerceAtLeast(vicinity) / 2.0
    }

    // Each store row and map card opens the route to that store (StoreNavigationAction).
    private fun storeNavigationAction(store: Store) {
        StoreNavigationAction(this).invoke(store)
    }

    // The "my location" button: the user's position, asking for the permission first if needed.
    private fun onMyLocationAction() {
        LocationPermissionClickListener(this, 1).onClick(cl_my_location)
    }

    // Another company is shown: the zoom-out search starts over around the current center.
    private fun companyChanged(unit: Unit?) {
        // zoomLevel is not reset here, so later zoom-outs continue from the last level.
        zoomAttempts = 1
        searchRadius = null
        setLoadingVisible(true)
    }

    fun refreshCompany() {
        val company = companyDetailViewModel.company.value
        requestStoresForCompany(company)
        setLoadingVisible(true)
        setSearchButtonVisible(false)
    }

    fun requestStoresForCompany(company: Company?) {
        // The id is picked in order itemId, then the company's id, then the companyId argument;
        // for item_id 42 the fetch gets 42 with shouldLoadItem true.
        drariZaViewModel.fetchStoresForCompanyWithinRadius(
            shouldLoadItem,
            itemId ?: (company?.id ?: companyId),
            searchRadius,
            searchCenter
        )
    }

    fun showStores(stores: List<Store>?) {
        // Zoom out a few times while no stores are found
        if (stores.isNullOrEmpty()) {
            // Starting from 12f, the first empty result zooms to 10f and the second to about
            // 8.33f; after that zoomAttempts is held at 3 and no further zoom happens.
            if (zoomAttempts < 3) {
                zoomAttempts++
                zoomLevel /= 1.2f
                moveCamera(userLocationMarker?.position, zoomLevel)
            } else {
                zoomAttempts = 3
            }
        } else {
            zoomAttempts = 3
        }
        // A null result has already counted as a zoom attempt above, but the markers and list stay
        // as they were.
        if (stores == null) return
        googleMap?.let {
            // Clearing the map removes the old cluster markers, so only the user marker is put
            // back by hand.
            it.clear()
            userLocationMarker?.let(it::addMarker)
        }
        clusterManager?.let { cluster ->
            cluster.clearItems()
            // Each store gets clusterIndex index + 1, so the first store is labelled 1 on both its
            // marker bitmap and its list row.
            cluster.addItems(
                stores.mapIndexed { index, store ->
                    StoreClusterItem(
                        requireContext(),
                        store.apply { clusterIndex = index + 1 },
                        requireContext().createMarkerBitmap((index + 1).toString())
                    )
                }
            )
            cluster.cluster()
            // A non-empty list is filled by the renderer's store callback instead, so this branch
            // only shows an empty list and ends loading.
            if (stores.isEmpty()) {
                val thumbnailAdapter = StoreListAdapter()
                thumbnailAdapter.onStoreSelected = ::storeNavigationAction
                rv_stores?.swapAdapter(thumbnailAdapter, true)
                thumbnailAdapter.submitStores(stores)
                setLoadingVisible(false)
            }
        }
    }

    private var googleMap: GoogleMap? = null

    fun moveCamera(coordinate: LatLng?, zoomLevel: Float) {
        if (coordinate == null) return
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinate, zoomLevel))
    }

    @SuppressLint("MissingPermission")
    fun requestUserLocation() {
        val appContext = requireContext()
        val locationProviderClient = FusedLocationProviderClient(appContext)
        // lastLocation can deliver null when the device has no cached fix; then the camera stays
        // put.
        locationProviderClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                moveCamera(LatLng(location.latitude, location.longitude), zoomLevel)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Without a context the map is never stored, so googleMap stays null for this view.
        val appContext = context ?: return
        MapsInitializer.initialize(appContext.applicationContext)
        this.googleMap = googleMap
        val lastSavedUserLocation = companyDetailViewModel.userDetails.value?.lastLocation
        if (lastSavedUserLocation != null) {
            userLocationMarker = MarkerOptions().apply {
                position(LatLng(lastSavedUserLocation.latitude, lastSavedUserLocation.longitude))
                title(lastSavedUserLocation.locationName)
                snippet(null)
                icon(BitmapDescriptorFactory.fromBitmap(appContext.createMarkerBitmap(null)))
            }
        }
        // searchCenter lives on the fragment, so a recreated view returns to the last searched
        // area rather than the user's position.
        moveCamera(searchCenter ?: userLocationMarker?.position, 12f)
        val clusterManager =
            ClusterManager<StoreClusterItem>(
                appContext,
                googleMap
            )
        this.clusterManager = clusterManager
        // Cluster animation is turned off before the custom renderer replaces the default one.
        clusterManager.renderer.setAnimation(false)
        val storeClusterRenderer =
            StoreClusterRenderer(
                appContext,
                googleMap,
                clusterManager,
                { coordinate: LatLng ->
                    val hasSameCamera =
                        searchCenter.isSameLocation(coordinate, PRECISION)
                    // The area is updated while the zoom-out search is still running, or when the
                    // reported coordinate differs from searchCenter by more than PRECISION on
                    // either axis.
                    if (zoomAttempts < 3 || !hasSameCamera) {
                        setSearchButtonVisible(!hasSameCamera)
                        searchCenter = coordinate
                        searchRadius = calculateVisibleRadius()
                        val stores = drariZaViewModel.stores.value
                        // A refetch happens here only when the current result is empty. Otherwise
                        // the user must press the search button.
                        if (stores.isNullOrEmpty()) {
                            refreshCompany()
                        }
                    } else {
                        setSearchButtonVisible(false)
                        // An unchanged area after the search has settled just redraws the current
                        // stores.
                        showStores(drariZaViewModel.stores.value)
                    }
                },
                { stores: List<Store>? ->
                    if (stores != null) {
                        val storeAdapter = StoreListAdapter()
                        storeAdapter.onStoreSelected = ::storeNavigationAction
                        rv_stores?.swapAdapter(storeAdapter, true)
                        // The list follows the marker numbers because it is sorted by the
                        // clusterIndex that showStores assigned.
                        storeAdapter.submitStores(
                            stores.sortedBy { it.clusterIndex }
                        )
                        setLoadingVisible(false)
                    }
                }
            )
        clusterManager.renderer = storeClusterRenderer
        clusterManager.setOnClusterItemInfoWindowClickListener(ActionDispatcher(context = appContext))
        // Returning false keeps the map's default marker-click handling after centering on the
        // item.
        clusterManager.setOnClusterItemClickListener { item ->
            moveCamera(item.position, zoomLevel)
            false
        }
        // The cluster manager re-clusters when the camera stops, which drives the renderer
        // callbacks above.
        this.googleMap?.setOnCameraIdleListener(this.clusterManager)
    }

    private fun setSearchButtonVisible(isVisible: Boolean) {
        val searchButton = btn_search_in_this_area ?: return
        if (isVisible) {
            searchButton.visibility = View.VISIBLE
        } else {
            searchButton.visibility = View.GONE
        }
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        val loadingBar = pb_loading_item_stores
        if (isVisible) {
            loadingBar?.visibility = View.VISIBLE
            // INVISIBLE keeps the list's layout space, so the screen does not jump when loading
            // ends.
            rv_stores?.visibility = View.INVISIBLE
        } else {
            loadingBar?.visibility = View.GONE
            rv_stores?.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemId = arguments?.getLong("item_id")
        // Bundle.getLong yields 0 for a missing key, and newInstance stores 0 for a null id, so 0
        // means "no item".
        if (itemId == null || itemId == 0L) {
            itemId = null
        } else {
            shouldLoadItem = true
        }
        drariZaViewModel =
            ViewModelProvider(this).get(DrariZaViewModel::class.java)
        companyDetailViewModel =
            ViewModelProvider(requireActivity()).get(CompanyDetailsViewModel::class.java)
        drariZaViewModel.stores.observe(viewLifecycleOwner, ::showStores)
        companyDetailViewModel.company.observe(viewLifecycleOwner, ::requestStoresForCompany)
        companyDetailViewModel.companyChanged.observe(viewLifecycleOwner, ::companyChanged)
        // The MapView lifecycle is forwarded by hand; it is created and resumed at once, and
        // getMapAsync later calls onMapReady.
        google_map_view.onCreate(null)
        google_map_view.onResume()
        google_map_view.getMapAsync(this)
        btn_search_in_this_area.setOnClickListener {
            refreshCompany()
        }
        cl_my_location.setOnClickListener {
            onMyLocationAction()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_company_store, container, false)

    override fun onResume() {
        super.onResume()
        google_map_view?.onResume()
    }

    override fun onPause() {
        google_map_view?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        google_map_view?.onDestroy()
        // The references are dropped so callbacks arriving after the view is gone see null and
        // skip map work.
        googleMap = null
        clusterManager = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Degrees of latitude or longitude; 0.0001° of latitude is about 11 m.
         */
        private const val PRECISION = 0.0001

        fun newInstance(itemId: Long?, companyId: Long?): DrariZaFragment {
            val fragment = DrariZaFragment()
            val args = Bundle()
            // Null ids are stored as 0, which onViewCreated treats as absent for item_id.
            args.putLong("item_id", itemId ?: 0)
            args.putLong("company_id", companyId ?: 0)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A null on either side counts as 0.0, so two nulls differ by 0.
     */
    private fun Double?.absDifference(other: Double?): Double =
        kotlin.math.abs((other ?: 0.0) - (this ?: 0.0))

    /**
     * For example, centers differing by 0.00005° latitude and 0° longitude count as the same
     * location.
     */
    private fun LatLng?.isSameLocation(other: LatLng?, precision: Double): Boolean =
        other?.latitude.absDifference(this?.latitude) <= precision &&
            other?.longitude.absDifference(this?.longitude) <= precision

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                // Request code 1 matches the one passed to LocationPermissionClickListener. Fine
                // location is checked again before the location is read.
                if (grantResults.isFirstZero()) {
                    val permission = context
                        ?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    if (permission == true) {
                        requestUserLocation()
                    }
                }
            }
        }
    }
}
