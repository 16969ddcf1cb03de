/*
 * Searches depth first from root, a parent before its children and children in index order, and
 * returns the first TextView whose whole text equals the string, or null.
 */
package com.bridavex.jigsaw.mi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds a shown view by its words, as a person looks for a button. */
final class ViewFinder {
    static View withText(View root, String text) {
        // contentEquals compares with a CharSequence, so styled text matches by its characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
