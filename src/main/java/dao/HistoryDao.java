/*
 * Room generates the implementation of these history-table calls, one item per write.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brarelix.tex.database.model.TexModal;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface HistoryDao {
    /**
     * An item whose primary key is already stored replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TexModal item);

    /**
     * Rows are matched by primary key, so an item with no stored row changes nothing.
     */
    @Delete
    void delete(TexModal item);

    /** Every saved item, emitted again whenever the history changes. */
    @Query("SELECT * FROM history")
    Flow<List<TexModal>> observeHistory();
}
