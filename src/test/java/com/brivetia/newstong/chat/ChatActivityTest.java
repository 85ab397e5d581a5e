/*
 * Opens two chat screens on one room and checks that messages show in both as "user : text" rows.
 * open() passes the room and user names as extras. shown() reads each list adapter item as a
 * string, and send() types into the edit field and taps send. The room name carries
 * System.nanoTime(), so each run starts in an empty room.
 */
package com.brivetia.newstong.chat;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The chat room (chat/<chatName> of the Realtime Database stand-in). */
@RunWith(AppTestRunner.class)
public class ChatActivityTest {

    private static ChatActivity open(String chat, String user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatName", chat).putExtra("userName", user);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static List<String> shown(ChatActivity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.chat_view)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) rows.add(String.valueOf(adapter.getItem(i)));
        return rows;
    }

    private static void send(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.chat_edit)).setText(text);
        activity.findViewById(R.id.chat_sent).performClick();
    }

    @Test
    public void aSentMessageAppearsInTheListAndInTheRoomOfTheNextReader() throws Exception {
        String room = "room" + System.nanoTime();
        ChatActivity kim = open(room, "김통통");
        send(kim, "안녕하세요");
        // This send must add no row, so only two rows follow.
        send(kim, ""); // empty text is not sent
        send(kim, "오늘 뉴스 보셨나요?");
        List<String> expected = List.of("김통통 : 안녕하세요", "김통통 : 오늘 뉴스 보셨나요?");
        // Rows arrive asynchronously. The poll waits for at least two, then compares the exact
        // list, so any extra row would fail the test.
        assertEquals(expected, idleUntil(() -> shown(kim).size() >= 2 ? shown(kim) : null));
        // The edit field is cleared after a send.
        assertEquals("", ((EditText) kim.findViewById(R.id.chat_edit)).getText().toString());

        // a second reader of the room gets the stored messages, then the new ones of both
        ChatActivity lee = open(room, "이통통");
        // The second reader opens after both messages were sent, so these rows must come from the
        // room's stored messages.
        assertEquals(expected, idleUntil(() -> shown(lee).size() >= 2 ? shown(lee) : null));
        send(lee, "네");
        // The second reader's message reaches the first screen as its third row, and both lists
        // then match.
        idleUntil(() -> shown(kim).size() == 3 ? kim : null);
        assertEquals("이통통 : 네", shown(kim).get(2));
        assertEquals(shown(kim), shown(lee));
    }
}
