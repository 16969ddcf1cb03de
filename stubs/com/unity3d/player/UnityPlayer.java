// Stand-in for the Unity engine's player view, which is not rebuilt here: a plain placeholder for
// the game, one solid colour, so that the activity that hosts it can run.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(21, 101, 192));
    }
}
