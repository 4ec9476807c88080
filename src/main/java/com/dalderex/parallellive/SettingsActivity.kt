/*
 * Shows the settings screen, where preferences are backed by the private "preferences"
 * SharedPreferences file and some options sit behind a RevenueCat paywall. onCreate sets up the
 * toolbar and the paywall launcher, asks for camera and storage permissions, and adds the
 * preference fragment. The fragment reloads every switch and the viewer slider from that file each
 * time it resumes. Clicks on pro-only switches go back to the activity's showPaywall when neither
 * pro flag is set. The paywall outcome returns through onActivityResult, which grants pro status
 * on a completed purchase.
 */
package com.dalderex.parallellive

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import app.handlers.PrefsStore
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler

class SettingsActivity : AppCompatActivity() , PaywallResultHandler {
    /**
     * Receives the outcome of the paywall opened by showPaywall, because this activity was passed
     * as the result handler when the launcher was built.
     */
    override fun onActivityResult(result: PaywallResult) {
        when (result) {
            is PaywallResult.Cancelled -> {
                // Nothing to do when the user closes the paywall.
            }
            is PaywallResult.Purchased -> {
                // The 100000 passed here is the same value onResume compares PrefsStore.maxViewers
                // against when deciding whether to hide the store entry.
                PrefsStore.PrefsHelper.grantProStatus(true, 100000)
            }
            is PaywallResult.Error -> {
                println("An error occurred during purchase: ${result.error}")
            }
        }
    }
    /**
     * Set in onCreate, so showPaywall must not run before onCreate has finished, or the lateinit
     * access throws.
     */
    lateinit var paywallActivityLauncher: PaywallActivityLauncher
    val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)
    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.settings_activity)
        val myToolbar = findViewById<Toolbar>(R.id.settingToolBar)
        setSupportActionBar(myToolbar)

        paywallActivityLauncher = PaywallActivityLauncher(this, this)

        // Runs on every creation, including after rotation, with request code 0.
        ActivityCompat.requestPermissions(this, requiredPermissions, 0)

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on the first creation; replacing it again would reset that fragment.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        }
    }

    fun showPaywall() {
        // Display the paywall if the customer doesn't have the "Pro Access" entitlement.
        paywallActivityLauncher.launchIfNeeded(
            requiredEntitlementIdentifier = "Pro Access"
        )
    }

    class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.root_preferences)
        }
        /**
         * Only the viewer slider gets this listener (see onResume), so newValue is its chosen
         * maximum; any value that is not an Int is stored as 0.
         */
        override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
            val maxViewers = newValue as? Int ?: 0
            // Builds a summary of the form "<range label> 0 - 500", a line break, then the help
            // text, where 500 is the new slider value.
            preference.summary = "${getString(R.string.setting_viewer_range)} 0 - $maxViewers\n${getString(R.string.setting_howtoplay_body3)}"
            context?.getSharedPreferences("preferences", Context.MODE_PRIVATE)?.edit()?.putInt("max_viewers", maxViewers)?.apply()
            return true
        }
        override fun onPreferenceTreeClick(preference: Preference): Boolean {
            // May be null if the fragment is detached, in which case the switch write below is
            // skipped.
            val sharedPref = context?.getSharedPreferences("preferences", Context.MODE_PRIVATE)
            // Pro-only options open the paywall for users without a subscription or legacy purchase
            when (preference.key) {
                "show_verification" -> {
                    val prefs = ApplicationClass.appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    // Pro counts as present only when hasProSubscription exists and is true, or
                    // legacyPurchase is true; for example, with neither key stored, the check
                    // yields null != true, so the paywall opens and the click is consumed.
                    if ((if (prefs.contains("hasProSubscription")) prefs.getBoolean("hasProSubscription", false) else null) != true && !ApplicationClass.appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE).getBoolean("legacyPurchase", false)) {
                        val settingsActivity = activity as? SettingsActivity
                        settingsActivity?.showPaywall()
                        // Returning true here ends handling before the switch state is saved below
                        // and before super runs.
                        return true
                    }
                }
                "hater_mode" ->  {
                    val prefs = ApplicationClass.appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    if ((if (prefs.contains("hasProSubscription")) prefs.getBoolean("hasProSubscription", false) else null) != true && !ApplicationClass.appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE).getBoolean("legacyPurchase", false)) {
                        val settingsActivity = activity as? SettingsActivity
                        settingsActivity?.showPaywall()
                        return true
                    }
                }
                "auto_donations" ->  {
                    val prefs = ApplicationClass.appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    if ((if (prefs.contains("hasProSubscription")) prefs.getBoolean("hasProSubscription", false) else null) != true && !ApplicationClass.appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE).getBoolean("legacyPurchase", false)) {
                        val settingsActivity = activity as? SettingsActivity
                        settingsActivity?.showPaywall()
                        return true
                    }
                }
                "start_simulation" -> {
                    val intent = Intent(context, MainActivity::class.java)

                    context?.startActivity(intent)
                    // Consumed here so super does not also act on this click.
                    return true
                }
                "open_store" -> {
                    val settingsActivity = activity as? SettingsActivity
                    settingsActivity?.showPaywall()
                    return true
                }
            }
            // Every switch that reaches this point, including pro switches for users who have pro,
            // has its new checked state written under its own key.
            if (preference is SwitchPreferenceCompat) {
                with (sharedPref?.edit()) {
                    this?.putBoolean(preference.key, preference.isChecked)
                    this?.apply()
                }
            }

            return super.onPreferenceTreeClick(preference);
        }
        override fun onDestroyView() {
            super.onDestroyView()
        }
        override fun onResume() {
            super.onResume()
            // The first four lookups use !!, so each of these keys must exist in root_preferences
            // or onResume throws.
            val viewerSlider = findPreference<SeekBarPreference>("view_amount")!!
            val showProfilePref = findPreference<SwitchPreferenceCompat>("show_profile")!!
            val showVerificationPref = findPreference<SwitchPreferenceCompat>("show_verification")!!
            val openStorePref = findPreference<Preference>("open_store")!!
            val haterModePref = findPreference<SwitchPreferenceCompat>("hater_mode")
            val autoDonationsPref = findPreference<SwitchPreferenceCompat>("auto_donations")
            // Hide the store entry once the full viewer range is unlocked
            if (PrefsStore.maxViewers == 100000 && openStorePref.isVisible) {
                openStorePref.isVisible = false
            }
            // Example: with a slider minimum of 10 and PrefsStore.maxViewers at 0, sliderMax
            // becomes 10, so the maximum never drops below the minimum.
            var sliderMax = PrefsStore.maxViewers
            if (viewerSlider.min >= sliderMax) sliderMax = viewerSlider.min
            // Sets max only when it differs, to avoid redundant updates to the preference.
            if (sliderMax != viewerSlider.max) viewerSlider.max = sliderMax

            // Values are read again on each resume, so changes made while another screen was in
            // front show up here.
            with (context?.getSharedPreferences("preferences", Context.MODE_PRIVATE)!!) {
                showProfilePref.isChecked = this.getBoolean("show_profile", false)
                haterModePref!!.isChecked = this.getBoolean("hater_mode", false)
                autoDonationsPref!!.isChecked =
                    this.getBoolean("auto_donations", false)
                showVerificationPref.isChecked =
                    this.getBoolean("show_verification", false)
                // Defaults to 100 when onPreferenceChange has not yet stored a max_viewers value.
                viewerSlider.value = this.getInt("max_viewers", 100)
                // Attached after the value is set, so the listener handles only later user
                // changes.
                viewerSlider.onPreferenceChangeListener = this@SettingsFragment
                viewerSlider.summary = "${getString(R.string.setting_viewer_range)} 0 - ${viewerSlider.value}\n${getString(R.string.setting_howtoplay_body3)}"

            }
        }
    }


}
