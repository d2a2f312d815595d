// Stand-in for Play Services' GoogleSignInClient: the sign-in Intent, silent sign-in from the stored account, sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** The answering Intent names the account in the extra "account". */
    public Intent getSignInIntent() {
        Log.d("GoogleSignIn", "sign-in intent");
        return new Intent("com.google.android.gms.auth.SIGN_IN");
    }

    /** Succeeds only with an account stored by an earlier sign-in. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        Log.d("GoogleSignIn", "silent sign-in: " + (account == null ? "no account" : account));
        return account != null ? new Task<GoogleSignInAccount>(account, null)
                : new Task<GoogleSignInAccount>(null, new ApiException(new Status(4, "SIGN_IN_REQUIRED")));
    }

    public Task<Void> signOut() {
        Log.d("GoogleSignIn", "sign out");
        GoogleSignIn.store(context).edit().remove("account").commit();
        return new Task<Void>(null, null);
    }
}
