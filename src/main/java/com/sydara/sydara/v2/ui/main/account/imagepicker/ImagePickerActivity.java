/*
 * Full-screen activity that shows the image picker's pages in a NonSwipeableViewPager and switches
 * between them through three buttons. setUp reads the requested ImagesType from the launching
 * intent, builds the pager adapter for that type, and gives each button an ImagePickerTabListener
 * holding the activity, the button and an index. selectTab and the two button-styling methods are
 * public, so code holding the activity, such as those listeners, can change the page and the
 * buttons' look.
 */
package com.sydara.sydara.v2.ui.main.account.imagepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import adapters.ImagePickerPagerAdapter;
import app.activity.BaseActivity;
import app.common.ContextUtilsKt;
import app.camera.ImagePickerTabListener;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.NonSwipeableViewPager;
import com.google.android.material.button.MaterialButton;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in setUp before the adapter is built; it falls back to PROFILE when the intent has
     * no usable value.
     */
    public ImagesType imagesType;

    @Override
    public void setUp(Bundle bundle) {
        onLifecycleReady(this);
        setContentView(R.layout.activity_image_picker);
        Serializable serializableExtra = getIntent().getSerializableExtra("images_type");
        // A missing extra comes back as null, and a value of another type is dropped too, so the
        // cast below cannot fail.
        if (!(serializableExtra instanceof ImagesType)) {
            serializableExtra = null;
        }
        ImagesType imagesType = (ImagesType) serializableExtra;
        ImagesType imagesType2 = ImagesType.PROFILE;
        // A plain launch with no images_type extra therefore opens the profile picker.
        if (imagesType == null) {
            imagesType = imagesType2;
        }
        this.imagesType = imagesType;
        Window window = getWindow();
        // 128 is FLAG_KEEP_SCREEN_ON and 1024 is FLAG_FULLSCREEN, so the screen stays awake and
        // the status bar is hidden while picking.
        window.addFlags(128);
        window.addFlags(1024);
        ViewPager viewPager = (NonSwipeableViewPager) findViewById(R.id.vp_image_picker);
        ImagePickerTabs[] values = ImagePickerTabs.values();
        // With three tabs the limit is 3, which keeps every page alive, so switching tabs does not
        // recreate pages.
        viewPager.setOffscreenPageLimit(values.length);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        Object obj = this.imagesType;
        // imagesType was just given a non-null value, so this branch is always taken.
        if (obj != null) {
            viewPager.setAdapter(new ImagePickerPagerAdapter(fragmentManager, (ImagesType) obj));
            MaterialButton materialButton = (MaterialButton) findViewById(R.id.btn_camera_toggle);
            // The integers 0, 1 and 2 passed to the three listeners match the ordinals of CAMERA,
            // GALLERY and COMICS in ImagePickerTabs.
            materialButton.setOnClickListener(new ImagePickerTabListener(this, materialButton, 0));
            MaterialButton materialButton2 = (MaterialButton) findViewById(R.id.btn_gallery_toggle);
            materialButton2.setOnClickListener(new ImagePickerTabListener(this, materialButton2, 1));
            MaterialButton materialButton3 = (MaterialButton) findViewById(R.id.btn_comics_toggle);
            materialButton3.setOnClickListener(new ImagePickerTabListener(this, materialButton3, 2));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imagesType");
        throw null;
    }

    public final void styleInactiveButton(MaterialButton materialButton) {
        // Stroke color 0 is fully transparent, so the outline disappears without the stroke width
        // changing.
        materialButton.setStrokeColor(ColorStateList.valueOf(0));
        Context context = materialButton.getContext();
        materialButton.setTextColor(context.getColor(R.color.lightGray));
    }

    public final void styleActiveButton(MaterialButton materialButton) {
        materialButton.setStrokeColorResource(R.color.md_white_1000);
        Context context = materialButton.getContext();
        materialButton.setTextColor(context.getColor(R.color.md_white_1000));
        Context context2 = materialButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // Active buttons get a white outline one dp wide, with the dpToPx result cast to whole
        // pixels.
        materialButton.setStrokeWidth((int) ContextUtilsKt.dpToPx(context2, 1));
    }

    public ImagePickerActivity() {
        super(0, false, false, 7);
    }

    /**
     * The tab's ordinal is used as the page index, so the adapter's page order must follow the
     * enum order.
     */
    public final void selectTab(ImagePickerTabs imagePickerTabs) {
        ((NonSwipeableViewPager) findViewById(R.id.vp_image_picker)).setCurrentItem(imagePickerTabs.ordinal(), true);
    }
}
