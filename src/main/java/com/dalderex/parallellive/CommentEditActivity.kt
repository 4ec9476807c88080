/*
 * Keeps the splash screen up until onCreate has finished, then shows FirstFragment in
 * comment_edit_container and wires the save button to CommentEditClickListener. The loading field
 * links these steps: LoadingCondition, wrapped in CommentEditPredicate, reports it whenever the
 * splash library asks. The last line of onCreate clears the field, which releases the splash.
 */
package com.dalderex.parallellive

import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.handlers.CommentEditClickListener
import app.handlers.CommentEditPredicate
import app.handlers.SharedTextViewModel

/**
 * Edits one category's name and comments: shows FirstFragment, which reads the "button" extra.
 * The save button posts to the view model FirstFragment shares with this activity.
 */
class CommentEditActivity : AppCompatActivity() {
    /**
     * viewModels() creates the SharedTextViewModel on first access to value and scopes it to this
     * activity, so a fragment that asks for its activity's view model gets the same instance.
     */
    @JvmField val viewModel: Lazy<SharedTextViewModel> = viewModels()
    var loading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, as the androidx splash screen library requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        splashScreen.setKeepOnScreenCondition(CommentEditPredicate(LoadingCondition(this)))
        setContentView(R.layout.activity_comment_edit)
        // After recreation the fragment manager restores FirstFragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.comment_edit_container, FirstFragment()).commit()
        }
        findViewById<Button>(R.id.save_button).setOnClickListener(CommentEditClickListener(this))
        loading = false
    }

    /** Keeps the splash screen up while the screen is still loading. */
    class LoadingCondition(private val activity: CommentEditActivity) : () -> Boolean {
        override fun invoke() = activity.loading
    }
}
