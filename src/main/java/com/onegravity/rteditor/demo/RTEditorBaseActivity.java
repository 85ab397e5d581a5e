package com.onegravity.rteditor.demo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the editor's screens (RTEditorActivity, RTEditorActivity2, FileListActivity): each
 * sets its own theme, layout and action bar.
 */
public abstract class RTEditorBaseActivity extends AppCompatActivity {
}
