// Stand-in for Play Services' GoogleSignInApi: reads the answer to the sign-in Intent and stores its account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    /** An account only when the answer names one in the extra "account". */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra("account");
        Log.d("GoogleSignIn", "sign-in result: " + (name == null ? "cancelled" : name));
        if (name == null) {
            return new GoogleSignInResult(null, new Status(12501, null));
        }
        GoogleSignIn.store(GoogleSignIn.context).edit().putString("account", name).commit();
        return new GoogleSignInResult(new GoogleSignInAccount(name), new Status(0, null));
    }
}
