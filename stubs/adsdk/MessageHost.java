// Stand-in for the Mobile Ads SDK internal JS message host: keeps the handler registered per message name.
package adsdk;

import java.util.HashMap;
import java.util.Map;

public class MessageHost {
    public final Map<String, MessageHandler> handlers = new HashMap<>();

    public void registerHandler(String name, MessageHandler handler) {
        this.handlers.put(name, handler);
    }
}
