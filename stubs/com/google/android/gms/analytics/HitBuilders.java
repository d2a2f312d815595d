// Stand-in for Google Analytics' HitBuilders: event and screen-view hits as parameter maps.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    /** EventBuilder */
    public static class a {
        private final Map<String, String> hit = new LinkedHashMap<String, String>();

        public a() {
            hit.put("&t", "event");
        }

        /** setCategory */
        public a a(String category) {
            hit.put("&ec", category);
            return this;
        }

        /** setAction */
        public a b(String action) {
            hit.put("&ea", action);
            return this;
        }

        /** setLabel */
        public a c(String label) {
            hit.put("&el", label);
            return this;
        }

        /** setValue */
        public a a(long value) {
            hit.put("&ev", Long.toString(value));
            return this;
        }

        /** build() */
        public Map<String, String> a() {
            return new LinkedHashMap<String, String>(hit);
        }
    }

    /** ScreenViewBuilder */
    public static class d {

        /** build() */
        public Map<String, String> a() {
            Map<String, String> hit = new LinkedHashMap<String, String>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
