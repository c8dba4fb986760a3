package app.gallery;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0_2;

public class TwoPagerAdapter extends h0_2 {

    public TwoPagerAdapter(FragmentManager fm) {
        super(fm, 1);
    }

    @Override
    public int getCount() {
        // Always exactly two pages, whatever data exists.
        return 2;
    }

}
