/*
 * Holds the image fragment as the callback handed to ImageListAdapter; no methods.
 */
package gallery;

public class ImageFragmentListener implements ImageFragment.Callback {
    public final ImageFragment fragment;

    public ImageFragmentListener(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

}
