/*
 * Plays a full-screen local reward video whose URL and options come from intent extras. A missing
 * or empty "videoUrl" reports error -2 to RewardAdCallbacks.listener and ends the activity.
 * Otherwise the player starts and the close button stays hidden until playback completes. An
 * optional clickable bottom image appears after one second, back presses are blocked, and the
 * countdown seconds go to CountDownViewModel. The lifecycle overrides pause, resume and release
 * the player.
 */
package com.caldario.android.ad.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.landeno.rjyczj.hidden.R
import com.caldario.android.ad.core.reward.CountDownViewModel
import kotlinx.coroutines.launch
import app.dialog.AdLog
import rewardad.RewardAdCallbacks
import androidx.core.view.WindowCompat
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

class LocalRewardActivity : FragmentActivity() {

    lateinit var videoView: VideoView
    lateinit var countDownContainer: ViewGroup
    lateinit var countDownText: TextView
    lateinit var bottomImageView: ImageView
    lateinit var imageClose: ImageView

    val viewModel: CountDownViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent status bar, content drawn under it.
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_local_reward)

        videoView = findViewById(R.id.video_view)!!
        countDownContainer = findViewById(R.id.countdown_container)!!
        countDownText = findViewById(R.id.countdown_text)!!
        bottomImageView = findViewById(R.id.bottom_img)!!
        imageClose = findViewById(R.id.iv_close)!!

        val videoUrl = intent.getStringExtra("videoUrl")

        if (videoUrl.isNullOrEmpty()) {
            RewardAdCallbacks.listener?.onError(-2)
            finish()
        } else {
            // Defaults when extras are absent: looping on, sound on, and a 10-second countdown.
            val loop = intent.getBooleanExtra("loop_player", true)
            val muted = intent.getBooleanExtra("is_mute", false)
            val countdownSeconds = intent.getIntExtra("countdown_time", 10)
            val jumpType = intent.getStringExtra("jumpType")
            val jumpUrl = intent.getStringExtra("jumpUrl")
            val imageUrl = intent.getStringExtra("imageUrl")
            // A failure while starting playback is only logged; the activity stays open with the
            // close button still hidden.
            try {
                videoView.setPlayerFactory(IjkPlayerFactory.create())
                videoView.setUrl(videoUrl)
                videoView.setLooping(loop)
                videoView.setMute(muted)
                videoView.start()
            } catch (e: Exception) {
                AdLog.e("CJAdSdk.AdLoad.Reward", e, "Local Reward Play error.", arrayOf<Any>())
            }

            countDownContainer.isVisible = false

            imageClose.isVisible = false
            imageClose.setOnClickListener {
                finish()
            }

            videoView.setOnStateChangeListener(object : VideoView.OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) = Unit

                override fun onPlayStateChanged(playState: Int) {
                    // The close button appears only when the player reports
                    // STATE_PLAYBACK_COMPLETED, and it is the only exit the screen offers.
                    if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                        imageClose.isVisible = true
                    }
                }
            })

            if (!imageUrl.isNullOrEmpty()) {
                // The image stays hidden for 1000 ms before it is shown and loaded, and a hidden
                // view does not receive the click set below.
                bottomImageView.postDelayed({
                    bottomImageView.isVisible = true
                    Glide.with(this).load(imageUrl).into(bottomImageView)
                }, 1000)

                bottomImageView.setOnClickListener {
                    // jumpType and jumpUrl are passed as read from the intent and may be null.
                    openUrl(this, jumpType, jumpUrl)
                }
            }

            onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                // Back is blocked while the reward video is shown
                override fun handleOnBackPressed() {
                }
            })

            viewModel.run {
                // The seconds value goes to the view model's countDown, for example 10 when the
                // extra is absent, and isCountingDown is raised after the duration is set.
                countDown.setDuration(countdownSeconds)
                isCountingDown = true
            }
        }
        lifecycleScope.launch {
        }
    }

    override fun finish() {
        super.finish()
        // Passing zeros removes the exit animation.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // videoView is bound before either branch runs, so release is safe to reach even after the
        // early finish on a missing URL.
        videoView.release()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }
}
