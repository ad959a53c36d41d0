/*
 * Tests HistoryDao against an in-memory HistoryDatabase that is built fresh before each test and
 * closed after it. Main-thread queries are allowed so the DAO can be called directly. history()
 * blocks on the first list the DAO's flow emits, using the Kotlin coroutine API from Java, and
 * keeps only each item's text.
 */
package dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.brarelix.tex.database.HistoryDatabase;
import com.brarelix.tex.database.model.TexModal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

@RunWith(RobolectricTestRunner.class)
public class HistoryDaoTest {
    private HistoryDatabase db;
    private HistoryDao dao;
    /**
     * a and b differ in every field; the copy of a inserted in the test repeats all of a's
     * constructor values.
     */
    private final TexModal a = new TexModal("a", "default", false, 20f, 1, 2, 1L);
    private final TexModal b = new TexModal("", "", true, 20f, 3, 4, 2L);

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HistoryDatabase.class)
                .allowMainThreadQueries().build();
        dao = db.getHistoryDao();
    }

    @After
    public void close() {
        db.close();
    }

    /** Texts of the first list observeHistory() emits. */
    private List<String> history() throws InterruptedException {
        // runBlocking with an empty context runs on the calling thread until first() returns the
        // flow's first list.
        List<TexModal> items = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(dao.observeHistory(), continuation));
        List<String> texts = new ArrayList<>();
        for (TexModal item : items) texts.add(item.text);
        return texts;
    }

    @Test
    public void insertingTheSameItemAgainKeepsOne() throws Exception {
        dao.insert(a);
        dao.insert(b);
        // Same values as a: the history must still hold two items, whether the repeat replaces a
        // or is ignored.
        dao.insert(new TexModal("a", "default", false, 20f, 1, 2, 1L));
        List<String> texts = history();
        assertEquals(2, texts.size());
        assertTrue(texts.containsAll(List.of("a", "")));
    }
}
