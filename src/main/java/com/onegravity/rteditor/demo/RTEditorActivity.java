package com.onegravity.rteditor.demo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The article editor the article screens open to edit an article ("수정"), with the extras
 * userid, nickname and seq. Its callers use nothing else of it.
 */
public class RTEditorActivity extends AppCompatActivity {
}
