/*
 * Shows saved entries in a two-column staggered grid, lets the user filter them from a toolbar
 * search, and either deletes an entry or hands it back to the calling screen. onCreate reads the
 * theme color from the launching intent, hides the ad container if "remove_ads" was bought, wires
 * HistoryAdapter's callback to onEntryAction, and starts loadHistory. Search text goes through the
 * adapter's filter. Both the close button and a back press restore displayedItems from allItems.
 * Picking an entry returns its text, typeface and colors with result code 10298 and closes the
 * screen.
 */
package com.brarelix.tex.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.anjlab.android.iab.v3.BillingProcessor
import com.google.android.material.appbar.AppBarLayout
import com.brarelix.common.util.ThemeHelper
import com.brarelix.tex.R
import com.brarelix.tex.activities.base.BaseActivity
import com.brarelix.tex.adapters.HistoryAdapter
import com.brarelix.tex.controllers.history.HistoryController
import com.brarelix.tex.models.DatabaseModal
import com.brarelix.tex.repository.TexRepository
import com.brarelix.tex.ui.widget.AdContainerView
import com.brarelix.tex.ui.widget.CircularProgressBar
import com.brarelix.tex.util.formatText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryActivity : BaseActivity() {

    /**
     * Theme color from the "color" extra, used to tint the screen and the progress bar.
     */
    private var color = 0
    private lateinit var adapter: HistoryAdapter
    /**
     * Stays null until onCreateOptionsMenu runs, so onBackPressed checks for null before using it.
     */
    private var searchView: SearchView? = null
    /**
     * Assigned in onCreate after the adapter is built; onEntryAction reads it, so adapter
     * callbacks must not fire before that assignment.
     */
    private lateinit var texRepository: TexRepository

    // Removes the entry, or hands it back to the caller and closes
    private fun onEntryAction(remove: Boolean, entry: DatabaseModal) {
        if (remove) {
            val texRepository: TexRepository = texRepository
            val name: String = entry.name
            // Removal runs on the IO dispatcher in the repository's own lifecycleOwner scope, with
            // the name captured before the launch.
            texRepository.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                texRepository.removeEntry(name)
            }
        } else {
            // Only the returned text goes through formatText; removal uses the raw name.
            val text = entry.name.formatText()

            val returnIntent = Intent()
            // These extra keys and result code 10298 must match what the launching screen reads
            // back.
            returnIntent.putExtra("tex", text) //Text
            returnIntent.putExtra("typeface", entry.typeface) //Typeface
            returnIntent.putExtra(
                "textColor",
                entry.textColor
            ) //Text Color
            returnIntent.putExtra(
                "backgroundColor",
                entry.backgroundColor
            ) //Background

            setResult(10298, returnIntent)
            finish()

            // Called after finish so the slide animation applies to this screen closing.
            overridePendingTransition(
                R.anim.slide_right_enter,
                R.anim.slide_left_enter
            )
        }
    }

    override fun onBackPressed() {
        // A first back press while search is expanded only collapses it and resets the list; the
        // screen closes only when search is absent or iconified.
        if (searchView == null || searchView!!.isIconified) {
            super.onBackPressed()
            overridePendingTransition(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
        } else {
            searchView!!.onActionViewCollapsed()
            // Putting allItems back into displayedItems undoes any filter, and
            // notifyDataSetChanged redraws the whole grid.
            adapter.displayedItems = adapter.allItems
            adapter.notifyDataSetChanged()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setContentView(R.layout.activity_history)

        val appBar: AppBarLayout = findViewById(R.id.appBar)
        setupAppBar(appBar)

        //Setting Up The Toolbar
        setSupportActionBar(findViewById(R.id.toolbar))
        // The non-null assertion relies on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        HistoryController(this)

        //Setting Up User's Theme & Progress Bar Color
        val intent = intent
        // The assertion throws if the screen is launched without extras. getInt gives 0 when
        // "color" is missing.
        val bundle = intent.extras!!

        color = bundle.getInt("color")

        ThemeHelper.applyColor(this, color)

        val progressBar = findViewById<CircularProgressBar>(R.id.progress)
        // Alpha 170 of 255 is about two-thirds opaque; for example 0xFF2196F3 becomes 0xAA2196F3.
        progressBar.setProgressBarColor(
            ColorUtils.setAlphaComponent(color, 170)
        )

        //Setup Ad
        val billingProcessor = BillingProcessor(this, null, null)

        // If the purchase is found, the ad views are removed and the container takes no space.
        if (billingProcessor.isPurchased("remove_ads")) {
            findViewById<AdContainerView>(R.id.adHolder).removeAllViews()
            findViewById<AdContainerView>(R.id.adHolder).visibility = View.GONE
        }

        //Basic Config for History Recycler View (adapter to callback)
        adapter = HistoryAdapter(this) { remove, entry ->
            onEntryAction(remove, entry)
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Two columns stacked vertically, so entries of different heights pack without gaps.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()

        //Setup Repository
        texRepository = TexRepository.getInstance(this)

        //Load History On Main Thread
        lifecycleScope.launch(Dispatchers.Main) {
            // Launched after texRepository is assigned above.
            loadHistory(this@HistoryActivity)
        }
    }

    //Menu option click listeners
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home button is handled, yet true is returned for every item, so other items are
        // reported as consumed.
        if (item.itemId == android.R.id.home) {
            finish()
            overridePendingTransition(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.search, menu)
        // The cast throws if the menu is null or has no search item.
        searchView = menu?.findItem(R.id.action_search)?.actionView as SearchView
        // Integer.MAX_VALUE lets the expanded search fill the toolbar's width.
        searchView!!.maxWidth = Integer.MAX_VALUE
        searchView!!.queryHint = "Search..."

        if (shouldTintHint()) {
            val mSearchEditText =
                searchView!!.findViewById<View>(R.id.search_src_text) as EditText
            mSearchEditText.setHintTextColor(Color.parseColor("#99ffffff"))
        }

        searchView!!
            .findViewById<ImageView>(R.id.search_close_btn)
            .setOnClickListener {

                // A tap with text clears the query; a tap on an empty query collapses the view.
                // Either way the full list comes back.
                val query = searchView!!.query
                if (query.isEmpty()) {
                    searchView!!.onActionViewCollapsed()
                } else {
                    searchView!!.setQuery("", false)
                }

                val adapter: HistoryAdapter = adapter
                adapter.displayedItems = adapter.allItems
                adapter.notifyDataSetChanged()
            }

        searchView!!.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                val adapter: HistoryAdapter = adapter
                // clearFocus hides the keyboard after submit; returning false leaves SearchView's
                // default handling in place.
                adapter.filter.filter(query)
                searchView!!.clearFocus()

                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                val adapter: HistoryAdapter = adapter
                // The filter runs on every keystroke, so the grid narrows as the user types.
                adapter.filter.filter(query)

                return false
            }
        })
        return true
    }
}
