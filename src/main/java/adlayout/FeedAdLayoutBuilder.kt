package adlayout

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.allen.library.shape.ShapeButton
import com.bumptech.glide.Glide
import com.caldario.android.ad.activity.openUrl
import com.caldario.android.ad.activity.parseAdColor
import com.caldario.android.ad.activity.setAdText
import com.caldario.android.ad.repository.model.FeedBean
import com.landeno.rjyczj.hidden.R

/** The bar under a local feed ad, from the bean's template: title, intro, logo and its button. */
class FeedAdLayoutBuilder {
    private var view: View? = null

    /**
     * Keeps the inflated root so bind can find its views. It is inflated without a parent, so the
     * caller attaches it.
     */
    fun inflate(inflater: LayoutInflater, layoutRes: Int): View =
        inflater.inflate(layoutRes, null).also { view = it }

    fun bind(activity: Activity, feedBean: FeedBean) {
        // Before inflate there is no view, and bind does nothing.
        val root = view ?: return
        root.findViewById<TextView>(R.id.title_view)?.let { setAdText(it, feedBean.title) }
        root.findViewById<TextView>(R.id.intro_view)?.let { setAdText(it, feedBean.intro) }
        root.findViewById<ImageView>(R.id.logo_view)?.let { logo ->
            logo.isVisible = !feedBean.logoUrl.isNullOrEmpty()
            if (logo.isVisible) Glide.with(logo).load(feedBean.logoUrl).circleCrop().into(logo)
        }
        root.findViewById<ShapeButton>(R.id.button)?.apply {
            setAdText(this, feedBean.buttonText)
            // An unparsable colour leaves the button's own colour.
            parseAdColor(feedBean.buttonTextColor)?.let { setTextColor(it) }
            parseAdColor(feedBean.buttonColor)?.let { attributeSetData.solidColor = it }
            // The shape is applied after solidColor is set so that the new fill is drawn.
            shapeBuilder.apply(this, attributeSetData)
            setOnClickListener { openUrl(activity, feedBean.jumpType, feedBean.jumpUrl) }
        }
    }
}
