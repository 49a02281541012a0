/*
 * Shows a screen whose content is the same layout that TeamListItemView inflates, and installs the
 * view with id toolbar as the action bar.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class activity_match_team_list_item_ivew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_match_team_list_item_ivew);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

    }

}
