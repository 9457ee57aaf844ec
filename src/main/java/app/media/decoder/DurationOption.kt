package app.media.decoder

import com.bumptech.glide.load.resource.bitmap.VideoDecoder

/** Glide's video frame option (-1 = the default frame), as the media-store video loader reads it. */
object DurationOption {
    /**
     * Its value is a frame time in microseconds; -1 leaves the choice of frame to the decoder.
     */
    @JvmField
    val KEY = VideoDecoder.TARGET_FRAME
}
