package com.taltevo.android.vendor.modual.card.module;

import com.taltevo.rest.user.SmartCardHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Business modules that show a card of their own on the smart card register a provider under the
 * handler's title; the card page asks it for the handler to show (with refresh, a new one).
 */
public class SmartCardModuleController {

    public interface HandlerProvider {
        SmartCardHandler getHandler(SmartCardHandler stored, boolean refresh);
    }

    /**
     * There is one provider per title, and registering a title again replaces its provider. All
     * access holds the class lock.
     */
    private static final Map<String, HandlerProvider> PROVIDERS = new HashMap<>();

    private SmartCardModuleController() {
    }

    public static synchronized void register(String title, HandlerProvider provider) {
        PROVIDERS.put(title, provider);
    }

    public static synchronized void unregister(String title) {
        PROVIDERS.remove(title);
    }

    /**
     * The handler to show for a stored one: its module's current handler when a module is
     * registered for it, else the stored handler itself.
     */
    public static synchronized SmartCardHandler getBusinessHandler(SmartCardHandler stored, boolean refresh) {
        if (stored == null) {
            return null;
        }
        // Providers are looked up by the stored handler's title. A null title looks up the null
        // key, which HashMap allows.
        HandlerProvider provider = PROVIDERS.get(stored.getTitle());
        if (provider == null) {
            return stored;
        }
        // The provider runs while the class lock is held. It must not wait on another thread that
        // registers or unregisters.
        SmartCardHandler handler = provider.getHandler(stored, refresh);
        // A null from the provider falls back to the stored handler.
        return handler == null ? stored : handler;
    }
}
