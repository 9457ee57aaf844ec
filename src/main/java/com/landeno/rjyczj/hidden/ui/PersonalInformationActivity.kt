/*
 * Shows the user's nickname and avatar from UserViewModel's userState, wires the back, sign-out
 * and log-out views to PersonalInfoClickListener codes 0 to 2, and shows an interstitial ad when
 * launched with that flag. It also restores cleanTime and cleanSize from PreferenceStore and picks
 * a new cleanSize when allowed.
 */
package com.landeno.rjyczj.hidden.ui

import app.ads.AdLoader
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.landeno.rjyczj.hidden.databinding.ActivityPersonalInformationBinding
import app.dialog2.PreferenceStore
import app.util.onClick
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.ui.handlers.PersonalInfoClickListener

class PersonalInformationActivity : BaseActivity() {

    lateinit var binding: ActivityPersonalInformationBinding
    /**
     * NONE skips locking; the model is first created when the collector below reads userState on
     * the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[UserViewModel::class.java]
    }
    var cleanSize: Int = 0
    var cleanTime: Long = 0L

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cleanTime = PreferenceStore.get(0L, "CLEAN_TIME") as Long
        cleanSize = PreferenceStore.get(0, "CLEAN_SIZE") as Int

        // At most once an hour, pick a new random clean size
        if (System.currentTimeMillis() - cleanTime >= 3600 * 1000 && cleanSize == 0) {
            cleanSize = (1..500).random()
            PreferenceStore.put(cleanSize, "CLEAN_SIZE")
        }

        if (intent.getBooleanExtra("isShowInterstitialAd", false)) {
            AdLoader.showInterstitial(14, this, null, null)
        }

        binding.mustBackAny.onClick(PersonalInfoClickListener(this, 0))
        binding.tvSignOut.onClick(PersonalInfoClickListener(this, 1))
        binding.stvLogOut.onClick(PersonalInfoClickListener(this, 2))
        lifecycleScope.launch {
            viewModel.userState.filterNotNull().collect {
                binding.tvNickname.text = it.nickname
                // return@collect ends only this emission: the nickname is already set and an empty
                // URL leaves the previous avatar in place.
                if (it.head_img_url.isNullOrEmpty()) {
                    return@collect
                }
                Glide.with(binding.ifvAvatar).load(it.head_img_url).into(binding.ifvAvatar)
            }
        }
    }
}
