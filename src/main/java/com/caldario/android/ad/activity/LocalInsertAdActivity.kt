/*
 * Shows a locally rendered interstitial ad built from an InsertBean passed as the intent extra
 * "insertBean". onCreate binds the fixed views and inflates the bean's layoutRes into
 * templateLayout. It then fills in the title, intro, button, platform badge and logo. Next it
 * picks one of two modes: a looping video with skip, feedback and mute buttons, or a static ad
 * with only a close button. Each call to finish reports onAdClosed to the companion's
 * adResultHandler, passing adShowListener, but only when both companion fields are set before the
 * ad closes.
 */
package com.caldario.android.ad.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AdObject
import app.ads.AdShowConfig
import com.allen.library.data.AttributeSetData
import com.allen.library.shape.ShapeButton
import com.bumptech.glide.Glide
import com.landeno.rjyczj.hidden.R
import com.caldario.android.ad.repository.model.InsertBean
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

class LocalInsertAdActivity : FragmentActivity() {

    lateinit var insertBean: InsertBean
    lateinit var bgImage: ImageView
    lateinit var videoContainer: ViewGroup
    lateinit var videoView: VideoView
    lateinit var btnMute: ImageView
    lateinit var btnFeedback: TextView
    lateinit var btnSkip: TextView
    lateinit var templateLayout: FrameLayout
    lateinit var btnClose: ImageView

    companion object {
        /**
         * Both fields live on the companion, so every instance shares them; they are assigned from
         * outside this class and read only in finish.
         */
        var adShowListener: AdObject? = null
        var adResultHandler: AdShowConfig? = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_insert_reward)

        // With the extra missing, the activity finishes before any view is bound, so the lateinit
        // view fields stay unset; this is why the lifecycle overrides check
        // insertBean.isInitialized before touching videoView.
        val bean = IntentCompat.getParcelableExtra(intent, "insertBean", InsertBean::class.java)
        if (bean == null) {
            finish()
            return
        }
        insertBean = bean

        // Back presses are swallowed while the ad is on screen
        onBackPressedDispatcher.addCallback { }

        // The !! assertions turn a missing id in activity_local_insert_reward into a crash at
        // start rather than a later null.
        bgImage = findViewById(R.id.bg_image)!!
        videoContainer = findViewById(R.id.video_container)!!
        videoView = findViewById(R.id.videoview)!!
        btnMute = findViewById(R.id.mute_button)!!
        btnFeedback = findViewById(R.id.feedback_button)!!
        btnSkip = findViewById(R.id.skip_button)!!
        templateLayout = findViewById(R.id.template_layout)!!
        btnClose = findViewById(R.id.image_close)!!

        lifecycleScope.launch {
        }
        val layoutRes = insertBean.layoutRes

        val siteRes = SiteRes()
        // Every view looked up in the inflated template may be absent, and each later use goes
        // through ?., so a template layout can leave out any of these views.
        val inflate = LayoutInflater.from(this).inflate(layoutRes, null)
        siteRes.button = inflate.findViewById(R.id.button)
        siteRes.tagView = inflate.findViewById(R.id.tag_view)
        siteRes.introView = inflate.findViewById(R.id.intro_view)
        siteRes.titleView = inflate.findViewById(R.id.title_view)
        siteRes.logoView = inflate.findViewById(R.id.logo_view)

        siteRes.titleView?.let { setAdText(it, insertBean.title) }
        siteRes.introView?.let { setAdText(it, insertBean.intro) }

        siteRes.button?.apply {
            setAdText(this, insertBean.buttonText)
            parseAdColor(insertBean.buttonTextColor)?.let { textColor ->
                setTextColor(textColor)
            }
            // The lambda sets the solid color on the button's attributeSetData, and
            // shapeBuilder.apply then rebuilds the background from it; when parseAdColor returns
            // null, the layout's own color stays.
            val shape: (AttributeSetData.() -> Unit) = {
                parseAdColor(insertBean.buttonColor)?.let { solidColor = it }
            }
            shape.invoke(attributeSetData)
            shapeBuilder.apply(this, attributeSetData)
            // A jumpType other than "wap" or "scheme" leaves the button with no effect.
            setOnClickListener {
                if (insertBean.jumpType == "wap") {
                    openUrl(this@LocalInsertAdActivity, insertBean.jumpUrl)
                } else if (insertBean.jumpType == "scheme") {
                    openScheme(this@LocalInsertAdActivity, insertBean.jumpUrl, insertBean.deeplinkUrl)
                }
            }
        }

