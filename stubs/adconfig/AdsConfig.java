// Stand-in for the Mobile Ads SDK internal config holder: flags read their set value or their default.
package adconfig;

import java.util.HashMap;

import adsdk.AdFlag;

public final class AdsConfig {
    public static final AdsConfig INSTANCE = new AdsConfig();
    public final HashMap<AdFlag, Boolean> flags = new HashMap<AdFlag, Boolean>() {
        @Override
        public Boolean get(Object flag) {
            return getOrDefault(flag, ((AdFlag) flag).defaultValue);
        }
    };
}
