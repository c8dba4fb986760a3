/*
 * Robolectric tests for the ad loader helper. They check the styles it reads from the app theme,
 * the ping sent for a no-ads fallback, and that the loader it creates keeps the given config.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.view.ContextThemeWrapper;

import androidx.core.graphics.ColorUtils;

import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.ya_2;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderHelperTest {
    /**
     * Wrapping the application in AppTheme gives the helper the theme attributes it resolves.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void readsCalendarStylesFromMaterialTheme() {
        AdLoaderHelper helper = new AdLoaderHelper(context);
        assertNotNull(helper.dayStyle);
        // The divider uses the primary colour with alpha 31 of 255, about 12 percent.
        assertEquals(ColorUtils.setAlphaComponent(context.getColor(R.color.colorPrimary), 31), ((Paint) helper.dividerPaint).getColor());
    }

    @Test
    public void reportsFallbackAndCreatesLoader() {
        AdLoaderHelper.reportNoAdsFallback(context, "splash");
        // Takes the latest recorded ping, since earlier tests may have added others.
        List<String> pings = m5.c_2.f.a.pings;
        String ping = pings.get(pings.size() - 1);
        assertTrue(ping, ping.contains("id=gmob-apps") && ping.contains("action=no_ads_fallback") && ping.contains("flow=splash"));
        ya_2 config = new ya_2();
        // The created loader holds the very config object that was passed in.
        assertEquals(config, ((jc) new AdLoaderHelper(context).createAdLoader(context, config)).config);
    }
}
