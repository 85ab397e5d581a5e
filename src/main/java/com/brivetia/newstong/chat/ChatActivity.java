/*
 * Runs one chat room backed by Firebase Realtime Database. Names from the launching intent pick
 * the room path chat/<chatName> and the sender. A child listener mirrors that path into a list as
 * "user : message" lines, and the send button pushes a new ChatDTO there. The listener is attached
 * in openChat from onCreate and detached in onDestroy using the same path, so CHAT_NAME must stay
 * unchanged between them.
 */
package com.brivetia.newstong.chat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.brivetia.newstong.R;

public class ChatActivity extends AppCompatActivity {

    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private DatabaseReference databaseReference = firebaseDatabase.getReference();
    private String CHAT_NAME;
    private String USER_NAME;
    /**
     * Kept so that onDestroy can detach exactly the listener that openChat attached.
     */
    private ChildEventListener chatListener;

    private ListView chat_view;
    private EditText chat_edit;
    private Button chat_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        chat_view = (ListView) findViewById(R.id.chat_view);
        chat_edit = (EditText) findViewById(R.id.chat_edit);
        chat_send = (Button) findViewById(R.id.chat_sent);

        Intent intent = getIntent();
        CHAT_NAME = intent.getStringExtra("chatName");
        USER_NAME = intent.getStringExtra("userName");
        openChat(CHAT_NAME);

        chat_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully empty field is skipped; text made only of spaces is still sent.
                if(chat_edit.getText().toString().equals("")) {
                    return;
                }

                //ChatDTO클래스에 정보 추가
                ChatDTO chat = new ChatDTO(USER_NAME, chat_edit.getText().toString());
                // push() adds a child under a new generated key, and the listener then reports it
                // through onChildAdded. The sent message reaches the list that way rather than
                // being added here.
                databaseReference.child("chat").child(CHAT_NAME).push().setValue(chat);
                //chat_edit에 있는 글자들을 제거하고 커서를 처음으로 가게한다.
                //setText를 사용하면 커서는 처음으로 가게 된다.
                chat_edit.setText("");
            }
        });
    }

    private void addMessage(DataSnapshot dataSnapshot, ArrayAdapter<String> adapter) {
        ChatDTO chat = dataSnapshot.getValue(ChatDTO.class);

        adapter.add(chat.getUserName()+" : " +chat.getMessage());
    }

    /**
     * Removes the first list entry equal to the rebuilt "user : message" text, so with two
     * identical messages either deletion removes the upper one.
     */
    private void removeMessage(DataSnapshot dataSnapshot, ArrayAdapter<String> adapter) {
        ChatDTO chat = dataSnapshot.getValue(ChatDTO.class);

        adapter.remove(chat.getUserName()+" : " +chat.getMessage());
    }

    private void openChat(String chatName) {

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(

                this,
                android.R.layout.simple_list_item_1,
                android.R.id.text1
        );

        chat_view.setAdapter(adapter);


        // Firebase calls onChildAdded once for each existing message when the listener attaches,
        // and then once for each new one, so the list fills from history before live updates
        // arrive.
        chatListener = databaseReference.child("chat").child(chatName).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                addMessage(dataSnapshot, adapter);
                // Scrolls to the newest entry after each addition.
                chat_view.setSelection(adapter.getCount()-1);
                Log.e("LOG", "[devuser] s:" + s);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                removeMessage(dataSnapshot, adapter);
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        databaseReference.child("chat").child(CHAT_NAME).removeEventListener(chatListener);
        super.onDestroy();
    }

}
