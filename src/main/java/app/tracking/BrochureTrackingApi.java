package app.tracking;

import bm.o_2;

import com.sydara.sydara.v2.api.tracking.BrochureOpenEventModel;

import kk.l_2;

public interface BrochureTrackingApi {

    /**
     * Posts one brochure-open event to the relative path "collect".
     */
    @o_2("collect")
    zl.b_2<l_2> postEvent(
            @bm.a_2 BrochureOpenEventModel event
    );
}
