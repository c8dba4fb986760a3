package launch;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

/**
 * The Robolectric host's application (robolectric.properties): installs the manifest's content providers at start, as
 * Android does and Robolectric does not, so FirebaseApp, WorkManager and ProcessLifecycleOwner initialise.
 */
public class HostApplication extends Application {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        super.onCreate();
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
