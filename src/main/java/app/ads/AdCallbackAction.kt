package app.ads

// Empty callback, the arguments are ignored.
private fun onAdImpression(ad: AdObject, cacheTime: Int, timeoutTime: Int) {
}

// Empty callback, the arguments are ignored.
private fun onAdFillFailed(ad: AdObject, cacheTime: Int, timeoutTime: Int) {
}
