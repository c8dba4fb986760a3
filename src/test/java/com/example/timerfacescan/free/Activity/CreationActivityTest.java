/*
 * Drives the creations screen under Robolectric against real files. The files sit under the app's
 * external Downloads folder, in an app-named Images or Videos subfolder. Helpers build that
 * folder, lay out a grid so its rows exist, answer confirmation dialogs and read the next started
 * activity. Each test opens, shares and deletes items until the empty state shows. Every UI action
 * is followed by idling the main looper, so posted work runs before the assertions. Image state is
 * read from a static path list on the image adapter, right after the action that changed it.
 */
package com.example.timerfacescan.free.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.gallery.ImageListAdapter;
import app.gallery.VideoListAdapter;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {

    @Before
    public void clearFileProviderRoots() throws Exception {
        // FileProvider caches its roots statically, and every test has another temp folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // setAccessible lets reflection read the field whatever its access modifier, and get(null)
        // reads it as a static field.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Creates <external Downloads>/<app name>/<name> holding one-byte files f0, f1, and so on, so
     * folder("Images", 3) yields f0, f1 and f2. mkdirs leaves an existing folder alone and
     * Files.write overwrites, so calling this again just refills the same folder.
     */
    static File folder(String name, int files) throws Exception {
        Context a = RuntimeEnvironment.getApplication();
        File dir = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), a.getString(R.string.app_name) + "/" + name);
        dir.mkdirs();
        for (int i = 0; i < files; i++) {
            Files.write(new File(dir, "f" + i).toPath(), new byte[]{1});
        }
        return dir;
    }

    /**
     * Runs all tasks queued on the paused main looper, so click handlers, dialog results and
     * reloads take effect before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive or negative button of the most recently shown AlertDialog, then drains
     * the looper so the chosen action runs.
     */
    static void confirm(boolean yes) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    /**
     * RecyclerView only creates view holders during layout, so the grid is measured and laid out
     * at an exact 900x1600 before the holder at position is looked up.
     */
    static void click(RecyclerView grid, int position, int id) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 1600);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle();
    }

    /**
     * Switching pages and idling first makes the page's fragment exist. It is then found by the
     * tag form android:switcher:<pager id>:<index>, which FragmentPagerAdapter uses for its pages.
     */
    static View tab(CreationActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.creation_pager)).setCurrentItem(index);
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.creation_pager + ":" + index).getView();
    }

    /**
     * Pops the next activity start recorded for this activity and checks its target class, so each
     * start can be consumed only once.
     */
    static Intent next(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Sharing goes through a chooser, so the recorded intent wraps the real send intent under
     * EXTRA_INTENT. Its stream URI must use the package name as authority and end with the shared
     * file's name.
     */
    static void assertShared(Activity activity, String path) {
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName(), uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/" + new File(path).getName()));
    }

    /**
     * Checks a page after its last file is gone. The folder must be empty and both the try-now and
     * description views visible. Tapping try-now opens the scanner with a select extra naming the
     * media type, "image" or "video".
     */
    static void assertEmptyState(View page, File dir, String select) {
        assertEquals(0, dir.list().length);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_trynow).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_description).getVisibility());
        page.findViewById(R.id.ll_trynow).performClick();
        assertEquals(select, next((Activity) page.getContext(), ScannerActivity.class).getStringExtra("select"));
    }

    @Test
    public void imagesOpenShareDeleteUntilEmpty() throws Exception {
        File dir = folder("Images", 3);
        ActivityController<CreationActivity> controller = Robolectric.buildActivity(CreationActivity.class).setup();
        CreationActivity activity = controller.get();
        View page = tab(activity, 0);
        RecyclerView grid = page.findViewById(R.id.recyclerView_fragment);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.ll_trynow).getVisibility());
        // Share happens before any deletion, so index 1 still refers to the second of the three
        // files.
        click(grid, 1, R.id.share);
        assertShared(activity, ImageListAdapter.imagePaths.get(1));

        click(grid, 1, R.id.imageView_view_adapter);
        // Captured now because the static path list shrinks once this file is deleted.
        String second = ImageListAdapter.imagePaths.get(1);
        ImageDisplayActivity display = Robolectric.buildActivity(ImageDisplayActivity.class, next(activity, ImageDisplayActivity.class)).setup().get();
        // The counter is one-based: pager position 1 of 3 images reads 2/3.
        assertEquals("2/3", display.counterText.getText().toString());
        display.viewPager.setCurrentItem(2);
        assertEquals("3/3", display.counterText.getText().toString());
        display.viewPager.setCurrentItem(1);
        display.findViewById(R.id.image_delete).performClick();
        // Answering no must leave the file on disk.
        confirm(false);
        assertTrue(new File(second).exists());
        display.findViewById(R.id.image_delete).performClick();
        confirm(true);
        assertFalse(new File(second).exists());
        assertEquals(2, ImageListAdapter.imagePaths.size());
        // After index 1 of 3 is deleted, the pager stays at position 1 of the two left, which
        // reads 2/2.
        assertEquals("2/2", display.counterText.getText().toString());

        // Pausing and resuming the creation screen makes its grid drop to the two remaining files.
        controller.pause().resume();
        idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        click(grid, 0, R.id.delete);
        confirm(false);
        // A declined delete from the grid keeps both files.
        assertEquals(2, dir.list().length);
        click(grid, 0, R.id.delete);
        confirm(true);
        assertEquals(1, dir.list().length);
        assertEquals(1, grid.getAdapter().getItemCount());
        click(grid, 0, R.id.delete);
        confirm(true);
        assertEmptyState(page, dir, "image");
    }

    @Test
    public void videosOpenShareDeleteUntilEmpty() throws Exception {
        File dir = folder("Videos", 2);
        ActivityController<CreationActivity> controller = Robolectric.buildActivity(CreationActivity.class).setup();
        CreationActivity activity = controller.get();
        View page = tab(activity, 1);
        RecyclerView grid = page.findViewById(R.id.recyclerView_fragment);
        assertEquals(2, grid.getAdapter().getItemCount());
        click(grid, 0, R.id.share);
        // Video paths are read from the adapter instance, while image paths come from the adapter
        // class.
        String first = ((VideoListAdapter) grid.getAdapter()).videoPaths.get(0);
        assertShared(activity, first);

        click(grid, 0, R.id.imageView_view_adapter);
        Intent open = next(activity, DisplayVideoActivity.class);
        DisplayVideoActivity display = Robolectric.buildActivity(DisplayVideoActivity.class, open).setup().get();
        // The viewer receives the path of the tapped grid item.
        assertEquals(first, display.videoPath);
        display.findViewById(R.id.display_video_delete).performClick();
        confirm(true);
        assertFalse(new File(first).exists());
        // Deleting in the video viewer also finishes it, so the test returns to the grid by
        // resuming the creation screen.
        assertTrue(display.isFinishing());

        controller.pause().resume();
        idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        click(grid, 0, R.id.delete);
        confirm(true);
        assertEmptyState(page, dir, "video");
    }

    /**
     * A single-image viewer is opened directly with a path extra. Then the pager is opened from
     * the grid, and deleting the only image finishes either screen.
     */
    @Test
    public void displayImageDeletesAfterYesAndLastImageClosesPager() throws Exception {
        File file = new File(folder("Images", 1), "f0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayImageActivity.class).putExtra("path", file.getPath());
        DisplayImageActivity single = Robolectric.buildActivity(DisplayImageActivity.class, intent).setup().get();
        single.findViewById(R.id.display_image_delete).performClick();
        confirm(false);
        assertFalse(single.isFinishing());
        single.findViewById(R.id.display_image_delete).performClick();
        confirm(true);
        assertFalse(file.exists());
        assertTrue(single.isFinishing());

        // Rewrites f0 in the same folder, so file again names an existing image for the pager half
        // of the test.
        folder("Images", 1);
        CreationActivity activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        click(tab(activity, 0).findViewById(R.id.recyclerView_fragment), 0, R.id.imageView_view_adapter);
        ImageDisplayActivity pager = Robolectric.buildActivity(ImageDisplayActivity.class, next(activity, ImageDisplayActivity.class)).setup().get();
        assertEquals("1/1", pager.counterText.getText().toString());
        pager.findViewById(R.id.image_delete).performClick();
        confirm(true);
        assertFalse(file.exists());
        assertTrue(pager.isFinishing());
    }

    @Test
    public void backRestoresMainTabsAndCloses() {
        CreationActivity activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        // The main screen's tab views are static fields; bare views are put there so onBackPressed
        // has something to restyle.
        MainActivity.popularTabIcon = new View(activity);
        MainActivity.draftTabIcon = new View(activity);
        MainActivity.popularTabText = new TextView(activity);
        MainActivity.draftTabText = new TextView(activity);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back must reset the popular tab icon to its selected drawable and gray the draft tab
        // text before finishing.
        assertEquals(R.drawable.ic_select_popular_vid, shadowOf(MainActivity.popularTabIcon.getBackground()).getCreatedFromResId());
        assertEquals(activity.getColor(R.color.gray_color), MainActivity.draftTabText.getCurrentTextColor());
    }
}
