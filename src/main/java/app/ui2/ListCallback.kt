/*
 * Feeds DiffUtil. The size methods bound both lists, ids match rows, and a field-by-field compare
 * marks which matched rows must rebind.
 */
package app.ui2

import androidx.recyclerview.widget.DiffUtil
import com.brarelix.tex.database.model.TexModal

/**
 * Compares the adapter's current history with a new one: the same id is the same item, and its
 * contents are unchanged when every stored value is equal.
 */
class ListCallback(private val oldList: List<TexModal>, private val newList: List<TexModal>) : DiffUtil.Callback() {

	override fun getOldListSize() = oldList.size

	override fun getNewListSize() = newList.size

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
		oldList[oldItemPosition].id == newList[newItemPosition].id

	/**
	 * Example: the same id with a changed textColor makes areItemsTheSame true and this false, so
	 * the row is updated in place instead of removed and reinserted.
	 */
	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val old = oldList[oldItemPosition]
		val new = newList[newItemPosition]
		return old.text == new.text && old.font == new.font && old.colorOnly == new.colorOnly &&
			old.textSize == new.textSize && old.backgroundColor == new.backgroundColor &&
			old.textColor == new.textColor
	}
}
