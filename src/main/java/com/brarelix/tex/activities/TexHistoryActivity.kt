/*
 * Shows the saved history in a two-column grid tinted with the caller's colour. The adapter hands
 * taps to the options-sheet reference, and a coroutine on lifecycleScope passes each history list
 * from the view model through HistoryListCoroutine into the adapter. Back finishes the screen with
 * a slide transition, and shareTexModal turns an item's HTML into plain text for sharing.
 */
package com.brarelix.tex.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brarelix.tex.R
import com.brarelix.tex.database.model.TexModal
import com.brarelix.tex.databinding.ActivityHistoryBinding
import app.main.MainActivity2
import app.ui.extensions.WithLifecycleCollector
import app.ui.picker.HistoryAdapter
import app.ui2.HistoryListCoroutine
import app.ui2.HistoryMenuProvider
import app.ui2.ShowOptionsSheetRef
import app.ui2.SpacingDecoration
import app.viewmodel.TexViewModel
import colors.ColorHelper
import kotlinx.coroutines.launch

/**
 * The history screen: the saved items, in id order, in a two-column staggered grid. A tap opens
 * the Edit / Share / Delete sheet; the menu clears the whole history.
 */
class TexHistoryActivity : MainActivity2() {

    lateinit var viewBinding: ActivityHistoryBinding
    lateinit var historyAdapter: HistoryAdapter

    /**
     * viewModels() returns a Lazy. The view model comes from this activity's ViewModelStore on
     * first value access, so it survives configuration changes.
     */
    @JvmField
    val viewModel: Lazy<TexViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(HistoryMenuProvider(this))

        // The main screen's background colour comes in the "color" extra and tints the bars.
        val color = intent.getIntExtra("color", ContextCompat.getColor(this, R.color.colorPrimary))
        viewBinding.toolbar.setBackgroundColor(color)
        // The status bar gets a darker shade of the toolbar colour; a white toolbar gives a grey
        // of 204 per channel.
        window.statusBarColor = ColorHelper.darker(color)

        // A tap on an item goes to showOptionsSheet.
        @Suppress("UNCHECKED_CAST")
        historyAdapter = HistoryAdapter(ShowOptionsSheetRef(this) as (TexModal) -> Unit)
        // Staggered cells may differ in height, so cells of unequal height pack into two columns
        // without row gaps.
        viewBinding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.recyclerView.addItemDecoration(SpacingDecoration(this))
        viewBinding.recyclerView.adapter = historyAdapter

        // Every new list from the database is diffed into the adapter while the screen is started.
        lifecycleScope.launch {
            WithLifecycleCollector(viewModel.value.historyItems) { histories ->
                @Suppress("UNCHECKED_CAST")
                HistoryListCoroutine(this@TexHistoryActivity)(histories as List<TexModal>)
            }
        }
    }

    /** Opens the Edit / Share / Delete sheet for one item. */
    fun showOptionsSheet(texModal: TexModal) {
        ShowOptionsSheetRef(this).invoke(texModal)
    }

    // Back behaves the same as the up arrow, with the same transition.
    override fun handleBackPress() {
        finish()
        // Android requires overridePendingTransition right after finish, so this order must stay.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Shares the item's text (its HTML read as plain text) through the system chooser. */
        @JvmStatic
        fun shareTexModal(activity: TexHistoryActivity, texModal: TexModal) {
            // Example: "<p>Hi <b>there</b></p>" gives "Hi there" plus trailing line breaks from
            // the paragraph, which trim removes.
            val text = HtmlCompat.fromHtml(texModal.text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            // The chooser asks for a target app every time and is titled "Share via".
            activity.startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
    }
}
