/*
 * Supplies full-size image pages to a ViewPager from a list of file paths. instantiateItem
 * inflates a page, loads the path at its position with Glide, adds the page to the container and
 * returns the page view itself as the page's key. isViewFromObject and destroyItem both rely on
 * that key being the view.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.util.ArrayList;

import util.ViewUtils;

public class ImagePagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<String> imagePaths = new ArrayList<>();

    public ImagePagerAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the layout is inflated without parent layout parameters, so addView
        // gives it the container's default parameters.
        View view = inflater.inflate(R.layout.view_image, null);

        final RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.imageview);
        ViewUtils.setSize(this.context, imageView, 1000, 1500);

        Glide.with(this.context).load(this.imagePaths.get(position)).into(imageView);

        container.addView(view);
        return view;
    }

    /**
     * The cast requires the container to be a ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return this.imagePaths.size();
    }
}