        // Badge drawable of the ad platform, -1 when the platform has none
        val tagDrawableRes = when (insertBean.adPlatform) {
            "1" -> R.drawable.ic_ad_tag_csj
            "3" -> R.drawable.ic_ad_tag_gdt
            "5" -> R.drawable.ic_ad_tag_baidu
            "7" -> R.drawable.ic_ad_tag_ks
            else -> -1
        }
        // For example, an adPlatform of "3" shows the badge as the start drawable of tagView,
        // while an unlisted value such as "2" hides it.
        if (tagDrawableRes == -1) {
            siteRes.tagView?.isVisible = false
        } else {
            siteRes.tagView?.isVisible = true
            siteRes.tagView?.setCompoundDrawablesRelativeWithIntrinsicBounds(tagDrawableRes, 0, 0, 0)
        }
        if (insertBean.logoUrl.isNullOrEmpty()) {
            siteRes.logoView?.isVisible = false
        } else {
            siteRes.logoView?.isVisible = true
            siteRes.logoView?.let {
                // Glide.with(view) binds the load to the view's lifecycle, and circleCrop draws
                // the logo as a circle.
                Glide.with(it).load(insertBean.logoUrl).circleCrop().into(it)
            }
        }

        // The template is inflated with no parent and only gains layout params from templateLayout
        // here.
        templateLayout.addView(inflate)

        // In video mode the close button is hidden, so skip is the only way out, since back
        // presses are swallowed.
        if (insertBean.isVideo) {
            videoContainer.isVisible = true
            btnClose.isVisible = false
            // When videoUrl is null, the container stays visible but no URL is set and the player
            // is never started.
            insertBean.videoUrl?.let {
                videoView.setPlayerFactory(IjkPlayerFactory.create())
                videoView.setUrl(it)
                // A null controller means the video shows no built-in playback controls.
                videoView.setVideoController(null)
                videoView.setLooping(true)

                videoView.start()
            }
            btnSkip.setOnClickListener {
                // Feedback does nothing without a URL and only opens a page. Skip opens its page
                // when a URL is set and always closes the ad.
                if (!insertBean.skipH5Url.isNullOrEmpty()) {
                    startActivity<WapJumpActivity>(bundleOf(
                        IntentConst.URL_DATA to insertBean.skipH5Url
                    ))
                }
                finish()
            }
            btnFeedback.setOnClickListener {
                if (!insertBean.feedbackH5Url.isNullOrEmpty()) {
                    startActivity<WapJumpActivity>(bundleOf(
                        IntentConst.URL_DATA to insertBean.feedbackH5Url
                    ))
                }
            }
            btnMute.setOnClickListener {
                videoView.isMute = !videoView.isMute
                // The icon follows the mute state just toggled: audio_mute_anim when muted and
                // audio_stop_anim otherwise.
                btnMute.setImageResource(if (videoView.isMute) R.drawable.audio_mute_anim else R.drawable.audio_stop_anim)
            }
        } else {
            videoContainer.isVisible = false
            btnClose.isVisible = true
            btnClose.setOnClickListener {
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Passing zeros removes the exit animation. This override runs on every finish, including
        // the early one for a missing bean, so onAdClosed fires then too.
        overridePendingTransition(0, 0)
        adShowListener?.let {
            adResultHandler?.onAdClosed(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::insertBean.isInitialized && insertBean.isVideo) {
            videoView.release()
        }
    }

    override fun onPause() {
        super.onPause()
        if (::insertBean.isInitialized && insertBean.isVideo) {
            videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::insertBean.isInitialized && insertBean.isVideo) {
            videoView.resume()
        }
    }
}

private data class SiteRes(
    var button: ShapeButton? = null,
    var tagView: TextView? = null,
    var introView: TextView? = null,
    var titleView: TextView? = null,
    var logoView: ImageView? = null,
)
