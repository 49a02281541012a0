/*
 * Declares one callback for an AdapterView selection: parent, view, position and id.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.view.View;
import android.widget.AdapterView;

public interface OnDataSelectionListener {
    public void onDataSelected(AdapterView parent, View v, int position, long id);
}
