/*
 * Loads the predefined locations from a raw JSON resource once, through InitOnce's onStart, and
 * sends a chosen location to the user API.
 */
package app.location

import android.content.Context
import app.api.UserApi
import app.common.readRawResource
import app.imaging.runIfSuccessful
import app.update.InitOnce
import com.sydara.sydara.R
import com.sydara.sydara.v2.user.location.AvailableLocation
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LocationManager(
    private val context: Context,
    @JvmField val api: UserApi,
    private val jsonParser: Moshi
) : InitOnce() {

    /**
     * Set in onStart; reading it earlier throws, as with any unset lateinit.
     */
    lateinit var locations: List<AvailableLocation>
    /**
     * Keeps its entries in insertion order.
     */
    @JvmField val queryCache = LinkedHashMap<String, List<AvailableLocation>>()

    override fun onStart() {
        val json = readRawResource(context, R.raw.predefined_locations)
        val type = Types.newParameterizedType(List::class.java, AvailableLocation::class.java)

        // A null parse result becomes an empty list.
        locations = jsonParser.adapter<List<AvailableLocation>>(type).fromJson(json).orEmpty()
    }

    fun updateUserLocation(location: AvailableLocation) {
        // Without a city, the city name is sent in its place
        api.updateUserLocation(
            if (location.city.isEmpty())
                location.copy(city = location.cityName)
            else
                location
        ).execute().runIfSuccessful {}
    }
}
