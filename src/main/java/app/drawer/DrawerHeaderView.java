/*
 * The drawer's header view. It inflates its layout and sends clicks to three replaceable
 * callbacks. The constructor first sets no-op defaults, then inflates the layout into this frame,
 * then gives each clickable child a DrawerHeaderClickListener. The login button gets 0, the
 * background image 1, the profile card 2, and both "following" texts 3. Each listener reads the
 * current callback on every click, so the setters can be called at any time after construction.
 * Once attached, the inner container is padded at the top by the system window inset.
 */
package app.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

public final class DrawerHeaderView extends FrameLayout {
    public static final int DEFAULT_FLAGS;

    /**
     * Setting any of these to null makes the matching click throw a NullPointerException when it
     * invokes the callback.
     */
    public kotlin.jvm.functions.Function0<Unit> followedCompaniesClickListener;
    public kotlin.jvm.functions.Function0<Unit> loginClickListener;
    public kotlin.jvm.functions.Function0<Unit> myProfileClickListener;

    public final kotlin.jvm.functions.Function0<Unit> getOnFollowedCompaniesClickListener() {
        return this.followedCompaniesClickListener;
    }

    public final kotlin.jvm.functions.Function0<Unit> getOnLoginBtnClickListener() {
        return this.loginClickListener;
    }

    public final kotlin.jvm.functions.Function0<Unit> getOnMyProfileBtnClickListener() {
        return this.myProfileClickListener;
    }

    public @Override // android.view.View
    void onAttachedToWindow() {
        // Insets are read only once attached, because getRootWindowInsets returns null on a
        // detached view. Only the top is padded, so the content clears the status bar; the other
        // sides are set to 0.
        super.onAttachedToWindow();
        ((ConstraintLayout) findViewById(R.id.view_container)).setPadding(0, getRootWindowInsets().getSystemWindowInsetTop(), 0, 0);
    }

    public final void setOnFollowedCompaniesClickListener(kotlin.jvm.functions.Function0<Unit> function0) {
        this.followedCompaniesClickListener = function0;
    }

    public final void setOnLoginBtnClickListener(kotlin.jvm.functions.Function0<Unit> function0) {
        this.loginClickListener = function0;
    }

    public final void setOnMyProfileBtnClickListener(kotlin.jvm.functions.Function0<Unit> function0) {
        this.myProfileClickListener = function0;
    }

    public DrawerHeaderView(Context context) {
        super(context);
        // No-op defaults mean a click before any setter is called does nothing instead of failing.
        this.myProfileClickListener = MyProfileDefault.INSTANCE;
        this.loginClickListener = LoginDefault.INSTANCE;
        this.followedCompaniesClickListener = FollowedCompaniesDefault.INSTANCE;
        // The layout is inflated straight into this frame before any findViewById call, because
        // those lookups need the children to be present.
        LayoutInflater.from(context).inflate(R.layout.layout_drawer_header, this, true);
        ((MaterialButton) findViewById(R.id.btn_log_in)).setOnClickListener(new DrawerHeaderClickListener(this, 0));
        ((ImageView) findViewById(R.id.iv_header_background)).setOnClickListener(new DrawerHeaderClickListener(this, 1));
        ((CardView) findViewById(R.id.cv_profile_image)).setOnClickListener(new DrawerHeaderClickListener(this, 2));
        // The value and the title of "following" share index 3, so tapping either one opens
        // followed companies.
        for (TextView textView : db.t4_2.r(new TextView[]{(TextView) findViewById(R.id.tv_value_following), (TextView) findViewById(R.id.tv_title_following)})) {
            textView.setOnClickListener(new DrawerHeaderClickListener(this, 3));
        }
    }

    static {
    	DEFAULT_FLAGS = 0;
    }
}
