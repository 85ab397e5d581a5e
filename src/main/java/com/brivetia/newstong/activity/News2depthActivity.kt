/*
 * Shows a stack of News2depthFragment pages under a toolbar title. The first intent's title and
 * item build the root page, but only on a fresh start, not on recreation. Each intent later
 * delivered to onNewIntent adds a page on top in the back stack. Toolbar and system back both use
 * one callback, which pops a page or finishes at the root, and the title follows the top page.
 */
package com.brivetia.newstong.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.brivetia.newstong.R
import com.brivetia.newstong.databinding.ActivityNews2depthBinding
import com.brivetia.newstong.dto.NewsBottomMenu
import com.brivetia.newstong.fragment.News2depthFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.appcompat.app.AppCompatActivity::class)
class News2depthActivity : Hilt_News2depthActivity() {
    companion object {
        const val EXTRA_TITLE_KEY = "title"
        const val EXTRA_ITEM_KEY = "item"
    }

    private var item : NewsBottomMenu.NewsBottomMenuItem? = null
    private var title : String? = null
    lateinit var binding: ActivityNews2depthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNews2depthBinding.inflate(layoutInflater)

        setContentView(binding.root)

        title = intent.getStringExtra(EXTRA_TITLE_KEY)
        item = intent.getParcelableExtra(EXTRA_ITEM_KEY)

        binding.tvTitle.text = title

        setupClickListener()

        // On recreation the fragment manager restores its fragments itself, so adding here again
        // would duplicate them. Without an item, the container stays empty.
        if (savedInstanceState == null) {
            item?.let { target ->
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, News2depthFragment.newInstance(title, target))
                    .commit()
            }
        }

        // The callback is always enabled and tied to this activity's lifecycle, so it handles
        // every system back press while the activity is alive.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // The toolbar title follows the fragment now on top of the container; with none there, it
        // stays.
        supportFragmentManager.addOnBackStackChangedListener {
            val frag = supportFragmentManager.findFragmentById(R.id.container) as? News2depthFragment ?: return@addOnBackStackChangedListener

            binding.tvTitle.text = frag.title
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Nothing is added unless both extras are present. add rather than replace keeps earlier
        // pages underneath, so popping the back stack brings them back.
        intent?.let {
            val frag = supportFragmentManager.findFragmentById(R.id.container) as? News2depthFragment
            val title = intent.getStringExtra(EXTRA_TITLE_KEY) ?: return
            val item = intent.getParcelableExtra<NewsBottomMenu.NewsBottomMenuItem>(EXTRA_ITEM_KEY) ?: return

            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    News2depthFragment.newInstance(title, item)
                )
                .addToBackStack(null)
                .commit()
        }
    }

    private fun setupClickListener() {
        binding.ivToolbarBack.setOnClickListener {
            // Calls the callback directly, so toolbar back behaves the same as system back.
            onBackPressedCallback.handleOnBackPressed()
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Pops one added page while any remain; at the root page it finishes the activity.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }
}
