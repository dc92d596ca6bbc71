/*
 * Retrofit interface: postEvent sends the event as the JSON body of a POST to the relative path
 * "collect" and types the response as Unit.
 */
package app.tracking;

import retrofit2.http.POST;

import com.sydara.sydara.v2.api.tracking.BrochureOpenEventModel;

import kotlin.Unit;

public interface BrochureTrackingApi {

    @POST("collect")
    retrofit2.Call<Unit> postEvent(
            @retrofit2.http.Body BrochureOpenEventModel event
    );
}
