/*
 * Lets the user choose upload tags. One checkbox is built for each entry in the upload_tag_list
 * resource, and each is ticked when the incoming list already holds that tag. Checking and
 * unchecking edit the list in place. Only the done button puts the list into the result; back and
 * done both finish the activity.
 */
package com.bralatia.game.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bralatia.game.pixel.cn.R;

import java.util.ArrayList;

/**
 * Picks the tags of an upload: gets the current ones under "inf_tags", and on done returns the
 * chosen ones under the same key. Back leaves them as they were.
 */
public class TagActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The list being edited. Tags that have no checkbox stay in it and are returned unchanged.
     */
    private ArrayList<String> tags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);
        tags = getIntent().getStringArrayListExtra("inf_tags");
        // With no incoming extra, every box starts unchecked.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        LinearLayout tagList = (LinearLayout) findViewById(R.id.line_tag_list);
        for (String tag : getResources().getStringArray(R.array.upload_tag_list)) {
            CheckBox box = new CheckBox(this);
            box.setText(tag);
            // The checked state is set before the listener is attached, so this first state does
            // not run onCheckedChanged.
            box.setChecked(tags.contains(tag));
            box.setOnCheckedChangeListener(this);
            tagList.addView(box);
        }
        findViewById(R.id.iv_tag_back).setOnClickListener(this);
        findViewById(R.id.tv_tag_done).setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String tag = buttonView.getText().toString();
        // remove takes out only the first match, and the contains test keeps a second copy from
        // being added, so the list holds each tag at most once.
        if (!isChecked) {
            tags.remove(tag);
        } else if (!tags.contains(tag)) {
            tags.add(tag);
        }
    }

    @Override
    public void onClick(View view) {
        // Back sets no result, so the caller gets the default RESULT_CANCELED and keeps its old
        // tags.
        if (view.getId() == R.id.tv_tag_done) {
            Intent data = new Intent();
            data.putStringArrayListExtra("inf_tags", tags);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
