/*
 * Shows saved videos from the app's Videos folder in a three-column grid, or an empty-state prompt
 * that opens the scanner. onViewCreated binds the views and hides the prompt, and loadVideos
 * rebuilds the videos list from disk and chooses between grid and prompt. loadVideos runs on every
 * resume and is also called by DeleteVideoListener after a delete, so the list, adapter and views
 * are shared state. A tap on the prompt starts ScannerActivity in video mode.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.VideoListAdapter;

import com.example.timerfacescan.free.Activity.ScannerActivity;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class VideoFragment extends Fragment implements View.OnClickListener {
    public LinearLayout tryNowLayout;
    public ImageView createImage;
    public ImageView takeImage;
    public VideoListAdapter adapter;
    /**
     * Absolute file paths, rebuilt by loadVideos and edited by index in DeleteVideoListener.
     */
    public ArrayList<String> videos = new ArrayList<>();
    public TextView descriptionView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        progressBar = view.findViewById(R.id.progressbar_fragment);
        recyclerView = view.findViewById(R.id.recyclerView_fragment);
        descriptionView = view.findViewById(R.id.tv_description);
        createImage = view.findViewById(R.id.img_create);
        takeImage = view.findViewById(R.id.img);
        tryNowLayout = view.findViewById(R.id.ll_trynow);
        // The prompt starts hidden; loadVideos shows it only when no videos are found.
        tryNowLayout.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);
        createImage.setVisibility(View.GONE);
        tryNowLayout.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        takeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_take_my_video));
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up videos saved while the fragment was away.
        loadVideos();
    }

    /**
     * Needs the views from onViewCreated and an attached activity, since it uses requireActivity.
     */
    public final void loadVideos() {
        progressBar.setVisibility(View.GONE);
        // Clearing first keeps repeated loads from duplicating paths.
        if (videos.size() > 0) {
            videos.clear();
        }
        String name = getResources().getString(R.string.app_name);
        // Below Android 10 the folder is under the shared external storage root; from Android 10
        // it is under the app's own external Downloads directory, with the app name and a Videos
        // folder in both cases.
        File file = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? new File(Environment.getExternalStorageDirectory() + "/" + name + "/Videos/") : new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + name + File.separator + "Videos/");
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = file.getAbsolutePath();
        if (new File(path).exists()) {
            // listFiles returns null for a missing or unreadable directory, which leaves videos
            // empty like an empty folder.
            File[] listFile = new File(path).listFiles();
            if (listFile != null && listFile.length != 0) {
                for (File videoFile : listFile) {
                    videos.add(videoFile.toString());
                }
            }
        }
        // Empty case: the grid is hidden and no adapter is built.
        if (videos.size() == 0) {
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
        // A new adapter is made on every load, wrapping the same videos list.
        adapter = new VideoListAdapter(getContext(), videos, new CallbackImpl(VideoFragment.this));
        // listFiles gives no fixed order, so this only reverses the order the file system
        // returned.
        Collections.reverse(videos);
        recyclerView.setAdapter(adapter);
    }

    public interface Callback {
    }

    /**
     * Callback handed to VideoListAdapter; it keeps the fragment that built it.
     */
    public static class CallbackImpl implements Callback {
        /**
         * The fragment this callback was created for.
         */
        public final VideoFragment fragment;

        public CallbackImpl(VideoFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), ScannerActivity.class);
        // The "select" extra tells ScannerActivity that a video was asked for.
        intent.putExtra("select", "video");
        startActivity(intent);
        // Zero animation resources turn off the transition animation.
        getActivity().overridePendingTransition(0, 0);
    }
}
