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
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TexModal item);

    @Delete
    void delete(TexModal item);

    /** Newest first: rowid grows with each insert, and a replaced row gets a new one. */
    @Query("SELECT * FROM history ORDER BY rowid DESC")
    Flow<List<TexModal>> observeHistory();
}
