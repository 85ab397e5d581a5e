/*
 * Puts four people into the adapter's full list, runs its filter with a series of queries, and
 * compares the names it shows. The queries cover initial consonants only, a last syllable typed
 * only in part, a syllable followed by an initial, Latin letters in another case, and a name with
 * a space inside. They also cover initials in the wrong order and the empty query.
 */
package com.brivetia.newstong.adapter;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.dto.PersonDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The people search: Korean initials and partly typed syllables find a name, spaces and case aside. */
@RunWith(AppTestRunner.class)
public class RecommendAdapterTest {

    @Test
    public void searchMatchesInitialsAndPartlyTypedSyllables() throws Exception {
        RecommendAdapter adapter = new RecommendAdapter(selected -> Unit.INSTANCE);
        for (String name : new String[] {"홍길동", "김민수", "Kim Min", "닭갈비 집"}) {
            adapter.getTotalPersonList().add(new PersonDTO(name, name, "010-0000-0000"));
        }
        assertEquals(List.of("홍길동"), shown(adapter, "ㅎㄱㄷ"));
        assertEquals(List.of("홍길동"), shown(adapter, "길도"));
        assertEquals(List.of("김민수"), shown(adapter, "김ㅁ"));
        assertEquals(List.of("Kim Min"), shown(adapter, "KIM M"));
        assertEquals(List.of("닭갈비 집"), shown(adapter, "달ㄱ비지"));
        // These are the right initials in the wrong order, and they match nothing, so the match
        // keeps the order of the name.
        assertEquals(List.of(), shown(adapter, "ㄱㅎ"));
        // One full syllable matches only the Korean name that starts with it. The Latin "Kim Min"
        // is not matched by it.
        assertEquals(List.of("김민수"), shown(adapter, "김"));
        // An empty query shows no one, not the whole list.
        assertEquals(List.of(), shown(adapter, ""));
    }

    /** The names the list shows once the adapter's own filter has run on the query. */
    private static List<String> shown(RecommendAdapter adapter, String query) throws InterruptedException {
        // The filter's callback reports the end of filtering only. The list update follows later,
        // so shown waits for both before reading.
        AtomicBoolean done = new AtomicBoolean();
        adapter.getFilter().filter(query, count -> done.set(true));
        idleUntil(() -> done.get() ? true : null);
        List<String> filtered = names(adapter.getFilteredList());
        // The current list can change after the filter publishes. This poll waits until it equals
        // the filtered list, so the returned names reflect this query and not the previous one.
        idleUntil(() -> names(adapter.getCurrentList()).equals(filtered) ? true : null);
        return names(adapter.getCurrentList());
    }

    private static List<String> names(List<PersonDTO> people) {
        List<String> names = new ArrayList<>();
        for (PersonDTO person : people) names.add(person.getName());
        return names;
    }
}
