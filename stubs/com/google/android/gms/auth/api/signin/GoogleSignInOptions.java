// Stand-in for Play Services' GoogleSignInOptions: the options carry nothing here.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /** DEFAULT_GAMES_SIGN_IN */
    public static final GoogleSignInOptions g = new GoogleSignInOptions();

    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        /** build() */
        public GoogleSignInOptions c() {
            return new GoogleSignInOptions();
        }
    }
}
