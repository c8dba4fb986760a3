/*
 * Provides the two gallery pages, an ImageFragment at position 0 and a VideoFragment at any other
 * position, and only the visible fragment is resumed.
 */
package app.gallery;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import gallery.ImageFragment;
import gallery.VideoFragment;

public class TwoPagerAdapter extends FragmentPagerAdapter {

    public TwoPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new ImageFragment() : new VideoFragment();
    }

}
