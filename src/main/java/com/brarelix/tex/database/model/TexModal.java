/*
 * Room entity for one history row. Every column is a final field set through the constructor,
 * whose parameter names match the fields so Room can build rows with it.
 */
package com.brarelix.tex.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved editor state in the history. The id is the hash of the state, so saving the same
 * state again replaces the stored one.
 */
@Entity(tableName = "history")
public final class TexModal {
    /**
     * NonNull makes text and font NOT NULL columns.
     */
    @NonNull
    public final String text;
    @NonNull
    public final String font;
    public final boolean colorOnly;
    public final float textSize;
    public final int backgroundColor;
    public final int textColor;
    @PrimaryKey
    public final long id;

    public TexModal(@NonNull String text, @NonNull String font, boolean colorOnly, float textSize,
                    int backgroundColor, int textColor, long id) {
        this.text = text;
        this.font = font;
        this.colorOnly = colorOnly;
        this.textSize = textSize;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.id = id;
    }
}
