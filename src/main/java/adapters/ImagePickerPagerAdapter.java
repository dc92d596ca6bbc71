package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagePickerTabs;
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagesType;

import app.camera.CameraFragment;
import app.camera.ComicsFragment;
import app.camera.ImagePickerFragment;

/**
 * The pages of the image picker, in the order of ImagePickerTabs (the tab's ordinal is the page index): camera,
 * gallery, comics. Each page gets the kind of picture being picked under "images_type".
 */
public final class ImagePickerPagerAdapter extends FragmentPagerAdapter {
    public final ImagesType imagesType;

    public ImagePickerPagerAdapter(FragmentManager fragmentManager, ImagesType imagesType) {
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.imagesType = imagesType;
    }

    @Override
    public int getCount() {
        return ImagePickerTabs.values().length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (ImagePickerTabs.values()[position]) {
            case CAMERA:
                fragment = new CameraFragment();
                break;
            case GALLERY:
                fragment = new ImagePickerFragment();
                break;
            default:
                fragment = new ComicsFragment();
                break;
        }
        Bundle arguments = new Bundle();
        arguments.putSerializable("images_type", this.imagesType);
        fragment.setArguments(arguments);
        return fragment;
    }
}
