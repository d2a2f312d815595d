// Stand-in for Play Games' GamesClient: where popups would show; nothing pops up here.
package com.google.android.gms.games;

import android.view.View;

public class GamesClient {

    public void setGravityForPopups(int gravity) {
    }

    public void setViewForPopups(View view) {
    }
}
