/*
 * Shows saved images from the app's Images folder in a three-column grid, or an empty-state prompt
 * that opens the scanner. onViewCreated binds the views and hides the prompt; onResume rebuilds
 * the images list from disk each time the fragment resumes and chooses between grid and prompt.
 * The public images list, adapter and prompt views are shared with DeleteImageListener, which
 * removes entries and restores the prompt when the list empties. A tap on the prompt layout starts
 * ScannerActivity in image mode.
 */
package gallery;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ImageListAdapter;

import com.example.timerfacescan.free.Activity.ScannerActivity;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ImageFragment extends Fragment implements View.OnClickListener {
    public LinearLayout tryNowLayout;
    public ImageListAdapter adapter;
    public  TextView descriptionView;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * Absolute file paths, refilled in onResume and edited in place by DeleteImageListener.
     */
    public ArrayList<String> images = new ArrayList<>();
    public ImageView createImage;
    public ImageView takeImage;

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        progressBar = view.findViewById(R.id.progressbar_fragment);
        recyclerView = view.findViewById(R.id.recyclerView_fragment);
        descriptionView = view.findViewById(R.id.tv_description);
        tryNowLayout = view.findViewById(R.id.ll_trynow);
        createImage = view.findViewById(R.id.img_create);
        takeImage = view.findViewById(R.id.img);

        // The prompt starts hidden; onResume shows it only if the folder turns out to be empty.
        tryNowLayout.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);
        createImage.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        tryNowLayout.setOnClickListener(this);
        takeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_take_my_image));
    }

    @Override
    public void onResume() {
        super.onResume();
        progressBar.setVisibility(View.GONE);
        // Clearing first keeps repeated resumes from adding the same paths twice.
        if (images.size() > 0) {
            images.clear();
        }
        String name = getResources().getString(R.string.app_name);
        // Below Android 10 the folder sits under the shared external storage root; from Android 10
        // it lives under the app's own external Downloads directory. Both end in the app name and
        // an Images folder.
        File file = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? new File(Environment.getExternalStorageDirectory() + "/" + name + "/Images/") : new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + name + File.separator + "Images/");
        if (!file.exists()) {
            // The folder is created if missing, so later resumes find it even while it holds no
            // files.
            file.mkdirs();
        }
        String folderPath = file.getAbsolutePath();
        if (new File(folderPath).exists()) {
            // listFiles returns null when the path is not a readable directory, so that case and
            // an empty folder both leave images empty.
            File[] listFile = new File(folderPath).listFiles();
            if (listFile != null && listFile.length != 0) {
                for (File imageFile : listFile) {
                    images.add(imageFile.toString());
                }
            }
        }
        if (images.size() == 0) {
            tryNowLayout.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
            createImage.setVisibility(View.VISIBLE);
        } else {
            tryNowLayout.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            createImage.setVisibility(View.GONE);
        }
        // Empty case: the grid is hidden and the method returns before an adapter is made.
        if (images.size() == 0) {
            tryNowLayout.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
            createImage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        tryNowLayout.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);
        createImage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The adapter gets the same images list object that DeleteImageListener later edits by
        // index.
        adapter = new ImageListAdapter(getContext(), images, new ImageFragmentListener(ImageFragment.this));
        // listFiles gives no guaranteed order, so the reversal only flips whatever order the file
        // system returned.
        Collections.reverse(images);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The "select" extra tells ScannerActivity that an image was asked for.
        Intent intent = new Intent(getActivity(), ScannerActivity.class);
        intent.putExtra("select", "image");
        startActivity(intent);
        // Zero animation resources turn off the transition animation.
        getActivity().overridePendingTransition(0, 0);
    }

    public interface Callback {
    }
}
